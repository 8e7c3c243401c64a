/*
 * Callbacks for pull-to-refresh and load-more, each given the layout so the handler can end the
 * load.
 */
package com.melnetro.zenvevel.widget.refresh;

public interface OnRefreshLoadListener {

    void onRefresh(SwipeLoadHelper refreshLayout);

    void onLoadMore(SwipeLoadHelper refreshLayout);

}
