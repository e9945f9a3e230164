package ru.jalnorix.MedSPDiscountApp.ui.invite_friend_new

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import ru.jalnorix.MedSPDiscountApp.App
import ru.jalnorix.MedSPDiscountApp.dto.bonusPoints.GetBonusPointsRes
import ru.jalnorix.MedSPDiscountApp.repository.kv.LoginKV

class InviteFriendNewPresenter(private val view: InviteFriendNewView) {
    fun loadData(){
        val context = view.getContext()
        val key: String = LoginKV.getKey(context)
        val userID: String = LoginKV.getUserID(context)
        App.getApiV2().getBonusPoints(userID, key).enqueue(object:
            Callback<GetBonusPointsRes> {
            // A network failure clears the view by passing null to setData.
            override fun onFailure(call: Call<GetBonusPointsRes>, t: Throwable) {
                t.printStackTrace()
                view.setData(null)
            }

            override fun onResponse(
                call: Call<GetBonusPointsRes>,
                response: Response<GetBonusPointsRes>
            ) {
                // setData gets the body when the body's result is true; any other response clears the
                // view by passing null, as a failure does.
                if (response.body()?.result == true) view.setData(response.body()) else view.setData(null)
            }
        })

    }
}
