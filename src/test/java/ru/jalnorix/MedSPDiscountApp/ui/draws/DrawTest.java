/*
 * Checks the draws flow on the demo account after backend.state.drawIn(7). The draw list is opened
 * from the last quick action tile, the activity is rotated, and the shared draw view model must
 * still be the same instance. The list's first row must show a date, time and prizes, with a
 * countdown card. Tapping the card opens the active draw, where joining changes the title. The
 * result screen then shows a win with a 5000 certificate, and its button leads to the certificate
 * list. openDraws is public and static so other tests reach the draw list the same way.
 */
package ru.jalnorix.MedSPDiscountApp.ui.draws;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;

import backend.State;
import ru.jalnorix.MedSPDiscountApp.BackendTest;
import ru.jalnorix.MedSPDiscountApp.R;
import ru.jalnorix.MedSPDiscountApp.ui.draws.draw_list.ActiveDrawFragment;
import ru.jalnorix.MedSPDiscountApp.ui.draws.draw_list.DrawListFragment;
import ru.jalnorix.MedSPDiscountApp.ui.draws.draw_list.FragmentDrawResult;
import ru.jalnorix.MedSPDiscountApp.ui.main.MainActivity;

public class DrawTest extends BackendTest {

    /** Scrolls the home screen's quick menu to its last tile, the draw banner, and taps it. */
    public static View openDraws(MainActivity main) {
        // Right after start the adapter may be missing or empty, so the wait covers the view, the
        // adapter and at least one item before the last index is taken.
        waitFor(() -> main.findViewById(R.id.quickActionRecyclerView) != null
                && ((RecyclerView) main.findViewById(R.id.quickActionRecyclerView)).getAdapter() != null
                && ((RecyclerView) main.findViewById(R.id.quickActionRecyclerView)).getAdapter().getItemCount() > 0);
        RecyclerView quick = main.findViewById(R.id.quickActionRecyclerView);
        // The banner is taken to be the last tile: with N items its index is N - 1.
        int last = quick.getAdapter().getItemCount() - 1;
        quick.scrollToPosition(last);
        // scrollToPosition only asks for a layout, so the holder for the last position is waited
        // for before the click.
        waitFor(() -> quick.findViewHolderForAdapterPosition(last) != null);
        quick.findViewHolderForAdapterPosition(last).itemView.findViewById(R.id.backgroundQuick).performClick();
        return shown(main, DrawListFragment.class).requireView();
    }

    @Test
    public void joiningDrawShowsWinAndLeadsToCertificates() {
        signIn(State.DEMO_PHONE);
        MainActivity started = startApp();
        backend.state.drawIn(7);
        openDraws(started);
        // A configuration change keeps the activity's view models, the draw state among them.
        SharedDrawViewModel state = new ViewModelProvider(started).get(SharedDrawViewModel.class);
        MainActivity main = rotate();
        assertSame(state, new ViewModelProvider(main).get(SharedDrawViewModel.class));
        // The list is opened again in the new activity, because the first activity's views are
        // gone.
        View list = openDraws(main);
        RecyclerView draws = list.findViewById(R.id.recyclerView);
        waitFor(() -> draws.findViewHolderForAdapterPosition(1) != null);
        String upcoming = textOf(draws.findViewHolderForAdapterPosition(0).itemView, R.id.title);
        // Date and time vary, so only their digit pattern is matched; the second line must be the
        // exact prize text.
        assertTrue(upcoming, upcoming.matches("\\d\\d\\.\\d\\d\\.\\d{4} \\d\\d:\\d\\d\n"
                + "Сертификаты на 5000, 3000 и 1000 ₽"));
        assertEquals(View.VISIBLE, list.findViewById(R.id.cardDraw).getVisibility());
        String countdown = textOf(list, R.id.tvBeforeDrawTime);
        // Three number-word pairs, where the first two numbers must be 0 and the third may be any
        // count.
        assertTrue(countdown, countdown.matches("0 \\S+ 0 \\S+ \\d+ \\S+"));

        list.findViewById(R.id.cardDraw).performClick();
        View active = shown(main, ActiveDrawFragment.class).requireView();
        assertEquals("Участвуйте в розыгрыше", textOf(active, R.id.tvTitle));
        // The join tap goes to the image view inside btnMain, not to btnMain itself.
        active.findViewById(R.id.btnMain).findViewById(R.id.image_view).performClick();
        waitFor(() -> textOf(active, R.id.tvTitle).equals("Вы участвуете в розыгрыше"));
        View button = active.findViewById(R.id.btnMain);
        assertEquals(View.VISIBLE, button.findViewById(R.id.tv_before_draw_time).getVisibility());

        // No further tap leads here: the result screen appears after joining and shown waits for
        // it.
        View result = shown(main, FragmentDrawResult.class).requireView();
        assertEquals(View.VISIBLE, result.findViewById(R.id.winner).getVisibility());
        assertEquals("5000 ₽", textOf(result.findViewById(R.id.layout_cert), R.id.tv_count));
        // Tapping the winner block's button must lead to the certificates, checked by the group
        // list becoming visible.
        result.findViewById(R.id.winner).findViewById(R.id.button).performClick();
        waitFor(() -> main.findViewById(R.id.certificateGroupRecyclerView) != null
                && main.findViewById(R.id.certificateGroupRecyclerView).getVisibility() == View.VISIBLE);
    }
}
