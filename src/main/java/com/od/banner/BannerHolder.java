/*
 * Groups the view references of one banner ad in package-visible fields that are set and read
 * directly.
 */
package com.od.banner;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Views of one banner ad.
 */
class BannerHolder {
    View area;
    ImageView image;
    View logoScroll;
    TextView logoText;
    TextView closeText;
}
