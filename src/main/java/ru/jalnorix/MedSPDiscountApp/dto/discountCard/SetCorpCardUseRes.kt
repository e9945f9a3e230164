/*
 * Response to setting a card's use flag, pairing a result flag with a nested Res that carries the
 * use value.
 */
package ru.jalnorix.MedSPDiscountApp.dto.discountCard

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class SetCorpCardUseRes(
                               @SerializedName("result") var result: Boolean,
                               @SerializedName("res") var res: Res) : Parcelable
