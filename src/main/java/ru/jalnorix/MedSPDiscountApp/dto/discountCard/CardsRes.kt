/*
 * Wraps a response holding a result flag, one Card and an optional CorpCard.
 */
package ru.jalnorix.MedSPDiscountApp.dto.discountCard

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * card is non-null, while corpCard may be null.
 */
@Parcelize
data class CardsRes(
        @SerializedName("result") var result:Boolean,
        @SerializedName("card") var card: Card,
        @SerializedName("corpCard") var corpCard: CorpCard?
): Parcelable
