package com.melnetro.zenvevel.widget.banner;

import android.content.Context;

/**
 * Layout manager of the banners, whose smooth scrolls run at the pace set with setSpeed. It is
 * the carousel's layout manager of the grab-chat screen.
 */
public class ControlScrollSpeedLayoutManager extends com.melnetro.zenvevel.widget.grapchat.ControlScrollSpeedLayoutManager {

    public ControlScrollSpeedLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }
}
