/*
 * Lets a list screen start a refresh or load-more and end it, optionally setting whether more data
 * remains. It decides that from item counts, page size, next page or data size. Most end methods
 * return the helper so calls can be chained.
 */
package com.melnetro.zenvevel.widget.refresh;

public interface SwipeLoadHelper {

    boolean startRefresh();

    boolean startLoadMore();

    SwipeLoadHelper endRefresh(int itemSize, int totalSize);

    SwipeLoadHelper endRefresh(boolean success);

    SwipeLoadHelper endLoadMore(int itemSize, int totalSize);

    SwipeLoadHelper endLoadMore(boolean success);

    SwipeLoadHelper endSwipeLoad(int itemSize, int totalSize, boolean isRefresh);

    SwipeLoadHelper endSwipeLoadWithNextPage(boolean isRefresh, int nextPage);

    SwipeLoadHelper endSwipeLoadWithPageSize(int itemSize, int pageSize, boolean isRefresh);

    void endSwipeLoadWithDataSize(boolean isRefresh, int dataSize);

    SwipeLoadHelper endSwipeLoad(boolean success, boolean isRefresh);

    SwipeLoadHelper endSwipeLoadFailed(boolean isRefresh);

}
