/*
 * Holds typed references to the activity_income_details layout: a LinearLayout root holding a
 * toolbar, several LinearLayout rows with their TextViews, a RecyclerView, a SwipeLoadLayout and a
 * divider. Both inflate overloads end in bind, which resolves eighteen children by id. An instance
 * exists only when all eighteen are present. Afterwards it just hands them out as public fields,
 * and nothing is looked up again.
 */
package com.melnetro.zenvevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnetro.zenvevel.R;
import com.melnetro.zenvevel.widget.ToolbarView;
import com.melnetro.zenvevel.widget.refresh.SwipeLoadLayout;

public final class ActivityIncomeDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as the private root returned by getRoot; it is the root cast, not a looked-up
   * child.
   */
  @NonNull
  public final LinearLayout contentView;

  @NonNull
  public final LinearLayout llChatType;

  @NonNull
  public final LinearLayout llDiamondType;

  @NonNull
  public final LinearLayout llTimeFilter;

  @NonNull
  public final LinearLayout llTotalBlueDia;

  @NonNull
  public final LinearLayout llTotalPinkDia;

  @NonNull
  public final LinearLayout llTotalVideo;

  @NonNull
  public final RecyclerView rcv;

  @NonNull
  public final SwipeLoadLayout swipeLoadLayout;

  @NonNull
  public final TextView textChatType;

  @NonNull
  public final TextView textDiamondType;

  @NonNull
  public final TextView textTimeFilter;

  @NonNull
  public final TextView textTotalBlueDia;

  @NonNull
  public final TextView textTotalPinkDia;

  @NonNull
  public final TextView textTotalVideo;

  @NonNull
  public final ToolbarView toolbar;

  @NonNull
  public final TextView totalVideoTitle;

  @NonNull
  public final TextView tvTotalPinkDiaTitle;

  @NonNull
  public final View viewDivider;

  /**
   * Reached only from bind, after every lookup returned non-null.
   */
  private ActivityIncomeDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout contentView, @NonNull LinearLayout llChatType,
      @NonNull LinearLayout llDiamondType, @NonNull LinearLayout llTimeFilter,
      @NonNull LinearLayout llTotalBlueDia, @NonNull LinearLayout llTotalPinkDia,
      @NonNull LinearLayout llTotalVideo, @NonNull RecyclerView rcv,
      @NonNull SwipeLoadLayout swipeLoadLayout, @NonNull TextView textChatType,
      @NonNull TextView textDiamondType, @NonNull TextView textTimeFilter,
      @NonNull TextView textTotalBlueDia, @NonNull TextView textTotalPinkDia,
      @NonNull TextView textTotalVideo, @NonNull ToolbarView toolbar,
      @NonNull TextView totalVideoTitle, @NonNull TextView tvTotalPinkDiaTitle,
      @NonNull View viewDivider) {
    this.rootView = rootView;
    this.contentView = contentView;
    this.llChatType = llChatType;
    this.llDiamondType = llDiamondType;
    this.llTimeFilter = llTimeFilter;
    this.llTotalBlueDia = llTotalBlueDia;
    this.llTotalPinkDia = llTotalPinkDia;
    this.llTotalVideo = llTotalVideo;
    this.rcv = rcv;
    this.swipeLoadLayout = swipeLoadLayout;
    this.textChatType = textChatType;
    this.textDiamondType = textDiamondType;
    this.textTimeFilter = textTimeFilter;
    this.textTotalBlueDia = textTotalBlueDia;
    this.textTotalPinkDia = textTotalPinkDia;
    this.textTotalVideo = textTotalVideo;
    this.toolbar = toolbar;
    this.totalVideoTitle = totalVideoTitle;
    this.tvTotalPinkDiaTitle = tvTotalPinkDiaTitle;
    this.viewDivider = viewDivider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a parent and is not attached
   * anywhere.
   */
  @NonNull
  public static ActivityIncomeDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Calling this with attachToParent true and a null parent fails at addView.
   */
  @NonNull
  public static ActivityIncomeDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the attaching step in this method, while a given parent still supplies
    // layout params.
    View root = inflater.inflate(R.layout.activity_income_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view tree inflated from this layout. rootView must be a LinearLayout, since it is
   * cast twice: once for contentView and once for the root field.
   */
  @NonNull
  public static ActivityIncomeDetailsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Leaving through break skips the return, so control reaches the resource-name lookup with id
    // set to whichever lookup failed.
    missingId: {
      // Cast before any lookup, so a root of another type throws ClassCastException here, ahead of
      // any missing-id check.
      LinearLayout contentView = (LinearLayout) rootView;

      id = R.id.ll_chat_type;
      // The search covers the root's descendants, not the root itself. The result is cast to
      // LinearLayout at assignment, so a wrong view class under this id throws rather than
      // returning null.
      LinearLayout llChatType = ViewBindings.findChildViewById(rootView, id);
      if (llChatType == null) {
        break missingId;
      }

      id = R.id.ll_diamond_type;
      LinearLayout llDiamondType = ViewBindings.findChildViewById(rootView, id);
      if (llDiamondType == null) {
        break missingId;
      }

      id = R.id.ll_time_filter;
      LinearLayout llTimeFilter = ViewBindings.findChildViewById(rootView, id);
      if (llTimeFilter == null) {
        break missingId;
      }

      id = R.id.ll_total_blue_dia;
      LinearLayout llTotalBlueDia = ViewBindings.findChildViewById(rootView, id);
      if (llTotalBlueDia == null) {
        break missingId;
      }

      id = R.id.ll_total_pink_dia;
      LinearLayout llTotalPinkDia = ViewBindings.findChildViewById(rootView, id);
      if (llTotalPinkDia == null) {
        break missingId;
      }

      id = R.id.ll_total_video;
      LinearLayout llTotalVideo = ViewBindings.findChildViewById(rootView, id);
      if (llTotalVideo == null) {
        break missingId;
      }

      id = R.id.rcv;
      RecyclerView rcv = ViewBindings.findChildViewById(rootView, id);
      if (rcv == null) {
        break missingId;
      }

      id = R.id.swipe_load_layout;
      SwipeLoadLayout swipeLoadLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeLoadLayout == null) {
        break missingId;
      }

      id = R.id.text_chat_type;
      TextView textChatType = ViewBindings.findChildViewById(rootView, id);
      if (textChatType == null) {
        break missingId;
      }

      id = R.id.text_diamond_type;
      TextView textDiamondType = ViewBindings.findChildViewById(rootView, id);
      if (textDiamondType == null) {
        break missingId;
      }

      id = R.id.text_time_filter;
      TextView textTimeFilter = ViewBindings.findChildViewById(rootView, id);
      if (textTimeFilter == null) {
        break missingId;
      }

      id = R.id.text_total_blue_dia;
      TextView textTotalBlueDia = ViewBindings.findChildViewById(rootView, id);
      if (textTotalBlueDia == null) {
        break missingId;
      }

      id = R.id.text_total_pink_dia;
      TextView textTotalPinkDia = ViewBindings.findChildViewById(rootView, id);
      if (textTotalPinkDia == null) {
        break missingId;
      }

      id = R.id.text_total_video;
      TextView textTotalVideo = ViewBindings.findChildViewById(rootView, id);
      if (textTotalVideo == null) {
        break missingId;
      }

      // toolbar comes late in lookup order, so if both ll_chat_type and toolbar were missing, only
      // ll_chat_type would be reported.
      id = R.id.toolbar;
      ToolbarView toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.total_video_title;
      TextView totalVideoTitle = ViewBindings.findChildViewById(rootView, id);
      if (totalVideoTitle == null) {
        break missingId;
      }

      id = R.id.tv_total_pink_dia_title;
      TextView tvTotalPinkDiaTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalPinkDiaTitle == null) {
        break missingId;
      }

      // Typed as plain View, so any view class under view_divider is accepted without a cast
      // failure.
      id = R.id.view_divider;
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      // Passes the root twice, once as the private root and once as contentView.
      return new ActivityIncomeDetailsBinding((LinearLayout) rootView, contentView, llChatType,
          llDiamondType, llTimeFilter, llTotalBlueDia, llTotalPinkDia, llTotalVideo, rcv,
          swipeLoadLayout, textChatType, textDiamondType, textTimeFilter, textTotalBlueDia,
          textTotalPinkDia, textTotalVideo, toolbar, totalVideoTitle, tvTotalPinkDiaTitle,
          viewDivider);
    }
    // Maps the integer id to its full resource name so the exception message identifies the view
    // readably.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing view is reported, because each break exits the block immediately.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
