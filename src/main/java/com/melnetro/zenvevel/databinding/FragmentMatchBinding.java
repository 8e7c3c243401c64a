/*
 * Binds the fragment_match layout, rooted in a ConstraintLayout, to its thirteen required
 * children: action icons, a toolbar and action bar, exposure progress and heart animation views, a
 * scanner view, a RecyclerView and a counter TextView. Both inflate overloads create the tree and
 * pass it to bind, which looks up the children in declaration order and builds the holder only
 * when all thirteen are present. The first absent child aborts binding with a NullPointerException
 * naming its resource, and the children after it are never checked. Callers then use the public
 * final fields directly, and getRoot returns the ConstraintLayout.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnetro.zenvevel.R;
import com.melnetro.zenvevel.widget.ExposureHeartAnimView;
import com.melnetro.zenvevel.widget.ExposureProgressView;
import com.melnetro.zenvevel.widget.MatchScannerView;

public final class FragmentMatchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ExposureProgressView exposureProgressView;

  @NonNull
  public final ImageView ivMatchExposure;

  @NonNull
  public final ImageView ivMatchLight;

  @NonNull
  public final ImageView ivMatchLike;

  @NonNull
  public final ImageView ivMatchLikeList;

  @NonNull
  public final ImageView ivMatchPass;

  @NonNull
  public final ImageView ivMatchUndo;

  @NonNull
  public final LinearLayout llMatchToolbar;

  /**
   * Found by id under the root, unlike rootView, which is the cast root itself.
   */
  @NonNull
  public final ConstraintLayout matchActionBar;

  @NonNull
  public final ExposureHeartAnimView matchExposureHeartAnim;

  @NonNull
  public final MatchScannerView matchScannerView;

  @NonNull
  public final RecyclerView rcv;

  @NonNull
  public final TextView txtLightCount;

  private FragmentMatchBinding(@NonNull ConstraintLayout rootView,
      @NonNull ExposureProgressView exposureProgressView, @NonNull ImageView ivMatchExposure,
      @NonNull ImageView ivMatchLight, @NonNull ImageView ivMatchLike,
      @NonNull ImageView ivMatchLikeList, @NonNull ImageView ivMatchPass,
      @NonNull ImageView ivMatchUndo, @NonNull LinearLayout llMatchToolbar,
      @NonNull ConstraintLayout matchActionBar,
      @NonNull ExposureHeartAnimView matchExposureHeartAnim,
      @NonNull MatchScannerView matchScannerView, @NonNull RecyclerView rcv,
      @NonNull TextView txtLightCount) {
    this.rootView = rootView;
    this.exposureProgressView = exposureProgressView;
    this.ivMatchExposure = ivMatchExposure;
    this.ivMatchLight = ivMatchLight;
    this.ivMatchLike = ivMatchLike;
    this.ivMatchLikeList = ivMatchLikeList;
    this.ivMatchPass = ivMatchPass;
    this.ivMatchUndo = ivMatchUndo;
    this.llMatchToolbar = llMatchToolbar;
    this.matchActionBar = matchActionBar;
    this.matchExposureHeartAnim = matchExposureHeartAnim;
    this.matchScannerView = matchScannerView;
    this.rcv = rcv;
    this.txtLightCount = txtLightCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMatchBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment, so the caller adds getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMatchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always false here, so the inflater only borrows the parent's layout
    // parameters. The explicit addView below does the attaching, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_match, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMatchBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Lookups run in field order, and each one assigns id first, so on a break id names the view
    // that failed. For example, if the first six icons resolve but iv_match_undo is missing, the
    // block exits with id == R.id.iv_match_undo and none of the later toolbar or list lookups run.
    missingId: {
      id = R.id.exposure_progress_view;
      // findChildViewById is generic, so a view with this id but of another class fails with
      // ClassCastException at this assignment rather than producing the missing-view error.
      ExposureProgressView exposureProgressView = ViewBindings.findChildViewById(rootView, id);
      if (exposureProgressView == null) {
        break missingId;
      }

      id = R.id.iv_match_exposure;
      ImageView ivMatchExposure = ViewBindings.findChildViewById(rootView, id);
      if (ivMatchExposure == null) {
        break missingId;
      }

      id = R.id.iv_match_light;
      ImageView ivMatchLight = ViewBindings.findChildViewById(rootView, id);
      if (ivMatchLight == null) {
        break missingId;
      }

      id = R.id.iv_match_like;
      ImageView ivMatchLike = ViewBindings.findChildViewById(rootView, id);
      if (ivMatchLike == null) {
        break missingId;
      }

      id = R.id.iv_match_like_list;
      ImageView ivMatchLikeList = ViewBindings.findChildViewById(rootView, id);
      if (ivMatchLikeList == null) {
        break missingId;
      }

      id = R.id.iv_match_pass;
      ImageView ivMatchPass = ViewBindings.findChildViewById(rootView, id);
      if (ivMatchPass == null) {
        break missingId;
      }

      id = R.id.iv_match_undo;
      ImageView ivMatchUndo = ViewBindings.findChildViewById(rootView, id);
      if (ivMatchUndo == null) {
        break missingId;
      }

      id = R.id.ll_match_toolbar;
      LinearLayout llMatchToolbar = ViewBindings.findChildViewById(rootView, id);
      if (llMatchToolbar == null) {
        break missingId;
      }

      id = R.id.match_action_bar;
      ConstraintLayout matchActionBar = ViewBindings.findChildViewById(rootView, id);
      if (matchActionBar == null) {
        break missingId;
      }

      id = R.id.match_exposure_heart_anim;
      ExposureHeartAnimView matchExposureHeartAnim = ViewBindings.findChildViewById(rootView, id);
      if (matchExposureHeartAnim == null) {
        break missingId;
      }

      id = R.id.match_scanner_view;
      MatchScannerView matchScannerView = ViewBindings.findChildViewById(rootView, id);
      if (matchScannerView == null) {
        break missingId;
      }

      // The id name rcv is also used by the income detail layout, but the search is limited to
      // this root, so only this layout's list is returned.
      id = R.id.rcv;
      RecyclerView rcv = ViewBindings.findChildViewById(rootView, id);
      if (rcv == null) {
        break missingId;
      }

      id = R.id.txt_light_count;
      TextView txtLightCount = ViewBindings.findChildViewById(rootView, id);
      if (txtLightCount == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeeded, so every @NonNull field is filled.
      return new FragmentMatchBinding((ConstraintLayout) rootView, exposureProgressView,
          ivMatchExposure, ivMatchLight, ivMatchLike, ivMatchLikeList, ivMatchPass, ivMatchUndo,
          llMatchToolbar, matchActionBar, matchExposureHeartAnim, matchScannerView, rcv,
          txtLightCount);
    }
    // getResourceName turns the int id into package:type/entry form for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
