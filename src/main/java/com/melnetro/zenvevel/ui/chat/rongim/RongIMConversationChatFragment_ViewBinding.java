/*
 * Wires the chat fragment's views. Each bound field of RongIMConversationChatFragment is looked up
 * by id in the source view, and ButterKnife's Utils throws an exception naming the field if an id
 * is absent or a view has the wrong class. Six section containers forward their clicks to the
 * fragment's toggleItem and pass the clicked view, so one handler can tell them apart; the
 * exposure image calls clickExposure instead. The clickable views are also kept in private fields,
 * so that unbind can detach their listeners after it clears the fragment's fields. unbind may run
 * only once per binding, and a second call throws.
 */
package com.melnetro.zenvevel.ui.chat.rongim;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melnetro.zenvevel.R;
import com.melnetro.zenvevel.widget.ExposureHeartOpenAnimView;
import com.melnetro.zenvevel.widget.ExposureProgressView;
import com.melnetro.zenvevel.widget.UnreadCountView;
import com.melnetro.zenvevel.widget.refresh.SwipeLoadLayout;

import de.hdodenhof.circleimageview.CircleImageView;

public class RongIMConversationChatFragment_ViewBinding implements Unbinder {

  /**
   * Fragment that receives the views; unbind sets it to null, which is how a repeated unbind is
   * detected.
   */
  private RongIMConversationChatFragment target;
  /**
   * This field and the six below hold the clickable views only so that unbind can remove their
   * listeners later.
   */
  private View likeView;
  private View friendView;
  private View msgView;
  private View visitorView;
  private View sayHiView;
  private View systemNoticeView;
  private View exposureView;

  @UiThread
  public RongIMConversationChatFragment_ViewBinding(RongIMConversationChatFragment target,
      View source) {
    this.target = target;

    // Scratch variable reused for each clickable view between lookup, field assignment and
    // listener setup.
    View view;
    target.mRoot = Utils.findRequiredViewAsType(source, R.id.view_container, "field 'mRoot'", FrameLayout.class);
    // Bound as a plain View, so a widget of any class at this id is accepted.
    target.mLytContent = Utils.findRequiredView(source, R.id.lyt_content, "field 'mLytContent'");
    target.ivAdd = Utils.findRequiredViewAsType(source, R.id.iv_fragment_chat_add, "field 'ivAdd'", ImageView.class);
    target.mRcvMessage = Utils.findRequiredViewAsType(source, R.id.rcv_msg, "field 'mRcvMessage'", RecyclerView.class);
    target.mSwipeLoadLayoutMsg = Utils.findRequiredViewAsType(source, R.id.swipe_load_msg, "field 'mSwipeLoadLayoutMsg'", SwipeLoadLayout.class);
    target.mRcvFriend = Utils.findRequiredViewAsType(source, R.id.rcv_friend, "field 'mRcvFriend'", RecyclerView.class);
    target.mSwipeLoadLayoutFriend = Utils.findRequiredViewAsType(source, R.id.swipe_friend, "field 'mSwipeLoadLayoutFriend'", SwipeLoadLayout.class);
    target.mRcvVisitor = Utils.findRequiredViewAsType(source, R.id.rcv_visitor, "field 'mRcvVisitor'", RecyclerView.class);
    target.mSwipeLoadLayoutVisitor = Utils.findRequiredViewAsType(source, R.id.swipe_visitor, "field 'mSwipeLoadLayoutVisitor'", SwipeLoadLayout.class);
    target.mRcvSayHi = Utils.findRequiredViewAsType(source, R.id.rcv_sayhi, "field 'mRcvSayHi'", RecyclerView.class);
    target.mSwipeLoadLayoutSayHi = Utils.findRequiredViewAsType(source, R.id.swipe_sayhi, "field 'mSwipeLoadLayoutSayHi'", SwipeLoadLayout.class);
    target.mRcvLike = Utils.findRequiredViewAsType(source, R.id.rcv_like, "field 'mRcvLike'", RecyclerView.class);
    target.mSwipeLoadLayoutLike = Utils.findRequiredViewAsType(source, R.id.swipe_like, "field 'mSwipeLoadLayoutLike'", SwipeLoadLayout.class);
    target.mRcvSystemNotice = Utils.findRequiredViewAsType(source, R.id.rcv_system_notice, "field 'mRcvSystemNotice'", RecyclerView.class);
    target.mSwipeLoadLayoutSystemNotice = Utils.findRequiredViewAsType(source, R.id.swipe_system_notice, "field 'mSwipeLoadLayoutSystemNotice'", SwipeLoadLayout.class);
    // The description names both the field and the method, so a missing id is reported against
    // both.
    view = Utils.findRequiredView(source, R.id.lyt_like, "field 'mLytLike' and method 'toggleItem'");
    target.mLytLike = view;
    likeView = view;
    // ButterKnife's DebouncingOnClickListener drops a click that arrives before the previous
    // click's reset has run on the main thread, so a rapid double tap reaches toggleItem once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toggleItem(p0);
      }
    });
    target.mNestedLike = Utils.findRequiredView(source, R.id.nested_like, "field 'mNestedLike'");
    target.mBadgeLike = Utils.findRequiredViewAsType(source, R.id.badge_like, "field 'mBadgeLike'", UnreadCountView.class);
    // The close icons use numbered ids, and the numbers map to sections only through these lines:
    // 3 is like, 1 friend, 0 msg, 2 visitor and 4 system notice.
    target.mIvCloseLike = Utils.findRequiredViewAsType(source, R.id.iv_close_3, "field 'mIvCloseLike'", ImageView.class);
    target.mBadgeSayhi = Utils.findRequiredViewAsType(source, R.id.badge_sayhi, "field 'mBadgeSayhi'", UnreadCountView.class);
    target.mBadgeFriend = Utils.findRequiredViewAsType(source, R.id.badge_friend, "field 'mBadgeFriend'", UnreadCountView.class);
    target.mIvCloseFriend = Utils.findRequiredViewAsType(source, R.id.iv_close_1, "field 'mIvCloseFriend'", ImageView.class);
    target.mIvCloseSayHi = Utils.findRequiredViewAsType(source, R.id.iv_close_sayhi, "field 'mIvCloseSayHi'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.lyt_friend, "field 'mLytFriend' and method 'toggleItem'");
    target.mLytFriend = view;
    friendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toggleItem(p0);
      }
    });
    target.mNestedFriend = Utils.findRequiredView(source, R.id.nested_friend, "field 'mNestedFriend'");
    view = Utils.findRequiredView(source, R.id.lyt_msg, "field 'mLytMsg' and method 'toggleItem'");
    target.mLytMsg = view;
    msgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toggleItem(p0);
      }
    });
    target.mNestedMsg = Utils.findRequiredView(source, R.id.nested_msg, "field 'mNestedMsg'");
    target.mBadgeMsg = Utils.findRequiredViewAsType(source, R.id.badge_msg, "field 'mBadgeMsg'", UnreadCountView.class);
    target.mIvCloseMsg = Utils.findRequiredViewAsType(source, R.id.iv_close_0, "field 'mIvCloseMsg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.lyt_visitor, "field 'mLytVisitor' and method 'toggleItem'");
    target.mLytVisitor = view;
    visitorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toggleItem(p0);
      }
    });
    // Each lookup only reads source, so the order of these bindings, with containers found before
    // or after their nested and badge views, has no effect.
    view = Utils.findRequiredView(source, R.id.lyt_sayhi, "field 'mLytSayHi' and method 'toggleItem'");
    target.mLytSayHi = view;
    sayHiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toggleItem(p0);
      }
    });
    target.mNestedVisitor = Utils.findRequiredView(source, R.id.nested_visitor, "field 'mNestedVisitor'");
    target.mNestedSayHi = Utils.findRequiredView(source, R.id.nested_sayhi, "field 'mNestedSayHi'");
    target.mBadgeVisitor = Utils.findRequiredViewAsType(source, R.id.badge_visitor, "field 'mBadgeVisitor'", UnreadCountView.class);
    target.mIvCloseVisitor = Utils.findRequiredViewAsType(source, R.id.iv_close_2, "field 'mIvCloseVisitor'", ImageView.class);
    target.mIvCloseSystemNotice = Utils.findRequiredViewAsType(source, R.id.iv_close_4, "field 'mIvCloseSystemNotice'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.lyt_system_notice, "field 'mLytSystemNotice' and method 'toggleItem'");
    target.mLytSystemNotice = view;
    systemNoticeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toggleItem(p0);
      }
    });
    target.mNestedSystemNotice = Utils.findRequiredView(source, R.id.nested_system_notice, "field 'mNestedSystemNotice'");
    target.mBadgeSystemNotice = Utils.findRequiredViewAsType(source, R.id.badge_system_notice, "field 'mBadgeSystemNotice'", UnreadCountView.class);
    target.mRcvExposure = Utils.findRequiredViewAsType(source, R.id.rcv_exposure, "field 'mRcvExposure'", RecyclerView.class);
    // Found once as a plain View, so the same object serves as exposureView for the listener and,
    // after castView checks its class, as the CircleImageView field.
    view = Utils.findRequiredView(source, R.id.img_exposure, "field 'mImgExposure' and method 'clickExposure'");
    target.mImgExposure = Utils.castView(view, R.id.img_exposure, "field 'mImgExposure'", CircleImageView.class);
    exposureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Unlike toggleItem, clickExposure takes no argument, so the clicked view is not passed
        // on.
        target.clickExposure();
      }
    });
    target.mImgExposureNormal = Utils.findRequiredViewAsType(source, R.id.img_exposure_normal, "field 'mImgExposureNormal'", ImageView.class);
    target.mImgExposureAnim = Utils.findRequiredViewAsType(source, R.id.img_exposure_anim, "field 'mImgExposureAnim'", ImageView.class);
    target.mExposureProgressView = Utils.findRequiredViewAsType(source, R.id.exposure_progress_view, "field 'mExposureProgressView'", ExposureProgressView.class);
    target.mExposureHeartOpenAnimView = Utils.findRequiredViewAsType(source, R.id.anim_view_chat_exposure_heart, "field 'mExposureHeartOpenAnimView'", ExposureHeartOpenAnimView.class);
    // Bound as a plain View, like mLytContent.
    target.mLytUnreadBreath = Utils.findRequiredView(source, R.id.lyt_unread_breath, "field 'mLytUnreadBreath'");
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reading target into a local and nulling the field before anything else makes any later
    // unbind throw below rather than clear the fields twice.
    RongIMConversationChatFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every view reference means the fragment no longer holds its old view hierarchy
    // through these fields.
    target.mRoot = null;
    target.mLytContent = null;
    target.ivAdd = null;
    target.mRcvMessage = null;
    target.mSwipeLoadLayoutMsg = null;
    target.mRcvFriend = null;
    target.mSwipeLoadLayoutFriend = null;
    target.mRcvVisitor = null;
    target.mSwipeLoadLayoutVisitor = null;
    target.mRcvSayHi = null;
    target.mSwipeLoadLayoutSayHi = null;
    target.mRcvLike = null;
    target.mSwipeLoadLayoutLike = null;
    target.mRcvSystemNotice = null;
    target.mSwipeLoadLayoutSystemNotice = null;
    target.mLytLike = null;
    target.mNestedLike = null;
    target.mBadgeLike = null;
    target.mIvCloseLike = null;
    target.mBadgeSayhi = null;
    target.mBadgeFriend = null;
    target.mIvCloseFriend = null;
    target.mIvCloseSayHi = null;
    target.mLytFriend = null;
    target.mNestedFriend = null;
    target.mLytMsg = null;
    target.mNestedMsg = null;
    target.mBadgeMsg = null;
    target.mIvCloseMsg = null;
    target.mLytVisitor = null;
    target.mLytSayHi = null;
    target.mNestedVisitor = null;
    target.mNestedSayHi = null;
    target.mBadgeVisitor = null;
    target.mIvCloseVisitor = null;
    target.mIvCloseSystemNotice = null;
    target.mLytSystemNotice = null;
    target.mNestedSystemNotice = null;
    target.mBadgeSystemNotice = null;
    target.mRcvExposure = null;
    target.mImgExposure = null;
    target.mImgExposureNormal = null;
    target.mImgExposureAnim = null;
    target.mExposureProgressView = null;
    target.mExposureHeartOpenAnimView = null;
    target.mLytUnreadBreath = null;

    // Listeners are cleared through the saved views, because the fragment's fields were already
    // nulled above; each saved view is then dropped as well.
    likeView.setOnClickListener(null);
    likeView = null;
    friendView.setOnClickListener(null);
    friendView = null;
    msgView.setOnClickListener(null);
    msgView = null;
    visitorView.setOnClickListener(null);
    visitorView = null;
    sayHiView.setOnClickListener(null);
    sayHiView = null;
    systemNoticeView.setOnClickListener(null);
    systemNoticeView = null;
    exposureView.setOnClickListener(null);
    exposureView = null;
  }
}
