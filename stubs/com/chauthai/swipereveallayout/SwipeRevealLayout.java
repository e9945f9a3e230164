/*
 * A stand-in for the SwipeRevealLayout library (com.chauthai.swipereveallayout), which no package
 * registry here serves; only the members the app calls.
 */
package com.chauthai.swipereveallayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

/**
 * A layout of two children: the first (secondary) view lies against the right edge behind the
 * second (main) view. A horizontal swipe, open() or close() slides the main view left to reveal
 * the secondary view, or back over it. While closed the secondary view is hidden, so it takes no
 * touches.
 */
public class SwipeRevealLayout extends FrameLayout {

    private static final long SLIDE_MILLIS = 200;

    private final int touchSlop;
    private boolean opened;
    private boolean dragging;
    private float downX;
    private float downY;
    private float downTranslation;
    /** Told of every open or close; set by {@link ViewBinderHelper}. */
    Runnable onStateChange;

    public SwipeRevealLayout(Context context) {
        this(context, null);
    }

    public SwipeRevealLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public boolean isClosed() {
        return !opened;
    }

    /** Reveals the secondary view, sliding when animation is true. */
    public void open(boolean animation) {
        moveTo(true, animation);
    }

    /** Covers the secondary view again, sliding when animation is true. */
    public void close(boolean animation) {
        moveTo(false, animation);
    }

    private View secondaryView() {
        return getChildAt(0);
    }

    private View mainView() {
        return getChildAt(1);
    }

    private void moveTo(boolean open, boolean animation) {
        opened = open;
        place(animation);
        if (onStateChange != null) onStateChange.run();
    }

    /** Moves the main view to the current state's place and shows the secondary view as needed. */
    private void place(boolean animation) {
        float x = opened ? -secondaryView().getWidth() : 0;
        mainView().animate().cancel();
        if (opened) secondaryView().setVisibility(VISIBLE);
        if (animation) {
            mainView().animate().translationX(x).setDuration(SLIDE_MILLIS).withEndAction(this::hideIfClosed);
        } else {
            mainView().setTranslationX(x);
            hideIfClosed();
        }
    }

    private void hideIfClosed() {
        if (!opened) secondaryView().setVisibility(INVISIBLE);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        View secondary = secondaryView();
        int edge = getWidth() - getPaddingRight();
        secondary.layout(edge - secondary.getMeasuredWidth(), secondary.getTop(), edge, secondary.getBottom());
        if (changed && !dragging) place(false);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = event.getX();
            downY = event.getY();
            downTranslation = mainView().getTranslationX();
            dragging = false;
        } else if (event.getActionMasked() == MotionEvent.ACTION_MOVE && !dragging) {
            float dx = event.getX() - downX;
            if (Math.abs(dx) > touchSlop && Math.abs(dx) > Math.abs(event.getY() - downY)) {
                dragging = true;
                mainView().animate().cancel();
                secondaryView().setVisibility(VISIBLE);
                getParent().requestDisallowInterceptTouchEvent(true);
            }
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                onInterceptTouchEvent(event);
                break;
            case MotionEvent.ACTION_MOVE:
                if (onInterceptTouchEvent(event)) {
                    float x = downTranslation + event.getX() - downX;
                    mainView().setTranslationX(Math.max(-secondaryView().getWidth(), Math.min(0, x)));
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    dragging = false;
                    moveTo(mainView().getTranslationX() < -secondaryView().getWidth() / 2f, true);
                }
                break;
        }
        return true;
    }
}
