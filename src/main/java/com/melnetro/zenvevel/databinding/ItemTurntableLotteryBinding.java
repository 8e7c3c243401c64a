/*
 * Binds the item_turntable_lottery layout to typed fields: a gift name, a status and a time text
 * view, plus the LinearLayout root. The root is exposed twice, as getRoot and as the main field,
 * because the layout's root itself carries the main ID. bind looks up only the three text views
 * and throws on the first one missing. Both inflate overloads create the view and pass it to bind.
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

public final class ItemTurntableLotteryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The same object as the root; bind fills it from rootView by cast, with no child lookup.
   */
  @NonNull
  public final LinearLayout main;

  @NonNull
  public final TextView tvGiftName;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTime;

  private ItemTurntableLotteryBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout main,
      @NonNull TextView tvGiftName, @NonNull TextView tvStatus, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.main = main;
    this.tvGiftName = tvGiftName;
    this.tvStatus = tvStatus;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTurntableLotteryBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the result is detached and has no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTurntableLotteryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Adds the view manually when asked, after inflating unattached. parent must be non-null in
    // that case.
    View root = inflater.inflate(R.layout.item_turntable_lottery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTurntableLotteryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // main needs no search since it is the root. A root that is not a LinearLayout throws
      // ClassCastException here, before any text view is checked.
      LinearLayout main = (LinearLayout) rootView;

      // The ID is stored before each search so the error path below can name whichever view was
      // not found.
      id = R.id.tv_giftName;
      TextView tvGiftName = ViewBindings.findChildViewById(rootView, id);
      if (tvGiftName == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      return new ItemTurntableLotteryBinding((LinearLayout) rootView, main, tvGiftName, tvStatus,
          tvTime);
    }
    // Only reached through a break. The message carries the resource name of the first missing
    // text view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
