/*
 * Binds CircleMsgNewActivity's message screen: a toolbar, a list, a swipe-load layout and four
 * category rows (notice, reward, comment and like), each with a badge text and a close image. All
 * four row layouts share one debounced handler, toggleItem, which receives the tapped view as its
 * argument. unbind nulls all sixteen fields, then removes the four listeners through the row views
 * it kept.
 */
package com.melnetro.zenvevel.ui.circleMsg;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melnetro.zenvevel.R;
import com.melnetro.zenvevel.widget.ToolbarView;
import com.melnetro.zenvevel.widget.refresh.SwipeLoadLayout;

public class CircleMsgNewActivity_ViewBinding implements Unbinder {
  private CircleMsgNewActivity target;

  /**
   * One saved view per clickable row; unbind needs these because the matching activity fields are
   * nulled before the listeners are removed.
   */
  private View lytNoticeView;

  private View lytRewardView;

  private View lytCommentView;

  private View lytLikeView;

  @UiThread
  public CircleMsgNewActivity_ViewBinding(CircleMsgNewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CircleMsgNewActivity_ViewBinding(final CircleMsgNewActivity target, View source) {
    this.target = target;

    View view;
    target.mToolbarView = Utils.findRequiredViewAsType(source, R.id.tb_circle_msg, "field 'mToolbarView'", ToolbarView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_circle_msg, "field 'mRecyclerView'", RecyclerView.class);
    target.mSwipeLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipe_load_circle_msg, "field 'mSwipeLoadLayout'", SwipeLoadLayout.class);
    // Each lookup reads only from source, so the interleaving of row, badge and close-image
    // lookups carries no ordering requirement.
    view = Utils.findRequiredView(source, R.id.lyt_notice, "field 'mLytNotice' and method 'toggleItem'");
    target.mLytNotice = Utils.castView(view, R.id.lyt_notice, "field 'mLytNotice'", LinearLayout.class);
    lytNoticeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // v is the row layout the listener was set on, so a tap here passes the same object stored
        // in target.mLytNotice.
        target.toggleItem(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.lyt_reward, "field 'mLytReward' and method 'toggleItem'");
    target.mLytReward = Utils.castView(view, R.id.lyt_reward, "field 'mLytReward'", LinearLayout.class);
    lytRewardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.toggleItem(v);
      }
    });
    target.mBadgeComment = Utils.findRequiredViewAsType(source, R.id.badge_comment, "field 'mBadgeComment'", TextView.class);
    target.mIvCloseComment = Utils.findRequiredViewAsType(source, R.id.iv_close_comment, "field 'mIvCloseComment'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.lyt_comment, "field 'mLytComment' and method 'toggleItem'");
    target.mLytComment = Utils.castView(view, R.id.lyt_comment, "field 'mLytComment'", LinearLayout.class);
    lytCommentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.toggleItem(v);
      }
    });
    // The like badge id is badge_notice_like, so mBadgeLike and mBadgeNotice, which uses
    // badge_notice, come from distinct ids despite the shared prefix.
    target.mBadgeLike = Utils.findRequiredViewAsType(source, R.id.badge_notice_like, "field 'mBadgeLike'", TextView.class);
    target.mIvCloseLike = Utils.findRequiredViewAsType(source, R.id.iv_close_like, "field 'mIvCloseLike'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.lyt_like, "field 'mLytLike' and method 'toggleItem'");
    target.mLytLike = Utils.castView(view, R.id.lyt_like, "field 'mLytLike'", LinearLayout.class);
    lytLikeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.toggleItem(v);
      }
    });
    target.mBadgeNotice = Utils.findRequiredViewAsType(source, R.id.badge_notice, "field 'mBadgeNotice'", TextView.class);
    target.mIvCloseNotice = Utils.findRequiredViewAsType(source, R.id.iv_close_notice, "field 'mIvCloseNotice'", ImageView.class);
    target.mBadgeReward = Utils.findRequiredViewAsType(source, R.id.badge_reward, "field 'mBadgeReward'", TextView.class);
    target.mIvCloseReward = Utils.findRequiredViewAsType(source, R.id.iv_close_reward, "field 'mIvCloseReward'", ImageView.class);
    // mRoot takes the coordinator as a plain View, the only lookup in this binding with no type
    // check.
    target.mRoot = Utils.findRequiredView(source, R.id.coordinator, "field 'mRoot'");
  }

  @Override
  @CallSuper
  public void unbind() {
    CircleMsgNewActivity target = this.target;
    // A second unbind throws here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbarView = null;
    target.mRecyclerView = null;
    target.mSwipeLoadLayout = null;
    target.mLytNotice = null;
    target.mLytReward = null;
    target.mBadgeComment = null;
    target.mIvCloseComment = null;
    target.mLytComment = null;
    target.mBadgeLike = null;
    target.mIvCloseLike = null;
    target.mLytLike = null;
    target.mBadgeNotice = null;
    target.mIvCloseNotice = null;
    target.mBadgeReward = null;
    target.mIvCloseReward = null;
    target.mRoot = null;

    // Each row's listener is removed through its saved reference; these four pairs must stay in
    // step with the four listeners set in the constructor.
    lytNoticeView.setOnClickListener(null);
    lytNoticeView = null;
    lytRewardView.setOnClickListener(null);
    lytRewardView = null;
    lytCommentView.setOnClickListener(null);
    lytCommentView = null;
    lytLikeView.setOnClickListener(null);
    lytLikeView = null;
  }
}
