package com.melnetro.zenvevel.widget;

import android.content.Context;
import android.graphics.Rect;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

/**
 * PopupWindow that drops down below its anchor the same way on every Android version: since
 * Android 7 a full-height popup would otherwise cover the anchor, so its height is cut to the
 * space below the anchor.
 */
public class AppCompatPopupWindow extends PopupWindow {

    private int mCutHeight = Integer.MIN_VALUE;

    public AppCompatPopupWindow(Context context) {
        super(context);
    }

    @Override
    public void showAsDropDown(View anchor, int xoff, int yoff) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
                && (getHeight() == ViewGroup.LayoutParams.MATCH_PARENT || getHeight() == mCutHeight)) {
            Rect visibleFrame = new Rect();
            anchor.getGlobalVisibleRect(visibleFrame);
            int height = anchor.getResources().getDisplayMetrics().heightPixels - visibleFrame.bottom;
            mCutHeight = height;
            setHeight(height);
        }
        super.showAsDropDown(anchor, xoff, yoff);
    }
}
