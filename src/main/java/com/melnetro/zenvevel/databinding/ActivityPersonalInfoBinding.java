/*
 * Binds the views of the activity_personal_info layout to typed fields, so callers need not look
 * each view up by id. Callers either inflate the layout through one of the two inflate methods,
 * which both end in bind, or pass an already inflated root to bind directly. bind looks up each
 * required child id in a fixed order and stops at the first one that is absent, throwing an
 * exception that names that id. Otherwise it passes every found view to the private constructor.
 * The resulting object only holds references: every field is final and set once, and the root
 * CoordinatorLayout doubles as vlContentView.
 */
package com.melnetro.zenvevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.melnetro.zenvevel.R;
import com.melnetro.zenvevel.widget.CircleRectView;
import com.melnetro.zenvevel.widget.refresh.SwipeLoadLayout;

/**
 * The constructor is private, so instances come only from bind. A binding therefore never holds a
 * null view, because any absent view makes bind throw before construction.
 */
public final class ActivityPersonalInfoBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same object that bind casts from its argument.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final LinearLayout flSayHiGiveGift;

  @NonNull
  public final ImageView flSayHiGiveView;

  @NonNull
  public final LinearLayout fytSaiHiGift;

  @NonNull
  public final FrameLayout fytToolBar;

  @NonNull
  public final FrameLayout fytToolBarCover;

  @NonNull
  public final CircleRectView imgAvatar;

  @NonNull
  public final ImageView imgCancel;

  @NonNull
  public final ImageView imgMatchPass;

  @NonNull
  public final ImageView imgNextPeople;

  @NonNull
  public final ImageView imgOption;

  @NonNull
  public final ImageView imgPrePeople;

  @NonNull
  public final ImageView imgTypeHi;

  @NonNull
  public final ImageView ivBanCover;

  @NonNull
  public final ImageView ivBanFlag;

  @NonNull
  public final ImageView ivBgWhiteBan;

  @NonNull
  public final ImageView ivCoverHeadPoratait;

  @NonNull
  public final ImageView ivMatchExposure;

  @NonNull
  public final ImageView ivMatchLike;

  @NonNull
  public final FrameLayout lytCancel;

  @NonNull
  public final FrameLayout lytCancelCover;

  @NonNull
  public final FrameLayout lytOption;

  @NonNull
  public final FrameLayout lytOptionCover;

  @NonNull
  public final LinearLayout lytPersonalMatchOptions;

  @NonNull
  public final ImageView personalVideoButton;

  @NonNull
  public final RecyclerView rcvMoments;

  @NonNull
  public final ImageView realPerson;

  @NonNull
  public final ConstraintLayout rlBanCoverContainer;

  @NonNull
  public final FloatingActionButton shadowGoTop;

  @NonNull
  public final View shadowTop;

  @NonNull
  public final Space spaceLight;

  @NonNull
  public final Space spacePass;

  @NonNull
  public final SwipeLoadLayout swipeLoad;

  @NonNull
  public final TextView txtLightCount;

  @NonNull
  public final View viewBg;

  @NonNull
  public final ConstraintLayout viewLight;

  @NonNull
  public final ViewPager2 viewPager;

  @NonNull
  public final LinearLayout viewPass;

  /**
   * Refers to the same CoordinatorLayout as rootView, because bind fills both from one cast of its
   * argument. A change made through either field affects the same view.
   */
  @NonNull
  public final CoordinatorLayout vlContentView;

  /**
   * Only bind calls this, after every child has been found, so each argument is non-null. The
   * parameter order must match bind's argument list exactly: many parameters share a type, so a
   * swap would still compile but wire the wrong view to a field.
   */
  private ActivityPersonalInfoBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LinearLayout flSayHiGiveGift, @NonNull ImageView flSayHiGiveView,
      @NonNull LinearLayout fytSaiHiGift, @NonNull FrameLayout fytToolBar,
      @NonNull FrameLayout fytToolBarCover, @NonNull CircleRectView imgAvatar,
      @NonNull ImageView imgCancel, @NonNull ImageView imgMatchPass, @NonNull ImageView imgNextPeople,
      @NonNull ImageView imgOption, @NonNull ImageView imgPrePeople, @NonNull ImageView imgTypeHi,
      @NonNull ImageView ivBanCover, @NonNull ImageView ivBanFlag, @NonNull ImageView ivBgWhiteBan,
      @NonNull ImageView ivCoverHeadPoratait, @NonNull ImageView ivMatchExposure,
      @NonNull ImageView ivMatchLike, @NonNull FrameLayout lytCancel,
      @NonNull FrameLayout lytCancelCover, @NonNull FrameLayout lytOption,
      @NonNull FrameLayout lytOptionCover, @NonNull LinearLayout lytPersonalMatchOptions,
      @NonNull ImageView personalVideoButton, @NonNull RecyclerView rcvMoments,
      @NonNull ImageView realPerson, @NonNull ConstraintLayout rlBanCoverContainer,
      @NonNull FloatingActionButton shadowGoTop, @NonNull View shadowTop, @NonNull Space spaceLight,
      @NonNull Space spacePass, @NonNull SwipeLoadLayout swipeLoad, @NonNull TextView txtLightCount,
      @NonNull View viewBg, @NonNull ConstraintLayout viewLight, @NonNull ViewPager2 viewPager,
      @NonNull LinearLayout viewPass, @NonNull CoordinatorLayout vlContentView) {
    this.rootView = rootView;
    this.flSayHiGiveGift = flSayHiGiveGift;
    this.flSayHiGiveView = flSayHiGiveView;
    this.fytSaiHiGift = fytSaiHiGift;
    this.fytToolBar = fytToolBar;
    this.fytToolBarCover = fytToolBarCover;
    this.imgAvatar = imgAvatar;
    this.imgCancel = imgCancel;
    this.imgMatchPass = imgMatchPass;
    this.imgNextPeople = imgNextPeople;
    this.imgOption = imgOption;
    this.imgPrePeople = imgPrePeople;
    this.imgTypeHi = imgTypeHi;
    this.ivBanCover = ivBanCover;
    this.ivBanFlag = ivBanFlag;
    this.ivBgWhiteBan = ivBgWhiteBan;
    this.ivCoverHeadPoratait = ivCoverHeadPoratait;
    this.ivMatchExposure = ivMatchExposure;
    this.ivMatchLike = ivMatchLike;
    this.lytCancel = lytCancel;
    this.lytCancelCover = lytCancelCover;
    this.lytOption = lytOption;
    this.lytOptionCover = lytOptionCover;
    this.lytPersonalMatchOptions = lytPersonalMatchOptions;
    this.personalVideoButton = personalVideoButton;
    this.rcvMoments = rcvMoments;
    this.realPerson = realPerson;
    this.rlBanCoverContainer = rlBanCoverContainer;
    this.shadowGoTop = shadowGoTop;
    this.shadowTop = shadowTop;
    this.spaceLight = spaceLight;
    this.spacePass = spacePass;
    this.swipeLoad = swipeLoad;
    this.txtLightCount = txtLightCount;
    this.viewBg = viewBg;
    this.viewLight = viewLight;
    this.viewPager = viewPager;
    this.viewPass = viewPass;
    this.vlContentView = vlContentView;
  }

  /**
   * Gives the CoordinatorLayout at the top of the inflated hierarchy, as stored at construction.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching. Without a parent, the inflater does not turn the
   * root's layout_ attributes from the XML into LayoutParams.
   */
  @NonNull
  public static ActivityPersonalInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent, so the attach branch is never taken and
    // the null parent is never dereferenced.
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null whenever attachToParent is true, since that branch calls
   * parent.addView.
   */
  @NonNull
  public static ActivityPersonalInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build LayoutParams from parent but
    // leaves the view detached. Attaching is then decided only by the branch below, and the
    // inflater returns the new layout root rather than the parent.
    View root = inflater.inflate(R.layout.activity_personal_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Any required id absent from the freshly inflated layout surfaces here as the exception
    // thrown by bind.
    return bind(root);
  }

  /**
   * Accepts any view whose descendants carry the expected ids, as long as the view itself is a
   * CoordinatorLayout. If it is not, the casts at the end throw ClassCastException, and only after
   * every lookup has succeeded.
   */
  @NonNull
  public static ActivityPersonalInfoBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // Breaking out of this labeled block skips the return and falls through to the throw below,
    // with id still holding the id of the lookup that failed.
    missingId: {
      id = R.id.fl_say_hi_give_gift;
      // findChildViewById returns the found view cast to the declared local type. A view of
      // another class at this id therefore fails with ClassCastException rather than the
      // missing-view error.
      LinearLayout flSayHiGiveGift = ViewBindings.findChildViewById(rootView, id);
      if (flSayHiGiveGift == null) {
        break missingId;
      }

      id = R.id.fl_say_hi_give_view;
      ImageView flSayHiGiveView = ViewBindings.findChildViewById(rootView, id);
      if (flSayHiGiveView == null) {
        break missingId;
      }

      id = R.id.fyt_sai_hi_gift;
      LinearLayout fytSaiHiGift = ViewBindings.findChildViewById(rootView, id);
      if (fytSaiHiGift == null) {
        break missingId;
      }

      id = R.id.fyt_tool_bar;
      FrameLayout fytToolBar = ViewBindings.findChildViewById(rootView, id);
      if (fytToolBar == null) {
        break missingId;
      }

      id = R.id.fyt_tool_bar_cover;
      FrameLayout fytToolBarCover = ViewBindings.findChildViewById(rootView, id);
      if (fytToolBarCover == null) {
        break missingId;
      }

      id = R.id.img_avatar;
      CircleRectView imgAvatar = ViewBindings.findChildViewById(rootView, id);
      if (imgAvatar == null) {
        break missingId;
      }

      id = R.id.img_cancel;
      ImageView imgCancel = ViewBindings.findChildViewById(rootView, id);
      if (imgCancel == null) {
        break missingId;
      }

      // For example, if img_match_pass is absent, the seven lookups above succeed, this one
      // returns null, and the message ends with id/img_match_pass. Views further down are never
      // looked up.
      id = R.id.img_match_pass;
      ImageView imgMatchPass = ViewBindings.findChildViewById(rootView, id);
      if (imgMatchPass == null) {
        break missingId;
      }

      id = R.id.img_next_people;
      ImageView imgNextPeople = ViewBindings.findChildViewById(rootView, id);
      if (imgNextPeople == null) {
        break missingId;
      }

      id = R.id.img_option;
      ImageView imgOption = ViewBindings.findChildViewById(rootView, id);
      if (imgOption == null) {
        break missingId;
      }

      id = R.id.img_pre_people;
      ImageView imgPrePeople = ViewBindings.findChildViewById(rootView, id);
      if (imgPrePeople == null) {
        break missingId;
      }

      id = R.id.img_type_hi;
      ImageView imgTypeHi = ViewBindings.findChildViewById(rootView, id);
      if (imgTypeHi == null) {
        break missingId;
      }

      id = R.id.iv_ban_cover;
      ImageView ivBanCover = ViewBindings.findChildViewById(rootView, id);
      if (ivBanCover == null) {
        break missingId;
      }

      id = R.id.iv_ban_flag;
      ImageView ivBanFlag = ViewBindings.findChildViewById(rootView, id);
      if (ivBanFlag == null) {
        break missingId;
      }

      id = R.id.iv_bg_white_ban;
      ImageView ivBgWhiteBan = ViewBindings.findChildViewById(rootView, id);
      if (ivBgWhiteBan == null) {
        break missingId;
      }

      id = R.id.iv_cover_head_poratait;
      ImageView ivCoverHeadPoratait = ViewBindings.findChildViewById(rootView, id);
      if (ivCoverHeadPoratait == null) {
        break missingId;
      }

      id = R.id.iv_match_exposure;
      ImageView ivMatchExposure = ViewBindings.findChildViewById(rootView, id);
      if (ivMatchExposure == null) {
        break missingId;
      }

      id = R.id.iv_match_like;
      ImageView ivMatchLike = ViewBindings.findChildViewById(rootView, id);
      if (ivMatchLike == null) {
        break missingId;
      }

      id = R.id.lyt_cancel;
      FrameLayout lytCancel = ViewBindings.findChildViewById(rootView, id);
      if (lytCancel == null) {
        break missingId;
      }

      id = R.id.lyt_cancel_cover;
      FrameLayout lytCancelCover = ViewBindings.findChildViewById(rootView, id);
      if (lytCancelCover == null) {
        break missingId;
      }

      id = R.id.lyt_option;
      FrameLayout lytOption = ViewBindings.findChildViewById(rootView, id);
      if (lytOption == null) {
        break missingId;
      }

      id = R.id.lyt_option_cover;
      FrameLayout lytOptionCover = ViewBindings.findChildViewById(rootView, id);
      if (lytOptionCover == null) {
        break missingId;
      }

      id = R.id.lyt_personal_match_options;
      LinearLayout lytPersonalMatchOptions = ViewBindings.findChildViewById(rootView, id);
      if (lytPersonalMatchOptions == null) {
        break missingId;
      }

      id = R.id.personal_video_button;
      ImageView personalVideoButton = ViewBindings.findChildViewById(rootView, id);
      if (personalVideoButton == null) {
        break missingId;
      }

      id = R.id.rcv_moments;
      RecyclerView rcvMoments = ViewBindings.findChildViewById(rootView, id);
      if (rcvMoments == null) {
        break missingId;
      }

      id = R.id.real_person;
      ImageView realPerson = ViewBindings.findChildViewById(rootView, id);
      if (realPerson == null) {
        break missingId;
      }

      id = R.id.rl_ban_cover_container;
      ConstraintLayout rlBanCoverContainer = ViewBindings.findChildViewById(rootView, id);
      if (rlBanCoverContainer == null) {
        break missingId;
      }

      id = R.id.shadow_go_top;
      FloatingActionButton shadowGoTop = ViewBindings.findChildViewById(rootView, id);
      if (shadowGoTop == null) {
        break missingId;
      }

      id = R.id.shadow_top;
      View shadowTop = ViewBindings.findChildViewById(rootView, id);
      if (shadowTop == null) {
        break missingId;
      }

      id = R.id.space_light;
      Space spaceLight = ViewBindings.findChildViewById(rootView, id);
      if (spaceLight == null) {
        break missingId;
      }

      id = R.id.space_pass;
      Space spacePass = ViewBindings.findChildViewById(rootView, id);
      if (spacePass == null) {
        break missingId;
      }

      id = R.id.swipe_load;
      SwipeLoadLayout swipeLoad = ViewBindings.findChildViewById(rootView, id);
      if (swipeLoad == null) {
        break missingId;
      }

      id = R.id.txt_light_count;
      TextView txtLightCount = ViewBindings.findChildViewById(rootView, id);
      if (txtLightCount == null) {
        break missingId;
      }

      id = R.id.view_bg;
      View viewBg = ViewBindings.findChildViewById(rootView, id);
      if (viewBg == null) {
        break missingId;
      }

      id = R.id.view_light;
      ConstraintLayout viewLight = ViewBindings.findChildViewById(rootView, id);
      if (viewLight == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // This is the last lookup, so a layout missing only view_pass still runs every earlier
      // lookup before failing.
      id = R.id.view_pass;
      LinearLayout viewPass = ViewBindings.findChildViewById(rootView, id);
      if (viewPass == null) {
        break missingId;
      }

      // No lookup is made for this field: findChildViewById searches only below rootView, so the
      // root itself is taken by a direct cast.
      CoordinatorLayout vlContentView = (CoordinatorLayout) rootView;

      // The arguments mirror the constructor's parameters one for one, and rootView is passed
      // twice: first as the root and last through vlContentView.
      return new ActivityPersonalInfoBinding((CoordinatorLayout) rootView, flSayHiGiveGift,
          flSayHiGiveView, fytSaiHiGift, fytToolBar, fytToolBarCover, imgAvatar, imgCancel,
          imgMatchPass, imgNextPeople, imgOption, imgPrePeople, imgTypeHi, ivBanCover, ivBanFlag,
          ivBgWhiteBan, ivCoverHeadPoratait, ivMatchExposure, ivMatchLike, lytCancel, lytCancelCover,
          lytOption, lytOptionCover, lytPersonalMatchOptions, personalVideoButton, rcvMoments,
          realPerson, rlBanCoverContainer, shadowGoTop, shadowTop, spaceLight, spacePass, swipeLoad,
          txtLightCount, viewBg, viewLight, viewPager, viewPass, vlContentView);
    }
    // Turns the numeric id into its full resource name. For example, if the view_pager lookup
    // failed, this gives "com.melnetro.zenvevel:id/view_pager".
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only after some lookup returned null. A missing view is reported as a
    // NullPointerException, so handlers for other exception types will not catch it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
