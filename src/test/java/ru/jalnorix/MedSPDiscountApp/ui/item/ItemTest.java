/*
 * Exercises the product card reached through the catalog. With the demo user it checks the card's
 * fields, its size list, the article and stock per size, adding to the cart with the badge update,
 * and switching to another colour. Signed out, it checks an out-of-stock card and the sign-in
 * button on an in-stock one. A third test covers a search with no hits, a failed add and the size
 * calculator's answer. Cards are opened with openItem, and the text helper at the bottom reads
 * views by ID from MainActivity.
 */
package ru.jalnorix.MedSPDiscountApp.ui.item;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import backend.State;
import ru.jalnorix.MedSPDiscountApp.BackendTest;
import ru.jalnorix.MedSPDiscountApp.R;
import ru.jalnorix.MedSPDiscountApp.ui.authentication.AuthenticationFragment;
import ru.jalnorix.MedSPDiscountApp.ui.calculator_size.CalculatorSizeFragment;
import ru.jalnorix.MedSPDiscountApp.ui.main.MainActivity;

public class ItemTest extends BackendTest {

    /** The text of the cart toast the card showed last. */
    private static String cartToast() {
        // Reads the description view inside the latest toast's own view; a toast must already have
        // been shown, since getLatestToast gives null otherwise.
        return textOf(ShadowToast.getLatestToast().getView(), R.id.description);
    }

    @Test
    public void itemCardAddsTheChosenSizeToCart() {
        signIn(State.DEMO_PHONE);
        MainActivity main = startApp();
        openItem(main, "Женщинам", "Халаты", "Халат «Классик»", "Чёрный");
        // Before a size is chosen, the size slot of the article reads "__"; picking 44 below fills
        // it in as A101.44.7.1.
        assertEquals("Артикул A101.__.7.1", text(main, R.id.current_label));
        assertEquals(3, ((ViewPager2) main.findViewById(R.id.viewPager2)).getAdapter().getItemCount());
        // All eight fields are joined with spaces so one assertion pins them. The old price
        // 6,490.00 less the 5 % discount is 6,165.5, shown as 6,166.00.
        assertEquals("Aurum Халат «Классик» 6,166.00 ₽ 6,490.00 ₽ 5 % В наличии: 70 шт. 7, Хлопок Чёрный",
                String.join(" ", text(main, R.id.itemBrand), text(main, R.id.itemName), text(main, R.id.itemNewPrice),
                        text(main, R.id.itemOldPrice), text(main, R.id.itemDiscount), text(main, R.id.itemAvailabilityState),
                        text(main, R.id.itemClothState), text(main, R.id.itemColorState)));
        RecyclerView sizes = main.findViewById(R.id.sizesRecycler);
        // The sizes are read from the btn_size view of each row, in adapter order.
        assertEquals(List.of("42", "44", "46", "48", "50", "52", "54", "56"), rowTexts(sizes, R.id.btn_size));

        // Choosing a size narrows the stock line from the card's 70 pieces to that size's 10.
        tapRow(sizes, "44");
        assertEquals("Артикул A101.44.7.1 В наличии: 10 шт.",
                text(main, R.id.current_label) + " " + text(main, R.id.itemAvailabilityState));
        main.findViewById(R.id.itemButton).performClick();
        assertEquals("Товар добавлен в корзину", cartToast());
        TextView badge = main.findViewById(R.id.bucketCounter);
        // The badge updates later, so the test polls until it is both shown and reads 1.
        waitFor(() -> badge.isShown() && badge.getText().toString().equals("1"));

        tapRow(main.findViewById(R.id.otherColorsRecycler), "Белый");
        // The colour switch reloads the card, so the predicate first checks that the view is in
        // the layout before reading it.
        waitFor(() -> main.findViewById(R.id.itemColorState) != null && text(main, R.id.itemColorState).equals("Белый"));
        // The white variant carries its own article and cloth line, 12 and Стрейч.
        assertEquals("Артикул A101.__.12.2 12, Стрейч",
                text(main, R.id.current_label) + " " + text(main, R.id.itemClothState));
    }

    @Test
    public void signedOutCardAsksToSignInAndOutOfStockCannotBeAdded() {
        MainActivity main = startApp();
        openItem(main, "Обувь и аксессуары", "Маски", "Маска «Комфорт»", "Синий");
        Button add = main.findViewById(R.id.itemButton);
        // Out of stock, the add button and the discount slot show the same text, and the button is
        // disabled.
        assertEquals("Нет в наличии Нет в наличии", add.getText() + " " + text(main, R.id.itemDiscount));
        assertFalse(add.isEnabled());

        main.findViewById(R.id.back_layout).performClick();
        // Back on the showcase, the row is picked by both the item name and its colour.
        tapRow(shown(main, R.id.showcaseRecycler), "Маска «Комфорт»", "Белый");
        waitFor(() -> main.findViewById(R.id.itemColorState) != null && text(main, R.id.itemColorState).equals("Белый"));
        // Signed out, an in-stock card turns the add button into a sign-in prompt and hides the
        // arrival-notice control.
        Button signIn = shown(main, R.id.itemButton);
        assertEquals("Войдите, чтобы добавить в корзину", signIn.getText().toString());
        assertFalse(main.findViewById(R.id.notifyArrival).isShown());
        signIn.performClick();
        // Tapping the prompt adds the authentication sheet, found by its class-name tag.
        waitFor(() -> main.getSupportFragmentManager().findFragmentByTag(AuthenticationFragment.class.getName()) != null);
    }

    @Test
    public void checkedMistakesGetTheCodesAnswers() {
        signIn(State.DEMO_PHONE);
        MainActivity main = startApp();
        main.checkBottomMenuItem(R.id.bottom_menu_item_catalog);
        EditText search = shown(main, R.id.searchView);
        search.setText("смокинг");
        // The search runs from the keyboard's search action; a query with no match shows the
        // foundNothing label.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals("Ничего не найдено", ((TextView) shown(main, R.id.foundNothing)).getText().toString());

        openItem(main, "Женщинам", "Халаты", "Халат «Классик»", "Чёрный");
        // No size is chosen on this card before tapping add, and the answer is the failure toast.
        main.findViewById(R.id.itemButton).performClick();
        assertEquals("Не удалось добавить товар в корзину", cartToast());

        main.findViewById(R.id.itemSizeCalculator).performClick();
        waitFor(() -> main.getSupportFragmentManager().findFragmentByTag(CalculatorSizeFragment.class.getName()) != null);
        // The calculator is a fragment found by its class-name tag, and its own view is searched
        // for the fields.
        View sheet = main.getSupportFragmentManager().findFragmentByTag(CalculatorSizeFragment.class.getName()).requireView();
        ((EditText) sheet.findViewById(R.id.chestET)).setText("200");
        ((EditText) sheet.findViewById(R.id.hipET)).setText("40");
        // A chest of 200 and a hip of 40 give 84 for the jacket and the robe and 42 for the pants,
        // each read from the sizeTV inside its layout.
        assertEquals("84 42 84", textOf(sheet.findViewById(R.id.jacketLayout), R.id.sizeTV) + " "
                + textOf(sheet.findViewById(R.id.pantsLayout), R.id.sizeTV) + " " + textOf(sheet.findViewById(R.id.robeLayout), R.id.sizeTV));
    }

    /**
     * The ID must name a TextView in the current layout; otherwise the cast or the null view
     * throws.
     */
    private static String text(MainActivity main, int id) {
        return ((TextView) main.findViewById(id)).getText().toString();
    }
}
