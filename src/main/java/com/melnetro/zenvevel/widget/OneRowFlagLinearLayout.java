/*
 * Shows a list of strings as one row of small coloured labels and, at draw time, hides each label
 * that would not fit within the view's width. fillData reuses the existing TextViews, adds more
 * only when the list is longer, and hides any spare ones. drawChild then adds up each child's
 * measured width plus the margin, in order, and stops drawing at the first child whose total
 * reaches the width saved by onSizeChanged.
 */
package com.melnetro.zenvevel.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.melnetro.zenvevel.R;
import com.melnetro.zenvevel.app.MyApp;

import java.util.ArrayList;
import java.util.List;

public class OneRowFlagLinearLayout extends LinearLayout {

    /**
     * Labels cycle through these six backgrounds by position, so the seventh label (index 6) gets
     * the first background again.
     */
    private static final int[] mBGs = new int[]{
            R.drawable.bg_match_flag_0,
            R.drawable.bg_match_flag_1,
            R.drawable.bg_match_flag_2,
            R.drawable.bg_match_flag_3,
            R.drawable.bg_match_flag_4,
            R.drawable.bg_match_flag_5,
    };

    /**
     * 父类宽度
     */
    private int mParentWidth;

    /**
     * 当前占用的宽度
     */
    private int mChildCurrentWidth;

    /**
     * 子View间距
     */
    private int mMargin;


    private List<String> mDatas;

    private Context mContext;


    private Gson mGson;

    public OneRowFlagLinearLayout(Context context) {
        this(context, null);
    }

    public OneRowFlagLinearLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public OneRowFlagLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
        mContext = context;
        mMargin = context.getResources().getDimensionPixelOffset(R.dimen.margin_mini_l);
        mGson = MyApp.getInstance().getGson();
    }


    public void fillData(List<String> datas) {
        // A list with the same size and the same Gson JSON text returns early, so the row is not
        // rebuilt. A copy is kept so that later changes to the caller's list do not alter the
        // stored one.
        if (mDatas != null && datas != null && mDatas.size() == datas.size() && mGson.toJson(mDatas).equals(mGson.toJson(datas))) {
            return;
        }
        mDatas = datas == null ? null : new ArrayList<>(datas);
        if (datas == null || datas.size() == 0) {
            setVisibility(GONE);
            return;
        }

        setVisibility(VISIBLE);
        int childCount = getChildCount();
        if (childCount < datas.size()) {
            int paddingVertical = mContext.getResources().getDimensionPixelOffset(R.dimen.margin_mini);
            int paddingHorizontal = mContext.getResources().getDimensionPixelOffset(R.dimen.margin_small);
            for (int i = childCount; i < datas.size(); i++) {
                TextView tv = new TextView(mContext);
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                lp.setMarginEnd(mMargin);
                tv.setLayoutParams(lp);
                tv.setPadding(paddingHorizontal, paddingVertical, paddingHorizontal, paddingVertical);
                tv.setSingleLine(true);
                tv.setBackgroundResource(mBGs[i % mBGs.length]);
                tv.setIncludeFontPadding(false);
                tv.setTextColor(Color.WHITE);
                tv.setTextSize(10f);
                tv.setMaxEms(7);
                tv.setEllipsize(TextUtils.TruncateAt.END);
                tv.setVisibility(GONE);
                addView(tv);
            }
        }
        childCount = getChildCount();
        for (int i = 0; i < childCount; i++) {
            // Each slot up to the list size is made VISIBLE again, which also brings back labels
            // that drawChild hid on an earlier pass.
            if (i <= datas.size() - 1) {
                getChildAt(i).setVisibility(VISIBLE);
                ((TextView) getChildAt(i)).setText(datas.get(i));
            } else {
                getChildAt(i).setVisibility(GONE);
            }
        }
    }

    /**
     * 获取布局大小
     */
    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        mParentWidth = w;
    }


    @Override
    protected void measureChild(View child, int parentWidthMeasureSpec, int parentHeightMeasureSpec) {
        // Measures each child with the parent's own specs, not with specs reduced for padding or
        // margins.
        child.measure(parentWidthMeasureSpec, parentHeightMeasureSpec);
    }


    @Override
    protected boolean drawChild(Canvas canvas, View child, long drawingTime) {
        // The running width restarts at the first child on each draw pass. For example, with a
        // width of 300, a margin of 10 and labels 120 wide, the totals are 130, 260 and then 390,
        // so the third label is set to GONE and nothing after it is drawn.
        if (indexOfChild(child) == 0) {
            mChildCurrentWidth = 0;
        }
        if (mChildCurrentWidth >= mParentWidth) {
            return true;
        }
        mChildCurrentWidth += child.getMeasuredWidth() + mMargin;
        if (mChildCurrentWidth >= mParentWidth) {
            child.setVisibility(GONE);
            return true;
        }
        return super.drawChild(canvas, child, drawingTime);
    }
}
