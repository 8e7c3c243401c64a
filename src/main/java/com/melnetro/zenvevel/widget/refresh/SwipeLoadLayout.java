/*
 * Pull-to-refresh container built on SmartRefreshLayout, with a ThreeParallelogramHeader header
 * and a BallPulseFooter footer. It registers itself as the library's refresh and load-more
 * listener and forwards each event to an OnRefreshLoadListener, passing itself so the handler can
 * end the load. Its SwipeLoadHelper methods finish the refresh or load-more animation. Several of
 * them also set the footer's no-more-data state, each by its own rule. Nothing in this class
 * finishes a load by itself, so the caller must call one end method for each load that starts.
 */
package com.melnetro.zenvevel.widget.refresh;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.melnetro.zenvevel.R;
import com.melnetro.zenvevel.widget.BallPulseFooter;
import com.melnetro.zenvevel.widget.ThreeParallelogramHeader;

public class SwipeLoadLayout extends SmartRefreshLayout implements OnRefreshLoadMoreListener, SwipeLoadHelper {

    private static final String TAG = "SwipeLoadLayout";

    /**
     * When null, pull events are dropped and no end method is called from here.
     */
    private OnRefreshLoadListener mOnRefreshLoadListener;

    public SwipeLoadLayout(Context context) {
        this(context, null);
    }

    public SwipeLoadLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwipeLoadLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public void setOnRefreshLoadListener(OnRefreshLoadListener listener) {
        mOnRefreshLoadListener = listener;
    }

    /**
     * The trigger rate of 1.0 starts a refresh once the pull reaches the header's height, and the
     * drag limit is twice that height. Load-more stays off while the content doesn't fill the
     * view. Because this layout registers itself as the library listener, a later
     * setOnRefreshLoadMoreListener call would replace it and stop events reaching
     * mOnRefreshLoadListener.
     */
    private void init(Context context) {
        BallPulseFooter ballPulseFooter = new BallPulseFooter(context);
        ballPulseFooter.setAnimatingColor(context.getResources().getColor(R.color.colorAccent));
        super.setRefreshHeader(new ThreeParallelogramHeader(context));
        super.setHeaderTriggerRate(1.0f);
        super.setDragRate(1.0f);
        super.setHeaderMaxDragRate(2.0f);
        super.setRefreshFooter(ballPulseFooter);
        super.setOnRefreshLoadMoreListener(this);
        super.setEnableLoadMoreWhenContentNotFull(false);
        super.setEnableScrollContentWhenRefreshed(false);
        super.setEnableScrollContentWhenLoaded(false);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        if (mOnRefreshLoadListener != null) {
            mOnRefreshLoadListener.onLoadMore(this);
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        if (mOnRefreshLoadListener != null) {
            mOnRefreshLoadListener.onRefresh(this);
        }
    }

    @Override
    public boolean startRefresh() {
        // Returns whether the library actually started an automatic refresh.
        return autoRefresh();
    }

    @Override
    public boolean startLoadMore() {
        return autoLoadMore();
    }

    @Override
    public SwipeLoadHelper endRefresh(int itemSize, int totalSize) {
        finishRefresh();
        // No more data once every item is loaded. For example, 20 of 20 marks the footer as
        // finished, while 20 of 35 keeps loading enabled.
        setNoMoreData(itemSize >= totalSize);
        return this;
    }

    @Override
    public SwipeLoadHelper endRefresh(boolean success) {
        finishRefresh(success);
        return this;
    }

    @Override
    public SwipeLoadHelper endLoadMore(int itemSize, int totalSize) {
        finishLoadMore();
        setNoMoreData(itemSize >= totalSize);
        return this;
    }

    @Override
    public SwipeLoadHelper endLoadMore(boolean success) {
        finishLoadMore(success);
        return this;
    }

    @Override
    public SwipeLoadHelper endSwipeLoad(int itemSize, int totalSize, boolean isRefresh) {
        // The same count rule as endRefresh and endLoadMore, applied to whichever kind of load
        // just ended.
        if (isRefresh){
            finishRefresh();
        } else {
            finishLoadMore();
        }
        setNoMoreData(itemSize >= totalSize);
        return this;
    }

    @Override
    public SwipeLoadHelper endSwipeLoadWithNextPage(boolean isRefresh, int nextPage) {
        if (isRefresh) {
            finishRefresh();
        } else {
            // On load-more, a nextPage of 1 ends with no more data; a refresh's finishRefresh
            // clears it.
            if (nextPage == 1){
                finishLoadMoreWithNoMoreData();
            } else {
                finishLoadMore();
            }
        }
        return this;
    }

    @Override
    public SwipeLoadHelper endSwipeLoadWithPageSize(int itemSize, int pageSize, boolean isRefresh) {
        if (isRefresh){
            finishRefresh();
        } else {
            finishLoadMore();
        }
        // A short page means the last page. For example, 7 items with a page size of 10 marks no
        // more data, while exactly 10 keeps loading enabled.
        setNoMoreData(itemSize < pageSize);
        return this;
    }

    @Override
    public void endSwipeLoadWithDataSize(boolean isRefresh, int dataSize) {
        if (isRefresh){
            finishRefresh();
        } else {
            // On load-more, a zero or negative dataSize ends with no more data; a refresh's
            // finishRefresh clears it.
            if (dataSize <= 0){
                finishLoadMoreWithNoMoreData();
            } else {
                finishLoadMore();
            }
        }
    }

    @Override
    public SwipeLoadHelper endSwipeLoad(boolean success, boolean isRefresh) {
        if (isRefresh){
            finishRefresh(success);
        } else {
            finishLoadMore(success);
        }
        return this;
    }

    @Override
    public SwipeLoadHelper endSwipeLoadFailed(boolean isRefresh) {
        if (isRefresh){
            finishRefresh(false);
        } else {
            finishLoadMore(false);
        }
        return this;
    }

    public boolean isNoMoreData(){
        // Reads the library's footer flag, which the no-more-data calls above set.
        return mFooterNoMoreData;
    }
}
