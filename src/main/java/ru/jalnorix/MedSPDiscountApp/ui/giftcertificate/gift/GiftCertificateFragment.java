/*
 * Bottom sheet for gifting one certificate: it shows the certificate received as a Parcelable
 * argument, collects a phone and a message, and hands them to `GiftCertificatePresenter`. The
 * presenter answers through the `View` methods, which lock the two input fields while a request
 * runs and unlock them on success or error. A successful send shows a confirmation and closes the
 * sheet. Every dismissal asks the list screen to refresh. Pending requests are cancelled in
 * `onPause`.
 */
package ru.jalnorix.MedSPDiscountApp.ui.giftcertificate.gift;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import ru.jalnorix.MedSPDiscountApp.R;
import ru.jalnorix.MedSPDiscountApp.databinding.FragmentGiftCertificateBinding;
import ru.jalnorix.MedSPDiscountApp.dto.giftcertificate.GiftCertificate;
import ru.jalnorix.MedSPDiscountApp.ui.error.ErrorPresenter;
import ru.jalnorix.MedSPDiscountApp.ui.giftcertificate.list.GiftCertificateListFragment;

public class GiftCertificateFragment extends BottomSheetDialogFragment implements GiftCertificateContract.View {
    private static final String GIFT_CERT = "gift_cert";
    private FragmentGiftCertificateBinding binding;
    private GiftCertificateContract.Presenter presenter;
    private final ErrorPresenter errorPresenter = new ErrorPresenter();

    /**
     * Returns false so the touch is not consumed and still reaches the view's normal handling
     * after the keyboard is hidden.
     */
    private boolean hideKeyboard(View view) {
        InputMethodManager inputMethodManager =
                (InputMethodManager) getContext().getSystemService(Activity.INPUT_METHOD_SERVICE);
        inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        view.clearFocus();
        return false;
    }

    /**
     * Reuses the list item layout as a static preview, so its gift and copy controls are disabled
     * first.
     */
    private void bind(GiftCertificate certificate) {
        disableButtons();
        binding.itemGiftCertificate.nominalTextView.setText(getString(
                R.string.gift_certificate_item_nominal_mask,
                certificate.getNominal())
        );
        binding.itemGiftCertificate.numberTextView.setText(certificate.getNumber());
        setBackground(certificate.getNominal());
    }

    public static void commitTransaction(Fragment caller, GiftCertificate certificate) {
        Bundle args = new Bundle();
        args.putParcelable(GIFT_CERT, certificate);
        GiftCertificateFragment fragment = new GiftCertificateFragment();
        fragment.setArguments(args);
        fragment.show(caller.getParentFragmentManager(), GiftCertificateFragment.class.getName());
    }

    private void disableButtons() {
        binding.itemGiftCertificate.getRoot().setEnabled(false);
        binding.itemGiftCertificate.giftCardView.setEnabled(false);
        binding.itemGiftCertificate.copyCardView.setEnabled(false);
    }

    /**
     * Selects a matching pair of drawables by nominal tier, with upper bounds inclusive. For
     * example, 2500 fails the 1000 and 2000 tests and lands in the 2001–3000 tier, exactly 1000
     * takes the first tier, and anything above 5000 takes the last; zero or negative values also
     * fall into the first tier.
     */
    private void setBackground(int nominal) {
        int background;
        int button;
        if (nominal <= 1000) {
            background = R.drawable.bg_gift_cert_1000;
            button = R.drawable.bg_button_gift_certificate_1000;
        } else if (nominal <= 2000) {
            background = R.drawable.bg_gift_cert_1001_2000;
            button = R.drawable.bg_button_gift_certificate_1001_2000;
        } else if (nominal <= 3000) {
            background = R.drawable.bg_gift_cert_2001_3000;
            button = R.drawable.bg_button_gift_certificate_2001_3000;
        } else if (nominal <= 5000) {
            background = R.drawable.bg_gift_cert_3001_5000;
            button = R.drawable.bg_button_gift_certificate_3001_5000;
        } else {
            background = R.drawable.bg_gift_cert_5000;
            button = R.drawable.bg_button_gift_certificate_5000;
        }

        binding.itemGiftCertificate.constraintLayout.setBackgroundResource(background);
        binding.itemGiftCertificate.giftCardView.setBackgroundResource(button);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme);
        // The presenter keeps this context for reading credentials and string resources.
        presenter = new GiftCertificatePresenter(this, getContext());
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentGiftCertificateBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        // Runs on every dismissal, whether after a success, the close text or back, and always
        // targets the list screen whichever fragment opened the sheet.
        GiftCertificateListFragment.setUpdateListResult(this);
        super.onDismiss(dialog);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Cancels any request in flight so its callbacks cannot reach a paused view; the presenter
        // creates a fresh container for the next request.
        presenter.clearDisposable();
    }

    @Override
    public void onResume() {
        super.onResume();
        ViewGroup.LayoutParams layoutParams = getView().getLayoutParams();
        DisplayMetrics metrics = new DisplayMetrics();
        requireActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);
        layoutParams.height = metrics.heightPixels;
        getView().setLayoutParams(layoutParams);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        getDialog().getWindow()
                .getDecorView().findViewById(R.id.touch_outside)
                .setOnClickListener(null);

        CardView cardView = binding.getRoot();
        // Hides the keyboard on a touch on the card itself or on any of its direct children;
        // deeper descendants get no listener.
        cardView.setOnTouchListener((v, event) -> hideKeyboard(v));

        for (int i = 0; i < cardView.getChildCount(); i++) {
            View v = cardView.getChildAt(i);
            v.setOnTouchListener((view1, event) -> hideKeyboard(view1));
        }

        binding.closeTextView.setOnClickListener(v -> dismiss());

        GiftCertificate certificate = getArguments().getParcelable(GIFT_CERT);
        bind(certificate);

        binding.sendCertificateButton.setOnClickListener(v -> {
            // Dashes are stripped before sending, so "1234-5678" goes out as "12345678"; the
            // success message later uses the number with dashes from the arguments.
            String numberCertificate = certificate.getNumber().replace("-", "");
            String phone = binding.phoneEditText.getUnMasked();
            String message = binding.messageEditText.getText().toString();
            presenter.giftCertificateToPhone(numberCertificate, phone, message);
        });
    }

    @Override
    public void showError(String msg) {
        // Re-enables the fields that `showLoading` locked, so the user can correct the input and
        // retry.
        binding.phoneEditText.setEnabled(true);
        binding.messageEditText.setEnabled(true);
        errorPresenter.showError(getActivity(), msg);
    }

    @Override
    public void showLoading() {
        binding.phoneEditText.setEnabled(false);
        binding.messageEditText.setEnabled(false);
    }

    @Override
    public void showPhoneFormatError() {
        errorPresenter.showPhoneFormatError(getActivity());
    }

    @Override
    public void showSuccess() {
        binding.phoneEditText.setEnabled(true);
        binding.messageEditText.setEnabled(true);
        String numberCertificate = ((GiftCertificate) (getArguments().getParcelable(GIFT_CERT))).getNumber();
        String maskedPhone = binding.phoneEditText.getMasked();
        // The confirmation goes through the same presenter used for errors, showing the
        // certificate number and the masked phone; `dismiss` then triggers the list refresh in
        // `onDismiss`.
        errorPresenter.showError(getActivity(), getString(R.string.gift_cert_frag_success, numberCertificate, maskedPhone));
        dismiss();
    }
}
