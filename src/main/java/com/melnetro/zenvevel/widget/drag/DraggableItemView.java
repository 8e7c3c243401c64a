package com.melnetro.zenvevel.widget.drag;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.melnetro.zenvevel.R;
import com.melnetro.zenvevel.data.AvatarInfo;
import com.melnetro.zenvevel.ui.mine.information.edit.EditPersonalInformationActivity;
import com.melnetro.zenvevel.utils.ImageUtils;

/**
 * One slot of the profile media grid: the photo or video cover it holds, with a delete mark and,
 * for a video, a play mark; an empty slot shows a plus. A tap on a slot asks the editing screen
 * to pick media for it, the delete mark asks it to delete the slot's media.
 */
public class DraggableItemView extends FrameLayout {

    /** photoType of a video. */
    static final int PHOTO_TYPE_VIDEO = 3;

    private final ImageView mImageView;
    private final TextView mAddWord;
    private final TextView mDeleteWord;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path mPath = new Path();
    private AvatarInfo mMedia;
    private int mIndex;

    public DraggableItemView(Context context) {
        super(context);
        setWillNotDraw(false);
        setBackgroundColor(0xFFF2F2F5);
        mImageView = new ImageView(context);
        mImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(mImageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // The slot's words: Add photo under an empty slot's plus, Delete under the delete mark.
        mAddWord = word(context, R.id.txt_add_btn, R.string.profiles_add_photo, 0xFF757575);
        LayoutParams bottom = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        bottom.bottomMargin = getResources().getDimensionPixelSize(R.dimen.margin_mini_l);
        addView(mAddWord, bottom);
        mDeleteWord = word(context, R.id.txt_delete, R.string.profiles_delete, Color.WHITE);
        mDeleteWord.setBackgroundColor(0x99000000);
        mDeleteWord.setVisibility(GONE);
        addView(mDeleteWord, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        setOnClickListener(v -> {
            if (getContext() instanceof EditPersonalInformationActivity) {
                ((EditPersonalInformationActivity) getContext()).selectMedia(mIndex);
            }
        });
    }

    private static TextView word(Context context, int id, int text, int color) {
        TextView word = new TextView(context);
        word.setId(id);
        word.setText(text);
        word.setTextColor(color);
        word.setTextSize(11);
        return word;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // The delete word lies right under the delete mark, centred on it inside the slot.
        int width = mDeleteWord.getMeasuredWidth();
        int x = Math.min(getWidth() - width, (int) (getWidth() - deleteMarkSize() * 0.75f - width / 2f));
        int y = (int) (deleteMarkSize() * 1.25f);
        mDeleteWord.layout(x, y, x + width, y + mDeleteWord.getMeasuredHeight());
    }

    int getIndex() {
        return mIndex;
    }

    void setIndex(int index) {
        mIndex = index;
    }

    AvatarInfo getMedia() {
        return mMedia;
    }

    void setMedia(AvatarInfo media) {
        mMedia = media;
        mAddWord.setVisibility(media == null ? VISIBLE : GONE);
        mDeleteWord.setVisibility(media == null ? GONE : VISIBLE);
        if (media == null) {
            Glide.with(this).clear(mImageView);
            mImageView.setImageDrawable(null);
        } else {
            String url = media.photoType == PHOTO_TYPE_VIDEO || !TextUtils.isEmpty(media.thumbnail)
                    ? media.thumbnail : media.headPortraitThumb;
            if (TextUtils.isEmpty(url)) {
                url = media.photoUrl;
            }
            Glide.with(this).load(ImageUtils.getLoadUrl(url)).centerCrop().into(mImageView);
        }
        invalidate();
    }

    private float deleteMarkSize() {
        return Math.min(getWidth(), getHeight()) / 5f;
    }

    /**
     * Whether a point of this view lies on the delete mark in the top end corner or on its word.
     */
    boolean isOnDeleteMark(float x, float y) {
        return mMedia != null && x >= Math.min(getWidth() - deleteMarkSize() * 1.5f, mDeleteWord.getLeft())
                && y <= Math.max(deleteMarkSize() * 1.5f, mDeleteWord.getBottom());
    }

    void requestDelete() {
        if (getContext() instanceof EditPersonalInformationActivity) {
            ((EditPersonalInformationActivity) getContext()).deleteItem(this);
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        float size = Math.min(getWidth(), getHeight());
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeCap(Paint.Cap.ROUND);
        if (mMedia == null) {
            // An empty slot: a plus in the middle.
            mPaint.setColor(0xFFBBBBBB);
            mPaint.setStrokeWidth(size / 30f);
            float half = size / 8f;
            canvas.drawLine(getWidth() / 2f - half, getHeight() / 2f, getWidth() / 2f + half, getHeight() / 2f, mPaint);
            canvas.drawLine(getWidth() / 2f, getHeight() / 2f - half, getWidth() / 2f, getHeight() / 2f + half, mPaint);
            return;
        }
        // The delete mark: a cross on a dark circle in the top end corner.
        float markSize = deleteMarkSize();
        float cx = getWidth() - markSize * 0.75f;
        float cy = markSize * 0.75f;
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setColor(0x99000000);
        canvas.drawCircle(cx, cy, markSize / 2f, mPaint);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setColor(Color.WHITE);
        mPaint.setStrokeWidth(markSize / 10f);
        float arm = markSize / 5f;
        canvas.drawLine(cx - arm, cy - arm, cx + arm, cy + arm, mPaint);
        canvas.drawLine(cx - arm, cy + arm, cx + arm, cy - arm, mPaint);
        if (mMedia.photoType == PHOTO_TYPE_VIDEO) {
            // A video: a play triangle in the middle.
            mPaint.setStyle(Paint.Style.FILL);
            float t = size / 10f;
            mPath.reset();
            mPath.moveTo(getWidth() / 2f - t * 0.6f, getHeight() / 2f - t);
            mPath.lineTo(getWidth() / 2f + t, getHeight() / 2f);
            mPath.lineTo(getWidth() / 2f - t * 0.6f, getHeight() / 2f + t);
            mPath.close();
            canvas.drawPath(mPath, mPaint);
        }
    }
}
