/*
 * Wraps a single non-null use flag bound to the JSON key "use".
 */
package ru.jalnorix.MedSPDiscountApp.dto.discountCard

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class Res(@SerializedName("use") var use: Boolean) : Parcelable
