/*
 * Wraps the views of the activity_search_help layout: two ImageViews, a TextView, an EditText, a
 * RecyclerView and a LinearLayout, with no toolbar unlike most bindings here. inflate builds the
 * tree and passes it to bind, which checks the six ids in order and only constructs the binding if
 * every one resolves. Once built, the final fields refer to views found under the same root that
 * getRoot returns.
 */
package com.melnetro.zenvevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnetro.zenvevel.R;

public final class ActivitySearchHelpBinding implements ViewBinding {
  /**
   * bind casts the inflated root to LinearLayout before storing it here, so the layout's top
   * element must be that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final TextView back1;

  @NonNull
  public final ImageView helpSearchClose;

  @NonNull
  public final EditText helpSearchEdit;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LinearLayout topLayout;

  private ActivitySearchHelpBinding(@NonNull LinearLayout rootView, @NonNull ImageView back,
      @NonNull TextView back1, @NonNull ImageView helpSearchClose,
      @NonNull EditText helpSearchEdit, @NonNull RecyclerView recyclerView,
      @NonNull LinearLayout topLayout) {
    this.rootView = rootView;
    this.back = back;
    this.back1 = back1;
    this.helpSearchClose = helpSearchClose;
    this.helpSearchEdit = helpSearchEdit;
    this.recyclerView = recyclerView;
    this.topLayout = topLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchHelpBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds an unattached tree with no parent, so the root's layout_ attributes are not turned
    // into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_search_help, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchHelpBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its id still in "id".
    int id;
    // Checks go back, back1, help_search_close, help_search_edit, recycler_view, top_layout; if
    // back1 and top_layout are both absent, back1 is reported.
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.back1;
      TextView back1 = ViewBindings.findChildViewById(rootView, id);
      if (back1 == null) {
        break missingId;
      }

      id = R.id.help_search_close;
      ImageView helpSearchClose = ViewBindings.findChildViewById(rootView, id);
      if (helpSearchClose == null) {
        break missingId;
      }

      id = R.id.help_search_edit;
      EditText helpSearchEdit = ViewBindings.findChildViewById(rootView, id);
      if (helpSearchEdit == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.top_layout;
      LinearLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      // back and helpSearchClose are both ImageView, so their positions here must match the
      // constructor's or each field would hold the other view with no compile error.
      return new ActivitySearchHelpBinding((LinearLayout) rootView, back, back1, helpSearchClose,
          helpSearchEdit, recyclerView, topLayout);
    }
    // The message carries the full package:id/entry name of the first absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
