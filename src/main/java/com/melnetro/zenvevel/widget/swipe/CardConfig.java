package com.melnetro.zenvevel.widget.swipe;

import android.content.Context;

/**
 * Look of the stacked online-reminder cards: how many show, and how much each card behind is
 * shrunk and moved down.
 */
public final class CardConfig {

    /** Cards shown at once, the top one included. */
    public static int MAX_SHOW_COUNT = 3;
    /** How much smaller each card behind is than the one in front. */
    public static float SCALE_GAP = 0.05f;
    /** How far, in pixels, each card behind sticks out below the one in front. */
    public static int TRANS_Y_GAP;

    private CardConfig() {
    }

    /**
     * Sets the pixel sizes for the screen's density.
     */
    public static void initConfig(Context context) {
        TRANS_Y_GAP = (int) (8 * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
