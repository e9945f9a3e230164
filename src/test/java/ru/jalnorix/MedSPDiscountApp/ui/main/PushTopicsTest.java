package ru.jalnorix.MedSPDiscountApp.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Context;

import java.io.IOException;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

import backend.State;
import ru.jalnorix.MedSPDiscountApp.App;
import ru.jalnorix.MedSPDiscountApp.BackendTest;
import ru.jalnorix.MedSPDiscountApp.repository.kv.LoginKV;
import ru.jalnorix.MedSPDiscountApp.utils.device.DeviceUtil;

public class PushTopicsTest extends BackendTest {

    @Test
    public void topicsFollowSignInState() throws IOException {
        startApp();
        waitFor(() -> topicRequests().size() == 4);
        assertEquals(List.of("U!MedicalService", "U!MedicalServiceActions", "U!MedicalServiceTest",
                "U!MedicalServiceTech"), topicRequests());

        signIn(State.DEMO_PHONE);
        Context c = context();
        App.getApi().sendUserData(LoginKV.getKey(c), LoginKV.getUserHash(c), LoginKV.getPhone(c), LoginKV.getUserID(c),
                LoginKV.getHash(c), null, null, null, null, null, null, null, "0").execute();
        MainActivity activity = startApp();
        assertEquals("0", LoginKV.getNoSpam(c));
        waitFor(() -> topicRequests().size() == 7);
        assertEquals(List.of("S!MedicalServiceActions", "S!MedicalServiceTest", "S!MedicalServiceTech"),
                topicRequests().subList(4, 7));
        // Without Play services the app neither uploads the token nor asks for the rating prompt.
        assertFalse(DeviceUtil.isGooglePlayServicesAvailable(activity));
    }

    /**
     * The topic requests Firebase Messaging holds for the app ("S!" subscribe, "U!" unsubscribe): with no Play
     * services to carry them out, they stay queued in its store.
     */
    private static List<String> topicRequests() {
        String queue = context().getSharedPreferences("com.google.android.gms.appid", Context.MODE_PRIVATE)
                .getString("topic_operation_queue", "");
        return queue.isEmpty() ? List.of() : Arrays.asList(queue.split(","));
    }
}
