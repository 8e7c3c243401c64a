/*
 * Binds the recharge screen's views into a RechargeActivity and routes taps on txt_recharge to its
 * recharge() method; unbind() nulls every field and detaches that listener. The lookups up to and
 * including txt_recharge are required and throw if missing or mistyped, while the toolbar, pink
 * and blue choosers, top background and diamond-type container are optional and stay null when
 * absent. RechargeDialogActivity_ViewBinding extends this class, so the dialog's layout must hold
 * all the required ids too.
 */
package com.melnetro.zenvevel.ui.mine.wallet.recharge;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melnetro.zenvevel.R;

public class RechargeActivity_ViewBinding implements Unbinder {
  private RechargeActivity target;

  private View viewTxtRecharge;

  @UiThread
  public RechargeActivity_ViewBinding(RechargeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RechargeActivity_ViewBinding(final RechargeActivity target, View source) {
    this.target = target;

    View view;
    target.mImageDiamond = Utils.findRequiredViewAsType(source, R.id.image_diamond, "field 'mImageDiamond'", ImageView.class);
    target.mTextBalance = Utils.findRequiredViewAsType(source, R.id.text_balance, "field 'mTextBalance'", TextView.class);
    target.mTvPrice = Utils.findRequiredViewAsType(source, R.id.txt_price, "field 'mTvPrice'", TextView.class);
    target.mRcv = Utils.findRequiredViewAsType(source, R.id.rcv, "field 'mRcv'", RecyclerView.class);
    target.mTextAskHelp = Utils.findRequiredViewAsType(source, R.id.text_ask_help, "field 'mTextAskHelp'", TextView.class);
    // Found once and used both for the txtRecharge field and as the click source; the listener
    // ignores the View and calls recharge() with no argument.
    view = Utils.findRequiredView(source, R.id.txt_recharge, "field 'txtRecharge' and method 'recharge'");
    target.txtRecharge = Utils.castView(view, R.id.txt_recharge, "field 'txtRecharge'", TextView.class);
    viewTxtRecharge = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.recharge();
      }
    });
    // From here on a missing id leaves the field null instead of throwing, so code using these
    // fields has to allow for null.
    target.tvToolbarTitle = Utils.findOptionalViewAsType(source, R.id.tv_toolbar_title, "field 'tvToolbarTitle'", TextView.class);
    target.back = source.findViewById(R.id.iv_toolbar_back);
    target.tvChosePink = Utils.findOptionalViewAsType(source, R.id.tv_chose_pink, "field 'tvChosePink'", TextView.class);
    target.tvChoseBlue = Utils.findOptionalViewAsType(source, R.id.tv_chose_blue, "field 'tvChoseBlue'", TextView.class);
    target.ivRechargeTopBg = Utils.findOptionalViewAsType(source, R.id.iv_recharge_top_bg, "field 'ivRechargeTopBg'", ImageView.class);
    // The generic findViewById takes the field's type, so a view of another class fails with a
    // ClassCastException at this assignment rather than a descriptive binding message.
    target.llDiamondTypeContainer = source.findViewById(R.id.ll_diamond_type_container);
  }

  @Override
  @CallSuper
  public void unbind() {
    RechargeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImageDiamond = null;
    target.mTextBalance = null;
    target.mTvPrice = null;
    target.mRcv = null;
    target.mTextAskHelp = null;
    target.txtRecharge = null;
    target.tvToolbarTitle = null;
    target.back = null;
    target.tvChosePink = null;
    target.tvChoseBlue = null;
    target.ivRechargeTopBg = null;
    target.llDiamondTypeContainer = null;

    // Detaching the listener drops its reference to the activity.
    viewTxtRecharge.setOnClickListener(null);
    viewTxtRecharge = null;
  }
}
