// Stand-in for SmartRefreshLayout 1.x (not served): what a header or footer shows to the layout.
package com.scwang.smartrefresh.layout.api;

import android.view.View;

public interface RefreshInternal {

    View getView();

    /**
     * The header or footer moved: percent is offset / height, 1 when it stands fully out (for
     * example while refreshing), 0 when it is hidden again.
     */
    void onMoving(boolean isDragging, float percent, int offset, int height, int maxDragHeight);
}
