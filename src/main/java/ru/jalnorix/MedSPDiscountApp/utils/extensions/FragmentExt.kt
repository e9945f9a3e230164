/*
 * Hides the soft keyboard for the focused view in the fragment's activity. Without an activity,
 * the cast of null throws, and that exception is only printed.
 */
package ru.jalnorix.MedSPDiscountApp.utils.extensions

import android.content.Context
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.Fragment

fun Fragment.hideKeyBoard() {
    try {
        val imm: InputMethodManager = activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(activity?.currentFocus?.windowToken, 0)
    } catch (e: Exception) {
        e.printStackTrace()
    }
}
