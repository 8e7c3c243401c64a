package com.melnetro.zenvevel.ui.floatview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.TypedValue;
import android.view.View;

import com.melnetro.zenvevel.R;

/**
 * Floating switch on the main screen with which a chatter turns video orders on (status 1) or
 * off (status 0). A tap asks the listener to change the status; the new status is shown once it
 * comes back through setStatus. The current status is kept in mStatus for the whole app.
 */
public class VideoFloatView extends View {

    public static int mStatus;

    private static final int COLOR_ON = 0xFF2BD58C;
    private static final int COLOR_OFF = 0xFFB3B3B3;

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();
    private final int mSize;
    /** Width and height of the word under the circle. */
    private final int mWordWidth;
    private final int mWordHeight;
    private ChangeStatusListener mChangeStatusListener;

    public VideoFloatView(Context context) {
        super(context);
        mSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 56,
                context.getResources().getDisplayMetrics());
        mPaint.setTextAlign(Paint.Align.CENTER);
        mPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12,
                context.getResources().getDisplayMetrics()));
        float longest = Math.max(mPaint.measureText(context.getString(R.string.calls_orders_on)),
                mPaint.measureText(context.getString(R.string.calls_orders_off)));
        mWordHeight = (int) (mPaint.getFontSpacing() * 1.5f);
        mWordWidth = (int) longest + mWordHeight;
        setClickable(true);
        setOnClickListener(v -> {
            if (mChangeStatusListener != null) {
                mChangeStatusListener.onChangeStatus();
            }
        });
    }

    /**
     * @param init whether this is the first status after the view was made
     */
    public void setStatus(int status, boolean init) {
        mStatus = status;
        setContentDescription(getResources().getString(status == 1 ? R.string.calls_orders_on : R.string.calls_orders_off));
        if (!init) {
            // A changed status gives a short pulse.
            animate().cancel();
            setScaleX(0.85f);
            setScaleY(0.85f);
            animate().scaleX(1f).scaleY(1f).setDuration(200).start();
        }
        invalidate();
    }

    public void setChangeStatusListener(ChangeStatusListener changeStatusListener) {
        mChangeStatusListener = changeStatusListener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(resolveSize(Math.max(mSize, mWordWidth), widthMeasureSpec),
                resolveSize(mSize + mWordHeight, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float w = getWidth();
        float h = getHeight() - mWordHeight;
        float r = Math.min(w, h) / 2f;
        boolean on = mStatus == 1;
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setColor(on ? COLOR_ON : COLOR_OFF);
        canvas.drawCircle(w / 2f, h / 2f, r, mPaint);

        // A camera: a rounded body and a lens wedge, white on the circle.
        mPaint.setColor(Color.WHITE);
        float bodyW = r * 0.8f;
        float bodyH = r * 0.6f;
        float left = w / 2f - r * 0.55f;
        mRect.set(left, h / 2f - bodyH / 2f, left + bodyW, h / 2f + bodyH / 2f);
        canvas.drawRoundRect(mRect, r * 0.1f, r * 0.1f, mPaint);
        Path lens = new Path();
        lens.moveTo(mRect.right + r * 0.05f, h / 2f);
        lens.lineTo(mRect.right + r * 0.35f, h / 2f - bodyH / 2f);
        lens.lineTo(mRect.right + r * 0.35f, h / 2f + bodyH / 2f);
        lens.close();
        canvas.drawPath(lens, mPaint);
        if (!on) {
            // Struck through while orders are off.
            mPaint.setStrokeWidth(r * 0.1f);
            mPaint.setStyle(Paint.Style.STROKE);
            canvas.drawLine(w / 2f - r * 0.6f, h / 2f + r * 0.6f, w / 2f + r * 0.6f, h / 2f - r * 0.6f, mPaint);
        }

        // Its word under the circle, white on a dark band so it reads over any list.
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setColor(0xCC000000);
        mRect.set(0, h, w, getHeight());
        canvas.drawRoundRect(mRect, mWordHeight / 2f, mWordHeight / 2f, mPaint);
        mPaint.setColor(Color.WHITE);
        canvas.drawText(getContentDescription().toString(), w / 2f,
                h + (mWordHeight - mPaint.ascent() - mPaint.descent()) / 2f, mPaint);
    }

    public interface ChangeStatusListener {
        void onChangeStatus();
    }
}
