/*
 * Inflates layout_image_scan_item and binds a loading ImageView, a PhotoView and a
 * SubsamplingScaleImageView from it. Control always runs from inflate to bind. bind checks the
 * three ids in order, and the first one it cannot find becomes a NullPointerException. If all
 * three are present, bind builds the binding through the private constructor, and from then on the
 * fields never change.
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

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.luck.picture.lib.photoview.PhotoView;
import com.melnetro.zenvevel.R;

/**
 * The class <code>LayoutImageScanItemBinding</code> is the binding for layout "layout_image_scan_item.xml".
 */
public final class LayoutImageScanItemBinding implements ViewBinding {
    /**
     * The layout root that getRoot returns; bind casts it to FrameLayout, so a root of any other
     * type fails there with ClassCastException.
     */
    @NonNull
    private final FrameLayout rootView;
    /**
     * The <code>iv_loading</code> view.
     */
    @NonNull
    public final ImageView ivLoading;
    /**
     * The child with id photo_view_image_splash. It is required like the other two, so it is
     * non-null whenever bind returns.
     */
    @NonNull
    public final PhotoView photoViewImageSplash;
    /**
     * The <code>scale_image_view</code> view.
     */
    @NonNull
    public final SubsamplingScaleImageView scaleImageView;

    private LayoutImageScanItemBinding(@NonNull FrameLayout rootView,
                                       @NonNull ImageView ivLoading, @NonNull PhotoView photoViewImageSplash,
                                       @NonNull SubsamplingScaleImageView scaleImageView) {
        this.rootView = rootView;
        this.ivLoading = ivLoading;
        this.photoViewImageSplash = photoViewImageSplash;
        this.scaleImageView = scaleImageView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutImageScanItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Root-level layout_* attributes are not applied here, since no parent is supplied to
        // generate layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutImageScanItemBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup root, boolean attachToRoot) {
        // The third argument is always false so that the inflater returns the layout root.
        // Attaching is then done by hand. A null root together with attachToRoot true fails in
        // addView.
        View rootView = inflater.inflate(R.layout.layout_image_scan_item, root, false);
        if (attachToRoot) {
            root.addView(rootView);
        }
        return bind(rootView);
    }

    @NonNull
    public static LayoutImageScanItemBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId:
        {
            id = R.id.iv_loading;
            ImageView ivLoading = ViewBindings.findChildViewById(rootView, id);
            if (ivLoading == null) {
                break missingId;
            }

            id = R.id.photo_view_image_splash;
            PhotoView photoViewImageSplash = ViewBindings.findChildViewById(rootView, id);
            if (photoViewImageSplash == null) {
                break missingId;
            }

            // The scale image view is checked last, so if it is missing, the other two views have
            // already been found.
            id = R.id.scale_image_view;
            SubsamplingScaleImageView scaleImageView = ViewBindings.findChildViewById(rootView, id);
            if (scaleImageView == null) {
                break missingId;
            }

            return new LayoutImageScanItemBinding((FrameLayout) rootView, ivLoading,
                    photoViewImageSplash, scaleImageView);
        }
        // Example: if iv_loading and photo_view_image_splash are present but scale_image_view is
        // not, the block exits with id equal to R.id.scale_image_view, and getResourceName turns
        // it into a package:id/scale_image_view name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
