/*
 * Binds the item_me layout, a LinearLayout row holding two ImageViews, a SwitchButton, four text
 * views (one a ShowEmailTextView) and a reference to the row itself. inflate() creates the tree
 * and passes its root to bind(). bind() checks each required child by ID and either builds the
 * binding or throws an exception naming the first child it could not find.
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

import com.kyleduo.switchbutton.SwitchButton;
import com.melnetro.zenvevel.R;
import com.melnetro.zenvevel.widget.ShowEmailTextView;

public final class ItemMeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView img;

  @NonNull
  public final ImageView imgRight;

  @NonNull
  public final LinearLayout lytItem;

  @NonNull
  public final SwitchButton switchButton;

  @NonNull
  public final TextView txt;

  @NonNull
  public final TextView txtCenter;

  @NonNull
  public final ShowEmailTextView txtRight;

  @NonNull
  public final TextView txtUnread;

  private ItemMeBinding(@NonNull LinearLayout rootView, @NonNull ImageView img,
      @NonNull ImageView imgRight, @NonNull LinearLayout lytItem,
      @NonNull SwitchButton switchButton, @NonNull TextView txt, @NonNull TextView txtCenter,
      @NonNull ShowEmailTextView txtRight, @NonNull TextView txtUnread) {
    this.rootView = rootView;
    this.img = img;
    this.imgRight = imgRight;
    this.lytItem = lytItem;
    this.switchButton = switchButton;
    this.txt = txt;
    this.txtCenter = txtCenter;
    this.txtRight = txtRight;
    this.txtUnread = txtUnread;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching happens by hand below, so
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_me, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMeBinding bind(@NonNull View rootView) {
    int id;
    // On any failed lookup, control leaves this block with id still holding the ID that failed,
    // and the code below turns it into the exception message.
    missingId: {
      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.img_right;
      ImageView imgRight = ViewBindings.findChildViewById(rootView, id);
      if (imgRight == null) {
        break missingId;
      }

      // lytItem is the root cast to LinearLayout, not a looked-up child. So lytItem and getRoot()
      // return the same object and no missing-view check applies to it, but a root of another type
      // throws ClassCastException here.
      LinearLayout lytItem = (LinearLayout) rootView;

      id = R.id.switch_button;
      SwitchButton switchButton = ViewBindings.findChildViewById(rootView, id);
      if (switchButton == null) {
        break missingId;
      }

      id = R.id.txt;
      TextView txt = ViewBindings.findChildViewById(rootView, id);
      if (txt == null) {
        break missingId;
      }

      id = R.id.txt_center;
      TextView txtCenter = ViewBindings.findChildViewById(rootView, id);
      if (txtCenter == null) {
        break missingId;
      }

      id = R.id.txt_right;
      // The generic lookup result is cast to ShowEmailTextView. A plain TextView carrying
      // txt_right would throw ClassCastException rather than be reported as missing.
      ShowEmailTextView txtRight = ViewBindings.findChildViewById(rootView, id);
      if (txtRight == null) {
        break missingId;
      }

      id = R.id.txt_unread;
      TextView txtUnread = ViewBindings.findChildViewById(rootView, id);
      if (txtUnread == null) {
        break missingId;
      }

      // rootView is passed twice, once as the root and once through lytItem, so both fields share
      // one object.
      return new ItemMeBinding((LinearLayout) rootView, img, imgRight, lytItem, switchButton, txt,
          txtCenter, txtRight, txtUnread);
    }
    // The message gives the resource name, such as package:id/txt_unread, rather than the raw
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
