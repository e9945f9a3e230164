/*
 * Shows the current user's orders as a list and opens an order on top when its row is tapped.
 * onViewCreated sets up the list before asking the presenter to load, so the adapter exists when
 * setData arrives. setData is the presenter's callback and chooses between the list, a no-orders
 * message and an error message. The host must be MainActivity, since the fragment casts to it.
 */
package ru.jalnorix.MedSPDiscountApp.ui.order_list;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import org.jetbrains.annotations.NotNull;

import ru.jalnorix.MedSPDiscountApp.R;
import ru.jalnorix.MedSPDiscountApp.databinding.FragmentOrderListBinding;
import ru.jalnorix.MedSPDiscountApp.dto.orders.NewOrdersRes;
import ru.jalnorix.MedSPDiscountApp.ui.main.MainActivity;
import ru.jalnorix.MedSPDiscountApp.ui.order.OrderFragment;
import ru.jalnorix.MedSPDiscountApp.ui.order_list.adapter.OrderListAdapter;

public class OrderListFragment extends Fragment implements OrderListView {
    FragmentOrderListBinding binding;
    OrderListPresenter presenter;
    OrderListAdapter adapter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created once per fragment instance, before any view exists; it reports back through the
        // OrderListView interface.
        presenter = new OrderListPresenter(this);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        ((MainActivity) requireActivity()).enableBackButton();
        binding = FragmentOrderListBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }


    @Override
    public void onViewCreated(@NonNull @NotNull View view, @Nullable @org.jetbrains.annotations.Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initUi();
        // Must follow initUi, since setData writes into the adapter and binding set up there.
        presenter.loadOrders();
    }


    @SuppressLint("CheckResult")
    private void initUi() {
        if (getActivity() != null)
            ((MainActivity) getActivity()).setLabelOnlineShop(getString(R.string.back_lowercase), getString(R.string.orders));

        adapter = new OrderListAdapter();
        // Each order id emitted by the adapter's click stream opens that order's fragment; the
        // returned subscription is not stored, hence the suppressed lint warning.
        adapter.onClick.subscribe(this::openOrderFragment);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        binding.recyclerView.setAdapter(adapter);
    }

    public void openOrderFragment(String orderId) {
        OrderFragment newFragment = OrderFragment.newInstance(orderId);
        ((MainActivity) requireActivity()).addFragmentOnTop(newFragment);
    }

    @Override
    public void setData(NewOrdersRes res) {
        // Hidden in every case: data, an empty list or an error.
        binding.progressBar.getRoot().setVisibility(View.GONE);
        // A null response is how the presenter reports a failed request; a non-null response with
        // a null or empty order list shows the no-orders text instead.
        if (res != null) {
            if (res.getOrders() != null && res.getOrders().size() > 0)
                adapter.setData(res.getOrders());
            else
                binding.tvNoOrders.setVisibility(View.VISIBLE);
        } else
            binding.tvError.setVisibility(View.VISIBLE);
    }
}
