/*
 * Forwards the string extra named "code" from each received broadcast intent to a registered
 * callback, and does nothing while no callback is set.
 */
package ru.jalnorix.MedSPDiscountApp.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class AuthenticationReceiver extends BroadcastReceiver {

    public interface CallBack {
        void onReceiveAuthCode(String code);
    }

    private CallBack callBack;

    @Override
    public void onReceive(Context context, Intent intent) {
        // A callback set after a broadcast arrives never sees that broadcast, and a missing "code"
        // extra reaches the callback as null.
        if (callBack != null) {
            callBack.onReceiveAuthCode(
                    intent.getStringExtra("code")
            );
        }
    }

    public void setCallBack(CallBack c) {
        callBack = c;
    }

}
