/*
 * Bottom sheet that, once shown, expands fully and asks BackCallPresenter to request a call back.
 * The presenter then calls fetchResponse with the server response, or with null on failure, and a
 * status line shows the outcome.
 */
package ru.jalnorix.MedSPDiscountApp.ui.back_call;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import ru.jalnorix.MedSPDiscountApp.R;
import ru.jalnorix.MedSPDiscountApp.dto.back_call.BackCallRes;

public class BackCallFragment extends BottomSheetDialogFragment implements BackCallView {

    BackCallPresenter presenter;

    TextView statusView;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style is set here because it must be in place before onCreateDialog builds the
        // dialog.
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme);
        presenter = new BackCallPresenter(this);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // The work waits for the show listener, which runs after setContentView below has built
        // the views. The request is sent each time the dialog is shown.
        dialog.setOnShowListener((DialogInterface dialogInterface) -> {
            BottomSheetDialog d = (BottomSheetDialog) dialogInterface;
            CardView bottomSheet = d.findViewById(R.id.card_view);
            statusView = dialog.findViewById(R.id.tv_back_call_status);
            BottomSheetBehavior<View> bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet);
            // Expanded so the status text is visible without dragging the sheet up.
            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
            presenter.requestBackCall();
        });
        dialog.setContentView(R.layout.fragment_back_call);
        return dialog;
    }


    /**
     * A null response gives the generic error. A true result gives the calling message. A false
     * result shows the server's description as it is, or the generic error when there is no
     * description.
     */
    @Override
    public void fetchResponse(BackCallRes call) {
        int resId = R.string.error;
        if (call != null) {
            if (call.isResult())
                resId = R.string.we_are_calling_to_you;
            else
                if (call.getErrorDescription() != null) {
                    statusView.setText(call.getErrorDescription());
                    return;
                }
        }
        statusView.setText(resId);
    }
}
