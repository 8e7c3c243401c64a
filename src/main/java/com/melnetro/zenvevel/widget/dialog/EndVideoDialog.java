/*
 * Shows an end-of-call summary with the call duration and a blue diamond count, on a background
 * chosen for video or audio calls. Builder collects the flags, and create() attaches that Builder
 * to a new dialog by reference. onCreate reads the Builder once to fill and show or hide the
 * views, so Builder changes made after the dialog is shown never reach the screen.
 */
package com.melnetro.zenvevel.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.melnetro.zenvevel.R;
import com.melnetro.zenvevel.utils.TimeUtil;

public class EndVideoDialog extends Dialog {

    /**
     * Set by create() or setBuilder(). initView and initEvent read it without a null check, so it
     * must be set before the dialog is first shown.
     */
    private Builder mBuilder;
    private Context mContext;
    private TextView mTextGiftValueTip;
    private TextView mTextNum;
    private ImageView mImageBlueDiamond;
    private TextView mTextDuration;
    private TextView mTvCallEndTitle;
    public EndVideoDialog(Context context) {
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
        View view = View.inflate(mContext, R.layout.dialog_end_video, null);
        setContentView(view);
        mTextGiftValueTip = findViewById(R.id.text_gift_value_tip);
        mTextNum = findViewById(R.id.text_num);
        mImageBlueDiamond = findViewById(R.id.image_diamond);
        mTextDuration = findViewById(R.id.text_duration);
        mTvCallEndTitle = findViewById(R.id.tv_call_end_title);
        // Only the background differs between video and audio calls; the title gets the same
        // string resource in both branches.
        if (mBuilder.isVideo) {
            view.setBackgroundResource(R.mipmap.video_call_result_bg);
            mTvCallEndTitle.setText(R.string.has_over);
        } else {
            view.setBackgroundResource(R.mipmap.audio_call_result_bg);
            mTvCallEndTitle.setText(R.string.has_over);
        }
        // There are three layouts. The caller sees the diamond icon and the count without the gift
        // tip. The callee on video sees the gift tip and the count without the icon. The callee on
        // audio sees neither tip, icon nor count, only the duration.
        if (mBuilder.isCaller) {//主叫方
            mTextGiftValueTip.setVisibility(View.GONE);
            mImageBlueDiamond.setVisibility(View.VISIBLE);
            // This branch does not set mTextNum's visibility, so it keeps whatever the layout
            // declares.
            mTextNum.setText(String.valueOf(mBuilder.blueDiamondNum));
            mTextDuration.setText(TimeUtil.getTimeString(mBuilder.duration));
        } else {//被叫方
            if (mBuilder.isVideo) {//视频
                mTextGiftValueTip.setVisibility(View.VISIBLE);
                mImageBlueDiamond.setVisibility(View.GONE);
                mTextNum.setText(String.valueOf(mBuilder.blueDiamondNum));
                mTextNum.setVisibility(View.VISIBLE);
                mTextDuration.setText(TimeUtil.getTimeString(mBuilder.duration));
            } else {//语音
                mTextGiftValueTip.setVisibility(View.GONE);
                mImageBlueDiamond.setVisibility(View.GONE);
                // The count text is still filled even though the next line hides it.
                mTextNum.setText(String.valueOf(mBuilder.blueDiamondNum));
                mTextNum.setVisibility(View.GONE);
                mTextDuration.setText(TimeUtil.getTimeString(mBuilder.duration));
            }
        }
    }

    private void initEvent() {
        // The same flag controls both the back key and touches outside the dialog.
        setCancelable(mBuilder.cancelAble);
        setCanceledOnTouchOutside(mBuilder.cancelAble);
    }

    public void setBuilder(Builder builder) {
        mBuilder = builder;
    }

    /**
     * The dialog reads these package-private fields directly; no setter copies or checks them.
     */
    public static class Builder {
        Context context;
        boolean cancelAble;
        boolean isCaller;
        boolean isVideo;
        /**
         * Passed unchanged to TimeUtil.getTimeString, which decides both the units and the format.
         */
        long duration;
        int blueDiamondNum;//收益或消费多少蓝钻

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setCancelAble(boolean cancelAble) {
            this.cancelAble = cancelAble;
            return this;
        }

        public Builder setType(boolean isCaller) {
            this.isCaller = isCaller;
            return this;
        }

        public Builder setVideoOrAudio(boolean isVideo) {
            this.isVideo = isVideo;
            return this;
        }

        public Builder setDuration(long duration) {
            this.duration = duration;
            return this;
        }

        public Builder setBlueDiamond(int num) {
            this.blueDiamondNum = num;
            return this;
        }

        /**
         * The dialog keeps this Builder itself, not a copy. Setter calls made before the dialog's
         * onCreate still affect it, and several dialogs created from one Builder share its state.
         */
        public EndVideoDialog create() {
            EndVideoDialog dialog = new EndVideoDialog(context);
            dialog.setBuilder(this);
            return dialog;
        }

    }

}
