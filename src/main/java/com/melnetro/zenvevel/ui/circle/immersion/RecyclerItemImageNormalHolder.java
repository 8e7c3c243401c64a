/*
 * Image page of a feed post: a horizontal RecyclerView that moves one page at a time through the
 * post's images, with a row of indicator dots under it. The constructor sets up both lists once.
 * setImage runs on each bind and attaches fresh adapters plus a scroll listener that moves the dot
 * highlight to the page the pager settles on.
 */
package com.melnetro.zenvevel.ui.circle.immersion;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.melnetro.zenvevel.R;
import com.melnetro.zenvevel.data.MomentInfo;
import com.melnetro.zenvevel.utils.RcvUtils;

/**
 * @describe 普通正常用户view:图片，继承自RecyclerItemBaseHolder
 */

public class RecyclerItemImageNormalHolder extends RecyclerItemBaseHolder {

    public static final String TAG = "RecyclerView2List";
    protected Context context;
    private RecyclerView recyclerView;
    private RecyclerView buttonRecyclerView;
    private RecyclerView.OnScrollListener scrollListener;


    public RecyclerItemImageNormalHolder(Context context, View v) {
        super(context, v);
        this.context = context;
        recyclerView = v.findViewById(R.id.imageView);
        RcvUtils.closeItemChangeAnimations(recyclerView);
        buttonRecyclerView = v.findViewById(R.id.bottom_recycler);
        // Nested scrolling is disabled, so the horizontal pager does not take part in nested
        // scrolling with its parent.
        recyclerView.setNestedScrollingEnabled(false);

        setupSinglePageScroll(recyclerView);
        buttonRecyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
    }

    public void setImage(final MomentInfo item) {
        final ImmersionImageAdapter adapter = new ImmersionImageAdapter(item.getImages());
        recyclerView.setAdapter(adapter);
        final BottomAdapter bottomAdapter = new BottomAdapter(item.getImages());
        buttonRecyclerView.setAdapter(bottomAdapter);

        // The holder is reused across posts, and the previous listener points at the old
        // BottomAdapter. It is removed before the new one is added; otherwise listeners would pile
        // up with each bind.
        if (scrollListener != null) {
            recyclerView.removeOnScrollListener(scrollListener);
        }
        scrollListener = new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {

                    // Only the idle state counts, so the dot moves once the snap has finished. The
                    // last visible position is taken as the current page.
                    int firstItemPosition = ((LinearLayoutManager) recyclerView.getLayoutManager()).findLastVisibleItemPosition();
                    bottomAdapter.setIndex(firstItemPosition);
                    bottomAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        };
        recyclerView.addOnScrollListener(scrollListener);

        // Dots appear only for two or more images; a null list or a single image hides them.
        if (item.getImages() != null && item.getImages().size() >= 2) {
            buttonRecyclerView.setVisibility(View.VISIBLE);

        } else {

            buttonRecyclerView.setVisibility(View.GONE);
        }

    }


    /**
     * PagerSnapHelper makes each fling stop on a single item. Together with a horizontal
     * LinearLayoutManager this gives swipe-by-page paging.
     */
    public void setupSinglePageScroll(RecyclerView recyclerView) {
        PagerSnapHelper pagerSnapHelper = new PagerSnapHelper();
        pagerSnapHelper.attachToRecyclerView(recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext(), LinearLayoutManager.HORIZONTAL, false));
    }






}
