/*
 * Hands an ad creative's URL to Glide for an image view, and does nothing when an input is
 * missing.
 */
package com.od.util;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

/**
 * Loads ad creatives into image views.
 */
public class ImageLoader {

    public static void load(Context context, ImageView imageView, String url) {
        if (context == null || imageView == null || TextUtils.isEmpty(url)) return;
        // Glide refuses to start a load for a destroyed activity, so the request is dropped here
        // instead.
        if (context instanceof Activity && ((Activity) context).isDestroyed()) return;
        Glide.with(context).load(url).into(imageView);
    }
}
