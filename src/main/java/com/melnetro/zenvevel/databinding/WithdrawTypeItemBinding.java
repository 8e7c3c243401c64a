/*
 * Binds the withdraw_type_item layout, a LinearLayout root with a single required TextView,
 * tv_withdraw_type. inflate builds the tree and passes its root to bind, which finds the text view
 * or throws naming its ID.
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

public final class WithdrawTypeItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvWithdrawType;

  private WithdrawTypeItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvWithdrawType) {
    this.rootView = rootView;
    this.tvWithdrawType = tvWithdrawType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WithdrawTypeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must be non-null, or addView throws after the view was
   * already inflated.
   */
  @NonNull
  public static WithdrawTypeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.withdraw_type_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WithdrawTypeItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_withdraw_type;
      // A view with this ID that is not a TextView fails the cast with ClassCastException instead
      // of reaching the null check.
      TextView tvWithdrawType = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvWithdrawType == null) {
        break missingId;
      }

      // The root cast assumes a LinearLayout root tag; any other root type throws
      // ClassCastException.
      return new WithdrawTypeItemBinding((LinearLayout) rootView, tvWithdrawType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
