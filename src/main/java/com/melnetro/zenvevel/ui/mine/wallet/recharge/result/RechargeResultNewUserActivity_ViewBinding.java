/*
 * Connects a RechargeResultNewUserActivity to views under a root view. The constructor stores
 * fifteen views in activity fields and routes taps on five views to four activity methods:
 * chooseAreaCode, bind, sendVerifyCode and dismiss. Both bg_container and img_cancel lead to
 * dismiss. unbind clears the fifteen fields, then detaches the five listeners, and throws if it is
 * called twice.
 */
package com.melnetro.zenvevel.ui.mine.wallet.recharge.result;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.melnetro.zenvevel.R;
import com.melnetro.zenvevel.widget.SelectRegionCodeView;

public class RechargeResultNewUserActivity_ViewBinding implements Unbinder {
    private RechargeResultNewUserActivity target;

    /**
     * These references are kept only so unbind can remove listeners; the last two have no activity
     * field because their views serve only as dismiss targets.
     */
    private View viewLytPhoneAreaCode;
    private View viewTxtGet;
    private View viewTxtSendCode;
    private View viewBgContainer;
    private View viewImgCancel;

    @UiThread
    public RechargeResultNewUserActivity_ViewBinding(RechargeResultNewUserActivity target) {
        // Searches from the window's decor view, so the layout must already be set on the activity
        // before binding.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public RechargeResultNewUserActivity_ViewBinding(final RechargeResultNewUserActivity target, View source) {
        // target is final because each anonymous listener below captures it and calls back into
        // the activity.
        this.target = target;

        View view;
        target.mTxtBindTip = Utils.findRequiredViewAsType(source, R.id.txt_bind_tip, "field 'mTxtBindTip'", TextView.class);
        target.mLytTip = Utils.findRequiredViewAsType(source, R.id.lyt_tip, "field 'mLytTip'", LinearLayout.class);
        target.mTabLayoutBind = Utils.findRequiredViewAsType(source, R.id.tab_layout_bind, "field 'mTabLayoutBind'", TabLayout.class);
        // The area-code row is both a field and a click target; castView requires it to be a
        // SelectRegionCodeView, so a different view class at this id makes construction throw.
        view = Utils.findRequiredView(source, R.id.lyt_phone_area_code, "field 'mSelectRegionCodeView' and method 'chooseAreaCode'");
        target.mSelectRegionCodeView = Utils.castView(view, R.id.lyt_phone_area_code, "field 'mSelectRegionCodeView'", SelectRegionCodeView.class);
        viewLytPhoneAreaCode = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.chooseAreaCode();
            }
        });
        target.mEdtPhone = Utils.findRequiredViewAsType(source, R.id.edt_phone, "field 'mEdtPhone'", EditText.class);
        target.mLytPhone = Utils.findRequiredViewAsType(source, R.id.lyt_phone, "field 'mLytPhone'", LinearLayout.class);
        // mLinePhone and mCytContainer are taken as plain View, so no type check applies to them.
        target.mLinePhone = Utils.findRequiredView(source, R.id.line_phone, "field 'mLinePhone'");
        target.mEdtVerifyCode = Utils.findRequiredViewAsType(source, R.id.edt_verifyCode, "field 'mEdtVerifyCode'", EditText.class);
        target.mEdtEmail = Utils.findRequiredViewAsType(source, R.id.edt_email, "field 'mEdtEmail'", EditText.class);
        target.mLytVerifyCode = Utils.findRequiredViewAsType(source, R.id.lyt_verify_code, "field 'mLytVerifyCode'", LinearLayout.class);
        target.mLytFailTip = Utils.findRequiredViewAsType(source, R.id.lyt_fail_tip, "field 'mLytFailTip'", LinearLayout.class);
        // Tapping txt_get calls the activity's bind method, while txt_send_code calls
        // sendVerifyCode; both views are also stored in fields.
        view = Utils.findRequiredView(source, R.id.txt_get, "field 'mTxtGet' and method 'bind'");
        target.mTxtGet = Utils.castView(view, R.id.txt_get, "field 'mTxtGet'", TextView.class);
        viewTxtGet = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.bind();
            }
        });
        target.mTxtTipTitle = Utils.findRequiredViewAsType(source, R.id.txt_tip_title, "field 'mTxtTipTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.txt_send_code, "field 'mTxtSendCode' and method 'sendVerifyCode'");
        target.mTxtSendCode = Utils.castView(view, R.id.txt_send_code, "field 'mTxtSendCode'", TextView.class);
        viewTxtSendCode = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.sendVerifyCode();
            }
        });
        target.mCytContainer = Utils.findRequiredView(source, R.id.cyt_container, "field 'mCytContainer'");
        // bg_container and img_cancel get separate listeners that call the same dismiss method,
        // and neither view is stored in an activity field; their references exist only so unbind
        // can clear the listeners.
        view = Utils.findRequiredView(source, R.id.bg_container, "method 'dismiss'");
        viewBgContainer = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.dismiss();
            }
        });
        view = Utils.findRequiredView(source, R.id.img_cancel, "method 'dismiss'");
        viewImgCancel = view;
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
        RechargeResultNewUserActivity target = this.target;
        // target is the bound flag: it is cleared first, so a second unbind throws instead of
        // nulling the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTxtBindTip = null;
        target.mLytTip = null;
        target.mTabLayoutBind = null;
        target.mSelectRegionCodeView = null;
        target.mEdtPhone = null;
        target.mLytPhone = null;
        target.mLinePhone = null;
        target.mEdtVerifyCode = null;
        target.mEdtEmail = null;
        target.mLytVerifyCode = null;
        target.mLytFailTip = null;
        target.mTxtGet = null;
        target.mTxtTipTitle = null;
        target.mTxtSendCode = null;
        target.mCytContainer = null;

        // Detaching each listener drops the activity reference that listener captured, so after
        // unbind none of these five views refers back to the activity through a click handler.
        viewLytPhoneAreaCode.setOnClickListener(null);
        viewLytPhoneAreaCode = null;
        viewTxtGet.setOnClickListener(null);
        viewTxtGet = null;
        viewTxtSendCode.setOnClickListener(null);
        viewTxtSendCode = null;
        viewBgContainer.setOnClickListener(null);
        viewBgContainer = null;
        viewImgCancel.setOnClickListener(null);
        viewImgCancel = null;
    }
}
