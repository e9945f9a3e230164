/*
 * A stand-in for the Maskara library's MaskEditText (com.santalu.maskara), which no package
 * registry here serves; only the members the app calls.
 */
package com.santalu.maskara.widget;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * An EditText that keeps its text in the shape of a mask such as "+7 (___) ___-__-__", set by the
 * layout's app:mask attribute: each '_' takes one typed letter or digit, the other characters are
 * written in as the input reaches them. Without a mask the text is left as typed.
 */
public class MaskEditText extends AppCompatEditText {

    private static final char SLOT = '_';

    private final String mask;

    public MaskEditText(Context context) {
        this(context, null);
    }

    public MaskEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        mask = readMask(context, attrs);
        if (mask != null) addTextChangedListener(new MaskWatcher());
    }

    /** Reads app:mask, given as text or as a string resource. */
    private static String readMask(Context context, AttributeSet attrs) {
        if (attrs == null) return null;
        for (int i = 0; i < attrs.getAttributeCount(); i++) {
            if (!"mask".equals(attrs.getAttributeName(i))) continue;
            int resId = attrs.getAttributeResourceValue(i, 0);
            return resId != 0 ? context.getString(resId) : attrs.getAttributeValue(i);
        }
        return null;
    }

    /** The text as shown, mask characters included. */
    public String getMasked() {
        return String.valueOf(getText());
    }

    /** Only the characters typed into the mask's slots. */
    public String getUnMasked() {
        if (mask == null) return getMasked();
        StringBuilder raw = new StringBuilder();
        unmask(getMasked(), 0, raw);
        return raw.toString();
    }

    /**
     * Appends to raw the characters of text typed into slots, skipping those that match the mask's
     * fixed characters in place, and returns how many of them lie before caret.
     */
    private int unmask(String text, int caret, StringBuilder raw) {
        int beforeCaret = 0;
        int m = 0;
        for (int i = 0; i < text.length() && m < mask.length(); i++) {
            char c = text.charAt(i);
            if (mask.charAt(m) != SLOT && c == mask.charAt(m)) {
                m++;
                continue;
            }
            while (m < mask.length() && mask.charAt(m) != SLOT) m++;
            if (m < mask.length() && Character.isLetterOrDigit(c)) {
                raw.append(c);
                m++;
                if (i < caret) beforeCaret++;
            }
        }
        return beforeCaret;
    }

    /** Reshapes the text through the mask after each edit, keeping the caret after the same input. */
    private final class MaskWatcher implements TextWatcher {
        private boolean editing;
        private boolean removedOnlyFixed;
        private int caret;

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            removedOnlyFixed = !editing && count > 0 && after == 0
                    && s.subSequence(start, start + count).chars().noneMatch(Character::isLetterOrDigit);
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            caret = start + count;
        }

        @Override
        public void afterTextChanged(Editable s) {
            if (editing) return;
            StringBuilder raw = new StringBuilder();
            int beforeCaret = unmask(s.toString(), caret, raw);
            // Deleting only a mask character also deletes the input before it, as a backspace over
            // the mask character is meant to.
            if (removedOnlyFixed && beforeCaret > 0) raw.deleteCharAt(--beforeCaret);
            StringBuilder text = new StringBuilder();
            int caretOut = 0;
            for (int m = 0, r = 0; m < mask.length() && r < raw.length(); m++) {
                if (mask.charAt(m) != SLOT) {
                    text.append(mask.charAt(m));
                    continue;
                }
                if (r == beforeCaret) caretOut = text.length();
                text.append(raw.charAt(r++));
            }
            if (beforeCaret >= raw.length()) caretOut = text.length();
            editing = true;
            s.replace(0, s.length(), text);
            editing = false;
            setSelection(Math.min(caretOut, s.length()));
        }
    }
}
