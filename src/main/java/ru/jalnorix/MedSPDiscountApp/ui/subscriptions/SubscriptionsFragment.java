/*
 * Screen that lists the user's subscriptions. onCreate builds the adapter and presenter, which
 * outlive the view. onCreateView wires up the list, label and progress bar, onViewCreated starts
 * loading, and onDestroyView drops pending requests. The presenter answers through
 * loadShopInformList or showError, and both hide the progress bar. A tap on a row is matched by id
 * against the presenter's loaded items to open that item's page.
 */
package ru.jalnorix.MedSPDiscountApp.ui.subscriptions;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import ru.jalnorix.MedSPDiscountApp.R;
import ru.jalnorix.MedSPDiscountApp.dto.Inform;
import ru.jalnorix.MedSPDiscountApp.dto.item.Item;
import ru.jalnorix.MedSPDiscountApp.ui.main.MainActivity;

public class SubscriptionsFragment extends Fragment implements SubscriptionsView {
    private SubscriptionsPresenter presenter;
    private RecyclerView subsRecyclerView;
    private TextView noSubscriptions;
    private SubscriptionAdapter adapter;
    private ProgressBar progressBar;

    @Override
    public void loadShopInformList(List<Inform> informs) {
        // A non-empty list fills the rows. A null or empty one shows the no-subscriptions label
        // instead, so the spinner is not left as the only thing on screen.
        if (informs != null && !informs.isEmpty()) {
            adapter.setInforms(informs);
            progressBar.setVisibility(View.GONE);
        } else {
            progressBar.setVisibility(View.GONE);
            noSubscriptions.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Called by the presenter when a request fails: the error text takes the place of the rows.
     */
    @Override
    public void showError() {
        progressBar.setVisibility(View.GONE);
        // The empty-state label also serves as the error display, so its text is replaced before
        // it is made visible.
        noSubscriptions.setText(R.string.error);
        noSubscriptions.setVisibility(View.VISIBLE);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        adapter = new SubscriptionAdapter(new SubscriptionAdapter.Listener() {
            @Override
            public void onItemClick(Inform inform) {
                String uniqId = inform.getUniqId();
                // Opens every loaded item whose id equals the tapped entry's id, using the item's
                // name as the previous-screen label. A tap on an entry with no matching item does
                // nothing.
                for (Item item : presenter.getItems()) {
                    if (item.getUniqId().equals(uniqId)) {
                        presenter.openShowcaseItem(item, item.getName());
                    }
                }
            }
        });
        // The presenter lives across view recreation and keeps its cached entries, so a rebuilt
        // view is refilled after only the item request.
        presenter = new SubscriptionsPresenter(this, getActivity());
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        ((MainActivity) requireActivity()).enableBackButton();
        View view = inflater.inflate(R.layout.fragment_subscriptions, container, false);

        if (getActivity() != null) {
            String back = getString(R.string.back);
            ((MainActivity) getActivity()).setLabelOnlineShop(back.toLowerCase(), getString(R.string.my_subscriptions));
        }
        subsRecyclerView = view.findViewById(R.id.subsRecyclerView);
        subsRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        subsRecyclerView.setAdapter(adapter);
        noSubscriptions = view.findViewById(R.id.no_subscriptions);
        progressBar = view.findViewById(R.id.progressBar);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears in-flight requests so their callbacks cannot touch views that no longer exist.
        presenter.clearDisposable();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Loading starts only after the views have been looked up, because the callbacks write to
        // them.
        presenter.loadShopItems();
    }
}
