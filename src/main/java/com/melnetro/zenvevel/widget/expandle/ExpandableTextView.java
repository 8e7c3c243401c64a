package com.melnetro.zenvevel.widget.expandle;

import android.content.Context;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Text of a moment that is cut to a few lines, ending in "…", when it is longer. A tap expands
 * it to the full text and another shrinks it back; the listener hears both, so a list can keep
 * each row's state.
 */
public class ExpandableTextView extends AppCompatTextView {

    private static final int STATE_SHRINK = 0;
    private static final int STATE_EXPAND = 1;

    private static final int MAX_LINES_SHRUNK = 5;
    private static final String ELLIPSIS = "\u2026";

    private OnExpandListener mOnExpandListener;
    private CharSequence mOrigText = "";
    private int mState = STATE_SHRINK;
    private int mLayoutWidth;
    private boolean mOverflow;

    public ExpandableTextView(Context context) {
        this(context, null);
    }

    public ExpandableTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ExpandableTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOnClickListener(v -> toggle());
    }

    public void setExpandListener(OnExpandListener listener) {
        mOnExpandListener = listener;
    }

    /**
     * Sets the text for a list row that may have been laid out before.
     *
     * @param width the width the text is laid out in
     * @param state 1 expanded, 0 shrunk
     */
    public void updateForRecyclerView(CharSequence text, int width, int state) {
        mOrigText = text == null ? "" : text;
        mLayoutWidth = width;
        mState = state;
        applyState();
    }

    private void toggle() {
        if (!mOverflow) {
            return;
        }
        mState = mState == STATE_EXPAND ? STATE_SHRINK : STATE_EXPAND;
        applyState();
        if (mOnExpandListener != null) {
            if (mState == STATE_EXPAND) {
                mOnExpandListener.onExpand(this);
            } else {
                mOnExpandListener.onShrink(this);
            }
        }
    }

    private void applyState() {
        int width = mLayoutWidth - getPaddingLeft() - getPaddingRight();
        if (width <= 0 || TextUtils.isEmpty(mOrigText)) {
            mOverflow = false;
            setText(mOrigText);
            return;
        }
        Layout layout = new StaticLayout(mOrigText, getPaint(), width, Layout.Alignment.ALIGN_NORMAL,
                getLineSpacingMultiplier(), getLineSpacingExtra(), getIncludeFontPadding());
        mOverflow = layout.getLineCount() > MAX_LINES_SHRUNK;
        if (!mOverflow || mState == STATE_EXPAND) {
            setText(mOrigText);
            return;
        }
        // The last kept line is shortened until the ellipsis fits after it.
        int end = layout.getLineEnd(MAX_LINES_SHRUNK - 1);
        int lastLineStart = layout.getLineStart(MAX_LINES_SHRUNK - 1);
        float ellipsisWidth = getPaint().measureText(ELLIPSIS);
        while (end > lastLineStart
                && getPaint().measureText(mOrigText, lastLineStart, end) + ellipsisWidth > width) {
            end--;
        }
        if (end > lastLineStart && Character.isHighSurrogate(mOrigText.charAt(end - 1))) {
            end--;
        }
        CharSequence kept = mOrigText.subSequence(0, end);
        // A line break at the cut would push the ellipsis to a line of its own.
        while (kept.length() > 0 && kept.charAt(kept.length() - 1) == '\n') {
            kept = kept.subSequence(0, kept.length() - 1);
        }
        setText(TextUtils.concat(kept, ELLIPSIS));
    }

    public interface OnExpandListener {
        void onExpand(ExpandableTextView view);

        void onShrink(ExpandableTextView view);
    }
}
