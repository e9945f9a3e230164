/*
 * Shows the discount card screen: the card's base discount, the first four promotional actions as
 * buttons, a countdown to the selected action's end, and an EAN-13 barcode of the card. onResume
 * wires click listeners, starts animations, reads the card and actions from the activity's cached
 * result through loadData, then starts two self-rescheduling runnables on one shared static
 * Handler. timeChecker redraws the countdown every second, while discountChecker asks the activity
 * to refresh and reloads the data at growing intervals. onPause and onDestroy remove both
 * callbacks, so they tick only while the fragment is resumed. card, extendedActions,
 * selectedDiscount and the start and finish times are written by loadData and onActionPressed and
 * read by updateTimer.
 */
package ru.jalnorix.MedSPDiscountApp.ui.discount;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.journeyapps.barcodescanner.BarcodeEncoder;

import java.util.ArrayList;

import ru.jalnorix.MedSPDiscountApp.R;
import ru.jalnorix.MedSPDiscountApp.dto.Card;
import ru.jalnorix.MedSPDiscountApp.dto.ExtendedAction;
import ru.jalnorix.MedSPDiscountApp.dto.ResultList;
import ru.jalnorix.MedSPDiscountApp.ui.base.BaseFragment;
import ru.jalnorix.MedSPDiscountApp.ui.discount_new.DiscountNewFragment;
import ru.jalnorix.MedSPDiscountApp.ui.main.MainActivity;
import ru.jalnorix.MedSPDiscountApp.ui.web.WebPresenter;
import ru.jalnorix.MedSPDiscountApp.utils.wave.WaveHelper;
import ru.jalnorix.MedSPDiscountApp.utils.constants.TimeConstants;

public class DiscountFragment extends BaseFragment{

    /**
     * Upper bound of the loop in loadData; indices 4 and 5 match no case of its switch, so they
     * change nothing on screen.
     */
    private static final int MAX_ACTIONS = 6;

    ConstraintLayout infoView;
    ConstraintLayout barcodeView;

    ImageView discountImage;
    ImageView barcodeImage;
    TextView untilEndDiscountHint;
    TextView discountValue;
    TextView pressHint;
    TextView emptyActionHint;
    TextView discountHint;
    TextView discountTitle;
    TextView hoursLabel;
    TextView minutesLabel;
    TextView secondsLabel;
    TextView percentDiscount;
    TextView yourDiscountBarcode;
    TextView closeBarcodeHint;
    TextView percentSymbol;
    TextView percentText;
    TextView colonFirst;
    TextView colonSecond;

    ProgressBar hoursProgress;
    ProgressBar minutesProgress;
    ProgressBar secondsProgress;
    private ImageView logo;
    private ConstraintLayout bottomView;
    private ConstraintLayout bottomLabelView;
    private TextView leftMoney;

    private ImageView wave1;
    private ImageView wave2;
    private ConstraintLayout discountView;
    private Button action1;
    private Button action2;
    private Button action3;
    private Button action4;
    private ImageView discountBackground;

    private MainActivity mainActivity;
    private DiscountAnimator discountAnimator;

    /**
     * Multiplier for the discountChecker delay. It is never reset, so after a pause and resume the
     * delays continue from the count already reached instead of starting at one second again.
     */
    private int counter = 1;

    /**
     * Static, so every instance of the fragment posts to this one Handler, bound to the looper of
     * the thread that initializes the class; removeCallbacks in onPause and onDestroy removes only
     * this instance's runnables.
     */
    private static final Handler handler= new Handler(Looper.myLooper());

    private Runnable timeChecker = new Runnable() {
        @Override
        public void run() {
            // The finally block reschedules even when updateTimer throws, so one failed tick does
            // not stop the countdown.
            try {
                updateTimer();
            } finally {
                handler.postDelayed(timeChecker, TimeConstants.SECOND_IN_MILLIS);
            }
        }
    };

    // Each refresh waits one second longer than the previous one
    private Runnable discountChecker = new Runnable() {
        @Override
        public void run() {
            try {
                System.out.println("updateDiscount");
                updateDiscount();
            } finally {
                // The post-increment uses the current counter before raising it, so successive
                // delays are 1, 2, 3… times SECOND_IN_MILLIS.
                handler.postDelayed(discountChecker, TimeConstants.SECOND_IN_MILLIS * counter++);
            }
        }
    };
    private Card card;
    private ArrayList<ExtendedAction> extendedActions;
    /**
     * Both times are in seconds, because updateTimer compares them with the current time divided
     * by SECOND_IN_MILLIS.
     */
    private long finishTime = 0;
    private long startTime = 0;
    /**
     * Index of the chosen action button; starting at 0 means loadData selects the first action
     * automatically.
     */
    private int selectedDiscount = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Kept for the fragment's lifetime; the cast requires the host activity to be a
        // MainActivity.
        mainActivity = (MainActivity) getActivity();

        discountAnimator = new DiscountAnimator(mainActivity, this);
        System.out.println("onCreate()");
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        ((MainActivity)requireActivity()).enableBackButton();
        View root = inflater.inflate(R.layout.fragment_main, container, false);

        leftMoney = root.findViewById(R.id.left_money);

        discountValue = root.findViewById(R.id.discount_value);
        bottomView=root.findViewById(R.id.bottom_view);
        bottomLabelView=root.findViewById(R.id.bottom_label_view);
        wave1 = root.findViewById(R.id.wave_1);
        wave2 = root.findViewById(R.id.wave_2);
        discountBackground = root.findViewById(R.id.discount_background_image);
        hoursLabel = root.findViewById(R.id.hours_label);
        minutesLabel = root.findViewById(R.id.minutes_label);
        secondsLabel = root.findViewById(R.id.seconds_label);
        percentText = root.findViewById(R.id.percent);
        untilEndDiscountHint = root.findViewById(R.id.until_end_discount_hint);
        discountImage = root.findViewById(R.id.discount_image);
        pressHint = root.findViewById(R.id.press_hint);
        emptyActionHint = root.findViewById(R.id.empty_action_hint);
        discountHint = root.findViewById(R.id.discount_hint);
        discountView = root.findViewById(R.id.discount_background);
        discountTitle = root.findViewById(R.id.discount_title);
        infoView = root.findViewById(R.id.info_view);
        barcodeView = root.findViewById(R.id.barcode_view);
        barcodeImage = root.findViewById(R.id.barcode);
        percentSymbol = root.findViewById(R.id.percent_symbol);
        percentDiscount = root.findViewById(R.id.percent_discount);
        yourDiscountBarcode = root.findViewById(R.id.your_discount_barcode);
        closeBarcodeHint = root.findViewById(R.id.close_barcode_hint);
        colonFirst = root.findViewById(R.id.colon_1);
        colonSecond = root.findViewById(R.id.colon_2);
        hoursProgress = root.findViewById(R.id.progress_hours);
        minutesProgress = root.findViewById(R.id.progress_minutes);
        secondsProgress = root.findViewById(R.id.progress_seconds);

        action1 = root.findViewById(R.id.action_1);
        action2 = root.findViewById(R.id.action_2);
        action3 = root.findViewById(R.id.action_3);
        action4 = root.findViewById(R.id.action_4);

        logo = root.findViewById(R.id.logo);
        // Decoded at reduced resolution so the logo bitmap is not much larger than 500×500.
        logo.setImageBitmap(
                decodeSampledBitmapFromResource(getResources(), R.drawable.medical, 500, 500));
        System.out.println("onCreateView()");
        return root;
    }

    private void animate() {
        // startAnimation begins the rotation at once, whereas setAnimation on the colons only
        // attaches the blink, which runs when those views are next drawn.
        discountBackground.startAnimation(AnimationUtils.loadAnimation(mainActivity, R.anim.rotate_discount));
        colonFirst.setAnimation(AnimationUtils.loadAnimation(mainActivity, R.anim.blink));
        colonSecond.setAnimation(AnimationUtils.loadAnimation(mainActivity, R.anim.blink));
    }

    // Largest power of two that keeps both sides at or above the requested size
    private static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth,
            int reqHeight) {
        // Reads the bounds filled in by the first, bounds-only decode in
        // decodeSampledBitmapFromResource. Example: 2000×1500 with a 500×500 request gives halves
        // 1000 and 750; 750/1 and 1000/1 are both at least 500, so the size becomes 2, then 750/2
        // = 375 < 500 stops, returning 2 (a 1000×750 bitmap). An image already within the request
        // stays at 1.
        final int height = options.outHeight;
        final int width = options.outWidth;
        int inSampleSize = 1;

        if (height > reqHeight || width > reqWidth) {

            final int halfHeight = height / 2;
            final int halfWidth = width / 2;

            while ((halfHeight / inSampleSize) >= reqHeight
                    && (halfWidth / inSampleSize) >= reqWidth) {
                inSampleSize *= 2;
            }
        }

        return inSampleSize;
    }

    private static Bitmap decodeSampledBitmapFromResource(Resources res, int resId,
            int reqWidth, int reqHeight) {

        final BitmapFactory.Options options = new BitmapFactory.Options();
        // The first pass only fills outWidth and outHeight without allocating pixels; the flag
        // must be cleared before the second pass, or that pass also returns no bitmap.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeResource(res, resId, options);
        options.inSampleSize = calculateInSampleSize(options, reqWidth, reqHeight);
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeResource(res, resId, options);
    }

    private void displayAction(Card card, ExtendedAction a) {
        if (card != null && a != null) {
            finishTime = a.getFinishDate();
            startTime = a.getStartDate();
            // Both discounts are strings; parseInt throws NumberFormatException if either is not a
            // whole number.
            int cardDiscount = Integer.parseInt(card.getDiscount());
            int actionDiscount = Integer.parseInt(a.getDiscount());
            // Type 1 adds the action to the card discount (card 5, action 3 shows 8); any other
            // type shows the action's own value.
            String formattedDiscount
                    = a.getType() == 1 ?
                    String.valueOf(cardDiscount + actionDiscount) : String.valueOf(actionDiscount);

            discountTitle.setText(a.getDesc_1());
            discountValue.setText(formattedDiscount);
            percentDiscount.setText(formattedDiscount);

            // The times are set above first, so the countdown reflects the newly selected action
            // immediately instead of waiting for the next tick.
            updateTimer();
        }
    }

    /**
     * true hides the countdown, title and first button and shows the empty-action hint; false does
     * the reverse.
     */
    private void displayNoAction(boolean noAction) {
        discountHint.setVisibility(noAction ? View.GONE : View.VISIBLE);
        untilEndDiscountHint.setVisibility(noAction ? View.GONE : View.VISIBLE);
        discountImage.setVisibility(noAction ? View.GONE : View.VISIBLE);
        discountTitle.setVisibility(noAction ? View.GONE : View.VISIBLE);
        hoursLabel.setVisibility(noAction ? View.GONE : View.VISIBLE);
        minutesLabel.setVisibility(noAction ? View.GONE : View.VISIBLE);
        secondsLabel.setVisibility(noAction ? View.GONE : View.VISIBLE);
        hoursProgress.setVisibility(noAction ? View.GONE : View.VISIBLE);
        minutesProgress.setVisibility(noAction ? View.GONE : View.VISIBLE);
        secondsProgress.setVisibility(noAction ? View.GONE : View.VISIBLE);
        action1.setVisibility(noAction ? View.GONE : View.VISIBLE);
        emptyActionHint.setVisibility(noAction ? View.VISIBLE : View.GONE);
        if (noAction) {
            // With no action the rotating background is cleared and the plain card discount is
            // shown instead of an action's value.
            discountBackground.setImageDrawable(null);
            discountValue.setText(card.getDiscount());
            percentDiscount.setText(card.getDiscount());
        }
        // Updated in both cases, prefixing a fixed label to the amount remaining until the next
        // discount level.
        leftMoney.setText("До следующей скидки: " + Float.valueOf(card.getToNext()) + " руб.");
    }

    private void loadData() {
        // Does nothing until the activity holds a loaded result, which leaves card and
        // extendedActions null and makes updateTimer return early.
        if (mainActivity != null && mainActivity.all4App != null
                && mainActivity.all4App.getRes() != null) {
            ResultList data = mainActivity.all4App.getRes();

            // Only the first card is used; an empty card list throws IndexOutOfBoundsException
            // here.
            card = (Card) data.getCards().get(0);
            extendedActions = data.getExtendedAction();
            // Re-encoded on every load, including each discountChecker refresh.
            renderBarcode();

            for (int i = 0; i < MAX_ACTIONS; i++) {
                ExtendedAction temp;
                if (extendedActions.size() > i) {
                    temp = extendedActions.get(i);
                } else {
                    temp = null;
                }
                // Despite its name, available is true when there is no action at index i.
                boolean available = temp == null;
                String operator = "";
                String percent = "";
                if (!available) {
                    int type = temp.getType();
                    // The "+" marks type 1 actions, matching the summed value displayAction shows
                    // for them.
                    operator = type == 1 ? "+" : "";
                    percent = "Скидка " + operator + temp.getDiscount() + "%";
                }
                switch (i) {
                    case 0:
                        if (available) {
                            // With no first action, every action is treated as absent; later
                            // iterations only hide the other buttons.
                            displayNoAction(true);
                        } else {
                            displayNoAction(false);
                            action1.setVisibility(View.VISIBLE);
                            action1.setText(percent);
                            // Each case re-applies the current selection, so a periodic refresh
                            // keeps the chosen action and its countdown up to date.
                            if (selectedDiscount == 0) {
                                onActionPressed(0);
                            }
                        }
                        break;
                    case 1:
                        if (available) {
                            action2.setVisibility(View.INVISIBLE);
                        } else {
                            action2.setVisibility(View.VISIBLE);
                            action2.setText(percent);
                            if (selectedDiscount == 1) {
                                onActionPressed(1);
                            }
                        }
                        break;
                    case 2:
                        if (available) {
                            action3.setVisibility(View.INVISIBLE);
                        } else {
                            action3.setVisibility(View.VISIBLE);
                            action3.setText(percent);
                            if (selectedDiscount == 2) {
                                onActionPressed(2);
                            }
                        }
                        break;
                    case 3:
                        if (available) {
                            action4.setVisibility(View.INVISIBLE);
                        } else {
                            action4.setVisibility(View.VISIBLE);
                            action4.setText(percent);
                            if (selectedDiscount == 3) {
                                onActionPressed(3);
                            }
                        }
                        break;
                }
            }
        }
    }

    private void onActionPressed(int name) {
        selectedDiscount = name;
        Button selected;
        switch (name) {
            case 0:
                // Each button has its own background drawable, decoded down-sampled near 500×500
                // like the logo.
                discountBackground.setImageBitmap(
                        decodeSampledBitmapFromResource(getResources(), R.drawable.background_1,
                                500, 500));
                selected = action1;
                break;
            case 1:
                discountBackground.setImageBitmap(
                        decodeSampledBitmapFromResource(getResources(), R.drawable.background_2,
                                500, 500));
                selected = action2;
                break;
            case 2:
                discountBackground.setImageBitmap(
                        decodeSampledBitmapFromResource(getResources(), R.drawable.background_3,
                                500, 500));
                selected = action3;
                break;
            case 3:
                discountBackground.setImageBitmap(
                        decodeSampledBitmapFromResource(getResources(), R.drawable.background_4,
                                500, 500));
                selected = action4;
                break;
            // Out-of-range indices leave the background unchanged and bring no button forward.
            default:
                selected = null;
                break;
        }

        if (selected != null) {
            // Raises the chosen button above the others, which is how the selection is shown.
            selected.bringToFront();
        }

        // Checked because the index comes from a button or from loadData and may exceed the list;
        // without a matching action the timer keeps its previous times.
        if (extendedActions.size() > name) {
            ExtendedAction temp = extendedActions.get(name);
            displayAction(card, temp);
        }
    }

    private void onDiscountPressed() {
        // Toggles between the info panel and the barcode panel, using the info panel's visibility
        // as the current state.
        if (infoView.getVisibility() == View.VISIBLE) {
            discountAnimator.transitionToBarcode();
        } else {
            discountAnimator.transitionToInfo();
        }
    }

    private void openWebsite() {
        WebPresenter.openWebsiteDialog(mainActivity);
    }

    private void renderBarcode() {
        // Encoding runs on a background thread, and only the resulting bitmap is posted back to
        // the UI thread, since views may be touched only there.
        new Thread(() -> {
            BarcodeEncoder barcodeEncoder = new BarcodeEncoder();
            try {
                // EAN-13 encoding fails with WriterException when the barcode string is not a
                // valid EAN-13 value; the failure is only printed and the barcode image stays as
                // it was.
                Bitmap bitmap = barcodeEncoder.encodeBitmap(card.getBarcode(), BarcodeFormat.EAN_13, 900, 300);
                mainActivity.runOnUiThread(() -> barcodeImage.setImageBitmap(bitmap));
            } catch (WriterException e) {
                e.printStackTrace();
            }
        }).start();
    }

    private void updateDiscount() {
        // Asks the activity to refresh its data, then redraws from whatever result it currently
        // holds.
        mainActivity.refreshDiscount();
        loadData();
    }

    private void updateTimer() {
        if (extendedActions == null) {
            return;
        }
        // Whole seconds since the epoch, the same unit as startTime and finishTime.
        long now = System.currentTimeMillis() / TimeConstants.SECOND_IN_MILLIS;

        // Example: 3725 seconds remaining gives hours 1, minutes (3725 % 3600) / 60 = 2, seconds
        // 5.
        long difference = finishTime - now;
        long total = finishTime - startTime;
        long hours = difference / 3600;
        long minutes = (difference % 3600) / 60;
        long seconds = difference % 60;

        if (difference > 0) {
            hoursLabel.setText(String.valueOf(hours));
            minutesLabel.setText(String.valueOf(minutes));
            secondsLabel.setText(String.valueOf(seconds));


            // The hours bar shows the elapsed share of the action's whole span: with total 7200
            // and difference 3600 it reads 50. The minute and second bars show 100 minus the
            // remaining share of a minute, so 2 minutes left reads 96.
            hoursProgress.setProgress((int) ((1 - (double) difference / total) * 100));
            minutesProgress.setProgress((int) ((1 - ((double) minutes / 60)) * 100));
            secondsProgress.setProgress((int) ((1 - ((double) seconds / 60)) * 100));
        } else {
            hoursLabel.setText(getString(R.string.zero));
            minutesLabel.setText(getString(R.string.zero));
            secondsLabel.setText(getString(R.string.zero));

            hoursProgress.setProgress(100);
            minutesProgress.setProgress(100);
            secondsProgress.setProgress(100);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops both loops so nothing is posted to a destroyed fragment's views.
        handler.removeCallbacks(timeChecker);
        handler.removeCallbacks(discountChecker);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops ticking while paused; onResume restarts both loops.
        handler.removeCallbacks(timeChecker);
        handler.removeCallbacks(discountChecker);
    }

    @Override
    public void onResume() {
        super.onResume();
        System.out.println("onResume()");
        WaveHelper.setWave(mainActivity, wave1, wave2);

        // Listeners are set on every resume, replacing those set by the previous one.
        bottomView.setOnClickListener(v -> mainActivity.openFragment(new DiscountNewFragment()));
        bottomLabelView.setOnClickListener(v -> mainActivity.openFragment(new DiscountNewFragment()));
        discountView.setOnClickListener(v -> onDiscountPressed());
        action1.setOnClickListener(v -> onActionPressed(0));
        action2.setOnClickListener(v -> onActionPressed(1));
        action3.setOnClickListener(v -> onActionPressed(2));
        action4.setOnClickListener(v -> onActionPressed(3));

        animate();
        // Loads the card and actions before the timer starts, so the first tick already has times
        // to show.
        loadData();
        // Calling run directly performs the first update now and schedules the following ones.
        discountChecker.run();
        timeChecker.run();
    }

}
