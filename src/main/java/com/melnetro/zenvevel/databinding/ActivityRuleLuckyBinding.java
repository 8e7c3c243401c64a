/*
 * Exposes the toolbar and two TextViews of the activity_rule_lucky layout, whose top element is a
 * ConstraintLayout rather than the LinearLayout the other bindings here expect. inflate builds the
 * tree and passes it to bind, which checks the three ids in order. bind either returns a fully
 * filled binding or throws.
 */
package com.melnetro.zenvevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnetro.zenvevel.R;
import com.melnetro.zenvevel.widget.ToolbarView;

public final class ActivityRuleLuckyBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout because getRoot returns this type and bind casts to it; a layout
   * with a different top element fails that cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ToolbarView toolbar;

  @NonNull
  public final TextView tvActivityRule;

  @NonNull
  public final TextView tvBottom;

  private ActivityRuleLuckyBinding(@NonNull ConstraintLayout rootView,
      @NonNull ToolbarView toolbar, @NonNull TextView tvActivityRule, @NonNull TextView tvBottom) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.tvActivityRule = tvActivityRule;
    this.tvBottom = tvBottom;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRuleLuckyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRuleLuckyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_rule_lucky, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRuleLuckyBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its id still in "id".
    int id;
    // If toolbar exists but tv_activity_rule and tv_bottom are both missing, the exception names
    // tv_activity_rule, the second check.
    missingId: {
      id = R.id.toolbar;
      ToolbarView toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_activity_rule;
      TextView tvActivityRule = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityRule == null) {
        break missingId;
      }

      id = R.id.tv_bottom;
      TextView tvBottom = ViewBindings.findChildViewById(rootView, id);
      if (tvBottom == null) {
        break missingId;
      }

      // tvActivityRule and tvBottom are both TextView, so their argument positions must match the
      // constructor or the fields silently swap views.
      return new ActivityRuleLuckyBinding((ConstraintLayout) rootView, toolbar, tvActivityRule,
          tvBottom);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
