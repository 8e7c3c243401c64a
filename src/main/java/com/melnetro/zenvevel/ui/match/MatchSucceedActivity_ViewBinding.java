/*
 * Binds the two head images and two buttons of the match-success screen into
 * MatchSucceedActivity's fields, and nulls them on unbind. No click handlers are set in this
 * binding, so unbind only clears the four fields.
 */
package com.melnetro.zenvevel.ui.match;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melnetro.zenvevel.R;

public class MatchSucceedActivity_ViewBinding implements Unbinder {
  private MatchSucceedActivity target;

  @UiThread
  public MatchSucceedActivity_ViewBinding(MatchSucceedActivity target) {
    // Delegates with the decor view as root; the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MatchSucceedActivity_ViewBinding(MatchSucceedActivity target, View source) {
    this.target = target;

    target.ivHeadMe = Utils.findRequiredViewAsType(source, R.id.iv_match_succeed_head_me, "field 'ivHeadMe'", ImageView.class);
    target.ivHeadYou = Utils.findRequiredViewAsType(source, R.id.iv_match_succeed_head_you, "field 'ivHeadYou'", ImageView.class);
    // Button.class makes the lookup fail if either button id maps to a view of another type.
    target.btnChat = Utils.findRequiredViewAsType(source, R.id.btn_match_succeed_chat, "field 'btnChat'", Button.class);
    target.btnBack = Utils.findRequiredViewAsType(source, R.id.btn_match_succeed_back, "field 'btnBack'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MatchSucceedActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivHeadMe = null;
    target.ivHeadYou = null;
    target.btnChat = null;
    target.btnBack = null;
  }
}
