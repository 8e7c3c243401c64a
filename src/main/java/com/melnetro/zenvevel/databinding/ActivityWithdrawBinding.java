/*
 * Binds the withdraw screen layout, whose root is a LinearLayout with a list, a spacer, a toolbar,
 * several text views and a bottom background view, to typed fields. The inflate overloads inflate
 * the layout resource, optionally attach it and pass the root to bind. bind searches for eleven
 * children by id in declaration order and constructs the binding only if every one is found, so an
 * instance means all fields are non-null. The first missing child ends the search, and a
 * NullPointerException reports its resource name.
 */
package com.melnetro.zenvevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnetro.zenvevel.R;
import com.melnetro.zenvevel.widget.ToolbarView;

/**
 * Instances are built only in bind, through the private constructor, and the fields are final and
 * never reassigned.
 */
public final class ActivityWithdrawBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rcv;

  @NonNull
  public final Space space;

  @NonNull
  public final ToolbarView toolbar;

  @NonNull
  public final TextView txtApply;

  @NonNull
  public final TextView txtBalance;

  @NonNull
  public final TextView txtBalanceConvertible;

  @NonNull
  public final TextView txtCountNotEnough;

  @NonNull
  public final TextView txtNotAuth;

  @NonNull
  public final TextView txtTip;

  @NonNull
  public final TextView txtTipContent;

  /**
   * The field is typed as plain View, so the lookup accepts a view of any class that has this id.
   */
  @NonNull
  public final View viewBgBottom;

  private ActivityWithdrawBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rcv,
      @NonNull Space space, @NonNull ToolbarView toolbar, @NonNull TextView txtApply,
      @NonNull TextView txtBalance, @NonNull TextView txtBalanceConvertible,
      @NonNull TextView txtCountNotEnough, @NonNull TextView txtNotAuth, @NonNull TextView txtTip,
      @NonNull TextView txtTipContent, @NonNull View viewBgBottom) {
    this.rootView = rootView;
    this.rcv = rcv;
    this.space = space;
    this.toolbar = toolbar;
    this.txtApply = txtApply;
    this.txtBalance = txtBalance;
    this.txtBalanceConvertible = txtBalanceConvertible;
    this.txtCountNotEnough = txtCountNotEnough;
    this.txtNotAuth = txtNotAuth;
    this.txtTip = txtTip;
    this.txtTipContent = txtTipContent;
    this.viewBgBottom = viewBgBottom;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWithdrawBinding inflate(@NonNull LayoutInflater inflater) {
    // This is the same as inflating with a null parent and no attachment, so the result has no
    // layout parameters from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWithdrawBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always false in this call, so the method returns the inflated root.
    // Attaching is done by addView below and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_withdraw, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWithdrawBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is updated before each search, so on a break it names the first lookup that failed. For
    // example, if txt_not_auth is absent, the seven earlier lookups succeed, id is
    // R.id.txt_not_auth, and the lookups from txt_tip onward are skipped.
    missingId: {
      id = R.id.rcv;
      RecyclerView rcv = ViewBindings.findChildViewById(rootView, id);
      if (rcv == null) {
        break missingId;
      }

      id = R.id.space;
      Space space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      id = R.id.toolbar;
      ToolbarView toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.txt_apply;
      TextView txtApply = ViewBindings.findChildViewById(rootView, id);
      if (txtApply == null) {
        break missingId;
      }

      id = R.id.txt_balance;
      TextView txtBalance = ViewBindings.findChildViewById(rootView, id);
      if (txtBalance == null) {
        break missingId;
      }

      id = R.id.txt_balance_convertible;
      TextView txtBalanceConvertible = ViewBindings.findChildViewById(rootView, id);
      if (txtBalanceConvertible == null) {
        break missingId;
      }

      id = R.id.txt_count_not_enough;
      TextView txtCountNotEnough = ViewBindings.findChildViewById(rootView, id);
      if (txtCountNotEnough == null) {
        break missingId;
      }

      id = R.id.txt_not_auth;
      TextView txtNotAuth = ViewBindings.findChildViewById(rootView, id);
      if (txtNotAuth == null) {
        break missingId;
      }

      id = R.id.txt_tip;
      TextView txtTip = ViewBindings.findChildViewById(rootView, id);
      if (txtTip == null) {
        break missingId;
      }

      id = R.id.txt_tip_content;
      TextView txtTipContent = ViewBindings.findChildViewById(rootView, id);
      if (txtTipContent == null) {
        break missingId;
      }

      id = R.id.view_bg_bottom;
      View viewBgBottom = ViewBindings.findChildViewById(rootView, id);
      if (viewBgBottom == null) {
        break missingId;
      }

      // The cast happens only after all eleven lookups succeed. A root that is not a LinearLayout
      // throws ClassCastException.
      return new ActivityWithdrawBinding((LinearLayout) rootView, rcv, space, toolbar, txtApply,
          txtBalance, txtBalanceConvertible, txtCountNotEnough, txtNotAuth, txtTip, txtTipContent,
          viewBgBottom);
    }
    // getResourceName turns the numeric id into its full resource name, so the message identifies
    // the missing view in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
