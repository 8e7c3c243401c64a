/*
 * Binds a ChatOptionActivity's list, background and content views, and makes a tap on the
 * background call hide(). The background view is also kept in this object so unbind can remove its
 * listener after the activity's fields are cleared.
 */
package com.melnetro.zenvevel.ui.chat.option;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melnetro.zenvevel.R;

public class ChatOptionActivity_ViewBinding implements Unbinder {
  private ChatOptionActivity target;

  /**
   * Separate handle on the background view, used to detach its click listener in unbind.
   */
  private View mBGView;

  @UiThread
  public ChatOptionActivity_ViewBinding(ChatOptionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChatOptionActivity_ViewBinding(final ChatOptionActivity target, View source) {
    this.target = target;

    target.mRcv = Utils.findRequiredViewAsType(source, R.id.rcv, "field 'mRcv'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.view_bg, "field 'mBG' and method 'hide'");
    target.mBG = view;
    mBGView = view;
    // Debounced, so a rapid double tap on the background reaches hide() only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.hide();
      }
    });
    target.mViewContent = Utils.findRequiredView(source, R.id.view_content, "field 'mViewContent'");
  }

  @Override
  @CallSuper
  public void unbind() {
    ChatOptionActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRcv = null;
    target.mBG = null;
    target.mViewContent = null;

    // Dropping the listener stops the anonymous handler from keeping the activity reachable
    // through the view.
    mBGView.setOnClickListener(null);
    mBGView = null;
  }
}
