/*
 * Holds one corporate discount card as read from JSON, with each property bound to the key named
 * in its @SerializedName. It can be passed between Android components as a Parcelable. Only
 * barcode is non-null; every other field is nullable, and values such as balance and percent are
 * kept as text.
 */
package ru.jalnorix.MedSPDiscountApp.dto.discountCard

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class CorpCard(
                    @SerializedName("barcode") var barcode: Long,
                    @SerializedName("activatedDate") var activatedDate: String?,
                    @SerializedName("fregatBarcodeId") var fregatBarcodeId: String?,
                    @SerializedName("balance") var balance: String?,
                    @SerializedName("nextValue") var nextValue: String?,
                    @SerializedName("discount") var discount: String?,
                    @SerializedName("percent") var percent: String?,
                    @SerializedName("toNext") var toNext: String?,
                    @SerializedName("name") var name: String?,
                    @SerializedName("updated") var updated: String?,
                    @SerializedName("use") var use: Boolean?,
                    @SerializedName("ownerId") var ownerId: Int?,
                    @SerializedName("referalLink") var referalLink: String?,
                    @SerializedName("referalQR") var referalQR: String?) : Parcelable
