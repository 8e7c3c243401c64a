package com.melnetro.zenvevel.dialog;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Activity;
import android.graphics.Rect;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

/**
 * Dialog drawn as a layer over the activity's content instead of in a window of its own. A
 * subclass supplies the content view, where it sits in the layer, and the show and hide
 * animations. Views passed to bindOnClickListener close the layer first and are then handed to
 * onClickAfterHideAnim.
 */
public abstract class CustomDialog extends RelativeLayout {

    protected final String TAG;
    protected final Activity mActivity;

    private View mContentView;
    private boolean mShowing;
    private boolean mHiding;
    private boolean mCancelable = true;
    private boolean mCanceledOnTouchOutside = true;

    public CustomDialog(Activity activity, String tag) {
        super(activity);
        mActivity = activity;
        TAG = tag;
        setClickable(true);
        setFocusable(true);
        setFocusableInTouchMode(true);
    }

    protected abstract View createView(ViewGroup parent);

    protected abstract RelativeLayout.LayoutParams addViewLayoutParams();

    /**
     * May return null for no animation.
     */
    protected abstract Animator showAnimator(View contentView);

    /**
     * May return null for no animation.
     */
    protected abstract Animator hideAnimator(View contentView);

    protected abstract void onClickAfterHideAnim(View v);

    /**
     * @param cancelable             whether back closes the layer
     * @param canceledOnTouchOutside whether a tap beside the content closes the layer
     */
    public void setCancelable(boolean cancelable, boolean canceledOnTouchOutside) {
        mCancelable = cancelable;
        mCanceledOnTouchOutside = canceledOnTouchOutside;
    }

    public void show() {
        if (mShowing || mActivity.isFinishing()) {
            return;
        }
        ViewGroup root = mActivity.findViewById(android.R.id.content);
        if (root == null) {
            return;
        }
        if (mContentView == null) {
            mContentView = createView(this);
            addView(mContentView, addViewLayoutParams());
        }
        root.addView(this, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        mShowing = true;
        requestFocus();
        // The animators read the content's size, so they start after the first layout.
        post(new Runnable() {
            @Override
            public void run() {
                Animator animator = showAnimator(mContentView);
                if (animator != null) {
                    animator.start();
                }
            }
        });
    }

    public void dismiss() {
        hide(null);
    }

    protected void bindOnClickListener(View view) {
        view.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                hide(v);
            }
        });
    }

    /**
     * Runs the hide animation, removes the layer and then reports the clicked view, if any.
     */
    private void hide(final View clicked) {
        if (!mShowing || mHiding) {
            return;
        }
        mHiding = true;
        Animator animator = mContentView == null ? null : hideAnimator(mContentView);
        if (animator == null) {
            remove(clicked);
            return;
        }
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                remove(clicked);
            }
        });
        animator.start();
    }

    private void remove(View clicked) {
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
        mShowing = false;
        mHiding = false;
        if (clicked != null) {
            onClickAfterHideAnim(clicked);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Taps on parts of the content that do not handle them also reach the layer.
        // Only taps beside the content close the layer.
        if (event.getAction() == MotionEvent.ACTION_UP && mCanceledOnTouchOutside
                && !isInContent(event)) {
            dismiss();
        }
        return true;
    }

    private boolean isInContent(MotionEvent event) {
        if (mContentView == null) {
            return false;
        }
        Rect rect = new Rect();
        mContentView.getHitRect(rect);
        return rect.contains((int) event.getX(), (int) event.getY());
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && mShowing) {
            if (event.getAction() == KeyEvent.ACTION_UP && mCancelable) {
                dismiss();
            }
            return true;
        }
        return super.dispatchKeyEvent(event);
    }
}
