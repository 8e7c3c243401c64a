/*
 * Holds the views of layout activity_main: a ScrollView root with twelve buttons and two
 * FrameLayout containers. inflate inflates the layout unattached, adds it to the parent when
 * asked, and passes the root to bind. bind looks up each child id in turn. The binding is built
 * only when every view is found; otherwise it throws an exception naming the first id that was
 * missing. All fields are final and set once in the private constructor, so callers get instances
 * only through inflate or bind.
 */
package com.calsarix.openset.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calsarix.openset.R;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button btnBanner;

  @NonNull
  public final Button btnDraw;

  @NonNull
  public final Button btnFullvideo;

  @NonNull
  public final Button btnGame;

  @NonNull
  public final Button btnInformation;

  @NonNull
  public final Button btnInsert;

  @NonNull
  public final Button btnNews;

  @NonNull
  public final Button btnNewsFragment;

  @NonNull
  public final Button btnNovel;

  @NonNull
  public final Button btnRewardvideo;

  @NonNull
  public final Button btnVideoContentActivity;

  @NonNull
  public final Button btnVideoContentView;

  /**
   * FrameLayout with id fl. Like the buttons, it is reached by searching the root's descendants
   * rather than being the root.
   */
  @NonNull
  public final FrameLayout fl;

  @NonNull
  public final FrameLayout flVideoContent;

  /**
   * The constructor only stores its arguments. The order of parameters must match the call at the
   * end of bind, because every Button argument has the same type and a swap would compile
   * silently.
   */
  private ActivityMainBinding(@NonNull ScrollView rootView, @NonNull Button btnBanner,
      @NonNull Button btnDraw, @NonNull Button btnFullvideo, @NonNull Button btnGame,
      @NonNull Button btnInformation, @NonNull Button btnInsert, @NonNull Button btnNews,
      @NonNull Button btnNewsFragment, @NonNull Button btnNovel, @NonNull Button btnRewardvideo,
      @NonNull Button btnVideoContentActivity, @NonNull Button btnVideoContentView,
      @NonNull FrameLayout fl, @NonNull FrameLayout flVideoContent) {
    this.rootView = rootView;
    this.btnBanner = btnBanner;
    this.btnDraw = btnDraw;
    this.btnFullvideo = btnFullvideo;
    this.btnGame = btnGame;
    this.btnInformation = btnInformation;
    this.btnInsert = btnInsert;
    this.btnNews = btnNews;
    this.btnNewsFragment = btnNewsFragment;
    this.btnNovel = btnNovel;
    this.btnRewardvideo = btnRewardvideo;
    this.btnVideoContentActivity = btnVideoContentActivity;
    this.btnVideoContentView = btnVideoContentView;
    this.fl = fl;
    this.flVideoContent = flVideoContent;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation is never attached by the inflater itself, so root is always the layout's
    // ScrollView, which bind later casts.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The lookups run in a fixed order, and id is overwritten before each one, so a failure
    // reports the first missing view. For example, if btn_banner, btn_draw and btn_fullvideo exist
    // but btn_game does not, the break leaves id equal to R.id.btn_game and the exception names
    // btn_game. Views after it are never searched.
    missingId: {
      id = R.id.btn_banner;
      Button btnBanner = ViewBindings.findChildViewById(rootView, id);
      if (btnBanner == null) {
        break missingId;
      }

      id = R.id.btn_draw;
      Button btnDraw = ViewBindings.findChildViewById(rootView, id);
      if (btnDraw == null) {
        break missingId;
      }

      id = R.id.btn_fullvideo;
      Button btnFullvideo = ViewBindings.findChildViewById(rootView, id);
      if (btnFullvideo == null) {
        break missingId;
      }

      id = R.id.btn_game;
      Button btnGame = ViewBindings.findChildViewById(rootView, id);
      if (btnGame == null) {
        break missingId;
      }

      id = R.id.btn_information;
      Button btnInformation = ViewBindings.findChildViewById(rootView, id);
      if (btnInformation == null) {
        break missingId;
      }

      id = R.id.btn_insert;
      Button btnInsert = ViewBindings.findChildViewById(rootView, id);
      if (btnInsert == null) {
        break missingId;
      }

      id = R.id.btn_news;
      Button btnNews = ViewBindings.findChildViewById(rootView, id);
      if (btnNews == null) {
        break missingId;
      }

      id = R.id.btn_news_fragment;
      Button btnNewsFragment = ViewBindings.findChildViewById(rootView, id);
      if (btnNewsFragment == null) {
        break missingId;
      }

      id = R.id.btn_novel;
      Button btnNovel = ViewBindings.findChildViewById(rootView, id);
      if (btnNovel == null) {
        break missingId;
      }

      id = R.id.btn_rewardvideo;
      Button btnRewardvideo = ViewBindings.findChildViewById(rootView, id);
      if (btnRewardvideo == null) {
        break missingId;
      }

      id = R.id.btn_video_content_activity;
      Button btnVideoContentActivity = ViewBindings.findChildViewById(rootView, id);
      if (btnVideoContentActivity == null) {
        break missingId;
      }

      id = R.id.btn_video_content_view;
      Button btnVideoContentView = ViewBindings.findChildViewById(rootView, id);
      if (btnVideoContentView == null) {
        break missingId;
      }

      // The FrameLayout lookups use the same pattern as the buttons. A view with the right id but
      // a different class would fail at the cast rather than at the null check.
      id = R.id.fl;
      FrameLayout fl = ViewBindings.findChildViewById(rootView, id);
      if (fl == null) {
        break missingId;
      }

      id = R.id.fl_video_content;
      FrameLayout flVideoContent = ViewBindings.findChildViewById(rootView, id);
      if (flVideoContent == null) {
        break missingId;
      }

      // Reaching this line means all fourteen lookups returned non-null. The cast assumes the
      // layout root is a ScrollView.
      return new ActivityMainBinding((ScrollView) rootView, btnBanner, btnDraw, btnFullvideo,
          btnGame, btnInformation, btnInsert, btnNews, btnNewsFragment, btnNovel, btnRewardvideo,
          btnVideoContentActivity, btnVideoContentView, fl, flVideoContent);
    }
    // Only reached through a break, so id always holds the id of a view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
