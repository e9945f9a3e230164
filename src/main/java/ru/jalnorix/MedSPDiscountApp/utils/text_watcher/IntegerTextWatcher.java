/*
 * Text watcher that passes the field's text to exec as an int after each change.
 */
package ru.jalnorix.MedSPDiscountApp.utils.text_watcher;

import android.text.Editable;
import android.text.TextWatcher;

public abstract class IntegerTextWatcher implements TextWatcher {

    /**
     * Called only when the whole text parses as an int.
     */
    public abstract void exec(int text);

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        try {
            // Empty text, a lone minus sign or a number outside int range fails to parse, so
            // clearing the field produces no exec call. The broad catch also swallows any
            // exception thrown by exec itself.
            exec(Integer.parseInt(s.toString()));
        } catch (final Exception e) {
            // non-numeric input is ignored
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
    }

}
