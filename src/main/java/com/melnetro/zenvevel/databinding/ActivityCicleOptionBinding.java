/*
 * Holds typed references for the activity_cicle_option layout: a RecyclerView, a view under
 * view_bg, and the root LinearLayout. The root is exposed both as rootView and as viewContent.
 * inflate builds the tree and calls bind, which looks up rcv, then view_bg, and throws naming the
 * first one absent.
 */
package com.melnetro.zenvevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnetro.zenvevel.R;

public final class ActivityCicleOptionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rcv;

  @NonNull
  public final View viewBg;

  @NonNull
  public final LinearLayout viewContent;

  private ActivityCicleOptionBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rcv,
      @NonNull View viewBg, @NonNull LinearLayout viewContent) {
    this.rootView = rootView;
    this.rcv = rcv;
    this.viewBg = viewBg;
    this.viewContent = viewContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCicleOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCicleOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false; a non-null parent only lends layout params. When
    // attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.activity_cicle_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCicleOptionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The lookup casts to RecyclerView, so a view of another class under rcv throws
      // ClassCastException.
      id = R.id.rcv;
      RecyclerView rcv = ViewBindings.findChildViewById(rootView, id);
      if (rcv == null) {
        break missingId;
      }

      id = R.id.view_bg;
      View viewBg = ViewBindings.findChildViewById(rootView, id);
      if (viewBg == null) {
        break missingId;
      }

      // viewContent is the root itself, not found by ID. The cast throws ClassCastException if the
      // layout's root is not a LinearLayout.
      LinearLayout viewContent = (LinearLayout) rootView;

      return new ActivityCicleOptionBinding((LinearLayout) rootView, rcv, viewBg, viewContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
