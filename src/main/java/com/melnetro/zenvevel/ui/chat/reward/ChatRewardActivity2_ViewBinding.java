/*
 * Binds a ChatRewardActivity2 to its layout: the constructor puts the RecyclerView with id rcv
 * into mRcv and makes a tap on view_container call dismiss through a debounced listener. unbind
 * reverses both and can run only once.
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

public class ChatRewardActivity2_ViewBinding implements Unbinder {
  private ChatRewardActivity2 target;

  /**
   * Kept only so unbind can remove the click listener, because the activity holds no field for
   * this view.
   */
  private View viewViewContainer;

  @UiThread
  public ChatRewardActivity2_ViewBinding(ChatRewardActivity2 target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set; otherwise the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChatRewardActivity2_ViewBinding(final ChatRewardActivity2 target, View source) {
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
    ChatRewardActivity2 target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Clearing target first makes a second unbind fail at the check above.
    this.target = null;

    target.mRcv = null;

    viewViewContainer.setOnClickListener(null);
    viewViewContainer = null;
  }
}
