/*
 * Shows a list of info items loaded by InfoViewModel, with a spinner while loading and a toast on
 * failure, and opens a tapped item as an InfoPageFragment on top through MainActivity. The binding
 * is inflated in onCreateView, then onViewCreated wires clicks and the adapter before it starts
 * observing, so the first state lands on a ready list.
 */
package ru.jalnorix.MedSPDiscountApp.ui.info

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.viewModels
import ru.jalnorix.MedSPDiscountApp.R
import ru.jalnorix.MedSPDiscountApp.databinding.FragmentInfoBinding
import ru.jalnorix.MedSPDiscountApp.ui.info.adapter.InfoItemsAdapter
import ru.jalnorix.MedSPDiscountApp.ui.info_page.InfoPageFragment
import ru.jalnorix.MedSPDiscountApp.ui.main.MainActivity
import ru.jalnorix.MedSPDiscountApp.utils.network.Resource
import androidx.fragment.app.Fragment

class InfoFragment : Fragment() {

    private lateinit var binding: FragmentInfoBinding

    private val viewModel by viewModels<InfoViewModel>()

    /**
     * The adapter is created with the fragment rather than the view, so it keeps its items if the
     * view is rebuilt; a tap does nothing when the host is not MainActivity.
     */
    internal val adapter = InfoItemsAdapter {
        val infoPageFragment = InfoPageFragment.getInstance(it)

        (activity as? MainActivity)?.addFragmentOnTop(infoPageFragment)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding must be set here because onViewCreated reads the lateinit field right after.
        binding = FragmentInfoBinding.inflate(inflater)

        return binding.root
    }

    /**
     * The toolbar is hidden on every start but shown again only when the fragment is destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        (requireActivity() as? MainActivity)?.showToolbar()
    }

    override fun onStart() {
        super.onStart()
        (requireActivity() as? MainActivity)?.hideToolbar()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initUi(binding)
        initObservers(binding)
    }

    private fun initObservers(binding: FragmentInfoBinding) {
        // Tied to the view lifecycle, so updates stop with the view; Loading shows the spinner and
        // hides the list, and any other state does the reverse, so on Failure the list stays
        // visible with its previous items.
        viewModel.infoItems.observe(viewLifecycleOwner, {
            binding.itemProgressBar.visibility =
                if (it is Resource.Loading) View.VISIBLE else View.GONE
            binding.recyclerView.visibility =
                if (it !is Resource.Loading) View.VISIBLE else View.GONE

            if (it is Resource.Success) {
                val response = it.data
                // Replaces the adapter's contents with the loaded list.
                adapter.setItems(response)
            }

            if (it is Resource.Failure) {
                it.message
                Toast.makeText(requireContext(), getString(R.string.error), Toast.LENGTH_SHORT)
                    .show()
            }
        })
    }

    private fun initUi(binding: FragmentInfoBinding) {
        binding.btnBack.setOnClickListener {
            // The back button and the previous label both pop the activity's back stack.
            requireActivity().supportFragmentManager.popBackStack()
        }
        binding.previousLabel.setOnClickListener {
            requireActivity().supportFragmentManager.popBackStack()
        }
        binding.previousLabel.text = getString(R.string.back_lowercase)
        binding.currentLabel.text = getString(R.string.info_2)
        binding.recyclerView.adapter = adapter
    }
}
