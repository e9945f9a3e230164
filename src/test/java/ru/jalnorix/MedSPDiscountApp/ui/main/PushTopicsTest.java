/*
 * Records every Firebase Messaging topic call through a Robolectric shadow while the real method
 * still runs. The signed-out first start unsubscribes from four topics. After signing in and
 * sending user data with "0" as the last argument, the second start subscribes to three topics.
 * TopicRequests logs each call in static lists and forwards it, through the Library reflector
 * interface, to the library's own method. It keeps each returned Task so the test can see that
 * none completes.
 */
package ru.jalnorix.MedSPDiscountApp.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.util.reflector.Reflector.reflector;

import android.content.Context;

import com.google.android.gms.tasks.Task;
import com.google.firebase.messaging.FirebaseMessaging;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;

import backend.State;
import ru.jalnorix.MedSPDiscountApp.App;
import ru.jalnorix.MedSPDiscountApp.BackendTest;
import ru.jalnorix.MedSPDiscountApp.repository.kv.LoginKV;
import ru.jalnorix.MedSPDiscountApp.utils.device.DeviceUtil;

/**
 * Registers the shadow for this test class only, so every FirebaseMessaging call in these tests
 * passes through it.
 */
@Config(shadows = PushTopicsTest.TopicRequests.class)
public class PushTopicsTest extends BackendTest {

    @Test
    public void topicsFollowSignInState() throws IOException {
        startApp();
        // The static lists keep growing across both startApp calls, so the sizes are totals: 4
        // after the first start, 7 after the second.
        waitFor(() -> TopicRequests.asked.size() == 4);
        assertEquals(List.of("U!MedicalService", "U!MedicalServiceActions", "U!MedicalServiceTest",
                "U!MedicalServiceTech"), TopicRequests.asked);

        signIn(State.DEMO_PHONE);
        Context c = context();
        // The last argument "0" is what LoginKV.getNoSpam reads back after the next start.
        App.getApi().sendUserData(LoginKV.getKey(c), LoginKV.getUserHash(c), LoginKV.getPhone(c), LoginKV.getUserID(c),
                LoginKV.getHash(c), null, null, null, null, null, null, null, "0").execute();
        MainActivity activity = startApp();
        assertEquals("0", LoginKV.getNoSpam(c));
        waitFor(() -> TopicRequests.asked.size() == 7);
        // subList(4, 7) keeps only the second start's requests: three subscriptions, without the
        // plain MedicalService topic.
        assertEquals(List.of("S!MedicalServiceActions", "S!MedicalServiceTest", "S!MedicalServiceTech"),
                TopicRequests.asked.subList(4, 7));
        // Without Play services the library leaves every request pending, and the app uploads no token.
        assertFalse(TopicRequests.answers.stream().anyMatch(Task::isComplete));
        assertFalse(DeviceUtil.isGooglePlayServicesAvailable(activity));
    }

    /** Notes each topic request the app makes of Firebase Messaging ("S!" subscribe, "U!" unsubscribe); the library still answers it. */
    @Implements(FirebaseMessaging.class)
    public static class TopicRequests {
        /**
         * Static so the test can read entries added by whichever shadow instance Robolectric
         * created for the app's FirebaseMessaging.
         */
        static final List<String> asked = new ArrayList<>();
        static final List<Task<Void>> answers = new ArrayList<>();

        /**
         * Robolectric injects the FirebaseMessaging instance that this shadow stands behind.
         */
        @RealObject
        private FirebaseMessaging messaging;

        @Implementation
        protected Task<Void> subscribeToTopic(String topic) {
            asked.add("S!" + topic);
            // The @Direct call runs the library's real method rather than this shadow, which would
            // otherwise call itself forever.
            return answer(reflector(Library.class, messaging).subscribeToTopic(topic));
        }

        @Implementation
        protected Task<Void> unsubscribeFromTopic(String topic) {
            asked.add("U!" + topic);
            return answer(reflector(Library.class, messaging).unsubscribeFromTopic(topic));
        }

        /**
         * Keeps the task the library returned and hands the same task back to the app.
         */
        private static Task<Void> answer(Task<Void> task) {
            answers.add(task);
            return task;
        }
    }

    @ForType(FirebaseMessaging.class)
    interface Library {
        @Direct
        Task<Void> subscribeToTopic(String topic);

        @Direct
        Task<Void> unsubscribeFromTopic(String topic);
    }
}
