/*
 * Shows a bottom sheet listing draws from the activity-scoped SharedDrawViewModel, so other
 * fragments of the same activity share its state. Creation starts loading, and the view then
 * observes the draws resource and a countdown. Tapping a draw or the countdown card opens a dialog
 * on the activity's fragment manager. A fragment that calls setResult makes this sheet dismiss
 * itself.
 */
package ru.jalnorix.MedSPDiscountApp.ui.draws.draw_list

import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.view.isGone
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import org.threeten.bp.Duration
import ru.jalnorix.MedSPDiscountApp.R
import ru.jalnorix.MedSPDiscountApp.databinding.FragmentDrawBinding
import ru.jalnorix.MedSPDiscountApp.ui.draws.SharedDrawViewModel
import ru.jalnorix.MedSPDiscountApp.ui.draws.draw_list.adapter.DrawsAdapter
import ru.jalnorix.MedSPDiscountApp.utils.extensions.dpToPx
import ru.jalnorix.MedSPDiscountApp.utils.network.Resource

class DrawListFragment : BottomSheetDialogFragment() {
    lateinit var binding: FragmentDrawBinding

    private val viewModel: SharedDrawViewModel by activityViewModels()

    /**
     * A draw with secondsToEvent above zero is still upcoming and opens ActiveDrawFragment. Zero
     * or negative counts as finished and opens the result dialog for that draw.
     */
    internal val adapter = DrawsAdapter {
        val dialog: DialogFragment = if (it.secondsToEvent > 0) {
            ActiveDrawFragment()
        } else {
            FragmentDrawResult.getInstance(it)
        }
        dialog.show(requireActivity().supportFragmentManager, dialog.javaClass.name)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme)
        // Runs on every onCreate, including recreation after a configuration change.
        viewModel.loadData()
        // Tied to this fragment's lifecycle. The result only arrives when setResult gets a
        // fragment whose parentFragmentManager is the same as this sheet's.
        parentFragmentManager.setFragmentResultListener(
            TAKE_PRIZE,
            this,
        ) { _, _ ->
            dismiss()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // Disable cancel on outside touch so the sheet is not dismissed by tapping outside
        dialog?.setCanceledOnTouchOutside(false)

        binding = FragmentDrawBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // A closed sheet resets the shared draw state, so the next sheet starts afresh and loads its
        // data again. A configuration change keeps it for the recreated sheets.
        if (!requireActivity().isChangingConfigurations) viewModel.reset()
    }

    override fun onResume() {
        super.onResume()
        val params = binding.llContent.layoutParams
        val metrics = DisplayMetrics()
        requireActivity().windowManager.defaultDisplay.getMetrics(metrics)
        // The content fills the screen height minus 32dp. For example, a 2000px screen at density
        // 2 gives 2000 - 64 = 1936px. Doing this in onResume reapplies it with fresh metrics after
        // rotation.
        val screen_height: Int = metrics.heightPixels - 32.dpToPx()
        params.height = screen_height
        binding.llContent.layoutParams = params
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initUi(binding)
        initObservers(binding)
    }

    private fun initObservers(binding: FragmentDrawBinding) {
        viewModel.draws.observe(viewLifecycleOwner) {
            // While loading, the content is made invisible rather than gone, so it keeps its
            // layout space behind the progress bar. On success neither the progress bar nor the
            // error is shown.
            binding.llContent.isInvisible = it is Resource.Loading
            binding.itemProgressBar.root.isVisible = it is Resource.Loading
            binding.errorContainer.isVisible = it is Resource.Failure
            when (it) {
                is Resource.Success -> {
                    val data = it.data
                    // The countdown card appears only if some draw is still upcoming, so an empty
                    // list hides it.
                    binding.cardDraw.isVisible = data.any { it.secondsToEvent > 0 }
                    adapter.setData(data)
                }

                is Resource.Failure -> {
                    binding.cardDraw.isGone = true
                }

                else -> {}
            }
        }
        viewModel.countdown.observe(viewLifecycleOwner) { seconds ->
            setCountdownText(binding, seconds)
        }
    }

    private fun initUi(binding: FragmentDrawBinding) {

        binding.recyclerView.adapter = adapter
        binding.cardDraw.setOnClickListener {
            // Nothing opens until the view model has an active draw.
            if (viewModel.activeDraw != null) {
                val dialog: DialogFragment = ActiveDrawFragment()
                dialog.show(requireActivity().supportFragmentManager, dialog.javaClass.name)
            }
        }
        binding.btnRepeat.setOnClickListener {
            // Retry after a failure, which goes back through the Loading state.
            viewModel.loadData()
        }
    }

    private fun setCountdownText(binding: FragmentDrawBinding, remainingSeconds: Long) {
        // Splits the seconds into parts. For example, 90061 gives 1 day, 1 hour, 1 minute and 1
        // second, because each part drops the larger units.
        val duration = Duration.ofSeconds(remainingSeconds)
        val days = duration.toDaysPart().toInt()
        val hours = duration.toHoursPart()
        val minutes = duration.toMinutesPart()
        val seconds = duration.toSecondsPart()

        // The count is passed twice: once to pick the plural form and once as the formatted
        // argument.
        binding.tvBeforeDrawDays.text =
            resources.getQuantityString(R.plurals.days, days, days)
        binding.tvBeforeDrawTime.text =
            resources.getQuantityString(R.plurals.hours, hours, hours) +
                " " +
                resources.getQuantityString(R.plurals.minutes, minutes, minutes) +
                " " +
                resources.getQuantityString(R.plurals.seconds, seconds, seconds)
    }

    companion object {
        /**
         * Only has to match between setResult and the listener in onCreate.
         */
        private const val TAKE_PRIZE = "TAKE_PRICE"

        fun setResult(fragment: Fragment) {
            // The bundle is empty because the listener ignores its contents.
            fragment.parentFragmentManager.setFragmentResult(TAKE_PRIZE, bundleOf())
        }
    }
}
