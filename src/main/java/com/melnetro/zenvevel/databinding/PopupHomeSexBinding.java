/*
 * Binds the popup_home_sex layout, a LinearLayout root holding three LinearLayout entries and one
 * ImageView. Either inflate overload produces the hierarchy, and bind then looks up those four
 * children; construction succeeds only when all four are found and the root is a LinearLayout.
 */
package com.melnetro.zenvevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnetro.zenvevel.R;

public final class PopupHomeSexBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout flPopupHomeAll;

  @NonNull
  public final LinearLayout flPopupHomeFemale;

  @NonNull
  public final LinearLayout flPopupHomeMale;

  @NonNull
  public final ImageView imgTriangle;

  private PopupHomeSexBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout flPopupHomeAll,
      @NonNull LinearLayout flPopupHomeFemale, @NonNull LinearLayout flPopupHomeMale,
      @NonNull ImageView imgTriangle) {
    this.rootView = rootView;
    this.flPopupHomeAll = flPopupHomeAll;
    this.flPopupHomeFemale = flPopupHomeFemale;
    this.flPopupHomeMale = flPopupHomeMale;
    this.imgTriangle = imgTriangle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupHomeSexBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has nothing to build layout params from, so the layout
    // attributes on the layout's root element are not turned into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupHomeSexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.popup_home_sex, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupHomeSexBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets each failed lookup jump straight to the error path below while id
    // still names the view that was not found.
    missingId: {
      id = R.id.fl_popup_home_all;
      LinearLayout flPopupHomeAll = ViewBindings.findChildViewById(rootView, id);
      if (flPopupHomeAll == null) {
        break missingId;
      }

      id = R.id.fl_popup_home_female;
      LinearLayout flPopupHomeFemale = ViewBindings.findChildViewById(rootView, id);
      if (flPopupHomeFemale == null) {
        break missingId;
      }

      id = R.id.fl_popup_home_male;
      LinearLayout flPopupHomeMale = ViewBindings.findChildViewById(rootView, id);
      if (flPopupHomeMale == null) {
        break missingId;
      }

      id = R.id.img_triangle;
      ImageView imgTriangle = ViewBindings.findChildViewById(rootView, id);
      if (imgTriangle == null) {
        break missingId;
      }

      // Reached only when all four lookups returned non-null, which the @NonNull fields rely on.
      // The cast throws a ClassCastException if the root is not a LinearLayout.
      return new PopupHomeSexBinding((LinearLayout) rootView, flPopupHomeAll, flPopupHomeFemale,
          flPopupHomeMale, imgTriangle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
