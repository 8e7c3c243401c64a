/*
 * Binds item_every_day_task_state: a ConstraintLayout root with an ImageView, a ProgressBar and
 * four TextViews. inflate builds the tree and passes its root to bind. bind looks up six ids in
 * order and either throws naming the first one absent or creates the binding.
 */
package com.melnetro.zenvevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnetro.zenvevel.R;

public final class ItemEveryDayTaskStateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivTaskBg;

  @NonNull
  public final ProgressBar progressbar;

  @NonNull
  public final TextView tvAllProgress;

  @NonNull
  public final TextView tvDayProgress;

  @NonNull
  public final TextView tvGo;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so instances exist only through bind and all six child fields are non-null.
   */
  private ItemEveryDayTaskStateBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivTaskBg, @NonNull ProgressBar progressbar,
      @NonNull TextView tvAllProgress, @NonNull TextView tvDayProgress, @NonNull TextView tvGo,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivTaskBg = ivTaskBg;
    this.progressbar = progressbar;
    this.tvAllProgress = tvAllProgress;
    this.tvDayProgress = tvDayProgress;
    this.tvGo = tvGo;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEveryDayTaskStateBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout_ attributes have nothing to build LayoutParams from and
    // are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEveryDayTaskStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps root as the layout's top view; true would return the parent and bind would
    // search it.
    View root = inflater.inflate(R.layout.item_every_day_task_state, parent, false);
    // A null parent with attachToParent true throws a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEveryDayTaskStateBinding bind(@NonNull View rootView) {
    // Breaking out of the block reports the id of the first missing view.
    int id;
    missingId: {
      id = R.id.iv_task_bg;
      ImageView ivTaskBg = ViewBindings.findChildViewById(rootView, id);
      if (ivTaskBg == null) {
        break missingId;
      }

      // If iv_task_bg is found but progressbar is not, the message names progressbar and the four
      // TextView ids are never checked.
      id = R.id.progressbar;
      ProgressBar progressbar = ViewBindings.findChildViewById(rootView, id);
      if (progressbar == null) {
        break missingId;
      }

      id = R.id.tv_all_progress;
      TextView tvAllProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvAllProgress == null) {
        break missingId;
      }

      id = R.id.tv_day_progress;
      TextView tvDayProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvDayProgress == null) {
        break missingId;
      }

      id = R.id.tv_go;
      TextView tvGo = ViewBindings.findChildViewById(rootView, id);
      if (tvGo == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast runs after all six lookups, so a root that is not a ConstraintLayout fails here
      // with ClassCastException.
      return new ItemEveryDayTaskStateBinding((ConstraintLayout) rootView, ivTaskBg, progressbar,
          tvAllProgress, tvDayProgress, tvGo, tvTitle);
    }
    // getResourceName turns the int id into its full resource name for the NullPointerException
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
