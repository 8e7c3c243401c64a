/*
 * Binds ImageScanActivity's pager, order label and back icon by id, and clears them in unbind. A
 * lookup fails with the quoted field name if a view is missing or of the wrong type. No listeners
 * are attached here.
 */
package com.melnetro.zenvevel.ui.image;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melnetro.zenvevel.R;

public class ImageScanActivity_ViewBinding implements Unbinder {
    private ImageScanActivity target;

    @UiThread
    public ImageScanActivity_ViewBinding(ImageScanActivity target) {
        // The decor view covers the full window, so this constructor works only after the layout
        // has been set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ImageScanActivity_ViewBinding(ImageScanActivity target, View source) {
        this.target = target;

        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.vp_image_scan
                , "field 'mViewPager'", ViewPager.class);
        target.tvOrder = Utils.findRequiredViewAsType(source, R.id.tv_image_scan_order
                , "field 'tvOrder'", TextView.class);
        target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_image_scan_back
                , "field 'ivBack'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ImageScanActivity target = this.target;
        // Nulling target first makes a repeated unbind fail fast with this message.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mViewPager = null;
        target.tvOrder = null;
        target.ivBack = null;
    }
}
