/*
 * Bottom sheet that lists the stores holding an item, driven by ProductAvailabilityPresenter
 * through the ProductAvailabilityView callbacks. Its getActivity comes from Fragment. onCreateView
 * binds the views and onStart attaches an empty adapter. onResume then fixes the list height and
 * starts a load. The adapter must exist before the presenter answers, and the lifecycle order
 * onStart then onResume provides this. The presenter answers with onDataLoaded, which fills the
 * list and hides the spinner, or with onError, which swaps the list for a not-available message.
 */
package ru.jalnorix.MedSPDiscountApp.ui.product_availability;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.util.List;

import ru.jalnorix.MedSPDiscountApp.R;
import ru.jalnorix.MedSPDiscountApp.dto.AvailabilityListItem;
import ru.jalnorix.MedSPDiscountApp.dto.Size;
import ru.jalnorix.MedSPDiscountApp.dto.item.Item;
import ru.jalnorix.MedSPDiscountApp.ui.product_availability.adapter.ProductAvailabilityAdapter;

public class ProductAvailabilityFragment extends BottomSheetDialogFragment implements ProductAvailabilityView {


    private RecyclerView recyclerView;
    private ProductAvailabilityAdapter adapter;
    private ProductAvailabilityPresenter presenter;

    /**
     * Must not be null, because onResume calls isEmpty on it.
     */
    private List<Size> sizes;
    private final Item item;
    TextView infoNotAvailableText;
    ProgressBar itemProgressBar;
    LinearLayout listContainer;

    /**
     * Hides both the list and the spinner so that only the not-available text is visible.
     */
    private void showError() {
        recyclerView.setVisibility(View.GONE);
        itemProgressBar.setVisibility(View.GONE);
        infoNotAvailableText.setVisibility(View.VISIBLE);
    }

    public ProductAvailabilityFragment(Item item, List<Size> sizes) {
        this.item = item;
        this.sizes = sizes;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style must be set here, before onCreateDialog builds the dialog that uses it.
        setStyle(BottomSheetDialogFragment.STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // Once the sheet is shown, it is switched to fully expanded instead of the default
        // collapsed height. It is found by the product_availability_view CardView id.
        dialog.setOnShowListener(dialogInterface -> {
            CardView sheet = ((BottomSheetDialog)dialogInterface).findViewById(R.id.product_availability_view);
            BottomSheetBehavior.from(sheet).setState(BottomSheetBehavior.STATE_EXPANDED);
        });
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_product_availability, container, false);
        recyclerView = view.findViewById(R.id.rv_product_availability);
        infoNotAvailableText = view.findViewById(R.id.info_not_available);
        itemProgressBar = view.findViewById(R.id.itemProgressBar);
        listContainer = view.findViewById(R.id.rv_lin);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();

        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // A new empty adapter is created on each start, and rows arrive later through
        // onDataLoaded.
        adapter = new ProductAvailabilityAdapter(getContext());
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onResume() {
        super.onResume();

        ViewGroup.LayoutParams layoutParams = listContainer.getLayoutParams();
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        int height = displayMetrics.heightPixels;
        double divider = 1.75;
        // The list height is a fixed share of the screen: a 1920 px tall display gives 1920 / 1.75
        // = 1097.14, cast down to 1097 px.
        layoutParams.height = (int) (height / divider);
        listContainer.setLayoutParams(layoutParams);

        // The presenter is recreated on every resume, so each return to this sheet starts a fresh
        // load.
        presenter = new ProductAvailabilityPresenter(this);
        // An empty sizes list is passed as null. The presenter treats null like having no
        // available sizes and makes one request without a size.
        if (!sizes.isEmpty()) presenter.loadData(item, sizes);
        else presenter.loadData(item, null);
    }

    @Override
    public void onDataLoaded(List<AvailabilityListItem> data) {
        // A null list is ignored. The presenter returns null only after it has already called
        // onError.
        if (data != null) {
            adapter.setData(data);
            itemProgressBar.setVisibility(View.GONE);
        }
    }

    @Override
    public void onError() {
        showError();
    }
}
