/*
 * Converts dp to pixels by the system density, truncating: 10 at 2.75 gives 27.
 */
package ru.jalnorix.MedSPDiscountApp.utils.extensions

import android.content.res.Resources

fun Int.dpToPx(): Int {
    return (this * Resources.getSystem().displayMetrics.density).toInt()
}
