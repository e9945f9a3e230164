/*
 * A bottom sheet that lists an item's unavailable sizes and lets the user subscribe to be notified
 * when one arrives. onCreate builds the presenter. onCreateView finds the views and starts the
 * presenter's load, which calls back into initView with either a size list or an empty list for
 * the whole-item case. Picking a size stores it in the presenter. The subscribe button then calls
 * presenter.subscribe, whose outcome comes back through subscriptionDone or showError. The
 * presenter must exist before onCreateView, and the views must be found before any presenter
 * callback arrives.
 */
package ru.jalnorix.MedSPDiscountApp.ui.arrival_notification;

import android.app.Dialog;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Toast;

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
import ru.jalnorix.MedSPDiscountApp.dto.Size;
import ru.jalnorix.MedSPDiscountApp.dto.SubscribedSize;
import ru.jalnorix.MedSPDiscountApp.dto.item.Item;

public class ArrivalNotificationFragment extends BottomSheetDialogFragment implements ArrivalNotificationView {


    private UnavailableSizesAdapter adapter;

    private RecyclerView sizesRecycler;
    private Button subscribeButton;
    private LinearLayout layout;

    private ArrivalNotificationPresenter presenter;

    private Item item;
    private List<Size> sizes;

    /**
     * Sizes is the item's full size list; the presenter keeps only the unavailable ones.
     */
    public ArrivalNotificationFragment(Item item, List<Size> sizes) {
        this.item = item;
        this.sizes = sizes;
    }

    private void setSubscribeButtonEnable(){
        subscribeButton.setText(R.string.subscribe);
        subscribeButton.setEnabled(true);
    }

    @Override
    public void initView(List<SubscribedSize> sizes, boolean hasSubscribed) {
        // An empty list means the item has no unavailable sizes, so the subscription covers the
        // whole item. The button then shows whether this item already has any subscription.
        if (sizes.isEmpty()) {
            if (hasSubscribed) {
                subscribeButton.setText(R.string.subscribed);
                subscribeButton.setEnabled(false);
            } else {
                subscribeButton.setText(R.string.subscribe);
                subscribeButton.setEnabled(true);
            }
            sizesRecycler.setVisibility(View.GONE);
        } else {

            // Picking a size stores it in the presenter and resets the button to an enabled
            // subscribe, even after an earlier subscription in this sheet.
            adapter = new UnavailableSizesAdapter(sizes, subscribedSize -> {
                presenter.setSelectedSize(subscribedSize);
                setSubscribeButtonEnable();
            });
            sizesRecycler.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
            sizesRecycler.setAdapter(adapter);
        }

        // The button is locked while the request runs. subscriptionDone changes only the text, so
        // it stays disabled afterwards; showError unlocks it.
        subscribeButton.setOnClickListener(view -> {
            subscribeButton.setText(R.string.subscription_in_progress);
            subscribeButton.setEnabled(false);
            subscribeButton.setSelected(true);
            presenter.subscribe();
        });
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme);
        // The presenter is built here because onCreateView calls into it right away; the activity
        // is passed for its LoginKV reads.
        presenter = new ArrivalNotificationPresenter(this, getActivity(), item);

    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        Dialog bottomSheetDialog = super.onCreateDialog(savedInstanceState);
        // The sheet is forced to expanded on show, so the whole card appears instead of its
        // collapsed height.
        bottomSheetDialog.setOnShowListener(dialogInterface -> {
            BottomSheetDialog dialog = (BottomSheetDialog) dialogInterface;
            CardView frameLayout = dialog.findViewById(R.id.arrival_notification_view);
            BottomSheetBehavior<CardView> bottomSheetBehavior = BottomSheetBehavior.from(frameLayout);
            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);

        });

        return bottomSheetDialog;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_arrival_notification, container, false);

        layout = view.findViewById(R.id.rv_lin);

        sizesRecycler = view.findViewById(R.id.sizesRecycler);
        subscribeButton = view.findViewById(R.id.button_subscribe);

        // The result arrives asynchronously through initView or showError, both of which use the
        // views found above.
        presenter.loadSubscribedSizes(sizes);

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing pending requests keeps their callbacks from touching a destroyed view.
        presenter.clearDisposable();
    }

    @Override
    public void onResume() {
        super.onResume();

        ViewGroup.LayoutParams params = layout.getLayoutParams();

        DisplayMetrics displayMetrics = new DisplayMetrics();
        requireActivity().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);

        int height = displayMetrics.heightPixels;
        // The list area gets a fixed share of screen height; for example, a 1920 px tall display
        // gives 1920 / 1.75 = 1097.14, truncated to 1097 px.
        int maxHeight = (int) (height / 1.75);

        params.height = maxHeight;
        layout.setLayoutParams(params);
    }

    @Override
    public void onStart() {
        super.onStart();

        // With nested scrolling off, the horizontal list sends no nested scroll events to the
        // bottom sheet behaviour.
        sizesRecycler.setNestedScrollingEnabled(false);
    }

    @Override
    public void subscriptionDone(List<SubscribedSize> sizes) {
        // The button keeps the disabled state set by the click handler; only its text and selected
        // state change here.
        subscribeButton.setText(R.string.subscribed);
        subscribeButton.setSelected(false);
        // An empty list means initView created no adapter. Otherwise the list is the presenter's
        // own list with updated flags, and setSizes also clears the highlighted pick.
        if (!sizes.isEmpty()) {
            adapter.setSizes(sizes);
        }
    }

    /**
     * A request failed: the user is told, and the button is unlocked to try again.
     */
    @Override
    public void showError() {
        Toast.makeText(getContext(), R.string.error, Toast.LENGTH_SHORT).show();
        setSubscribeButtonEnable();
        subscribeButton.setSelected(false);
    }
}
