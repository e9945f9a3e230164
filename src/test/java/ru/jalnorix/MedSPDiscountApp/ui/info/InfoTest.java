/*
 * Opens the cabinet's info row on the demo account and checks the info list's label and its four
 * page titles in order. It then opens the first page and checks its label and full content text.
 * Each screen is waited for as the fragment in the main container with its view created, so the
 * requireView calls below do not fail.
 */
package ru.jalnorix.MedSPDiscountApp.ui.info;

import static org.junit.Assert.assertEquals;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import org.junit.Test;

import backend.State;
import ru.jalnorix.MedSPDiscountApp.BackendTest;
import ru.jalnorix.MedSPDiscountApp.R;
import ru.jalnorix.MedSPDiscountApp.ui.info_page.InfoPageFragment;
import ru.jalnorix.MedSPDiscountApp.ui.main.MainActivity;

public class InfoTest extends BackendTest {

    @Test
    public void infoListOpensPage() {
        signIn(State.DEMO_PHONE);
        MainActivity main = startApp();
        main.checkBottomMenuItem(R.id.bottom_menu_item_personal_account);
        tapRow(shown(main, R.id.recycler_view), "Информация");
        // The container can still hold the previous fragment, so both the type and a created view
        // are waited for.
        waitFor(() -> main.getSupportFragmentManager().findFragmentById(R.id.main_fragment) instanceof InfoFragment
                && main.getSupportFragmentManager().findFragmentById(R.id.main_fragment).getView() != null);
        View info = main.getSupportFragmentManager().findFragmentById(R.id.main_fragment).requireView();
        assertEquals("Информация", textOf(info, R.id.currentLabel));
        RecyclerView pages = info.findViewById(R.id.recycler_view);
        // Order is compared, not only the set of titles.
        assertEquals(List.of("Доставка", "Оплата", "Возврат", "Скидки"), rowTexts(pages, R.id.title));

        tapRow(pages, "Доставка");
        waitFor(() -> main.getSupportFragmentManager().findFragmentById(R.id.main_fragment) instanceof InfoPageFragment
                && main.getSupportFragmentManager().findFragmentById(R.id.main_fragment).getView() != null);
        View page = main.getSupportFragmentManager().findFragmentById(R.id.main_fragment).requireView();
        assertEquals("Доставка", textOf(page, R.id.currentLabel));
        // The content is compared whole, including the heading and the trailing blank lines.
        assertEquals("Доставка\n\nСамовывоз бесплатно, курьер 350 ₽.\n\n", textOf(page, R.id.tvContent));
    }
}
