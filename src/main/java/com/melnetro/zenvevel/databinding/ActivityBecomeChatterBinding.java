/*
 * Gives typed access to the sixteen required child views of the activity_become_chatter layout
 * through final fields that callers read directly. inflate creates the tree from the layout
 * resource, optionally attaches it, and hands it to bind; bind may also be called on a tree
 * inflated elsewhere. bind resolves the IDs one after another inside a labeled block. It either
 * returns a fully populated binding or throws, naming the first ID it could not find.
 */
package com.melnetro.zenvevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.melnetro.zenvevel.R;
import com.melnetro.zenvevel.widget.ToolbarView;
import com.melnetro.zenvevel.widget.floatlayout.QMUIFloatLayout;

public final class ActivityBecomeChatterBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it with its LinearLayout type so
   * callers need no cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final QMUIFloatLayout floatLayout;

  @NonNull
  public final TextView ivBecomeChatterCircle1;

  @NonNull
  public final TextView ivBecomeChatterCircle2;

  @NonNull
  public final TextView ivBecomeChatterCircle3;

  @NonNull
  public final ProgressBar progressbar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final ToolbarView toolbar1;

  @NonNull
  public final TextView tvBecomChatterTopTips;

  @NonNull
  public final TextView tvBecomeChatterProgress1;

  @NonNull
  public final TextView tvBecomeChatterProgress2;

  @NonNull
  public final TextView tvBecomeChatterProgress3;

  @NonNull
  public final TextView view1;

  @NonNull
  public final TextView view2;

  @NonNull
  public final TextView view3;

  /**
   * Private so that instances come only from bind, which passes a view for every parameter after
   * checking it against null.
   */
  private ActivityBecomeChatterBinding(@NonNull LinearLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull QMUIFloatLayout floatLayout,
      @NonNull TextView ivBecomeChatterCircle1, @NonNull TextView ivBecomeChatterCircle2,
      @NonNull TextView ivBecomeChatterCircle3, @NonNull ProgressBar progressbar,
      @NonNull RecyclerView recyclerView, @NonNull TextView titleView,
      @NonNull ToolbarView toolbar1, @NonNull TextView tvBecomChatterTopTips,
      @NonNull TextView tvBecomeChatterProgress1, @NonNull TextView tvBecomeChatterProgress2,
      @NonNull TextView tvBecomeChatterProgress3, @NonNull TextView view1, @NonNull TextView view2,
      @NonNull TextView view3) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.floatLayout = floatLayout;
    this.ivBecomeChatterCircle1 = ivBecomeChatterCircle1;
    this.ivBecomeChatterCircle2 = ivBecomeChatterCircle2;
    this.ivBecomeChatterCircle3 = ivBecomeChatterCircle3;
    this.progressbar = progressbar;
    this.recyclerView = recyclerView;
    this.titleView = titleView;
    this.toolbar1 = toolbar1;
    this.tvBecomChatterTopTips = tvBecomChatterTopTips;
    this.tvBecomeChatterProgress1 = tvBecomeChatterProgress1;
    this.tvBecomeChatterProgress2 = tvBecomeChatterProgress2;
    this.tvBecomeChatterProgress3 = tvBecomeChatterProgress3;
    this.view1 = view1;
    this.view2 = view2;
    this.view3 = view3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBecomeChatterBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the root is returned detached and without
    // parent-derived layout params; the caller decides where it goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBecomeChatterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach false lets the inflater derive layout params from
    // parent, leaving the add to the explicit addView call.
    View root = inflater.inflate(R.layout.activity_become_chatter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBecomeChatterBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    // A break out of this labeled block skips the return and lands at the exception code, with id
    // left at the value set just before the failed lookup.
    missingId: {
      id = R.id.appBarLayout;
      // findChildViewById searches below rootView and returns null when no view has the ID; a view
      // with the ID but an incompatible class fails this assignment with a ClassCastException
      // instead.
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.floatLayout;
      QMUIFloatLayout floatLayout = ViewBindings.findChildViewById(rootView, id);
      if (floatLayout == null) {
        break missingId;
      }

      id = R.id.iv_become_chatter_circle1;
      TextView ivBecomeChatterCircle1 = ViewBindings.findChildViewById(rootView, id);
      if (ivBecomeChatterCircle1 == null) {
        break missingId;
      }

      id = R.id.iv_become_chatter_circle2;
      TextView ivBecomeChatterCircle2 = ViewBindings.findChildViewById(rootView, id);
      if (ivBecomeChatterCircle2 == null) {
        break missingId;
      }

      id = R.id.iv_become_chatter_circle3;
      TextView ivBecomeChatterCircle3 = ViewBindings.findChildViewById(rootView, id);
      if (ivBecomeChatterCircle3 == null) {
        break missingId;
      }

      id = R.id.progressbar;
      ProgressBar progressbar = ViewBindings.findChildViewById(rootView, id);
      if (progressbar == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.titleView;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.toolbar1;
      ToolbarView toolbar1 = ViewBindings.findChildViewById(rootView, id);
      if (toolbar1 == null) {
        break missingId;
      }

      id = R.id.tv_becom_chatter_top_tips;
      TextView tvBecomChatterTopTips = ViewBindings.findChildViewById(rootView, id);
      if (tvBecomChatterTopTips == null) {
        break missingId;
      }

      id = R.id.tv_become_chatter_progress1;
      TextView tvBecomeChatterProgress1 = ViewBindings.findChildViewById(rootView, id);
      if (tvBecomeChatterProgress1 == null) {
        break missingId;
      }

      id = R.id.tv_become_chatter_progress2;
      TextView tvBecomeChatterProgress2 = ViewBindings.findChildViewById(rootView, id);
      if (tvBecomeChatterProgress2 == null) {
        break missingId;
      }

      id = R.id.tv_become_chatter_progress3;
      TextView tvBecomeChatterProgress3 = ViewBindings.findChildViewById(rootView, id);
      if (tvBecomeChatterProgress3 == null) {
        break missingId;
      }

      // view1, view2 and view3 are typed TextView, so the layout must declare them as TextView or
      // a subclass for these assignments to succeed.
      id = R.id.view1;
      TextView view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      id = R.id.view2;
      TextView view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      id = R.id.view3;
      TextView view3 = ViewBindings.findChildViewById(rootView, id);
      if (view3 == null) {
        break missingId;
      }

      // The cast needs the layout's root element to be a LinearLayout; bind on any other root
      // fails here after every lookup has already succeeded.
      return new ActivityBecomeChatterBinding((LinearLayout) rootView, appBarLayout, floatLayout,
          ivBecomeChatterCircle1, ivBecomeChatterCircle2, ivBecomeChatterCircle3, progressbar,
          recyclerView, titleView, toolbar1, tvBecomChatterTopTips, tvBecomeChatterProgress1,
          tvBecomeChatterProgress2, tvBecomeChatterProgress3, view1, view2, view3);
    }
    // getResourceName returns the full package:type/entry form, so a missing toolbar1 gives a
    // message ending in id/toolbar1.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
