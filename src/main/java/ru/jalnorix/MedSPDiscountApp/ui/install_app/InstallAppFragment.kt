/*
 * Shows a bottom sheet with a QR code and a share button for one of three links: the iOS install
 * link, the Android install link, or a referral URL passed in the arguments. onCreate sizes the QR
 * encoder from the screen width. onViewCreated sets up the view with the iOS link shown first.
 * Each change in the radio group goes through onQrChanged, which redraws the QR code and header,
 * toggles the description, and retargets sharing. onResume sets the content height to the screen
 * height minus 32 dp.
 */
package ru.jalnorix.MedSPDiscountApp.ui.install_app

import android.content.Intent
import android.graphics.Point
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import ru.jalnorix.MedSPDiscountApp.R
import ru.jalnorix.MedSPDiscountApp.databinding.FragmentInstallAppNewBinding
import ru.jalnorix.MedSPDiscountApp.utils.extensions.dpToPx
import ru.jalnorix.MedSPDiscountApp.utils.qr.QREncoder

class InstallAppFragment : BottomSheetDialogFragment() {

    /**
     * Holds a value only between onCreateView and onDestroyView; binding throws outside that
     * window.
     */
    private var _binding: FragmentInstallAppNewBinding? = null
    private val binding
        get() = _binding!!

    /**
     * Set in onCreate, which runs before onViewCreated first encodes a QR code.
     */
    private lateinit var qrEncoder: QREncoder

    /**
     * Key under which newInstance stores the referral URL and onViewCreated reads it back.
     */
    private val argUrl = "arg_url"

    private fun initView(binding: FragmentInstallAppNewBinding, url: String?) {
        binding.closeBtn.setOnClickListener { dismiss() }
        // With a null or blank referral URL, the referral option is hidden, leaving only the two
        // install links.
        if (url == null || url.isBlank())
            binding.refRB.visibility = View.GONE
        binding.osRG.setOnCheckedChangeListener { _, id ->
            onQrChanged(id, url, binding.headerTextView, binding.descTextView, binding.shareButton)
        }
        // The starting state matches the iOS branch of onQrChanged and is set directly, because
        // the listener reacts only to checked changes.
        binding.qrCodeImg.setImageBitmap(qrEncoder.encode(getString(R.string.install_app_ios_link)))
        binding.headerTextView.setText(R.string.install_app_ios)
        binding.shareButton.setOnClickListener {
            shareText(getString(R.string.install_app_ios_link))
        }
        binding.descTextView.visibility = View.GONE
    }

    /**
     * Chooses the link by the checked radio id; any id other than iOS or referral falls through to
     * the Android link. The referral branch returns url as given, which may be null, and then the
     * image is cleared.
     */
    private fun onQrChanged(id: Int, url: String?, headerTextView: TextView, descTextView: TextView, shareButton: TextView) {
        var qrUrl =
            when (id) {
                R.id.iosRB -> {
                    headerTextView.setText(R.string.install_app_ios)
                    descTextView.visibility = View.GONE
                    getString(R.string.install_app_ios_link)
                }

                R.id.refRB -> {
                    headerTextView.setText(R.string.referral_url)
                    descTextView.setText(R.string.referral_description)
                    descTextView.visibility = View.VISIBLE
                    url
                }

                else -> {
                    headerTextView.setText(R.string.install_app_android)
                    descTextView.visibility = View.GONE
                    getString(R.string.install_app_android_link)
                }
            }
        binding.qrCodeImg.setImageBitmap(qrUrl?.let { qrEncoder.encode(it) })
        // Replaces the share listener so that sharing always sends the link currently shown.
        shareButton.setOnClickListener {
            shareText(qrUrl)
        }
    }

    /**
     * Sends the text through the system chooser; if no app can take ACTION_SEND, a short toast is
     * shown instead.
     */
    private fun shareText(text: String?) {
        val send = Intent(Intent.ACTION_SEND)
        send.type = "text/plain"
        send.putExtra(Intent.EXTRA_TEXT, text)
        val title = resources.getString(R.string.share)
        val chooser = Intent.createChooser(send, title)
        try {
            // Resolution is checked on the plain send intent, not on the chooser.
            if (send.resolveActivity(requireContext().packageManager) != null) {
                startActivity(chooser)
            } else {
                Toast.makeText(
                    context,
                    "Нет приложений в которых можно делится",
                    Toast.LENGTH_SHORT
                ).show()
            }
        } catch (e: Exception) {
            e.stackTrace
        }
    }

    /**
     * Returns a new fragment with url stored under argUrl in its arguments.
     */
    fun newInstance(url: String): InstallAppFragment {
        return InstallAppFragment().apply {
            val bundle = Bundle()
            bundle.putString(argUrl, url)
            arguments = bundle
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme)
        val display = activity?.windowManager?.defaultDisplay
        val size = Point()
        display?.getSize(size)
        // The QR code is square, with a side of the screen width divided by 1.3; a 1080 px wide
        // screen gives 1080 / 1.3 = 830.77, truncated to 830 px.
        val qrSize = (size.x / 1.3).toInt()
        qrEncoder = QREncoder(qrSize, qrSize)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentInstallAppNewBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        _binding = null
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        val layoutParams = binding.llContent.layoutParams.apply {
            val displayMetrics = DisplayMetrics()
            requireActivity().windowManager.defaultDisplay.getMetrics(displayMetrics)
            val height = displayMetrics.heightPixels
            // The content is stretched to the full display height minus 32.dpToPx(), which is
            // applied on every resume.
            val maxHeight = height - 32.dpToPx()
            this.height = maxHeight
        }
        binding.llContent.layoutParams = layoutParams
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Removing the click listener from the dialog's outside-touch area stops a tap outside
        // from closing the sheet, so the close button becomes the way to dismiss it.
        dialog?.window?.decorView?.findViewById<View>(R.id.touch_outside)?.setOnClickListener(null)
        val url = arguments?.getString(argUrl)
        initView(binding, url)
    }
}
