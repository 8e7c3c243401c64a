package com.melnetro.zenvevel.widget;

import android.text.Layout;
import android.text.Selection;
import android.text.Spannable;
import android.text.method.BaseMovementMethod;
import android.text.method.MovementMethod;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.widget.TextView;

/**
 * Makes the clickable spans (links) of a TextView respond to taps without making the text itself
 * scrollable or selectable, so taps beside a link still reach the view's own click handling.
 */
public class ClickableMovementMethod extends BaseMovementMethod {

    private static ClickableMovementMethod sInstance;

    public static MovementMethod getInstance() {
        if (sInstance == null) {
            sInstance = new ClickableMovementMethod();
        }
        return sInstance;
    }

    @Override
    public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
        int action = event.getActionMasked();
        if (action != MotionEvent.ACTION_UP && action != MotionEvent.ACTION_DOWN) {
            return false;
        }
        int x = (int) event.getX() - widget.getTotalPaddingLeft() + widget.getScrollX();
        int y = (int) event.getY() - widget.getTotalPaddingTop() + widget.getScrollY();
        Layout layout = widget.getLayout();
        if (layout == null) {
            return false;
        }
        int line = layout.getLineForVertical(y);
        int offset = layout.getOffsetForHorizontal(line, x);
        ClickableSpan[] links = buffer.getSpans(offset, offset, ClickableSpan.class);
        // A tap past the end of the line is not on the link that ends it.
        if (links.length == 0 || x > layout.getLineRight(line)) {
            Selection.removeSelection(buffer);
            return false;
        }
        ClickableSpan link = links[0];
        if (action == MotionEvent.ACTION_UP) {
            link.onClick(widget);
        } else {
            Selection.setSelection(buffer, buffer.getSpanStart(link), buffer.getSpanEnd(link));
        }
        return true;
    }

    @Override
    public void initialize(TextView widget, Spannable text) {
        Selection.removeSelection(text);
    }
}
