/*
 * Binds the activity_edit_interesting layout to typed fields: two RecyclerViews, a toolbar and two
 * text views under a LinearLayout root. inflate builds the tree, and bind looks up the five
 * children in order. It returns the holder only when all are present, and otherwise throws with
 * the name of the first absent id.
 */
package com.melnetro.zenvevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnetro.zenvevel.R;
import com.melnetro.zenvevel.widget.ToolbarView;

/**
 * Construction goes only through bind, so a holder never exists with any field unset.
 */
public final class ActivityEditInterestingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rcvCanSelect;

  @NonNull
  public final RecyclerView rcvSelected;

  @NonNull
  public final ToolbarView toolbar;

  @NonNull
  public final TextView txtSelected;

  @NonNull
  public final TextView txtTip;

  private ActivityEditInterestingBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rcvCanSelect, @NonNull RecyclerView rcvSelected,
      @NonNull ToolbarView toolbar, @NonNull TextView txtSelected, @NonNull TextView txtTip) {
    this.rootView = rootView;
    this.rcvCanSelect = rcvCanSelect;
    this.rcvSelected = rcvSelected;
    this.toolbar = toolbar;
    this.txtSelected = txtSelected;
    this.txtTip = txtTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditInterestingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditInterestingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root; parent, when given, only
    // supplies layout params.
    View root = inflater.inflate(R.layout.activity_edit_interesting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditInterestingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A break from any null check skips the constructor and falls through to the error code with
    // id still set to the failed lookup. For example, txt_selected is reported when both lists and
    // the toolbar were found but it was not.
    missingId: {
      id = R.id.rcv_can_select;
      RecyclerView rcvCanSelect = ViewBindings.findChildViewById(rootView, id);
      if (rcvCanSelect == null) {
        break missingId;
      }

      id = R.id.rcv_selected;
      RecyclerView rcvSelected = ViewBindings.findChildViewById(rootView, id);
      if (rcvSelected == null) {
        break missingId;
      }

      id = R.id.toolbar;
      ToolbarView toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.txt_selected;
      TextView txtSelected = ViewBindings.findChildViewById(rootView, id);
      if (txtSelected == null) {
        break missingId;
      }

      id = R.id.txt_tip;
      TextView txtTip = ViewBindings.findChildViewById(rootView, id);
      if (txtTip == null) {
        break missingId;
      }

      // Casting the root to LinearLayout throws ClassCastException if the layout's root is of
      // another type.
      return new ActivityEditInterestingBinding((LinearLayout) rootView, rcvCanSelect, rcvSelected,
          toolbar, txtSelected, txtTip);
    }
    // Turns the failed integer id into its resource name so the exception message identifies the
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
