/*
 * Receives Firebase Cloud Messaging pushes and routes each one by its notification title. A push
 * titled as the login-code message becomes a broadcast limited to this app, with the body under
 * the extra "code". Any other push sends a local UPDATE_CHAT_ACTION broadcast and then posts a
 * system notification that opens MainActivity. Pushes with no notification part are ignored. Each
 * refreshed token is stored through FcmIDKV.
 */
package ru.jalnorix.MedSPDiscountApp.services;

import android.Manifest;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.media.RingtoneManager;
import android.net.Uri;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.util.Objects;

import ru.jalnorix.MedSPDiscountApp.R;
import ru.jalnorix.MedSPDiscountApp.repository.kv.FcmIDKV;
import ru.jalnorix.MedSPDiscountApp.ui.main.MainActivity;

public class NotificationService extends FirebaseMessagingService {

    /**
     * Action for the LocalBroadcastManager signal that chat data changed; the intent carries no
     * extras, so receivers have to reload the data themselves.
     */
    public static final String UPDATE_CHAT_ACTION = "ru.jalnorix.MedSPDiscountApp.updateChat";

    private void sendNotification(RemoteMessage.Notification remoteNotification) {
        Intent intent = new Intent(this, MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        PendingIntent activity;
        // FLAG_IMMUTABLE is mandatory for apps targeting Android 12 and later, and FLAG_ONE_SHOT
        // lets the intent fire only once.
        int type = PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE;
        activity = PendingIntent.getActivity(this, 0, intent, type);

        Uri notificationSound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

        // Posted on channel "chat", which must already exist on Android 8 and later or the system
        // drops the notification.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, "chat")
                .setSmallIcon(R.drawable.ic_stat_name)
                .setContentText(remoteNotification.getBody())
                .setContentTitle(remoteNotification.getTitle())
                .setAutoCancel(true)
                .setSound(notificationSound)
                .setContentIntent(activity);

        NotificationManagerCompat notificationManager = NotificationManagerCompat.from(this);

        // Without the grant the notification is only logged and skipped, but the chat broadcast
        // has already gone out by this point.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS) !=
                PackageManager.PERMISSION_GRANTED) {
            // Нет прав на посылку уведомлений
            Log.d("sendNotification", "Нет прав на отправку пуша");
            return;
        }
        // The fixed id 0 makes each new push replace the previous notification rather than stack
        // with it.
        notificationManager.notify(0, builder.build());
    }

    @Override
    public void onMessageReceived(@NonNull RemoteMessage remoteMessage) {
        RemoteMessage.Notification remoteNotification = remoteMessage.getNotification();
        // Data-only messages have a null notification and fall through without any effect.
        if(remoteNotification != null) {
            // Objects.equals tolerates a null title, and the match must be exact, including case
            // and spacing.
            if(Objects.equals(remoteNotification.getTitle(), "Код для входа")) {
                Intent intent = new Intent();
                intent.setAction("ru.jalnorix.MedSPDiscountApp.authPushAction");
                // setPackage limits delivery to receivers inside this app, so the code never
                // reaches other apps.
                intent.setPackage(getPackageName());
                intent.putExtra("code", remoteNotification.getBody());
                sendBroadcast(intent);
            } else {
                // Sent before sendNotification so that open chat screens refresh even when the
                // permission check drops the visible notification.
                LocalBroadcastManager.getInstance(this).sendBroadcast(new Intent(UPDATE_CHAT_ACTION));
                sendNotification(remoteNotification);
            }
        }
    }

    @Override
    public void onNewToken(@NonNull String token) {
        super.onNewToken(token);
        FcmIDKV.set(this, token);
    }
}
