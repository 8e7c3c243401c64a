/*
 * Inflates or wraps the convention_dialog1 layout: a ConstraintLayout root with two TextViews,
 * btnSubmit and constellationView, and an ImageView, tips. inflate feeds the new root to bind.
 * bind looks up the three children in that fixed order and builds the binding only when all of
 * them are found.
 */
package com.melnetro.zenvevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnetro.zenvevel.R;

public final class ConventionDialog1Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnSubmit;

  @NonNull
  public final TextView constellationView;

  @NonNull
  public final ImageView tips;

  private ConventionDialog1Binding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnSubmit, @NonNull TextView constellationView, @NonNull ImageView tips) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.constellationView = constellationView;
    this.tips = tips;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConventionDialog1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConventionDialog1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout params, but the view is attached only by the explicit addView. So
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.convention_dialog1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConventionDialog1Binding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so a break leaves id on the first view not
    // found. For example, if btnSubmit exists but constellationView does not, the exception names
    // constellationView and tips is never searched.
    missingId: {
      id = R.id.btnSubmit;
      TextView btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.constellationView;
      TextView constellationView = ViewBindings.findChildViewById(rootView, id);
      if (constellationView == null) {
        break missingId;
      }

      id = R.id.tips;
      ImageView tips = ViewBindings.findChildViewById(rootView, id);
      if (tips == null) {
        break missingId;
      }

      // The root is cast only after all three children resolve. A root that is not a
      // ConstraintLayout raises ClassCastException here.
      return new ConventionDialog1Binding((ConstraintLayout) rootView, btnSubmit,
          constellationView, tips);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
