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
import com.melnetro.zenvevel.widget.ToolbarView;

import com.opensource.svgaplayer.SVGAImageView;

/**
 * Binding for layout activity_ticket.
 */
public final class ActivityTicketBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SVGAImageView mSVGAKninghtood;

  @NonNull
  public final ToolbarView toolbar;

  @NonNull
  public final TextView tvDes;

  @NonNull
  public final TextView tvJoinNum;

  @NonNull
  public final TextView tvPay;

  private ActivityTicketBinding(@NonNull LinearLayout rootView,
      @NonNull SVGAImageView mSVGAKninghtood, @NonNull ToolbarView toolbar, @NonNull TextView tvDes,
      @NonNull TextView tvJoinNum, @NonNull TextView tvPay) {
    this.rootView = rootView;
    this.mSVGAKninghtood = mSVGAKninghtood;
    this.toolbar = toolbar;
    this.tvDes = tvDes;
    this.tvJoinNum = tvJoinNum;
    this.tvPay = tvPay;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTicketBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTicketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_ticket, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTicketBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.mSVGAKninghtood;
      SVGAImageView mSVGAKninghtood = ViewBindings.findChildViewById(rootView, id);
      if (mSVGAKninghtood == null) {
        break missingId;
      }

      id = R.id.toolbar;
      ToolbarView toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_des;
      TextView tvDes = ViewBindings.findChildViewById(rootView, id);
      if (tvDes == null) {
        break missingId;
      }

      id = R.id.tv_join_num;
      TextView tvJoinNum = ViewBindings.findChildViewById(rootView, id);
      if (tvJoinNum == null) {
        break missingId;
      }

      id = R.id.tv_pay;
      TextView tvPay = ViewBindings.findChildViewById(rootView, id);
      if (tvPay == null) {
        break missingId;
      }

      return new ActivityTicketBinding((LinearLayout) rootView, mSVGAKninghtood, toolbar, tvDes,
          tvJoinNum, tvPay);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
