package ru.jalnorix.MedSPDiscountApp.dto.orders

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * An entry of an order's payments list. Nothing reads its fields, so it carries none; it is
 * Parcelable because Pay is.
 */
@Parcelize
class Payment : Parcelable
