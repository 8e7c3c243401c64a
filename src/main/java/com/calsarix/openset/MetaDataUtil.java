/*
 * Each call returns a new params object, so one banner's margins or gravity can change without
 * affecting others.
 */
package com.calsarix.openset;

import android.content.Context;
import android.widget.FrameLayout;

public final class MetaDataUtil {
    private MetaDataUtil() {
    }

    /** 返回宽 match_parent、高 wrap_content 的 Banner 布局参数。 */
    public static FrameLayout.LayoutParams getUnifiedBannerLayoutParams(Context context) {
        return new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT);
    }
}
