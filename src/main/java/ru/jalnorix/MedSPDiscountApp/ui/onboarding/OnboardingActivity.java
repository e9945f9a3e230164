/*
 * Walks the user through six onboarding slides, one tap at a time, then leaves the screen. The
 * stage field holds the slide that the next call to nextSlide will show. Each call hides all
 * slides, shows one, whitens its indicator and moves stage forward; at Seventh it closes through
 * onBackPressed. initView must run before the first nextSlide because it looks up every view and
 * resets them. onCreate calls initView and registers the tap handler on the container, and
 * onResume shows the first slide.
 */
package ru.jalnorix.MedSPDiscountApp.ui.onboarding;

import android.os.Bundle;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import ru.jalnorix.MedSPDiscountApp.R;
import ru.jalnorix.MedSPDiscountApp.ui.base.BaseActivity;

public class OnboardingActivity extends BaseActivity {
    /**
     * First means no slide has been shown yet.
     */
    private Stage stage = Stage.First;
    private View firstIndicator;
    private View secondIndicator;
    private View thirdIndicator;
    private View fourthIndicator;
    private View fifthIndicator;
    private View sixthIndicator;
    private ConstraintLayout stage1;
    private ConstraintLayout stage2;
    private ConstraintLayout stage3;
    private ConstraintLayout stage4;
    private ConstraintLayout stage5;
    private ConstraintLayout stage6;
    private ConstraintLayout view;

    private void clearAllIndicators() {
        clearIndicator(firstIndicator);
        clearIndicator(secondIndicator);
        clearIndicator(thirdIndicator);
        clearIndicator(fourthIndicator);
        clearIndicator(fifthIndicator);
        clearIndicator(sixthIndicator);
    }

    private void clearAllStageView() {
        clearStageView(stage1);
        clearStageView(stage2);
        clearStageView(stage3);
        clearStageView(stage4);
        clearStageView(stage5);
        clearStageView(stage6);
    }

    private void clearIndicator(View view) {
        // The shape drawable is the unselected look that selectIndicator's white background
        // replaces.
        view.setBackground(getDrawable(R.drawable.shape));
    }

    private void clearStageView(ConstraintLayout constraintLayout) {
        constraintLayout.setVisibility(View.GONE);
    }

    private void close() {
        onBackPressed();
    }

    @SuppressWarnings("ConstantConditions")
    private void nextSlide() {
        // Trace: the first resume shows slide 1 and sets Second, five taps show slides 2 to 6 and
        // leave Seventh, and the sixth tap closes. Indicators are never cleared here, so each
        // selected one stays white and the row fills up as progress.
        switch (stage) {
            case First:
                clearAllStageView();
                selectIndicator(firstIndicator);
                selectStageView(stage1);
                stage = Stage.Second;
                break;
            case Second:
                clearAllStageView();
                selectIndicator(secondIndicator);
                selectStageView(stage2);
                stage = Stage.Third;
                break;
            case Third:
                clearAllStageView();
                selectIndicator(thirdIndicator);
                selectStageView(stage3);
                stage = Stage.Fourth;
                break;
            case Fourth:
                clearAllStageView();
                selectIndicator(fourthIndicator);
                selectStageView(stage4);
                stage = Stage.Fifth;
                break;
            case Fifth:
                clearAllStageView();
                selectIndicator(fifthIndicator);
                selectStageView(stage5);
                stage = Stage.Sixth;
                break;
            case Sixth:
                clearAllStageView();
                selectIndicator(sixthIndicator);
                selectStageView(stage6);
                stage = Stage.Seventh;
                break;
            case Seventh:
                close();
                break;
        }
    }

    private void onViewPressed() {
        nextSlide();
    }

    private void selectIndicator(View view) {
        // A white background marks the indicator as reached.
        view.setBackgroundColor(getResources().getColor(android.R.color.white));
    }

    private void selectStageView(ConstraintLayout constraintLayout) {
        constraintLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void initView() {
        firstIndicator = findViewById(R.id.first_indicator);
        secondIndicator = findViewById(R.id.second_indicator);
        thirdIndicator = findViewById(R.id.third_indicator);
        fourthIndicator = findViewById(R.id.fourth_indicator);
        fifthIndicator = findViewById(R.id.fifth_indicator);
        sixthIndicator = findViewById(R.id.sixth_indicator);
        stage1 = findViewById(R.id.stage_1);
        stage2 = findViewById(R.id.stage_2);
        stage3 = findViewById(R.id.stage_3);
        stage4 = findViewById(R.id.stage_4);
        stage5 = findViewById(R.id.stage_5);
        stage6 = findViewById(R.id.stage_6);
        view = findViewById(R.id.view);
        // Starts with every indicator unselected and every slide hidden, so nothing shows until
        // nextSlide picks slide 1.
        clearAllIndicators();
        clearAllStageView();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_onboarding);
        initView();
        // A tap anywhere on the container advances to the next slide.
        view.setOnClickListener(
                view -> {
                    onViewPressed();
                }
        );
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The first resume shows stage 1, and coming back after a pause keeps the slide that
        // was showing.
        if (stage == Stage.First) nextSlide();
    }

    /**
     * Seventh has no slide; it only means all six were shown and the next tap should close.
     */
    private enum Stage {
        First,
        Second,
        Third,
        Fourth,
        Fifth,
        Sixth,
        Seventh
    }
}
