/*
 * Shows a voice-call screen: while ringing, the head portrait pulses and accept/reject buttons are
 * shown, and once answered the screen switches to in-call controls. Every tap becomes an integer
 * action code that onClickAction hands to the OnVideoActionListener given to init(UserInfo, ...).
 * init(UserInfo, ...) must run before the head animation can start, because it sets ivHead through
 * setUserInfo and onSizeChanged does nothing while ivHead is null. changeViewAfterAccepted sets
 * isHasAccept and isStopAnimator, which change what the accept and reject buttons send and freeze
 * the pulse. The time, toast, translation and gift updates post to the view's queue, so other
 * threads may call them.
 */
package com.melnetro.zenvevel.widget;

import android.content.Context;
import android.graphics.Bitmap;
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
import com.nineoldandroids.animation.ValueAnimator;
import com.melnetro.zenvevel.R;
import com.melnetro.zenvevel.app.MyApp;
import com.melnetro.zenvevel.image.GlideApp;
import com.melnetro.zenvevel.utils.ClickUtil;
import com.melnetro.zenvevel.utils.ImageUtils;
import com.melnetro.zenvevel.utils.LogUtils;
import com.melnetro.zenvevel.widget.WaterWave.view.WaveLayout;

import io.rong.imlib.model.UserInfo;

import java.text.DecimalFormat;

public class AudioCallView extends ConstraintLayout {
    //接受
    public static final int ACCEPT = 1;
    //拒绝
    public static final int REJECT = 2;
    //挂断
    public static final int CANCEL = 3;
    //聊天过程中挂断
    public static final int HANGUP = 4;


    /**
     * Receiver of every action code; when it is null, taps are silently dropped by onClickAction.
     */
    private OnVideoActionListener mVideoCallListener;

    private FrameLayout flAccept;
    private ImageView ivAccept;
    private ImageView imageBg;
    /**
     * Translation and gift message list; showVideoTrans keeps it GONE.
     */
    private VideoCallTrans mVideoCallTrans;
    private LinearLayout mViewButtons;
    private LinearLayout mViewGiftGroup;
    private TextView tvTime;
    /**
     * Once true, the next starAnimat call pins the head at its base size instead of starting
     * another cycle; it is never reset to false.
     */
    private boolean isStopAnimator;
    private ImageView ivTrans;
    private TextView tvToastCenter;
    private TextView tvToastBottom;
    private WaveLayout waveLayout;
    private OnFullClickListener mOnFullClickListener;
    /**
     * Switches the accept button from ACCEPT to speaker toggling and the reject button from
     * REJECT/CANCEL to HANGUP.
     */
    private boolean isHasAccept=false;
    private ImageView ivHead;
    /**
     * The animator for the current pulse cycle; onAnimationEnd compares against it to ignore
     * animators that have already been replaced.
     */
    private ValueAnimator valueAnimator;
    /**
     * Kept as a field so toastBottom can remove the pending hide before posting a new one.
     */
    private Runnable mRunnableHideToastBottom = () -> tvToastBottom.setVisibility(INVISIBLE);

    public AudioCallView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public AudioCallView(Context context) {
        this(context, null);
    }

    public AudioCallView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }


    private void init(Context context) {

        LayoutInflater.from(context).inflate(R.layout.layout_audio_call_view, this, true);
        flAccept = findViewById(R.id.fl_video_call_accept);
        tvTime = findViewById(R.id.tv_video_call_time);
        ivTrans = findViewById(R.id.iv_video_call_trans);
        ivAccept = findViewById(R.id.iv_video_call_accept);
        mViewButtons = findViewById(R.id.ll_video_call_button);
        mViewGiftGroup = findViewById(R.id.ll_video_call_gift_group);
        mVideoCallTrans = findViewById(R.id.video_call_trans);
        tvToastBottom = findViewById(R.id.tv_video_call_toast);
        tvToastCenter = findViewById(R.id.tv_video_call_toast_renew);
        imageBg=findViewById(R.id.iv_video_call_bg);
        waveLayout=findViewById(R.id.wave_layout);
        mViewButtons.setVisibility(GONE);

    }



    /**
     * Direction of the next pulse cycle; it flips at the end of each cycle, so cycles alternate
     * between growing and shrinking.
     */
    boolean isSmall2Big=true;
    /**
     * Base edge length of the square head, taken from its measured height; both pulse bounds are
     * multiples of it.
     */
    int width;
    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if(ivHead==null)
            return;
        // Posted so the head has been measured before its height is read; any running pulse is
        // cancelled first so that two loops never drive the same view.
        post(new Runnable() {
            @Override
            public void run() {
                width=ivHead.getMeasuredHeight();

                if(waveLayout!=null)
                    waveLayout.start();
                stopHeadAnimator();
                starAnimat(isSmall2Big);
            }
        });
    }

    private void stopHeadAnimator() {
        ValueAnimator old = valueAnimator;
        valueAnimator = null;
        if (old != null) {
            old.cancel();
        }
    }

    public void starAnimat(boolean isSmall2Big){
        // A fresh animator is assigned even on the stop path, so a stale one can never pass the
        // identity check in onAnimationEnd.
        valueAnimator=new ValueAnimator();
        if(isStopAnimator){
            ivHead.getLayoutParams().width=width;
            ivHead.getLayoutParams().height=width;
            ivHead.requestLayout();
            return;
        }
        // With width 200 the head grows from 120 to 240 px over 2100 ms while decelerating, then
        // shrinks from 240 to 120 px while accelerating, and so on.
        if(isSmall2Big) {
            valueAnimator.setIntValues((int) (width * 0.6), (int) (width * 1.2));
            valueAnimator.setDuration(2100);
            valueAnimator.setInterpolator(new DecelerateInterpolator());
        }else{
            valueAnimator.setIntValues((int) (width * 1.2), (int) (width * 0.6));
            valueAnimator.setDuration(2100);
            valueAnimator.setInterpolator(new AccelerateInterpolator());
        }
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                ivHead.getLayoutParams().width=(int)animation.getAnimatedValue();
                ivHead.getLayoutParams().height=(int)animation.getAnimatedValue();
                ivHead.requestLayout();
            }
        });
        valueAnimator.addListener(new com.nineoldandroids.animation.Animator.AnimatorListener() {
            @Override
            public void onAnimationCancel(com.nineoldandroids.animation.Animator animation) {

            }

            @Override
            public void onAnimationEnd(com.nineoldandroids.animation.Animator animation) {
                // stopHeadAnimator clears the field before cancelling, so an end callback from the
                // cancelled animator returns here and does not start a second loop.
                if (animation != valueAnimator) {
                    return;
                }
                valueAnimator.cancel();
                // Flips the shared direction and starts the opposite cycle; if isStopAnimator is
                // set by then, starAnimat pins the size and the loop ends.
                AudioCallView.this.isSmall2Big=!AudioCallView.this.isSmall2Big;
                starAnimat(AudioCallView.this.isSmall2Big);
            }

            @Override
            public void onAnimationRepeat(com.nineoldandroids.animation.Animator animation) {

            }

            @Override
            public void onAnimationStart(com.nineoldandroids.animation.Animator animation) {

            }
        });
        valueAnimator.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Set before cancelling, so that if the cancel reports onAnimationEnd, the resulting
        // starAnimat call freezes the head rather than restarting it.
        isStopAnimator=true;
        if(valueAnimator!=null)
            valueAnimator.cancel();
        super.onDetachedFromWindow();
    }




    public void init(UserInfo userInfo, boolean isSponsor, OnVideoActionListener actionListener, String nickName, String headUrl) {
        mVideoCallListener = actionListener;

        // The sponsor is the caller: it sees the calling-out text, has no accept button, and its
        // reject button is labelled cancel.
        tvTime.setText(isSponsor ? R.string.video_call_calling_out : R.string.chat_audio_call_in_hint);
        tvTime.setVisibility(VISIBLE);

        flAccept.setVisibility(isSponsor ? GONE : VISIBLE);
        ((TextView) findViewById(R.id.tv_video_call_reject_label)).setText(isSponsor ? R.string.cancel : R.string.calls_reject);
        ivAccept.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // After answering, the selected state mirrors what setSpeakerState last reported.
                // A selected button asks to close the speaker and an unselected one asks to open
                // it. The click itself does not toggle the selection.
                if(isHasAccept){
                    if(view.isSelected()) {
                        onClickAction(SPEAKER_CLOSE);

                    }
                    else {

                        onClickAction(SPEAKER_OPEN);
                    }
                }else {
                    onClickAction(ACCEPT);
                }
            }
        });


        ImageView ivReject = findViewById(R.id.iv_video_call_reject);
        ivReject.setOnClickListener(v -> {
            if (!isHasAccept) {
                // Before answering, the caller sends CANCEL and the callee sends REJECT.
                onClickAction(isSponsor ? CANCEL : REJECT);
            } else {
                onClickAction(HANGUP);
            }
        });
        setUserInfo(nickName,headUrl);
    }


    /**
     * 高斯模糊(毛玻璃效果）背景
     */
    public void setBackgroundBlur(){

        // Snapshots what imageBg currently draws through its drawing cache, blurs that bitmap with
        // ImageUtils.blur and shows the result at 80% alpha, so it needs imageBg to have been laid
        // out and drawn.
        imageBg.setAlpha(0.8f);
        imageBg.setDrawingCacheEnabled(true);

        Bitmap bmpSource = imageBg.getDrawingCache();
        Bitmap bmpBlur = ImageUtils.blur(getContext(),bmpSource);

        imageBg.setImageBitmap(bmpBlur);
    }

    public void setSpeakerState(boolean isSpeakerOpen) {
        // Posted through the button, so native audio callbacks on other threads can report the
        // speaker state.
        ivAccept.post(new Runnable() {
            @Override
            public void run() {
                ivAccept.setSelected(isSpeakerOpen);
            }
        });

    }

    private void setUserInfo(String nickName, String headUrl) {

        TextView tvName = findViewById(R.id.tv_video_call_name);
        tvName.setText(nickName);
        ivHead = findViewById(R.id.iv_video_call_head);
        // With an empty or null URL the head keeps whatever the layout gives it; otherwise Glide
        // loads it with a circular crop.
        if (!TextUtils.isEmpty(headUrl)) {
            int dimenCorner = getResources().getDimensionPixelSize(R.dimen.video_call_head_corner);

            GlideApp.with(getContext())
                    .load(headUrl)
                    .transform(new CircleCrop())
                    .into(ivHead);
        }
    }



    private void onClickAction(int action) {
        // Drops the action when no listener is set or when ClickUtil.cantClick() returns true.
        if (mVideoCallListener != null && !ClickUtil.cantClick()) {
            mVideoCallListener.onVideoCallViewAction(action);
        }
    }


    public void updateTime(long time) {

        // The duration is split into zero-padded hours, minutes and seconds: 3725000 ms is 3725 s,
        // which gives 01:02:05. Hours do not wrap, so 90000 s shows 25:00:00.
        int totalSecond = (int) (time / 1000);
        String format = String.format("%s:%s:%s",
                new DecimalFormat("00").format((totalSecond / 3600)),
                new DecimalFormat("00").format((totalSecond % 3600 / 60)),
                new DecimalFormat("00").format((totalSecond % 60)));
        post(() -> {
            tvTime.setText(format);
            tvTime.setVisibility(VISIBLE);
        });
    }


    public void setOnFullClickListener(OnFullClickListener listener) {
        mOnFullClickListener = listener;
    }

    /**
     * Freezes the ringing pulse, hides the wave, and rewires the buttons for an active call. Most
     * controls send their action codes to the listener through onClickAction.
     */
    public void changeViewAfterAccepted(boolean isNomalAudioChat) {
        waveLayout.setVisibility(View.INVISIBLE);
        isStopAnimator=true;
        isHasAccept=true;
        ivHead.setBackgroundResource(R.drawable.audio_call_accept_head_portrait_bg);
        flAccept.setVisibility(VISIBLE);
        ConstraintLayout top = findViewById(R.id.cl_video_call_before_accepted);
        top.setVisibility(VISIBLE);
        ivAccept.setSelected(false);
        ivAccept.setImageResource(R.drawable.iv_video_call_accept_bg);
        // After answering, accept turns the speaker on and off and reject hangs up.
        ((TextView) findViewById(R.id.tv_video_call_accept_label)).setText(R.string.calls_speaker);
        ((TextView) findViewById(R.id.tv_video_call_reject_label)).setText(R.string.calls_hang_up);

        showBottomButtons(true);

        mViewGiftGroup.setVisibility(VISIBLE);
        ImageView ivGift = findViewById(R.id.iv_video_call_gift);
        ivGift.setOnClickListener(view -> {
            onClickAction(SEND_GIFT);
        });
        // Whatever the user type, the gift button ends up GONE because of the line that follows.
        if(MyApp.getInstance().getUserInfo().getUserType() == 2) {
            ivGift.setVisibility(View.GONE);
        }
        ivGift.setVisibility(View.GONE);

        ImageView ivRenew = findViewById(R.id.iv_video_call_renew);
        ivRenew.setOnClickListener(view -> {
            onClickAction(TRANS_RENEW);
        });
        // Renew and its label appear only when isNomalAudioChat is false.
        ivRenew.setVisibility(isNomalAudioChat ? GONE : VISIBLE);
        findViewById(R.id.tv_video_call_renew_label).setVisibility(isNomalAudioChat ? GONE : VISIBLE);

        FrameLayout flInput = findViewById(R.id.fl_video_call_input);
        flInput.setOnClickListener(view -> onClickAction(ENTER_TEXT));

        ImageView ivCamera = findViewById(R.id.iv_video_call_camera);
        ivCamera.setOnClickListener(view -> {
            onClickAction(SWAP_CAMERA);
        });

        ivTrans.setOnClickListener(view -> {
            onClickAction(SWITCH_TRANS);
        });

        ImageView ivReport = findViewById(R.id.iv_video_call_report);
        ivReport.setOnClickListener(view -> onClickAction(REPORT));

        ImageView ivHangUp = findViewById(R.id.iv_video_call_hangup);
        ivHangUp.setOnClickListener(view -> {
            onClickAction(HANGUP);
        });


        // Taps on the bare view and on the translation list both go to the full-click listener, if
        // one is set.
        setOnClickListener(view -> {
            if (mOnFullClickListener != null) {
                mOnFullClickListener.onFullClick();
            }
        });

        mVideoCallTrans.setOnListTapListener(view -> {
            if (mOnFullClickListener != null) {
                mOnFullClickListener.onFullClick();
            }
        });

        mVideoCallTrans.setAnchorMode(true);



    }

    public void addTransMsg(String msgOrigin, String msgTrans, boolean isMy) {
        post(() -> {
            if (mVideoCallTrans != null) {
                mVideoCallTrans.addTransMsg(msgOrigin, msgTrans, isMy);
            }
        });
    }

    public void addGiftMsg(String giftCode, boolean isMy) {
        post(() -> {
            if (mVideoCallTrans != null) {
                mVideoCallTrans.addGiftMsg(giftCode, isMy);
            }
        });
    }

    public void updateTransStatus(boolean isTransOn) {
        LogUtils.e("VideoCallView", "updateTransStatus :" + isTransOn);
        post(() -> {
            ivTrans.setImageResource(isTransOn ? R.mipmap.bg_video_turn_trans_on : R.mipmap.bg_video_turn_trans_off);
        });
    }


    public void toastCenter(long transLastMills) {
        // Milliseconds are truncated to whole seconds, so any value from 300000 to 300999 counts
        // as 300. A toast appears only at exactly 10, 5, 3 or 1 minutes left, showing 10, 5, 3 or
        // 1.
        long transLastSecond = transLastMills / 1000;
        if (transLastSecond == 600 || transLastSecond == 300 || transLastSecond == 180 || transLastSecond == 60) {
            int minute = (int) (transLastSecond / 60);
            String str = getResources().getString(R.string.video_call_last_time, minute);
            post(() -> {
                tvToastCenter.setVisibility(VISIBLE);
                tvToastCenter.setText(str);
                // Each toast hides itself 3000 ms after it appears.
                postDelayed(() -> tvToastCenter.setVisibility(INVISIBLE), 3000);
            });
        }
    }

    public void toastBottom(int toastId) {
        post(() -> {
            tvToastBottom.setVisibility(VISIBLE);
            tvToastBottom.setText(toastId);
            // Removing the pending hide means repeated toasts stay visible until 2000 ms after the
            // latest one.
            removeCallbacks(mRunnableHideToastBottom);
            postDelayed(mRunnableHideToastBottom, 2000);
        });
    }

    private boolean isShowButtons;
    private Runnable mRunnableHideButtons = () -> showBottomButtons(false);

    /**
     * Records the requested state in isShowButtons, but the button row is set GONE whatever the
     * argument.
     */
    public void showBottomButtons(boolean isShow) {

        isShowButtons = isShow;

        mViewButtons.setVisibility(GONE);

    }



    /**
     * Receives the integer action codes defined in this class.
     */
    public interface OnVideoActionListener {
        void onVideoCallViewAction(int action);
    }

    /**
     * Notified when the view or its translation list is tapped after the call is answered.
     */
    public interface OnFullClickListener {
        void onFullClick();
    }


    public boolean isShowVideoTrans;

    /**
     * Records the flag in isShowVideoTrans and keeps the translation list GONE in every case.
     */
    public void showVideoTrans(boolean isShow){
        isShowVideoTrans=isShow;

        //不显示对话窗了
        mVideoCallTrans.setVisibility(GONE);
    }


    /**
     * Further action codes delivered through onVideoCallViewAction alongside ACCEPT through
     * HANGUP. All twelve values are distinct, so the listener can switch on them.
     */
    public static final int ENTER_TEXT = 9;
    public static final int SEND_GIFT = 8;
    public static final int TRANS_RENEW = 7;
    public static final int SWITCH_TRANS = 6;
    public static final int SWAP_CAMERA = 5;

    public static final int SPEAKER_OPEN = 11;
    public static final int SPEAKER_CLOSE = 12;
    public static final int REPORT = 10;
}
