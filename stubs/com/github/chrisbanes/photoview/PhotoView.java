/*
 * A stand-in for the PhotoView library (com.github.chrisbanes.photoview), which no package
 * registry here serves; only the members the app calls.
 */
package com.github.chrisbanes.photoview;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * An ImageView that fits its picture to the view and lets the user pinch-zoom it (1x to 3x), drag
 * it while zoomed and double-tap back to 1x. A new picture starts at 1x.
 */
public class PhotoView extends AppCompatImageView {

    private static final float MAX_SCALE = 3f;

    /** The user's zoom and pan, applied on top of the fit-centre placement. */
    private final Matrix zoomMatrix = new Matrix();
    private final Matrix drawMatrix = new Matrix();
    private final ScaleGestureDetector scaleDetector;
    private final GestureDetector gestureDetector;

    public PhotoView(Context context) {
        this(context, null);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.MATRIX);
        scaleDetector = new ScaleGestureDetector(context,
                new ScaleGestureDetector.SimpleOnScaleGestureListener() {
                    @Override
                    public boolean onScale(ScaleGestureDetector detector) {
                        float scale = getScale();
                        float target = Math.max(1f, Math.min(MAX_SCALE, scale * detector.getScaleFactor()));
                        zoomMatrix.postScale(target / scale, target / scale,
                                detector.getFocusX(), detector.getFocusY());
                        applyMatrix();
                        return true;
                    }
                });
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onScroll(MotionEvent down, MotionEvent move, float dx, float dy) {
                zoomMatrix.postTranslate(-dx, -dy);
                applyMatrix();
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent event) {
                setScale(1f);
                return true;
            }
        });
    }

    /** Zooms to the given scale about the view's centre; 1 shows the whole picture. */
    public void setScale(float scale) {
        zoomMatrix.setScale(scale, scale, getWidth() / 2f, getHeight() / 2f);
        applyMatrix();
    }

    private float getScale() {
        float[] values = new float[9];
        zoomMatrix.getValues(values);
        return values[Matrix.MSCALE_X];
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        // The superclass constructor sets android:src before this class's fields exist.
        if (zoomMatrix != null) setScale(1f);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        setScale(1f);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        scaleDetector.onTouchEvent(event);
        gestureDetector.onTouchEvent(event);
        // A pager around the view must not take a pinch or a drag of a zoomed picture.
        getParent().requestDisallowInterceptTouchEvent(getScale() > 1f || event.getPointerCount() > 1);
        return true;
    }

    /** Fits the picture, applies the zoom, then pans so the picture is centred or fills the view. */
    private void applyMatrix() {
        Drawable drawable = getDrawable();
        if (drawable == null || getWidth() == 0 || getHeight() == 0) return;
        RectF bounds = new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        drawMatrix.setRectToRect(bounds, new RectF(0, 0, getWidth(), getHeight()), Matrix.ScaleToFit.CENTER);
        drawMatrix.postConcat(zoomMatrix);
        drawMatrix.mapRect(bounds);
        float dx = correction(bounds.left, bounds.right, getWidth());
        float dy = correction(bounds.top, bounds.bottom, getHeight());
        zoomMatrix.postTranslate(dx, dy);
        drawMatrix.postTranslate(dx, dy);
        setImageMatrix(drawMatrix);
    }

    /** The shift that centres a span shorter than the view, or else closes a gap at either edge. */
    private static float correction(float start, float end, int size) {
        if (end - start <= size) return (size - start - end) / 2f;
        if (start > 0) return -start;
        return end < size ? size - end : 0;
    }
}
