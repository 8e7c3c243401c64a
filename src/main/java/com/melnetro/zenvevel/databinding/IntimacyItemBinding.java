/*
 * Holds the views of the intimacy_item layout: a LinearLayout root plus spark_tip and spark_title
 * TextViews and a spark_view ImageView. inflate creates the views and passes the root to bind,
 * which finds the three children by id in that order and builds the holder only when none is
 * missing; otherwise it throws a NullPointerException carrying the resource name of the first
 * absent id.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnetro.zenvevel.R;

public final class IntimacyItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView sparkTip;

  @NonNull
  public final TextView sparkTitle;

  @NonNull
  public final ImageView sparkView;

  private IntimacyItemBinding(@NonNull LinearLayout rootView, @NonNull TextView sparkTip,
      @NonNull TextView sparkTitle, @NonNull ImageView sparkView) {
    this.rootView = rootView;
    this.sparkTip = sparkTip;
    this.sparkTitle = sparkTitle;
    this.sparkView = sparkView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IntimacyItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IntimacyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached; parent only supplies layout params, and attachment
    // happens through addView when requested.
    View root = inflater.inflate(R.layout.intimacy_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IntimacyItemBinding bind(@NonNull View rootView) {
    // If spark_tip is present but spark_title is not, id still equals R.id.spark_title at the
    // break, and that is the name put into the message.
    int id;
    missingId: {
      id = R.id.spark_tip;
      TextView sparkTip = ViewBindings.findChildViewById(rootView, id);
      if (sparkTip == null) {
        break missingId;
      }

      id = R.id.spark_title;
      TextView sparkTitle = ViewBindings.findChildViewById(rootView, id);
      if (sparkTitle == null) {
        break missingId;
      }

      id = R.id.spark_view;
      ImageView sparkView = ViewBindings.findChildViewById(rootView, id);
      if (sparkView == null) {
        break missingId;
      }

      return new IntimacyItemBinding((LinearLayout) rootView, sparkTip, sparkTitle, sparkView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
