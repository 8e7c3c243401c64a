/*
 * Binds the toolbar, the txt_recharge text view and the card view of a WithDrawWithEmailActivity
 * into its fields and nulls them in unbind(). All three are required, and since no click listeners
 * are set, unbind() has nothing to detach.
 */
package com.melnetro.zenvevel.ui.mine.wallet.recharge;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melnetro.zenvevel.R;
import com.melnetro.zenvevel.widget.ToolbarView;

public class WithDrawWithEmailActivity_ViewBinding implements Unbinder {
  private WithDrawWithEmailActivity target;

  @UiThread
  public WithDrawWithEmailActivity_ViewBinding(WithDrawWithEmailActivity target) {
    // Uses the window's decor view as root, which only finds views once the activity's content is
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WithDrawWithEmailActivity_ViewBinding(WithDrawWithEmailActivity target, View source) {
    this.target = target;

    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", ToolbarView.class);
    target.mTxtRecharge = Utils.findRequiredViewAsType(source, R.id.txt_recharge, "field 'mTxtRecharge'", TextView.class);
    target.mCardView = Utils.findRequiredViewAsType(source, R.id.card_view, "field 'mCardView'", CardView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WithDrawWithEmailActivity target = this.target;
    // Throws on a second unbind() since target is cleared just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mTxtRecharge = null;
    target.mCardView = null;
  }
}
