/*
 * Binds the views of the activity_withdraw_record_detail layout to typed fields. inflate creates
 * the layout and passes its root to bind. bind finds five required child views by id and stores
 * them, with the ConstraintLayout root, in a holder whose fields cannot be reassigned. Callers use
 * getRoot as the content view and reach the list, the toolbar and the three text views through the
 * public final fields. A missing view makes bind throw, so it never returns a partly filled
 * object.
 */
package com.melnetro.zenvevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnetro.zenvevel.R;
import com.melnetro.zenvevel.widget.ToolbarView;

public final class ActivityWithdrawRecordDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rcv;

  @NonNull
  public final ToolbarView toolbar;

  @NonNull
  public final TextView txtTipFail;

  @NonNull
  public final TextView txtTipIngSuccess;

  @NonNull
  public final TextView txtTitleState;

  /**
   * Private, so every instance comes from bind, which has already checked that each argument is
   * non-null.
   */
  private ActivityWithdrawRecordDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rcv, @NonNull ToolbarView toolbar, @NonNull TextView txtTipFail,
      @NonNull TextView txtTipIngSuccess, @NonNull TextView txtTitleState) {
    this.rootView = rootView;
    this.rcv = rcv;
    this.toolbar = toolbar;
    this.txtTipFail = txtTipFail;
    this.txtTipIngSuccess = txtTipIngSuccess;
    this.txtTitleState = txtTitleState;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWithdrawRecordDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWithdrawRecordDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater apply the parent's layout parameters to the root
    // without attaching it. Attaching happens in the next step and at most once. With
    // attachToParent true, parent must not be null.
    View root = inflater.inflate(R.layout.activity_withdraw_record_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWithdrawRecordDetailBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // Each lookup leaves this block on the first null, so later views are not searched and id
    // still holds the failed one. For example, if rcv is found but toolbar is not, the message
    // names the toolbar id.
    missingId: {
      id = R.id.rcv;
      RecyclerView rcv = ViewBindings.findChildViewById(rootView, id);
      if (rcv == null) {
        break missingId;
      }

      id = R.id.toolbar;
      ToolbarView toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.txt_tip_fail;
      TextView txtTipFail = ViewBindings.findChildViewById(rootView, id);
      if (txtTipFail == null) {
        break missingId;
      }

      id = R.id.txt_tip_ing_success;
      TextView txtTipIngSuccess = ViewBindings.findChildViewById(rootView, id);
      if (txtTipIngSuccess == null) {
        break missingId;
      }

      id = R.id.txt_title_state;
      TextView txtTitleState = ViewBindings.findChildViewById(rootView, id);
      if (txtTitleState == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root passed in is not a ConstraintLayout, such
      // as a view inflated from another layout.
      return new ActivityWithdrawRecordDetailBinding((ConstraintLayout) rootView, rcv, toolbar,
          txtTipFail, txtTipIngSuccess, txtTitleState);
    }
    // getResourceName turns the numeric id into its full resource name, so the exception text
    // names the view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
