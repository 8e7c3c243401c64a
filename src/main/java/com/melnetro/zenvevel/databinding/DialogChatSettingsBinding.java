/*
 * Binds the dialog_chat_settings layout, rooted at a LinearLayout, to two TextViews with ids
 * tv_complete_sheet_female and tv_complete_sheet_male. These are the same ids
 * DialogCompleteSexBinding uses, but this class inflates a different layout resource. inflate
 * hands the root to bind, which looks up both ids in turn and builds the binding only when both
 * are present. Otherwise it throws a NullPointerException naming the first one not found.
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

public final class DialogChatSettingsBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is the same view bind was given.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvCompleteSheetFemale;

  @NonNull
  public final TextView tvCompleteSheetMale;

  private DialogChatSettingsBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvCompleteSheetFemale, @NonNull TextView tvCompleteSheetMale) {
    this.rootView = rootView;
    this.tvCompleteSheetFemale = tvCompleteSheetFemale;
    this.tvCompleteSheetMale = tvCompleteSheetMale;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChatSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChatSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the layout root is returned; parent only supplies layout
    // params before the optional addView.
    View root = inflater.inflate(R.layout.dialog_chat_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChatSettingsBinding bind(@NonNull View rootView) {
    // The id of the view being looked up is kept so a missing one can be reported by name.
    int id;
    // The female id is searched first. If both TextViews are absent, only tv_complete_sheet_female
    // is named in the exception.
    missingId: {
      id = R.id.tv_complete_sheet_female;
      TextView tvCompleteSheetFemale = ViewBindings.findChildViewById(rootView, id);
      if (tvCompleteSheetFemale == null) {
        break missingId;
      }

      id = R.id.tv_complete_sheet_male;
      TextView tvCompleteSheetMale = ViewBindings.findChildViewById(rootView, id);
      if (tvCompleteSheetMale == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the bound root is not a LinearLayout.
      return new DialogChatSettingsBinding((LinearLayout) rootView, tvCompleteSheetFemale,
          tvCompleteSheetMale);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
