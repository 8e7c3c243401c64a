/*
 * Binds the dialog_common layout, rooted at a FrameLayout, to final fields for its title,
 * description, cancel, confirm and acknowledge texts, its button panel and container layouts, a
 * custom-content FrameLayout and two plain divider views. inflate builds the tree and passes its
 * root to bind. bind resolves all ten ids in a fixed order and constructs the binding only after
 * every lookup has succeeded. The first absent id ends the lookup and is reported by resource name
 * in a NullPointerException.
 */
package com.melnetro.zenvevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnetro.zenvevel.R;

public final class DialogCommonBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * btnTopLine and lineDivider are typed as plain View, so any widget class under those ids is
   * accepted; only a missing id fails.
   */
  @NonNull
  public final View btnTopLine;

  /**
   * Typed as FrameLayout, so the layout must declare fyt_customer as a FrameLayout or a subclass,
   * or the implicit cast in bind throws ClassCastException.
   */
  @NonNull
  public final FrameLayout fytCustomer;

  @NonNull
  public final View lineDivider;

  @NonNull
  public final LinearLayout lytButtonPanel;

  @NonNull
  public final LinearLayout lytContainer;

  @NonNull
  public final TextView tvIKnow;

  @NonNull
  public final TextView txtCancel;

  @NonNull
  public final TextView txtConfirm;

  @NonNull
  public final TextView txtDes;

  @NonNull
  public final TextView txtTitle;

  private DialogCommonBinding(@NonNull FrameLayout rootView, @NonNull View btnTopLine,
      @NonNull FrameLayout fytCustomer, @NonNull View lineDivider,
      @NonNull LinearLayout lytButtonPanel, @NonNull LinearLayout lytContainer,
      @NonNull TextView tvIKnow, @NonNull TextView txtCancel, @NonNull TextView txtConfirm,
      @NonNull TextView txtDes, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.btnTopLine = btnTopLine;
    this.fytCustomer = fytCustomer;
    this.lineDivider = lineDivider;
    this.lytButtonPanel = lytButtonPanel;
    this.lytContainer = lytContainer;
    this.tvIKnow = tvIKnow;
    this.txtCancel = txtCancel;
    this.txtConfirm = txtConfirm;
    this.txtDes = txtDes;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCommonBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout_ attributes are not turned into layout params until
    // the caller attaches the view somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the return value the inflated root. The optional attach happens in the addView
    // below.
    View root = inflater.inflate(R.layout.dialog_common, parent, false);
    // When attachToParent is true, a null parent makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCommonBinding bind(@NonNull View rootView) {
    // The id of the view being looked up is kept so a missing one can be reported by name.
    int id;
    // Searches run from btn_top_line down to txt_title. A null at any step skips the remaining
    // searches and leaves id holding the missing view's id.
    missingId: {
      id = R.id.btn_top_line;
      View btnTopLine = ViewBindings.findChildViewById(rootView, id);
      if (btnTopLine == null) {
        break missingId;
      }

      id = R.id.fyt_customer;
      FrameLayout fytCustomer = ViewBindings.findChildViewById(rootView, id);
      if (fytCustomer == null) {
        break missingId;
      }

      id = R.id.line_divider;
      View lineDivider = ViewBindings.findChildViewById(rootView, id);
      if (lineDivider == null) {
        break missingId;
      }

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

      id = R.id.tv_i_know;
      TextView tvIKnow = ViewBindings.findChildViewById(rootView, id);
      if (tvIKnow == null) {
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

      id = R.id.txt_des;
      TextView txtDes = ViewBindings.findChildViewById(rootView, id);
      if (txtDes == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // Reached only when all ten views were found. The cast throws ClassCastException if the
      // bound root is not a FrameLayout.
      return new DialogCommonBinding((FrameLayout) rootView, btnTopLine, fytCustomer, lineDivider,
          lytButtonPanel, lytContainer, tvIKnow, txtCancel, txtConfirm, txtDes, txtTitle);
    }
    // The leftover id is converted to its package:type/entry name so the message shows, for
    // example, id/txt_confirm.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
