/*
 * Binds the me fragment's views: avatar, nickname, counts, ID, flags, country and real-person auth
 * images, loading view, banner container and a services list. Nine views send taps through
 * debouncing listeners to the fragment's one onClick method, with the tapped view as argument.
 * Five of them are also fields on the fragment, while the four layout and QR areas are clickable
 * without a field. The class keeps its own reference to each clickable view so unbind can detach
 * every listener after nulling the fragment's fields.
 */
package com.melnetro.zenvevel.ui.main.me;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melnetro.zenvevel.R;
import com.melnetro.zenvevel.widget.NormalLoadingView;
import com.melnetro.zenvevel.widget.UserFlagLinearLayout;

import de.hdodenhof.circleimageview.CircleImageView;

public class MeFragment_ViewBinding implements Unbinder {
  private MeFragment target;

  /**
   * Nine references, one per clickable view; their declaration order differs from binding order,
   * which has no effect since each is set independently.
   */
  private View viewAvatar;

  private View viewFansCount;

  private View viewEdit;

  private View viewPresident;

  private View viewFocusCount;

  private View viewLucky;

  private View viewPriceTotal;

  private View viewIncomeRecord;

  private View viewAddFriendQr;

  @UiThread
  public MeFragment_ViewBinding(final MeFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.img_avatar, "field 'mImgIcon' and method 'onClick'");
    // Avatar and country image are both cast to CircleImageView; a plain ImageView at either id
    // would fail the cast and throw.
    target.mImgIcon = Utils.castView(view, R.id.img_avatar, "field 'mImgIcon'", CircleImageView.class);
    viewAvatar = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTxtNickname = Utils.findRequiredViewAsType(source, R.id.txt_nickname, "field 'mTxtNickname'", TextView.class);
    view = Utils.findRequiredView(source, R.id.txt_fans_count, "field 'mTxtFansCount' and method 'onClick'");
    target.mTxtFansCount = Utils.castView(view, R.id.txt_fans_count, "field 'mTxtFansCount'", TextView.class);
    viewFansCount = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTxtPersonalSignature = Utils.findRequiredViewAsType(source, R.id.txt_personal_signature, "field 'mTxtPersonalSignature'", TextView.class);
    target.mUserFlagLinearLayout = Utils.findRequiredViewAsType(source, R.id.user_flag_layout, "field 'mUserFlagLinearLayout'", UserFlagLinearLayout.class);
    view = Utils.findRequiredView(source, R.id.img_edit, "field 'mViewEdit' and method 'onClick'");
    // mViewEdit and, further down, mImgNewFans are stored as plain View, so no type check applies
    // to them.
    target.mViewEdit = view;
    viewEdit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_focus_count, "field 'mTxtFocusCount' and method 'onClick'");
    target.mTxtFocusCount = Utils.castView(view, R.id.txt_focus_count, "field 'mTxtFocusCount'", TextView.class);
    viewFocusCount = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTxtID = Utils.findRequiredViewAsType(source, R.id.txt_id, "field 'mTxtID'", TextView.class);
    target.mFytToolbar = Utils.findRequiredViewAsType(source, R.id.fyt_tool_bar, "field 'mFytToolbar'", FrameLayout.class);
    target.mImgNewFans = Utils.findRequiredView(source, R.id.img_new_fans, "field 'mImgNewFans'");
    target.mImgCountry = Utils.findRequiredViewAsType(source, R.id.img_country, "field 'mImgCountry'", CircleImageView.class);
    target.mNormalLoadingView = Utils.findRequiredViewAsType(source, R.id.view_loading, "field 'mNormalLoadingView'", NormalLoadingView.class);
    target.personalHeadLayout = Utils.findRequiredViewAsType(source, R.id.cyt_personal_head, "field 'personalHeadLayout'", ConstraintLayout.class);
    target.imgRealPersonAuth = Utils.findRequiredViewAsType(source, R.id.img_real_person_auth, "field 'imgRealPersonAuth'", ImageView.class);
    // ivLucky is both a field and a click target, so it is cleared in both parts of unbind.
    view = Utils.findRequiredView(source, R.id.iv_lucky, "field 'ivLucky' and method 'onClick'");
    target.ivLucky = Utils.castView(view, R.id.iv_lucky, "field 'ivLucky'", ImageView.class);
    viewLucky = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.flBannerContainer = Utils.findRequiredViewAsType(source, R.id.fl_banner_container, "field 'flBannerContainer'", FrameLayout.class);
    target.rvMyService = Utils.findRequiredViewAsType(source, R.id.rv_my_service, "field 'rvMyService'", RecyclerView.class);
    // The four views from here on are bound only for clicks, as the description string shows; no
    // field on the fragment refers to them.
    view = Utils.findRequiredView(source, R.id.lyt_price_total, "method 'onClick'");
    viewPriceTotal = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lyt_income_record, "method 'onClick'");
    viewIncomeRecord = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The president area is bound after the income record even though its reference is declared
    // earlier; the order only changes which missing id fails first.
    view = Utils.findRequiredView(source, R.id.lyt_president, "method 'onClick'");
    viewPresident = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.image_add_friend_qr, "method 'onClick'");
    viewAddFriendQr = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MeFragment target = this.target;
    // A repeat call throws; target is cleared before the fields, so this check stops any second
    // pass.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All seventeen fields set during construction are nulled, including the five that are also
    // click targets.
    target.mImgIcon = null;
    target.mTxtNickname = null;
    target.mTxtFansCount = null;
    target.mTxtPersonalSignature = null;
    target.mUserFlagLinearLayout = null;
    target.mViewEdit = null;
    target.mTxtFocusCount = null;
    target.mTxtID = null;
    target.mFytToolbar = null;
    target.mImgNewFans = null;
    target.mImgCountry = null;
    target.mNormalLoadingView = null;
    target.personalHeadLayout = null;
    target.imgRealPersonAuth = null;
    target.ivLucky = null;
    target.flBannerContainer = null;
    target.rvMyService = null;

    // Each listener captures the fragment, so removing it drops the view's hold on the fragment;
    // these references are non-null only between construction and the first unbind.
    viewAvatar.setOnClickListener(null);
    viewAvatar = null;
    viewFansCount.setOnClickListener(null);
    viewFansCount = null;
    viewEdit.setOnClickListener(null);
    viewEdit = null;
    viewFocusCount.setOnClickListener(null);
    viewFocusCount = null;
    viewLucky.setOnClickListener(null);
    viewLucky = null;
    viewPriceTotal.setOnClickListener(null);
    viewPriceTotal = null;
    viewIncomeRecord.setOnClickListener(null);
    viewIncomeRecord = null;
    viewPresident.setOnClickListener(null);
    viewPresident = null;
    viewAddFriendQr.setOnClickListener(null);
    viewAddFriendQr = null;
  }
}
