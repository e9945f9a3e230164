/*
 * Inflates one app layout through its generated view binding with the app theme under Robolectric,
 * then checks the exact class of the root view. No backend starts, since the class is not a
 * BackendTest.
 */
package ru.jalnorix.MedSPDiscountApp;

import static org.junit.Assert.assertEquals;

import android.view.LayoutInflater;

import androidx.appcompat.view.ContextThemeWrapper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import ru.jalnorix.MedSPDiscountApp.databinding.OnlineShopProgressBarBinding;

@RunWith(RobolectricTestRunner.class)
public class LayoutInflationTest {

    @Test
    public void appLayoutInflatesThroughItsBindingWithTheAppTheme() {
        // The wrapper gives the inflater the theme attributes that the layout's styles resolve.
        ContextThemeWrapper context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.Theme_App);
        OnlineShopProgressBarBinding binding = OnlineShopProgressBarBinding.inflate(LayoutInflater.from(context));
        // Comparing classes, not instanceof, fails if a subclass root is inflated.
        assertEquals(android.widget.ProgressBar.class, binding.getRoot().getClass());
    }
}
