/*
 * Screen listing the user's gift certificates grouped by state. The presenter and group adapter
 * are made in onCreate, and the RecyclerView is wired to the adapter in onViewCreated. Data is
 * requested on each resume and the request is dropped on pause. The presenter switches between the
 * loading, error, empty and list states. Row taps open the pay web view or the gift screen, or
 * copy the number and open the payment screen. Other fragments under the same parent manager can
 * force a reload through setUpdateListResult.
 */
package ru.jalnorix.MedSPDiscountApp.ui.giftcertificate.list;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import java.util.List;

import ru.jalnorix.MedSPDiscountApp.R;
import ru.jalnorix.MedSPDiscountApp.databinding.FragmentGiftCertificateListBinding;
import ru.jalnorix.MedSPDiscountApp.dto.giftcertificate.GiftCertificate;
import ru.jalnorix.MedSPDiscountApp.dto.giftcertificate.GiftCertificateGroup;
import ru.jalnorix.MedSPDiscountApp.ui.giftcertificate.buy.BuyCertificateFragment;
import ru.jalnorix.MedSPDiscountApp.ui.giftcertificate.buy.BuyGiftCertificateWebViewFragment;
import ru.jalnorix.MedSPDiscountApp.ui.giftcertificate.gift.GiftCertificateFragment;
import ru.jalnorix.MedSPDiscountApp.ui.main.MainActivity;
import ru.jalnorix.MedSPDiscountApp.ui.payment.PaymentFragment;

public class GiftCertificateListFragment extends Fragment implements GiftCertificateListContract.View {

    /**
     * Key shared by setUpdateListResult and the listener set in onCreate; both go through the
     * parent fragment manager, so a result posted by a sibling reaches this fragment.
     */
    private static final String UPDATE_LIST_REQUEST = "update_list_request";

    private FragmentGiftCertificateListBinding binding;
    private GiftCertificateListContract.Presenter presenter;
    private GiftCertificateGroupAdapter groupAdapter;

    /**
     * Needs the fragment to be attached, since the clipboard service is reached through
     * getContext(); the clip label is empty.
     */
    private void copyNumberToClipBoard(String number) {
        ClipboardManager clipboardManager =
                (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText("", number);
        clipboardManager.setPrimaryClip(clip);
    }

    /**
     * Posts an empty result under UPDATE_LIST_REQUEST; the listener registered in onCreate then
     * calls getGiftCertificates once this fragment is at least started.
     */
    public static void setUpdateListResult(Fragment fragment) {
        fragment.getParentFragmentManager().setFragmentResult(UPDATE_LIST_REQUEST, new Bundle());
    }

    @Override
    public void loadGiftCertificates() {
        // Loading state: every content view is hidden and only the progress bar shows. Because of
        // this, showError only has to hide the bar and reveal the error text.
        binding.certificateGroupRecyclerView.setVisibility(View.GONE);
        binding.noCertificateTextView.setVisibility(View.GONE);
        binding.buyCertificateButton.setVisibility(View.GONE);
        binding.errorTextView.setVisibility(View.GONE);
        binding.loadingProgressBar.getRoot().setVisibility(View.VISIBLE);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Presenter and adapter are made here rather than in onCreateView, so they outlive view
        // destruction. The adapter keeps its last list and is attached again to the new
        // RecyclerView in onViewCreated.
        presenter = new GiftCertificateListPresenter(this, getContext());
        groupAdapter = new GiftCertificateGroupAdapter(new GiftCertificateListener() {
            @Override
            public void onCertificateClicked(String payLink) {
                BuyGiftCertificateWebViewFragment.commitTransaction(
                        GiftCertificateListFragment.this,
                        payLink
                );
            }

            @Override
            public void onCopyClicked(String number) {
                copyNumberToClipBoard(number);
                // The number is copied first, so it is already on the clipboard when the payment
                // screen opens.
                PaymentFragment.commitCertCodeTransaction(
                        GiftCertificateListFragment.this,
                        number,
                        getString(R.string.gift_certificate_list_title)
                );
            }

            @Override
            public void onGiftClicked(GiftCertificate certificate) {
                GiftCertificateFragment.commitTransaction(
                        GiftCertificateListFragment.this,
                        certificate
                );
            }
        });
        // Registered with this fragment as lifecycle owner, so results arrive only while it is
        // started and the listener goes away when it is destroyed.
        getParentFragmentManager().setFragmentResultListener(
                UPDATE_LIST_REQUEST,
                this,
                (requestKey, result) -> presenter.getGiftCertificates()
        );
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentGiftCertificateListBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Released so the destroyed view hierarchy is not held. The presenter reports through this
        // binding, and onPause clears its subscriptions before this point, so no reply arrives
        // after it is null.
        binding = null;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Paired with onResume: a reply arriving after pause is dropped instead of reaching the
        // view.
        presenter.clearDisposable();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume, so returning from the buy, gift or payment screens shows fresh
        // data.
        presenter.getGiftCertificates();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Casts on the assumption that the host activity is MainActivity.
        if (getActivity() != null) {
            MainActivity activity = ((MainActivity) getActivity());
            activity.setLabelOnlineShop(getString(R.string.cabinet), "");
            activity.enableBackButton();
        }
        binding.buyCertificateButton.setOnClickListener(v -> {
            BuyCertificateFragment.commitTransaction(this);
        });
        binding.certificateGroupRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.certificateGroupRecyclerView.setAdapter(groupAdapter);
    }

    @Override
    public void showError() {
        binding.loadingProgressBar.getRoot().setVisibility(View.GONE);
        binding.errorTextView.setVisibility(View.VISIBLE);
    }

    @Override
    public void showNoGiftCertificates() {
        binding.loadingProgressBar.getRoot().setVisibility(View.GONE);
        binding.certificateGroupRecyclerView.setVisibility(View.GONE);
        binding.errorTextView.setVisibility(View.GONE);
        // The buy button is shown in the empty and list states but stays hidden while loading or
        // after an error.
        binding.buyCertificateButton.setVisibility(View.VISIBLE);
        binding.noCertificateTextView.setVisibility(View.VISIBLE);
    }

    @Override
    public void showGiftCertificates(List<GiftCertificateGroup> groups) {
        binding.loadingProgressBar.getRoot().setVisibility(View.GONE);
        binding.noCertificateTextView.setVisibility(View.GONE);
        binding.errorTextView.setVisibility(View.GONE);
        binding.buyCertificateButton.setVisibility(View.VISIBLE);
        binding.certificateGroupRecyclerView.setVisibility(View.VISIBLE);
        // The views are made visible before the new groups are handed to the adapter, which then
        // redraws all rows.
        groupAdapter.setList(groups);
    }

}
