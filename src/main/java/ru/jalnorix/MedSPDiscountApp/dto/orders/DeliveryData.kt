package ru.jalnorix.MedSPDiscountApp.dto.orders

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Данные доставки
 */
@Parcelize
data class DeliveryData(
    /**Адрес доставки*/
    @SerializedName("address")
    var address: String
): Parcelable
