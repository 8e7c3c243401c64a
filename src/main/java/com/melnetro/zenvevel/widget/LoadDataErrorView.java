package com.melnetro.zenvevel.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.melnetro.zenvevel.databinding.WidgetLoadDataErrorBinding;

/**
 * Load failure state of a list (widget_load_data_error): a message asking to check the network
 * and a reload area that asks the reload listener, if any, to load again.
 */
public class LoadDataErrorView extends FrameLayout {

    private View.OnClickListener mOnReloadListener;

    public LoadDataErrorView(Context context) {
        this(context, null);
    }

    public LoadDataErrorView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LoadDataErrorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        WidgetLoadDataErrorBinding binding = WidgetLoadDataErrorBinding.inflate(LayoutInflater.from(context), this, true);
        binding.lytReload.setOnClickListener(v -> {
            if (mOnReloadListener != null) {
                mOnReloadListener.onClick(v);
            }
        });
    }

    public void setOnReloadListener(View.OnClickListener onReloadListener) {
        mOnReloadListener = onReloadListener;
    }
}
