/*
 * Binds a ChatRewardActivity3 to its layout: mRcv gets the RecyclerView with id rcv, and a tap on
 * view_container calls dismiss through a debounced listener. unbind clears the field and the
 * listener, and throws if called a second time.
 */
package com.melnetro.zenvevel.ui.chat.reward;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melnetro.zenvevel.R;

public class ChatRewardActivity3_ViewBinding implements Unbinder {
  private ChatRewardActivity3 target;

  /**
   * Stored only so unbind can detach the listener; no activity field refers to it.
   */
  private View viewViewContainer;

  @UiThread
  public ChatRewardActivity3_ViewBinding(ChatRewardActivity3 target) {
    // Searches from the decor view, so this must run after the content view is set; a missing id
    // throws from the lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChatRewardActivity3_ViewBinding(final ChatRewardActivity3 target, View source) {
    this.target = target;

    View view;
    target.mRcv = Utils.findRequiredViewAsType(source, R.id.rcv, "field 'mRcv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.view_container, "method 'dismiss'");
    viewViewContainer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.dismiss();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ChatRewardActivity3 target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.mRcv = null;

    // Detaching the listener drops the anonymous handler that holds the activity.
    viewViewContainer.setOnClickListener(null);
    viewViewContainer = null;
  }
}
