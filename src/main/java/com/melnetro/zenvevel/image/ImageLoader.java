package com.melnetro.zenvevel.image;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

/**
 * Starts a Glide load tied to the lifecycle of the given fragment or view.
 */
public final class ImageLoader {

    private ImageLoader() {
    }

    public static RequestManager with(Fragment fragment) {
        return Glide.with(fragment);
    }

    public static RequestManager with(View view) {
        return Glide.with(view);
    }
}
