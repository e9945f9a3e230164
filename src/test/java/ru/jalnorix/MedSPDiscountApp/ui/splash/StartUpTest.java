package ru.jalnorix.MedSPDiscountApp.ui.splash;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;
import org.robolectric.Robolectric;

import ru.jalnorix.MedSPDiscountApp.BackendTest;
import ru.jalnorix.MedSPDiscountApp.ui.onboarding.OnboardingActivity;

public class StartUpTest extends BackendTest {

    @Test
    public void firstLaunchOpensOnboarding() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(OnboardingActivity.class.getName(), next.getComponent().getClassName());
    }
}
