/*
 * Holds typed references to the views of the activity_withdraw_with_email layout, whose root is a
 * LinearLayout. inflate creates the layout, attaches it only on request and hands the root to
 * bind. bind looks up the card, the toolbar and the text view by id, and builds the holder only
 * when all three exist.
 */
package com.melnetro.zenvevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnetro.zenvevel.R;
import com.melnetro.zenvevel.widget.ToolbarView;

public final class ActivityWithdrawWithEmailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ToolbarView toolbar;

  @NonNull
  public final TextView txtRecharge;

  /**
   * Only bind calls this, after each lookup has succeeded, so every field is set once and is
   * non-null.
   */
  private ActivityWithdrawWithEmailBinding(@NonNull LinearLayout rootView,
      @NonNull CardView cardView, @NonNull ToolbarView toolbar, @NonNull TextView txtRecharge) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.toolbar = toolbar;
    this.txtRecharge = txtRecharge;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWithdrawWithEmailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWithdrawWithEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and adding the view afterwards keeps the parent's layout parameters on
    // the root while attaching it only when asked. A true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_withdraw_with_email, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWithdrawWithEmailBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // The lookups run card_view, toolbar, txt_recharge. The first one that returns null breaks
    // out, so only that view is reported even if later ones are also absent.
    missingId: {
      id = R.id.card_view;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      ToolbarView toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.txt_recharge;
      TextView txtRecharge = ViewBindings.findChildViewById(rootView, id);
      if (txtRecharge == null) {
        break missingId;
      }

      // Throws ClassCastException if the given root is not a LinearLayout.
      return new ActivityWithdrawWithEmailBinding((LinearLayout) rootView, cardView, toolbar,
          txtRecharge);
    }
    // Reached only through a break, so id here is the id of the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
