/*
 * Makes the invite screen's two network calls through the app's API client, reading key, user id
 * and hash from LoginKV with the view's context on each call. Both are asynchronous Retrofit
 * calls. A list load always ends in setListData, with null when it fails. An invite ends in
 * fetchSendInviteResult when a body arrives, and otherwise in setListData(null), which shows the
 * error view.
 */
package ru.jalnorix.MedSPDiscountApp.ui.invite_a_friend;

import android.content.Context;

import org.jetbrains.annotations.NotNull;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import ru.jalnorix.MedSPDiscountApp.App;
import ru.jalnorix.MedSPDiscountApp.dto.invite_a_friend.InvitedFriendsResponse;
import ru.jalnorix.MedSPDiscountApp.repository.kv.LoginKV;

public class InviteFriendPresenter {

    InviteFriendView view;
    public InviteFriendPresenter(InviteFriendView view){
        this.view = view;
    }

    void loadInvitedFriends(){

        Context context = view.getContext();
        String key = LoginKV.getKey(context);
        String userId = LoginKV.getUserID(context);
        String hash = LoginKV.getUserHash(context);

        App.getApi().getInvitedFriends(key, hash, userId, 1).enqueue(new Callback<InvitedFriendsResponse>() {
            @Override
            public void onResponse(@NotNull Call<InvitedFriendsResponse> call, @NotNull Response<InvitedFriendsResponse> response) {
                // A missing body is passed on as null, so the view shows its error state just as
                // it does on failure.
                view.setListData(response.body() != null ? response.body() : null);
            }
            @Override
            public void onFailure(@NotNull Call<InvitedFriendsResponse> call, @NotNull Throwable t) {
                t.printStackTrace();
                view.setListData(null);
            }
        });
    }

    /**
     * Sends the phone text exactly as the fragment hands it over. The view must still have a
     * context, because the login values are read through it.
     */
    void sendInvite(String phone){

        Context context = view.getContext();
        String key = LoginKV.getKey(context);
        String userId = LoginKV.getUserID(context);
        String hash = LoginKV.getUserHash(context);

        App.getApi().sendInvite(key, hash, userId, phone, 1).enqueue(new Callback<InvitedFriendsResponse>() {
            @Override
            public void onResponse(@NotNull Call<InvitedFriendsResponse> call, @NotNull Response<InvitedFriendsResponse> response) {
                if (response.body() != null){
                    view.fetchSendInviteResult(response.body());
                } else {
                    // Retrofit gives a null body for non-2xx replies, so such a reply reaches the
                    // error view instead of a dialog.
                    view.setListData(null);
                }
            }
            @Override
            public void onFailure(@NotNull Call<InvitedFriendsResponse> call, @NotNull Throwable t) {
                t.printStackTrace();
                view.setListData(null);
            }
        });
    }
}
