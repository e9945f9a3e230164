package ru.jalnorix.MedSPDiscountApp.utils.wave;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;

public class WaveHelper {

    private static final long WAVE_DURATION_MS = 3000;

    /**
     * Sets the two wave images swaying sideways for as long as they are shown, in opposite
     * directions, by a twentieth of the screen width.
     */
    public static void setWave(Activity activity, ImageView wave1, ImageView wave2) {
        float shift = activity.getResources().getDisplayMetrics().widthPixels / 20f;
        sway(wave1, shift);
        sway(wave2, -shift);
    }

    private static void sway(View wave, float shift) {
        ObjectAnimator animator = ObjectAnimator.ofFloat(wave, View.TRANSLATION_X, -shift, shift);
        animator.setDuration(WAVE_DURATION_MS);
        animator.setInterpolator(new LinearInterpolator());
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setRepeatMode(ValueAnimator.REVERSE);
        animator.start();
    }
}
