/*
 * Shows a bottom sheet that lets the user share a product's link, name or image through the system
 * chooser. Product data is read lazily from the fragment arguments, under keys equal to the
 * companion constants. Image sharing runs in an IO coroutine: getBitmap downloads the image with
 * Glide while toggling the progress bar on the main thread, then getUriForBitmap writes it as a
 * PNG into the cache directory and turns it into a FileProvider content URI. The binding must be
 * inflated in onCreateView before onViewCreated, the show listener or getBitmap touch it.
 */
package ru.jalnorix.MedSPDiscountApp.ui.share

import android.app.Dialog
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.content.FileProvider
import com.bumptech.glide.Glide
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import java.io.File
import java.io.FileOutputStream
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ru.jalnorix.MedSPDiscountApp.R
import ru.jalnorix.MedSPDiscountApp.databinding.FragmentShareProductInfoBinding

class ShareFragment : BottomSheetDialogFragment() {

    lateinit var binding: FragmentShareProductInfoBinding
    private var bitmapUri: Uri? = null

    // Извлекаем данные из аргументов
    private val productLink by lazy { arguments?.getString("product_link") ?: "" }
    /**
     * If an argument is missing, the value becomes an empty string, so the share sends empty text
     * instead of failing.
     */
    private val productName  by lazy { arguments?.getString("product_name") ?: "" }
    /**
     * If this URL fails to load, getBitmap returns null and shareImage shows the error toast.
     */
    private val productImageUrl by lazy { arguments?.getString("product_image_url") ?: "" }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The style has to be set here, before onCreateDialog builds the dialog, or the custom
        // theme is not applied.
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // This runs only once the dialog is shown, after onCreateView has assigned binding, so
        // shareView exists. Forcing STATE_EXPANDED shows all three buttons at once.
        dialog.setOnShowListener {
            val bottomSheetBehavior = BottomSheetBehavior.from(binding.shareView)
            bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentShareProductInfoBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initUi(binding)
        preloadImage()
    }

    private fun initUi(binding: FragmentShareProductInfoBinding) {

        binding.linkButton.setOnClickListener {
            shareLink()
        }

        binding.nameButton.setOnClickListener {
            shareName()
        }

        binding.imageButton.setOnClickListener {
            shareImage()
        }
    }
    /**
     * This call leaves visibilityProgressBar at its default of false, so no spinner appears during
     * this background download.
     */
    private fun preloadImage() = CoroutineScope(Dispatchers.IO).launch {
        try {
            val bitmap = getBitmap(productImageUrl)
            getUriForBitmap(bitmap)
        } catch (e: Exception) {
            e.stackTrace
        }
    }

    private fun shareImage() = CoroutineScope(Dispatchers.IO).launch {
        val shareIntent = Intent(Intent.ACTION_SEND)
        var uri: Uri? = null

        // If no cached URI exists, the image is downloaded now, with the progress bar visible
        // while Glide blocks.
        if (bitmapUri != null) {
            uri = bitmapUri
        } else {
            try {
                val bitmap = getBitmap(productImageUrl, true)
                uri = getUriForBitmap(bitmap)
            } catch (e: Exception) {
                uri = null
                e.stackTrace
            }

        }

        // uri is null when the download failed, the bitmap was null, or the fragment had no
        // context when the file was written.
        if (uri == null) {
            withContext(Dispatchers.Main) {
                Toast.makeText(
                    requireActivity(),
                    getString(R.string.error),
                    Toast.LENGTH_LONG
                ).show()
            }
        } else {
            shareIntent.putExtra(Intent.EXTRA_STREAM, uri)
            // Without this read grant, the receiving app could not open the FileProvider content
            // URI.
            shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            shareIntent.type = "image/png"
            val chooserIntent = Intent.createChooser(shareIntent, getString(R.string.share))
            withContext(Dispatchers.Main) {
                startActivity(chooserIntent)
            }
            dismiss()
        }
    }

    private fun shareLink() {
            val shareIntent = Intent(Intent.ACTION_SEND)
            shareIntent.putExtra(Intent.EXTRA_TEXT, productLink)
            shareIntent.type = "text/plain"
            val chooserIntent = Intent.createChooser(shareIntent, getString(R.string.share))
            startActivity(chooserIntent)
        // The chooser is already launched at this point, so the sheet closes while the user picks
        // a target.
        dismiss()
    }

    private fun shareName() {
        val shareIntent = Intent(Intent.ACTION_SEND)
        shareIntent.putExtra(Intent.EXTRA_TEXT, productName)
        shareIntent.type = "text/plain"
        val chooserIntent = Intent.createChooser(shareIntent, getString(R.string.share))
        startActivity(chooserIntent)
        dismiss()
    }

    /**
     * Glide's submit().get() blocks the calling thread, so callers must run on a background
     * dispatcher. Only the view updates switch to Main. The inner catch turns any load failure
     * into null, and finally hides the progress bar on every path.
     */
    private suspend fun getBitmap(imageUrl: String, visibilityProgressBar: Boolean = false): Bitmap? {
        try {
            withContext(Dispatchers.Main) {
                binding.progressBar.visibility = if (visibilityProgressBar) View.VISIBLE else View.GONE
            }
            val bitmap = try {
                Glide.with(requireContext())
                    .asBitmap()
                    .load(imageUrl)
                    .submit()
                    .get()
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
            return bitmap
        } catch (e: Exception) {
            e.printStackTrace()
            return null
        } finally {
            withContext(Dispatchers.Main) {
                binding.progressBar.visibility = View.GONE
            }
        }
    }

    /**
     * Returns null for a null bitmap, or when requireContext throws because the fragment is
     * detached; that error is logged.
     */
    private fun getUriForBitmap(bitmap: Bitmap?): Uri? {
        if (bitmap == null) return null

        val context = try {
            requireContext()
        } catch (t: Throwable) {
            Log.e("reqContext", t.message.toString())
            return null
        }

        // createTempFile already creates a uniquely named file such as tmp_<digits>.png, so
        // createNewFile only finds that it exists.
        val tmpFile = File.createTempFile("tmp_", ".png", context.cacheDir).apply {
            createNewFile()
            deleteOnExit()
        }

        val fileOutputStream = FileOutputStream(tmpFile)

        // use closes the stream even if compress throws. PNG is lossless, so the quality value of
        // 100 is ignored.
        fileOutputStream.use { outputStream ->
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream)
        }

        // The authority has to match the app's declared FileProvider, or getUriForFile throws.
        return FileProvider.getUriForFile(
            requireContext(),
            "ru.jalnorix.MedSPDiscountApp.provider",
            tmpFile
        )
    }

    /**
     * These keys equal the ones the lazy properties read, so callers should fill the arguments
     * Bundle with them.
     */
    companion object {
        const val PRODUCT_LINK = "product_link"
        const val PRODUCT_NAME = "product_name"
        const val PRODUCT_IMAGE_URL = "product_image_url"
    }
}
