// Stand-in for SmartRefreshLayout 1.x (not served): a layout that hosts its content and a header
// and footer, and runs refresh and load-more: autoRefresh/autoLoadMore (or scrolling a
// RecyclerView content to its end) show the header or footer and call the listeners, the finish
// calls hide them again (a successful refresh also clears the footer's no-more-data). Pulling by
// touch is not rebuilt, so the drag and scroll-content tuning setters are accepted without effect.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshInternal;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

/**
 * Opening and closing here happen in one step with no slide, and no header or footer is ever told
 * that a refresh or load finished; in the library the layout animates both and calls the
 * component's onFinish when it closes.
 */
public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {

    private static final int STATE_NONE = 0;
    private static final int STATE_REFRESHING = 1;
    private static final int STATE_LOADING = 2;

    protected boolean mFooterNoMoreData;

    private RefreshHeader mRefreshHeader;
    private RefreshFooter mRefreshFooter;
    private OnRefreshListener mRefreshListener;
    private OnLoadMoreListener mLoadMoreListener;
    private boolean mEnableRefresh = true;
    private boolean mEnableLoadMore = true;
    private float mHeaderMaxDragRate = 2.5f;
    private int mState = STATE_NONE;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** A RecyclerView content asks for more when it is scrolled down to its end. */
    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        if (child instanceof RecyclerView) {
            ((RecyclerView) child).addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                    if (dy > 0 && !recyclerView.canScrollVertically(1)) {
                        autoLoadMore();
                    }
                }
            });
        }
    }

    // ---- setup ----

    public RefreshLayout setRefreshHeader(@NonNull RefreshHeader header) {
        mRefreshHeader = replace(mRefreshHeader, header, Gravity.TOP);
        return this;
    }

    public RefreshLayout setRefreshFooter(@NonNull RefreshFooter footer) {
        mRefreshFooter = replace(mRefreshFooter, footer, Gravity.BOTTOM);
        return this;
    }

    private <T extends RefreshInternal> T replace(T old, T component, int gravity) {
        if (old != null) {
            removeView(old.getView());
        }
        View view = component.getView();
        view.setVisibility(GONE);
        addView(view, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, gravity));
        return component;
    }

    public RefreshLayout setOnRefreshLoadMoreListener(OnRefreshLoadMoreListener listener) {
        mRefreshListener = listener;
        mLoadMoreListener = listener;
        return this;
    }

    public RefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        mLoadMoreListener = listener;
        return this;
    }

    @Override
    public RefreshLayout setEnableRefresh(boolean enabled) {
        mEnableRefresh = enabled;
        return this;
    }

    @Override
    public RefreshLayout setEnableLoadMore(boolean enabled) {
        mEnableLoadMore = enabled;
        return this;
    }

    public RefreshLayout setHeaderMaxDragRate(float rate) {
        mHeaderMaxDragRate = rate;
        return this;
    }

    public RefreshLayout setHeaderTriggerRate(float rate) {
        return this;
    }

    public RefreshLayout setDragRate(float rate) {
        return this;
    }

    public RefreshLayout setEnableLoadMoreWhenContentNotFull(boolean enabled) {
        return this;
    }

    public RefreshLayout setEnableScrollContentWhenRefreshed(boolean enabled) {
        return this;
    }

    public RefreshLayout setEnableScrollContentWhenLoaded(boolean enabled) {
        return this;
    }

    public RefreshLayout setEnableNestedScroll(boolean enabled) {
        return this;
    }

    // ---- refresh and load more ----

    @Override
    public boolean autoRefresh() {
        // The header shows at once and the listener runs on a later message; the library's
        // autoRefresh slides the header open first.
        if (!mEnableRefresh || mState != STATE_NONE) {
            return false;
        }
        mState = STATE_REFRESHING;
        show(mRefreshHeader, true);
        post(() -> {
            if (mState == STATE_REFRESHING && mRefreshListener != null) {
                mRefreshListener.onRefresh(this);
            }
        });
        return true;
    }

    @Override
    public boolean autoLoadMore() {
        if (!mEnableLoadMore || mFooterNoMoreData || mState != STATE_NONE) {
            return false;
        }
        mState = STATE_LOADING;
        show(mRefreshFooter, true);
        post(() -> {
            if (mState == STATE_LOADING && mLoadMoreListener != null) {
                mLoadMoreListener.onLoadMore(this);
            }
        });
        return true;
    }

    @Override
    public RefreshLayout finishRefresh() {
        return finishRefresh(true);
    }

    @Override
    public RefreshLayout finishRefresh(boolean success) {
        if (mState == STATE_REFRESHING) {
            mState = STATE_NONE;
            show(mRefreshHeader, false);
            if (success) {
                // A refreshed first page may be followed by more again.
                setNoMoreData(false);
            }
        }
        return this;
    }

    @Override
    public RefreshLayout finishLoadMore() {
        return finishLoadMore(true);
    }

    @Override
    public RefreshLayout finishLoadMore(boolean success) {
        if (mState == STATE_LOADING) {
            mState = STATE_NONE;
            show(mRefreshFooter, false);
        }
        return this;
    }

    @Override
    public RefreshLayout finishLoadMoreWithNoMoreData() {
        finishLoadMore();
        return setNoMoreData(true);
    }

    @Override
    public RefreshLayout setNoMoreData(boolean noMoreData) {
        mFooterNoMoreData = noMoreData;
        if (mRefreshFooter != null) {
            mRefreshFooter.setNoMoreData(noMoreData);
        }
        return this;
    }

    /** Shows a header or footer fully out (percent 1) or hides it (percent 0). */
    private void show(RefreshInternal component, boolean out) {
        if (component == null) {
            return;
        }
        View view = component.getView();
        view.setVisibility(out ? VISIBLE : GONE);
        int height = view.getMeasuredHeight();
        // Only the end positions are reported, percent 1 or 0, in one call each; the library calls
        // onMoving again and again while the header or footer slides, with isDragging true while a
        // finger pulls.
        component.onMoving(false, out ? 1f : 0f, out ? height : 0, height, (int) (height * mHeaderMaxDragRate));
    }
}
