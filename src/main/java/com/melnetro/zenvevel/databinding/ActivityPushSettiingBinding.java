/*
 * Binds the activity_push_settiing layout, rooted in a ConstraintLayout, to four required
 * children. One is a SwitchButton from an outside library and one is the app's own ToolbarView.
 * The inflate overloads produce the tree and pass it to bind, which resolves children in
 * declaration order and throws on the first missing one.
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

import com.kyleduo.switchbutton.SwitchButton;
import com.melnetro.zenvevel.R;
import com.melnetro.zenvevel.widget.ToolbarView;

public final class ActivityPushSettiingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View line;

  @NonNull
  public final SwitchButton switchBtn;

  @NonNull
  public final ToolbarView toolbar;

  @NonNull
  public final TextView tvUsePushTitle;

  private ActivityPushSettiingBinding(@NonNull ConstraintLayout rootView, @NonNull View line,
      @NonNull SwitchButton switchBtn, @NonNull ToolbarView toolbar,
      @NonNull TextView tvUsePushTitle) {
    this.rootView = rootView;
    this.line = line;
    this.switchBtn = switchBtn;
    this.toolbar = toolbar;
    this.tvUsePushTitle = tvUsePushTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPushSettiingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPushSettiingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; attaching is done separately so the inflated root
    // is what reaches bind. attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_push_settiing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPushSettiingBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.switch_btn;
      SwitchButton switchBtn = ViewBindings.findChildViewById(rootView, id);
      if (switchBtn == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Looked up like any other child; ToolbarView must be the class of the view with id toolbar,
      // or the assignment fails with a cast error.
      ToolbarView toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_use_push_title;
      TextView tvUsePushTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvUsePushTitle == null) {
        break missingId;
      }

      // Reached only when line, switch_btn, toolbar and tv_use_push_title were all found; the root
      // must be a ConstraintLayout for the cast to succeed.
      return new ActivityPushSettiingBinding((ConstraintLayout) rootView, line, switchBtn, toolbar,
          tvUsePushTitle);
    }
    // getResourceName turns the stored int id into its package:type/entry name, so a missing
    // switch_btn is reported by name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
