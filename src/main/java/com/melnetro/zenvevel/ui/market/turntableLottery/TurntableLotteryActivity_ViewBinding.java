/*
 * Wires TurntableLotteryActivity to its wheel-lottery layout: the constructor looks up fifteen
 * views into the target's fields and attaches debounced click handlers to six views. It keeps
 * those six views in private fields so unbind can detach the handlers. Five of the handlers
 * forward the clicked View to the shared target.onClick and one calls target.onBack, while
 * tv_shared is bound only for its click, with no field. Construction must finish before unbind,
 * which may run once; unbind nulls the fields and listeners so the views and the target stop
 * referencing each other.
 */
package com.melnetro.zenvevel.ui.market.turntableLottery;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cretin.www.wheelsruflibrary.view.WheelSurfView;
import com.melnetro.zenvevel.R;
import com.melnetro.zenvevel.widget.luckpan.LuckPan;

public class TurntableLotteryActivity_ViewBinding implements Unbinder {
  private TurntableLotteryActivity target;

  /**
   * Views holding listeners are kept here only so unbind can call setOnClickListener(null) on
   * them; each is non-null once the constructor returns.
   */
  private View join1View;
  private View join2View;
  private View join3View;
  private View seeVideoView;
  private View sharedView;
  private View backView;

  @UiThread
  public TurntableLotteryActivity_ViewBinding(TurntableLotteryActivity target) {
    // Looks up views under the decor view, so setContentView must have run first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TurntableLotteryActivity_ViewBinding(final TurntableLotteryActivity target, View source) {
    this.target = target;

    target.textView = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'textView'", TextView.class);
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view_my_vip, "field 'mScrollView'", NestedScrollView.class);
    target.wheelSurfView = Utils.findRequiredViewAsType(source, R.id.wheelSurfView, "field 'wheelSurfView'", WheelSurfView.class);
    target.flLuckPan = Utils.findRequiredViewAsType(source, R.id.fl_luck_pan, "field 'flLuckPan'", LuckPan.class);
    target.hitUser = Utils.findRequiredViewAsType(source, R.id.hit_user_tv, "field 'hitUser'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_get_award, "field 'recyclerView'", RecyclerView.class);
    // Found without a type check, so rcEmpty accepts any View subclass; the same holds for
    // llAdContainer below.
    target.rcEmpty = Utils.findRequiredView(source, R.id.rc_empty, "field 'rcEmpty'");
    target.tvLastTimes = Utils.findRequiredViewAsType(source, R.id.tv_last_times, "field 'tvLastTimes'", TextView.class);
    View view;
    // Finding and casting in two steps lets the same View get both the field and the click
    // handler; a missing id fails with a message naming both the field and onClick.
    view = Utils.findRequiredView(source, R.id.tv_join1, "field 'tvJoin1' and method 'onClick'");
    target.tvJoin1 = Utils.castView(view, R.id.tv_join1, "field 'tvJoin1'", TextView.class);
    join1View = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier debounced click is
    // still being handled in the same frame, so a rapid double tap reaches onClick once. The
    // listener captures the final target, so target.onClick must tell the five views apart by v's
    // id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_join2, "field 'tvJoin2' and method 'onClick'");
    target.tvJoin2 = Utils.castView(view, R.id.tv_join2, "field 'tvJoin2'", TextView.class);
    join2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_join3, "field 'tvJoin3' and method 'onClick'");
    target.tvJoin3 = Utils.castView(view, R.id.tv_join3, "field 'tvJoin3'", TextView.class);
    join3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_see_video, "field 'tvSeeVideo' and method 'onClick'");
    target.tvSeeVideo = Utils.castView(view, R.id.tv_see_video, "field 'tvSeeVideo'", TextView.class);
    seeVideoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvActivityTime = Utils.findRequiredViewAsType(source, R.id.tv_activity_time, "field 'tvActivityTime'", TextView.class);
    target.tvRuleDes = Utils.findRequiredViewAsType(source, R.id.tv_rule_des, "field 'tvRuleDes'", TextView.class);
    target.llAdContainer = Utils.findRequiredView(source, R.id.ll_ad_container, "field 'llAdContainer'");
    // No field for this view; it exists only to route clicks to onClick.
    view = Utils.findRequiredView(source, R.id.tv_shared, "method 'onClick'");
    sharedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_toolbar_back, "method 'onBack'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // onBack takes no argument, unlike onClick, so the clicked view is dropped.
        target.onBack();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TurntableLotteryActivity target = this.target;
    // Reading target first and throwing on null makes a second unbind fail fast instead of
    // re-nulling fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textView = null;
    target.mScrollView = null;
    target.wheelSurfView = null;
    target.flLuckPan = null;
    target.hitUser = null;
    target.recyclerView = null;
    target.rcEmpty = null;
    target.tvLastTimes = null;
    target.tvJoin1 = null;
    target.tvJoin2 = null;
    target.tvJoin3 = null;
    target.tvSeeVideo = null;
    target.tvActivityTime = null;
    target.tvRuleDes = null;
    target.llAdContainer = null;

    // The listeners captured target, so they are removed as well as the fields; otherwise the
    // views would keep the activity reachable.
    join1View.setOnClickListener(null);
    join1View = null;
    join2View.setOnClickListener(null);
    join2View = null;
    join3View.setOnClickListener(null);
    join3View = null;
    seeVideoView.setOnClickListener(null);
    seeVideoView = null;
    sharedView.setOnClickListener(null);
    sharedView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
