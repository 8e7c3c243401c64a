/*
 * Looks up the views of the become-chatter screen, stores them into the activity's fields and
 * routes two clickable views to the activity: the commit view to onClick(View) and the
 * contact-service view to onContactService(). Fields declared as plain View use findRequiredView
 * with no cast, while typed ones use findRequiredViewAsType, which also checks the class. The
 * one-argument constructor searches the window's decor view, so it must run after the content view
 * is set; unbind then clears every field and listener once and throws on a second call.
 */
package com.melnetro.zenvevel.ui.chatter;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melnetro.zenvevel.R;
import com.melnetro.zenvevel.widget.ToolbarView;

public class BecomeChatterActivity_ViewBinding implements Unbinder {
  private BecomeChatterActivity target;

  private View viewCommit;

  private View viewContactService;

  @UiThread
  public BecomeChatterActivity_ViewBinding(BecomeChatterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BecomeChatterActivity_ViewBinding(final BecomeChatterActivity target, View source) {
    this.target = target;

    View view;
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", ToolbarView.class);
    target.progressbar = Utils.findRequiredViewAsType(source, R.id.progressbar, "field 'progressbar'", ProgressBar.class);
    // The circle and progress fields are taken as plain View, so any view class at these ids is
    // accepted; only a missing id makes the lookup throw.
    target.ivBecomeChatterCircle1 = Utils.findRequiredView(source, R.id.iv_become_chatter_circle1, "field 'ivBecomeChatterCircle1'");
    target.ivBecomeChatterCircle2 = Utils.findRequiredView(source, R.id.iv_become_chatter_circle2, "field 'ivBecomeChatterCircle2'");
    target.ivBecomeChatterCircle3 = Utils.findRequiredView(source, R.id.iv_become_chatter_circle3, "field 'ivBecomeChatterCircle3'");
    target.tvBecomeChatterProgress1 = Utils.findRequiredView(source, R.id.tv_become_chatter_progress1, "field 'tvBecomeChatterProgress1'");
    target.tvBecomeChatterProgress2 = Utils.findRequiredView(source, R.id.tv_become_chatter_progress2, "field 'tvBecomeChatterProgress2'");
    target.tvBecomeChatterProgress3 = Utils.findRequiredView(source, R.id.tv_become_chatter_progress3, "field 'tvBecomeChatterProgress3'");
    // The commit view is found once and cast to TextView, so the same instance becomes textCommit
    // and the view passed to onClick.
    view = Utils.findRequiredView(source, R.id.text_commit, "field 'textCommit' and method 'onClick'");
    target.textCommit = Utils.castView(view, R.id.text_commit, "field 'textCommit'", TextView.class);
    viewCommit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.displayAuthInfoContainer = Utils.findRequiredView(source, R.id.displayAuthInfoContainer, "field 'displayAuthInfoContainer'");
    target.displayApplyContainer = Utils.findRequiredView(source, R.id.displayApplyContainer, "field 'displayApplyContainer'");
    target.tvChatterNeedKnowTips = Utils.findRequiredViewAsType(source, R.id.tv_chatter_need_know_tips, "field 'tvChatterNeedKnowTips'", TextView.class);
    target.applyBeChatterFailed = Utils.findRequiredView(source, R.id.apply_be_chatter_failed, "field 'applyBeChatterFailed'");
    // The id and the field name differ here, so renaming either one means updating this line and
    // the matching null in unbind.
    target.tvAplyBeChatterFailedReason = Utils.findRequiredViewAsType(source, R.id.apply_be_chatter_failed_reason, "field 'tvAplyBeChatterFailedReason'", TextView.class);
    target.tvBecomChatterTopTips = Utils.findRequiredViewAsType(source, R.id.tv_becom_chatter_top_tips, "field 'tvBecomChatterTopTips'", TextView.class);
    target.tvWechatNum = Utils.findRequiredViewAsType(source, R.id.tv_wechat_num, "field 'tvWechatNum'", TextView.class);
    target.tvQQNum = Utils.findRequiredViewAsType(source, R.id.tv_qq_num, "field 'tvQQNum'", TextView.class);
    // Only a listener is attached; the contact-service view has no activity field, so
    // viewContactService is the sole reference unbind uses to detach it.
    view = Utils.findRequiredView(source, R.id.tv_contact_service, "method 'onContactService'");
    viewContactService = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onContactService();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BecomeChatterActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.progressbar = null;
    target.ivBecomeChatterCircle1 = null;
    target.ivBecomeChatterCircle2 = null;
    target.ivBecomeChatterCircle3 = null;
    target.tvBecomeChatterProgress1 = null;
    target.tvBecomeChatterProgress2 = null;
    target.tvBecomeChatterProgress3 = null;
    target.textCommit = null;
    target.displayAuthInfoContainer = null;
    target.displayApplyContainer = null;
    target.tvChatterNeedKnowTips = null;
    target.applyBeChatterFailed = null;
    target.tvAplyBeChatterFailedReason = null;
    target.tvBecomChatterTopTips = null;
    target.tvWechatNum = null;
    target.tvQQNum = null;

    // Detaching the listeners drops the anonymous classes that capture target, so these views no
    // longer keep the activity reachable.
    viewCommit.setOnClickListener(null);
    viewCommit = null;
    viewContactService.setOnClickListener(null);
    viewContactService = null;
  }
}
