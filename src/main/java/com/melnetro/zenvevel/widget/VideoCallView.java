/*
 * Shows the video-call overlay: caller name and portrait with a pulsing circular head, then, once
 * the call is accepted, in-call controls, a call timer, a translation list and short toasts.
 * Button taps are reported to the registered OnVideoCallListener as the int action codes declared
 * here. init(UserInfo, ...) must run before the head can pulse, because it sets ivHead, and
 * changeViewAfterAccepted switches to the in-call controls. Most update methods post their work to
 * the view's handler, so they take effect on the UI thread.
 */
package com.melnetro.zenvevel.widget;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.melnetro.zenvevel.R;
import com.melnetro.zenvevel.data.RongUserInfoExtraInfo;
import com.melnetro.zenvevel.image.GlideApp;
import com.melnetro.zenvevel.utils.ClickUtil;
import com.melnetro.zenvevel.utils.ImUtils;
import com.melnetro.zenvevel.utils.LogUtils;
import com.melnetro.zenvevel.widget.WaterWave.view.WaveLayout;

import io.rong.imlib.model.UserInfo;

import java.text.DecimalFormat;

public class VideoCallView extends ConstraintLayout {
    private static final String TAG = "VideoCallView";

    /**
     * Action codes passed to onVideoCallViewAction; the reject button sends CANCEL when this side
     * is the caller and REJECT when it is the callee.
     */
    public static final int ACCEPT = 1;
    public static final int REJECT = 2;
    public static final int CANCEL = 3;
    public static final int HANGUP = 4;
    public static final int SWAP_CAMERA = 5;
    public static final int SWITCH_TRANS = 6;
    public static final int TRANS_RENEW = 7;
    public static final int SEND_GIFT = 8;
    private VideoCallTrans mVideoCallTrans;
    private LinearLayout mViewButtons;
    private ImageView ivTrans;
    private TextView tvToastBottom;
    private TextView tvToastCenter;
    private TextView tvTime;
    private LinearLayout mViewGiftGroup;
    private OnVideoCallListener mVideoCallListener;
    private boolean isShowButtons;
    private ImageView mImageCallerBg;
    private ImageView mImageAcceptBg;
    private ImageView ivHead;
    /**
     * Base size for the head pulse, taken from the head's measured height after layout.
     */
    int width;
    private WaveLayout waveLayout;
    /**
     * Direction of the next pulse; it flips each time a pulse ends.
     */
    boolean isSmall2Big = true;
    private ValueAnimator mHeadAnimator;
    /**
     * Kept as a field so toastBottom can remove a pending hide before scheduling a new one.
     */
    private Runnable mRunnableHideToastBottom = () -> tvToastBottom.setVisibility(INVISIBLE);

    public VideoCallView(@NonNull Context context) {
        this(context, null);
    }

    public VideoCallView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VideoCallView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Inflates with attachToRoot true, so the layout's views become children of this view and
     * findViewById can reach them; ivHead is not looked up here but in setUserInfo.
     */
    private void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.layout_video_call_view, this, true);

        tvTime = findViewById(R.id.tv_video_call_time);
        ivTrans = findViewById(R.id.iv_video_call_trans);
        mViewButtons = findViewById(R.id.ll_video_call_button);
        mViewGiftGroup = findViewById(R.id.ll_video_call_gift_group);
        mVideoCallTrans = findViewById(R.id.video_call_trans);
        tvToastBottom = findViewById(R.id.tv_video_call_toast);
        tvToastCenter = findViewById(R.id.tv_video_call_toast_renew);
        mImageCallerBg = findViewById(R.id.iv_video_call_bg);
        mImageAcceptBg = findViewById(R.id.iv_video_accept_bg);
        waveLayout = findViewById(R.id.wave_layout);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        // ivHead stays null until setUserInfo gets non-null info, so no pulse starts before that;
        // the post defers the read until after layout, when the measured height is available.
        if (ivHead == null) return;
        post(new Runnable() {
            @Override
            public void run() {
                // With a measured height of 100 px, the pulse runs between 60 and 120 px.
                width = ivHead.getMeasuredHeight();
                if (waveLayout != null) waveLayout.start();
                starAnimat(isSmall2Big);
            }
        });

    }

    /**
     * Stops any running pulse first so only one animator resizes ivHead, and records the new one
     * in mHeadAnimator so its end callback can check it is still current.
     */
    public void starAnimat(boolean small2big) {
        stopHeadAnimator();

        final ValueAnimator valueAnimator = new ValueAnimator();
        mHeadAnimator = valueAnimator;
        if (small2big) {
            // Growing runs from 0.6 to 1.2 times the base size over 2100 ms and slows toward the
            // end; shrinking reverses the range and speeds up.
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
            public void onAnimationUpdate(@NonNull ValueAnimator animation) {
                // Width and height get the same value, keeping the head square so the circle crop
                // stays round, and requestLayout applies the new size.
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
                // A cancelled ValueAnimator still calls onAnimationEnd; stopHeadAnimator clears
                // mHeadAnimator before cancelling, so a stopped animator returns here instead of
                // starting another pulse.
                if (mHeadAnimator != valueAnimator) return;
                valueAnimator.cancel();
                // Each end flips the direction and starts a fresh animator, so the pulse
                // alternates grow and shrink until it is cancelled.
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

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        stopHeadAnimator();
    }

    /**
     * Clears the field before cancel so the old animator's end callback sees the mismatch and does
     * not restart.
     */
    private void stopHeadAnimator() {
        if (mHeadAnimator == null) return;
        ValueAnimator old = mHeadAnimator;
        mHeadAnimator = null;
        old.cancel();
    }

    /**
     * Sets the hint text and hides the accept button for the caller; it must run before
     * changeViewAfterAccepted so mVideoCallListener is set.
     */
    public void init(UserInfo info, boolean isCaller, OnVideoCallListener listener) {
        mVideoCallListener = listener;
        ((TextView) findViewById(R.id.tv_video_call_hint)).setText(isCaller ? R.string.video_call_calling_out : R.string.video_call_calling_in);
        ((FrameLayout) findViewById(R.id.fl_video_call_accept)).setVisibility(isCaller ? GONE : VISIBLE);
        ((ImageView) findViewById(R.id.iv_video_call_accept)).setOnClickListener(view -> onClickAction(ACCEPT));
        ((ImageView) findViewById(R.id.iv_video_call_reject)).setOnClickListener(view -> onClickAction(isCaller ? CANCEL : REJECT));

        if (isCaller) {
            mImageCallerBg.setVisibility(VISIBLE);
        } else {
            mImageAcceptBg.setVisibility(VISIBLE);
        }
        setUserInfo(info);
    }

    private void setUserInfo(UserInfo info) {
        // With null info, the name, portrait and ivHead all stay unset, so the pulse never starts.
        if (info == null) return;
        String name = info.getName();
        RongUserInfoExtraInfo extra = ImUtils.getExtraInfo(info);
        // A non-empty remark from the extra info replaces the user's name.
        if (extra != null && !TextUtils.isEmpty(extra.remark)) name = extra.remark;
        ((TextView) findViewById(R.id.tv_video_call_name)).setText(name);
        ivHead = findViewById(R.id.iv_video_call_head);
        if (info.getPortraitUri() != null) {
            getResources().getDimensionPixelSize(R.dimen.video_call_head_corner);
            // Glide loads the portrait as a circular crop into ivHead; with no portrait URI,
            // ivHead keeps whatever the layout gives it.
            GlideApp.with(getContext()).load(info.getPortraitUri().toString()).transform(new CircleCrop()).into(ivHead);
        }
    }

    private void onClickAction(int action) {
        // Taps are dropped when no listener is set or when ClickUtil.cantClick() returns true.
        if (mVideoCallListener != null && !ClickUtil.cantClick())
            mVideoCallListener.onVideoCallViewAction(action);
    }

    public void updateTime(long time) {
        // The time is in milliseconds; 3725000 ms is 3725 s, which gives hours 1, minutes 125 / 60
        // = 2 and seconds 5, formatted as 01, 02 and 05.
        String timeChat = getResources().getString(R.string.video_call_chat_time,
                new DecimalFormat("00").format((int) (time / 1000 / 3600)),
                new DecimalFormat("00").format((int) (time / 1000 % 3600 / 60)),
                new DecimalFormat("00").format((int) (time / 1000 % 60)));
        post(() -> tvTime.setText(timeChat));
    }

    //接通后更换视图
    public void changeViewAfterAccepted() {
        // Hides the pre-accept group and shows the buttons, which starts their 10-second
        // auto-hide, then wires the in-call buttons; a tap on this view or on the translation list
        // toggles the buttons.
        findViewById(R.id.cl_video_call_before_accepted).setVisibility(GONE);
        showBottomButtons(true);
        mViewGiftGroup.setVisibility(VISIBLE);
        ((ImageView) findViewById(R.id.iv_video_call_gift)).setOnClickListener(view -> onClickAction(SEND_GIFT));
        ((ImageView) findViewById(R.id.iv_video_call_renew)).setOnClickListener(view -> onClickAction(TRANS_RENEW));
        ((ImageView) findViewById(R.id.iv_video_call_camera)).setOnClickListener(view -> onClickAction(SWAP_CAMERA));
        ((ImageView) findViewById(R.id.iv_video_call_hangup)).setOnClickListener(view -> onClickAction(HANGUP));
        ivTrans.setOnClickListener(view -> onClickAction(SWITCH_TRANS));
        setOnClickListener(view -> showBottomButtons(!isShowButtons));
        mVideoCallTrans.setOnListTapListener(view -> showBottomButtons(!isShowButtons));
    }

    //加入实时翻译消息到列表
    public void addTransMsg(String spokenText, String translateText, boolean self) {
        post(() -> {
            // The null check covers calls made before the translation view is found.
            if (mVideoCallTrans != null) {
                mVideoCallTrans.addTransMsg(spokenText, translateText, self);
            }
        });
    }

    public void updateTransStatus(boolean isOpen) {
        LogUtils.e(TAG, "updateTransStatus :" + isOpen);
        post(() -> {
            // INVISIBLE rather than GONE keeps the list's space in the layout when translation is
            // off.
            mVideoCallTrans.setVisibility(isOpen ? VISIBLE : INVISIBLE);
            ivTrans.setImageResource(isOpen ? R.mipmap.ic_video_call_trans_on : R.mipmap.ic_video_call_trans_off);
        });
    }

    /**
     * @param time 剩余时间 ms
     */
    public void toastCenter(long time) {
        // Integer division drops the milliseconds, so 300999 ms becomes 300 s and shows the hint
        // with 5; only exact matches of 600, 300, 180 or 60 s show a hint, which stays up for 3000
        // ms.
        time /= 1000;//秒
        if (time == 600 || time == 300 || time == 180 || time == 60) {
            String hint = getResources().getString(R.string.video_call_last_time, (int) (time / 60));
            post(() -> {
                tvToastCenter.setVisibility(VISIBLE);
                tvToastCenter.setText(hint);
                postDelayed(() -> tvToastCenter.setVisibility(INVISIBLE), 3000);
            });
        }
    }

    //底部通用消息提示
    public void toastBottom(int strId) {
        post(() -> {
            tvToastBottom.setVisibility(VISIBLE);
            tvToastBottom.setText(strId);
            // Removing the pending hide restarts the 2000 ms timer, so each new toast stays
            // visible for the full two seconds.
            removeCallbacks(mRunnableHideToastBottom);
            postDelayed(mRunnableHideToastBottom, 2000);
        });
    }

    /**
     * Kept as a field so showBottomButtons can remove it from mViewButtons' queue.
     */
    private Runnable mRunnableHideButtons = () -> showBottomButtons(false);

    public void showBottomButtons(boolean isShow) {
        // Records the state that the tap toggles in changeViewAfterAccepted invert.
        isShowButtons = isShow;
        int visible = isShow ? VISIBLE : INVISIBLE;
        mViewButtons.setVisibility(visible);

        if (isShow) {
            // Showing replaces any earlier auto-hide with a new one 10000 ms later; hiding cancels
            // the pending one so it cannot fire later.
            mViewButtons.removeCallbacks(mRunnableHideButtons);
            mViewButtons.postDelayed(mRunnableHideButtons, 10000);
        } else {
            mViewButtons.removeCallbacks(mRunnableHideButtons);
        }
    }

    /**
     * Receives one of the action codes above for each accepted tap.
     */
    public interface OnVideoCallListener {
        void onVideoCallViewAction(int action);
    }
}
