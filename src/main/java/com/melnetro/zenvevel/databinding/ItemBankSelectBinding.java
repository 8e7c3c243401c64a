/*
 * Wraps the item_bank_select layout, a LinearLayout with an ImageView img and a TextView txt, so
 * callers reach those views through fields instead of findViewById. The inflate overloads build
 * the tree and funnel into bind, which checks both children and returns a binding only when each
 * exists. getRoot returns the LinearLayout passed to the constructor, which is the same view bind
 * received.
 */
package com.melnetro.zenvevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnetro.zenvevel.R;

public final class ItemBankSelectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView img;

  @NonNull
  public final TextView txt;

  private ItemBankSelectBinding(@NonNull LinearLayout rootView, @NonNull ImageView img,
      @NonNull TextView txt) {
    this.rootView = rootView;
    this.img = img;
    this.txt = txt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBankSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with no parent means the root gets no layout params from a container; the
    // three-argument overload is the one to use when the view will live inside a known ViewGroup.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBankSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_bank_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBankSelectBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the current lookup, so a missing view is reported by its resource name, for
    // example "com.melnetro.zenvevel:id/txt".
    missingId: {
      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.txt;
      TextView txt = ViewBindings.findChildViewById(rootView, id);
      if (txt == null) {
        break missingId;
      }

      // Only the root is cast; a root of another class raises ClassCastException here.
      return new ItemBankSelectBinding((LinearLayout) rootView, img, txt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
