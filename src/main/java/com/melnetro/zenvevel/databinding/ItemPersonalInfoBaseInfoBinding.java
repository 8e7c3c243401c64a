/*
 * Binds a LinearLayout row holding one TextView and exposes the root twice, privately through
 * getRoot and publicly as lytItem. bind needs only the txt lookup to succeed, so it skips the
 * labeled-block pattern and throws directly.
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

/**
 * A view binding for the item_personal_info_base_info.xml layout.
 */
public final class ItemPersonalInfoBaseInfoBinding implements ViewBinding {

  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as the root view: bind assigns it from the cast rootView, not from a child lookup.
   */
  @NonNull
  public final LinearLayout lytItem;

  @NonNull
  public final TextView txt;

  private ItemPersonalInfoBaseInfoBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout lytItem, @NonNull TextView txt) {
    this.rootView = rootView;
    this.lytItem = lytItem;
    this.txt = txt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPersonalInfoBaseInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPersonalInfoBaseInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_personal_info_base_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPersonalInfoBaseInfoBinding bind(@NonNull View rootView) {
    // The root itself is the item layout, so a root that is not a LinearLayout throws
    // ClassCastException before any lookup.
    LinearLayout lytItem = (LinearLayout) rootView;

    int id = R.id.txt;
    TextView txt = ViewBindings.findChildViewById(rootView, id);
    // A missing txt child fails immediately, with its resource name in the message.
    if (txt == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new ItemPersonalInfoBaseInfoBinding((LinearLayout) rootView, lytItem, txt);
  }
}
