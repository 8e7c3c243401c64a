/*
 * Binds R.layout.activity_first_select, whose root is a ConstraintLayout, to six typed child
 * fields. inflate creates the tree and passes its root to bind. bind finds each child by id and
 * stops at the first absent one, throwing a NullPointerException that names it. Only when all six
 * exist is a binding built. The fields are final, so one binding always refers to the same tree.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnetro.zenvevel.R;

public final class ActivityFirstSelectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A Guideline is a ConstraintLayout helper that positions other views and draws nothing. It is
   * still required here, so removing it from the layout makes bind throw.
   */
  @NonNull
  public final Guideline glFirstSelect;

  @NonNull
  public final ImageView ivFirstSelectRegion;

  @NonNull
  public final LinearLayout layoutFirstSelectRegion;

  @NonNull
  public final LinearLayout layoutFirstStepNext;

  @NonNull
  public final TextView tvFirstSelectLanguage;

  @NonNull
  public final TextView tvFirstSelectRegion;

  private ActivityFirstSelectBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline glFirstSelect, @NonNull ImageView ivFirstSelectRegion,
      @NonNull LinearLayout layoutFirstSelectRegion, @NonNull LinearLayout layoutFirstStepNext,
      @NonNull TextView tvFirstSelectLanguage, @NonNull TextView tvFirstSelectRegion) {
    this.rootView = rootView;
    this.glFirstSelect = glFirstSelect;
    this.ivFirstSelectRegion = ivFirstSelectRegion;
    this.layoutFirstSelectRegion = layoutFirstSelectRegion;
    this.layoutFirstStepNext = layoutFirstStepNext;
    this.tvFirstSelectLanguage = tvFirstSelectLanguage;
    this.tvFirstSelectRegion = tvFirstSelectRegion;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFirstSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a tree with no parent; use the three-argument form so a container can supply layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFirstSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false, so the return value is the inflated root itself. When attachToParent is
    // true, the root is added to parent afterwards, which throws NullPointerException if parent is
    // null.
    View root = inflater.inflate(R.layout.activity_first_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFirstSelectBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the exception below.
    int id;
    missingId: {
      // The Guideline is checked first. If it alone is absent, id stays gl_first_select and none
      // of the other five lookups run.
      id = R.id.gl_first_select;
      Guideline glFirstSelect = ViewBindings.findChildViewById(rootView, id);
      if (glFirstSelect == null) {
        break missingId;
      }

      id = R.id.iv_first_select_region;
      ImageView ivFirstSelectRegion = ViewBindings.findChildViewById(rootView, id);
      if (ivFirstSelectRegion == null) {
        break missingId;
      }

      id = R.id.layout_first_select_region;
      LinearLayout layoutFirstSelectRegion = ViewBindings.findChildViewById(rootView, id);
      if (layoutFirstSelectRegion == null) {
        break missingId;
      }

      id = R.id.layout_first_step_next;
      LinearLayout layoutFirstStepNext = ViewBindings.findChildViewById(rootView, id);
      if (layoutFirstStepNext == null) {
        break missingId;
      }

      id = R.id.tv_first_select_language;
      TextView tvFirstSelectLanguage = ViewBindings.findChildViewById(rootView, id);
      if (tvFirstSelectLanguage == null) {
        break missingId;
      }

      id = R.id.tv_first_select_region;
      TextView tvFirstSelectRegion = ViewBindings.findChildViewById(rootView, id);
      if (tvFirstSelectRegion == null) {
        break missingId;
      }

      // The cast to ConstraintLayout happens after every lookup, so a root of another type throws
      // ClassCastException only once all six children are found.
      return new ActivityFirstSelectBinding((ConstraintLayout) rootView, glFirstSelect,
          ivFirstSelectRegion, layoutFirstSelectRegion, layoutFirstStepNext, tvFirstSelectLanguage,
          tvFirstSelectRegion);
    }
    // Resolves the failing id to its resource name, so the message shows something like
    // package:id/tv_first_select_region instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
