/*
 * Formats a date as its ISO-8601 yyyy-MM-dd text through LocalDate.toString.
 */
package ru.jalnorix.MedSPDiscountApp.ui.personal_info

import java.time.LocalDate
import kotlin.jvm.internal.Lambda

internal object DateToStringLambda : Lambda<String>(1),
    (LocalDate) -> String {
    override fun invoke(it: LocalDate): String {
        return it.toString()
    }
}
