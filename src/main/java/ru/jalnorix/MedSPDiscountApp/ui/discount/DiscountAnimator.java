/*
 * Switches the discount fragment between an info panel (discount texts, countdown labels and
 * progress views) and a barcode panel, animating both directions. Each of the two package-level
 * transition methods first cancels leftover animations, then plays exit animations on the visible
 * panel. An end listener on one exit animation calls a private show method, which swaps the
 * containers' visibility and plays the entry animations. Every view is read directly from fields
 * of the fragment, and the activity serves only as the context for loading animation resources.
 * The colon views are hidden when leaving the info panel and restored only after the info entry
 * animation ends.
 */
package ru.jalnorix.MedSPDiscountApp.ui.discount;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import ru.jalnorix.MedSPDiscountApp.R;
import ru.jalnorix.MedSPDiscountApp.ui.main.MainActivity;

/**
 * Класс для запуска анимаций во фрагменте
 */
class DiscountAnimator {

    /**
     * Source of every animated view; its view fields must already be bound before any transition
     * runs, since each method dereferences them directly.
     */
    private DiscountFragment fragment;
    /**
     * Used only as the Context passed to AnimationUtils.loadAnimation.
     */
    private MainActivity mainActivity;

    DiscountAnimator(MainActivity mainActivity, DiscountFragment fragment) {
        this.mainActivity = mainActivity;
        this.fragment = fragment;
    }

    /**
     * Called first by both transition methods so that a transition started while another is still
     * running begins from the views' normal state instead of being overridden by the old
     * animation.
     */
    private void clearAnim() {
        fragment.discountHint.clearAnimation();
        fragment.percentText.clearAnimation();
        fragment.discountValue.clearAnimation();
        fragment.untilEndDiscountHint.clearAnimation();
        fragment.discountImage.clearAnimation();
        fragment.discountTitle.clearAnimation();

        fragment.hoursLabel.clearAnimation();
        fragment.minutesLabel.clearAnimation();
        fragment.secondsLabel.clearAnimation();

        fragment.hoursProgress.clearAnimation();
        fragment.minutesProgress.clearAnimation();
        fragment.secondsProgress.clearAnimation();

        fragment.pressHint.clearAnimation();

        fragment.barcodeImage.clearAnimation();
        fragment.percentSymbol.clearAnimation();
        fragment.yourDiscountBarcode.clearAnimation();
        fragment.percentDiscount.clearAnimation();
        fragment.closeBarcodeHint.clearAnimation();
    }

    /**
     * Скрыть информацию о скидке и показать Штрих-код пользователю
     */
    private void showBarcodeView() {

        // The barcode-side texts are made fully transparent so they do not flash in their final
        // place before the slide-in begins; the rightToStart listener makes them opaque again.
        fragment.percentSymbol.setAlpha(0f);
        fragment.yourDiscountBarcode.setAlpha(0f);
        fragment.closeBarcodeHint.setAlpha(0f);
        fragment.percentDiscount.setAlpha(0f);

        // Because this method runs from the end callback of an exit animation, the barcode panel
        // appears only after the info panel has finished animating out.
        fragment.infoView.setVisibility(View.GONE);
        fragment.barcodeView.setVisibility(View.VISIBLE);

        Animation rightToStart = AnimationUtils.loadAnimation(mainActivity, R.anim.discount_right_to_start);
        Animation bottomToStart = AnimationUtils.loadAnimation(mainActivity, R.anim.discount_bottom_to_start);
        Animation grow = AnimationUtils.loadAnimation(mainActivity, R.anim.discount_grow);

        // rightToStart is one instance shared by three views; when it starts, all four texts
        // become opaque, including closeBarcodeHint, which has its own animation.
        rightToStart.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                fragment.percentSymbol.setAlpha(1f);
                fragment.yourDiscountBarcode.setAlpha(1f);
                fragment.closeBarcodeHint.setAlpha(1f);
                fragment.percentDiscount.setAlpha(1f);
            }

            @Override
            public void onAnimationEnd(Animation animation) {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        fragment.barcodeImage.startAnimation(grow);
        fragment.percentSymbol.startAnimation(rightToStart);
        fragment.yourDiscountBarcode.startAnimation(rightToStart);
        fragment.percentDiscount.startAnimation(rightToStart);

        // Unlike startAnimation, setAnimation only attaches the animation; it begins when the view
        // is next drawn, which follows the visibility change above.
        fragment.closeBarcodeHint.setAnimation(bottomToStart);

    }

    /**
     * Скрыть штрих-код пользователя и вернуть информацию о скидке
     */
    private void showInfoView() {

        // barcodeView is gone after the next lines, so these zeroed alphas are not visible now;
        // the leftToStart listener sets them back to 1 when the info slide-in starts.
        fragment.percentSymbol.setAlpha(0f);
        fragment.yourDiscountBarcode.setAlpha(0f);
        fragment.closeBarcodeHint.setAlpha(0f);
        fragment.percentDiscount.setAlpha(0f);

        // Reached from the end callback of the shrink animation, so the info panel returns only
        // after the barcode image has finished shrinking.
        fragment.infoView.setVisibility(View.VISIBLE);
        fragment.barcodeView.setVisibility(View.GONE);

        Animation leftToStart = AnimationUtils.loadAnimation(mainActivity, R.anim.discount_left_to_start);
        Animation rightToStart = AnimationUtils.loadAnimation(mainActivity, R.anim.discount_right_to_start);
        Animation bottomToStart = AnimationUtils.loadAnimation(mainActivity, R.anim.discount_bottom_to_start);
        Animation timeShow = AnimationUtils.loadAnimation(mainActivity, R.anim.discount_time_show);

        leftToStart.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                fragment.percentSymbol.setAlpha(1f);
                fragment.yourDiscountBarcode.setAlpha(1f);
                fragment.closeBarcodeHint.setAlpha(1f);
                fragment.percentDiscount.setAlpha(1f);
            }

            // The colons hidden by transitionToBarcode reappear only after the info texts have
            // finished sliding in, so the countdown shows complete at the end.
            @Override
            public void onAnimationEnd(Animation animation) {
                fragment.colonFirst.setAlpha(1f);
                fragment.colonSecond.setAlpha(1f);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        // These views use setAnimation, so all of them start together on the first draw after
        // infoView becomes visible.
        fragment.discountHint.setAnimation(leftToStart);
        fragment.percentText.setAnimation(leftToStart);
        fragment.discountValue.setAnimation(leftToStart);

        fragment.emptyActionHint.setAnimation(rightToStart);
        fragment.untilEndDiscountHint.setAnimation(rightToStart);
        fragment.discountImage.setAnimation(rightToStart);
        fragment.discountTitle.setAnimation(rightToStart);

        // One timeShow instance drives all six countdown views, so the labels and progress views
        // appear in step.
        fragment.hoursLabel.setAnimation(timeShow);
        fragment.minutesLabel.setAnimation(timeShow);
        fragment.secondsLabel.setAnimation(timeShow);

        fragment.hoursProgress.setAnimation(timeShow);
        fragment.minutesProgress.setAnimation(timeShow);
        fragment.secondsProgress.setAnimation(timeShow);

        fragment.pressHint.setAnimation(bottomToStart);
    }

    /**
     * Анимация перехода от штрих-кода к информации о скидке
     */
    void transitionToInfo() {

        Animation shrink = AnimationUtils.loadAnimation(mainActivity, R.anim.discount_shrink);
        Animation startLeft = AnimationUtils.loadAnimation(mainActivity, R.anim.discount_start_left);
        Animation startToBottom = AnimationUtils.loadAnimation(mainActivity, R.anim.discount_start_to_bottom);

        // Only shrink carries a listener, so the moment the info panel returns is set by the
        // duration in the discount_shrink resource, not by the slide-out animations.
        shrink.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                showInfoView();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        // Clearing before attaching keeps an earlier animation on these views from overriding the
        // new ones.
        clearAnim();

        // The barcode image's animation is attached rather than started, so it begins on the next
        // draw, while the three texts below start at once.
        fragment.barcodeImage.setAnimation(shrink);
        fragment.percentSymbol.startAnimation(startLeft);
        fragment.yourDiscountBarcode.startAnimation(startLeft);
        fragment.percentDiscount.startAnimation(startLeft);

        fragment.closeBarcodeHint.setAnimation(startToBottom);

    }

    /**
     * Анимация перехода от информации о скидке к штрих-коду
     */
    void transitionToBarcode(){
        Animation startToRight = AnimationUtils.loadAnimation(mainActivity, R.anim.discount_start_to_right);
        Animation startLeft = AnimationUtils.loadAnimation(mainActivity, R.anim.discount_start_left);
        Animation timeHide = AnimationUtils.loadAnimation(mainActivity, R.anim.discount_time_hide);
        Animation startToBottom = AnimationUtils.loadAnimation(mainActivity, R.anim.discount_start_to_bottom);

        // startToRight controls the switch: on start it hides the two colon views, which no
        // animation here covers, and on end it calls showBarcodeView.
        startToRight.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                fragment.colonFirst.setAlpha(0f);
                fragment.colonSecond.setAlpha(0f);
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                showBarcodeView();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        clearAnim();

        fragment.discountHint.setAnimation(startToRight);
        fragment.percentText.setAnimation(startToRight);
        fragment.discountValue.setAnimation(startToRight);

        fragment.emptyActionHint.setAnimation(startLeft);
        fragment.untilEndDiscountHint.setAnimation(startLeft);
        fragment.discountImage.setAnimation(startLeft);
        fragment.discountTitle.setAnimation(startLeft);

        // timeHide is shared by the six countdown views, as timeShow is in showInfoView, so they
        // all disappear together.
        fragment.hoursLabel.setAnimation(timeHide);
        fragment.minutesLabel.setAnimation(timeHide);
        fragment.secondsLabel.setAnimation(timeHide);

        fragment.hoursProgress.setAnimation(timeHide);
        fragment.minutesProgress.setAnimation(timeHide);
        fragment.secondsProgress.setAnimation(timeHide);

        fragment.pressHint.setAnimation(startToBottom);
    }

}
