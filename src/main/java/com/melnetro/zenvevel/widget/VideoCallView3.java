/*
 * A call-screen widget that inflates its own layout and shows the peer's name and round avatar
 * while the avatar pulses in size. Before the call is answered it offers accept, reject or cancel.
 * After changeViewAfterAccepted it wires the in-call buttons instead. Every button press goes
 * through onClickAction to one OnVideoActionListener as an integer action code. The listener and
 * the avatar view are both set in init(UserInfo, ...), which must run before the pulse can start
 * or any action can be reported. Timer, toast and translation-message updates are posted to the
 * view's thread, so callers may invoke them from other threads.
 */
package com.melnetro.zenvevel.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.ValueAnimator;
import com.melnetro.zenvevel.R;
import com.melnetro.zenvevel.app.MyApp;
import com.melnetro.zenvevel.data.IMUserInfo;
import com.melnetro.zenvevel.image.GlideApp;
import com.melnetro.zenvevel.utils.ClickUtil;
import com.melnetro.zenvevel.utils.ImageUtils;
import com.melnetro.zenvevel.utils.LogUtils;
import com.melnetro.zenvevel.widget.WaterWave.view.WaveLayout;

import io.rong.imlib.model.UserInfo;

import java.text.DecimalFormat;
import java.util.ArrayList;

public class VideoCallView3 extends ConstraintLayout {


    private VideoCallTrans mVideoCallTrans;

    public interface OnVideoActionListener {
        void onVideoCallViewAction(int actionCode);
    }

    public interface OnFullClickListener {
        void onFullClick();
    }

    /**
     * Action codes passed to OnVideoActionListener.onVideoCallViewAction; each button handler
     * below sends exactly one of them.
     */
    public static final int ACCEPT = 1;
    public static final int REJECT = 2;
    public static final int CANCEL = 3;
    public static final int HANGUP = 4;
    public static final int SWAP_CAMERA = 5;
    public static final int SWITCH_TRANS = 6;
    public static final int TRANS_RENEW = 7;
    public static final int SEND_GIFT = 8;
    public static final int ENTER_TEXT = 9;
    public static final int REPORT= 10;
    public static final int MEIYAN= 11;


    private ImageView ivTrans;
    private ImageView ivHangup;
    private TextView tvVideoCallBlueDiamond;
    private OnVideoActionListener mVideoCallListener;
    private TextView tvTime;
    private LinearLayout mViewButtons;
    private LinearLayout mViewGiftGroup;
    private TextView tvToastBottom;
    private TextView tvToastCenter;
    private ImageView imageBg;
    private WaveLayout waveLayout;
    private ImageView meiYan;
    private TextView tvGrapChatHint;
    private ImageView ivHead;


    public VideoCallView3(Context context) {
        this(context, null);
    }

    public VideoCallView3(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VideoCallView3(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Inflates with attachToRoot true, so the layout's views become children of this
     * ConstraintLayout. ivHead is not looked up here, so onSizeChanged stays idle until
     * setUserInfo assigns it.
     */
    private void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.layout_video_call_view3, this, true);
        tvTime = findViewById(R.id.tv_video_call_time);
        ivTrans = findViewById(R.id.iv_video_call_trans);
        tvVideoCallBlueDiamond = findViewById(R.id.tv_video_call_blue_diamond);
        mViewButtons = findViewById(R.id.ll_video_call_button);
        mViewGiftGroup = findViewById(R.id.ll_video_call_gift_group);
        mVideoCallTrans = findViewById(R.id.video_call_trans);
        tvToastBottom = findViewById(R.id.tv_video_call_toast);
        tvToastCenter = findViewById(R.id.tv_video_call_toast_renew);
        imageBg = findViewById(R.id.iv_video_call_bg);
        waveLayout = findViewById(R.id.wave_layout);
        tvGrapChatHint = findViewById(R.id.tv_grap_chat_hint);
        tvGrapChatHint.setVisibility(GONE);
        meiYan = findViewById(R.id.iv_video_meiyan);

    }
    /**
     * 主播接受邀请抢聊界面数据刷新
     */
    public void setUpGrabChatRecyclerViewData(ArrayList<IMUserInfo> datas) {
        // Switches the pre-call screen to grab-chat mode: it clears the background, hides the wave
        // and hint, and lays a full-size NewGrapChatFrameLayout over everything.
        findViewById(R.id.container).setBackgroundColor(Color.TRANSPARENT);
        tvGrapChatHint.setVisibility(VISIBLE);
        waveLayout.setVisibility(GONE);
        findViewById(R.id.tv_video_call_hint).setVisibility(View.GONE);
        NewGrapChatFrameLayout chatFrameLayout = new NewGrapChatFrameLayout(getContext());
        // This id is how changeViewAfterAccepted later finds and removes the overlay, so both
        // places must use the same id.
        chatFrameLayout.setId(R.id.home_item_content_icon);
        chatFrameLayout.initView(datas);
        chatFrameLayout.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(chatFrameLayout);
        // Closing the overlay destroys it and reports CANCEL, but it does not remove it from the
        // hierarchy.
        chatFrameLayout.findViewById(R.id.close_view).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                chatFrameLayout.onDestroy();
                onClickAction(CANCEL);
            }
        });
    }

    public void setVideoCallBlueDiamond(boolean needBlueDiamond) {
        tvVideoCallBlueDiamond.setVisibility(needBlueDiamond ? VISIBLE:GONE);
    }

    /**
     * Base size for the pulse animation, taken from the avatar's measured height after layout.
     */
    int width;

    /**
     * Direction of the next pulse; onAnimationEnd flips it, so runs alternate between growing and
     * shrinking.
     */
    boolean isSmall2Big = true;

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (ivHead == null) {
            return;
        }
        // Posted so the avatar has been measured before its height is read. Every size change
        // restarts the pulse, because starAnimat first clears any running animator.
        post(new Runnable() {
            @Override
            public void run() {
                width = ivHead.getMeasuredHeight();
                if (waveLayout != null) {
                    waveLayout.start();
                }
                starAnimat(isSmall2Big);
            }
        });
    }

    public void onDestroy() {
        clearAnimator();
    }

    ValueAnimator valueAnimator;
    private Runnable mRunnableHideToastBottom = () -> tvToastBottom.setVisibility(INVISIBLE);

    /**
     * Pulses the avatar between 60% and 120% of its size, switching direction after each run.
     */
    public void starAnimat(boolean small2big) {
        clearAnimator();
        valueAnimator = new ValueAnimator();
        if (small2big) {
            // With width 100, this grows the avatar from 60 to 120 px over 2100 ms; the else
            // branch shrinks it back from 120 to 60.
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
                // Width and height get the same animated value, so the avatar stays square while
                // its layout params drive the size.
                ivHead.getLayoutParams().width = (int) animation.getAnimatedValue();
                ivHead.getLayoutParams().height = (int) animation.getAnimatedValue();
                ivHead.requestLayout();
            }
        });
        valueAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {

            }

            @Override
            public void onAnimationEnd(Animator animator) {
                // Ending one run starts the opposite one, so the pulse loops until clearAnimator
                // detaches this listener.
                clearAnimator();
                isSmall2Big = !isSmall2Big;
                starAnimat(isSmall2Big);
            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });
        valueAnimator.start();
    }

    private void clearAnimator() {
        if (valueAnimator != null) {
            // Listeners are removed before cancel() because cancel reports an end to its
            // listeners, and onAnimationEnd would then immediately start a new pulse.
            valueAnimator.removeAllListeners();
            valueAnimator.removeAllUpdateListeners();
            valueAnimator.cancel();
            valueAnimator = null;
        }
    }

    /**
     * Set only when a user of type 2 taps accept; after that, reject sends CANCEL for the sponsor
     * and nothing for the callee.
     */
    private boolean isAccept;

    /**
     * Entry point the caller must use before showing the view: it stores the action listener and,
     * through setUserInfo, the avatar that the pulse animation needs. When isAR is true, the
     * "connecting" hint replaces the calling-in or calling-out text.
     */
    public void init(UserInfo mIMUserInfo, boolean isSponsor, OnVideoActionListener videoCallListener, String name, String avatar,boolean isAR) {
        mVideoCallListener = videoCallListener;

        TextView tvHint = findViewById(R.id.tv_video_call_hint);
        if (isAR){
            tvHint.setText(R.string.connecting);
        }else {
            tvHint.setText(isSponsor ? R.string.video_call_calling_out : R.string.video_call_calling_in);
        }
        // The sponsor placed the call, so only the callee gets an accept button, and the reject
        // label reads cancel for the sponsor.
        findViewById(R.id.fl_video_call_accept).setVisibility(isSponsor ? GONE : VISIBLE);
        ((TextView) findViewById(R.id.tv_video_call_reject_label)).setText(isSponsor ? R.string.cancel : R.string.calls_reject);
        findViewById(R.id.iv_video_call_accept).setOnClickListener(v -> {
            if (MyApp.getInstance().getUserInfo().getUserType() == 2) {
                isAccept = true;
            }
            // The pulse is stopped before reporting, so the avatar stops resizing once the user
            // answers or refuses.
            clearAnimator();
            onClickAction(ACCEPT);
        });
        findViewById(R.id.iv_video_call_reject).setOnClickListener(v -> {
            clearAnimator();
            if (isAccept) {
                if (isSponsor)
                    onClickAction(CANCEL);
            } else {
                // Before any accept, the sponsor's button cancels the outgoing call and the
                // callee's rejects the incoming one.
                onClickAction(isSponsor ? CANCEL : REJECT);
            }
        });
        setUserInfo(name, avatar );
    }

    /**
     * 设置背景模糊
     */
    public void setBackgroundBlur() {
        // Works on the pixels currently shown in imageBg: its drawing cache is blurred by
        // ImageUtils.blur and set back as the image, so the result depends on what was loaded
        // beforehand.
        imageBg.setAlpha(0.8f);

        // 开启图片的 Cache
        imageBg.setDrawingCacheEnabled(true);// 必须开启

        // 获取 ImageView 中的 Cache（图片）
        Bitmap ivCache = imageBg.getDrawingCache();
        // 返回经过模糊处理的 Bitmap（图片）
        Bitmap blurBitmap = ImageUtils.blur(getContext(), ivCache);
        imageBg.setImageBitmap(blurBitmap);
    }

    private void setUserInfo(String name,  String avatar) {
        TextView tvName = findViewById(R.id.tv_video_call_name);
        tvName.setText(name);

        // Assigning ivHead here is what lets onSizeChanged start the pulse.
        ivHead = findViewById(R.id.iv_video_call_head);
        // With an empty avatar URL nothing is loaded, and the view keeps whatever image the layout
        // gave it.
        if (!TextUtils.isEmpty(avatar)) {
            int radius = getResources().getDimensionPixelSize(R.dimen.video_call_head_corner);
            GlideApp.with(getContext())
                    .load(avatar)
                    .transform(new CircleCrop())
                    .into(ivHead);
        }
    }

    private void onClickAction(int actionCode) {
        // An action is dropped when no listener is set or when ClickUtil.cantClick() returns true.
        if (mVideoCallListener != null && !ClickUtil.cantClick()) {
            mVideoCallListener.onVideoCallViewAction(actionCode);
        }
    }

    public void updateTime(long time) {
        // Splits elapsed milliseconds into zero-padded hours, minutes and seconds; for example,
        // 3725000 ms gives s = 3725, which formats as 01, 02, 05.
        int s = (int) (time / 1000);
        DecimalFormat format = new DecimalFormat("00");
        String strTime = getResources().getString(R.string.video_call_chat_time,
                format.format(s / 3600),
                format.format(s % 3600 / 60),
                format.format(s % 60));
        // The text is built on the calling thread and applied on the view's thread. ivHangup is
        // looked up in changeViewAfterAccepted, so this is called only after that.
        post(() -> {
            tvTime.setText(strTime);
            if (MyApp.getInstance().getUserInfo().getUserType() == 2) {
                // For user type 2, hang-up is disabled during the first half of every minute: s =
                // 75 gives 15 (disabled), and s = 90 gives 30 (enabled).
                if (s % 60 < 30) {
                    ivHangup.setEnabled(false);
                    ivHangup.setImageResource(R.mipmap.bg_video_hang_up_);
                } else {
                    ivHangup.setEnabled(true);
                    ivHangup.setImageResource(R.mipmap.bg_video_hang_up);
                }
            }
        });
    }

    private OnFullClickListener mOnFullClickListener;

    public void setOnFullClickListener(OnFullClickListener onFullClickListener) {
        this.mOnFullClickListener = onFullClickListener;
    }

    public void changeViewAfterAccepted() {
        // Removes the grab-chat overlay added by setUpGrabChatRecyclerViewData, if it exists, and
        // calls onDestroy on it first.
        final View grapChatFrameLayout = findViewById(R.id.home_item_content_icon);
        if (grapChatFrameLayout != null) {
            int index = indexOfChild(grapChatFrameLayout);
            if (grapChatFrameLayout instanceof NewGrapChatFrameLayout)
                ((NewGrapChatFrameLayout) grapChatFrameLayout).onDestroy();
            removeViewAt(index);
        }
        final View container = findViewById(R.id.container);
        setVideoCallBlueDiamond(false);
        // The container background stays visible for 1200 ms after acceptance before turning
        // transparent.
        container.postDelayed(new Runnable() {
            @Override
            public void run() {
                container.setBackgroundColor(Color.TRANSPARENT);
            }
        }, 1200);
        findViewById(R.id.cl_video_call_before_accepted).setVisibility(GONE);
        showBottomButtons(true);
        mViewGiftGroup.setVisibility(VISIBLE);
        tvGrapChatHint.setVisibility(GONE);
        ImageView ivGift = findViewById(R.id.iv_video_call_gift);
        ivGift.setOnClickListener(v -> onClickAction(SEND_GIFT));
        ImageView ivRenew = findViewById(R.id.iv_video_call_renew);
        ivRenew.setOnClickListener(v -> onClickAction(TRANS_RENEW));
        // User type 2 sees no gift or renew controls; their listeners are still set but the views
        // are gone.
        if (MyApp.getInstance().getUserInfo().getUserType() == 2) {
            ivGift.setVisibility(GONE);
            ivRenew.setVisibility(GONE);
            findViewById(R.id.tv_video_call_gift_label).setVisibility(GONE);
            findViewById(R.id.tv_video_call_renew_label).setVisibility(GONE);
        }
        findViewById(R.id.fl_video_call_input).setOnClickListener(v -> onClickAction(ENTER_TEXT));
        findViewById(R.id.iv_video_call_camera).setOnClickListener(v -> onClickAction(SWAP_CAMERA));
        ivTrans.setOnClickListener(v -> onClickAction(SWITCH_TRANS));
        ImageView ivReport = findViewById(R.id.iv_video_call_report);
        ivReport.setVisibility(GONE);
        ivReport.setOnClickListener(v -> onClickAction(REPORT));
        ivHangup = findViewById(R.id.iv_video_call_hangup);
        ivHangup.setOnClickListener(v -> {
            clearAnimator();
            onClickAction(HANGUP);
        });
        findViewById(R.id.iv_video_meiyan).setOnClickListener(v -> onClickAction(MEIYAN));

        // A tap on empty space in this view or on the translation list is forwarded as a full
        // click, for example to toggle controls.
        setOnClickListener(v -> {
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

    public int getMeiYanVisibility() {
        // Returns GONE when the beauty button was never found.
        return meiYan == null ? GONE : meiYan.getVisibility();
    }

    public void setMeiyan(int visibility) {
        meiYan.setVisibility(visibility);
    }

    public boolean isShowVideoTrans;

    // 添加消息
    public void addTransMsg(String msg, String trans, boolean showInLeft) {
        // Posted so network or engine threads can add messages; the null check guards against a
        // missing translation view.
        post(() -> {
            if (mVideoCallTrans != null)
                mVideoCallTrans.addTransMsg(msg, trans, showInLeft);
        });
    }

    public void addGiftMsg(String msg, boolean showInLeft) {
        post(() -> {
            if (mVideoCallTrans != null)
                mVideoCallTrans.addGiftMsg(msg, showInLeft);
        });
    }

    // 更新状态
    public void updateTransStatus(boolean trans) {
        // Logs the new state before the icon update is posted.
        LogUtils.e("VideoCallView", "updateTransStatus :" + trans);
        post(() -> {
            ivTrans.setImageResource(trans ? R.mipmap.bg_video_turn_trans_on : R.mipmap.bg_video_turn_trans_off);
        });
    }

    public void toastCenter(long remainingTime) {
        // Converts to whole seconds by truncation, so 300999 ms becomes 300. A toast appears only
        // at exactly 600, 300, 180 or 60 seconds, showing 10, 5, 3 or 1 minutes.
        remainingTime /= 1000;
        if (remainingTime == 60 * 10 || remainingTime == 60 * 5 || remainingTime == 60 * 3 || remainingTime == 60) {
            String strToast = getResources().getString(R.string.video_call_last_time,
                    (int) (remainingTime / 60));
            post(() -> {
                tvToastCenter.setVisibility(VISIBLE);
                tvToastCenter.setText(strToast);
                // Each toast schedules its own hide 3000 ms after being shown.
                postDelayed(() -> tvToastCenter.setVisibility(INVISIBLE), 3000);
            });
        }
    }

    public void toastBottom(int resId) {
        post(() -> {
            tvToastBottom.setVisibility(VISIBLE);
            tvToastBottom.setText(resId);
            // Any pending hide is removed first, so a new toast always stays for the full 2000 ms
            // instead of being cut short by an earlier one.
            removeCallbacks(mRunnableHideToastBottom);
            postDelayed(mRunnableHideToastBottom, 2000);
        });
    }

    public void showBottomButtons(boolean show) {
        // INVISIBLE keeps the button row's space in the layout, so hiding it does not shift the
        // other views.
        int visibility = show ? VISIBLE : INVISIBLE;
        mViewButtons.setVisibility(visibility);
    }

    public void showVideoTrans(boolean show) {
        // Public flag that records the last value passed here; it is not read back from the view.
        isShowVideoTrans = show;
        int visibility = show ? VISIBLE : INVISIBLE;
        mVideoCallTrans.setVisibility(visibility);
    }
}
