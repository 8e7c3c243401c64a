/*
 * Binds the views of the activity_turnable_lottery layout into one object with a typed, non-null
 * field for each of twenty-six views under a ConstraintLayout root. Callers either inflate the
 * layout through one of the two inflate methods or pass an already inflated tree to bind. Both
 * paths end in bind, which looks up every child id in a fixed order and hands the results to the
 * private constructor. The object only holds references and runs no view logic. A failed lookup
 * stops construction with an exception that names the id it could not find.
 */
package com.melnetro.zenvevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cretin.www.wheelsruflibrary.view.WheelSurfView;
import com.melnetro.zenvevel.R;
import com.melnetro.zenvevel.widget.ReboundScrollView;
import com.melnetro.zenvevel.widget.luckpan.LuckPan;

public final class ActivityTurnableLotteryBinding implements ViewBinding {
  /**
   * Root of the inflated tree. It is kept private and exposed through getRoot with its
   * ConstraintLayout type, so callers can add it to a container without a cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout bottom;

  @NonNull
  public final FrameLayout flGetAwardListContainer;

  @NonNull
  public final LuckPan flLuckPan;

  @NonNull
  public final TextView hitUserTv;

  @NonNull
  public final ImageView ivGetMoreChanceTitle;

  @NonNull
  public final ImageView ivMyAwardTitle;

  @NonNull
  public final ImageView ivToolbarBack;

  @NonNull
  public final ImageView ivTopBg;

  @NonNull
  public final LinearLayout llAdContainer;

  @NonNull
  public final LinearLayout llGetMoreChanceContainer;

  @NonNull
  public final TextView rcEmpty;

  @NonNull
  public final RecyclerView rvGetAward;

  @NonNull
  public final ReboundScrollView scrollViewMyVip;

  @NonNull
  public final FrameLayout toolbar;

  @NonNull
  public final View topSpace;

  @NonNull
  public final TextView tvActivityTime;

  @NonNull
  public final TextView tvJoin1;

  @NonNull
  public final TextView tvJoin2;

  @NonNull
  public final TextView tvJoin3;

  @NonNull
  public final TextView tvLastTimes;

  @NonNull
  public final LinearLayout tvLastTimesContainer;

  @NonNull
  public final TextView tvRuleDes;

  @NonNull
  public final TextView tvSeeVideo;

  @NonNull
  public final TextView tvShared;

  @NonNull
  public final TextView tvToolbarTitle;

  @NonNull
  public final WheelSurfView wheelSurfView;

  /**
   * Private, so bind is the only way to build an instance. The argument order must match the call
   * in bind exactly: many parameters share a type such as TextView, so swapping two would still
   * compile but wire the wrong view to a field.
   */
  private ActivityTurnableLotteryBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout bottom, @NonNull FrameLayout flGetAwardListContainer,
      @NonNull LuckPan flLuckPan, @NonNull TextView hitUserTv,
      @NonNull ImageView ivGetMoreChanceTitle, @NonNull ImageView ivMyAwardTitle,
      @NonNull ImageView ivToolbarBack, @NonNull ImageView ivTopBg,
      @NonNull LinearLayout llAdContainer, @NonNull LinearLayout llGetMoreChanceContainer,
      @NonNull TextView rcEmpty, @NonNull RecyclerView rvGetAward,
      @NonNull ReboundScrollView scrollViewMyVip, @NonNull FrameLayout toolbar,
      @NonNull View topSpace, @NonNull TextView tvActivityTime, @NonNull TextView tvJoin1,
      @NonNull TextView tvJoin2, @NonNull TextView tvJoin3, @NonNull TextView tvLastTimes,
      @NonNull LinearLayout tvLastTimesContainer, @NonNull TextView tvRuleDes,
      @NonNull TextView tvSeeVideo, @NonNull TextView tvShared, @NonNull TextView tvToolbarTitle,
      @NonNull WheelSurfView wheelSurfView) {
    this.rootView = rootView;
    this.bottom = bottom;
    this.flGetAwardListContainer = flGetAwardListContainer;
    this.flLuckPan = flLuckPan;
    this.hitUserTv = hitUserTv;
    this.ivGetMoreChanceTitle = ivGetMoreChanceTitle;
    this.ivMyAwardTitle = ivMyAwardTitle;
    this.ivToolbarBack = ivToolbarBack;
    this.ivTopBg = ivTopBg;
    this.llAdContainer = llAdContainer;
    this.llGetMoreChanceContainer = llGetMoreChanceContainer;
    this.rcEmpty = rcEmpty;
    this.rvGetAward = rvGetAward;
    this.scrollViewMyVip = scrollViewMyVip;
    this.toolbar = toolbar;
    this.topSpace = topSpace;
    this.tvActivityTime = tvActivityTime;
    this.tvJoin1 = tvJoin1;
    this.tvJoin2 = tvJoin2;
    this.tvJoin3 = tvJoin3;
    this.tvLastTimes = tvLastTimes;
    this.tvLastTimesContainer = tvLastTimesContainer;
    this.tvRuleDes = tvRuleDes;
    this.tvSeeVideo = tvSeeVideo;
    this.tvShared = tvShared;
    this.tvToolbarTitle = tvToolbarTitle;
    this.wheelSurfView = wheelSurfView;
  }

  /**
   * Returns the same object that was passed to bind, typed as ConstraintLayout because bind cast
   * it to that type before constructing.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent. For example, inflate(inflater) is inflate(inflater, null, false), so
   * the root's layout_ attributes are not resolved against any container, and the caller must add
   * getRoot to a view tree itself.
   */
  @NonNull
  public static ActivityTurnableLotteryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTurnableLotteryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false so that inflate returns the layout's own root rather
    // than parent, which bind needs. Parent is still passed so the root gets LayoutParams built
    // for that parent's type.
    View root = inflater.inflate(R.layout.activity_turnable_lottery, parent, false);
    // Attaching is done by hand after inflation. Parent must be non-null whenever attachToParent
    // is true, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after the optional attach, so an exception from bind leaves the root already
    // added to parent.
    return bind(root);
  }

  /**
   * Works on any inflated tree whose root is a ConstraintLayout containing all twenty-six ids
   * looked up below. A root of another type fails only at the constructor call with
   * ClassCastException, after every lookup has already succeeded.
   */
  @NonNull
  public static ActivityTurnableLotteryBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block gives a single exit for failures. Each lookup first stores its id in id,
    // and a break leaves the block with id still holding the view that was not found, so only the
    // first absent view is reported even when several are absent.
    missingId: {
      id = R.id.bottom;
      // findChildViewById searches below rootView by calling findViewById on each child, so
      // rootView's own id is never matched by any of these lookups.
      LinearLayout bottom = ViewBindings.findChildViewById(rootView, id);
      if (bottom == null) {
        break missingId;
      }

      id = R.id.fl_get_award_list_container;
      FrameLayout flGetAwardListContainer = ViewBindings.findChildViewById(rootView, id);
      if (flGetAwardListContainer == null) {
        break missingId;
      }

      id = R.id.fl_luck_pan;
      // The lookup is generic and unchecked. If the element with fl_luck_pan is not a LuckPan,
      // this assignment throws ClassCastException instead of reaching the null check.
      LuckPan flLuckPan = ViewBindings.findChildViewById(rootView, id);
      if (flLuckPan == null) {
        break missingId;
      }

      id = R.id.hit_user_tv;
      TextView hitUserTv = ViewBindings.findChildViewById(rootView, id);
      if (hitUserTv == null) {
        break missingId;
      }

      id = R.id.iv_get_more_chance_title;
      ImageView ivGetMoreChanceTitle = ViewBindings.findChildViewById(rootView, id);
      if (ivGetMoreChanceTitle == null) {
        break missingId;
      }

      id = R.id.iv_my_award_title;
      ImageView ivMyAwardTitle = ViewBindings.findChildViewById(rootView, id);
      if (ivMyAwardTitle == null) {
        break missingId;
      }

      id = R.id.iv_toolbar_back;
      ImageView ivToolbarBack = ViewBindings.findChildViewById(rootView, id);
      if (ivToolbarBack == null) {
        break missingId;
      }

      id = R.id.iv_top_bg;
      ImageView ivTopBg = ViewBindings.findChildViewById(rootView, id);
      if (ivTopBg == null) {
        break missingId;
      }

      id = R.id.ll_ad_container;
      LinearLayout llAdContainer = ViewBindings.findChildViewById(rootView, id);
      if (llAdContainer == null) {
        break missingId;
      }

      id = R.id.ll_get_more_chance_container;
      LinearLayout llGetMoreChanceContainer = ViewBindings.findChildViewById(rootView, id);
      if (llGetMoreChanceContainer == null) {
        break missingId;
      }

      id = R.id.rc_empty;
      TextView rcEmpty = ViewBindings.findChildViewById(rootView, id);
      if (rcEmpty == null) {
        break missingId;
      }

      id = R.id.rv_get_award;
      RecyclerView rvGetAward = ViewBindings.findChildViewById(rootView, id);
      if (rvGetAward == null) {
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

      id = R.id.tv_activity_time;
      TextView tvActivityTime = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityTime == null) {
        break missingId;
      }

      id = R.id.tv_join1;
      TextView tvJoin1 = ViewBindings.findChildViewById(rootView, id);
      if (tvJoin1 == null) {
        break missingId;
      }

      id = R.id.tv_join2;
      TextView tvJoin2 = ViewBindings.findChildViewById(rootView, id);
      if (tvJoin2 == null) {
        break missingId;
      }

      id = R.id.tv_join3;
      TextView tvJoin3 = ViewBindings.findChildViewById(rootView, id);
      if (tvJoin3 == null) {
        break missingId;
      }

      id = R.id.tv_last_times;
      TextView tvLastTimes = ViewBindings.findChildViewById(rootView, id);
      if (tvLastTimes == null) {
        break missingId;
      }

      id = R.id.tv_last_times_container;
      LinearLayout tvLastTimesContainer = ViewBindings.findChildViewById(rootView, id);
      if (tvLastTimesContainer == null) {
        break missingId;
      }

      id = R.id.tv_rule_des;
      TextView tvRuleDes = ViewBindings.findChildViewById(rootView, id);
      if (tvRuleDes == null) {
        break missingId;
      }

      id = R.id.tv_see_video;
      TextView tvSeeVideo = ViewBindings.findChildViewById(rootView, id);
      if (tvSeeVideo == null) {
        break missingId;
      }

      id = R.id.tv_shared;
      TextView tvShared = ViewBindings.findChildViewById(rootView, id);
      if (tvShared == null) {
        break missingId;
      }

      id = R.id.tv_toolbar_title;
      TextView tvToolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvToolbarTitle == null) {
        break missingId;
      }

      id = R.id.wheelSurfView;
      WheelSurfView wheelSurfView = ViewBindings.findChildViewById(rootView, id);
      if (wheelSurfView == null) {
        break missingId;
      }

      // Reached only when all twenty-six lookups returned non-null. The fields are filled in this
      // argument order, which must line up with the constructor's parameters.
      return new ActivityTurnableLotteryBinding((ConstraintLayout) rootView, bottom,
          flGetAwardListContainer, flLuckPan, hitUserTv, ivGetMoreChanceTitle, ivMyAwardTitle,
          ivToolbarBack, ivTopBg, llAdContainer, llGetMoreChanceContainer, rcEmpty, rvGetAward,
          scrollViewMyVip, toolbar, topSpace, tvActivityTime, tvJoin1, tvJoin2, tvJoin3, tvLastTimes,
          tvLastTimesContainer, tvRuleDes, tvSeeVideo, tvShared, tvToolbarTitle, wheelSurfView);
    }
    // Turns the numeric id kept in id into its resource name for the message. For example, if
    // bottom is found but fl_get_award_list_container is not, id still holds
    // R.id.fl_get_award_list_container, and the message ends with that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null lets callers rely on every field being set. Note that
    // getResourceName itself throws Resources.NotFoundException when the id has no name in these
    // resources.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
