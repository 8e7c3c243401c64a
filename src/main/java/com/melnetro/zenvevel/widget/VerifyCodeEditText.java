/*
 * Turns an edit field into a six-slot code entry. The normal text drawing, background, cursor and
 * selection menu are switched off, and onDraw instead paints an underline for each slot with its
 * typed character centred above it. onMeasure works out every slot position and the text size from
 * the measured size, so drawing depends on it having run first. afterTextChanged cuts input down
 * to six characters and tells the registered OnCodeInputListener once six are present.
 */
package com.melnetro.zenvevel.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import androidx.appcompat.widget.AppCompatEditText;

import com.melnetro.zenvevel.R;
import com.melnetro.zenvevel.utils.RTLUtils;

public class VerifyCodeEditText extends AppCompatEditText implements TextWatcher {
    private static final String TAG = "VerifyCodeEditText";
    private static final int CODE_LENGTH = 6;
    private static final float LINE_WIDTH_DP = 0.5F;
    private int mWidth;
    private int mHeight;
    private Paint mPaintLine;
    private Paint mPaintText;
    private Paint mPaintCursor;
    private int mCursorTop;
    private int mCursorBottom;
    private int mLineLengthHalf;
    private int mLineY;
    private int mCenterY;
    private int[] mCenterX = new int[CODE_LENGTH];
    private int mTextY;

    private int mLineWidth;

    private OnCodeInputListener mOnCodeInputListener;

    public VerifyCodeEditText(Context context) {
        this(context, null);
    }

    public VerifyCodeEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public VerifyCodeEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public void setOnCodeInputListener(OnCodeInputListener onCodeInputListener) {
        mOnCodeInputListener = onCodeInputListener;
    }

    private void init() {
        setBackground(null);
        setCursorVisible(false);
        setLongClickable(false);
        setSelected(false);
        setImeOptions(EditorInfo.IME_FLAG_NO_EXTRACT_UI);
        // Returning false from onCreateActionMode stops the copy and paste menu from opening,
        // which goes with the disabled long click.
        setCustomSelectionActionModeCallback(new ActionMode.Callback() {
            @Override
            public boolean onCreateActionMode(ActionMode mode, Menu menu) {
                return false;
            }

            @Override
            public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
                return false;
            }

            @Override
            public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
                return false;
            }

            @Override
            public void onDestroyActionMode(ActionMode mode) {

            }
        });
        // Digits-only input is set only for left-to-right layouts; in right-to-left mode the
        // default input type stays.
        if (!RTLUtils.isRight2Left()) {
            setInputType(InputType.TYPE_CLASS_NUMBER);
        }
        addTextChangedListener(this);

        int lineWidth = dp2px(getContext(), LINE_WIDTH_DP);

        mPaintLine = new Paint();
        mPaintLine.setStrokeWidth(lineWidth);
        mPaintLine.setColor(0xffd9d9d9);

        mPaintText = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaintText.setColor(0xff333333);
        mPaintText.setTextAlign(Paint.Align.CENTER);

        mPaintCursor = new Paint();
        mPaintCursor.setColor(getResources().getColor(R.color.colorAccent));

        requestFocus();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        mHeight = MeasureSpec.getSize(heightMeasureSpec);
        mWidth = MeasureSpec.getSize(widthMeasureSpec);
        // The underline sits at 95% of the height, near the bottom edge.
        mLineY = (int) (mHeight * 0.95F);
        mCenterY = mHeight / 2;


        mCursorTop = (int) (mHeight * 0.1F);
        mCursorBottom = (int) (mHeight * 0.9F);

        float widthOfEachPart = mWidth * 1.0F / CODE_LENGTH / 2;
        mLineLengthHalf = (int) (widthOfEachPart * 0.8);
        for (int i = 0; i < CODE_LENGTH; i++) {
            mCenterX[i] = (int) (widthOfEachPart * (i * 2 + 1));
        }

        mPaintText.setTextSize(mHeight * 0.6F);

        // Ascent is negative, so subtracting half of it puts the baseline below the middle and
        // roughly centres the glyphs; with height 100 and an ascent of -56 the baseline is 78.
        mTextY = (int) (mCenterY - (mPaintText.getFontMetrics().ascent / 2));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Editable editable = getText();
        String str = editable != null ? editable.toString() : "";

        // super.onDraw is not called, so only these lines and characters appear; characters past
        // the sixth are never drawn, and empty slots show just their line.
        for (int i = 0; i < CODE_LENGTH; i++) {
            canvas.drawLine(mCenterX[i] - mLineLengthHalf, mLineY, mCenterX[i] + mLineLengthHalf, mLineY, mPaintLine);
            if (i < str.length()) {
                String s = String.valueOf(str.charAt(i));
                canvas.drawText(s, mCenterX[i], mTextY, mPaintText);
            }
        }
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable editable) {
        // Surrounding spaces are trimmed before counting, so a padded six-digit paste still counts
        // as complete.
        String inputCode = editable.toString().trim();
        // setText re-enters this method with six characters, and that nested call fires
        // onCodeDone; the outer call then skips the second check because its own string is still
        // longer. Pasting 1234567 therefore yields 123456 and exactly one callback.
        if (inputCode.length() > CODE_LENGTH) {
            setText(inputCode.substring(0, CODE_LENGTH));
            setSelection(CODE_LENGTH);
        }
        if (inputCode.length() == CODE_LENGTH) {
            if (mOnCodeInputListener != null) {
                mOnCodeInputListener.onCodeDone(inputCode);
            }
        }
    }

    /**
     * 根据手机的分辨率从 dp 的单位 转成为 px(像素)
     */
    private int dp2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the cast rounds to the nearest pixel; at density 3 the 0.5 dp line
        // becomes 2 px, and at density 1 it becomes 1 px.
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * 输入完成监听器
     */
    public interface OnCodeInputListener {
        /**
         * Receives the trimmed six-character string; it fires again on every later change that
         * leaves six characters, such as deleting and retyping the last digit.
         */
        void onCodeDone(String code);
    }
}
