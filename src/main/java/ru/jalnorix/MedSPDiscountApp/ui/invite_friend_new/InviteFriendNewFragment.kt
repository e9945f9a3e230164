/*
 * Fragment screen that shows bonus-point data in a Compose view once its presenter reports back.
 * onCreate sets the host's labels and creates the presenter. onCreateView inflates the binding and
 * asks the presenter to load. The presenter then calls setData, which hides the spinner and either
 * shows the error view or renders InviteFriendNewScreen, with a first-open flag read from the
 * FIRST_OPEN argument.
 */
package ru.jalnorix.MedSPDiscountApp.ui.invite_friend_new

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.setViewTreeLifecycleOwner
import ru.jalnorix.MedSPDiscountApp.R
import ru.jalnorix.MedSPDiscountApp.databinding.FragmentInviteFriendNewBinding
import ru.jalnorix.MedSPDiscountApp.dto.bonusPoints.GetBonusPointsRes
import ru.jalnorix.MedSPDiscountApp.ui.cabinet.CabinetItem
import ru.jalnorix.MedSPDiscountApp.ui.main.MainActivity

class InviteFriendNewFragment : Fragment(), InviteFriendNewView {
    private lateinit var binding: FragmentInviteFriendNewBinding
    private lateinit var presenter: InviteFriendNewPresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This only acts when the host is MainActivity; any other host keeps its labels.
        activity.let { if (activity is MainActivity) (activity as MainActivity).setLabelOnlineShop(getString(R.string.back_lowercase), getString(R.string.bonus_points)) }
        // The presenter is created here, before onCreateView, because loadData is called there and
        // an uninitialised lateinit would throw.
        presenter = InviteFriendNewPresenter(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        requireActivity().let { if (it is MainActivity) it.enableBackButton() }
        binding = FragmentInviteFriendNewBinding.inflate(inflater, container, false)

        // Loading starts only after binding is assigned, because setData reads binding.
        presenter.loadData()

        return binding.root
    }

    override fun setData(bonusPointData: GetBonusPointsRes?){
        // If no view exists (not yet created or already destroyed), the result is dropped instead
        // of touching a stale binding.
        if (view == null) return
        // This is true only when the argument equals CabinetItem.BONUS_POINTS; missing arguments
        // or a missing key give false.
        val isFirstOpen =
            arguments?.getSerializable(FIRST_OPEN) == CabinetItem.BONUS_POINTS
        binding.progressBar.root.visibility = View.GONE
        binding.composeViewInviteFriendNew.apply {
            // A null response or result == false shows the error view and leaves the compose view
            // empty. A null result is not equal to false, so it still renders the screen.
            if(bonusPointData == null || bonusPointData.result == false){
                binding.error.visibility = View.VISIBLE
            }else {
                // The owner is set before setContent so the composition follows the fragment
                // view's lifecycle.
                setViewTreeLifecycleOwner(viewLifecycleOwner)
                setContent {
                    InviteFriendNewScreen(
                        bonusPointData,
                        this@InviteFriendNewFragment.context,
                        isFirstOpen
                    )
                }
            }
        }
    }

    companion object{
        /**
         * Argument key under which the caller passes a CabinetItem.
         */
        const val FIRST_OPEN = "FIRST_OPEN"
    }

}
