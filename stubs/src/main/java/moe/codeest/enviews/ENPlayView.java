// Stand-in for ENViews (not served): the animated play/pause button of the video player layouts,
// a plain placeholder here: a dark round shape with the word of what a tap does, "Play" or "Pause".
package moe.codeest.enviews;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class ENPlayView extends View {

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private String mWord = "Play";

    public ENPlayView(Context context) {
        super(context);
    }

    public ENPlayView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The video plays: a tap now pauses it. */
    public void play() {
        mWord = "Pause";
        invalidate();
    }

    /** The video is stopped or paused: a tap now plays it. */
    public void pause() {
        mWord = "Play";
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float x = getWidth() / 2f;
        float y = getHeight() / 2f;
        mPaint.setColor(0xCC555555);
        canvas.drawCircle(x, y, Math.min(x, y), mPaint);
        mPaint.setColor(0xFFFFFFFF);
        mPaint.setTextAlign(Paint.Align.CENTER);
        mPaint.setTextSize(getHeight() / 4f);
        canvas.drawText(mWord, x, y - (mPaint.ascent() + mPaint.descent()) / 2, mPaint);
    }
}
