/*
 * Keeps direct, typed references to the views of the activity_lucky layout, so callers can use
 * them without repeated id lookups. A caller gets an instance in one of two ways: from inflate,
 * which builds the layout and hands its root to bind, or from bind on a view tree that already
 * exists. bind resolves all thirty-one child views by id, in the order the fields are declared,
 * and builds the object only when every one is found. If any view is missing, it throws an
 * exception that names the first missing id. The root must be a ConstraintLayout, and every field
 * is final and assigned once in the private constructor.
 */
package com.melnetro.zenvevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnetro.zenvevel.R;
import com.melnetro.zenvevel.widget.ReboundScrollView;

public final class ActivityLuckyBinding implements ViewBinding {
  /**
   * Same object that was passed to bind, cast to ConstraintLayout. It is exposed only through
   * getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field is a descendant of rootView found by its id. The fields are non-null once
   * the object exists, because bind refuses to construct it while any lookup returns null.
   */
  @NonNull
  public final ImageView ivLeftCircle;

  @NonNull
  public final ImageView ivMedalFanyi;

  @NonNull
  public final ImageView ivMedalZhuanshi;

  @NonNull
  public final ImageView ivRightCircle;

  @NonNull
  public final ImageView ivToolbarBack;

  @NonNull
  public final LinearLayout llDayTaskContainer;

  @NonNull
  public final LinearLayout llDaysContainer;

  @NonNull
  public final LinearLayout llDiamondContainer;

  @NonNull
  public final LinearLayout llHasDoneContainer;

  @NonNull
  public final LinearLayout llTranslateContainer;

  @NonNull
  public final ProgressBar progressbar2;

  @NonNull
  public final RecyclerView rvDay;

  @NonNull
  public final RecyclerView rvDayTask;

  /**
   * The field types come from the findChildViewById assignments. If a view with this id has a
   * different class, the assignment in bind fails with a ClassCastException rather than with the
   * missing-view error.
   */
  @NonNull
  public final ReboundScrollView scrollViewMyVip;

  @NonNull
  public final FrameLayout toolbar;

  /**
   * Typed as plain View, so any view class carrying this id satisfies the lookup.
   */
  @NonNull
  public final View topSpace;

  @NonNull
  public final TextView tvAllDayNum;

  @NonNull
  public final TextView tvAllDayTitle;

  @NonNull
  public final TextView tvAward;

  @NonNull
  public final TextView tvDay;

  @NonNull
  public final TextView tvDayProgress;

  @NonNull
  public final TextView tvDoneDetaile;

  @NonNull
  public final TextView tvFanyiDetail;

  @NonNull
  public final TextView tvGoToRule;

  @NonNull
  public final TextView tvHasAlreadyDoneTitle;

  @NonNull
  public final TextView tvHasDoneDays;

  @NonNull
  public final TextView tvNoMore;

  @NonNull
  public final TextView tvRevFanyi;

  @NonNull
  public final TextView tvRevZhuanshi;

  @NonNull
  public final TextView tvToolbarTitle;

  @NonNull
  public final TextView tvZuanshiDetail;

  /**
   * Private, so the only path to an instance is bind. That is what makes the non-null guarantees
   * on the fields hold.
   */
  private ActivityLuckyBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivLeftCircle,
      @NonNull ImageView ivMedalFanyi, @NonNull ImageView ivMedalZhuanshi,
      @NonNull ImageView ivRightCircle, @NonNull ImageView ivToolbarBack,
      @NonNull LinearLayout llDayTaskContainer, @NonNull LinearLayout llDaysContainer,
      @NonNull LinearLayout llDiamondContainer, @NonNull LinearLayout llHasDoneContainer,
      @NonNull LinearLayout llTranslateContainer, @NonNull ProgressBar progressbar2,
      @NonNull RecyclerView rvDay, @NonNull RecyclerView rvDayTask,
      @NonNull ReboundScrollView scrollViewMyVip, @NonNull FrameLayout toolbar,
      @NonNull View topSpace, @NonNull TextView tvAllDayNum, @NonNull TextView tvAllDayTitle,
      @NonNull TextView tvAward, @NonNull TextView tvDay, @NonNull TextView tvDayProgress,
      @NonNull TextView tvDoneDetaile, @NonNull TextView tvFanyiDetail,
      @NonNull TextView tvGoToRule, @NonNull TextView tvHasAlreadyDoneTitle,
      @NonNull TextView tvHasDoneDays, @NonNull TextView tvNoMore, @NonNull TextView tvRevFanyi,
      @NonNull TextView tvRevZhuanshi, @NonNull TextView tvToolbarTitle,
      @NonNull TextView tvZuanshiDetail) {
    // Parameters are stored in declaration order. bind must pass its arguments in exactly this
    // order, because swapping two neighbours of the same type, such as two TextViews, would still
    // compile.
    this.rootView = rootView;
    this.ivLeftCircle = ivLeftCircle;
    this.ivMedalFanyi = ivMedalFanyi;
    this.ivMedalZhuanshi = ivMedalZhuanshi;
    this.ivRightCircle = ivRightCircle;
    this.ivToolbarBack = ivToolbarBack;
    this.llDayTaskContainer = llDayTaskContainer;
    this.llDaysContainer = llDaysContainer;
    this.llDiamondContainer = llDiamondContainer;
    this.llHasDoneContainer = llHasDoneContainer;
    this.llTranslateContainer = llTranslateContainer;
    this.progressbar2 = progressbar2;
    this.rvDay = rvDay;
    this.rvDayTask = rvDayTask;
    this.scrollViewMyVip = scrollViewMyVip;
    this.toolbar = toolbar;
    this.topSpace = topSpace;
    this.tvAllDayNum = tvAllDayNum;
    this.tvAllDayTitle = tvAllDayTitle;
    this.tvAward = tvAward;
    this.tvDay = tvDay;
    this.tvDayProgress = tvDayProgress;
    this.tvDoneDetaile = tvDoneDetaile;
    this.tvFanyiDetail = tvFanyiDetail;
    this.tvGoToRule = tvGoToRule;
    this.tvHasAlreadyDoneTitle = tvHasAlreadyDoneTitle;
    this.tvHasDoneDays = tvHasDoneDays;
    this.tvNoMore = tvNoMore;
    this.tvRevFanyi = tvRevFanyi;
    this.tvRevZhuanshi = tvRevZhuanshi;
    this.tvToolbarTitle = tvToolbarTitle;
    this.tvZuanshiDetail = tvZuanshiDetail;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the layout root itself, never the parent supplied to inflate. This is the view to
    // hand to setContentView or to add to a container.
    return rootView;
  }

  @NonNull
  public static ActivityLuckyBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater cannot build layout params for the root. The root's own layout_
    // attributes from the XML are therefore not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLuckyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching the view, and the parent is used only to
    // generate layout params. Had true been passed, inflate would return the parent instead of the
    // layout root, and bind would then search the wrong tree.
    View root = inflater.inflate(R.layout.activity_lucky, parent, false);
    // When attachToParent is true, parent must be non-null, or the addView call below throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Every freshly inflated layout goes through the same checks as an existing tree passed
    // straight to bind.
    return bind(root);
  }

  @NonNull
  public static ActivityLuckyBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be named in the exception.
    int id;
    // Any break jumps past the return to the exception code, while id still holds the lookup that
    // failed. For example, if iv_left_circle is found but iv_medal_fanyi is not, id is
    // R.id.iv_medal_fanyi at the break, and the message names that resource. No later lookups run.
    missingId: {
      id = R.id.iv_left_circle;
      // findChildViewById searches the descendants of rootView, so a view here must sit inside the
      // layout root, not be the root itself.
      ImageView ivLeftCircle = ViewBindings.findChildViewById(rootView, id);
      if (ivLeftCircle == null) {
        break missingId;
      }

      id = R.id.iv_medal_fanyi;
      ImageView ivMedalFanyi = ViewBindings.findChildViewById(rootView, id);
      if (ivMedalFanyi == null) {
        break missingId;
      }

      id = R.id.iv_medal_zhuanshi;
      ImageView ivMedalZhuanshi = ViewBindings.findChildViewById(rootView, id);
      if (ivMedalZhuanshi == null) {
        break missingId;
      }

      id = R.id.iv_right_circle;
      ImageView ivRightCircle = ViewBindings.findChildViewById(rootView, id);
      if (ivRightCircle == null) {
        break missingId;
      }

      id = R.id.iv_toolbar_back;
      ImageView ivToolbarBack = ViewBindings.findChildViewById(rootView, id);
      if (ivToolbarBack == null) {
        break missingId;
      }

      id = R.id.ll_day_task_container;
      LinearLayout llDayTaskContainer = ViewBindings.findChildViewById(rootView, id);
      if (llDayTaskContainer == null) {
        break missingId;
      }

      id = R.id.ll_days_container;
      LinearLayout llDaysContainer = ViewBindings.findChildViewById(rootView, id);
      if (llDaysContainer == null) {
        break missingId;
      }

      id = R.id.ll_diamond_container;
      LinearLayout llDiamondContainer = ViewBindings.findChildViewById(rootView, id);
      if (llDiamondContainer == null) {
        break missingId;
      }

      id = R.id.ll_has_done_container;
      LinearLayout llHasDoneContainer = ViewBindings.findChildViewById(rootView, id);
      if (llHasDoneContainer == null) {
        break missingId;
      }

      id = R.id.ll_translate_container;
      LinearLayout llTranslateContainer = ViewBindings.findChildViewById(rootView, id);
      if (llTranslateContainer == null) {
        break missingId;
      }

      id = R.id.progressbar2;
      ProgressBar progressbar2 = ViewBindings.findChildViewById(rootView, id);
      if (progressbar2 == null) {
        break missingId;
      }

      id = R.id.rv_day;
      RecyclerView rvDay = ViewBindings.findChildViewById(rootView, id);
      if (rvDay == null) {
        break missingId;
      }

      id = R.id.rv_day_task;
      RecyclerView rvDayTask = ViewBindings.findChildViewById(rootView, id);
      if (rvDayTask == null) {
        break missingId;
      }

      id = R.id.scroll_view_my_vip;
      ReboundScrollView scrollViewMyVip = ViewBindings.findChildViewById(rootView, id);
      if (scrollViewMyVip == null) {
        break missingId;
      }

      id = R.id.toolbar;
      FrameLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.top_space;
      View topSpace = ViewBindings.findChildViewById(rootView, id);
      if (topSpace == null) {
        break missingId;
      }

      id = R.id.tv_all_dayNum;
      TextView tvAllDayNum = ViewBindings.findChildViewById(rootView, id);
      if (tvAllDayNum == null) {
        break missingId;
      }

      id = R.id.tv_all_day_title;
      TextView tvAllDayTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAllDayTitle == null) {
        break missingId;
      }

      id = R.id.tv_award;
      TextView tvAward = ViewBindings.findChildViewById(rootView, id);
      if (tvAward == null) {
        break missingId;
      }

      id = R.id.tv_day;
      TextView tvDay = ViewBindings.findChildViewById(rootView, id);
      if (tvDay == null) {
        break missingId;
      }

      id = R.id.tv_day_progress;
      TextView tvDayProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvDayProgress == null) {
        break missingId;
      }

      id = R.id.tv_done_detaile;
      TextView tvDoneDetaile = ViewBindings.findChildViewById(rootView, id);
      if (tvDoneDetaile == null) {
        break missingId;
      }

      id = R.id.tv_fanyi_detail;
      TextView tvFanyiDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvFanyiDetail == null) {
        break missingId;
      }

      id = R.id.tv_go_to_rule;
      TextView tvGoToRule = ViewBindings.findChildViewById(rootView, id);
      if (tvGoToRule == null) {
        break missingId;
      }

      id = R.id.tv_has_already_done_title;
      TextView tvHasAlreadyDoneTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvHasAlreadyDoneTitle == null) {
        break missingId;
      }

      id = R.id.tv_has_done_days;
      TextView tvHasDoneDays = ViewBindings.findChildViewById(rootView, id);
      if (tvHasDoneDays == null) {
        break missingId;
      }

      id = R.id.tv_no_more;
      TextView tvNoMore = ViewBindings.findChildViewById(rootView, id);
      if (tvNoMore == null) {
        break missingId;
      }

      id = R.id.tv_rev_fanyi;
      TextView tvRevFanyi = ViewBindings.findChildViewById(rootView, id);
      if (tvRevFanyi == null) {
        break missingId;
      }

      id = R.id.tv_rev_zhuanshi;
      TextView tvRevZhuanshi = ViewBindings.findChildViewById(rootView, id);
      if (tvRevZhuanshi == null) {
        break missingId;
      }

      id = R.id.tv_toolbar_title;
      TextView tvToolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvToolbarTitle == null) {
        break missingId;
      }

      id = R.id.tv_zuanshi_detail;
      TextView tvZuanshiDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvZuanshiDetail == null) {
        break missingId;
      }

      // Reached only after all thirty-one lookups succeed. The cast then requires the root to be a
      // ConstraintLayout, and any other root class throws a ClassCastException here.
      return new ActivityLuckyBinding((ConstraintLayout) rootView, ivLeftCircle, ivMedalFanyi,
          ivMedalZhuanshi, ivRightCircle, ivToolbarBack, llDayTaskContainer, llDaysContainer,
          llDiamondContainer, llHasDoneContainer, llTranslateContainer, progressbar2, rvDay,
          rvDayTask, scrollViewMyVip, toolbar, topSpace, tvAllDayNum, tvAllDayTitle, tvAward,
          tvDay, tvDayProgress, tvDoneDetaile, tvFanyiDetail, tvGoToRule, tvHasAlreadyDoneTitle,
          tvHasDoneDays, tvNoMore, tvRevFanyi, tvRevZhuanshi, tvToolbarTitle, tvZuanshiDetail);
    }
    // getResourceName returns the full package:type/entry form of the id, so the message
    // identifies the exact missing view.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
