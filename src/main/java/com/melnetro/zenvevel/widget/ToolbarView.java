package com.melnetro.zenvevel.widget;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.core.content.ContextCompat;

import com.melnetro.zenvevel.R;
import com.melnetro.zenvevel.databinding.LayoutToolbarBinding;

/**
 * Title bar of the app's screens (layout_toolbar): a back button on the left, the title in the
 * middle, and on the right an optional icon and an optional text button. The right views stay
 * hidden until an icon, its click listener or a text is set or they are toggled visible. The back button goes back
 * as the device's Back key does (the activity's onBackPressed) unless another left click listener is set.
 */
public class ToolbarView extends FrameLayout {

    private final LayoutToolbarBinding mBinding;
    private Activity mActivity;
    private OnClickListener mLeftClickListener;
    private OnClickListener mRightIconClickListener;
    private OnClickListener mRightTextClickListener;

    public ToolbarView(Context context) {
        this(context, null);
    }

    public ToolbarView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ToolbarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mBinding = LayoutToolbarBinding.inflate(LayoutInflater.from(context), this, true);
        place(mBinding.ivToolbarBack, Gravity.START | Gravity.CENTER_VERTICAL);
        place(mBinding.tvToolbarTitle, Gravity.CENTER);
        place(mBinding.tvToolbarRight, Gravity.END | Gravity.CENTER_VERTICAL);
        place(mBinding.ivToolbarRight, Gravity.END | Gravity.CENTER_VERTICAL);
        if (mBinding.ivToolbarBack.getDrawable() == null) {
            mBinding.ivToolbarBack.setImageResource(R.mipmap.back_icon);
        }
        mBinding.ivToolbarRight.setVisibility(GONE);
        mBinding.tvToolbarRight.setVisibility(GONE);
        if (context instanceof Activity) {
            mActivity = (Activity) context;
        }

        mBinding.ivToolbarBack.setOnClickListener(v -> {
            if (mLeftClickListener != null) {
                mLeftClickListener.onClick(v);
            } else if (mActivity != null) {
                mActivity.onBackPressed();
            }
        });
        mBinding.ivToolbarRight.setOnClickListener(v -> {
            if (mRightIconClickListener != null) {
                mRightIconClickListener.onClick(v);
            } else if (mRightTextClickListener != null && mBinding.tvToolbarRight.getVisibility() == VISIBLE) {
                // An icon shown beside the right text, without a listener of its own, acts as
                // part of that button.
                mRightTextClickListener.onClick(v);
            }
        });
        mBinding.tvToolbarRight.setOnClickListener(v -> {
            if (mRightTextClickListener != null) {
                mRightTextClickListener.onClick(v);
            }
        });
    }

    /**
     * Gives a child the given gravity where the layout left it unset.
     */
    private static void place(View child, int gravity) {
        ViewGroup.LayoutParams params = child.getLayoutParams();
        if (params instanceof LayoutParams && ((LayoutParams) params).gravity == LayoutParams.UNSPECIFIED_GRAVITY) {
            ((LayoutParams) params).gravity = gravity;
            child.setLayoutParams(params);
        }
    }

    /**
     * @param titleRes the title; 0 leaves it empty
     */
    public void init(Activity activity, int titleRes) {
        mActivity = activity;
        mBinding.ivToolbarBack.setVisibility(VISIBLE);
        findViewById(R.id.txt_toolbar_back).setVisibility(VISIBLE);
        if (titleRes != 0) {
            mBinding.tvToolbarTitle.setText(titleRes);
        } else {
            mBinding.tvToolbarTitle.setText(null);
        }
    }

    /**
     * @param lightStyle kept for the callers; the bar looks the same either way
     */
    public void init(Activity activity, int titleRes, boolean lightStyle) {
        init(activity, titleRes);
    }

    public void init(Activity activity, String title) {
        init(activity, title, false, true);
    }

    /**
     * @param lightStyle kept for the callers; the bar looks the same either way
     * @param showBack   whether the back button is shown
     */
    public void init(Activity activity, String title, boolean lightStyle, boolean showBack) {
        mActivity = activity;
        mBinding.tvToolbarTitle.setText(title);
        mBinding.ivToolbarBack.setVisibility(showBack ? VISIBLE : GONE);
        findViewById(R.id.txt_toolbar_back).setVisibility(showBack ? VISIBLE : GONE);
    }

    public void setTitle(int titleRes) {
        mBinding.tvToolbarTitle.setText(titleRes);
    }

    /**
     * @param colorRes a color resource
     */
    public void setTitleTextColor(int colorRes) {
        mBinding.tvToolbarTitle.setTextColor(ContextCompat.getColor(getContext(), colorRes));
    }

    public void setBackIcon(int iconRes) {
        mBinding.ivToolbarBack.setImageResource(iconRes);
    }

    /**
     * Replaces what the back button does.
     */
    public void setLeftClickListener(OnClickListener listener) {
        mLeftClickListener = listener;
    }

    /**
     * Shows the icon on the right, or hides it for 0.
     */
    public void setRightIcon(int iconRes) {
        if (iconRes == 0) {
            mBinding.ivToolbarRight.setImageDrawable(null);
            mBinding.ivToolbarRight.setVisibility(GONE);
        } else {
            mBinding.ivToolbarRight.setImageResource(iconRes);
            mBinding.ivToolbarRight.setVisibility(VISIBLE);
        }
    }

    public void setRightIconVisible(boolean visible) {
        toggleRightIconVisible(visible);
    }

    public void toggleRightIconVisible(boolean visible) {
        mBinding.ivToolbarRight.setVisibility(visible ? VISIBLE : GONE);
    }

    /**
     * Shows the icon on the right, which then does what the listener does; a bar that set no icon
     * of its own shows the add icon.
     */
    public void setRightIconClickListener(OnClickListener listener) {
        mRightIconClickListener = listener;
        if (listener != null) {
            if (mBinding.ivToolbarRight.getDrawable() == null) {
                mBinding.ivToolbarRight.setImageResource(R.mipmap.my_circle_add);
            }
            mBinding.ivToolbarRight.setVisibility(VISIBLE);
        }
    }

    public void setRightText(int textRes) {
        mBinding.tvToolbarRight.setText(textRes);
        mBinding.tvToolbarRight.setVisibility(VISIBLE);
    }

    public void setRightText(String text) {
        mBinding.tvToolbarRight.setText(text);
        mBinding.tvToolbarRight.setVisibility(VISIBLE);
    }

    /**
     * @param color a color value
     */
    public void setRightTextColor(int color) {
        mBinding.tvToolbarRight.setTextColor(color);
    }

    public void toggleRightTextVisible(boolean visible) {
        mBinding.tvToolbarRight.setVisibility(visible ? VISIBLE : GONE);
    }

    public void setRightTextClickListener(OnClickListener listener) {
        mRightTextClickListener = listener;
    }
}
