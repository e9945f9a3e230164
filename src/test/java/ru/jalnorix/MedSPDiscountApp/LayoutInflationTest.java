package ru.jalnorix.MedSPDiscountApp;

import static org.junit.Assert.assertEquals;

import android.view.LayoutInflater;

import androidx.appcompat.view.ContextThemeWrapper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import ru.jalnorix.MedSPDiscountApp.databinding.OnlineShopProgressBarBinding;

@RunWith(RobolectricTestRunner.class)
// App does not compile yet: a plain Application stands in until it does.
@Config(application = android.app.Application.class)
public class LayoutInflationTest {

    @Test
    public void appLayoutInflatesThroughItsBindingWithTheAppTheme() {
        ContextThemeWrapper context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.Theme_App);
        OnlineShopProgressBarBinding binding = OnlineShopProgressBarBinding.inflate(LayoutInflater.from(context));
        assertEquals(android.widget.ProgressBar.class, binding.getRoot().getClass());
    }
}
