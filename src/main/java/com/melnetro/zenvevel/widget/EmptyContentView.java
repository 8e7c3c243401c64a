package com.melnetro.zenvevel.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.melnetro.zenvevel.R;
import com.melnetro.zenvevel.databinding.LayoutEmptyContentBinding;

/**
 * Empty state of a list (layout_empty_content): a picture, and an optional message and button
 * that show once they are set.
 */
public class EmptyContentView extends FrameLayout {

    private final LayoutEmptyContentBinding mBinding;

    public EmptyContentView(Context context) {
        this(context, null);
    }

    public EmptyContentView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EmptyContentView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mBinding = LayoutEmptyContentBinding.inflate(LayoutInflater.from(context), this, true);
        if (mBinding.ivLayoutEmptyContent.getDrawable() == null) {
            mBinding.ivLayoutEmptyContent.setImageResource(R.mipmap.empty_state_no_data);
        }
        if (mBinding.tvLayoutEmptyContent.length() == 0) {
            mBinding.tvLayoutEmptyContent.setVisibility(GONE);
        }
        mBinding.btnLayoutEmptyContent.setVisibility(GONE);
    }

    public void setImageRes(int imageRes) {
        mBinding.ivLayoutEmptyContent.setImageResource(imageRes);
    }

    public void setMessage(int messageRes) {
        mBinding.tvLayoutEmptyContent.setText(messageRes);
        mBinding.tvLayoutEmptyContent.setVisibility(VISIBLE);
    }

    public void setButtonListener(int textRes, View.OnClickListener listener) {
        mBinding.btnLayoutEmptyContent.setText(textRes);
        mBinding.btnLayoutEmptyContent.setOnClickListener(listener);
        mBinding.btnLayoutEmptyContent.setVisibility(VISIBLE);
    }
}
