/*
 * Contract the presenter uses to get a Context and deliver bonus-point data, null when loading
 * failed.
 */
package ru.jalnorix.MedSPDiscountApp.ui.invite_friend_new

import android.content.Context
import ru.jalnorix.MedSPDiscountApp.dto.bonusPoints.GetBonusPointsRes

interface InviteFriendNewView {
    fun getContext(): Context?
    fun setData(bonusPointData: GetBonusPointsRes?)

}
