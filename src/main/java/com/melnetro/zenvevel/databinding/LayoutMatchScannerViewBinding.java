/*
 * Binds layout_match_scanner_view, a ConstraintLayout root, to eleven typed fields. These are five
 * city dot ImageViews, a MatchScanBeamView from the app's own widget package, a ShapeableImageView
 * avatar, a background ImageView, the avatar's FrameLayout, an inner ConstraintLayout and a title
 * TextView. Callers inflate the layout or call bind on an existing tree. bind checks the children
 * one by one in declaration order and throws at the first missing one, so a returned binding
 * always has every field set.
 */
package com.melnetro.zenvevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.melnetro.zenvevel.R;
import com.melnetro.zenvevel.widget.MatchScanBeamView;

public final class LayoutMatchScannerViewBinding implements ViewBinding {
  /**
   * The outer ConstraintLayout; matchScannerContent below is a separate ConstraintLayout found by
   * its own id.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView cityLondonDot;

  @NonNull
  public final ImageView cityNewYorkDot;

  @NonNull
  public final ImageView cityPetersburgDot;

  @NonNull
  public final ImageView citySydneyDot;

  @NonNull
  public final ImageView cityTokyoDot;

  /**
   * A custom view class from this app; the layout XML must declare this same class under
   * iv_match_scanner, or the typed assignment from the lookup does not hold.
   */
  @NonNull
  public final MatchScanBeamView ivMatchScanner;

  /**
   * A Material component ImageView; it must match the class named in the XML for this id.
   */
  @NonNull
  public final ShapeableImageView ivMatchScannerAvatar;

  @NonNull
  public final ImageView ivMatchScannerBg;

  @NonNull
  public final FrameLayout matchScannerAvatarFrame;

  /**
   * Looked up by id like any other child, so it is a view inside the root and not the root itself.
   */
  @NonNull
  public final ConstraintLayout matchScannerContent;

  @NonNull
  public final TextView matchScanningTitle;

  /**
   * Private and reached only from bind, whose null checks back the NonNull annotations here.
   */
  private LayoutMatchScannerViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView cityLondonDot, @NonNull ImageView cityNewYorkDot,
      @NonNull ImageView cityPetersburgDot, @NonNull ImageView citySydneyDot,
      @NonNull ImageView cityTokyoDot, @NonNull MatchScanBeamView ivMatchScanner,
      @NonNull ShapeableImageView ivMatchScannerAvatar, @NonNull ImageView ivMatchScannerBg,
      @NonNull FrameLayout matchScannerAvatarFrame, @NonNull ConstraintLayout matchScannerContent,
      @NonNull TextView matchScanningTitle) {
    this.rootView = rootView;
    this.cityLondonDot = cityLondonDot;
    this.cityNewYorkDot = cityNewYorkDot;
    this.cityPetersburgDot = cityPetersburgDot;
    this.citySydneyDot = citySydneyDot;
    this.cityTokyoDot = cityTokyoDot;
    this.ivMatchScanner = ivMatchScanner;
    this.ivMatchScannerAvatar = ivMatchScannerAvatar;
    this.ivMatchScannerBg = ivMatchScannerBg;
    this.matchScannerAvatarFrame = matchScannerAvatarFrame;
    this.matchScannerContent = matchScannerContent;
    this.matchScanningTitle = matchScanningTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMatchScannerViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with parent as the layout-params source but never attaches during inflation; when
   * attachToParent is true the root is added afterwards, which requires parent to be non-null.
   */
  @NonNull
  public static LayoutMatchScannerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_match_scanner_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Runs eleven lookups, each preceded by assigning id, so the break always carries the failed id
   * out of the labeled block. For example, if match_scanner_avatar_frame is missing, the eight
   * lookups before it succeed, id holds that frame's id, and the remaining two are never tried.
   */
  @NonNull
  public static LayoutMatchScannerViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.city_london_dot;
      ImageView cityLondonDot = ViewBindings.findChildViewById(rootView, id);
      if (cityLondonDot == null) {
        break missingId;
      }

      id = R.id.city_new_york_dot;
      ImageView cityNewYorkDot = ViewBindings.findChildViewById(rootView, id);
      if (cityNewYorkDot == null) {
        break missingId;
      }

      id = R.id.city_petersburg_dot;
      ImageView cityPetersburgDot = ViewBindings.findChildViewById(rootView, id);
      if (cityPetersburgDot == null) {
        break missingId;
      }

      id = R.id.city_sydney_dot;
      ImageView citySydneyDot = ViewBindings.findChildViewById(rootView, id);
      if (citySydneyDot == null) {
        break missingId;
      }

      id = R.id.city_tokyo_dot;
      ImageView cityTokyoDot = ViewBindings.findChildViewById(rootView, id);
      if (cityTokyoDot == null) {
        break missingId;
      }

      id = R.id.iv_match_scanner;
      MatchScanBeamView ivMatchScanner = ViewBindings.findChildViewById(rootView, id);
      if (ivMatchScanner == null) {
        break missingId;
      }

      id = R.id.iv_match_scanner_avatar;
      ShapeableImageView ivMatchScannerAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivMatchScannerAvatar == null) {
        break missingId;
      }

      id = R.id.iv_match_scanner_bg;
      ImageView ivMatchScannerBg = ViewBindings.findChildViewById(rootView, id);
      if (ivMatchScannerBg == null) {
        break missingId;
      }

      id = R.id.match_scanner_avatar_frame;
      FrameLayout matchScannerAvatarFrame = ViewBindings.findChildViewById(rootView, id);
      if (matchScannerAvatarFrame == null) {
        break missingId;
      }

      id = R.id.match_scanner_content;
      ConstraintLayout matchScannerContent = ViewBindings.findChildViewById(rootView, id);
      if (matchScannerContent == null) {
        break missingId;
      }

      id = R.id.match_scanning_title;
      TextView matchScanningTitle = ViewBindings.findChildViewById(rootView, id);
      if (matchScanningTitle == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout here; a different root type throws ClassCastException
      // after all lookups have passed.
      return new LayoutMatchScannerViewBinding((ConstraintLayout) rootView, cityLondonDot,
          cityNewYorkDot, cityPetersburgDot, citySydneyDot, cityTokyoDot, ivMatchScanner,
          ivMatchScannerAvatar, ivMatchScannerBg, matchScannerAvatarFrame, matchScannerContent,
          matchScanningTitle);
    }
    // Turns the failed id into package:id/entry form so the NullPointerException message names the
    // layout view that is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
