/*
 * Wraps the dialog_layout_new_person_luck_bag layout, whose root is a FrameLayout, and exposes six
 * required child views: two images and four texts. Both inflate overloads build the view tree and
 * hand its root to bind. bind looks up each child among the root's children and constructs the
 * binding only when every lookup succeeds. Because of that, callers can use any field without a
 * null check, and a layout missing one of these ids fails at bind time instead of later.
 */
package com.melnetro.zenvevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnetro.zenvevel.R;

public final class DialogLayoutNewPersonLuckBagBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView bg;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvSure;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvYouHasAlreadyDone;

  @NonNull
  public final TextView tvYouHasAlreadyDoneDetail;

  /**
   * Private, so the only way to get an instance is through bind, after all six views have been
   * found.
   */
  private DialogLayoutNewPersonLuckBagBinding(@NonNull FrameLayout rootView, @NonNull ImageView bg,
      @NonNull ImageView ivClose, @NonNull TextView tvSure, @NonNull TextView tvTitle,
      @NonNull TextView tvYouHasAlreadyDone, @NonNull TextView tvYouHasAlreadyDoneDetail) {
    this.rootView = rootView;
    this.bg = bg;
    this.ivClose = ivClose;
    this.tvSure = tvSure;
    this.tvTitle = tvTitle;
    this.tvYouHasAlreadyDone = tvYouHasAlreadyDone;
    this.tvYouHasAlreadyDoneDetail = tvYouHasAlreadyDoneDetail;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLayoutNewPersonLuckBagBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument form with a null parent and no attach, so the root has no
    // parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLayoutNewPersonLuckBagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here. Attaching is done by the addView call below, and only when
    // asked. A true attachToParent with a null parent makes addView throw a NullPointerException.
    View root = inflater.inflate(R.layout.dialog_layout_new_person_luck_bag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLayoutNewPersonLuckBagBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so a missing view can be named in the error.
    int id;
    // The labeled block lets each failed lookup jump straight to the error path. id always names
    // the lookup that just ran. For example, if tv_title is absent, bg, iv_close and tv_sure are
    // found, then the break leaves id at R.id.tv_title, and the two tv_you_has_already_done views
    // are not searched.
    missingId: {
      id = R.id.bg;
      ImageView bg = ViewBindings.findChildViewById(rootView, id);
      if (bg == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tv_sure;
      TextView tvSure = ViewBindings.findChildViewById(rootView, id);
      if (tvSure == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_you_has_already_done;
      TextView tvYouHasAlreadyDone = ViewBindings.findChildViewById(rootView, id);
      if (tvYouHasAlreadyDone == null) {
        break missingId;
      }

      id = R.id.tv_you_has_already_done_detail;
      TextView tvYouHasAlreadyDoneDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvYouHasAlreadyDoneDetail == null) {
        break missingId;
      }

      // The cast throws a ClassCastException if the layout's root is not a FrameLayout.
      return new DialogLayoutNewPersonLuckBagBinding((FrameLayout) rootView, bg, ivClose, tvSure,
          tvTitle, tvYouHasAlreadyDone, tvYouHasAlreadyDoneDetail);
    }
    // Gives the full package:type/entry name, for example "com.melnetro.zenvevel:id/bg" when bg
    // is missing.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix followed by the resolved name, so the first missing view is
    // named and any later missing ones are not.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
