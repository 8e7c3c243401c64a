/*
 * Binds the activity_newbie_pack layout, whose ConstraintLayout root holds a RecyclerView, an
 * ImageView and a ToolbarView. The inflate overloads build the tree and pass it to bind, which
 * finds the three children in order and creates the binding only if all are present. The root is
 * exposed both through getRoot and as rootBg, which refer to the same object.
 */
package com.melnetro.zenvevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnetro.zenvevel.R;
import com.melnetro.zenvevel.widget.ToolbarView;

public final class ActivityNewbiePackBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ConstraintLayout rootBg;

  @NonNull
  public final ImageView rootImageView;

  @NonNull
  public final ToolbarView toolbar;

  private ActivityNewbiePackBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull ConstraintLayout rootBg,
      @NonNull ImageView rootImageView, @NonNull ToolbarView toolbar) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.rootBg = rootBg;
    this.rootImageView = rootImageView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewbiePackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only supplies layout params during inflation; attaching happens with addView, so
   * true for attachToParent needs a non-null parent.
   */
  @NonNull
  public static ActivityNewbiePackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_newbie_pack, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewbiePackBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root is reused as rootBg with a cast instead of a lookup, so rootBg and getRoot return
      // the same view and id is left unchanged.
      ConstraintLayout rootBg = (ConstraintLayout) rootView;

      // Checked after recycler_view and before toolbar, so if both this and toolbar are missing,
      // only root_image_view is reported.
      id = R.id.root_image_view;
      ImageView rootImageView = ViewBindings.findChildViewById(rootView, id);
      if (rootImageView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      ToolbarView toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new ActivityNewbiePackBinding((ConstraintLayout) rootView, recyclerView, rootBg,
          rootImageView, toolbar);
    }
    // Because id was set just before the failed lookup, the name always matches the view that was
    // not found, such as one ending in ":id/root_image_view".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
