/*
 * Draws a code image: a background color, random dots and line segments, then each character of
 * the code text in its own random color and tilt. The two- and three-argument constructors read
 * attributes before init, which needs them because it copies the text size into the paint.
 * Measuring stores the final width and height in fields that all drawing helpers use as random
 * ranges and centering box. setCodeText changes the code and isEqualsIgnoreCase checks input
 * against it.
 */
package com.melnetro.zenvevel.widget.verify;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import com.melnetro.zenvevel.R;

import java.util.Random;

/**
 * 验证码生成
 */

public class VerifyCodeView extends View {

    /**
     * 点的个数
     */
    private static final int DEFAULT_POINT_NUM = 100;
    /**
     * 线的条数
     */
    private static final int DEFAULT_LINE_NUM = 4;

    /**
     * 旋转角度
     */
    private static final int ROTATE_ANGLE = 24;

    /**
     * Text drawn one character at a time; it must be set before the first draw, since drawCodes
     * dereferences it, while an empty string simply draws no characters.
     */
    private String mCodeText;

    /**
     * Random
     */
    private Random mRandom;

    /**
     * 背景色
     */
    private int mBackColor;

    private Paint mTextPaint;

    private Paint mPointPaint;

    private Paint mLinePaint;

    /**
     * 文字的大小
     */
    private int mCodeTextSize;

    /**
     * Pixel size saved by measureWidth and measureHeight; it bounds the random points and lines,
     * and Random.nextInt needs a positive bound, so both must be above zero when drawing.
     */
    private int mWidth;

    private int mHeight;

    /**
     * 点的个数
     */
    private int mPointNum;

    /**
     * 线的个数
     */
    private int mLineNum;

    /**
     * With only a Context no attributes are read, so text size, point count and line count stay 0
     * and the background color stays 0, which is fully transparent.
     */
    public VerifyCodeView(Context context) {
        super(context);
        init();
    }

    public VerifyCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        getAttrs(context, attrs);
        init();
    }

    public VerifyCodeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        getAttrs(context, attrs);
        init();
    }

    /**
     * Missing attributes fall back to white, 32sp text, 100 points and 4 lines; 32sp becomes 64px
     * at a scaled density of 2.
     */
    private void getAttrs(Context context, AttributeSet attrs) {
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.VerifyCodeView);
        if (array != null) {
            mCodeText = array.getString(R.styleable.VerifyCodeView_codeText);
            mBackColor = array.getColor(R.styleable.VerifyCodeView_backgroundColor, Color.WHITE);
            mCodeTextSize = array.getDimensionPixelSize(R.styleable.VerifyCodeView_codeTextsize,
                    (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 32,
                            getResources().getDisplayMetrics()));
            mPointNum = array.getInt(R.styleable.VerifyCodeView_pointNumber, DEFAULT_POINT_NUM);
            mLineNum = array.getInt(R.styleable.VerifyCodeView_lineNumber, DEFAULT_LINE_NUM);
        }
        array.recycle();
    }

    /**
     * Point and line colors are picked once per instance, while text colors are picked again on
     * every draw.
     */
    private void init() {
        mRandom = new Random();
        mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mTextPaint.setTextSize(mCodeTextSize);

        mPointPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPointPaint.setColor(Color.argb(255, randomColor(), randomColor(), randomColor()));
        mPointPaint.setStrokeWidth(1);

        mLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mLinePaint.setStrokeWidth(1);
        mLinePaint.setColor(Color.argb(255, randomColor(), randomColor(), randomColor()));
    }

    /**
     * nextInt(0xff) yields 0 to 254, and the +1 shifts it so a channel is never 0.
     */
    private int randomColor() {
        //1-255
        return mRandom.nextInt(0xff) + 1;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        // Default of 90dp by 40dp, which is 180 by 80 pixels at density 2.
        int defaultWidth = dp2px(90);

        int defaultHeight = dp2px(40);

        int width = measureWidth(widthMeasureSpec, defaultWidth);
        int height = measureHeight(heightMeasureSpec, defaultHeight);
        setMeasuredDimension(width, height);
    }

    private int dp2px(float dpValue) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dpValue,
                getResources().getDisplayMetrics());
    }

    private int measureWidth(int measureSpec, int defaultWidth) {
        int specMode = MeasureSpec.getMode(measureSpec);
        int specSize = MeasureSpec.getSize(measureSpec);

        int result;
        // EXACTLY takes the parent's size, AT_MOST caps the default by it (180px default under a
        // 150px limit gives 150), UNSPECIFIED takes the default; then the result is raised to the
        // suggested minimum.
        if (specMode == MeasureSpec.EXACTLY) {
            result = specSize;//match_parent 100%设置
        } else {
            if (specMode == MeasureSpec.AT_MOST) {
                result = Math.min(defaultWidth, specSize);
            } else {
                result = defaultWidth;
            }
        }
        result = Math.max(result, getSuggestedMinimumWidth());//不小于建议的最小宽度
        mWidth = result;
        return result;
    }

    private int measureHeight(int measureSpec, int defaultHeight) {
        int specMode = MeasureSpec.getMode(measureSpec);
        int specSize = MeasureSpec.getSize(measureSpec);

        int result;
        if (specMode == MeasureSpec.EXACTLY) {
            result = specSize;//match_parent 100%设置
        } else {
            if (specMode == MeasureSpec.AT_MOST) {
                result = Math.min(defaultHeight, specSize);
            } else {
                result = defaultHeight;
            }
        }
        result = Math.max(result, getSuggestedMinimumHeight());
        mHeight = result;
        return result;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawColor(mBackColor);
        drawPoints(canvas);
        drawLines(canvas);
        drawCodes(canvas);


    }

    private void drawCodes(Canvas canvas) {
        char[] chars = mCodeText.toCharArray();
        float textTotalWidth = mTextPaint.measureText(mCodeText);
        float x = 0;
        float y = 0;

        float descent = mTextPaint.descent();
        float ascent = mTextPaint.ascent();
        // Average advance per character, e.g. a 120px four-character string gives 30px steps, so
        // characters are spaced evenly whatever their real widths.
        int charPadding = (int) (textTotalWidth / mCodeText.length());//每个文字的padding

        // Centers the whole string horizontally and puts the baseline at four fifths of the height
        // in integer math, e.g. 100px tall gives y = 80.
        x = (mWidth - textTotalWidth) / 2;
        y = mHeight * 4 / 5;

        for (int i = 0; i < chars.length; i++) {
            // save and restore around each character keep one random rotation from adding onto the
            // next.
            canvas.save();

            rotateCanvas(canvas);

            mTextPaint.setColor(Color.argb(255, randomColor(), randomColor(), randomColor()));
            canvas.drawText(String.valueOf(chars[i]), x, y, mTextPaint);
            x += charPadding;
            canvas.restore();
        }
    }

    private void rotateCanvas(Canvas canvas) {
        //旋转
        boolean rotate = mRandom.nextBoolean();
        // The tilt ranges from -23 to 23 degrees and pivots on the view's center, not the
        // character, so characters away from the center also move up or down.
        int angle = mRandom.nextInt(ROTATE_ANGLE);

        int degree = rotate ? angle : -angle;
        //random rotate degree
        canvas.rotate(degree, mWidth / 2, mHeight / 2);
    }

    private void drawLines(Canvas canvas) {
        int startX, stopX, startY, stopY;
        for (int i = 0; i < mLineNum; i++) {
            startX = mRandom.nextInt(mWidth);
            startY = mRandom.nextInt(mHeight);
            stopX = mRandom.nextInt(mWidth);
            stopY = mRandom.nextInt(mHeight);
            canvas.drawLine(startX, startY, stopX, stopY, mLinePaint);
        }
    }

    private void drawPoints(Canvas canvas) {
        int x, y;
        for (int i = 0; i < mPointNum; i++) {
            x = mRandom.nextInt(mWidth);
            y = mRandom.nextInt(mHeight);
            canvas.drawPoint(x, y, mPointPaint);
        }
    }

    /**
     * @return true：验证通过
     */
    public boolean isEqualsIgnoreCase(String codeText) {
        // Case is ignored, so "aB3" matches "Ab3"; the argument must be non-null as it is the
        // receiver, and a null code gives false.
        return codeText.equalsIgnoreCase(mCodeText);
    }

    public void setCodeText(String codeText) {
        mCodeText = codeText;
        // postInvalidate may be called from a non-UI thread; each redraw also picks new noise,
        // tilts and colors.
        postInvalidate();
    }
}
