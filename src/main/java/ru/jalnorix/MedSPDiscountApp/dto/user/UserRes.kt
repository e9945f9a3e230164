/*
 * Carries one user's profile from the server: Gson fills each field from the JSON key named in its
 * @SerializedName, and any key absent from the response leaves that field null.
 */
package ru.jalnorix.MedSPDiscountApp.dto.user

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

@Parcelize
data class UserRes(
    @SerializedName("id")
    var id: String?,
    @SerializedName("tel")
    var tel: String?,
    @SerializedName("email")
    var email: String?,
    @SerializedName("lastname")
    var lastname: String?,
    @SerializedName("firstname")
    var firstname: String?,
    @SerializedName("patronim")
    var patronim: String?,
    @SerializedName("nospam")
    var nospam: String?,
    @SerializedName("dateOfBirth")
    var dateOfBirth: String?,
    @SerializedName("sex")
    var sex: String?,
    @SerializedName("city")
    var city: String?,
    @SerializedName("ufio")
    var ufio: String?,
    @SerializedName("userName")
    var userName: String?,
) : Parcelable
