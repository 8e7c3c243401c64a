/*
 * A picker for the chat type with four rows, each with a tick icon. The constructor ticks the
 * current type: 1 is video, 2 is audio, 3 is emotion pouring, and any other value is text. Tapping
 * a row moves the tick to that row and reports its code to the listener; the text row reports 4.
 * Rows do not close the popup; only a tap on the background view dismisses it.
 */
package com.melnetro.zenvevel.widget.popup;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import com.melnetro.zenvevel.R;

public class ChatTypePopupWindow extends PopupWindow implements View.OnClickListener {

    private RelativeLayout mLayoutVideo;
    private RelativeLayout mLayoutText;
    private RelativeLayout mLayoutAudio;
    private RelativeLayout mLayoutEmotionPouring;

    private ImageView mImageVideo;
    private ImageView mImageText;
    private ImageView mImageAudio;
    private ImageView mImageEmotionPouring;

    private OnItemClickListener mOnItemClickListener;

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    public ChatTypePopupWindow(Context context, int chatType) {
        super(context);
        // init must run first because it assigns the tick views used just below.
        init(context);
        if (chatType == 1) {
            mImageVideo.setVisibility(View.VISIBLE);
        } else if (chatType == 2) {
            mImageAudio.setVisibility(View.VISIBLE);
        }else if (chatType == 3){
            mImageEmotionPouring.setVisibility(View.VISIBLE);
        } else {
            mImageText.setVisibility(View.VISIBLE);
        }
    }

    private void init(Context context) {
        View rootView = LayoutInflater.from(context).inflate(R.layout.popup_chat_type, null);
        mImageVideo = rootView.findViewById(R.id.image_tick_video);
        mImageText = rootView.findViewById(R.id.image_tick_text);
        mImageEmotionPouring = rootView.findViewById(R.id.image_tick_emotion_pouring);
        mImageAudio = rootView.findViewById(R.id.image_tick_audio);

        mLayoutVideo = rootView.findViewById(R.id.rl_video);
        mLayoutText = rootView.findViewById(R.id.rl_text);
        mLayoutAudio = rootView.findViewById(R.id.rl_audio);
        mLayoutEmotionPouring = rootView.findViewById(R.id.rl_emotion_pouring);

        // this::onClick routes all five views to the single click handler below.
        mLayoutVideo.setOnClickListener(this::onClick);
        mLayoutText.setOnClickListener(this::onClick);
        mLayoutAudio.setOnClickListener(this::onClick);
        mLayoutEmotionPouring.setOnClickListener(this::onClick);
        rootView.findViewById(R.id.view_bg).setOnClickListener(this::onClick);


        setContentView(rootView);
        setBackgroundDrawable(new ColorDrawable(0));
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setTouchable(true);
        setOutsideTouchable(true);
    }

    @Override
    public void onClick(View v) {
        // All ticks are cleared first so that at most one is visible after a row is tapped. A tap
        // on the background clears them all before dismissing.
        mImageText.setVisibility(View.GONE);
        mImageAudio.setVisibility(View.GONE);
        mImageVideo.setVisibility(View.GONE);
        mImageEmotionPouring.setVisibility(View.GONE);
        // The cases compare resource ids, so each row is identified by the id set in
        // popup_chat_type.
        switch (v.getId()) {
            case R.id.rl_video:
                mImageVideo.setVisibility(View.VISIBLE);
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(1);//视频1
                }
                break;
            case R.id.rl_text:
                mImageText.setVisibility(View.VISIBLE);
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(4);//文字
                }
                break;
            case R.id.rl_audio:
                mImageAudio.setVisibility(View.VISIBLE);
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(2);//语音 2
                }
                break;
            case R.id.rl_emotion_pouring:
                mImageEmotionPouring.setVisibility(View.VISIBLE);
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(3);//Emoji 交友 3
                }
                break;
            // Only the background view closes the popup; picking a row leaves it open.
            case R.id.view_bg:
                dismiss();
                break;
        }
    }

    //选项点击回调
    public interface OnItemClickListener {
        /**
         * chatType is 1 for video, 2 for audio, 3 for emotion pouring and 4 for text.
         */
        void onItemClick(int chatType);
    }

}
