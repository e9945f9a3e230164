/*
 * A bottom-sheet dialog lets the user pick a certificate amount and recipient, shows a live
 * preview card, and passes the purchase to the presenter. The amount field and the preset-amount
 * radio group mirror each other. Two flags, kept across recreation, stop the change each listener
 * makes in the other from being echoed back. On success a web-view fragment is opened. A result
 * posted under the shared request key dismisses this sheet, and every dismissal posts an update
 * result for the certificate list.
 */
package ru.jalnorix.MedSPDiscountApp.ui.giftcertificate.buy;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import ru.jalnorix.MedSPDiscountApp.R;
import ru.jalnorix.MedSPDiscountApp.databinding.FragmentBuyCertificateBinding;
import ru.jalnorix.MedSPDiscountApp.ui.error.ErrorPresenter;
import ru.jalnorix.MedSPDiscountApp.ui.giftcertificate.list.GiftCertificateListFragment;

public class BuyCertificateFragment
        extends BottomSheetDialogFragment
        implements BuyCertificateContract.View {

    /**
     * Request key shared by setResult and the listener registered in onCreate; a result posted
     * under it dismisses this sheet.
     */
    private static final String BUY_WEB_REQUEST = "buy_web_request";
    private final ErrorPresenter errorPresenter = new ErrorPresenter();
    private BuyCertificateContract.Presenter presenter;
    private FragmentBuyCertificateBinding binding;
    private static final String AFTER_TEXT_WATCHER_KEY = "after_text_watcher_key";
    private static final String AFTER_RADIO_GROUP_KEY = "afater_radio_group_key";
    /**
     * Set by the amount watcher just before it checks or clears a preset button, so the radio
     * group listener skips the change this causes instead of writing the amount back into the
     * field.
     */
    private boolean afterNominalTextWatcher = false;
    /**
     * Set by the radio group listener just before it writes a preset amount into the field, so the
     * watcher ignores that single text change.
     */
    private boolean afterNominalRadioGroup = false;

    public BuyCertificateFragment() {

    }

    /**
     * Shows a new sheet on the given fragment's parent fragment manager, tagged with this class's
     * name.
     */
    public static void commitTransaction(Fragment fragment) {
        new BuyCertificateFragment()
                .show(
                        fragment.getParentFragmentManager(),
                        BuyCertificateFragment.class.getName()
                );
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restores the two echo-suppression flags written in onSaveInstanceState.
        if (savedInstanceState != null) {
            afterNominalTextWatcher = savedInstanceState.getBoolean(AFTER_TEXT_WATCHER_KEY);
            afterNominalRadioGroup = savedInstanceState.getBoolean(AFTER_RADIO_GROUP_KEY);
        }
        setStyle(STYLE_NORMAL,
                R.style.CustomBottomSheetDialogTheme);
        presenter = new BuyCertificatePresenter(this, getContext());
        // Lifecycle-aware listener on the parent fragment manager: once setResult posts under
        // BUY_WEB_REQUEST, the sheet dismisses itself.
        getParentFragmentManager().setFragmentResultListener(BUY_WEB_REQUEST, this,
                (requestKey, result) -> dismiss());
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentBuyCertificateBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The binding is only valid between onCreateView and onDestroyView, so it is dropped here.
        binding = null;
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean(AFTER_TEXT_WATCHER_KEY, afterNominalTextWatcher);
        outState.putBoolean(AFTER_RADIO_GROUP_KEY, afterNominalRadioGroup);
    }

    @SuppressLint({"NonConstantResourceId", "ClickableViewAccessibility"})
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Removes the click listener from the dialog's outside area, so a tap outside the sheet no
        // longer closes it.
        getDialog().getWindow().getDecorView().findViewById(R.id.touch_outside)
                .setOnClickListener(null);

        hideKeyboardOnTouch(binding.getRoot());

        binding.closeTextView.setOnClickListener(view1 -> this.dismiss());

        // Choosing "self" hides the phone and message inputs and "gift" shows them; the buy button
        // reads them only for gifts.
        binding.receiverRadioGroup.setOnCheckedChangeListener((group, checkedId) -> {
            switch (checkedId) {
                case R.id.selfRadioButton:
                    hideGiftFields();
                    break;
                case R.id.giftRadioButton:
                    showGiftFields();
                    break;
                default:
                    // ignore
            }
        });

        binding.nominalEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // This text came from the radio group listener, which already updated the preview,
                // so the flag is consumed and the change is skipped.
                if (afterNominalRadioGroup) {
                    afterNominalRadioGroup = false;
                    return;
                }
                if (s != null && !s.toString().isEmpty()) {
                    String nominalStringFromEditText = s.toString();

                    // Leading zeros are dropped, e.g. "0750" becomes "750" and "00" becomes "0".
                    // The setText call runs this watcher again with the new text.
                    if (nominalStringFromEditText.matches("^0+[0-9]*[0-9]")) {
                        String silentNominal = nominalStringFromEditText.replaceFirst("^0+(?=[0-9])", "");
                        binding.nominalEditText.setText(silentNominal);
                        binding.nominalEditText.setSelection(silentNominal.length());

                    } else {

                        // From here the text has no leading zero; it is parsed and the preview's
                        // amount and colour tier follow it.
                        int nominal = Integer.parseInt(s.toString());

                        setGiftCertNominal(nominal);
                        setGiftCertBackground(nominal);

                        // Must be set before the check calls below, since checking a button calls
                        // the radio group listener right away.
                        afterNominalTextWatcher = true;

                        // The typed text is compared with each preset button's label. For example,
                        // "2000" checks the second button if its label reads "2000", while "2500"
                        // matches none and clears the selection.
                        if (nominalStringFromEditText.contentEquals(binding.nominalRadioButton1.getText())) {
                            binding.nominalRadioGroup.check(R.id.nominalRadioButton1);
                        } else if (nominalStringFromEditText.contentEquals(binding.nominalRadioButton2.getText())) {
                            binding.nominalRadioGroup.check(R.id.nominalRadioButton2);
                        } else if (nominalStringFromEditText.contentEquals(binding.nominalRadioButton3.getText())) {
                            binding.nominalRadioGroup.check(R.id.nominalRadioButton3);
                        } else if (nominalStringFromEditText.contentEquals(binding.nominalRadioButton4.getText())) {
                            binding.nominalRadioGroup.check(R.id.nominalRadioButton4);
                        } else if (nominalStringFromEditText.contentEquals(binding.nominalRadioButton5.getText())) {
                            binding.nominalRadioGroup.check(R.id.nominalRadioButton5);
                        } else {
                            // When a button was checked, clearCheck also calls the group listener,
                            // which consumes the flag before returning.
                            binding.nominalRadioGroup.clearCheck();
                        }
                    }
                } else {
                    // An empty field previews 0, which falls in the lowest background tier.
                    setGiftCertNominal(0);
                    setGiftCertBackground(0);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // A preset chosen by the user maps the button id to an amount (button 4 gives 5000),
        // writes it into the field and updates the preview.
        binding.nominalRadioGroup.setOnCheckedChangeListener((group, checkedId) -> {
            if (afterNominalTextWatcher) {
                afterNominalTextWatcher = false;
                return;
            }
            String newRadioButtonInText;
            int nominal;
            switch (checkedId) {
                case R.id.nominalRadioButton1:
                    nominal = 1000;
                    break;
                case R.id.nominalRadioButton2:
                    nominal = 2000;
                    break;
                case R.id.nominalRadioButton3:
                    nominal = 3000;
                    break;
                case R.id.nominalRadioButton4:
                    nominal = 5000;
                    break;
                case R.id.nominalRadioButton5:
                    nominal = 10000;
                    break;
                // A checked id of -1, reported by clearCheck, changes nothing.
                default:
                    return;
            }
            // Set so the watcher ignores the setText below; the preview is updated here instead.
            afterNominalRadioGroup = true;
            newRadioButtonInText = String.valueOf(nominal);
            binding.nominalEditText.setText(newRadioButtonInText);
            // Keeps the cursor after the last digit of the new amount.
            binding.nominalEditText.setSelection(newRadioButtonInText.length());
            setGiftCertNominal(nominal);
            setGiftCertBackground(nominal);
        });

        // An empty amount shows the small-amount error without reaching the presenter. A gift
        // sends the phone and message with isGift true, "self" sends nulls with isGift false, and
        // when neither receiver is checked nothing is sent.
        binding.buyButton.setOnClickListener(view12 -> {
            final int radioButtonChosen = binding.receiverRadioGroup.getCheckedRadioButtonId();
            final String nominalText = binding.nominalEditText.getText().toString();
            if (nominalText.isEmpty()) {
                showError(getString(R.string.buy_cert_frag_error_small_nominal));
                return;
            }
            final int nominal = Integer.parseInt(nominalText);
            // The phone field's unmasked value goes to the presenter, which checks its length only
            // for gifts.
            final String phone = binding.phoneEditText.getUnMasked();
            final String message = binding.messageEditText.getText().toString();

            switch (radioButtonChosen) {
                case R.id.giftRadioButton:
                    presenter.buyCertificate(nominal, phone, message, true);
                    break;
                case R.id.selfRadioButton:
                    presenter.buyCertificate(nominal, null, null, false);
                    break;
            }
        });

        initGiftCertificate();
    }

    /**
     * Hides the soft keyboard for the touched view's window and clears its focus. Returning false
     * leaves the touch unconsumed, so the view still handles it normally.
     */
    private boolean hideKeyboard(android.view.View v) {
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(v.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        v.clearFocus();
        return false;
    }

    @SuppressLint("ClickableViewAccessibility")
    private void hideKeyboardOnTouch(ViewGroup viewGroup) {
        viewGroup.setOnTouchListener((v, event) -> hideKeyboard(v));
        for (int i = 0; i < viewGroup.getChildCount(); ++i) {
            View innerView = viewGroup.getChildAt(i);
            if (innerView instanceof ViewGroup) {
                hideKeyboardOnTouch((ViewGroup) innerView);
                break;
            } else
                innerView.setOnTouchListener((v, event) -> hideKeyboard(v));
        }

    }

    /**
     * Picks a drawable pair for the preview by upper bound: up to 1000, 2000, 3000, 5000, then the
     * top tier. For example, 2500 gets the 2001–3000 pair and 0 gets the 1000 pair; the card
     * layout and the gift card view each get one drawable.
     */
    private void setGiftCertBackground(int nominal) {
        int constraintLayoutGiftCertBackground;
        int buttonBackground;
        if (nominal <= 1000) {
            constraintLayoutGiftCertBackground = R.drawable.bg_gift_cert_1000;
            buttonBackground = R.drawable.bg_button_gift_certificate_1000;
        } else if (nominal <= 2000) {
            constraintLayoutGiftCertBackground = R.drawable.bg_gift_cert_1001_2000;
            buttonBackground = R.drawable.bg_button_gift_certificate_1001_2000;
        } else if (nominal <= 3000) {
            constraintLayoutGiftCertBackground = R.drawable.bg_gift_cert_2001_3000;
            buttonBackground = R.drawable.bg_button_gift_certificate_2001_3000;
        } else if (nominal <= 5000) {
            constraintLayoutGiftCertBackground = R.drawable.bg_gift_cert_3001_5000;
            buttonBackground = R.drawable.bg_button_gift_certificate_3001_5000;
        } else {
            constraintLayoutGiftCertBackground = R.drawable.bg_gift_cert_5000;
            buttonBackground = R.drawable.bg_button_gift_certificate_5000;
        }
        binding.itemGiftCertificate.constraintLayout.setBackgroundResource(
                constraintLayoutGiftCertBackground
        );
        binding.itemGiftCertificate.giftCardView.setBackgroundResource(buttonBackground);
    }

    /**
     * Shows the amount on the preview through the nominal mask string resource.
     */
    private void setGiftCertNominal(int nominal) {
        binding.itemGiftCertificate.nominalTextView.setText(
                getString(R.string.gift_certificate_item_nominal_mask, nominal));
    }

    private void hideGiftFields() {
        binding.enterPhoneTitleTextView.setVisibility(View.GONE);
        binding.phoneEditText.setVisibility(View.GONE);
        binding.enterMessageTextView.setVisibility(View.GONE);
        binding.messageEditText.setVisibility(View.GONE);
    }

    private void showGiftFields() {
        binding.enterPhoneTitleTextView.setVisibility(View.VISIBLE);
        binding.phoneEditText.setVisibility(View.VISIBLE);
        binding.enterMessageTextView.setVisibility(View.VISIBLE);
        binding.messageEditText.setVisibility(View.VISIBLE);
    }

    /**
     * The preview card is display-only, so its views are disabled and it gets a placeholder
     * number. Its initial amount and tier come from the field's starting text.
     */
    private void initGiftCertificate() {
        binding.itemGiftCertificate.getRoot().setEnabled(false);
        binding.itemGiftCertificate.giftCardView.setEnabled(false);
        binding.itemGiftCertificate.copyCardView.setEnabled(false);
        binding.itemGiftCertificate.numberTextView.setText("####-####-####-####");
        int nominal = Integer.parseInt(binding.nominalEditText.getText().toString());
        setGiftCertNominal(nominal);
        setGiftCertBackground(nominal);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Clears the presenter's subscriptions, so a purchase still in flight when the sheet
        // pauses delivers no callback.
        presenter.clearDisposable();
    }

    /**
     * No loading indicator is shown.
     */
    @Override
    public void showLoading() {

    }

    @Override
    public void showError(String error) {
        errorPresenter.showError(getActivity(), error);
    }

    @Override
    public void showSuccess(String link) {
        // Opens the purchase web page at the link returned for this purchase.
        BuyGiftCertificateWebViewFragment.commitTransaction(this, link);
    }

    /**
     * The result reaches this sheet's listener only when it is posted on the same fragment manager
     * the listener was registered on in onCreate.
     */
    public static void setResult(Fragment fragment) {
        fragment
                .getParentFragmentManager()
                .setFragmentResult(BUY_WEB_REQUEST, new Bundle());
    }

    @Override
    public void showPhoneFormatError() {
        errorPresenter.showPhoneFormatError(getActivity());
    }

    @Override
    public void onResume() {
        super.onResume();

        // Sets the sheet's root view height to the full display height in pixels on every resume;
        // for example, a 2340-pixel-tall display gives a 2340-pixel sheet.
        android.view.ViewGroup.LayoutParams params = getView().getLayoutParams();
        DisplayMetrics displayMetrics = new DisplayMetrics();
        requireActivity().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        int height = displayMetrics.heightPixels;
        params.height = height;
        getView().setLayoutParams(params);
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        // Posts the list update result on every dismissal, whether it came from the close button,
        // a finished purchase or the system.
        GiftCertificateListFragment.setUpdateListResult(this);
        super.onDismiss(dialog);
    }
}
