/*
 * Reports the length and emptiness of an EditText's current text.
 */
package ru.jalnorix.MedSPDiscountApp.utils.textView;

import android.widget.EditText;

public class TextViewUtil {

    public static int count(final EditText editText) {
        return editText.getText().toString().length();
    }

    public static boolean isEmpty(final EditText editText) {
        return editText.getText().toString().isEmpty();
    }
}
