// Stand-in for SmartRefreshLayout 1.x (not served): the footer shown while loading more.
package com.scwang.smartrefresh.layout.api;

public interface RefreshFooter extends RefreshInternal {

    /** Told when the no-more-data state changes; true when the footer shows that state itself. */
    boolean setNoMoreData(boolean noMoreData);
}
