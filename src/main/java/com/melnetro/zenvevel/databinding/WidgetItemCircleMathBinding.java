/*
 * Holds typed references to the nine views of the circle-item math layout, resolved once by id.
 * inflate places the layout's content straight into the supplied parent and passes that parent to
 * bind, which resolves each view in a fixed order and throws on the first one missing. Because the
 * constructor is reached only after every lookup succeeds, all public fields are non-null on any
 * instance, and getRoot yields the parent the views were inflated into.
 */
package com.melnetro.zenvevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnetro.zenvevel.R;
import com.melnetro.zenvevel.widget.QMUIRadiusImageView;

  /**
   * View binding for the layout {@code @layout/widget_item_circle_math}.
   */
public final class WidgetItemCircleMathBinding implements ViewBinding {

    /**
     * A plain View rather than a specific layout type, since the bound root is whatever container
     * the caller supplied to inflate or bind.
     */
    @NonNull
    private final View rootView;

    @NonNull
    public final LinearLayout flItemCircleComment;

    @NonNull
    public final LinearLayout flItemCircleLike;

    @NonNull
    public final ImageView ivItemCircleComment;

    @NonNull
    public final ImageView ivItemCircleLike;

    @NonNull
    public final TextView tvItemCircleComment;

    @NonNull
    public final TextView tvItemCircleLike;

    @NonNull
    public final QMUIRadiusImageView userImage1;

    @NonNull
    public final QMUIRadiusImageView userImage2;

    @NonNull
    public final QMUIRadiusImageView userImage3;

    /**
     * Only bind calls this, and only after confirming each argument is non-null.
     */
    private WidgetItemCircleMathBinding(@NonNull View rootView,
          @NonNull LinearLayout flItemCircleComment, @NonNull LinearLayout flItemCircleLike,
          @NonNull ImageView ivItemCircleComment, @NonNull ImageView ivItemCircleLike,
          @NonNull TextView tvItemCircleComment, @NonNull TextView tvItemCircleLike,
          @NonNull QMUIRadiusImageView userImage1, @NonNull QMUIRadiusImageView userImage2,
          @NonNull QMUIRadiusImageView userImage3) {
      this.rootView = rootView;
      this.flItemCircleComment = flItemCircleComment;
      this.flItemCircleLike = flItemCircleLike;
      this.ivItemCircleComment = ivItemCircleComment;
      this.ivItemCircleLike = ivItemCircleLike;
      this.tvItemCircleComment = tvItemCircleComment;
      this.tvItemCircleLike = tvItemCircleLike;
      this.userImage1 = userImage1;
      this.userImage2 = userImage2;
      this.userImage3 = userImage3;
    }

    @Override
    @NonNull
    public View getRoot() {
      return rootView;
    }

    @NonNull
    public static WidgetItemCircleMathBinding inflate(@NonNull LayoutInflater inflater,
        @NonNull ViewGroup parent) {
      // A null parent is rejected early because the layout content has nowhere else to go; the
      // message names the parameter.
      if (parent == null) {
        throw new NullPointerException("parent");
      }
      // Inflating with a non-null parent attaches the content to parent, and the returned view is
      // ignored because bind works from parent itself.
      inflater.inflate(R.layout.widget_item_circle_math, parent);
      return WidgetItemCircleMathBinding.bind(parent);
    }

    @NonNull
    public static WidgetItemCircleMathBinding bind(@NonNull View rootView) {
      // Each lookup keeps its id so that the first missing view can be reported by name.
      int id;
      // A break from this block carries id to the error path; the block otherwise ends in its
      // return.
      missingId: {
        id = R.id.fl_item_circle_comment;
        LinearLayout flItemCircleComment = ViewBindings.findChildViewById(rootView, id);
        if (flItemCircleComment == null) {
          break missingId;
        }

        id = R.id.fl_item_circle_like;
        LinearLayout flItemCircleLike = ViewBindings.findChildViewById(rootView, id);
        if (flItemCircleLike == null) {
          break missingId;
        }

        id = R.id.iv_item_circle_comment;
        ImageView ivItemCircleComment = ViewBindings.findChildViewById(rootView, id);
        if (ivItemCircleComment == null) {
          break missingId;
        }

        id = R.id.iv_item_circle_like;
        ImageView ivItemCircleLike = ViewBindings.findChildViewById(rootView, id);
        if (ivItemCircleLike == null) {
          break missingId;
        }

        id = R.id.tv_item_circle_comment;
        TextView tvItemCircleComment = ViewBindings.findChildViewById(rootView, id);
        if (tvItemCircleComment == null) {
          break missingId;
        }

        id = R.id.tv_item_circle_like;
        TextView tvItemCircleLike = ViewBindings.findChildViewById(rootView, id);
        if (tvItemCircleLike == null) {
          break missingId;
        }

        // The three user images are looked up in numbered order, so if user_image_2 and
        // user_image_3 are both absent the error names user_image_2.
        id = R.id.user_image_1;
        QMUIRadiusImageView userImage1 = ViewBindings.findChildViewById(rootView, id);
        if (userImage1 == null) {
          break missingId;
        }

        id = R.id.user_image_2;
        QMUIRadiusImageView userImage2 = ViewBindings.findChildViewById(rootView, id);
        if (userImage2 == null) {
          break missingId;
        }

        id = R.id.user_image_3;
        QMUIRadiusImageView userImage3 = ViewBindings.findChildViewById(rootView, id);
        if (userImage3 == null) {
          break missingId;
        }

        // Every local here has passed its null check, so the binding holds nine non-null views.
        return new WidgetItemCircleMathBinding(rootView, flItemCircleComment, flItemCircleLike,
            ivItemCircleComment, ivItemCircleLike, tvItemCircleComment, tvItemCircleLike,
            userImage1, userImage2, userImage3);
      }
      // getResourceName turns the numeric id into its resource name so the message names the
      // missing view; only the first missing one is reported.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
  }
