/*
 * Binds the dialog_complete_sex layout, rooted at a LinearLayout, to its two TextViews
 * tv_complete_sheet_female and tv_complete_sheet_male. The ids match those in
 * DialogChatSettingsBinding, but the layout resource differs. inflate passes the new root to bind.
 * bind searches for the female id and then the male id, and constructs the binding only when both
 * are present.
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

public final class DialogCompleteSexBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is the same view bind received.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvCompleteSheetFemale;

  @NonNull
  public final TextView tvCompleteSheetMale;

  private DialogCompleteSexBinding(@NonNull LinearLayout rootView,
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
  public static DialogCompleteSexBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCompleteSexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout root. parent, when given, only
    // supplies layout params before the optional addView.
    View root = inflater.inflate(R.layout.dialog_complete_sex, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCompleteSexBinding bind(@NonNull View rootView) {
    // The id of the view being looked up is kept so a missing one can be reported by name.
    int id;
    // The first absent TextView breaks out of this block. If both are missing, only
    // tv_complete_sheet_female is reported.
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
      return new DialogCompleteSexBinding((LinearLayout) rootView, tvCompleteSheetFemale,
          tvCompleteSheetMale);
    }
    // Converts the missing id to its resource name, so the exception identifies the view by name
    // rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
