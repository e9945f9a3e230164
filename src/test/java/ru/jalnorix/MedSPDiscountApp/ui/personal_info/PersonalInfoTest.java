/*
 * Tests the personal data screen, which is built with Compose and read through the ComposeScreen
 * helpers. Each edit is checked twice. It is first checked against the server, through a direct
 * getUserData request built from the stored key, user id and hash. It is then checked against the
 * screen after leaving and reopening it. The second test deletes the account, then checks that the
 * app restarts signed out and that signing in again with the same phone gives a new user id.
 */
package ru.jalnorix.MedSPDiscountApp.ui.personal_info;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static ru.jalnorix.MedSPDiscountApp.ComposeScreen.await;
import static ru.jalnorix.MedSPDiscountApp.ComposeScreen.click;
import static ru.jalnorix.MedSPDiscountApp.ComposeScreen.field;
import static ru.jalnorix.MedSPDiscountApp.ComposeScreen.nodes;
import static ru.jalnorix.MedSPDiscountApp.ComposeScreen.text;
import static ru.jalnorix.MedSPDiscountApp.ComposeScreen.texts;
import static ru.jalnorix.MedSPDiscountApp.ComposeScreen.type;
import static ru.jalnorix.MedSPDiscountApp.ComposeScreen.withText;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsProperties;
import androidx.compose.ui.state.ToggleableState;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStreamReader;
import java.net.URL;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.TimeZone;

import org.junit.After;
import org.junit.Test;

import backend.State;
import ru.jalnorix.MedSPDiscountApp.BackendTest;
import ru.jalnorix.MedSPDiscountApp.ComposeScreen;
import ru.jalnorix.MedSPDiscountApp.R;
import ru.jalnorix.MedSPDiscountApp.repository.kv.LoginKV;
import ru.jalnorix.MedSPDiscountApp.ui.main.MainActivity;

public class PersonalInfoTest extends BackendTest {

    /**
     * Captured when the test instance is built, before any test changes the default; restoreZone
     * puts it back so later tests in the same JVM don't run in the zone set below.
     */
    private final TimeZone zone = TimeZone.getDefault();

    @After
    public void restoreZone() {
        TimeZone.setDefault(zone);
    }

    /** Opens the personal data screen from the cabinet's header and waits for the user's data. */
    private static void openPersonalInfo(MainActivity main) {
        main.checkBottomMenuItem(R.id.bottom_menu_item_personal_account);
        // The header only reacts to a click once its listener is attached.
        waitFor(() -> main.findViewById(R.id.cabinetLayout).hasOnClickListeners());
        main.findViewById(R.id.cabinetLayout).performClick();
        // The Email field appearing marks the screen as loaded with the user's data.
        await(() -> field("Email") != null);
    }

    /** One field of the user's data as the server now holds it. */
    private static String onServer(String name) {
        Context c = context();
        // The query reuses the login data stored on the device, so it reads the same account the
        // app is signed into.
        String url = backend.url() + "/getUserData?key=" + LoginKV.getKey(c) + "&userId=" + LoginKV.getUserID(c)
                + "&hash=" + LoginKV.getUserHash(c);
        try (InputStreamReader in = new InputStreamReader(new URL(url).openStream(), "UTF-8")) {
            // The fields sit under the reply's "res" object; a field absent there makes get return
            // null and the next call throw.
            JsonObject res = new JsonParser().parse(in).getAsJsonObject().getAsJsonObject("res");
            return res.get(name).getAsString();
        } catch (IOException e) {
            // Turns the checked IOException into an unchecked error so callers need not declare
            // it.
            throw new AssertionError(e);
        }
    }

    /** The switch shown in the given state. */
    private static SemanticsNode toggle(ToggleableState state) {
        // Returns the first node whose toggleable state equals the one asked for, or null if none
        // does.
        for (SemanticsNode node : nodes()) {
            if (node.getConfig().contains(SemanticsProperties.INSTANCE.getToggleableState())
                    && node.getConfig().get(SemanticsProperties.INSTANCE.getToggleableState()) == state) return node;
        }
        return null;
    }

    @Test
    public void editsAreSavedAndReadBack() {
        signIn(State.DEMO_PHONE);
        MainActivity main = startApp();
        openPersonalInfo(main);
        String[][] edits = {{"Email", "email", "anna.new@example.com"}, {"Фамилия", "lastname", "Петрова"},
                {"Имя", "firstname", "Мария"}, {"Отчество", "patronim", "Ивановна"}, {"Город", "city", "Казань"}};
        for (String[] edit : edits) {
            type(field(edit[0]), edit[2]);
            // No save step is taken, so each value is awaited on the server before the next field
            // is typed.
            await(() -> edit[2].equals(onServer(edit[1])));
        }
        click(withText("Пол"));
        await(() -> withText("Женский") != null);
        click(withText("Женский"));
        await(() -> "Женский".equals(onServer("sex")));

        // On a device west of Greenwich the picked day is still the day saved.
        TimeZone.setDefault(TimeZone.getTimeZone("America/New_York"));
        click(ComposeScreen.next(withText("Дата рождения").getParent()));
        await(() -> withText("OK") != null);
        // Day cells are matched by text ending in ", 15, <year>"; if no cell matches, ifPresent
        // clicks nothing and the date checks below fail.
        LocalDate day = LocalDate.now().withDayOfMonth(15);
        nodes().stream().filter(n -> text(n).matches(".* 15, " + day.getYear())).findFirst()
                .ifPresent(ComposeScreen::click);
        click(withText("OK"));
        // Both the screen and the server show the date as dd.MM.yyyy, so one string serves both
        // checks.
        String birth = day.format(DateTimeFormatter.ofPattern("dd.MM.yyyy"));
        await(() -> withText(birth) != null);
        await(() -> birth.equals(onServer("dateOfBirth")));

        // The switch that starts on is turned off, which must store nospam as "0".
        click(toggle(ToggleableState.On));
        await(() -> "0".equals(onServer("nospam")));

        main.getOnBackPressedDispatcher().onBackPressed();
        await(() -> field("Email") == null);
        openPersonalInfo(main);
        String shown = texts();
        String[] values = {"anna.new@example.com", "Петрова", "Мария", "Ивановна", "Казань", "Женский", birth};
        for (String value : values) {
            // Each value must be followed by a newline in the joined text, so a value found only
            // inside a longer text does not count.
            assertTrue(value + " in\n" + shown, shown.contains(value + "\n"));
        }
        assertTrue(toggle(ToggleableState.Off) != null);
        // The cabinet header shows first name then last name, so the edits reach outside this
        // screen too.
        assertEquals("Мария Петрова", ((TextView) main.findViewById(R.id.userNameText)).getText().toString());
    }

    @Test
    public void deletingAccountSignsOut() {
        signIn("79005550011");
        String userId = LoginKV.getUserID(context());
        MainActivity main = startApp();
        openPersonalInfo(main);
        click(withText("Удалить аккаунт"));
        await(() -> withText("Удаление аккаунта") != null);
        // The dialog's switch starts off; the wait ends once no switch reads off.
        click(toggle(ToggleableState.Off));
        await(() -> toggle(ToggleableState.Off) == null);
        // The label appears on the screen and in the dialog; reduce keeps the last node found,
        // taken here as the dialog's button.
        SemanticsNode delete = nodes().stream().filter(n -> text(n).equals("Удалить аккаунт"))
                .reduce((a, b) -> b).get();
        shadowOf(main).clearNextStartedActivities(); // the notification permission request of the start
        click(delete);
        Intent next = nextStartedActivity(main);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // The default of true makes a missing extra fail the check.
        assertFalse(next.getBooleanExtra("isSignedIn", true));
        assertEquals("", LoginKV.getUserID(context()));
        signIn("79005550011");
        // The same phone gets a fresh id, so the deleted account is not reused.
        assertNotEquals(userId, LoginKV.getUserID(context()));
    }
}
