/*
 * Connects PersonalInfoActivity to its profile layout: the constructor fills thirty-four view
 * fields and attaches debounced click handlers to eight views, routing them to four target
 * methods. The option and cancel actions each have two triggers: lyt_option and lyt_option_cover
 * call onClickOption, and lyt_cancel and lyt_cancel_cover call cancel. Three match buttons share
 * editState(View), and shadow_go_top calls goTop. The eight clickable views are also kept in
 * private fields so unbind can remove their listeners after nulling the target's fields.
 * Construction must complete before unbind, which may be called once.
 */
package com.melnetro.zenvevel.ui.mine;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melnetro.zenvevel.R;
import com.melnetro.zenvevel.widget.CircleRectView;
import com.melnetro.zenvevel.widget.banner.VerticalIndicatorView;
import com.melnetro.zenvevel.widget.refresh.SwipeLoadLayout;
import com.melnetro.zenvevel.widget.video.HomeVideoButton;

public class PersonalInfoActivity_ViewBinding implements Unbinder {
  private PersonalInfoActivity target;

  /**
   * Kept solely to detach listeners in unbind; the two cover views appear only here, with no field
   * on the target.
   */
  private View lytOptionView;
  private View lytCancelView;
  private View shadowGoTopView;
  private View imgMatchPassView;
  private View imgMatchLikeView;
  private View imgMatchLightView;
  private View lytCancelCoverView;
  private View lytOptionCoverView;

  @UiThread
  public PersonalInfoActivity_ViewBinding(PersonalInfoActivity target) {
    // Uses the decor view as root, so setContentView must have been called before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PersonalInfoActivity_ViewBinding(final PersonalInfoActivity target, View source) {
    this.target = target;

    View view;
    // Fields such as mLytOption are typed View, so findRequiredView needs no cast and any view
    // class in the layout is accepted.
    view = Utils.findRequiredView(source, R.id.lyt_option, "field 'mLytOption' and method 'onClickOption'");
    target.mLytOption = view;
    lytOptionView = view;
    // The debouncing listener ignores a further click that arrives before the current frame's
    // click handling has finished, so a double tap on the option area calls onClickOption once.
    // The anonymous class captures the final target, which is why unbind must clear it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickOption();
      }
    });
    view = Utils.findRequiredView(source, R.id.lyt_cancel, "field 'mLytCancel' and method 'cancel'");
    target.mLytCancel = view;
    lytCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.cancel();
      }
    });
    target.mFytToolbar = Utils.findRequiredView(source, R.id.fyt_tool_bar, "field 'mFytToolbar'");
    target.mShadowTop = Utils.findRequiredView(source, R.id.shadow_top, "field 'mShadowTop'");
    // mShadowGoTop is both a field and the only trigger for goTop.
    view = Utils.findRequiredView(source, R.id.shadow_go_top, "field 'mShadowGoTop' and method 'goTop'");
    target.mShadowGoTop = view;
    shadowGoTopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.goTop();
      }
    });
    target.mViewBG = Utils.findRequiredView(source, R.id.view_bg, "field 'mViewBG'");
    target.mVerticalIndicatorView = Utils.findRequiredViewAsType(source, R.id.vertical_indicator, "field 'mVerticalIndicatorView'", VerticalIndicatorView.class);
    // Field names are used exactly as the target declares them; the description string repeats the
    // name so a missing id reports which field failed.
    target.rlBanCoverontainer = Utils.findRequiredViewAsType(source, R.id.rl_ban_cover_container, "field 'rlBanCoverontainer'", ConstraintLayout.class);
    target.ivBanFlag = Utils.findRequiredViewAsType(source, R.id.iv_ban_flag, "field 'ivBanFlag'", ImageView.class);
    target.ivCoverHeadPoratait = Utils.findRequiredViewAsType(source, R.id.iv_cover_head_poratait, "field 'ivCoverHeadPoratait'", ImageView.class);
    target.ivBgWhiteBan = Utils.findRequiredViewAsType(source, R.id.iv_bg_white_ban, "field 'ivBgWhiteBan'", ImageView.class);
    target.mLytOtherUserOptions = Utils.findRequiredView(source, R.id.lyt_personal_match_options, "field 'mLytOtherUserOptions'");
    // The three match buttons pass the clicked View to editState, so the target has to branch on
    // v's id: img_match_pass, iv_match_like or iv_match_exposure.
    view = Utils.findRequiredView(source, R.id.img_match_pass, "field 'mImgMatchPass' and method 'editState'");
    target.mImgMatchPass = view;
    imgMatchPassView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.editState(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_match_like, "field 'mImgMatchLike' and method 'editState'");
    target.mImgMatchLike = view;
    imgMatchLikeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.editState(v);
      }
    });
    target.mTxtLightCount = Utils.findRequiredViewAsType(source, R.id.txt_light_count, "field 'mTxtLightCount'", TextView.class);
    // The field mImgMatchLight is bound to R.id.iv_match_exposure; code that looks this view up by
    // id has to use that id.
    view = Utils.findRequiredView(source, R.id.iv_match_exposure, "field 'mImgMatchLight' and method 'editState'");
    target.mImgMatchLight = view;
    imgMatchLightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.editState(v);
      }
    });
    // These four views are fields only; no handler is attached.
    target.mViewPass = Utils.findRequiredView(source, R.id.view_pass, "field 'mViewPass'");
    target.mViewLight = Utils.findRequiredView(source, R.id.view_light, "field 'mViewLight'");
    target.mSpacePass = Utils.findRequiredView(source, R.id.space_pass, "field 'mSpacePass'");
    target.mSpaceLight = Utils.findRequiredView(source, R.id.space_light, "field 'mSpaceLight'");
    target.ivBanCover = Utils.findRequiredViewAsType(source, R.id.iv_ban_cover, "field 'ivBanCover'", ImageView.class);
    target.mFytSayHiGiveGiftChat = Utils.findRequiredViewAsType(source, R.id.fl_say_hi_give_gift, "field 'mFytSayHiGiveGiftChat'", FrameLayout.class);
    target.mHomeVideoButton = Utils.findRequiredViewAsType(source, R.id.personal_video_button, "field 'mHomeVideoButton'", HomeVideoButton.class);
    target.mImgSayHiGiftIcon = Utils.findRequiredViewAsType(source, R.id.img_say_hi_give_gift_icon, "field 'mImgSayHiGiftIcon'", ImageView.class);
    target.mViewPrePeople = Utils.findRequiredViewAsType(source, R.id.img_pre_people, "field 'mViewPrePeople'", ImageView.class);
    target.mViewNextPeople = Utils.findRequiredViewAsType(source, R.id.img_next_people, "field 'mViewNextPeople'", ImageView.class);
    target.mImgSayHiGiftIconBG = Utils.findRequiredViewAsType(source, R.id.img_say_hi_give_gift_icon_bg, "field 'mImgSayHiGiftIconBG'", ImageView.class);
    // A lookup that fails here throws IllegalStateException and leaves the fields above it
    // assigned, with no listeners cleared. For example, a missing vl_contentView leaves
    // vlContentView and every field after it unset, while all six handlers registered so far stay
    // attached.
    target.vlContentView = Utils.findRequiredViewAsType(source, R.id.vl_contentView, "field 'vlContentView'", CoordinatorLayout.class);
    target.mImgAvatar = Utils.findRequiredViewAsType(source, R.id.img_avatar, "field 'mImgAvatar'", CircleRectView.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager2.class);
    target.mImgOption = Utils.findRequiredViewAsType(source, R.id.img_option, "field 'mImgOption'", ImageView.class);
    target.mSwipeLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipe_load, "field 'mSwipeLoadLayout'", SwipeLoadLayout.class);
    target.mRcvMoments = Utils.findRequiredViewAsType(source, R.id.rcv_moments, "field 'mRcvMoments'", RecyclerView.class);
    target.mFytSayHIBottomAll = Utils.findRequiredView(source, R.id.fyt_sai_hi_gift, "field 'mFytSayHIBottomAll'");
    // A second trigger for cancel with no field of its own; tapping either lyt_cancel or this view
    // runs the same method.
    view = Utils.findRequiredView(source, R.id.lyt_cancel_cover, "method 'cancel'");
    lytCancelCoverView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.cancel();
      }
    });
    // Likewise, a second entry point for onClickOption alongside lyt_option.
    view = Utils.findRequiredView(source, R.id.lyt_option_cover, "method 'onClickOption'");
    lytOptionCoverView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickOption();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PersonalInfoActivity target = this.target;
    // A repeated unbind throws here, before any field or listener is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field leaves the activity holding no views after teardown; these
    // assignments have no order dependency among themselves.
    target.mLytOption = null;
    target.mLytCancel = null;
    target.mFytToolbar = null;
    target.mShadowTop = null;
    target.mShadowGoTop = null;
    target.mViewBG = null;
    target.mVerticalIndicatorView = null;
    target.rlBanCoverontainer = null;
    target.ivBanFlag = null;
    target.ivCoverHeadPoratait = null;
    target.ivBgWhiteBan = null;
    target.mLytOtherUserOptions = null;
    target.mImgMatchPass = null;
    target.mImgMatchLike = null;
    target.mTxtLightCount = null;
    target.mImgMatchLight = null;
    target.mViewPass = null;
    target.mViewLight = null;
    target.mSpacePass = null;
    target.mSpaceLight = null;
    target.ivBanCover = null;
    target.mFytSayHiGiveGiftChat = null;
    target.mHomeVideoButton = null;
    target.mImgSayHiGiftIcon = null;
    target.mViewPrePeople = null;
    target.mViewNextPeople = null;
    target.mImgSayHiGiftIconBG = null;
    target.vlContentView = null;
    target.mImgAvatar = null;
    target.mViewPager = null;
    target.mImgOption = null;
    target.mSwipeLoadLayout = null;
    target.mRcvMoments = null;
    target.mFytSayHIBottomAll = null;

    // Each listener is removed before its holder field is cleared, because the listener still
    // references the activity; the eight pairs cover every view given a handler in the
    // constructor.
    lytOptionView.setOnClickListener(null);
    lytOptionView = null;
    lytCancelView.setOnClickListener(null);
    lytCancelView = null;
    shadowGoTopView.setOnClickListener(null);
    shadowGoTopView = null;
    imgMatchPassView.setOnClickListener(null);
    imgMatchPassView = null;
    imgMatchLikeView.setOnClickListener(null);
    imgMatchLikeView = null;
    imgMatchLightView.setOnClickListener(null);
    imgMatchLightView = null;
    lytCancelCoverView.setOnClickListener(null);
    lytCancelCoverView = null;
    lytOptionCoverView.setOnClickListener(null);
    lytOptionCoverView = null;
  }
}
