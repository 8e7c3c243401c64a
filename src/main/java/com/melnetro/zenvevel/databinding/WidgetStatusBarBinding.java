/*
 * Attaches the widget_status_bar layout into an existing parent and binds the ImageView it adds.
 * Unlike the other bindings here, the binding's root is the caller's parent, not a view of its
 * own.
 */
package com.melnetro.zenvevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnetro.zenvevel.R;

public final class WidgetStatusBarBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView viewStatusBarBg;

  private WidgetStatusBarBinding(@NonNull View rootView, @NonNull ImageView viewStatusBarBg) {
    this.rootView = rootView;
    this.viewStatusBarBg = viewStatusBarBg;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetStatusBarBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The @NonNull annotation is not enforced at run time, so this explicit check fails fast with
    // the message parent before anything is inflated.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate with a non-null parent adds the layout's contents directly to
    // parent, so bind then searches parent for view_status_bar_bg.
    inflater.inflate(R.layout.widget_status_bar, parent);
    return bind(parent);
  }

  @NonNull
  public static WidgetStatusBarBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.view_status_bar_bg;
      ImageView viewStatusBarBg = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (viewStatusBarBg == null) {
        break missingId;
      }

      return new WidgetStatusBarBinding(rootView, viewStatusBarBg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
