/*
 * Connects a SelectPayTypeActivity to views found under a root view. The constructor fills
 * thirteen view fields on the activity and gives six pay-option rows a click listener each. Every
 * listener calls its own no-argument select method on the activity; for example, tapping
 * lyt_wechat calls selectWechat. unbind clears the same thirteen fields, then detaches the six
 * listeners, and throws if it is called a second time.
 */
package com.melnetro.zenvevel.ui.mine.wallet.recharge.paytype;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melnetro.zenvevel.R;
import com.melnetro.zenvevel.widget.ToolbarView;

public class SelectPayTypeActivity_ViewBinding implements Unbinder {
    private SelectPayTypeActivity target;

    /**
     * These six references exist only so unbind can reach the clickable rows and remove their
     * listeners; each is the same object later stored in the matching activity field.
     */
    private View viewLytAlipay;
    private View viewLytWechat;
    private View viewLytGoogle;
    private View viewLytPayPal;
    private View viewLytPayPalH5;
    private View viewLytHuaWei;

    @UiThread
    public SelectPayTypeActivity_ViewBinding(SelectPayTypeActivity target) {
        // Searches from the window's decor view, so the activity's content must already be
        // inflated; otherwise the first required lookup throws.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SelectPayTypeActivity_ViewBinding(final SelectPayTypeActivity target, View source) {
        // target is final so the anonymous listeners can capture it, and each listener therefore
        // keeps a reference to the activity until unbind removes it.
        this.target = target;

        View view;
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", ToolbarView.class);
        target.mTxtPriceTip = Utils.findRequiredViewAsType(source, R.id.txt_price_tip, "field 'mTxtPriceTip'", TextView.class);
        target.mTxtPrice = Utils.findRequiredViewAsType(source, R.id.txt_price, "field 'mTxtPrice'", TextView.class);
        target.mTxtOrderTip = Utils.findRequiredViewAsType(source, R.id.txt_order_tip, "field 'mTxtOrderTip'", TextView.class);
        target.mImgDrill = Utils.findRequiredViewAsType(source, R.id.img_drill, "field 'mImgDrill'", ImageView.class);
        target.mCyt = Utils.findRequiredViewAsType(source, R.id.cyt, "field 'mCyt'", ConstraintLayout.class);
        // One lookup serves both the field and the click handler. The description string names
        // both, so a missing view reports which binding failed, and castView then checks that the
        // view is a LinearLayout.
        view = Utils.findRequiredView(source, R.id.lyt_alipay, "field 'mLytAlipay' and method 'selectAliPay'");
        target.mLytAlipay = Utils.castView(view, R.id.lyt_alipay, "field 'mLytAlipay'", LinearLayout.class);
        viewLytAlipay = view;
        // The debouncing listener ignores further taps until the main thread has run its posted
        // reset, so a fast double tap normally reaches selectAliPay once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.selectAliPay();
            }
        });
        view = Utils.findRequiredView(source, R.id.lyt_wechat, "field 'mLytWechat' and method 'selectWechat'");
        target.mLytWechat = Utils.castView(view, R.id.lyt_wechat, "field 'mLytWechat'", LinearLayout.class);
        viewLytWechat = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.selectWechat();
            }
        });
        view = Utils.findRequiredView(source, R.id.lyt_google, "field 'mLytGoogle' and method 'selectGoogle'");
        target.mLytGoogle = Utils.castView(view, R.id.lyt_google, "field 'mLytGoogle'", LinearLayout.class);
        viewLytGoogle = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.selectGoogle();
            }
        });
        view = Utils.findRequiredView(source, R.id.lyt_paypal, "field 'mLytPayPal' and method 'selectPayPal'");
        target.mLytPayPal = Utils.castView(view, R.id.lyt_paypal, "field 'mLytPayPal'", LinearLayout.class);
        viewLytPayPal = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.selectPayPal();
            }
        });
        view = Utils.findRequiredView(source, R.id.lyt_paypal_h5, "field 'mLytPayPalH5' and method 'selectPayPalH5'");
        target.mLytPayPalH5 = Utils.castView(view, R.id.lyt_paypal_h5, "field 'mLytPayPalH5'", LinearLayout.class);
        viewLytPayPalH5 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.selectPayPalH5();
            }
        });
        // mTxtPay is looked up with no listener, so it has no entry among the views whose
        // listeners unbind detaches.
        target.mTxtPay = Utils.findRequiredViewAsType(source, R.id.txt_pay, "field 'mTxtPay'", TextView.class);
        view = Utils.findRequiredView(source, R.id.lyt_huawei, "field 'mLytHuaWei' and method 'selectHuaWei'");
        target.mLytHuaWei = Utils.castView(view, R.id.lyt_huawei, "field 'mLytHuaWei'", LinearLayout.class);
        viewLytHuaWei = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.selectHuaWei();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        SelectPayTypeActivity target = this.target;
        // target doubles as the bound flag: it is cleared before anything else, so a repeat call
        // fails here instead of touching null view fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mToolbar = null;
        target.mTxtPriceTip = null;
        target.mTxtPrice = null;
        target.mTxtOrderTip = null;
        target.mImgDrill = null;
        target.mCyt = null;
        target.mLytAlipay = null;
        target.mLytWechat = null;
        target.mLytGoogle = null;
        target.mLytPayPal = null;
        target.mLytPayPalH5 = null;
        target.mTxtPay = null;
        target.mLytHuaWei = null;

        // Removing each listener also drops the activity reference captured by that anonymous
        // listener, so the views no longer keep the activity reachable through their click
        // handlers.
        viewLytAlipay.setOnClickListener(null);
        viewLytAlipay = null;
        viewLytWechat.setOnClickListener(null);
        viewLytWechat = null;
        viewLytGoogle.setOnClickListener(null);
        viewLytGoogle = null;
        viewLytPayPal.setOnClickListener(null);
        viewLytPayPal = null;
        viewLytPayPalH5.setOnClickListener(null);
        viewLytPayPalH5 = null;
        viewLytHuaWei.setOnClickListener(null);
        viewLytHuaWei = null;
    }
}
