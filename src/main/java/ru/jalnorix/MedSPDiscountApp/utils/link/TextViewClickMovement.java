/*
 * Takes over touch handling of a TextView by feeding every event to a GestureDetector and
 * consuming it. onTouchEvent first stores the widget and its text, which linkAt and the long-press
 * callback then read, so the callbacks depend on that order. A single tap on a URLSpan reports the
 * link, and a tap anywhere else reports nothing. A long press reports the link, or the whole text
 * when there is no link under the touch.
 */
package ru.jalnorix.MedSPDiscountApp.utils.link;

import android.content.Context;
import android.text.Layout;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.TextView;

/**
 * Movement method that hands taps on links to a listener instead of opening them itself, and
 * reports long presses on the text.
 */
public class TextViewClickMovement extends LinkMovementMethod {

    public enum LinkType {
        WEB_URL
    }

    public interface OnTextViewClickMovementListener {
        void onLinkClicked(String url, LinkType linkType);

        void onLongClick(String text);
    }

    private final OnTextViewClickMovementListener listener;
    private final GestureDetector gestureDetector;
    private TextView widget;
    private Spannable buffer;

    public TextViewClickMovement(OnTextViewClickMovementListener listener, Context context) {
        this.listener = listener;
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // Claiming the down event lets the detector go on to recognise taps and long
                // presses.
                return true;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                URLSpan link = linkAt(e);
                if (link != null) {
                    TextViewClickMovement.this.listener.onLinkClicked(link.getURL(), LinkType.WEB_URL);
                }
                return true;
            }

            @Override
            public void onLongPress(MotionEvent e) {
                URLSpan link = linkAt(e);
                TextViewClickMovement.this.listener.onLongClick(link != null ? link.getURL() : buffer.toString());
            }
        });
    }

    @Override
    public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
        this.widget = widget;
        this.buffer = buffer;
        gestureDetector.onTouchEvent(event);
        // Because this always returns true, the TextView's own link handling and selection never
        // see the event.
        return true;
    }

    /**
     * The link under the touch point, or null when the point is on plain text.
     */
    private URLSpan linkAt(MotionEvent event) {
        // Turns the touch point into layout coordinates by removing the padding and adding the
        // scroll, since the layout measures from the text's top left.
        int x = (int) event.getX() - widget.getTotalPaddingLeft() + widget.getScrollX();
        int y = (int) event.getY() - widget.getTotalPaddingTop() + widget.getScrollY();
        Layout layout = widget.getLayout();
        int offset = layout.getOffsetForHorizontal(layout.getLineForVertical(y), x);
        URLSpan[] links = buffer.getSpans(offset, offset, URLSpan.class);
        return links.length > 0 ? links[0] : null;
    }
}
