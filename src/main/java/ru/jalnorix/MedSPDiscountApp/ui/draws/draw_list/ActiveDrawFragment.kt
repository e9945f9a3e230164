/*
 * Shows the current draw in a bottom sheet: its prize list, a join button or a countdown, and an
 * animated background, all read from the activity-scoped SharedDrawViewModel. onViewCreated fills
 * the views once from viewModel.activeDraw, then observers keep them in step with the draws,
 * countdown, onEnterDraw and onDrawResult streams. Background animators are collected in one list
 * so that onDestroyView can cancel them. A draw result closes this sheet and opens
 * FragmentDrawResult in its place.
 */
package ru.jalnorix.MedSPDiscountApp.ui.draws.draw_list

import android.animation.ArgbEvaluator
import android.animation.Keyframe
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.animation.ValueAnimator
import android.graphics.Color
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import com.bumptech.glide.Glide
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import org.threeten.bp.Duration
import ru.jalnorix.MedSPDiscountApp.R
import ru.jalnorix.MedSPDiscountApp.databinding.FragmentActiveDrawBinding
import ru.jalnorix.MedSPDiscountApp.databinding.LayoutDrawBackgroundBinding
import ru.jalnorix.MedSPDiscountApp.ui.draws.SharedDrawViewModel
import ru.jalnorix.MedSPDiscountApp.ui.draws.active_draw.adapter.CertsAdapter
import ru.jalnorix.MedSPDiscountApp.utils.extensions.dpToPx
import ru.jalnorix.MedSPDiscountApp.utils.network.Resource

class ActiveDrawFragment : BottomSheetDialogFragment() {
    /**
     * Assigned in onCreateView, so it must not be read before that call.
     */
    lateinit var binding: FragmentActiveDrawBinding

    /**
     * Scoped to the activity, so this sheet shares state with any other fragment that gets
     * SharedDrawViewModel through activityViewModels.
     */
    private val viewModel: SharedDrawViewModel by activityViewModels()
    private val adapter = CertsAdapter()
    /**
     * Filled by startImagesAnimation and emptied in onDestroyView; every animator in it repeats
     * forever and stops only when cancelled.
     */
    private val backgroundAnimators = mutableListOf<ValueAnimator>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style has to be set here, before the dialog is built, for the custom bottom sheet
        // theme to take effect.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentActiveDrawBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Replaces the outside-touch listener with null so a tap on the dimmed area no longer runs
        // the dismiss handler.
        dialog?.window?.decorView?.findViewById<View>(R.id.touch_outside)?.setOnClickListener(null)
        val layoutParams = binding.llContent.layoutParams
        val displayMetrics = DisplayMetrics()
        requireActivity().windowManager.defaultDisplay.getMetrics(displayMetrics)
        val height = displayMetrics.heightPixels
        // Sizes the content to the display height minus 32 dp; if dpToPx gives 96 for 32, a 2400
        // px display gives 2304. It runs on every resume, so the size is recomputed each time the
        // sheet returns.
        layoutParams.height = height - 32.dpToPx()
        binding.llContent.layoutParams = layoutParams
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initUi(binding)
        initObservers(binding)
    }

    override fun onDestroyView() {
        // Without this the infinite animators would keep driving views that no longer belong to a
        // live view hierarchy.
        backgroundAnimators.forEach { it.cancel() }
        backgroundAnimators.clear()
        super.onDestroyView()
    }

    private fun initObservers(binding: FragmentActiveDrawBinding) {
        viewModel.draws.observe(viewLifecycleOwner) {
            with(binding) {
               // The spinner shows while loading, and also when the countdown is at or below zero
               // but no eventHeld exists yet. A null activeDraw counts as 0 seconds with no event,
               // so it shows the spinner even on Success.
               itemProgressBar.root.isVisible = it is Resource.Loading ||
                        ((viewModel.activeDraw?.secondsToEvent ?: 0) <= 0 &&
                        viewModel.activeDraw?.eventHeld == null)
               // isInvisible rather than isVisible, so the content keeps its layout space and the
               // sheet does not change size when it reappears.
               llContent.isInvisible = it is Resource.Loading ||
                        ((viewModel.activeDraw?.secondsToEvent ?: 0) <= 0 &&
                                viewModel.activeDraw?.eventHeld == null)
            }
        }

        viewModel.countdown.observe(viewLifecycleOwner) {
            setCountdownText(binding, it)
        }

        viewModel.onEnterDraw.observe(viewLifecycleOwner) {
            if (it is Resource.Success) {
                // Only a successful join with isUserIn set switches the UI; loading, errors and a
                // false flag leave it as it is.
                if (it.data.isUserIn) {
                    onUserIn(binding)
                }
            }
        }

        viewModel.onDrawResult.observe(viewLifecycleOwner) { winner ->
            dialog?.dismiss()
            // Shown on the activity's fragment manager because this sheet has just been dismissed.
            val fragment = FragmentDrawResult.getInstance(winner)
            fragment.show(
                requireActivity().supportFragmentManager,
                fragment.javaClass.name
            )
        }
    }

    private fun initUi(binding: FragmentActiveDrawBinding) {
        binding.tvTitle.text = getString(
            if (viewModel.activeDraw?.isUserIn == true) R.string.before_winner
            else R.string.enter_draw2
        )

        Glide.with(this)
            .load(R.raw.button_draw)
            .into(binding.btnMain.imageView)

        binding.btnMain.imageView.setOnClickListener {
            // The join request goes through loadData(true); the UI changes only when onEnterDraw
            // reports success.
            viewModel.loadData(true)
        }

        // Compares with false exactly, so when activeDraw is null the button and both countdown
        // texts are all hidden.
        binding.btnMain.imageView.isVisible = viewModel.activeDraw?.isUserIn == false
        binding.btnMain.tvBeforeDrawDays.isVisible = viewModel.activeDraw?.isUserIn == true
        binding.btnMain.tvBeforeDrawTime.isVisible = viewModel.activeDraw?.isUserIn == true

        binding.recyclerView.adapter = adapter
        binding.recyclerView.setAlpha(true)
        viewModel.activeDraw?.let {
            // Prizes are passed in gift1, gift2, gift3 order.
            adapter.setData(listOf(it.gift1, it.gift2, it.gift3))
        }

        // Fills the countdown text at once, before the countdown stream emits its first value.
        setCountdownText(binding, viewModel.activeDraw?.secondsToEvent ?: 0L)

        startImagesAnimation(binding.imagesBackground)
    }

    /**
     * Applies the same state that initUi sets for a user who has already joined.
     */
    private fun onUserIn(binding: FragmentActiveDrawBinding) {
        binding.tvTitle.text = getString(R.string.before_winner)
        binding.btnMain.imageView.isVisible = false
        binding.btnMain.tvBeforeDrawDays.isVisible = true
        binding.btnMain.tvBeforeDrawTime.isVisible = true
    }

    private fun setCountdownText(
        binding: FragmentActiveDrawBinding,
        diff: Long
    ) {
        // Splits seconds into parts; 93784 gives 1 day, 2 hours, 3 minutes and 4 seconds, shown as
        // the plural day text plus "2:03:04". Hours are not zero-padded.
        val duration = Duration.ofSeconds(diff)
        val days = duration.toDaysPart().toInt()
        val hours = duration.toHoursPart()
        val minutes = duration.toMinutesPart()
        val seconds = duration.toSecondsPart()

        val minutesStr = if (minutes < 10) "0$minutes" else "$minutes"
        val secondsStr = if (seconds < 10) "0$seconds" else "$seconds"

        // The day count serves as both the plural selector and the format argument.
        binding.btnMain.tvBeforeDrawDays.text = resources.getQuantityString(R.plurals.days, days, days)
        binding.btnMain.tvBeforeDrawTime.text = "$hours:$minutesStr:$secondsStr"
    }

    private fun startImagesAnimation(binding: LayoutDrawBackgroundBinding) {
        // Clears any view animations on the background before the property animators are attached.
        binding.root.clearAnimation()
        binding.imageGroupStartTop.clearAnimation()
        binding.imageGroupEndTop.clearAnimation()
        binding.imageGroupStartBottom.clearAnimation()
        binding.imageGroupEndBottom.clearAnimation()

        // ofInt on "colorFilter" calls setColorFilter(int) on the image view on every frame.
        val animationGroupStartTop = ObjectAnimator.ofInt(
            binding.imageGroupStartTop,
            "colorFilter",
            Color.parseColor("#cd7be6"),
            Color.parseColor("#B792FF"),
            Color.parseColor("#4562E2"),
            Color.parseColor("#70E2FF")
        )
        animationGroupStartTop.duration = 10000
        // ArgbEvaluator blends each colour channel separately; plain integer interpolation of
        // packed colours would jump through unrelated colours.
        animationGroupStartTop.setEvaluator(ArgbEvaluator())
        animationGroupStartTop.repeatCount = ValueAnimator.INFINITE
        animationGroupStartTop.repeatMode = ValueAnimator.REVERSE
        animationGroupStartTop.start()

        // Each group starts from a different colour in the same set, so the four corners never
        // share a tint.
        val animationGroupEndTop = ObjectAnimator.ofInt(
            binding.imageGroupEndTop,
            "colorFilter",
            Color.parseColor("#B792FF"),
            Color.parseColor("#70E2FF"),
            Color.parseColor("#4562E2"),
            Color.parseColor("#cd7be6")
        )
        animationGroupEndTop.duration = 10000
        animationGroupEndTop.setEvaluator(ArgbEvaluator())
        animationGroupEndTop.repeatCount = ValueAnimator.INFINITE
        animationGroupEndTop.repeatMode = ValueAnimator.REVERSE
        animationGroupEndTop.start()

        val animationGroupStartBottom = ObjectAnimator.ofInt(
            binding.imageGroupStartBottom,
            "colorFilter",
            Color.parseColor("#4562E2"),
            Color.parseColor("#B792FF"),
            Color.parseColor("#cd7be6"),
            Color.parseColor("#70E2FF")
        )
        animationGroupStartBottom.duration = 10000
        animationGroupStartBottom.setEvaluator(ArgbEvaluator())
        animationGroupStartBottom.repeatCount = ValueAnimator.INFINITE
        animationGroupStartBottom.repeatMode = ValueAnimator.REVERSE
        animationGroupStartBottom.start()

        val animationGroupEndBottom = ObjectAnimator.ofInt(
            binding.imageGroupEndBottom,
            "colorFilter",
            Color.parseColor("#70E2FF"),
            Color.parseColor("#B792FF"),
            Color.parseColor("#4562E2"),
            Color.parseColor("#cd7be6")
        )
        animationGroupEndBottom.duration = 10000
        animationGroupEndBottom.setEvaluator(ArgbEvaluator())
        animationGroupEndBottom.repeatCount = ValueAnimator.INFINITE
        animationGroupEndBottom.repeatMode = ValueAnimator.REVERSE
        animationGroupEndBottom.start()

        // Tilts the whole background between -5 and 5 degrees.
        val pvhRotation = PropertyValuesHolder.ofKeyframe(
            "rotation",
            Keyframe.ofFloat(0f, -5f),
            Keyframe.ofFloat(1f, 5f)
        )
        val animationRotation =
            ObjectAnimator.ofPropertyValuesHolder(binding.root, pvhRotation).apply {
                // The 7 second period differs from the 10 second colour cycles, so the tilt and
                // the tints drift in and out of phase.
                duration = 7000
                repeatCount = ValueAnimator.INFINITE
                repeatMode = ValueAnimator.REVERSE
            }
        animationRotation.start()
        // Registered for cancellation in onDestroyView. The list is cleared there, so it does not
        // keep growing when the view is recreated.
        backgroundAnimators += listOf(
            animationGroupStartTop,
            animationGroupEndTop,
            animationGroupStartBottom,
            animationGroupEndBottom,
            animationRotation
        )
    }
}
