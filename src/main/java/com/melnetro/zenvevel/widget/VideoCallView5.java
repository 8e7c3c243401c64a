/*
 * Renders the video-call screen: it shows the caller's name and a circular avatar, pulses that
 * avatar by resizing it, and reports button taps to an OnVideoActionListener as the integer action
 * codes declared below. Calling init(boolean, ...) wires the accept and reject buttons and loads
 * the avatar, and it has to come before the first size change for the pulse to start.
 * changeViewAfterAccepted then hides the pre-answer group and wires the in-call buttons. The
 * methods that update time, messages, toasts and the translation icon post their view work to the
 * UI thread, so callers on other threads can use them.
 */
package com.melnetro.zenvevel.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.ValueAnimator;
import com.melnetro.zenvevel.R;
import com.melnetro.zenvevel.app.MyApp;
import com.melnetro.zenvevel.image.GlideApp;
import com.melnetro.zenvevel.utils.ClickUtil;
import com.melnetro.zenvevel.utils.LogUtils;
import com.melnetro.zenvevel.widget.WaterWave.view.WaveLayout;

import java.text.DecimalFormat;

/**
 * Description: 视频聊天view（主播）
 */
public class VideoCallView5 extends ConstraintLayout {

    /**
     * Receives every action code through onClickAction; while it is null, taps are dropped.
     */
    private OnVideoActionListener mVideoCallListener;
    private OnFullClickListener mOnFullClickListener;
    private VideoCallTrans mVideoCallTrans;
    private ImageView ivTrans;                  //延时翻译
    private ImageView ivHead;                  //头像
    private ImageView imageBg;                //背景
    private boolean isShowButtons;              //底部按钮显示状态
    private LinearLayout mViewButtons;
    private LinearLayout mViewGiftGroup;
    private TextView tvToastBottom;
    private TextView tvTime;
    private WaveLayout waveLayout;

    private boolean isTransOn = false;
    /***
     * 接听呼叫
     */
    public static final int ACCEPT = 1;
    /****
     * 拒绝呼叫
     */
    public static final int REJECT = 2;
    /****
     * 取消呼叫
     */
    public static final int CANCEL = 3;
    /*****
     * 挂断点击事件
     */
    public static final int HANGUP = 4;
    /*****
     * 翻转摄像头
     */
    public static final int SWAP_CAMERA = 5;
    /*****
     * 延时翻译
     */
    public static final int SWITCH_TRANS = 6;
    /*****
     * 支付
     */
    public static final int TRANS_RENEW = 7;
    /*****
     * 发送礼物
     */
    public static final int SEND_GIFT = 8;
    /*****
     * 点击文本
     */
    public static final int ENTER_TEXT = 9;

    /*****
     * 举报
     */
    public static final int REPORT = 10;

    public boolean isShowVideoTrans;
    ValueAnimator valueAnimator;//头像大小缩小，放大动画
    boolean isSmall2Big = true;//为true时由小变大，否则由大变小
    /**
     * Set from the avatar's measured height in onSizeChanged. Until then it is 0, so both ends of
     * the pulse animation are 0.
     */
    int width;//头像原始宽度

    public VideoCallView5(Context context) {
        this(context, null);
    }

    public VideoCallView5(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VideoCallView5(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        // Attaching to this view (third argument true) is what lets the findViewById calls below
        // find the inflated children.
        LayoutInflater.from(context).inflate(R.layout.layout_video_call_view5, this, true);
        tvTime = findViewById(R.id.tv_video_call_time);
        ivTrans = findViewById(R.id.iv_video_call_trans);
        mViewButtons = findViewById(R.id.ll_video_call_button);
        mViewGiftGroup = findViewById(R.id.ll_video_call_gift_group);
        mVideoCallTrans = findViewById(R.id.video_call_trans);
        tvToastBottom = findViewById(R.id.tv_video_call_toast);
        imageBg = findViewById(R.id.iv_video_call_bg);
        waveLayout = findViewById(R.id.wave_layout);
    }

    @Override
    protected void onSizeChanged(final int w, final int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // ivHead is only assigned in setUserInfo, so a size change that arrives before
        // init(boolean, ...) starts neither the wave nor the pulse.
        if(ivHead==null) return;
        // Posting defers the work until after the current layout pass, so getMeasuredHeight
        // returns the laid-out size instead of 0.
        post(new Runnable() {
            @Override public void run() {
                width = ivHead.getMeasuredHeight();

                if(waveLayout!=null) {
                    waveLayout.start();
                }

                starAnimat(isSmall2Big);
            }
        });
    }

    /**
     * Cancels any running pulse and animates the avatar between 60% and 120% of width over 2100
     * ms. For width 200, growing goes 120→240 with deceleration and shrinking goes 240→120 with
     * acceleration.
     */
    public void starAnimat(boolean small2big) {
        clearAnimator();
        valueAnimator = new ValueAnimator();
        if (small2big) {
            valueAnimator.setIntValues((int) (width * 0.6), (int) (width * 1.2));
            valueAnimator.setDuration(2100);
            valueAnimator.setInterpolator(new DecelerateInterpolator());
        } else {
            valueAnimator.setIntValues((int) (width * 1.2), (int) (width * 0.6));
            valueAnimator.setDuration(2100);
            valueAnimator.setInterpolator(new AccelerateInterpolator());
        }
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // Width and height get the same value, so the avatar stays square while it pulses.
                ivHead.getLayoutParams().width = (int) animation.getAnimatedValue();
                ivHead.getLayoutParams().height = (int) animation.getAnimatedValue();
                ivHead.requestLayout();
            }
        });
        valueAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Flipping the direction and restarting on each end makes the pulse loop until
                // clearAnimator removes this listener.
                clearAnimator();
                isSmall2Big = !isSmall2Big;
                starAnimat(isSmall2Big);
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        valueAnimator.start();
    }

    public void onDestroy() {
        clearAnimator();
    }

    /**
     * The isOutgoing flag picks the hint text and the reject label, and it hides the accept button
     * on outgoing calls. Reject then sends CANCEL when the call is outgoing and REJECT when it is
     * incoming. Both buttons stop the pulse before they report.
     */
    public void init(boolean isOutgoing, OnVideoActionListener l, String name,String head) {
        this.mVideoCallListener = l;
        ((TextView) findViewById(R.id.tv_video_call_hint)).setText(isOutgoing ? R.string.video_call_calling_out : R.string.video_call_calling_in);
        ((FrameLayout) findViewById(R.id.fl_video_call_accept)).setVisibility(isOutgoing ? GONE : VISIBLE);
        ((TextView) findViewById(R.id.tv_video_call_reject_label)).setText(isOutgoing ? R.string.cancel : R.string.calls_reject);
        ((ImageView) findViewById(R.id.iv_video_call_accept)).setOnClickListener(v -> {
            clearAnimator();
            onClickAction(ACCEPT);
        });
        ((ImageView) findViewById(R.id.iv_video_call_reject)).setOnClickListener(v -> {
            clearAnimator();
            onClickAction(isOutgoing ? CANCEL : REJECT);
        });
        setUserInfo(name, head);
    }

    /**
     * Listeners are removed before cancel(), because cancelling ends the animator, and the end
     * listener would otherwise restart the pulse.
     */
    private void clearAnimator() {
        if (valueAnimator != null) {
            valueAnimator.removeAllListeners();
            valueAnimator.removeAllUpdateListeners();
            valueAnimator.cancel();
            valueAnimator = null;
        }
    }

    private void setUserInfo(String name, String head) {
        ((TextView) findViewById(R.id.tv_video_call_name)).setText(name);
        ivHead = findViewById(R.id.iv_video_call_head);
        // When head is null or empty, nothing is loaded and the image from the layout stays.
        if (!TextUtils.isEmpty(head)) {
            int cornerSize = getResources().getDimensionPixelSize(R.dimen.video_call_head_corner);
            GlideApp.with(getContext()).load(head).transform(new CircleCrop())
                    .into(ivHead);
        }
    }

    /**
     * A tap is forwarded only when a listener is set and ClickUtil.cantClick() returns false.
     */
    private void onClickAction(int actionId) {
        if (mVideoCallListener != null && !ClickUtil.cantClick())
            mVideoCallListener.onVideoCallViewAction(actionId);
    }

    /**
     * Splits milliseconds into zero-padded hours, minutes and seconds. For example, 3725000 ms
     * gives 3725 s, which passes "01", "02" and "05" to the time string.
     */
    public void updateTime(long time) {
        int timeS = (int) (time / 1000);
        String timeStr = getResources().getString(R.string.video_call_chat_time,
                new DecimalFormat("00").format(timeS / 3600),
                new DecimalFormat("00").format(timeS % 3600 / 60),
                new DecimalFormat("00").format(timeS % 60));
        // Only the setText is posted, so the string is built on the caller's thread.
        post(() -> tvTime.setText(timeStr));
    }

    public void setOnFullClickListener(OnFullClickListener listener) {
        this.mOnFullClickListener = listener;
    }

    /**
     * Switches the screen to its in-call state: it hides the pre-answer group, shows the bottom
     * buttons and gift group, and maps each in-call control to its action code. The hang-up button
     * also stops the avatar pulse.
     */
    public void changeViewAfterAccepted() {
        ((ConstraintLayout) findViewById(R.id.cl_video_call_before_accepted)).setVisibility(GONE);
        showBottomButtons(true);
        mViewGiftGroup.setVisibility(VISIBLE);
        ImageView ivGift = findViewById(R.id.iv_video_call_gift);
        ivGift.setOnClickListener(v -> onClickAction(SEND_GIFT));
        // When the current user's type is 2, the gift icon and its label are hidden, while the
        // gift group around them stays visible.
        if (MyApp.getInstance().getUserInfo().getUserType() == 2) {
            ivGift.setVisibility(GONE);
            findViewById(R.id.tv_video_call_gift_label).setVisibility(GONE);
        }
        ((ImageView) findViewById(R.id.iv_video_call_renew)).setOnClickListener(v -> onClickAction(TRANS_RENEW));
        ((FrameLayout) findViewById(R.id.fl_video_call_input)).setOnClickListener(v -> onClickAction(ENTER_TEXT));
        ((ImageView) findViewById(R.id.iv_video_call_camera)).setOnClickListener(v -> onClickAction(SWAP_CAMERA));//翻转摄像头
        ivTrans.setOnClickListener(v -> onClickAction(SWITCH_TRANS));
        ImageView ivReport = findViewById(R.id.iv_video_call_report);
        //TODO 设置不显示
        ivReport.setVisibility(GONE);
        ivReport.setOnClickListener(v -> onClickAction(REPORT));
        ((ImageView) findViewById(R.id.iv_video_call_hangup)).setOnClickListener(v -> {
            clearAnimator();
            onClickAction(HANGUP);
        });
        // Taps on empty areas of this view and taps on the translation list both go to the same
        // full-click callback.
        setOnClickListener(v -> {
            if (mOnFullClickListener != null) {
                mOnFullClickListener.onFullClick();
            }
        });
        mVideoCallTrans.setOnListTapListener(v -> {
            if (mOnFullClickListener != null) {
                mOnFullClickListener.onFullClick();
            }
        });
        mVideoCallTrans.setAnchorMode(true);
    }

    public void addTransMsg(String src, String trans, boolean mine) {
        post(() -> {
            if (mVideoCallTrans != null) {
                mVideoCallTrans.addTransMsg(src, trans, mine);
            }
        });
    }

    public void addGiftMsg(String gift, boolean mine) {
        post(() -> {
            if (mVideoCallTrans != null) {
                mVideoCallTrans.addGiftMsg(gift, mine);
            }
        });
    }

    /**
     * The flag is updated at once, so isTransOn() reflects it before the posted icon change has
     * run.
     */
    public void updateTransStatus(boolean on) {
        this.isTransOn = on;
        LogUtils.e("VideoCallView", "updateTransStatus :" + on);
        post(() -> ivTrans.setImageResource(on ? R.mipmap.bg_video_turn_trans_on : R.mipmap.bg_video_turn_trans_off));
    }

    public boolean isTransOn() {
        return isTransOn;
    }

    /**
     * The text is shown and then set back to INVISIBLE 2000 ms later by a delayed task that each
     * call posts on its own.
     */
    public void toastBottom(int resId) {
        post(() -> {
            tvToastBottom.setVisibility(VISIBLE);
            tvToastBottom.setText(resId);
            postDelayed(() -> {
                tvToastBottom.setVisibility(INVISIBLE);
            }, 2000);
        });
    }

    /***
     * 展示底部的一些控件
     * @param isShow
     */
    public void showBottomButtons(boolean isShow) {
        this.isShowButtons = isShow;
        // INVISIBLE rather than GONE keeps the space of the button row, so the surrounding layout
        // does not shift.
        int visibility = isShow ? View.VISIBLE : View.INVISIBLE;
        mViewButtons.setVisibility(visibility);
    }

    /***
     * 展示视频翻译的控件
     * @param isShow
     */
    public void showVideoTrans(boolean isShow) {
        this.isShowVideoTrans = isShow;
        int visibility = isShow ? View.VISIBLE : View.INVISIBLE;
        mVideoCallTrans.setVisibility(visibility);
    }

    public interface OnVideoActionListener {
        void onVideoCallViewAction(int viewId);
    }

    public interface OnFullClickListener {
        void onFullClick();
    }

}
