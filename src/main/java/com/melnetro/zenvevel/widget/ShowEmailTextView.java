/*
 * Shows a single line of text and, once its width is known, shortens text that is too wide by
 * cutting characters from the middle and joining the two halves with "...". The middle cut runs
 * only in onSizeChanged, against the text present at that moment. The end ellipsis set in the
 * constructor covers whatever still does not fit.
 */
package com.melnetro.zenvevel.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class ShowEmailTextView extends AppCompatTextView {

    private Paint mPaint;
    public ShowEmailTextView(Context context) {
        this(context,null);
    }

    public ShowEmailTextView(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public ShowEmailTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setSingleLine();
        setEllipsize(TextUtils.TruncateAt.END);
        mPaint =new Paint();
        // Measuring uses this copy of the text size, taken once at construction.
        mPaint.setTextSize(getTextSize());
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

    }

    private int mWidth;
    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        mWidth = w;
        String email = getText().toString().trim();
        float emailLength = mPaint.measureText(email);
        // Shortening needs text wider than the view and longer than four characters.
        if (emailLength > mWidth && !TextUtils.isEmpty(email) && email.length()>4){
            // For a 12-character email, i = 6. Each pass below drops the first character of the
            // end half and the last character of the start half. The loop stops when the joined
            // text fits, when either half is down to one character, or when the joined text is
            // five characters or fewer.
            int i =email.length()/2;
            String startText=email.substring(0,i);
            String endText=email.substring(i);

            while (emailLength>mWidth&&endText.length()>1){
                endText =endText.substring(1);
                if (startText.length()>1){
                    startText =startText.substring(0,startText.length()-1);
                    String temp = startText + "..." + endText;
                    if (temp.length()>5)
                        emailLength = mPaint.measureText(temp);
                    else
                        break;
                }else {
                    break;
                }
            }
            email =startText + "..." + endText;
            setText(email);

        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }
}
