/*
 * Binds the layout_cover_become_chatter tree, whose root is a ConstraintLayout, to typed
 * references for three ImageViews and one LinearLayout. Callers either inflate through one of the
 * inflate methods or pass an inflated view to bind. Each path produces the instance only through
 * bind, which checks every child in turn. A missing child raises NullPointerException naming its
 * id, so callers never receive a partly filled binding.
 */
package com.melnetro.zenvevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnetro.zenvevel.R;

public final class LayoutCoverBecomeChatterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView cross;

  @NonNull
  public final ImageView ivBecomeChatterArrow;

  @NonNull
  public final ImageView ivCoverBecomeChatter;

  @NonNull
  public final LinearLayout llMineWalletTips;

  private LayoutCoverBecomeChatterBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView cross, @NonNull ImageView ivBecomeChatterArrow,
      @NonNull ImageView ivCoverBecomeChatter, @NonNull LinearLayout llMineWalletTips) {
    this.rootView = rootView;
    this.cross = cross;
    this.ivBecomeChatterArrow = ivBecomeChatterArrow;
    this.ivCoverBecomeChatter = ivCoverBecomeChatter;
    this.llMineWalletTips = llMineWalletTips;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCoverBecomeChatterBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, so the caller must add getRoot to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCoverBecomeChatterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while keeping attachToRoot false gives the root layout params matching
    // parent; addView below then attaches it only on request, and needs parent to be non-null.
    View root = inflater.inflate(R.layout.layout_cover_become_chatter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCoverBecomeChatterBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block lets any failed lookup jump straight past the constructor call to the
    // error path, with id still holding the id of that failed lookup.
    missingId: {
      id = R.id.cross;
      ImageView cross = ViewBindings.findChildViewById(rootView, id);
      if (cross == null) {
        break missingId;
      }

      id = R.id.iv_become_chatter_arrow;
      ImageView ivBecomeChatterArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivBecomeChatterArrow == null) {
        break missingId;
      }

      id = R.id.iv_cover_become_chatter;
      ImageView ivCoverBecomeChatter = ViewBindings.findChildViewById(rootView, id);
      if (ivCoverBecomeChatter == null) {
        break missingId;
      }

      id = R.id.ll_mine_wallet_tips;
      LinearLayout llMineWalletTips = ViewBindings.findChildViewById(rootView, id);
      if (llMineWalletTips == null) {
        break missingId;
      }

      // All four children were found; the cast throws ClassCastException if the inflated root is
      // not a ConstraintLayout.
      return new LayoutCoverBecomeChatterBinding((ConstraintLayout) rootView, cross,
          ivBecomeChatterArrow, ivCoverBecomeChatter, llMineWalletTips);
    }
    // For example, if cross and the arrow are present but iv_cover_become_chatter is not, the
    // third check breaks and this resolves that id's resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
