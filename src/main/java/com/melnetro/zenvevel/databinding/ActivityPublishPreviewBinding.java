/*
 * Binds the activity_publish_preview layout: a LinearLayout root with two toolbar images, a title
 * and a ViewPager. Both inflate overloads inflate the layout and delegate to bind, which checks
 * the four children in order. Either all four are found and a binding is built, or an exception
 * names the first one missing.
 */
package com.melnetro.zenvevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.melnetro.zenvevel.R;

public final class ActivityPublishPreviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivToolbarBack;

  @NonNull
  public final ImageView ivToolbarBtnRight;

  @NonNull
  public final TextView tvToolbarTitle;

  @NonNull
  public final ViewPager viewPagerPublishPreview;

  private ActivityPublishPreviewBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivToolbarBack, @NonNull ImageView ivToolbarBtnRight,
      @NonNull TextView tvToolbarTitle, @NonNull ViewPager viewPagerPublishPreview) {
    this.rootView = rootView;
    this.ivToolbarBack = ivToolbarBack;
    this.ivToolbarBtnRight = ivToolbarBtnRight;
    this.tvToolbarTitle = tvToolbarTitle;
    this.viewPagerPublishPreview = viewPagerPublishPreview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPublishPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPublishPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to the inflater, so the root, not the parent, is returned and
    // bound. A true flag with a null parent fails on addView.
    View root = inflater.inflate(R.layout.activity_publish_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPublishPreviewBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.iv_toolbar_back;
      ImageView ivToolbarBack = ViewBindings.findChildViewById(rootView, id);
      if (ivToolbarBack == null) {
        break missingId;
      }

      id = R.id.iv_toolbar_btn_right;
      ImageView ivToolbarBtnRight = ViewBindings.findChildViewById(rootView, id);
      if (ivToolbarBtnRight == null) {
        break missingId;
      }

      id = R.id.tv_toolbar_title;
      TextView tvToolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvToolbarTitle == null) {
        break missingId;
      }

      id = R.id.view_pager_publish_preview;
      ViewPager viewPagerPublishPreview = ViewBindings.findChildViewById(rootView, id);
      if (viewPagerPublishPreview == null) {
        break missingId;
      }

      // Only reached after all four lookups returned non-null. The cast requires the layout root
      // to be a LinearLayout.
      return new ActivityPublishPreviewBinding((LinearLayout) rootView, ivToolbarBack,
          ivToolbarBtnRight, tvToolbarTitle, viewPagerPublishPreview);
    }
    // For example, a layout lacking view_pager_publish_preview passes the three toolbar checks,
    // breaks with id set to that view's id, and the message carries its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
