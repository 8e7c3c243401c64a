/*
 * Turns the help_info_item layout into a typed holder for its root LinearLayout and two TextViews,
 * info and title. Callers either inflate the layout through one of the inflate overloads, which
 * both end in bind, or hand an already inflated view straight to bind. bind looks up each child by
 * id, and only when all are found does it call the private constructor, so every instance holds
 * non-null views.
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

public final class HelpInfoItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView info;

  @NonNull
  public final TextView title;

  private HelpInfoItemBinding(@NonNull LinearLayout rootView, @NonNull TextView info,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.info = info;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HelpInfoItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HelpInfoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but false for attachment lets the inflater build layout params
    // from the parent without adding the view; adding happens separately on the next lines, so
    // bind always receives the layout's own root.
    View root = inflater.inflate(R.layout.help_info_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HelpInfoItemBinding bind(@NonNull View rootView) {
    int id;
    // id keeps the last id tried, so the exception names the first missing view, for example
    // "com.melnetro.zenvevel:id/title" when only title is absent.
    missingId: {
      id = R.id.info;
      TextView info = ViewBindings.findChildViewById(rootView, id);
      if (info == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new HelpInfoItemBinding((LinearLayout) rootView, info, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
