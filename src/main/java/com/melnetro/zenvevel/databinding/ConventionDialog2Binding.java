/*
 * Inflates or wraps convention_dialog2, a LinearLayout root with three TextViews: btnSubmit,
 * content_view and open_adolescent. inflate hands the new root to bind, which resolves the
 * children in that order. bind returns a binding holding all three, or throws naming the first one
 * missing.
 */
package com.melnetro.zenvevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnetro.zenvevel.R;

public final class ConventionDialog2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnSubmit;

  @NonNull
  public final TextView contentView;

  @NonNull
  public final TextView openAdolescent;

  private ConventionDialog2Binding(@NonNull LinearLayout rootView, @NonNull TextView btnSubmit,
      @NonNull TextView contentView, @NonNull TextView openAdolescent) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.contentView = contentView;
    this.openAdolescent = openAdolescent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConventionDialog2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConventionDialog2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent provides layout params only. Attaching is done by addView, which needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.convention_dialog2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConventionDialog2Binding bind(@NonNull View rootView) {
    int id;
    // id always tracks the view currently being searched, and after a break getResourceName turns
    // it into the resource name in the message. For example, a layout lacking open_adolescent
    // fails only after the first two lookups succeed.
    missingId: {
      id = R.id.btnSubmit;
      TextView btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.content_view;
      TextView contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.open_adolescent;
      TextView openAdolescent = ViewBindings.findChildViewById(rootView, id);
      if (openAdolescent == null) {
        break missingId;
      }

      // The LinearLayout cast happens last, so a missing child is reported before any mismatch in
      // the root's type.
      return new ConventionDialog2Binding((LinearLayout) rootView, btnSubmit, contentView,
          openAdolescent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
