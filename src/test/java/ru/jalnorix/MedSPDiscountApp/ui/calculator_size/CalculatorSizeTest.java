/*
 * Checks the size calculator opened from a trousers item page. After the sex is chosen and both
 * girths are typed, it shows jacket, trousers and robe sizes, and it recalculates when the sex
 * changes. sizes joins the three result rows into one string to compare.
 */
package ru.jalnorix.MedSPDiscountApp.ui.calculator_size;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;

import backend.State;
import ru.jalnorix.MedSPDiscountApp.BackendTest;
import ru.jalnorix.MedSPDiscountApp.R;
import ru.jalnorix.MedSPDiscountApp.ui.main.MainActivity;

public class CalculatorSizeTest extends BackendTest {

    /** The sheet's jacket, trousers and robe rows as "title size". */
    private static String sizes(View sheet) {
        StringBuilder out = new StringBuilder();
        for (int id : new int[]{R.id.jacketLayout, R.id.pantsLayout, R.id.robeLayout}) {
            View row = sheet.findViewById(id);
            // The separator goes before every row but the first, giving "title size, title size,
            // title size".
            out.append(out.length() == 0 ? "" : ", ").append(((TextView) row.findViewById(R.id.titleTV)).getText())
                    .append(' ').append(((TextView) row.findViewById(R.id.sizeTV)).getText());
        }
        return out.toString();
    }

    @Test
    public void calculatorGivesSizesForSexAndGirths() {
        signIn(State.DEMO_PHONE);
        MainActivity main = startApp();
        openItem(main, "Женщинам", "Брюки", "Брюки «Классик»", "Чёрный");
        main.findViewById(R.id.itemSizeCalculator).performClick();
        String tag = CalculatorSizeFragment.class.getName();
        waitFor(() -> main.getSupportFragmentManager().findFragmentByTag(tag) != null);
        View sheet = main.getSupportFragmentManager().findFragmentByTag(tag).requireView();

        sheet.findViewById(R.id.maleImg).performClick();
        ((EditText) sheet.findViewById(R.id.chestET)).setText("92");
        // With only the chest typed, the result card stays hidden, so both girths are needed.
        assertEquals(View.GONE, sheet.findViewById(R.id.calcResultCard).getVisibility());
        ((EditText) sheet.findViewById(R.id.hipET)).setText("104");
        // Male with chest 92 and hip 104 gives jacket 46, trousers 50 and robe 50.
        assertEquals("Куртка 46, Брюки 50, Халат 50", sizes(sheet));
        sheet.findViewById(R.id.sexFemaleRB).performClick();
        // Switching to female changes only the trousers and robe, to 48.
        assertEquals("Куртка 46, Брюки 48, Халат 48", sizes(sheet));
    }
}
