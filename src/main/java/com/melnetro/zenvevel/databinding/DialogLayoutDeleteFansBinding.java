/*
 * Binds the dialog_layout_delete_fans layout: a ConstraintLayout root with a head image, a divider
 * View, two LinearLayouts for the button panel and container, and TextViews for cancel, confirm
 * and title. inflate creates the tree without attaching it through the inflater and then hands it
 * to bind, which finds the seven children in field order. The binding is built only once all seven
 * are found. Otherwise, the id of the first missing child is turned into its resource name for the
 * NullPointerException.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnetro.zenvevel.R;

public final class DialogLayoutDeleteFansBinding implements ViewBinding {
  /**
   * The root is kept private and typed as ConstraintLayout; getRoot exposes it with that type, so
   * callers can use ConstraintLayout methods on it without casting.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivHeadPortait;

  @NonNull
  public final View lineDivider;

  @NonNull
  public final LinearLayout lytButtonPanel;

  @NonNull
  public final LinearLayout lytContainer;

  @NonNull
  public final TextView txtCancel;

  @NonNull
  public final TextView txtConfirm;

  @NonNull
  public final TextView txtTitle;

  private DialogLayoutDeleteFansBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivHeadPortait, @NonNull View lineDivider,
      @NonNull LinearLayout lytButtonPanel, @NonNull LinearLayout lytContainer,
      @NonNull TextView txtCancel, @NonNull TextView txtConfirm, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.ivHeadPortait = ivHeadPortait;
    this.lineDivider = lineDivider;
    this.lytButtonPanel = lytButtonPanel;
    this.lytContainer = lytContainer;
    this.txtCancel = txtCancel;
    this.txtConfirm = txtConfirm;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLayoutDeleteFansBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLayoutDeleteFansBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the root's layout attributes be read against the
    // parent, while the call still returns the inflated root rather than parent.
    View root = inflater.inflate(R.layout.dialog_layout_delete_fans, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLayoutDeleteFansBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is then reported.
    int id;
    missingId: {
      id = R.id.iv_head_portait;
      ImageView ivHeadPortait = ViewBindings.findChildViewById(rootView, id);
      if (ivHeadPortait == null) {
        break missingId;
      }

      id = R.id.line_divider;
      View lineDivider = ViewBindings.findChildViewById(rootView, id);
      if (lineDivider == null) {
        break missingId;
      }

      // lytButtonPanel and lytContainer are looked up as LinearLayout; a view of another class
      // under these ids fails at assignment with ClassCastException rather than reaching the null
      // check.
      id = R.id.lyt_button_panel;
      LinearLayout lytButtonPanel = ViewBindings.findChildViewById(rootView, id);
      if (lytButtonPanel == null) {
        break missingId;
      }

      id = R.id.lyt_container;
      LinearLayout lytContainer = ViewBindings.findChildViewById(rootView, id);
      if (lytContainer == null) {
        break missingId;
      }

      id = R.id.txt_cancel;
      TextView txtCancel = ViewBindings.findChildViewById(rootView, id);
      if (txtCancel == null) {
        break missingId;
      }

      id = R.id.txt_confirm;
      TextView txtConfirm = ViewBindings.findChildViewById(rootView, id);
      if (txtConfirm == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      return new DialogLayoutDeleteFansBinding((ConstraintLayout) rootView, ivHeadPortait,
          lineDivider, lytButtonPanel, lytContainer, txtCancel, txtConfirm, txtTitle);
    }
    // The message joins a fixed prefix with the id's package:type/entry name, for example one
    // ending in id/txt_confirm when only the confirm text is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
