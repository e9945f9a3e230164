/*
 * Shows the actions feed already loaded into MainActivity's all4App as a one-column RecyclerView,
 * and puts BottomShopFragment into the bottom container. Nothing is fetched here: the list is read
 * once in onCreateView, so if the data is not yet loaded the list stays blank.
 */
package ru.jalnorix.MedSPDiscountApp.ui.actions;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import ru.jalnorix.MedSPDiscountApp.R;
import ru.jalnorix.MedSPDiscountApp.dto.Action;
import ru.jalnorix.MedSPDiscountApp.ui.base.BaseFragment;
import ru.jalnorix.MedSPDiscountApp.ui.base.BottomShopFragment;
import ru.jalnorix.MedSPDiscountApp.ui.main.MainActivity;

public class ActionsFragment extends BaseFragment {
    /**
     * Set in onCreate, which runs before onCreateView, so the view code can rely on it having been
     * assigned.
     */
    private MainActivity mainActivity;

    private RecyclerView discountsList;

    private void displayDiscounts(ArrayList<Action> actions) {
        // Отображение загруженой ленты
        ActionsAdapter adapter = new ActionsAdapter(mainActivity, actions); // Создаем адаптер

        // A span count of 1 gives a single-column list.
        discountsList.setLayoutManager(new GridLayoutManager(mainActivity, 1));
        // Turning nested scrolling off lets an enclosing scroll container handle scrolling instead
        // of the list.
        discountsList.setNestedScrollingEnabled(false);
        discountsList.setAdapter(adapter);

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The cast throws if the host is another activity, and it gives null when the fragment is
        // not attached.
        mainActivity = (MainActivity) getActivity();

        replaceFragment(R.id.bottom_fragment, new BottomShopFragment());
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_discounts, container, false);
        discountsList = view.findViewById(R.id.discounts_list);

        if(mainActivity != null) {
            if ( mainActivity.all4App != null && mainActivity.all4App.getRes() != null) { // Если общая база загружена
                ArrayList<Action> actions = mainActivity.all4App.getRes().getActions();// Берем ленту акций

                // getActions() must return a non-null list; when it is empty, one placeholder
                // Action is added so that the feed shows a single row.
                if(actions.isEmpty()) { // Если лента пуста, сделаем заполнитель
                    actions.add(new Action("Акций нет", "", "0", 0L, 0L));
                }

                displayDiscounts(actions);
            }
        }


        return view;

    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
