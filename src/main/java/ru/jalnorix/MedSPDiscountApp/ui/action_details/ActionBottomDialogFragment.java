/*
 * Shows one action as a full-height bottom sheet: its name and description, a clock that updates
 * every second, and the loyalty card's number as an EAN-13 barcode with the digits printed below
 * it. newInstance stores the action and card in fields, and onViewCreated binds the views and
 * starts the clock by posting the shared runnable. updateTime re-posts itself each second until
 * onDetach removes it. The show listener from onCreateDialog stretches the sheet to the display
 * height and expands it.
 */
package ru.jalnorix.MedSPDiscountApp.ui.action_details;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.journeyapps.barcodescanner.BarcodeEncoder;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import ru.jalnorix.MedSPDiscountApp.R;
import ru.jalnorix.MedSPDiscountApp.dto.action.Action;
import ru.jalnorix.MedSPDiscountApp.dto.discountCard.Card;
import ru.jalnorix.MedSPDiscountApp.utils.constants.TimeConstants;

public class ActionBottomDialogFragment extends BottomSheetDialogFragment {
    public static final String TAG = "ActionBottomDialogFragment";

    private Action action;

    /**
     * The no-argument Handler binds to the Looper of the thread that constructs the fragment, so
     * every tick of updateTime runs on that thread.
     */
    private Handler handler;
    private Runnable runnable;

    private TextView title;
    private TextView date;
    private TextView time;
    private ImageView barcodeImage;
    private TextView barcode;
    private TextView description;
    private Card card;

    /**
     * The only path that sets action and card; with the plain constructor both stay null and
     * onViewCreated throws on them.
     */
    public static ActionBottomDialogFragment newInstance(Action action, Card card) {
        ActionBottomDialogFragment fragment = new ActionBottomDialogFragment();
        fragment.action = action;
        fragment.card = card;
        return fragment;
    }

    /**
     * Encodes the card number as a 1000×200 EAN-13 bitmap, so String.valueOf(getBarcode()) must
     * give digits that EAN-13 accepts. On a WriterException it returns null, and
     * setImageBitmap(null) leaves the image empty.
     */
    private Bitmap renderBarcode() {
        BarcodeEncoder barcodeEncoder = new BarcodeEncoder();
        Bitmap bitmap = null;
        try {
            bitmap = barcodeEncoder.encodeBitmap(String.valueOf(card.getBarcode()), BarcodeFormat.EAN_13, 1000, 200);
        } catch (WriterException e) {
            e.printStackTrace();
        }

        return bitmap;
    }

    public ActionBottomDialogFragment() {
        handler = new Handler();

        // One Runnable instance is captured once so that the same object can be posted and later
        // passed to removeCallbacks.
        runnable = this::updateTime;
    }

    /**
     * Each call formats the current moment twice, as date and as time (for example "14:05:09"),
     * and then schedules itself one second later. A single post therefore keeps the clock running
     * until the callback is removed.
     */
    private void updateTime() {
        String currentDate = new SimpleDateFormat("dd.MM.yyyy", Locale.getDefault()).format(new Date());
        String currentTime = new SimpleDateFormat("HH:mm:ss", Locale.getDefault()).format(new Date());
        date.setText(currentDate);
        time.setText(currentTime);
        if(handler != null) {
            handler.postDelayed(runnable, TimeConstants.SECOND_IN_MILLIS);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The sheet style has to be set here, before onCreateDialog builds the dialog, or it would
        // not apply.
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // Runs only once the dialog is shown, because the sheet's CardView is not reachable before
        // then.
        dialog.setOnShowListener(dialogInterface -> {
            BottomSheetDialog dialog1 = (BottomSheetDialog) dialogInterface;
            CardView bottomSheet = dialog1.findViewById(R.id.discount_details_view);

            BottomSheetBehavior<?> behavior = BottomSheetBehavior.from(bottomSheet);
            ViewGroup.LayoutParams layoutParams = bottomSheet.getLayoutParams();

            DisplayMetrics displayMetrics = new DisplayMetrics();
            // With no context the metrics stay zeroed, so height would be 0; the cast below also
            // assumes the context is an Activity.
            if (getContext() != null) {
                Activity activity = (Activity) getContext();
                activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
            }
            int height = displayMetrics.heightPixels;

            if (layoutParams != null) {
                layoutParams.height = height;
            }
            // Full display height plus STATE_EXPANDED makes the sheet cover the screen instead of
            // stopping at its peek height.
            bottomSheet.setLayoutParams(layoutParams);
            behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        });
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_discount_details, container, false);
    }

    @Override
    public void onDetach() {
        // Removing the runnable stops the self-rescheduling loop, so no tick touches views after
        // the fragment leaves its activity.
        handler.removeCallbacks(runnable);
        super.onDetach();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        title = view.findViewById(R.id.discount_title);
        date = view.findViewById(R.id.discount_date);
        time = view.findViewById(R.id.discount_time);

        barcodeImage = view.findViewById(R.id.iv_barcode);
        barcode = view.findViewById(R.id.tv_barcode);

        description = view.findViewById(R.id.discount_details_description);
        title.setText(action.getName());
        // Posting instead of calling directly makes the first tick run on the next Looper pass,
        // after the view setup below.
        handler.post(runnable);
        barcodeImage.setImageBitmap(renderBarcode());
        barcode.setText(String.valueOf(card.getBarcode()));
        description.setText(action.getDescription());
    }
}
