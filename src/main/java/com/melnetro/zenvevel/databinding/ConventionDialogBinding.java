/*
 * Inflates or wraps convention_dialog, a ConstraintLayout root with five required children: three
 * TextViews, an ImageView and a plain View called viewp. inflate passes the new root to bind,
 * which looks the children up in declaration order. The binding exists only when all five are
 * found, and callers then reach them through the public final fields.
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

public final class ConventionDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnSubmit;

  @NonNull
  public final TextView constellationTitle;

  @NonNull
  public final TextView constellationView;

  @NonNull
  public final ImageView conventionImage;

  /**
   * viewp is held as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View viewp;

  private ConventionDialogBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnSubmit,
      @NonNull TextView constellationTitle, @NonNull TextView constellationView,
      @NonNull ImageView conventionImage, @NonNull View viewp) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.constellationTitle = constellationTitle;
    this.constellationView = constellationView;
    this.conventionImage = conventionImage;
    this.viewp = viewp;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConventionDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConventionDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent gives the root its layout params without attaching it. The addView below does the
    // attaching, so attachToParent true with a null parent fails.
    View root = inflater.inflate(R.layout.convention_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConventionDialogBinding bind(@NonNull View rootView) {
    int id;
    // Lookups stop at the first absent view, and id keeps that view's id for the message. For
    // example, a layout missing both convention_image and viewp reports only convention_image,
    // because the search stops there.
    missingId: {
      id = R.id.btnSubmit;
      TextView btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.constellationTitle;
      TextView constellationTitle = ViewBindings.findChildViewById(rootView, id);
      if (constellationTitle == null) {
        break missingId;
      }

      id = R.id.constellationView;
      TextView constellationView = ViewBindings.findChildViewById(rootView, id);
      if (constellationView == null) {
        break missingId;
      }

      id = R.id.convention_image;
      ImageView conventionImage = ViewBindings.findChildViewById(rootView, id);
      if (conventionImage == null) {
        break missingId;
      }

      id = R.id.viewp;
      View viewp = ViewBindings.findChildViewById(rootView, id);
      if (viewp == null) {
        break missingId;
      }

      // The root cast runs after all five lookups, so it is the last point where bind can fail.
      return new ConventionDialogBinding((ConstraintLayout) rootView, btnSubmit, constellationTitle,
          constellationView, conventionImage, viewp);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
