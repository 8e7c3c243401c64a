/*
 * Holds typed references to the four required children of an inflated layout with a
 * ConstraintLayout root: a plain ImageView, a QMUIRadiusImageView and two TextViews. The two
 * inflate overloads build the view and hand it to bind, while bind can also be called on a view
 * inflated elsewhere. Bind looks the children up one by one and throws on the first missing id, so
 * a returned binding has every field set.
 */
package com.melnetro.zenvevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnetro.zenvevel.R;
import com.melnetro.zenvevel.widget.QMUIRadiusImageView;

public final class RvItemAuchorUserBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivFlag;

  @NonNull
  public final QMUIRadiusImageView ivHeardPortait;

  @NonNull
  public final TextView tvCountry;

  @NonNull
  public final TextView tvNickname;

  private RvItemAuchorUserBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivFlag,
      @NonNull QMUIRadiusImageView ivHeardPortait, @NonNull TextView tvCountry,
      @NonNull TextView tvNickname) {
    this.rootView = rootView;
    this.ivFlag = ivFlag;
    this.ivHeardPortait = ivHeardPortait;
    this.tvCountry = tvCountry;
    this.tvNickname = tvNickname;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RvItemAuchorUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RvItemAuchorUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent argument only shapes the root's layout params here; the view is attached by
    // addView below, and only when attachToParent is true, which then requires parent to be
    // non-null.
    View root = inflater.inflate(R.layout.rv_item_auchor_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvItemAuchorUserBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names that view.
    int id;
    missingId: {
      id = R.id.iv_flag;
      // If no such view is found the lookup returns null and control jumps past the return,
      // leaving id at R.id.iv_flag.
      ImageView ivFlag = ViewBindings.findChildViewById(rootView, id);
      if (ivFlag == null) {
        break missingId;
      }

      id = R.id.iv_heard_portait;
      // The result is cast to QMUIRadiusImageView at assignment, so a view of another class under
      // this id fails with ClassCastException rather than the missing-view error.
      QMUIRadiusImageView ivHeardPortait = ViewBindings.findChildViewById(rootView, id);
      if (ivHeardPortait == null) {
        break missingId;
      }

      id = R.id.tv_country;
      TextView tvCountry = ViewBindings.findChildViewById(rootView, id);
      if (tvCountry == null) {
        break missingId;
      }

      id = R.id.tv_nickname;
      TextView tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      // Reached only after all four lookups returned non-null values; the root cast fails if the
      // layout's top view is not a ConstraintLayout.
      return new RvItemAuchorUserBinding((ConstraintLayout) rootView, ivFlag, ivHeardPortait,
          tvCountry, tvNickname);
    }
    // For example, with only tv_nickname absent, id still holds R.id.tv_nickname here and the
    // message ends with that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
