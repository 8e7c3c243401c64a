/*
 * Offers a full-width choice between two consumption types, video (1) and audio (2). Each row has
 * a tick image that marks the current choice. The constructor inflates the layout through init and
 * then ticks the row given by chatType. Tapping a row moves the tick and reports its type to the
 * listener without closing the popup; only the background view dismisses it.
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

/**
 * 消耗类型选择框
 */
public class ConsumeChatTypePopupWindow extends PopupWindow implements View.OnClickListener {

    private OnItemClickListener mOnItemClickListener;

    private RelativeLayout mLayoutVideo;
    private RelativeLayout mLayoutAudio;
    private ImageView mImageVideo;
    private ImageView mImageAudio;



    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    /**
     * @param chatType 1：视频   2：语音
     */
    public ConsumeChatTypePopupWindow(Context context, int chatType) {
        super(context);
        init(context);
        // A chatType other than 1 or 2 leaves both ticks as the layout defines them.
        if (chatType == 1) {
            mImageVideo.setVisibility(View.VISIBLE);
        } else if(chatType == 2) {
            mImageAudio.setVisibility(View.VISIBLE);
        }
    }

    private void init(Context context) {
        View contentView = LayoutInflater.from(context).inflate(R.layout.popup_consume_chat_type, null);
        mImageVideo = contentView.findViewById(R.id.image_tick_video);
        mImageAudio = contentView.findViewById(R.id.image_tick_audio);
        mLayoutVideo = contentView.findViewById(R.id.rl_video);
        mLayoutAudio = contentView.findViewById(R.id.rl_audio);
        // All three views share onClick, which tells them apart by view id.
        mLayoutVideo.setOnClickListener(this::onClick);
        mLayoutAudio.setOnClickListener(this::onClick);
        contentView.findViewById(R.id.view_bg).setOnClickListener(this::onClick);

        setContentView(contentView);
        setBackgroundDrawable(new ColorDrawable(0));
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setTouchable(true);
        setOutsideTouchable(true);

    }

    /**
     * View点击事件
     */
    @Override
    public void onClick(View v) {
        // Both ticks are cleared first, so a background tap also removes the tick before
        // dismissing; a row tap then shows only its own tick again.
        mImageAudio.setVisibility(View.GONE);
        mImageVideo.setVisibility(View.GONE);
        int id = v.getId();
        if(id == R.id.rl_video) {
            mImageVideo.setVisibility(View.VISIBLE);
            if(mOnItemClickListener != null) {
                // The popup stays open after a choice; the listener must dismiss it if needed.
                mOnItemClickListener.onItemClick(1);
            }
        } else if(id == R.id.rl_audio) {
            mImageAudio.setVisibility(View.VISIBLE);
            if(mOnItemClickListener != null) {
                mOnItemClickListener.onItemClick(2);
            }
        } else if(id == R.id.view_bg) {
            dismiss();
        }
    }


    public interface OnItemClickListener {
        void onItemClick(int type);
    }
}
