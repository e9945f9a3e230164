package ru.jalnorix.MedSPDiscountApp.ui.invite_a_friend;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

/**
 * Formats a phone number while it is typed: each '#' in the mask takes the next digit, the other
 * mask characters are put in between. With "+# (###) ###-##-##", typing 71234567890 gives
 * "+7 (123) 456-78-90". Digits beyond the mask are dropped.
 */
public class PhoneTextFormatter implements TextWatcher {

    private EditText editText;
    private final String mask;
    /**
     * Set while this watcher writes the formatted text, so that write is not formatted again.
     */
    private boolean selfChange = false;

    public PhoneTextFormatter(EditText editText, String mask) {
        this.editText = editText;
        this.mask = mask;
    }

    /**
     * Detaches from the field; call it when the field's screen is destroyed.
     */
    public void release() {
        if (editText != null) {
            editText.removeTextChangedListener(this);
            editText = null;
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (selfChange || editText == null) {
            return;
        }
        String digits = s.toString().replaceAll("\\D", "");
        StringBuilder formatted = new StringBuilder();
        int next = 0;
        // Mask characters are written up to the slot after the last digit typed.
        for (int i = 0; i < mask.length() && next < digits.length(); i++) {
            char c = mask.charAt(i);
            if (c == '#') {
                formatted.append(digits.charAt(next++));
            } else {
                formatted.append(c);
            }
        }
        if (!formatted.toString().equals(s.toString())) {
            selfChange = true;
            s.replace(0, s.length(), formatted);
            selfChange = false;
            editText.setSelection(s.length());
        }
    }
}
