/*
 * Contract between the invite presenter and its screen: a context for reading login data, and the
 * two result handlers.
 */
package ru.jalnorix.MedSPDiscountApp.ui.invite_a_friend;

import android.content.Context;

import ru.jalnorix.MedSPDiscountApp.dto.invite_a_friend.InvitedFriendsResponse;

public interface InviteFriendView {

    Context getContext();

    void setListData(InvitedFriendsResponse response);

    void fetchSendInviteResult(InvitedFriendsResponse response);

}
