package ru.jalnorix.MedSPDiscountApp.ui.main;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static ru.jalnorix.MedSPDiscountApp.ComposeScreen.await;
import static ru.jalnorix.MedSPDiscountApp.ComposeScreen.withText;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import backend.State;
import ru.jalnorix.MedSPDiscountApp.BackendTest;
import ru.jalnorix.MedSPDiscountApp.R;
import ru.jalnorix.MedSPDiscountApp.repository.kv.LoginKV;
import ru.jalnorix.MedSPDiscountApp.repository.kv.SecondLaunchKV;
import ru.jalnorix.MedSPDiscountApp.ui.authentication.AuthenticationFragment;
import ru.jalnorix.MedSPDiscountApp.ui.cabinet.CabinetItem;
import ru.jalnorix.MedSPDiscountApp.ui.install_app.InstallAppFragment;
import ru.jalnorix.MedSPDiscountApp.ui.invite_friend_new.InviteFriendNewFragment;
import ru.jalnorix.MedSPDiscountApp.ui.splash.SplashActivity;

public class DeepLinkTest extends BackendTest {

    @Test
    public void corporateCardLinkAddsCard() {
        signIn("79005550301");
        MainActivity main = openLink("medsp://referer/assign?referer=CLINIC1");
        // The toast arrives only after the card request is answered, so the check polls; toast
        // gives null until any toast exists.
        waitFor(() -> "Корпоративная карта добавлена".equals(toast(R.id.description)));
        main.checkBottomMenuItem(R.id.bottom_menu_item_personal_account);
        // The predicate checks that the list is in the layout before counting rows; the added card
        // is the second row, at index 1.
        waitFor(() -> main.findViewById(R.id.cardsRecyclerView) != null
                && ((RecyclerView) main.findViewById(R.id.cardsRecyclerView)).getChildCount() == 2);
        assertEquals("Клиника «Здоровье»", ((TextView) ((RecyclerView) main.findViewById(R.id.cardsRecyclerView))
                .getChildAt(1).findViewById(R.id.cardName)).getText().toString());
    }

    @Test
    public void bonusLinkJoinsProgrammeOnceAndShowsServerRefusal() {
        // The app's answer DTO holds a java.lang.Error, which Gson fills by reflection as ART allows.
        signIn("79005550302");
        MainActivity main = openLink("medsp://referrer/assign?referer=1001");
        // The bonus link replaces the main fragment with InviteFriendNewFragment, passing
        // BONUS_POINTS as its FIRST_OPEN argument, and selects the personal-account tab.
        waitFor(() -> main.getSupportFragmentManager().findFragmentById(R.id.main_fragment) instanceof InviteFriendNewFragment);
        Fragment bonus = main.getSupportFragmentManager().findFragmentById(R.id.main_fragment);
        assertEquals(CabinetItem.BONUS_POINTS, bonus.requireArguments().getSerializable(InviteFriendNewFragment.FIRST_OPEN));
        BottomNavigationView menu = main.findViewById(R.id.bottom_navigation_view);
        assertEquals(R.id.bottom_menu_item_personal_account, menu.getSelectedItemId());
        await(() -> withText("Вы успешно подключились к бонусной системе и получили приветственные 100 баллов.") != null);

        // The same referer a second time is refused: the server's message fills descriptionError,
        // and description carries the generic not-connected line.
        openLink("medsp://referrer/assign?referer=1001");
        waitFor(() -> "Вы уже участвуете в бонусной программе".equals(toast(R.id.descriptionError)));
        assertEquals("Бонусная программа не подключена", toast(R.id.description));
    }

    @Test
    public void failedHomeLoadRetriesAndBadLinksOrSignedOutTapsFail() {
        // Offline, the home's cached-only calls find nothing: the error dialog's OK retries once online.
        signIn(State.DEMO_PHONE);
        // With the network off before the first start, the home screen's load fails and raises the
        // error dialog.
        setOnline(false);
        MainActivity main = startApp();
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog error = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Ошибка, Обновите страницу", ((TextView) error.findViewById(R.id.text)).getText().toString());
        setOnline(true);
        error.findViewById(R.id.ok_button).performClick();
        // Once back online, OK reloads the home, and the discount block becomes visible.
        waitFor(() -> main.findViewById(R.id.discountMainView).getVisibility() == View.VISIBLE);

        // A corporate-card link with an empty referer fails at once, asking the server nothing.
        int toasts = ShadowToast.shownToastCount();
        openLink("medsp://referer/assign?referer=");
        // The count is checked right after openLink with no polling, and it has grown by exactly
        // one.
        assertEquals(toasts + 1, ShadowToast.shownToastCount());
        assertEquals("Не удалось добавить корпоративную карту", toast(R.id.description));

        // Signed out, a good link fails the same way; the home's action tile opens the login sheet and the
        // install sheet offers no referral link.
        LoginKV.clearLoginInfo(context());
        MainActivity out = openLink("medsp://referer/assign?referer=CLINIC1");
        // Signed out, the corporate-card link adds one more failure toast, again with no waiting.
        assertEquals(toasts + 2, ShadowToast.shownToastCount());
        assertEquals("Не удалось добавить корпоративную карту", toast(R.id.description));
        RecyclerView actions = out.findViewById(R.id.actionsRecyclerView);
        waitFor(() -> actions.getChildCount() > 0);
        // The first tile's actionFrame opens the authentication sheet, found by its class-name
        // tag.
        actions.getChildAt(0).findViewById(R.id.actionFrame).performClick();
        waitFor(() -> out.getSupportFragmentManager().findFragmentByTag(AuthenticationFragment.class.getName()) != null);
        out.findViewById(R.id.installApp).performClick();
        waitFor(() -> out.getSupportFragmentManager().findFragmentByTag(InstallAppFragment.class.getName()) != null);
        // The install sheet's refRB view is GONE for a signed-out user.
        assertEquals(View.GONE, out.getSupportFragmentManager().findFragmentByTag(InstallAppFragment.class.getName())
                .requireView().findViewById(R.id.refRB).getVisibility());
    }

    /** The link opens the app at its launcher, which hands it on to the main screen (other starts pass by). */
    private static MainActivity openLink(String link) {
        // Without this flag the splash would start onboarding instead of passing the link on.
        SecondLaunchKV.setSecondLaunch(context());
        Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, view).setup().get();
        // A one-element array lets the lambda store the intent it found, because a lambda may only
        // capture effectively final locals.
        Intent[] next = new Intent[1];
        // Each poll takes the next started intent. Intents without a component, or naming another
        // class, are dropped, and the loop stops at the first intent for MainActivity.
        waitFor(() -> (next[0] = shadowOf(splash).getNextStartedActivity()) != null && next[0].getComponent() != null
                && next[0].getComponent().getClassName().equals(MainActivity.class.getName()));
        return Robolectric.buildActivity(MainActivity.class, next[0]).setup().get();
    }

    private static String toast(int id) {
        // Returns null when no toast exists yet, so waitFor predicates can call it before the
        // first toast.
        if (ShadowToast.getLatestToast() == null) return null;
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(id)).getText().toString();
    }
}
