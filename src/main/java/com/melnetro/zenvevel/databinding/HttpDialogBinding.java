/*
 * Wraps the http_dialog layout, a LinearLayout holding a TextView and a RecyclerView, in an object
 * whose public final fields point at those views. inflate builds the view tree and passes its root
 * to bind. bind finds the two children in a fixed order, stops at the first one absent and throws
 * a NullPointerException naming that id; otherwise it constructs the holder.
 */
package com.melnetro.zenvevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnetro.zenvevel.R;

public final class HttpDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView httpDialogView;

  @NonNull
  public final RecyclerView recyclerView;

  private HttpDialogBinding(@NonNull LinearLayout rootView, @NonNull TextView httpDialogView,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.httpDialogView = httpDialogView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HttpDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HttpDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.http_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HttpDialogBinding bind(@NonNull View rootView) {
    // id is assigned before each lookup, so after a break it still holds the id that failed and
    // getResourceName can turn it into a readable name.
    int id;
    missingId: {
      id = R.id.http_dialog_view;
      TextView httpDialogView = ViewBindings.findChildViewById(rootView, id);
      if (httpDialogView == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the inflated root is not a LinearLayout.
      return new HttpDialogBinding((LinearLayout) rootView, httpDialogView, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
