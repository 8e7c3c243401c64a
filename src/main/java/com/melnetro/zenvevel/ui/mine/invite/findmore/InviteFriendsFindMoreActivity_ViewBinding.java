/*
 * Wires a toolbar, a RecyclerView and a SwipeLoadLayout from a view tree into the activity's
 * fields, and clears them again on unbind. The one-argument constructor takes the window's decor
 * view as the source. unbind works once: it nulls the target, so a second call throws.
 */
package com.melnetro.zenvevel.ui.mine.invite.findmore;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melnetro.zenvevel.R;
import com.melnetro.zenvevel.widget.ToolbarView;
import com.melnetro.zenvevel.widget.refresh.SwipeLoadLayout;

public class InviteFriendsFindMoreActivity_ViewBinding implements Unbinder {

  /**
   * Holds the bound activity until unbind; null afterwards marks the bindings as cleared.
   */
  private InviteFriendsFindMoreActivity target;

  @UiThread
  public InviteFriendsFindMoreActivity_ViewBinding(InviteFriendsFindMoreActivity target) {
    // The decor view is the window's root, so it holds every view in the activity's layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InviteFriendsFindMoreActivity_ViewBinding(InviteFriendsFindMoreActivity target,
      View source) {
    this.target = target;

    target.mToolbar = Utils.b(source, R.id.toolbar, "field 'mToolbar'", ToolbarView.class);
    target.mRcv = Utils.b(source, R.id.rcv, "field 'mRcv'", RecyclerView.class);
    target.mSwipeLoadLayout = Utils.b(source, R.id.swipe_load_layout, "field 'mSwipeLoadLayout'", SwipeLoadLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InviteFriendsFindMoreActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.mToolbar = null;
    target.mRcv = null;
    target.mSwipeLoadLayout = null;
  }
}
