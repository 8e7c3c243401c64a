/*
 * Gives typed access to the five required children of R.layout.activity_open_adolescent under a
 * LinearLayout root. inflate builds the tree and passes it to bind; bind can also be called on an
 * existing tree, and it throws at the first missing ID, so it never returns a partial binding.
 */
package com.melnetro.zenvevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnetro.zenvevel.R;
import com.melnetro.zenvevel.widget.ToolbarView;

public final class ActivityOpenAdolescentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText editText;

  @NonNull
  public final TextView openView;

  @NonNull
  public final ToolbarView tbRegion;

  @NonNull
  public final TextView view;

  @NonNull
  public final TextView viewR;

  /**
   * Three of the five view parameters are TextView, so swapping openView, view and viewR here or
   * in the call in bind would compile but would wire the wrong views.
   */
  private ActivityOpenAdolescentBinding(@NonNull LinearLayout rootView,
      @NonNull EditText editText, @NonNull TextView openView, @NonNull ToolbarView tbRegion,
      @NonNull TextView view, @NonNull TextView viewR) {
    this.rootView = rootView;
    this.editText = editText;
    this.openView = openView;
    this.tbRegion = tbRegion;
    this.view = view;
    this.viewR = viewR;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOpenAdolescentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the caller must attach getRoot itself and the root gets no container
    // layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOpenAdolescentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done separately below so the inflater returns the new root; passing true with a
    // null parent throws at addView.
    View root = inflater.inflate(R.layout.activity_open_adolescent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOpenAdolescentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Lookups run edit_text, open_view, tb_region, view, view_r. Example: if view is missing, id
      // equals R.id.view at the break, view_r is never checked, and the error names view.
      id = R.id.edit_text;
      EditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.open_view;
      TextView openView = ViewBindings.findChildViewById(rootView, id);
      if (openView == null) {
        break missingId;
      }

      id = R.id.tb_region;
      ToolbarView tbRegion = ViewBindings.findChildViewById(rootView, id);
      if (tbRegion == null) {
        break missingId;
      }

      id = R.id.view;
      TextView view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      id = R.id.view_r;
      TextView viewR = ViewBindings.findChildViewById(rootView, id);
      if (viewR == null) {
        break missingId;
      }

      return new ActivityOpenAdolescentBinding((LinearLayout) rootView, editText, openView,
          tbRegion, view, viewR);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps the @NonNull promise on bind; the message carries
    // the full resource name built on the line above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
