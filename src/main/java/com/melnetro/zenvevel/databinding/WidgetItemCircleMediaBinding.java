/*
 * Holds typed references to the five views of the circle-item media layout, among them a video
 * player, a RecyclerView and two image views, each resolved once by id. inflate adds the layout's
 * content into the given parent and binds that parent. bind resolves the views in a fixed order
 * and throws on the first missing one, so any instance carries five non-null fields.
 */
package com.melnetro.zenvevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.melnetro.zenvevel.R;
import com.melnetro.zenvevel.widget.BuriedPointGSYVideoPlayer;

  /**
   * View binding for the layout {@code @layout/widget_item_circle_media}.
   */
public final class WidgetItemCircleMediaBinding implements ViewBinding {

    /**
     * Set to the parent when created through inflate, so getRoot returns the caller's container.
     */
    @NonNull
    private final View rootView;

    @NonNull
    public final FrameLayout fytVideoCircle;

    @NonNull
    public final BuriedPointGSYVideoPlayer gsyVideoCircle;

    @NonNull
    public final RecyclerView rvItemCircle;

    @NonNull
    public final ShapeableImageView rvItemImageFull;

    @NonNull
    public final ImageView txtCircleImageLong;

    /**
     * Reached only from bind, after every view has been found.
     */
    private WidgetItemCircleMediaBinding(@NonNull View rootView,
          @NonNull FrameLayout fytVideoCircle,
          @NonNull BuriedPointGSYVideoPlayer gsyVideoCircle,
          @NonNull RecyclerView rvItemCircle, @NonNull ShapeableImageView rvItemImageFull,
          @NonNull ImageView txtCircleImageLong) {
      this.rootView = rootView;
      this.fytVideoCircle = fytVideoCircle;
      this.gsyVideoCircle = gsyVideoCircle;
      this.rvItemCircle = rvItemCircle;
      this.rvItemImageFull = rvItemImageFull;
      this.txtCircleImageLong = txtCircleImageLong;
    }

    @Override
    @NonNull
    public View getRoot() {
      return rootView;
    }

    @NonNull
    public static WidgetItemCircleMediaBinding inflate(@NonNull LayoutInflater inflater,
        @NonNull ViewGroup parent) {
      // Rejects a null parent because the content must be attached somewhere for bind to find it.
      if (parent == null) {
        throw new NullPointerException("parent");
      }
      inflater.inflate(R.layout.widget_item_circle_media, parent);
      // bind searches parent rather than a new root, so ids in this layout must not repeat among
      // parent's other children for the fields to point at the freshly inflated views.
      return WidgetItemCircleMediaBinding.bind(parent);
    }

    @NonNull
    public static WidgetItemCircleMediaBinding bind(@NonNull View rootView) {
      // Each lookup keeps its id so that the first missing view can be reported by name.
      int id;
      missingId: {
        // If fyt_video_circle is missing, lookup stops here and gsy_video_circle is never checked,
        // even if it is missing too.
        id = R.id.fyt_video_circle;
        FrameLayout fytVideoCircle = ViewBindings.findChildViewById(rootView, id);
        if (fytVideoCircle == null) {
          break missingId;
        }

        id = R.id.gsy_video_circle;
        BuriedPointGSYVideoPlayer gsyVideoCircle = ViewBindings.findChildViewById(rootView, id);
        if (gsyVideoCircle == null) {
          break missingId;
        }

        id = R.id.rv_item_circle;
        RecyclerView rvItemCircle = ViewBindings.findChildViewById(rootView, id);
        if (rvItemCircle == null) {
          break missingId;
        }

        id = R.id.rv_item_image_full;
        ShapeableImageView rvItemImageFull = ViewBindings.findChildViewById(rootView, id);
        if (rvItemImageFull == null) {
          break missingId;
        }

        id = R.id.txt_circle_image_long;
        ImageView txtCircleImageLong = ViewBindings.findChildViewById(rootView, id);
        if (txtCircleImageLong == null) {
          break missingId;
        }

        // Only reached when all five lookups returned views.
        return new WidgetItemCircleMediaBinding(rootView, fytVideoCircle, gsyVideoCircle,
            rvItemCircle, rvItemImageFull, txtCircleImageLong);
      }
      // Produces a readable name such as "com.melnetro.zenvevel:id/rv_item_circle" for the
      // message.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
  }
