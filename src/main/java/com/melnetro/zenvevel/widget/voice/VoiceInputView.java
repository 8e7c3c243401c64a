/*
 * Hold-to-record voice control. A touch on the inner record view starts a linear 60-second
 * ValueAnimator whose 0→1 value drives that view's progress ring. Lifting the finger sends the
 * recording, sliding above the view's top edge shows a cancel icon and lifting there cancels, and
 * sliding off another edge sends at once. Both the animator's cancel and end callbacks and the
 * fallback branches go through voiceChanged, which resets the UI. The isRecording flag lets the
 * listener get VOICE_PRESSED and then at most one VOICE_RELEASED or VOICE_CANCELED per recording.
 */
package com.melnetro.zenvevel.widget.voice;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.AnimatorListenerAdapter;
import com.nineoldandroids.animation.ValueAnimator;
import com.melnetro.zenvevel.R;

public class VoiceInputView extends FrameLayout implements View.OnTouchListener {
    private static final String TAG = "VoiceInputView";
    private VoiceRecordView mVoiceRecordView;
    private ImageView ivCancel;
    private TextView tvHint;
    private ValueAnimator mAnimator;
    private Rect mRectTouchable;
    private int mLastX;
    private int mLastY;

    public static final int VOICE_PRESSED = 1;
    public static final int VOICE_RELEASED = 2;
    public static final int VOICE_CANCELED = 3;

    private boolean isRecording;
    /**
     * Milliseconds, so a recording lasts at most 60 s; when the animator ends on its own,
     * onAnimationEnd reports VOICE_RELEASED.
     */
    private static final long MAX_DURATION = 60 * 1000;


    public VoiceInputView(Context context) {
        this(context, null);
    }

    public VoiceInputView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VoiceInputView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        LayoutInflater.from(getContext()).inflate(R.layout.layout_voice_input, this);
        mVoiceRecordView = findViewById(R.id.voice_record_view);
        ivCancel = findViewById(R.id.iv_layout_voice_input_cancel);
        tvHint = findViewById(R.id.tv_layout_voice_input_hint);

        // The listener is on the inner view, so the touch coordinates in onTouch are relative to
        // that view's bounds.
        mVoiceRecordView.setOnTouchListener(this);
    }

    private void startRecording() {
        // Cancelling a running animator fires its onAnimationCancel, which reports VOICE_CANCELED
        // for any recording still open before the new one begins.
        if (mAnimator != null && mAnimator.isRunning()) {
            mAnimator.cancel();
        }
        mAnimator = ValueAnimator.ofFloat(0f, 1f);
        mAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                Float value = (Float) animation.getAnimatedValue();
                mVoiceRecordView.setDegrees(value);
            }
        });
        mAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationCancel(Animator animation) {
                super.onAnimationCancel(animation);
                // Animator.cancel() calls onAnimationCancel and then onAnimationEnd. The
                // isRecording flag in voiceChanged lets only this CANCELED report through and
                // drops the RELEASED that follows.
                voiceChanged(VOICE_CANCELED);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                voiceChanged(VOICE_RELEASED);
            }
        });
        mAnimator.setInterpolator(new LinearInterpolator());
        mAnimator.setDuration(MAX_DURATION).start();
        // This is called after start, so isRecording becomes true only once the new animator is
        // running.
        voicePressed();
    }

    private void stopRecording() {
        // If the 60 s have already run out, the animator is no longer started and the else branch
        // resets the UI. The listener is not called again because isRecording is already false.
        if (mAnimator != null && (mAnimator.isStarted() || mAnimator.isRunning())) {
            mAnimator.end();
        } else {
            voiceChanged(VOICE_RELEASED);
        }
    }

    private void cancelRecording() {
        if (mAnimator != null && (mAnimator.isStarted() || mAnimator.isRunning())) {
            mAnimator.cancel();
        } else {
            voiceChanged(VOICE_CANCELED);
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        int x = (int) event.getX();
        int y = (int) event.getY();

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                startRecording();
                break;

            // Example: y = -5 shows the cancel icon. x = width + 10 with y = 20 sends the
            // recording. A negative y never reaches moveOut, because flag is true.
            case MotionEvent.ACTION_MOVE:
                boolean flag = moveUp(x, y);
                ivCancel.setVisibility(flag ? VISIBLE : INVISIBLE);
                if (!flag && moveOut(x, y)) {
                    stopRecording();
                }
                break;

            case MotionEvent.ACTION_UP:
                if (moveUp(x, y)) {
                    cancelRecording();
                } else {
                    stopRecording();
                }
                break;

            case MotionEvent.ACTION_CANCEL:
                cancelRecording();
                break;
        }

        // Returning true consumes ACTION_DOWN, which is needed for this view to receive the later
        // MOVE and UP events.
        return true;
    }

    private boolean moveOut(int x, int y) {
        // The edges count as inside, so x = width or y = height does not stop the recording.
        return x < 0 || x > mVoiceRecordView.getWidth() || y < 0 || y > mVoiceRecordView.getHeight();
    }

    private void voicePressed() {
        tvHint.setText(R.string.chat_input_voice_cancel_send);
        if (!isRecording) {
            isRecording = true;
            if (mOnVoiceInputListener != null) {
                mOnVoiceInputListener.onVoiceAction(VOICE_PRESSED);
            }
        }

    }

    private void voiceChanged(int voiceState) {
        ivCancel.setVisibility(INVISIBLE);
        tvHint.setText(R.string.chat_input_voice_press);
        mVoiceRecordView.setDegrees(0);
        // This guard makes repeated resets, such as further MOVE events outside the view after a
        // stop, update only the UI.
        if (isRecording) {
            isRecording = false;
            if (mOnVoiceInputListener != null) {
                mOnVoiceInputListener.onVoiceAction(voiceState);
            }
        }
    }

    private boolean moveUp(int x, int y) {
        return y < 0;
    }

    private OnVoiceInputListener mOnVoiceInputListener;

    public void setOnVoiceInputListener(OnVoiceInputListener onVoiceInputListener) {
        mOnVoiceInputListener = onVoiceInputListener;
    }

    public interface OnVoiceInputListener {
        void onVoiceAction(int code);
    }

}
