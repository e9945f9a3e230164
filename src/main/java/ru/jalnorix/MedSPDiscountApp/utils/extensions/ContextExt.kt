/*
 * Opens the link in any activity that handles a VIEW intent for it; failures such as having no
 * handler are only printed.
 */
package ru.jalnorix.MedSPDiscountApp.utils.extensions

import android.content.Context
import android.content.Intent
import android.net.Uri

fun Context.openBrowser(link: String) {
    try {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(link))
        startActivity(intent)
    } catch (e: Exception) {
        e.printStackTrace()
    }
}
