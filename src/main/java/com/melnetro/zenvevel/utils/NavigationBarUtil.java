package com.melnetro.zenvevel.utils;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.Point;
import android.view.Display;
import android.view.View;

/**
 * Navigation bar size and immersive mode.
 */
public class NavigationBarUtil {

    /**
     * Height of the system navigation bar resource; 0 when the system defines none.
     */
    public static int getNavBarHeight(Activity activity) {
        Resources resources = activity.getResources();
        int id = resources.getIdentifier("navigation_bar_height", "dimen", "android");
        return id > 0 ? resources.getDimensionPixelSize(id) : 0;
    }

    /**
     * Height the navigation bar actually takes at the bottom of the screen right now: the gap
     * between the full display height and the height left to the app; 0 in gesture mode or
     * full screen.
     */
    public static int getNavigationBottomBarHeight(Activity activity) {
        Display display = activity.getWindowManager().getDefaultDisplay();
        Point real = new Point();
        Point usable = new Point();
        display.getRealSize(real);
        display.getSize(usable);
        return Math.max(real.y - usable.y, 0);
    }

    /**
     * Hides the navigation and status bars; a swipe shows them for a moment.
     */
    public static void useImmersiveStickyMode(View decorView) {
        if (decorView == null) return;
        decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
    }
}
