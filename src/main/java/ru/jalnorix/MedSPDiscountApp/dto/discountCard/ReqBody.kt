/*
 * Request body that carries only the user id as text.
 */
package ru.jalnorix.MedSPDiscountApp.dto.discountCard

data class ReqBody(val userId: String)
