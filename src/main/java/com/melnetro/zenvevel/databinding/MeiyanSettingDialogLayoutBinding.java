/*
 * Binds the views of the meiyan_setting_dialog_layout resource, whose root is a LinearLayout. The
 * views are four named groups (lightening, redness, sharpness, smoothness), each made of a
 * LinearLayout, an ImageView and a TextView, plus a bubble TextView, a progress View and a
 * SeekBar. Both inflate overloads build the view tree and pass it to bind. bind finds all fifteen
 * children by id and builds the object only once every one is present. Callers then use the public
 * final fields instead of repeated lookups, and use getRoot for the top view.
 */
package com.melnetro.zenvevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnetro.zenvevel.R;

public final class MeiyanSettingDialogLayoutBinding implements ViewBinding {
  /**
   * The top-level inflated view. bind casts it to LinearLayout, so the layout's root element must
   * be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout lightening;

  @NonNull
  public final ImageView lighteningImage;

  @NonNull
  public final TextView lighteningView;

  @NonNull
  public final LinearLayout redness;

  @NonNull
  public final ImageView rednessImage;

  /**
   * This field is typed as a TextView, not an ImageView, and bind looks it up under
   * R.id.rednessImageView with that type.
   */
  @NonNull
  public final TextView rednessImageView;

  @NonNull
  public final LinearLayout sharpness;

  @NonNull
  public final ImageView sharpnessImage;

  @NonNull
  public final TextView sharpnessView;

  @NonNull
  public final LinearLayout smoothness;

  @NonNull
  public final ImageView smoothnessImage;

  @NonNull
  public final TextView smoothnessView;

  @NonNull
  public final TextView tiBubbleTV;

  /**
   * This field is held as a plain View, so any widget class under R.id.tiProgressV is accepted
   * without a cast failure.
   */
  @NonNull
  public final View tiProgressV;

  @NonNull
  public final SeekBar tiSeekBar;

  private MeiyanSettingDialogLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout lightening, @NonNull ImageView lighteningImage,
      @NonNull TextView lighteningView, @NonNull LinearLayout redness,
      @NonNull ImageView rednessImage, @NonNull TextView rednessImageView,
      @NonNull LinearLayout sharpness, @NonNull ImageView sharpnessImage,
      @NonNull TextView sharpnessView, @NonNull LinearLayout smoothness,
      @NonNull ImageView smoothnessImage, @NonNull TextView smoothnessView,
      @NonNull TextView tiBubbleTV, @NonNull View tiProgressV, @NonNull SeekBar tiSeekBar) {
    this.rootView = rootView;
    this.lightening = lightening;
    this.lighteningImage = lighteningImage;
    this.lighteningView = lighteningView;
    this.redness = redness;
    this.rednessImage = rednessImage;
    this.rednessImageView = rednessImageView;
    this.sharpness = sharpness;
    this.sharpnessImage = sharpnessImage;
    this.sharpnessView = sharpnessView;
    this.smoothness = smoothness;
    this.smoothnessImage = smoothnessImage;
    this.smoothnessView = smoothnessView;
    this.tiBubbleTV = tiBubbleTV;
    this.tiProgressV = tiProgressV;
    this.tiSeekBar = tiSeekBar;
  }

  /**
   * Returns the exact LinearLayout that bind received. This is the view to hand to setContentView
   * or add to a parent.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with a null parent, so the root gets no LayoutParams generated from a parent and is
   * not attached anywhere.
   */
  @NonNull
  public static MeiyanSettingDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is always told not to attach. A non-null parent therefore only supplies the
   * root's LayoutParams, and attaching happens through addView below. If attachToParent is true,
   * parent must not be null, or addView throws NullPointerException.
   */
  @NonNull
  public static MeiyanSettingDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.meiyan_setting_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in field order, from lightening to tiSeekBar. The first null leaves the labelled
   * block, so the message names only that first gap. For example, if tiBubbleTV and tiSeekBar are
   * both absent, the error names tiBubbleTV. Each found view is cast to its local variable's type
   * when assigned, so a wrong widget class under a matching id fails here with ClassCastException.
   */
  @NonNull
  public static MeiyanSettingDialogLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the error can name it.
    int id;
    missingId: {
      id = R.id.lightening;
      LinearLayout lightening = ViewBindings.findChildViewById(rootView, id);
      if (lightening == null) {
        break missingId;
      }

      id = R.id.lighteningImage;
      ImageView lighteningImage = ViewBindings.findChildViewById(rootView, id);
      if (lighteningImage == null) {
        break missingId;
      }

      id = R.id.lighteningView;
      TextView lighteningView = ViewBindings.findChildViewById(rootView, id);
      if (lighteningView == null) {
        break missingId;
      }

      id = R.id.redness;
      LinearLayout redness = ViewBindings.findChildViewById(rootView, id);
      if (redness == null) {
        break missingId;
      }

      id = R.id.rednessImage;
      ImageView rednessImage = ViewBindings.findChildViewById(rootView, id);
      if (rednessImage == null) {
        break missingId;
      }

      id = R.id.rednessImageView;
      TextView rednessImageView = ViewBindings.findChildViewById(rootView, id);
      if (rednessImageView == null) {
        break missingId;
      }

      id = R.id.sharpness;
      LinearLayout sharpness = ViewBindings.findChildViewById(rootView, id);
      if (sharpness == null) {
        break missingId;
      }

      id = R.id.sharpnessImage;
      ImageView sharpnessImage = ViewBindings.findChildViewById(rootView, id);
      if (sharpnessImage == null) {
        break missingId;
      }

      id = R.id.sharpnessView;
      TextView sharpnessView = ViewBindings.findChildViewById(rootView, id);
      if (sharpnessView == null) {
        break missingId;
      }

      id = R.id.smoothness;
      LinearLayout smoothness = ViewBindings.findChildViewById(rootView, id);
      if (smoothness == null) {
        break missingId;
      }

      id = R.id.smoothnessImage;
      ImageView smoothnessImage = ViewBindings.findChildViewById(rootView, id);
      if (smoothnessImage == null) {
        break missingId;
      }

      id = R.id.smoothnessView;
      TextView smoothnessView = ViewBindings.findChildViewById(rootView, id);
      if (smoothnessView == null) {
        break missingId;
      }

      id = R.id.tiBubbleTV;
      TextView tiBubbleTV = ViewBindings.findChildViewById(rootView, id);
      if (tiBubbleTV == null) {
        break missingId;
      }

      id = R.id.tiProgressV;
      View tiProgressV = ViewBindings.findChildViewById(rootView, id);
      if (tiProgressV == null) {
        break missingId;
      }

      id = R.id.tiSeekBar;
      SeekBar tiSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (tiSeekBar == null) {
        break missingId;
      }

      // This cast runs only after every child was found. If the root is not a LinearLayout, it
      // throws ClassCastException.
      return new MeiyanSettingDialogLayoutBinding((LinearLayout) rootView, lightening,
          lighteningImage, lighteningView, redness, rednessImage, rednessImageView, sharpness,
          sharpnessImage, sharpnessView, smoothness, smoothnessImage, smoothnessView, tiBubbleTV,
          tiProgressV, tiSeekBar);
    }
    // This line is reached only through a break, and id still holds the id whose lookup failed.
    // getResourceName turns that integer into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
