/*
 * Checks that pushes handed to NotificationService drive the running app. One test shows a
 * login-code push completing a sign-in that was started in the open login sheet. The other shows a
 * chat push from the server adding the manager's answer to the chat list and posting a
 * notification. Each test drives MainActivity through its views and lets the backend from
 * BackendTest produce what a push would carry. It then builds that push with push and feeds it to
 * a freshly created service through receive.
 */
package ru.jalnorix.MedSPDiscountApp.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.firebase.messaging.RemoteMessage;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import backend.State;
import ru.jalnorix.MedSPDiscountApp.BackendTest;
import ru.jalnorix.MedSPDiscountApp.R;
import ru.jalnorix.MedSPDiscountApp.dto.PushLogsResItem;
import ru.jalnorix.MedSPDiscountApp.repository.kv.LoginKV;
import ru.jalnorix.MedSPDiscountApp.ui.authentication.AuthenticationFragment;
import ru.jalnorix.MedSPDiscountApp.ui.main.MainActivity;

public class NotificationServiceTest extends BackendTest {

    @Test
    public void loginCodePushSignsInThroughOpenSheet() {
        MainActivity activity = startApp();
        // The discount card opens the login sheet for a signed-out user. The click is made only
        // once the card has a listener, because a click before that would do nothing.
        View card = activity.findViewById(R.id.discount_card_layout);
        waitFor(card::hasOnClickListeners);
        card.performClick();
        // A one-element array lets the lambda keep the fragment it finds, since a lambda cannot
        // assign a local variable.
        DialogFragment[] sheet = new DialogFragment[1];
        // The wait requires the sheet to be resumed, not only added, so that getDialog and its
        // views are ready on the next line.
        waitFor(() -> (sheet[0] = (DialogFragment) activity.getSupportFragmentManager()
                .findFragmentByTag(AuthenticationFragment.class.getName())) != null && sheet[0].isResumed());
        Dialog dialog = sheet[0].getDialog();
        ((EditText) dialog.findViewById(R.id.phone_et)).setText("+7 (900) 555-00-11");
        dialog.findViewById(R.id.sendButton).performClick();
        // The code exists only once the send request has reached the backend, so the test waits
        // for it before building the push.
        waitFor(() -> backend.lastCode("79005550011") != null);

        // The code is never typed into the sheet. It arrives only as the body of a push titled
        // with the login-code subject, so the sign-in below must come from the service.
        receive(push("Код для входа", backend.lastCode("79005550011")));

        // Started intents are read in order, and the loop skips those without a component until
        // one names the activity that is started next.
        Intent next = nextStartedActivity(activity);
        while (next.getComponent() == null) next = nextStartedActivity(activity); // after the permission request
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // A sign-in shows as MainActivity restarted with isSignedIn set, and a user id saved in
        // LoginKV.
        assertTrue(next.getBooleanExtra("isSignedIn", false));
        assertFalse(LoginKV.getUserID(context()).isEmpty());
    }

    @Test
    public void chatPushRefreshesChatAndPostsNotification() {
        signIn(State.DEMO_PHONE);
        // POST_NOTIFICATIONS is granted before the app starts, so the service is allowed to post
        // the notification checked at the end.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        MainActivity activity = startApp();
        ((BottomNavigationView) activity.findViewById(R.id.bottom_navigation_view))
                .setSelectedItemId(R.id.bottom_menu_item_chat);
        RecyclerView[] list = new RecyclerView[1];
        // The demo chat holds two messages before anything is sent, so each later count is that
        // number plus the messages added.
        waitFor(() -> (list[0] = activity.findViewById(R.id.messages_history_view)) != null
                && list[0].getAdapter() != null && list[0].getAdapter().getItemCount() == 2);
        EditText field = activity.findViewById(R.id.new_message_field);
        field.requestFocus();
        shadowOf(activity).setCurrentFocus(field);
        field.setText("Где мой заказ?");
        activity.findViewById(R.id.send_message_button).performClick();
        // A count of three means the sent message has appeared in the list.
        waitFor(() -> list[0].getAdapter().getItemCount() == 3);

        // The manager answers on the server, which pushes the answer to the device.
        PushLogsResItem[] answer = new PushLogsResItem[1];
        // Each check reads the newest server push again and keeps it in answer, so later lines use
        // the exact subject and message the server sent.
        waitFor(() -> "Новое сообщение".equals((answer[0] = serverPushes().get(0)).getSubject()));
        // The server's push is replayed as the device would receive it.
        receive(push(answer[0].getSubject(), answer[0].getMessage()));

        waitFor(() -> list[0].getAdapter().getItemCount() == 4);
        // Adapter position 0 is taken as the newest message, which must be the manager's answer
        // just pushed.
        TextView newest = list[0].findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.message_manager);
        assertEquals(answer[0].getMessage(), newest.getText().toString());
        Notification notification = shadowOf(activity.getSystemService(NotificationManager.class))
                .getAllNotifications().get(0);
        // The notification must use the chat channel, and its content intent must open
        // MainActivity.
        assertEquals("chat", notification.getChannelId());
        assertEquals(answer[0].getMessage(), notification.extras.getString(Notification.EXTRA_TEXT));
        assertEquals(MainActivity.class.getName(),
                shadowOf(notification.contentIntent).getSavedIntent().getComponent().getClassName());
    }

    /** A notification message as Firebase hands it to the app: its notification fields under gcm.n. keys. */
    private static RemoteMessage push(String title, String body) {
        // Builds a data map of the gcm.n.e flag set to 1, plus the title and body keys, sent from
        // the given sender.
        return new RemoteMessage.Builder("medsp@fcm.googleapis.com")
                .addData("gcm.n.e", "1").addData("gcm.n.title", title).addData("gcm.n.body", body).build();
    }

    private static void receive(RemoteMessage message) {
        // Each call builds and creates a new service instance, so one push never shares a service
        // object with another.
        Robolectric.buildService(NotificationService.class).create().get().onMessageReceived(message);
    }
}
