/*
 * Holds typed references to the views of the activity_income_details_new layout so callers can
 * reach them without repeated id lookups. Either inflate overload builds the view tree and passes
 * it to bind, or a caller hands an already inflated tree straight to bind. bind looks up 21
 * required descendants in a fixed order, stops at the first one not found and throws with its
 * resource name, and calls the private constructor only when all are present. The resulting object
 * just stores the references, and getRoot returns the outer LinearLayout, which is also exposed as
 * contentView.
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

public final class ActivityIncomeDetailsNewBinding implements ViewBinding {
  /**
   * Same object as contentView, since bind passes the one cast root view for both parameters.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Not looked up by id: bind takes it from the root view itself, so it is only valid when the
   * layout's outermost element is a LinearLayout.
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
  public final LinearLayout rlTypeSelectContaier;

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
  public final TextView tvHasWithdrawal;

  @NonNull
  public final TextView tvTotalAllIncome;

  @NonNull
  public final TextView tvTotalPinkDiaTitle;

  /**
   * Declared as plain View, so any view type carrying the view_divider id satisfies bind.
   */
  @NonNull
  public final View viewDivider;

  private ActivityIncomeDetailsNewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout contentView, @NonNull LinearLayout llChatType,
      @NonNull LinearLayout llDiamondType, @NonNull LinearLayout llTimeFilter,
      @NonNull LinearLayout llTotalBlueDia, @NonNull LinearLayout llTotalPinkDia,
      @NonNull LinearLayout llTotalVideo, @NonNull RecyclerView rcv,
      @NonNull LinearLayout rlTypeSelectContaier, @NonNull SwipeLoadLayout swipeLoadLayout,
      @NonNull TextView textChatType, @NonNull TextView textDiamondType,
      @NonNull TextView textTimeFilter, @NonNull TextView textTotalBlueDia,
      @NonNull TextView textTotalPinkDia, @NonNull TextView textTotalVideo,
      @NonNull ToolbarView toolbar, @NonNull TextView totalVideoTitle,
      @NonNull TextView tvHasWithdrawal, @NonNull TextView tvTotalAllIncome,
      @NonNull TextView tvTotalPinkDiaTitle, @NonNull View viewDivider) {
    this.rootView = rootView;
    this.contentView = contentView;
    this.llChatType = llChatType;
    this.llDiamondType = llDiamondType;
    this.llTimeFilter = llTimeFilter;
    this.llTotalBlueDia = llTotalBlueDia;
    this.llTotalPinkDia = llTotalPinkDia;
    this.llTotalVideo = llTotalVideo;
    this.rcv = rcv;
    this.rlTypeSelectContaier = rlTypeSelectContaier;
    this.swipeLoadLayout = swipeLoadLayout;
    this.textChatType = textChatType;
    this.textDiamondType = textDiamondType;
    this.textTimeFilter = textTimeFilter;
    this.textTotalBlueDia = textTotalBlueDia;
    this.textTotalPinkDia = textTotalPinkDia;
    this.textTotalVideo = textTotalVideo;
    this.toolbar = toolbar;
    this.totalVideoTitle = totalVideoTitle;
    this.tvHasWithdrawal = tvHasWithdrawal;
    this.tvTotalAllIncome = tvTotalAllIncome;
    this.tvTotalPinkDiaTitle = tvTotalPinkDiaTitle;
    this.viewDivider = viewDivider;
  }

  /**
   * Returns the view to hand to setContentView or to add to a container; it is the same instance
   * as contentView.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent, so the root gets no layout params from a container and is attached nowhere.
   */
  @NonNull
  public static ActivityIncomeDetailsNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIncomeDetailsNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false so the inflater can build layout params that
    // suit the parent while leaving the actual attaching to the step below.
    View root = inflater.inflate(R.layout.activity_income_details_new, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view tree inflated from this layout, for example one inflated elsewhere or
   * obtained from an existing activity.
   */
  @NonNull
  public static ActivityIncomeDetailsNewBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    // Any null lookup breaks out of this block to the throw below; falling off its end never
    // happens because the block ends in a return.
    missingId: {
      // This cast runs before any lookup, so a root that is not a LinearLayout fails with
      // ClassCastException before a missing child can be reported.
      LinearLayout contentView = (LinearLayout) rootView;

      // Lookups run in this order, so when several views are missing only the first in this
      // sequence is named in the exception.
      id = R.id.ll_chat_type;
      // findChildViewById searches beneath rootView and returns its result cast to the variable's
      // type, so a view of another class under this id fails at this assignment with
      // ClassCastException rather than reaching the null check.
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

      id = R.id.rl_type_select_contaier;
      LinearLayout rlTypeSelectContaier = ViewBindings.findChildViewById(rootView, id);
      if (rlTypeSelectContaier == null) {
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

      id = R.id.tv_has_withdrawal;
      TextView tvHasWithdrawal = ViewBindings.findChildViewById(rootView, id);
      if (tvHasWithdrawal == null) {
        break missingId;
      }

      id = R.id.tv_total_all_income;
      TextView tvTotalAllIncome = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalAllIncome == null) {
        break missingId;
      }

      id = R.id.tv_total_pink_dia_title;
      TextView tvTotalPinkDiaTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalPinkDiaTitle == null) {
        break missingId;
      }

      id = R.id.view_divider;
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      // Reached only after all 21 lookups returned non-null views.
      return new ActivityIncomeDetailsNewBinding((LinearLayout) rootView, contentView, llChatType,
          llDiamondType, llTimeFilter, llTotalBlueDia, llTotalPinkDia, llTotalVideo, rcv,
          rlTypeSelectContaier, swipeLoadLayout, textChatType, textDiamondType, textTimeFilter,
          textTotalBlueDia, textTotalPinkDia, textTotalVideo, toolbar, totalVideoTitle,
          tvHasWithdrawal, tvTotalAllIncome, tvTotalPinkDiaTitle, viewDivider);
    }
    // id still holds the lookup that failed; for example, if tv_has_withdrawal is absent, the
    // first 17 lookups succeed and the message names that id in the resource manager's
    // package:id/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    // Reported as NullPointerException, so callers see a layout mismatch fail at bind time instead
    // of a null field later.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
