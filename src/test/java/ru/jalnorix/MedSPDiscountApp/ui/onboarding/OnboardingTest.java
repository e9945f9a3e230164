/*
 * Walks a first launch from SplashActivity through the six onboarding slides. The test then
 * returns to the splash, which starts MainActivity signed out. Each slide's title must be shown in
 * turn, and each tap on the view control advances one slide. After the sixth tap,
 * OnboardingActivity is finishing.
 */
package ru.jalnorix.MedSPDiscountApp.ui.onboarding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

import ru.jalnorix.MedSPDiscountApp.BackendTest;
import ru.jalnorix.MedSPDiscountApp.R;
import ru.jalnorix.MedSPDiscountApp.ui.main.MainActivity;
import ru.jalnorix.MedSPDiscountApp.ui.splash.SplashActivity;

public class OnboardingTest extends BackendTest {

    @Test
    public void firstLaunchTapsThroughOnboardingToMain() {
        // With no second-launch flag set, the splash starts OnboardingActivity.
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        Intent intent = nextStartedActivity(splash.get());
        assertEquals(OnboardingActivity.class.getName(), intent.getComponent().getClassName());
        // The splash is paused and stopped as if covered, so that restart later replays the return
        // to it.
        splash.pause().stop();
        ActivityController<OnboardingActivity> controller = Robolectric.buildActivity(OnboardingActivity.class, intent).setup();
        OnboardingActivity onboarding = controller.get();

        // One title ID per slide, in the order the taps must reveal them.
        int[] stageTitles = {R.id.stage_1_text_1, R.id.stage_2_text_1, R.id.stage_3_text_1, R.id.stage_4_text_1,
                R.id.stage_5_text_1, R.id.stage_6_text_1};
        List<String> titles = new ArrayList<>();
        for (int id : stageTitles) {
            TextView title = onboarding.findViewById(id);
            assertTrue(title.isShown());
            if (id == R.id.stage_3_text_1) {
                // Leaving the app and coming back keeps the slide that was showing.
                controller.pause().resume();
                assertTrue(title.isShown());
            }
            titles.add(title.getText().toString());
            // Each tap on the view control moves to the next slide; the tap after the last slide
            // finishes the activity.
            onboarding.findViewById(R.id.view).performClick();
        }
        assertEquals(List.of("Добро пожаловать!", "Скидка", "Каталог", "Корзина", "Чат", "Личный кабинет"), titles);
        assertTrue(onboarding.isFinishing());

        // Back on the splash, which goes on: no stored login, so MainActivity opens signed out.
        splash.restart().resume();
        Intent main = nextStartedActivity(splash.get());
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        // The default of true means the assertion fails unless the extra is present and false.
        assertFalse(main.getBooleanExtra("isSignedIn", true));
    }
}
