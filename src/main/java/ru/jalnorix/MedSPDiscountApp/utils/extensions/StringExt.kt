/*
 * Replaces every "руб." abbreviation in the string with the ruble sign ₽.
 */
package ru.jalnorix.MedSPDiscountApp.utils.extensions

fun String.replaceRubWithSign(): String =
    this.replace("руб.", "₽")
