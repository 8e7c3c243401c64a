/*
 * Wires up a GrapChatActivity's screen. It finds the toolbar, four selectable containers, the
 * join-count text and the start button, stores most of them in the activity's fields and attaches
 * debounced click handlers. The two country containers share onSelectCountry and the two sex
 * containers share onSelectSex, and each call receives the clicked view so the activity can tell
 * them apart. Views with listeners are also kept in this object's own fields so unbind can detach
 * the listeners after the activity's fields are nulled.
 */
package com.melnetro.zenvevel.ui.chat.grapChat;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melnetro.zenvevel.R;
import com.melnetro.zenvevel.widget.ToolbarView;

public class GrapChatActivity_ViewBinding implements Unbinder {
  private GrapChatActivity target;

  /**
   * Private copies of every clicked view; tvGrapChatView is the only handle on the start button,
   * which has no activity field.
   */
  private View llContainerGlobalView;

  private View llContainerChinaView;

  private View llContainerManView;

  private View llContainerWomanView;

  private View tvGrapChatView;

  @UiThread
  public GrapChatActivity_ViewBinding(GrapChatActivity target) {
    // Needs setContentView to have run first, since lookups start from the decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GrapChatActivity_ViewBinding(final GrapChatActivity target, View source) {
    this.target = target;

    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", ToolbarView.class);
    View view;
    // The description string goes into the exception message if the view is missing.
    view = Utils.findRequiredView(source, R.id.ll_container_global, "field 'llContainerGlobal' and method 'onSelectCountry'");
    target.llContainerGlobal = view;
    llContainerGlobalView = view;
    // DebouncingOnClickListener drops any tap that arrives before the previous tap's re-enable
    // message has run on the main thread, so a quick double tap reaches the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSelectCountry(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_container_china, "field 'llContainerChina' and method 'onSelectCountry'");
    target.llContainerChina = view;
    llContainerChinaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSelectCountry(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_container_man, "field 'llContainerMan' and method 'onSelectSex'");
    target.llContainerMan = view;
    llContainerManView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSelectSex(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_container_woman, "field 'llContainerWoman' and method 'onSelectSex'");
    target.llContainerWoman = view;
    llContainerWomanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSelectSex(v);
      }
    });
    target.tvJoinNum = Utils.findRequiredViewAsType(source, R.id.tv_join_num, "field 'tvJoinNum'", TextView.class);
    // Bound only for its click; the activity gets no field for this view.
    view = Utils.findRequiredView(source, R.id.tv_grap_chat, "method 'onClick'");
    tvGrapChatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GrapChatActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.llContainerGlobal = null;
    target.llContainerChina = null;
    target.llContainerMan = null;
    target.llContainerWoman = null;
    target.tvJoinNum = null;

    // Listeners are removed so the views no longer point back at the activity through the
    // anonymous handlers.
    llContainerGlobalView.setOnClickListener(null);
    llContainerGlobalView = null;
    llContainerChinaView.setOnClickListener(null);
    llContainerChinaView = null;
    llContainerManView.setOnClickListener(null);
    llContainerManView = null;
    llContainerWomanView.setOnClickListener(null);
    llContainerWomanView = null;
    tvGrapChatView.setOnClickListener(null);
    tvGrapChatView = null;
  }
}
