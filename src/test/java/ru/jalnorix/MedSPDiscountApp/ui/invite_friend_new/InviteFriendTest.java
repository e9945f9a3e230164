/*
 * Drives the bonus-points screen against the test backend. The first test signs in and reads the
 * current balance from the screen text. It then checks that the default period, the year tab and
 * the all-time tab each report that same total, opens and closes the payment history, and checks
 * that the share chooser carries a referral link built from the stored user ID. The second test
 * opens such a link as a different user through SplashActivity and expects the welcome sheet to
 * leave a balance of exactly 100.
 */
package ru.jalnorix.MedSPDiscountApp.ui.invite_friend_new;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static ru.jalnorix.MedSPDiscountApp.ComposeScreen.await;
import static ru.jalnorix.MedSPDiscountApp.ComposeScreen.click;
import static ru.jalnorix.MedSPDiscountApp.ComposeScreen.texts;
import static ru.jalnorix.MedSPDiscountApp.ComposeScreen.withText;

import android.content.Intent;
import android.net.Uri;

import java.time.LocalDate;

import org.junit.Test;
import org.robolectric.Robolectric;

import backend.State;
import ru.jalnorix.MedSPDiscountApp.BackendTest;
import ru.jalnorix.MedSPDiscountApp.R;
import ru.jalnorix.MedSPDiscountApp.repository.kv.LoginKV;
import ru.jalnorix.MedSPDiscountApp.repository.kv.SecondLaunchKV;
import ru.jalnorix.MedSPDiscountApp.ui.main.MainActivity;
import ru.jalnorix.MedSPDiscountApp.ui.splash.SplashActivity;

public class InviteFriendTest extends BackendTest {

    @Test
    public void bonusPointsByPeriodHistoryAndInvite() {
        signIn(State.DEMO_PHONE);
        MainActivity main = startApp();
        main.checkBottomMenuItem(R.id.bottom_menu_item_personal_account);
        tapRow(shown(main, R.id.recycler_view), "Пригласить друга");
        await(() -> withText("Сейчас у вас") != null);
        // The balance is the line that follows the label in the newline-joined screen text; for
        // example "…\nСейчас у вас\n250 ƀ\n…" yields "250 ƀ", which must be digits, a space and
        // the ƀ sign.
        String sum = texts().split("Сейчас у вас\n")[1].split("\n")[0];
        assertTrue(sum, sum.matches("\\d+ ƀ"));
        // The (?s) flag lets .* cross newlines; the pattern expects the period header with the
        // balance, then a dd.mm.yyyy line, then the same balance again.
        await(() -> texts().matches("(?s).*\nЗа \\S+ накоплено " + sum + "\n\\d\\d\\.\\d\\d\\.\\d{4}\n" + sum
                + "\n.*"));
        click(withText("Год"));
        await(() -> texts().contains("\nЗа " + LocalDate.now().getYear() + " год накоплено " + sum + "\n"));
        click(withText("Всё время"));
        await(() -> texts().contains("\nЗа всё время накоплено " + sum + "\n"));

        click(withText("Посмотреть историю\nначисление баллов"));
        await(() -> withText("История платежей") != null);
        assertNotNull(withText("Покупка друга"));
        click(withText("✕"));
        await(() -> withText("История платежей") == null);

        click(withText("Пригласи друга"));
        await(() -> withText("Как получить больше баллов") != null);
        // Earlier started activities are dropped first, so nextStartedActivity returns the chooser
        // from this click and nothing queued before it.
        shadowOf(main).clearNextStartedActivities();
        click(withText("Поделиться ссылкой"));
        Intent chooser = nextStartedActivity(main);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("medsp://referrer/assign?referer=" + LoginKV.getUserID(context()),
                share.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void referralLinkOpensJoinSheetOnFirstOpen() {
        signIn(State.DEMO_PHONE);
        // The first user's ID is kept before signing in with another phone, so the link refers the
        // new user to someone else.
        String friend = LoginKV.getUserID(context());
        signIn("79005550066");
        // Without the second-launch flag the splash goes to onboarding, as OnboardingTest shows,
        // instead of handing the link on.
        SecondLaunchKV.setSecondLaunch(context());
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("medsp://referrer/assign?referer=" + friend));
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, link).setup().get();
        // MainActivity is built from the intent the splash started, and that intent is what
        // carries the link.
        Robolectric.buildActivity(MainActivity.class, nextStartedActivity(splash)).setup();
        await(() -> withText("+100 ƀ") != null);
        click(withText("Ответить другу"));
        await(() -> withText("+100 ƀ") == null);
        // Answering the sheet closes it, and the balance then reads exactly 100.
        assertTrue(texts(), texts().contains("Сейчас у вас\n100 ƀ\n"));
    }
}
