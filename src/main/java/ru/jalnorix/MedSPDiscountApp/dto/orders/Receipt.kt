/*
 * Wraps a single receipt link read by Gson from the ofdReceiptUrl key.
 */
package ru.jalnorix.MedSPDiscountApp.dto.orders

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class Receipt(
@SerializedName("ofdReceiptUrl")
    var ofdReceiptUrl: String?):
    Parcelable
