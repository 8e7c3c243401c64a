/*
 * Binds the chat type option screen: a container, a background view, two price texts and five
 * clickable views. The background and close icon both call hide, while the left, middle and right
 * items share onClick, which receives the tapped view. Only views with a listener are also kept in
 * this binding, so unbind can detach every listener after clearing the activity's fields.
 */
package com.melnetro.zenvevel.ui.mine.chatTypeOption;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melnetro.zenvevel.R;

public class ChatTypeOptionActivity_ViewBinding implements Unbinder {
  private ChatTypeOptionActivity target;

  private View bgView;

  private View llLeftView;

  private View llMiddleView;

  private View llRightView;

  private View ivCloseView;

  /**
   * Uses the decor view, so the content view must already be set.
   */
  @UiThread
  public ChatTypeOptionActivity_ViewBinding(ChatTypeOptionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChatTypeOptionActivity_ViewBinding(final ChatTypeOptionActivity target, View source) {
    this.target = target;

    View view;
    target.container = Utils.findRequiredView(source, R.id.container, "field 'container'");
    view = Utils.findRequiredView(source, R.id.view_bg, "field 'mBG' and method 'hide'");
    target.mBG = view;
    bgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.hide();
      }
    });
    target.tvVoicePrice = Utils.findRequiredViewAsType(source, R.id.tv_voice_price, "field 'tvVoicePrice'", TextView.class);
    target.tvVideoPrice = Utils.findRequiredViewAsType(source, R.id.tv_video_price, "field 'tvVideoPrice'", TextView.class);
    // This id has no field in the activity; it is looked up only for its listener, yet a missing
    // view still throws.
    view = Utils.findRequiredView(source, R.id.ll_left, "method 'onClick'");
    llLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the tapped view through, so the one handler receives whichever of the three items
        // was tapped.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_middle, "method 'onClick'");
    llMiddleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_right, "method 'onClick'");
    llRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'hide'");
    ivCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.hide();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ChatTypeOptionActivity target = this.target;
    // Clearing target first makes any later unbind throw here, so each binding is undone once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.container = null;
    target.mBG = null;
    target.tvVoicePrice = null;
    target.tvVideoPrice = null;

    // The listeners hold the activity through their anonymous classes, so they are removed as well
    // as the fields.
    bgView.setOnClickListener(null);
    bgView = null;
    llLeftView.setOnClickListener(null);
    llLeftView = null;
    llMiddleView.setOnClickListener(null);
    llMiddleView = null;
    llRightView.setOnClickListener(null);
    llRightView = null;
    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
  }
}
