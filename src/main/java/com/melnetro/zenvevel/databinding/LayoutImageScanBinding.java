/*
 * Inflates the layout_image_scan layout and keeps typed references to its lock ImageView and its
 * PhotoView. Both inflate overloads end in bind, which looks up each required child in a fixed
 * order and throws if one is absent; otherwise it passes the views to the private constructor.
 * Every field is final and set once, so one binding always describes one inflated view tree.
 */
package com.melnetro.zenvevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.luck.picture.lib.photoview.PhotoView;
import com.melnetro.zenvevel.R;

/**
 * The class <code>LayoutImageScanBinding</code> is the binding for layout "layout_image_scan.xml".
 */
public final class LayoutImageScanBinding implements ViewBinding {
    /**
     * The layout root, cast to FrameLayout in bind; getRoot hands back this same object.
     */
    @NonNull
    private final FrameLayout rootView;
    /**
     * The <code>iv_layout_image_scan_lock</code> view.
     */
    @NonNull
    public final ImageView ivLayoutImageScanLock;
    /**
     * The <code>photo_view_layout_image_scan</code> view.
     */
    @NonNull
    public final PhotoView photoViewLayoutImageScan;

    private LayoutImageScanBinding(@NonNull FrameLayout rootView,
                                   @NonNull ImageView ivLayoutImageScanLock, @NonNull PhotoView photoViewLayoutImageScan) {
        this.rootView = rootView;
        this.ivLayoutImageScanLock = ivLayoutImageScanLock;
        this.photoViewLayoutImageScan = photoViewLayoutImageScan;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutImageScanBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the inflater has no parent from which to build layout params, so
        // layout_* attributes on the root element take no effect until the caller adds the view to
        // a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutImageScanBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                 boolean attachToRoot) {
        // Inflates detached even when attachToRoot is true, because an attached inflate would
        // return the parent instead of the layout root that bind needs. When attachToRoot is true,
        // root must be non-null or addView throws NullPointerException.
        View rootView = inflater.inflate(R.layout.layout_image_scan, root, false);
        if (attachToRoot) {
            root.addView(rootView);
        }
        return bind(rootView);
    }

    @NonNull
    public static LayoutImageScanBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId:
        {
            id = R.id.iv_layout_image_scan_lock;
            ImageView ivLayoutImageScanLock = ViewBindings.findChildViewById(rootView, id);
            if (ivLayoutImageScanLock == null) {
                break missingId;
            }

            id = R.id.photo_view_layout_image_scan;
            PhotoView photoViewLayoutImageScan = ViewBindings.findChildViewById(rootView, id);
            if (photoViewLayoutImageScan == null) {
                break missingId;
            }

            return new LayoutImageScanBinding((FrameLayout) rootView, ivLayoutImageScanLock,
                    photoViewLayoutImageScan);
        }
        // Example: if the lock image is found but the photo view is not, id still holds
        // R.id.photo_view_layout_image_scan, so the message ends with a name of the form
        // package:id/photo_view_layout_image_scan.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
