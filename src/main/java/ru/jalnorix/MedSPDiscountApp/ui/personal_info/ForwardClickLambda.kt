/*
 * Wraps a no-argument click callback and calls it when invoked.
 */
package ru.jalnorix.MedSPDiscountApp.ui.personal_info

import kotlin.jvm.internal.Lambda

internal class ForwardClickLambda(
    private val onClick: () -> Unit,
) : Lambda<Unit>(0),
    () -> Unit {
    override fun invoke() {
        onClick()
    }
}
