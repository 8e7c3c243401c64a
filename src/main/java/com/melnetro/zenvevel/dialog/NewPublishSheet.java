/*
 * Bottom sheet that offers camera, album and video choices for publishing and reports the choice
 * as an int code. createView inflates the layout and binds the option views. The two animators
 * slide the content up from below the bottom edge and back down. onClickAfterHideAnim maps a
 * clicked view to 1, 2 or 3 for the listener, and the video row is hidden when hasImage is true.
 */
package com.melnetro.zenvevel.dialog;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.melnetro.zenvevel.R;

public class NewPublishSheet extends CustomDialog {

    /**
     * Codes passed to OnPublishSelectListener; the video option uses 3, which has no named
     * constant here.
     */
    public static final int FROM_CAMERA = 1;
    public static final int FROM_ALBUM = 2;

    private OnPublishSelectListener mOnPublishSelectListener;

    private View viewCamera, video;
    private TextView tvAlbum;
    private TextView tvCancel;

    /**
     * Read only once, when the view is created, so setHasImage must be called before the sheet
     * builds its view to take effect.
     */
    private boolean hasImage = false;// 是否存在图片

    public NewPublishSheet(Activity context, String tag) {
        super(context, tag);
    }

    public void setOnPublishSelectListener(OnPublishSelectListener onPublishSelectListener) {
        mOnPublishSelectListener = onPublishSelectListener;
    }

    public void setHasImage(boolean hasImage) {
        this.hasImage = hasImage;
    }

    private void initView(View root) {
        viewCamera = root.findViewById(R.id.ll_dialog_publish_camera);
        bindOnClickListener(viewCamera);

        tvAlbum = root.findViewById(R.id.tv_dialog_publish_album);
        bindOnClickListener(tvAlbum);

        video = root.findViewById(R.id.ll_dialog_publish_camera_video);
        bindOnClickListener(video);

        // The cancel view is bound too, but onClickAfterHideAnim has no branch for it, so it
        // reaches no listener.
        tvCancel = root.findViewById(R.id.tv_dialog_publish_cancel);
        bindOnClickListener(tvCancel);

        // 控制内容展示
        showType(!hasImage);
    }

    private void showType(boolean show) {
        video.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    @Override
    protected View createView(ViewGroup parent) {
        View root = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.new_dialog_publish, parent, false);
        initView(root);
        return root;
    }

    @Override
    protected RelativeLayout.LayoutParams addViewLayoutParams() {
        // Full width, content height, pinned to the bottom of the parent RelativeLayout.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        return params;
    }

    @Override
    protected Animator showAnimator(View contentView) {
        // Starts shifted down by its own height, just off the bottom edge, and slides to its
        // laid-out place; hiding reverses this.
        return ObjectAnimator.ofFloat(contentView, "translationY", contentView.getHeight(), 0);
    }

    @Override
    protected Animator hideAnimator(View contentView) {
        return ObjectAnimator.ofFloat(contentView, "translationY", 0, contentView.getHeight());
    }

    @Override
    protected void onClickAfterHideAnim(View v) {
        // Views are matched by identity against the fields set in initView; with no listener set,
        // a choice is dropped silently.
        if (v == tvAlbum) {
            if (mOnPublishSelectListener != null) {
                mOnPublishSelectListener.onPublishSelection(FROM_ALBUM);
            }
        } else if (v == viewCamera) {
            if (mOnPublishSelectListener != null) {
                mOnPublishSelectListener.onPublishSelection(FROM_CAMERA);
            }
        } else if (v == video) {
            if (mOnPublishSelectListener != null) {
                mOnPublishSelectListener.onPublishSelection(3);
            }
        }
    }

    public interface OnPublishSelectListener {
        void onPublishSelection(int fromWhere);
    }
}
