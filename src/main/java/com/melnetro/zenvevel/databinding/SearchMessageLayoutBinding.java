/*
 * Wraps an inflated layout with a ConstraintLayout root and one required TextView child. Inflation
 * through either inflate overload ends in bind, which finds the text view and either returns a
 * binding holding it or throws naming the id. Bind can also be given a view inflated elsewhere,
 * provided its top view is a ConstraintLayout.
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

public final class SearchMessageLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView searchMessage;

  private SearchMessageLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView searchMessage) {
    this.rootView = rootView;
    this.searchMessage = searchMessage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchMessageLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchMessageLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only informs the root's layout params; when attachToParent is true the view is added
    // by addView, so parent must then be non-null.
    View root = inflater.inflate(R.layout.search_message_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchMessageLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names that view.
    int id;
    missingId: {
      id = R.id.search_message;
      // When search_message is absent, the block is left with id still set to R.id.search_message,
      // the only id this method can report.
      TextView searchMessage = ViewBindings.findChildViewById(rootView, id);
      if (searchMessage == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException if the layout's top view is not a
      // ConstraintLayout.
      return new SearchMessageLayoutBinding((ConstraintLayout) rootView, searchMessage);
    }
    // The message is the fixed prefix followed by the id's full resource name, for example one
    // ending in id/search_message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
