/*
 * Shows a drag-image check in a dialog. The Builder collects three encoded images (shade, cutout,
 * origin), a y position, cancel behaviour and two callbacks, and create() hands that same Builder
 * to a new dialog. onCreate reads the Builder, decodes the images with ImageUtils and gives them
 * to DragImageView, so the Builder must be set before the dialog is shown. Drag distances go out
 * through DragListener; succeed() and fail() show the outcome, and refresh or setRefreshInfo
 * overwrite the Builder's image data.
 */
package com.melnetro.zenvevel.widget.verify;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import com.melnetro.zenvevel.R;
import com.melnetro.zenvevel.data.ImageVerifyInfo;
import com.melnetro.zenvevel.utils.ImageUtils;

public class VerifyImageDialog extends Dialog {

    private Context mContext;

    private DragImageView mDragImageView;
    private ImageView mImageCross;
    private ImageView mImageRefresh;
    private Builder mBuilder;

    public VerifyImageDialog(Context context) {
        super(context, R.style.SelectEducationDialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        initEvent();
    }

    private void initView() {
        mContext = getContext();
        View view = View.inflate(mContext, R.layout.dialog_verify_image, null);
        setContentView(view);
        mDragImageView = view.findViewById(R.id.drag_image);
        mImageCross = view.findViewById(R.id.image_cross);
        mImageRefresh = view.findViewById(R.id.image_refresh);
        // When not cancelable both close controls are hidden, and initEvent also turns off
        // back-press and outside-touch cancel, so only code such as succeed() closes it.
        if (!mBuilder.cancelAble) {
            mImageCross.setVisibility(View.GONE);
            view.findViewById(R.id.txt_close).setVisibility(View.GONE);
        }
        // Without all three images the view stays unset until refresh supplies them.
        if (mBuilder.cutoutImage == null || mBuilder.originImage == null || mBuilder.shadeImage == null) {
            return;
        }
        Bitmap bitmap_cutout = ImageUtils.getBitmapFromByte(mBuilder.cutoutImage);
        Bitmap bitmap_bg = ImageUtils.getBitmapFromByte(mBuilder.originImage);
        Bitmap bitmap_bg_shade = ImageUtils.getBitmapFromByte(mBuilder.shadeImage);
        mDragImageView.setUp(bitmap_bg_shade, bitmap_cutout, bitmap_bg, mBuilder.y);
    }

    private void initEvent() {
        setCancelable(mBuilder.cancelAble);
        setCanceledOnTouchOutside(mBuilder.cancelAble);
        // Passes the drag distance from the view to the Builder's listener, if one is set; the
        // dialog itself does not judge it.
        mDragImageView.setDragListenner(new DragImageView.DragListenner() {
            @Override
            public void onDrag(float distance) {
                if (mBuilder.mDragListener != null) {
                    mBuilder.mDragListener.onDrag(distance);
                }
            }
        });

        mImageCross.setOnClickListener(v -> {
            dismiss();
        });

        // Refresh only notifies the callback; new images appear once refresh(info) is called.
        mImageRefresh.setOnClickListener(v -> {
            if (mBuilder.mOnRefreshClick != null) {
                mBuilder.mOnRefreshClick.onRefreshClick();
            }
        });
    }

    public void setBuilder(Builder builder) {
        this.mBuilder = builder;
    }

    public void succeed() {
        mDragImageView.ok();
        // Keeps the success state visible for one second before closing; posting to the main
        // looper makes the delayed dismiss run on the UI thread.
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            dismiss();
        }, 1000);
    }

    public void fail() {
        mDragImageView.fail();
        // Uses the view's own handler, which exists only while the view is attached, so call this
        // while the dialog is showing. After 900ms the images are rebuilt from the Builder's
        // current bytes, so data stored by setRefreshInfo in the meantime is what reappears.
        mDragImageView.getHandler().postDelayed(() -> {
            Bitmap bitmap_cutout = ImageUtils.getBitmapFromByte(mBuilder.cutoutImage);
            Bitmap bitmap_bg = ImageUtils.getBitmapFromByte(mBuilder.originImage);
            Bitmap bitmap_bg_shade = ImageUtils.getBitmapFromByte(mBuilder.shadeImage);
            mDragImageView.setUp(bitmap_bg_shade, bitmap_cutout, bitmap_bg, mBuilder.y);
        }, 900);
    }

    /**
     * Writes the new data into the Builder first so a later fail() reload uses it, then rebuilds
     * the view at once.
     */
    public void refresh(ImageVerifyInfo info) {
        mBuilder.cutoutImage = info.cutoutImage;
        mBuilder.shadeImage = info.shadeImage;
        mBuilder.originImage = info.originImage;
        mBuilder.y = Float.valueOf(info.y);
        Bitmap bitmap_cutout = ImageUtils.getBitmapFromByte(mBuilder.cutoutImage);
        Bitmap bitmap_bg = ImageUtils.getBitmapFromByte(mBuilder.originImage);
        Bitmap bitmap_bg_shade = ImageUtils.getBitmapFromByte(mBuilder.shadeImage);
        mDragImageView.setUp(bitmap_bg_shade, bitmap_cutout, bitmap_bg, mBuilder.y);
    }

    /**
     * Stores new data without redrawing; it appears on the next fail() reload.
     */
    public void setRefreshInfo(ImageVerifyInfo info) {
        mBuilder.cutoutImage = info.cutoutImage;
        mBuilder.shadeImage = info.shadeImage;
        mBuilder.originImage = info.originImage;
        mBuilder.y = Float.valueOf(info.y);
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    /**
     * The dialog reads these package-private fields directly and refresh or setRefreshInfo
     * overwrite them, so every dialog made by create() shares and changes this one Builder;
     * cancelAble starts false.
     */
    public static class Builder {
        Context context;
        byte[] cutoutImage;
        byte[] originImage;
        byte[] shadeImage;
        float y;
        boolean cancelAble;
        private DragListener mDragListener;
        private OnRefreshClick mOnRefreshClick;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setDragListener(DragListener listener) {
            this.mDragListener = listener;
            return this;
        }

        public Builder setRefreshClick(OnRefreshClick onRefreshClick) {
            this.mOnRefreshClick = onRefreshClick;
            return this;
        }

        public Builder setCancelAble(boolean cancelAble) {
            this.cancelAble = cancelAble;
            return this;
        }

        public Builder setOriginImage(byte[] data) {
            originImage = data;
            return this;
        }

        public Builder setCutOutImage(byte[] data) {
            cutoutImage = data;
            return this;
        }

        public Builder setShadeImage(byte[] data) {
            shadeImage = data;
            return this;
        }

        public Builder setY(float y) {
            this.y = y;
            return this;
        }

        public VerifyImageDialog create() {
            VerifyImageDialog dialog = new VerifyImageDialog(context);
            dialog.setBuilder(this);
            return dialog;
        }
    }

    public interface DragListener {
        void onDrag(float distance);
    }

    public interface OnRefreshClick {
        void onRefreshClick();
    }
}
