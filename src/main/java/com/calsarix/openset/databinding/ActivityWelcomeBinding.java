/*
 * Holds the views of layout activity_welcome: a ConstraintLayout root with two FrameLayouts, a
 * logo image and two text views. WelcomeActivity inflates this same layout with setContentView and
 * finds fl and bottomlayout through findViewById rather than through this class. inflate inflates
 * unattached, adds to the parent on request and calls bind. bind searches the five children in
 * order and throws on the first one that is missing.
 */
package com.calsarix.openset.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calsarix.openset.R;

public final class ActivityWelcomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * FrameLayout with id bottomlayout. WelcomeActivity makes this id visible when an ad starts
   * showing.
   */
  @NonNull
  public final FrameLayout bottomlayout;

  /**
   * FrameLayout with id fl. WelcomeActivity passes this id's view to the ad request as the ad
   * container.
   */
  @NonNull
  public final FrameLayout fl;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final TextView tvAppDes;

  @NonNull
  public final TextView tvAppName;

  private ActivityWelcomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout bottomlayout, @NonNull FrameLayout fl, @NonNull ImageView ivLogo,
      @NonNull TextView tvAppDes, @NonNull TextView tvAppName) {
    this.rootView = rootView;
    this.bottomlayout = bottomlayout;
    this.fl = fl;
    this.ivLogo = ivLogo;
    this.tvAppDes = tvAppDes;
    this.tvAppName = tvAppName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWelcomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWelcomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because the inflater is told not to attach, root is always the layout's ConstraintLayout.
    // That is the view bind expects.
    View root = inflater.inflate(R.layout.activity_welcome, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWelcomeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The order is bottomlayout, fl, iv_logo, tv_app_des, tv_app_name. id is reassigned before
    // each lookup, so a break reports the first view that is absent. For example, if bottomlayout
    // is missing, none of the later four are searched.
    missingId: {
      id = R.id.bottomlayout;
      FrameLayout bottomlayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomlayout == null) {
        break missingId;
      }

      id = R.id.fl;
      FrameLayout fl = ViewBindings.findChildViewById(rootView, id);
      if (fl == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.tv_app_des;
      TextView tvAppDes = ViewBindings.findChildViewById(rootView, id);
      if (tvAppDes == null) {
        break missingId;
      }

      id = R.id.tv_app_name;
      TextView tvAppName = ViewBindings.findChildViewById(rootView, id);
      if (tvAppName == null) {
        break missingId;
      }

      // This line is reached only when all five lookups succeed. The root is cast to
      // ConstraintLayout, so the layout's top element must have that type.
      return new ActivityWelcomeBinding((ConstraintLayout) rootView, bottomlayout, fl, ivLogo,
          tvAppDes, tvAppName);
    }
    // The resource name of the failing id makes the exception message identify which view the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
