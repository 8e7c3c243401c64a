/*
 * Binds the consumption detail screen's toolbar, list, refresh layout, filter rows and totals rows
 * into fields of the activity. Clicks on the three filter rows all go to one onClick method.
 * Because every listener passes the clicked view, the activity has to tell the filters apart by
 * the view it receives. The constructor runs once after the layout is in place. unbind nulls every
 * field, detaches the three listeners and throws if called again.
 */
package com.melnetro.zenvevel.ui.mine.wallet.consume;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncedClickListener;
import butterknife.internal.Utils;

import com.melnetro.zenvevel.R;
import com.melnetro.zenvevel.widget.ToolbarView;
import com.melnetro.zenvevel.widget.refresh.SwipeLoadLayout;

public class ConsumeDetailActivity_ViewBinding implements Unbinder {
  private ConsumeDetailActivity target;

  /**
   * Kept, like the next two fields, only so unbind can remove the listener set on that row.
   */
  private View viewDiamondType;

  private View viewChatType;

  private View viewTimeFilter;

  @UiThread
  public ConsumeDetailActivity_ViewBinding(ConsumeDetailActivity target) {
    // The decor view is the root for every lookup, so this must run after the activity's content
    // view is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ConsumeDetailActivity_ViewBinding(final ConsumeDetailActivity target, View source) {
    this.target = target;

    View view;
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", ToolbarView.class);
    target.mRcv = Utils.findRequiredViewAsType(source, R.id.rcv, "field 'mRcv'", RecyclerView.class);
    target.mSwipeLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipe_load_layout, "field 'mSwipeLoadLayout'", SwipeLoadLayout.class);
    // A missing id, or a view that is not a LinearLayout, throws with this description in the
    // message, so the layout and the field types have to stay in step.
    view = Utils.findRequiredView(source, R.id.ll_diamond_type, "field 'mLayoutDiamondType' and method 'onClick'");
    target.mLayoutDiamondType = Utils.castView(view, R.id.ll_diamond_type, "field 'mLayoutDiamondType'", LinearLayout.class);
    viewDiamondType = view;
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void doClick(View v) {
        // Passes the tapped view through, so onClick receives the diamond, chat or time row and
        // must branch on which one it got.
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_chat_type, "field 'mLayoutChatType' and method 'onClick'");
    target.mLayoutChatType = Utils.castView(view, R.id.ll_chat_type, "field 'mLayoutChatType'", LinearLayout.class);
    viewChatType = view;
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_time_filter, "field 'mLayoutTimeFilter' and method 'onClick'");
    target.mLayoutTimeFilter = Utils.castView(view, R.id.ll_time_filter, "field 'mLayoutTimeFilter'", LinearLayout.class);
    viewTimeFilter = view;
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mTextDiamondType = Utils.findRequiredViewAsType(source, R.id.text_diamond_type, "field 'mTextDiamondType'", TextView.class);
    target.mTextChatType = Utils.findRequiredViewAsType(source, R.id.text_chat_type, "field 'mTextChatType'", TextView.class);
    target.mLayoutTotalVideo = Utils.findRequiredViewAsType(source, R.id.ll_total_video, "field 'mLayoutTotalVideo'", LinearLayout.class);
    target.mLayoutTotalBlueDia = Utils.findRequiredViewAsType(source, R.id.ll_total_blue_dia, "field 'mLayoutTotalBlueDia'", LinearLayout.class);
    target.mLayoutTotalPinkDia = Utils.findRequiredViewAsType(source, R.id.ll_total_pink_dia, "field 'mLayoutTotalPinkDia'", LinearLayout.class);
    target.mTextTotalVideo = Utils.findRequiredViewAsType(source, R.id.text_total_video, "field 'mTextTotalVideo'", TextView.class);
    target.mTextTotalBlueDia = Utils.findRequiredViewAsType(source, R.id.text_total_blue_dia, "field 'mTextTotalBlueDia'", TextView.class);
    target.mTextTotalPinkDia = Utils.findRequiredViewAsType(source, R.id.text_total_pink_dia, "field 'mTextTotalPinkDia'", TextView.class);
    // Bound without a type cast, so this field and the next only need to be declared as View.
    target.mViewDivider = Utils.findRequiredView(source, R.id.view_divider, "field 'mViewDivider'");
    target.mContentView = Utils.findRequiredView(source, R.id.content_view, "field 'mContentView'");
    target.mTextTimeFilter = Utils.findRequiredViewAsType(source, R.id.text_time_filter, "field 'mTextTimeFilter'", TextView.class);
    target.tvTotalPinkDiaTitle = Utils.findRequiredViewAsType(source, R.id.tv_total_pink_dia_title, "field 'tvTotalPinkDiaTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ConsumeDetailActivity target = this.target;
    // Guards against a double unbind: this.target is nulled on the next line, so a second call
    // finds null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mRcv = null;
    target.mSwipeLoadLayout = null;
    target.mLayoutDiamondType = null;
    target.mLayoutChatType = null;
    target.mLayoutTimeFilter = null;
    target.mTextDiamondType = null;
    target.mTextChatType = null;
    target.mLayoutTotalVideo = null;
    target.mLayoutTotalBlueDia = null;
    target.mLayoutTotalPinkDia = null;
    target.mTextTotalVideo = null;
    target.mTextTotalBlueDia = null;
    target.mTextTotalPinkDia = null;
    target.mViewDivider = null;
    target.mContentView = null;
    target.mTextTimeFilter = null;
    target.tvTotalPinkDiaTitle = null;

    // Detaching the listeners drops the anonymous classes that hold the activity, so views that
    // outlive the activity do not keep it reachable.
    viewDiamondType.setOnClickListener(null);
    viewDiamondType = null;
    viewChatType.setOnClickListener(null);
    viewChatType = null;
    viewTimeFilter.setOnClickListener(null);
    viewTimeFilter = null;
  }
}
