package ru.jalnorix.MedSPDiscountApp.ui.base;

import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;

import ru.jalnorix.MedSPDiscountApp.R;

/**
 * Base of the app's activities: a view lookup helper and the full-screen loading overlay. A
 * subclass assigns loadingView and loadingSpinner in initView before it calls startLoading.
 */
public abstract class BaseActivity extends AppCompatActivity {

    protected ConstraintLayout loadingView;
    protected ImageView loadingSpinner;
    /**
     * While true, startLoading and endLoading leave the overlay as it is, so one request can keep
     * it up while others finish.
     */
    public boolean blockLoadingStateChanging = false;

    /**
     * Looks up the views of the layout set by setContentView.
     */
    public abstract void initView();

    protected View fv(int id) {
        return findViewById(id);
    }

    /**
     * Shows the overlay and spins the spinner.
     */
    public void startLoading() {
        if (blockLoadingStateChanging) {
            return;
        }
        loadingView.setVisibility(View.VISIBLE);
        loadingSpinner.startAnimation(AnimationUtils.loadAnimation(this, R.anim.rotation));
    }

    public void endLoading() {
        if (blockLoadingStateChanging) {
            return;
        }
        loadingSpinner.clearAnimation();
        loadingView.setVisibility(View.GONE);
    }
}
