/*
 * Binds a ChatTypeOptionActivity's list and background view and routes background taps to hide().
 * Unbind clears both fields and then the background listener.
 */
package com.melnetro.zenvevel.ui.chat.option.chatselect;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melnetro.zenvevel.R;

public class ChatTypeOptionActivity_ViewBinding implements Unbinder {
  private ChatTypeOptionActivity target;

  private View mBGView;

  @UiThread
  public ChatTypeOptionActivity_ViewBinding(ChatTypeOptionActivity target) {
    // Precondition: the activity's content view is already set, since lookups start at the decor
    // view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChatTypeOptionActivity_ViewBinding(final ChatTypeOptionActivity target, View source) {
    this.target = target;

    target.mRcv = Utils.findRequiredViewAsType(source, R.id.rcv, "field 'mRcv'", RecyclerView.class);
    View view;
    // The same view fills target.mBG and mBGView; the latter survives the nulling of the target's
    // fields in unbind.
    view = Utils.findRequiredView(source, R.id.view_bg, "field 'mBG' and method 'hide'");
    target.mBG = view;
    mBGView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.hide();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ChatTypeOptionActivity target = this.target;
    // Guards against a second unbind, which would otherwise go on to dereference the already-null
    // mBGView.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRcv = null;
    target.mBG = null;

    mBGView.setOnClickListener(null);
    mBGView = null;
  }
}
