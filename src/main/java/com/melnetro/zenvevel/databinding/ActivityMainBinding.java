/*
 * Keeps direct, typed references to the views of the activity_main layout, obtained either through
 * inflate or by calling bind on an existing tree. bind looks up seventeen child views by id and
 * stops at the first one that is missing, reporting its resource name in a NullPointerException.
 * The eighteenth field, containerView, is not looked up at all: it is the root view itself, so it
 * and getRoot return the same object. Instances come only from bind, because the constructor is
 * private.
 */
package com.melnetro.zenvevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melnetro.zenvevel.R;
import com.melnetro.zenvevel.widget.CustomViewPager;
import com.melnetro.zenvevel.widget.MainBackgroundView;
import com.melnetro.zenvevel.widget.tablayout.ZenveVelTabLayout;

public final class ActivityMainBinding implements ViewBinding {
  /**
   * Also stored in containerView. getRoot and containerView therefore refer to one view.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView bottomBottom;

  @NonNull
  public final ConstraintLayout bottomLayout;

  @NonNull
  public final TextView bottomTop;

  @NonNull
  public final ImageView bottomView;

  @NonNull
  public final ConstraintLayout clTab;

  @NonNull
  public final ImageView closeImage;

  /**
   * Not a child: bind fills it with the root cast to ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout containerView;

  @NonNull
  public final ImageView errorImge;

  @NonNull
  public final ConstraintLayout errorLayout;

  /**
   * Guideline is a ConstraintLayout helper view, yet it is still a required lookup. A layout
   * without this id fails bind like any other missing view.
   */
  @NonNull
  public final Guideline guideLineMainTabBadgeChat;

  @NonNull
  public final View lineGrey;

  @NonNull
  public final MainBackgroundView mainBg;

  @NonNull
  public final View mainTabBadgeChat;

  @NonNull
  public final View migrateView;

  @NonNull
  public final RelativeLayout rlContainer;

  @NonNull
  public final ZenveVelTabLayout tabLayoutMain;

  @NonNull
  public final TextView tvMarquee;

  @NonNull
  public final CustomViewPager viewPagerMain;

  /**
   * Arguments are stored in parameter order. Several neighbours share a type, such as the
   * ConstraintLayout and View parameters, so a reordering in bind would still compile.
   */
  private ActivityMainBinding(@NonNull ConstraintLayout rootView, @NonNull TextView bottomBottom,
      @NonNull ConstraintLayout bottomLayout, @NonNull TextView bottomTop,
      @NonNull ImageView bottomView, @NonNull ConstraintLayout clTab,
      @NonNull ImageView closeImage, @NonNull ConstraintLayout containerView,
      @NonNull ImageView errorImge, @NonNull ConstraintLayout errorLayout,
      @NonNull Guideline guideLineMainTabBadgeChat, @NonNull View lineGrey,
      @NonNull MainBackgroundView mainBg, @NonNull View mainTabBadgeChat,
      @NonNull View migrateView, @NonNull RelativeLayout rlContainer,
      @NonNull ZenveVelTabLayout tabLayoutMain, @NonNull TextView tvMarquee,
      @NonNull CustomViewPager viewPagerMain) {
    this.rootView = rootView;
    this.bottomBottom = bottomBottom;
    this.bottomLayout = bottomLayout;
    this.bottomTop = bottomTop;
    this.bottomView = bottomView;
    this.clTab = clTab;
    this.closeImage = closeImage;
    this.containerView = containerView;
    this.errorImge = errorImge;
    this.errorLayout = errorLayout;
    this.guideLineMainTabBadgeChat = guideLineMainTabBadgeChat;
    this.lineGrey = lineGrey;
    this.mainBg = mainBg;
    this.mainTabBadgeChat = mainTabBadgeChat;
    this.migrateView = migrateView;
    this.rlContainer = rlContainer;
    this.tabLayoutMain = tabLayoutMain;
    this.tvMarquee = tvMarquee;
    this.viewPagerMain = viewPagerMain;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_ attributes from the XML are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the return value as the layout root. Attaching through the
    // inflater would return the parent, and bind would search the wrong tree.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    // A true attachToParent requires a non-null parent, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be named in the exception.
    int id;
    // Each failed lookup breaks here with id still set to the failing resource. For example, if
    // cl_tab is missing, id is R.id.cl_tab and the exception message names it.
    missingId: {
      id = R.id.bottom_bottom;
      TextView bottomBottom = ViewBindings.findChildViewById(rootView, id);
      if (bottomBottom == null) {
        break missingId;
      }

      id = R.id.bottom_layout;
      ConstraintLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.bottom_top;
      TextView bottomTop = ViewBindings.findChildViewById(rootView, id);
      if (bottomTop == null) {
        break missingId;
      }

      id = R.id.bottom_view;
      ImageView bottomView = ViewBindings.findChildViewById(rootView, id);
      if (bottomView == null) {
        break missingId;
      }

      id = R.id.cl_tab;
      ConstraintLayout clTab = ViewBindings.findChildViewById(rootView, id);
      if (clTab == null) {
        break missingId;
      }

      id = R.id.closeImage;
      ImageView closeImage = ViewBindings.findChildViewById(rootView, id);
      if (closeImage == null) {
        break missingId;
      }

      // Taken from the root without a lookup, so no id is assigned and this step cannot trigger
      // the missing-view path. A root that is not a ConstraintLayout fails here with a
      // ClassCastException, before any of the remaining lookups run.
      ConstraintLayout containerView = (ConstraintLayout) rootView;

      id = R.id.errorImge;
      ImageView errorImge = ViewBindings.findChildViewById(rootView, id);
      if (errorImge == null) {
        break missingId;
      }

      id = R.id.errorLayout;
      ConstraintLayout errorLayout = ViewBindings.findChildViewById(rootView, id);
      if (errorLayout == null) {
        break missingId;
      }

      id = R.id.guide_line_main_tab_badge_chat;
      Guideline guideLineMainTabBadgeChat = ViewBindings.findChildViewById(rootView, id);
      if (guideLineMainTabBadgeChat == null) {
        break missingId;
      }

      id = R.id.line_grey;
      View lineGrey = ViewBindings.findChildViewById(rootView, id);
      if (lineGrey == null) {
        break missingId;
      }

      id = R.id.main_bg;
      MainBackgroundView mainBg = ViewBindings.findChildViewById(rootView, id);
      if (mainBg == null) {
        break missingId;
      }

      id = R.id.main_tab_badge_chat;
      View mainTabBadgeChat = ViewBindings.findChildViewById(rootView, id);
      if (mainTabBadgeChat == null) {
        break missingId;
      }

      id = R.id.migrateView;
      View migrateView = ViewBindings.findChildViewById(rootView, id);
      if (migrateView == null) {
        break missingId;
      }

      id = R.id.rl_container;
      RelativeLayout rlContainer = ViewBindings.findChildViewById(rootView, id);
      if (rlContainer == null) {
        break missingId;
      }

      id = R.id.tab_layout_main;
      ZenveVelTabLayout tabLayoutMain = ViewBindings.findChildViewById(rootView, id);
      if (tabLayoutMain == null) {
        break missingId;
      }

      id = R.id.tvMarquee;
      TextView tvMarquee = ViewBindings.findChildViewById(rootView, id);
      if (tvMarquee == null) {
        break missingId;
      }

      id = R.id.view_pager_main;
      CustomViewPager viewPagerMain = ViewBindings.findChildViewById(rootView, id);
      if (viewPagerMain == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups return non-null views. The root is passed twice,
      // once as rootView and once as containerView.
      return new ActivityMainBinding((ConstraintLayout) rootView, bottomBottom, bottomLayout,
          bottomTop, bottomView, clTab, closeImage, containerView, errorImge, errorLayout,
          guideLineMainTabBadgeChat, lineGrey, mainBg, mainTabBadgeChat, migrateView, rlContainer,
          tabLayoutMain, tvMarquee, viewPagerMain);
    }
    // getResourceName gives the package:type/entry name of whichever id was last assigned before
    // the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
