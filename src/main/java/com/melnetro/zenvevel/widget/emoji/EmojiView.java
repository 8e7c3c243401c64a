/*
 * Draws a grid of emoji strings, seven per row, and maps taps back to grid cells. setEmojis
 * inserts a marker at index 6 once the list holds more than six entries. onDraw skips that slot
 * and paints a backspace bitmap in the last cell of the first row. onMeasure derives cell sizes
 * from the measured width, and from either the height passed to setFixedHeight or the text size.
 * On ACTION_UP, onTouchEvent turns the touch point into a cell index and reports a delete or an
 * emoji to the listener.
 */
package com.melnetro.zenvevel.widget.emoji;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import com.melnetro.zenvevel.R;

import java.util.ArrayList;
import java.util.List;

public class EmojiView extends FrameLayout {
    private static final String TAG = "EmojiView";

    private static final int HORIZONTAL_NUM = 7;
    public int vertivalNum = 5;
    private static final int DELETE_CHAR_INDEX = 6;
    private static final String DELETE_CHAR = "delete_char";
    private static final int MIN_EMOJI_DP = 18;

    private List<String> mEmojis;

    private int mWidth;
    private int mHeight;
    private int mCellWidth;
    private int mCellHeight;

    private int mCharSize;
    private Paint mCharPaint;

    private Rect mRectDelete;
    private Bitmap mBmpDelete;

    private OnEmojiViewListener mEmojiViewListener;
    private boolean useFixedHeight = false;

    public EmojiView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public int getVertivalNum() {
        return vertivalNum;
    }

    public void setVertivalNum(int vertivalNum) {
        this.vertivalNum = vertivalNum;
    }

    public EmojiView(Context context) {
        this(context, null);
    }

    public EmojiView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public void setEmojiViewListener(OnEmojiViewListener emojiViewListener) {
        mEmojiViewListener = emojiViewListener;
    }

    public void setEmojis(List<String> emojis) {
        // Entries are appended rather than replaced, so a second call adds to the grid and inserts
        // another marker. With 20 emojis the marker lands at index 6 and the seventh emoji moves
        // to index 7. With six or fewer emojis no marker is inserted.
        mEmojis.addAll(emojis);
        if (mEmojis.size() > DELETE_CHAR_INDEX)
            mEmojis.add(DELETE_CHAR_INDEX, DELETE_CHAR);
        postInvalidate();
    }

    /**
     * 设置显示的行数，column 未使用
     */
    public void setGridSize(int row, int column) {
        // The new row count only takes effect on the next onMeasure, because this method does not
        // request a layout.
        vertivalNum = row;
    }

    /**
     * 设置固定高度
     */
    public void setFixedHeight(int height) {
        // This height is read at the next onMeasure, which splits it evenly across the rows.
        mHeight = height;
        useFixedHeight = true;
        invalidate();
    }

    private void init(Context context) {
        setWillNotDraw(false);
        mEmojis = new ArrayList<>();

        mCharPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mCharPaint.setTextAlign(Paint.Align.CENTER);

        mRectDelete = new Rect();
        mBmpDelete = BitmapFactory.decodeResource(getResources(),R.mipmap.ic_emoji_back_space);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        mWidth = width;

        // 单元格宽度是表情字号的2.5倍
        mCellWidth = (mWidth - mWidth % HORIZONTAL_NUM) / HORIZONTAL_NUM;
        mCharSize = (int) (mCellWidth / 2.5f);
        mCharPaint.setTextSize(mCharSize);
        if (useFixedHeight) {
            mCellHeight = mHeight / vertivalNum;
        } else {
            // Each row is twice the text size, so 56 gives 112 px rows, and five rows give a 560
            // px view. The height measure spec is ignored.
            mCellHeight = mCharSize * 2;
            mHeight = mCellHeight * vertivalNum;
        }
        setMeasuredDimension(mWidth, mHeight);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        if (mEmojis == null) return;

        int xPadding = mCellWidth / 2;
        int yPadding = mCellHeight / 2;
        // 由于FontMetrics的ascent, descent, top, bottom, leading返回都是和baseline的距离
        // 所以实际上文字显示也不是基于y轴来对齐的，而是baseline
        // 其实都是对该文本的baseline进行对齐，也就变相对文本高度中心靠齐了
        float baseline = (mCharPaint.getFontMetrics().ascent + mCharPaint.getFontMetrics().descent) / 2;
        int startX;
        int startY;
        for (int i = 0; i < mEmojis.size(); i++) {
            if (i == DELETE_CHAR_INDEX) {
                continue;
            }
            startX = ((i % HORIZONTAL_NUM) * mCellWidth) + xPadding;
            startY = ((i / HORIZONTAL_NUM) * mCellHeight) + yPadding - (int) baseline;
            canvas.drawText(mEmojis.get(i), startX, startY, mCharPaint);
        }

        // The backspace icon is drawn at its natural size, centred in row 0, column 6, whatever
        // the list length.
        startX = (DELETE_CHAR_INDEX * mCellWidth) + xPadding;
        mRectDelete.left = startX - mBmpDelete.getWidth() / 2;
        mRectDelete.right = mRectDelete.left + mBmpDelete.getWidth();
        mRectDelete.top = yPadding - mBmpDelete.getHeight() / 2;
        mRectDelete.bottom = mRectDelete.top + mBmpDelete.getHeight();
        canvas.drawBitmap(mBmpDelete, null, mRectDelete, mCharPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int x = (int) event.getX();
        int y = (int) event.getY();
        if (event.getAction() == MotionEvent.ACTION_UP) {
            // Cells are counted row by row. With 142×112 cells, a tap at (300, 150) gives column 2
            // and row 1, which is index 1 × 7 + 2 = 9.
            int pos = calPosition(x, y);
            if (mEmojiViewListener != null) {
                if (pos == DELETE_CHAR_INDEX) {
                    mEmojiViewListener.onEmojiDelete();
                } else if (pos >= 0 && pos < mEmojis.size()) {
                    mEmojiViewListener.onEmojiClick(mEmojis.get(pos));
                } else {
                    Log.d(TAG, "Illegal emoji index :" + pos);
                }
            }
        }
        // The view returns true for every event, including ACTION_DOWN, so it keeps receiving the
        // gesture up to ACTION_UP.
        return true;
    }

    private int calPosition(int x, int y) {
        int offx = x / mCellWidth;
        int offy = y / mCellHeight;
        return offy * HORIZONTAL_NUM + offx;
    }

    public interface OnEmojiViewListener {

        void onEmojiClick(String emoji);

        void onEmojiDelete();
    }
}
