/*
 * Binds OpenVipActivity's views: two RecyclerViews, several text views and two click targets that
 * call buyVIP and buyFreeVIP. Three name and price labels are looked up as optional, so the layout
 * may omit them and the activity then sees null in those fields. unbind nulls every field and
 * detaches both listeners, and throws if run a second time.
 */
package com.melnetro.zenvevel.ui.mine.wallet.recharge.vip;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melnetro.zenvevel.R;

public class OpenVipActivity_ViewBinding implements Unbinder {
  private OpenVipActivity target;

  /**
   * Kept apart from the activity's mTxtVipBuy so unbind can still reach the view after that field
   * is nulled.
   */
  private View vipBuyView;

  private View vipBuyFreeView;

  @UiThread
  public OpenVipActivity_ViewBinding(OpenVipActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OpenVipActivity_ViewBinding(final OpenVipActivity target, View source) {
    this.target = target;

    View view;
    target.mRcvBanner = Utils.findRequiredViewAsType(source, R.id.rcv_banner, "field 'mRcvBanner'", RecyclerView.class);
    target.mRcvVipLevel = Utils.findRequiredViewAsType(source, R.id.rcv_vip_level, "field 'mRcvVipLevel'", RecyclerView.class);
    // One lookup serves both the field and the click handler; castView then checks that the same
    // view is a TextView.
    view = Utils.findRequiredView(source, R.id.txt_vip_buy, "field 'mTxtVipBuy' and method 'buyVIP'");
    target.mTxtVipBuy = Utils.castView(view, R.id.txt_vip_buy, "field 'mTxtVipBuy'", TextView.class);
    vipBuyView = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.buyVIP();
      }
    });
    target.mTvDialogOpenVipOr = Utils.findRequiredViewAsType(source, R.id.tv_dialog_open_vip_or, "field 'mTvDialogOpenVipOr'", TextView.class);
    target.mTextAskHelp = Utils.findRequiredViewAsType(source, R.id.text_ask_help, "field 'mTextAskHelp'", TextView.class);
    // Optional lookups return null instead of throwing when the id is missing, so code reading
    // tvVipName, tvVipPrePrice or tvVipPrice must allow null.
    target.tvVipName = Utils.findOptionalViewAsType(source, R.id.tv_vip_name, "field 'tvVipName'", TextView.class);
    target.tvVipPrePrice = Utils.findOptionalViewAsType(source, R.id.tv_vip_pre_price, "field 'tvVipPrePrice'", TextView.class);
    target.tvVipPrice = Utils.findOptionalViewAsType(source, R.id.tv_vip_price, "field 'tvVipPrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lyt_vip_buy_free, "method 'buyFreeVIP'");
    vipBuyFreeView = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.buyFreeVIP();
      }
    });
  }

  /**
   * CallSuper means a subclass overriding unbind has to call this version, so these fields and
   * listeners are released too.
   */
  @Override
  @CallSuper
  public void unbind() {
    OpenVipActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRcvBanner = null;
    target.mRcvVipLevel = null;
    target.mTxtVipBuy = null;
    target.mTvDialogOpenVipOr = null;
    target.mTextAskHelp = null;
    target.tvVipName = null;
    target.tvVipPrePrice = null;
    target.tvVipPrice = null;

    // Both views came from required lookups, so they are non-null here whenever construction
    // completed.
    vipBuyView.setOnClickListener(null);
    vipBuyView = null;
    vipBuyFreeView.setOnClickListener(null);
    vipBuyFreeView = null;
  }
}
