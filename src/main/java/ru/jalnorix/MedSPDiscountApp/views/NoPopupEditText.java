/*
 * Turns off long press and gives both the selection and the insertion action mode a callback that
 * refuses to start, so no cut, copy or paste toolbar can appear; suggestion popups are off too.
 * All three constructors lead to the one that applies these settings.
 */
package ru.jalnorix.MedSPDiscountApp.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * An EditText that opens no selection or paste popup, so text only gets in by typing.
 */
public class NoPopupEditText extends AppCompatEditText {

    /**
     * One shared callback with no state serves both modes; onCreateActionMode returning false
     * cancels the mode before any menu is shown.
     */
    private static final ActionMode.Callback NO_ACTION_MODE = new ActionMode.Callback() {
        @Override
        public boolean onCreateActionMode(ActionMode mode, Menu menu) {
            return false;
        }

        @Override
        public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
            return false;
        }

        @Override
        public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
            return false;
        }

        @Override
        public void onDestroyActionMode(ActionMode mode) {
        }
    };

    public NoPopupEditText(Context context) {
        this(context, null);
    }

    public NoPopupEditText(Context context, AttributeSet attrs) {
        // Chains on with the platform's editTextStyle as the default style, so XML inflation also
        // reaches the setup below.
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public NoPopupEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Without this, a long press would still start text selection.
        setLongClickable(false);
        setCustomSelectionActionModeCallback(NO_ACTION_MODE);
        setCustomInsertionActionModeCallback(NO_ACTION_MODE);
    }

    @Override
    public boolean isSuggestionsEnabled() {
        // Returning false keeps the spelling suggestion popup from opening.
        return false;
    }
}
