package com.melnetro.zenvevel.widget.banner;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melnetro.zenvevel.ui.mine.wallet.recharge.vip.VipBannerAdapter;

/**
 * Page indicator drawn over the bottom of a horizontal banner: one short bar per page, the
 * current one in the active color. The VIP banner repeats its pages without end, so its real page
 * count is used.
 */
public class IndicatorItemRectDecoration extends RecyclerView.ItemDecoration {

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int mInactiveColor;
    private final int mActiveColor;
    private final float mHeight;
    private final float mWidth;
    private final float mGap;
    private final float mBottomMargin;
    private final RectF mRect = new RectF();

    /**
     * @param inactiveColorRes color resource of the other pages' bars
     * @param activeColorRes   color resource of the current page's bar
     * @param heightDp         the bars' height in dp; they are four times as wide
     */
    public IndicatorItemRectDecoration(Context context, int inactiveColorRes, int activeColorRes, float heightDp) {
        mInactiveColor = ContextCompat.getColor(context, inactiveColorRes);
        mActiveColor = ContextCompat.getColor(context, activeColorRes);
        float density = context.getResources().getDisplayMetrics().density;
        mHeight = heightDp * density;
        mWidth = mHeight * 4;
        mGap = mHeight * 2;
        mBottomMargin = 12 * density;
    }

    @Override
    public void onDrawOver(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        RecyclerView.Adapter<?> adapter = parent.getAdapter();
        if (adapter == null || !(parent.getLayoutManager() instanceof LinearLayoutManager)) {
            return;
        }
        int count = adapter instanceof VipBannerAdapter
                ? ((VipBannerAdapter) adapter).getItemCountActual() : adapter.getItemCount();
        if (count <= 1) {
            return;
        }
        LinearLayoutManager manager = (LinearLayoutManager) parent.getLayoutManager();
        int first = manager.findFirstVisibleItemPosition();
        if (first == RecyclerView.NO_POSITION) {
            return;
        }
        // The page more than half in view is the current one.
        View firstView = manager.findViewByPosition(first);
        int current = first;
        if (firstView != null && firstView.getWidth() > 0 && firstView.getRight() < firstView.getWidth() / 2) {
            current = first + 1;
        }
        current %= count;

        float total = count * mWidth + (count - 1) * mGap;
        float x = (parent.getWidth() - total) / 2f;
        float bottom = parent.getHeight() - mBottomMargin;
        float radius = mHeight / 2f;
        for (int i = 0; i < count; i++) {
            mPaint.setColor(i == current ? mActiveColor : mInactiveColor);
            mRect.set(x, bottom - mHeight, x + mWidth, bottom);
            c.drawRoundRect(mRect, radius, radius, mPaint);
            x += mWidth + mGap;
        }
    }
}
