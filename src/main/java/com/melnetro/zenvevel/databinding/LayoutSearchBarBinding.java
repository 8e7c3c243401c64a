/*
 * Binds layout_search_bar, a RelativeLayout root holding an EditText and a cancel ImageView, to
 * typed fields. inflate and bind both produce a fully populated instance, or bind throws naming
 * the missing view.
 */
package com.melnetro.zenvevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnetro.zenvevel.R;

public final class LayoutSearchBarBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText etSearchBar;

  @NonNull
  public final ImageView ivSearchBarCancel;

  /**
   * Only bind calls this, after it has found both children.
   */
  private LayoutSearchBarBinding(@NonNull RelativeLayout rootView, @NonNull EditText etSearchBar,
      @NonNull ImageView ivSearchBarCancel) {
    this.rootView = rootView;
    this.etSearchBar = etSearchBar;
    this.ivSearchBarCancel = ivSearchBarCancel;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSearchBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSearchBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached; the optional addView below needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_search_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSearchBarBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The EditText is checked before the cancel icon, so if both are missing only et_search_bar
      // is reported.
      id = R.id.et_search_bar;
      EditText etSearchBar = ViewBindings.findChildViewById(rootView, id);
      if (etSearchBar == null) {
        break missingId;
      }

      id = R.id.iv_search_bar_cancel;
      ImageView ivSearchBarCancel = ViewBindings.findChildViewById(rootView, id);
      if (ivSearchBarCancel == null) {
        break missingId;
      }

      // The root must be a RelativeLayout or this cast throws ClassCastException.
      return new LayoutSearchBarBinding((RelativeLayout) rootView, etSearchBar, ivSearchBarCancel);
    }
    // id holds the id of the lookup that returned null when control reaches here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
