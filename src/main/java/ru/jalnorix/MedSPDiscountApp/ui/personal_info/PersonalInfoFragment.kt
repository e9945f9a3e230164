/*
 * Shows the user's personal data. The fragment creates its presenter in onCreate, inflates the
 * binding in onCreateView, and asks the presenter to load data once the view exists. The presenter
 * reports back through setUserData, which hides the progress indicator and then either shows the
 * error view or renders a Compose screen with the data and the presenter. goToMainUnAuthorized
 * closes the host activity and opens MainActivity flagged as not signed in.
 */
package ru.jalnorix.MedSPDiscountApp.ui.personal_info

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.setViewTreeLifecycleOwner
import ru.jalnorix.MedSPDiscountApp.R
import ru.jalnorix.MedSPDiscountApp.databinding.FragmentPersonalInfoBinding
import ru.jalnorix.MedSPDiscountApp.dto.UserDataRes
import ru.jalnorix.MedSPDiscountApp.ui.main.MainActivity
import ru.jalnorix.MedSPDiscountApp.utils.navigation.ActivityOpener

class PersonalInfoFragment : Fragment(), PersonalInfoView {

    private lateinit var binding: FragmentPersonalInfoBinding
    lateinit var presenter: PersonalInfoPresenter


    override fun goToMainUnAuthorized() {
        requireActivity().finish()
        ActivityOpener.open(requireActivity(), MainActivity::class.java) {
            it.putExtra("isSignedIn", false)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val mainActivity = activity as? MainActivity
        mainActivity?.setLabelOnlineShop(
            getString(R.string.back_lowercase),
            getString(R.string.user_data)
        )

        // Created before any view exists, so loadUserData in onViewCreated always finds it
        // initialised.
        presenter = PersonalInfoPresenter(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val mainActivity = requireActivity() as? MainActivity
        mainActivity?.enableBackButton()

        binding = FragmentPersonalInfoBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        presenter.loadUserData()
    }

    override fun setUserData(userData: UserDataRes?) {

        binding.progressBar.root.visibility = View.GONE

        // A null response, or one whose isResult is false, leaves the Compose view empty and only
        // shows the error view.
        if (userData == null || !userData.isResult ) {
            binding.error.visibility = View.VISIBLE
            return
        }


        val composeView = binding.composeViewPersonalInfo

        // The Compose view takes its lifecycle owner from the view tree, and the view lifecycle
        // ties the composition to this fragment's view rather than to the fragment itself.
        composeView.setViewTreeLifecycleOwner(viewLifecycleOwner)

        composeView.setContent {
            PersonalInfoScreenWithData(userData, presenter)
        }
    }

}
