package ru.jalnorix.MedSPDiscountApp.dto.orders

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Информация о доставке
 */
@Parcelize
data class Delivery(
    /**Данные доставки*/
    @SerializedName("deliveryData")
    var deliveryData: DeliveryData?,
    /**Цена доставки*/
    @SerializedName("price")
    var price: Number,
    /**Тип доставки*/
    @SerializedName("name")
    var name: String
): Parcelable
