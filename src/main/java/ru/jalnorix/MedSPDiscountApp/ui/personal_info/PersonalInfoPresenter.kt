package ru.jalnorix.MedSPDiscountApp.ui.personal_info

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import ru.jalnorix.MedSPDiscountApp.App
import ru.jalnorix.MedSPDiscountApp.dto.UserDataRes
import ru.jalnorix.MedSPDiscountApp.dto.user.UserRes
import ru.jalnorix.MedSPDiscountApp.repository.kv.LoginKV
import ru.jalnorix.MedSPDiscountApp.utils.app.AppUtil

/**
 * Loads, saves and deletes the user's account data. Nothing is done once the view has no context.
 */
class PersonalInfoPresenter(private val view: PersonalInfoView) {

    fun loadUserData() {
        val context = view.context ?: return
        App.getApi().getUserData(
            LoginKV.getKey(context), LoginKV.getUserHash(context), LoginKV.getPhone(context),
            LoginKV.getUserID(context), LoginKV.getHash(context)
        ).enqueue(object : Callback<UserDataRes> {
            override fun onResponse(call: Call<UserDataRes>, response: Response<UserDataRes>) {
                view.context ?: return
                view.setUserData(response.body())
            }

            // A failure shows the error view, as a null body does.
            override fun onFailure(call: Call<UserDataRes>, t: Throwable) {
                t.printStackTrace()
                view.context ?: return
                view.setUserData(null)
            }
        })
    }

    /**
     * Sends the whole form. Once the server accepts it, the stored name, email and mailing flag
     * follow, so the cabinet header shows the new name.
     */
    fun saveUserData(user: UserRes) {
        val context = view.context ?: return
        App.getApi().sendUserData(
            LoginKV.getKey(context), LoginKV.getUserHash(context), LoginKV.getPhone(context),
            LoginKV.getUserID(context), LoginKV.getHash(context),
            user.lastname, user.firstname, user.patronim, user.email, user.sex,
            user.dateOfBirth, user.city, user.nospam
        ).enqueue(object : Callback<Any> {
            override fun onResponse(call: Call<Any>, response: Response<Any>) {
                val ctx = view.context ?: return
                if ((response.body() as? Map<*, *>)?.get("result") == true) {
                    LoginKV.setUserName(ctx, user.firstname, user.lastname, user.patronim)
                    LoginKV.setUserEmail(ctx, user.email ?: "")
                    user.nospam?.let { LoginKV.setNoSpam(ctx, it) }
                }
            }

            override fun onFailure(call: Call<Any>, t: Throwable) {
                t.printStackTrace()
            }
        })
    }

    /**
     * Deletes the account on the server, then signs out here as the cabinet's logout does.
     */
    fun deleteUser() {
        val context = view.context ?: return
        App.getApi().deleteUser(
            LoginKV.getKey(context), LoginKV.getUserID(context), LoginKV.getUserHash(context)
        ).enqueue(object : Callback<Any> {
            override fun onResponse(call: Call<Any>, response: Response<Any>) {
                val ctx = view.context ?: return
                if (!response.isSuccessful) return
                AppUtil.deleteCache(ctx)
                LoginKV.clearLoginInfo(ctx)
                view.goToMainUnAuthorized()
            }

            override fun onFailure(call: Call<Any>, t: Throwable) {
                t.printStackTrace()
            }
        })
    }
}
