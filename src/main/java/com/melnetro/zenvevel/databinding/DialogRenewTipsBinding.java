/*
 * Binds the dialog_renew_tips layout, a LinearLayout holding two TextViews, and exposes them as
 * final fields. inflate creates the view tree and delegates to bind, which fails fast with a named
 * error if either TextView is absent.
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

public final class DialogRenewTipsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView textConfirm;

  @NonNull
  public final TextView textTipsContent;

  private DialogRenewTipsBinding(@NonNull LinearLayout rootView, @NonNull TextView textConfirm,
      @NonNull TextView textTipsContent) {
    this.rootView = rootView;
    this.textConfirm = textConfirm;
    this.textTipsContent = textTipsContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRenewTipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRenewTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_renew_tips, parent, false);
    // When attaching, addView uses the layout params the inflater built from parent, since parent
    // was passed to inflate above.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRenewTipsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // text_confirm is checked first, so if both IDs are absent the exception names text_confirm.
      id = R.id.text_confirm;
      TextView textConfirm = ViewBindings.findChildViewById(rootView, id);
      if (textConfirm == null) {
        break missingId;
      }

      id = R.id.text_tips_content;
      TextView textTipsContent = ViewBindings.findChildViewById(rootView, id);
      if (textTipsContent == null) {
        break missingId;
      }

      // Constructed only after both lookups return non-null, which upholds the @NonNull contract
      // on every field.
      return new DialogRenewTipsBinding((LinearLayout) rootView, textConfirm, textTipsContent);
    }
    // Resolves the failing ID's name through the root's Resources so the message points at the
    // layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
