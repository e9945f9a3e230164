package ru.jalnorix.MedSPDiscountApp.dto.orders

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * An entry of the legacy Order's deliveryHistory. Nothing reads its fields, so it carries none;
 * it is Parcelable because Order writes the list with writeList.
 */
@Parcelize
class DeliveryHistoryItem : Parcelable
