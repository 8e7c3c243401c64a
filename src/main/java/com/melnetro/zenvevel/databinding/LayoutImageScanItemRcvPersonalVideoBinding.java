/*
 * Inflates layout_image_scan_item_rcv_personal_video and binds three children: a
 * BuriedPointGSYVideoPlayer, a lock ImageView and a LongImageViewer. inflate always hands the
 * detached layout root to bind. bind resolves gsy_video_circle, iv_layout_image_scan_lock and
 * long_image_viewer in that order, throwing on the first one that is absent. If all three are
 * present, it stores them through the private constructor in final fields.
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

import com.melnetro.zenvevel.R;
import com.melnetro.zenvevel.widget.BuriedPointGSYVideoPlayer;
import com.melnetro.zenvevel.widget.LongImageViewer;

/**
 * The class <code>LayoutImageScanItemRcvPersonalVideoBinding</code> is the binding for layout "layout_image_scan_item_rcv_personal_video.xml".
 */
public final class LayoutImageScanItemRcvPersonalVideoBinding implements ViewBinding {
    /**
     * The FrameLayout root returned by getRoot. bind casts to this type after all three lookups
     * succeed.
     */
    @NonNull
    private final FrameLayout rootView;

    /**
     * The player found under id gsy_video_circle. It is the first lookup, so if it is missing, the
     * error names this id even when the other two are also absent.
     */
    @NonNull
    public final BuriedPointGSYVideoPlayer gsyVideoCircle;

    /**
     * The <code>iv_layout_image_scan_lock</code> view.
     */
    @NonNull
    public final ImageView ivLayoutImageScanLock;

    /**
     * The viewer found under id long_image_viewer, checked last in bind.
     */
    @NonNull
    public final LongImageViewer longImageViewer;

    private LayoutImageScanItemRcvPersonalVideoBinding(@NonNull FrameLayout rootView,
                                                       @NonNull BuriedPointGSYVideoPlayer gsyVideoCircle,
                                                       @NonNull ImageView ivLayoutImageScanLock, @NonNull LongImageViewer longImageViewer) {
        this.rootView = rootView;
        this.gsyVideoCircle = gsyVideoCircle;
        this.ivLayoutImageScanLock = ivLayoutImageScanLock;
        this.longImageViewer = longImageViewer;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutImageScanItemRcvPersonalVideoBinding inflate(@NonNull LayoutInflater inflater) {
        // Because no parent is passed, root-level layout_* attributes are ignored until the caller
        // attaches the view.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutImageScanItemRcvPersonalVideoBinding inflate(@NonNull LayoutInflater inflater,
                                                                     @Nullable ViewGroup root, boolean attachToRoot) {
        // The inflater is always asked not to attach, so it returns the layout root rather than
        // root. Attaching then happens in the branch below and requires root to be non-null.
        View rootView = inflater.inflate(R.layout.layout_image_scan_item_rcv_personal_video, root, false);
        if (attachToRoot) {
            root.addView(rootView);
        }
        return bind(rootView);
    }

    @NonNull
    public static LayoutImageScanItemRcvPersonalVideoBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId:
        {
            id = R.id.gsy_video_circle;
            BuriedPointGSYVideoPlayer gsyVideoCircle = ViewBindings.findChildViewById(rootView, id);
            if (gsyVideoCircle == null) {
                break missingId;
            }

            id = R.id.iv_layout_image_scan_lock;
            ImageView ivLayoutImageScanLock = ViewBindings.findChildViewById(rootView, id);
            if (ivLayoutImageScanLock == null) {
                break missingId;
            }

            id = R.id.long_image_viewer;
            LongImageViewer longImageViewer = ViewBindings.findChildViewById(rootView, id);
            if (longImageViewer == null) {
                break missingId;
            }

            // The cast requires the passed view to be a FrameLayout; any other type throws
            // ClassCastException here, after the child checks.
            return new LayoutImageScanItemRcvPersonalVideoBinding((FrameLayout) rootView, gsyVideoCircle,
                    ivLayoutImageScanLock, longImageViewer);
        }
        // Example: if gsy_video_circle is found but iv_layout_image_scan_lock is not, id holds
        // R.id.iv_layout_image_scan_lock, and the exception message ends with
        // package:id/iv_layout_image_scan_lock.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
