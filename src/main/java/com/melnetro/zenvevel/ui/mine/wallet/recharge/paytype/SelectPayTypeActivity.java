/*
 * Lets the user pick a payment channel for one recharge item and hands the choice to the
 * presenter. The caller passes the item as JSON through start(), and initView decodes it. initView
 * chooses which channel rows show and which row starts selected, and initData fills in the price
 * and order labels. pay() builds a PayGateWayInfo from the selected row for the presenter. Results
 * come back through transferPay, onActivityResult and EventBus WeChat events, and end in
 * processResult, which sets the activity result and finishes.
 */
package com.melnetro.zenvevel.ui.mine.wallet.recharge.paytype;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;

import com.jakewharton.rxbinding3.view.RxView;
import com.melnetro.zenvevel.R;
import com.melnetro.zenvevel.apollo.ApolloConfig;
import com.melnetro.zenvevel.app.MyApp;
import com.melnetro.zenvevel.data.RechargeSortInfo;
import com.melnetro.zenvevel.data.WeChatPayRequestInfo;
import com.melnetro.zenvevel.databinding.ActivitySelectPayTypeBinding;
import com.melnetro.zenvevel.eventbus.HwSupplementOrderEvent;
import com.melnetro.zenvevel.greendao.gen.manage.AppCountInfoManage;
import com.melnetro.zenvevel.rx.RxCommon;
import com.melnetro.zenvevel.ui.MvpActivity;
import com.melnetro.zenvevel.utils.GoogleUtil;
import com.melnetro.zenvevel.utils.ImUtils;
import com.melnetro.zenvevel.utils.LanguageUtils;
import com.melnetro.zenvevel.web.WebActivity;

import java.math.BigDecimal;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import zenvevel.paylib.PayUtils;

import melnetro.basecode.PayUtilsInterface;
import melnetro.basecode.data.PayGateWayInfo;
import melnetro.basecode.data.WeChatPayResultEvent;
import melnetro.basecode.utils.ToastUtil;

public class SelectPayTypeActivity extends MvpActivity<ActivitySelectPayTypeBinding, SelectPayTypeContract.SelectPayTypeView, SelectPayTypePresenter> implements SelectPayTypeContract.SelectPayTypeView {

    private static final String TAG = "SelectPayTypeActivity";
    /**
     * Intent key for the JSON form of the RechargeSortInfo; it is written by start() and read back
     * in initView.
     */
    private static final String BUNDLE_ALL = "bundle_all";
    /**
     * Public key of the boolean result extra; callers read it through the static
     * paySuccess(Intent).
     */
    public static final String BUNDLE_RECHARGE_SUCCESS = "bundle_recharge_success";
    private RechargeSortInfo mRechargeSortInfo;

    private PayUtilsInterface mPayUtils;
    /**
     * Every selectable channel row, used by selectOneType so that at most one row stays selected.
     */
    private View[] mPayTypeViews;

    /**
     * The item is sent as a Gson JSON string so the whole object fits in one Intent extra; the
     * caller gets the outcome in onActivityResult under requestCode.
     */
    public static void start(Activity activity, RechargeSortInfo rechargeSortInfo, int requestCode) {
        Intent intent = new Intent(activity, SelectPayTypeActivity.class);
        intent.putExtra(BUNDLE_ALL, MyApp.getInstance().getGson().toJson(rechargeSortInfo));
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected ActivitySelectPayTypeBinding getContentView() {
        return ActivitySelectPayTypeBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initView() {
        // Registration is needed for onWeChatPayResult to receive events and is paired with the
        // unregister in onDestroy.
        EventBus.getDefault().register(this);
        mBinding.toolbar.init(this, R.string.recharge_select_pay_type);
        mRechargeSortInfo = MyApp.getInstance().getGson().fromJson(getIntent().getStringExtra(BUNDLE_ALL), RechargeSortInfo.class);

        mPayTypeViews = new View[]{mBinding.lytAlipay, mBinding.lytWechat, mBinding.lytGoogle, mBinding.lytPaypal ,mBinding.lytHuawei};
        // Three layouts. In Google-only mode only lytGoogle shows, preselected. In HW mode only
        // lytHuawei shows, preselected. Otherwise the default row depends on the language and the
        // lytWechat row follows the WeChat_Pay flag.
        if (GoogleUtil.isOnlyShowGooglePay()){
            mBinding.lytAlipay.setVisibility(View.GONE);
            mBinding.lytWechat.setVisibility(View.GONE);
            mBinding.lytPaypal.setVisibility(View.GONE);
            mBinding.lytHuawei.setVisibility(View.GONE);
            mBinding.llAgreementBtn.setVisibility(View.GONE);

            mBinding.lytGoogle.setVisibility(View.VISIBLE);
            mBinding.lytGoogle.setSelected(true);
        }else {
            if (mPayUtils.isHWPay()){
                mBinding.lytAlipay.setVisibility(View.GONE);
                mBinding.lytWechat.setVisibility(View.GONE);
                mBinding.lytPaypal.setVisibility(View.GONE);
                mBinding.llAgreementBtn.setVisibility(View.GONE);

                mBinding.lytHuawei.setVisibility(View.VISIBLE);
                mBinding.lytHuawei.setSelected(true);

                mBinding.lytGoogle.setVisibility(View.GONE);
            }else {

                if (LanguageUtils.isChinese()){
                    mBinding.lytAlipay.setSelected(true);
                }else {
                    mBinding.lytPaypal.setSelected(true);
                }

                if (ApolloConfig.WeChat_Pay != 1){
                    mBinding.lytWechat.setVisibility(View.GONE);
                }else {
                    mBinding.lytWechat.setVisibility(View.VISIBLE);
                }

                mBinding.lytGoogle.setVisibility(View.GONE);
                mBinding.lytPaypal.setVisibility(View.GONE);
            }
        }

        // Only priceType 3 gets the agreement text; both links open different pages depending on
        // whether the item type is 2.
        if (3 == mRechargeSortInfo.priceType) {
            mBinding.llAgreementBtn.setVisibility(View.VISIBLE);
            // LinkMovementMethod is what passes taps on txtContract to the ClickableSpan onClick
            // handlers.
            mBinding.txtContract.setMovementMethod(LinkMovementMethod.getInstance());
            String agreementName;
            if (2 == mRechargeSortInfo.type) {
                agreementName = getString(R.string.ZenveVel_Membership_Agreement_1);
            } else {
                agreementName = getString(R.string.translation_service_agreement);
            }
            String renewAgreementName = getString(R.string.automatic_renew_agreement);
            // The template's #1 and #2 markers are replaced with the bracketed agreement names,
            // and the names are then looked up again so each ClickableSpan covers exactly that
            // name's characters.
            String s = "3." + getString(R.string.about_us_contract)
                    .replace("#1", "《" + agreementName + "》")
                    .replace("#2", "《" + renewAgreementName + "》");
            SpannableString spannableString = new SpannableString(s);

            int agreementNameIndex = s.indexOf(agreementName);
            int renewAgreementIndex = s.indexOf(renewAgreementName);
            spannableString.setSpan(new ClickableSpan() {
                @Override
                public void updateDrawState(TextPaint ds) {
                    super.updateDrawState(ds);
                    ds.setColor(Color.parseColor("#09C2AF"));
                    ds.setUnderlineText(false);
                }

                @Override
                public void onClick(View widget) {
                    if (2 == mRechargeSortInfo.type) {
                        WebActivity.start(SelectPayTypeActivity.this, getString(R.string.translation_service_url_vip), getString(R.string.ZenveVel_Membership_Agreement_1));
                    } else {
                        WebActivity.start(SelectPayTypeActivity.this, getString(R.string.translation_service_url, LanguageUtils.getLanguage()), getString(R.string.translation_service_agreement));
                    }
                }
            }, agreementNameIndex, agreementNameIndex + agreementName.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new ClickableSpan() {
                @Override
                public void updateDrawState(TextPaint ds) {
                    super.updateDrawState(ds);
                    ds.setColor(Color.parseColor("#09C2AF"));
                    ds.setUnderlineText(false);
                }

                @Override
                public void onClick(View widget) {
                    WebActivity.start(SelectPayTypeActivity.this,
                            getString(R.string.translation_renew_service_url, LanguageUtils.getLanguage()),
                            getString(R.string.automatic_renew_agreement));
                }
            }, renewAgreementIndex, renewAgreementIndex + renewAgreementName.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

            mBinding.txtContract.setText(spannableString);
        }

        // The progress view cannot be cancelled, so a payment request in flight cannot be
        // dismissed halfway.
        setProgressViewCancelable(false);

        // No listener is set on lytPaypal here, so that row can only be selected by the language
        // default or by calling selectPayPal().
        mBinding.lytAlipay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectAliPay();
            }
        });
        mBinding.lytWechat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectWechat();
            }
        });
        mBinding.lytGoogle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectGoogle();
            }
        });
        mBinding.lytHuawei.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectHuaWei();
            }
        });
    }

    @Override
    protected void initData() {
        // The item code goes to the presenter's Google setup; if Google pay is not supported, the
        // presenter reports back through fillNotSupportGooglePay.
        presenter.initGoogle(mRechargeSortInfo.code);
        // With no unit, a localized dollar format string wraps the price; otherwise the unit is
        // simply prefixed, e.g. unit "¥" and price 6 give "¥6".
        if (TextUtils.isEmpty(mRechargeSortInfo.unit)) {
            int titleRes = MyApp.getInstance().getUserInfo().isChinese() ? R.string.unit_dollar_input_chinese : R.string.unit_dollar_input;
            mBinding.txtPrice.setText(getString(titleRes, mRechargeSortInfo.getPrice()));
        } else {
            mBinding.txtPrice.setText(mRechargeSortInfo.unit + mRechargeSortInfo.getPrice());
        }

        mBinding.imgDrill.setImageResource(0);
        // Sets the order label and diamond image per item type, matching the labels in
        // getCodeTitle. Types 31 and 11 also rewrite orderType and channelLocal, which pay() later
        // copies into the gateway request; type 11 becomes 28 for both.
        switch (mRechargeSortInfo.type) {
            case 2: {
                mBinding.imgDrill.setVisibility(View.GONE);
                mBinding.txtOrderTip.setText(mRechargeSortInfo.priceName);
            }
            break;
            case 5: {
                mBinding.imgDrill.setVisibility(View.GONE);
                mBinding.txtOrderTip.setText(mRechargeSortInfo.priceName);
            }
            break;
            case 1: {
                mBinding.imgDrill.setVisibility(View.VISIBLE);
                mBinding.imgDrill.setImageResource(R.mipmap.bg_pay_pink_diamond);
                mBinding.txtOrderTip.setText(mRechargeSortInfo.priceName);

            }
            break;
            case 10: {
                mBinding.imgDrill.setVisibility(View.VISIBLE);
                mBinding.imgDrill.setImageResource(R.mipmap.bg_pay_blue_diamond);
                mBinding.txtOrderTip.setText(mRechargeSortInfo.priceName);
            }
            break;
            case 6: {
                mBinding.imgDrill.setVisibility(View.GONE);
                mBinding.txtOrderTip.setText(getString(R.string.recharge_pay_type_order_colon_input, "大礼包"));
            }
            break;
            case 31: {
                mBinding.imgDrill.setVisibility(View.GONE);
                mBinding.txtOrderTip.setText(getString(R.string.recharge_pay_type_order_colon_input, "门票"));
                mRechargeSortInfo.orderType = 31;
                mRechargeSortInfo.channelLocal = 31;
            }
            break;
            case 11: {
                mBinding.imgDrill.setVisibility(View.GONE);
                mBinding.txtOrderTip.setText(getString(R.string.recharge_pay_type_order_colon_input, MyApp.getInstance().getString(R.string.auth_bill)));
                mRechargeSortInfo.channelLocal = 28;
                mRechargeSortInfo.orderType = 28;
            }
            break;
            case 35: {
                mBinding.imgDrill.setVisibility(View.GONE);
                mBinding.txtOrderTip.setText(getString(R.string.recharge_pay_type_order_colon_input, getString(R.string.new_user_value_pack)));
            }
            break;
        }
    }

    @Override
    protected void initEvent() {
        // throttleFirst drops repeated taps within its window so one tap cannot start several
        // payments.
        addSubscribe(RxView.clicks(mBinding.txtPay)
                .compose(RxCommon.throttleFirst())
                .subscribe((v) -> pay()));
    }

    @Override
    public SelectPayTypePresenter createPresenter() {
        // The same PayUtilsInterface instance goes to the presenter and is kept here for
        // transferPay, onActivityResult and onDestroy.
        mPayUtils = PayUtils.getInstance(this);
        return new SelectPayTypePresenter(this, this, mPayUtils);
    }

    /**
     * 选中一个支付方式
     */
    private void selectOneType(View item) {
        // Selects the given row and clears every other row, so pay() sees a single selected row.
        for (View i : mPayTypeViews) {
            i.setSelected(item == i);
        }
    }

    public void selectAliPay() {
        selectOneType(mBinding.lytAlipay);
    }

    public void selectWechat() {
        selectOneType(mBinding.lytWechat);
    }

    public void selectPayPal() {
        selectOneType(mBinding.lytPaypal);
    }

    public void selectPayPalH5() {
    }

    public void selectGoogle() {
        selectOneType(mBinding.lytGoogle);
    }

    public void selectHuaWei(){ selectOneType(mBinding.lytHuawei);}

    /**
     * Maps the first selected row to a gateway code (lytAlipay 1, lytWechat 13, lytGoogle 3,
     * lytPaypal 5, lytPaypalH5 7, lytHuawei 6); when no row is selected it does nothing.
     */
    public void pay() {
        int payType = -1;
        if (mBinding.lytAlipay.isSelected()) {
            payType = 1;
        } else if (mBinding.lytWechat.isSelected()) {
            payType = 13;
        } else if (mBinding.lytGoogle.isSelected()) {
            payType = 3;
        } else if (mBinding.lytPaypal.isSelected()) {
            payType = 5;
        } else if (mBinding.lytPaypalH5.isSelected()) {
            payType = 7;/*选用paypal h5支付*/
        }else if (mBinding.lytHuawei.isSelected()){
            payType = 6;
        }
        if (payType != -1) {
            // The ali flag is set only for code 1; the same getCodeTitle value fills both title
            // arguments of the request.
            boolean isAli = payType == 1;
            final PayGateWayInfo payGateWayInfo = new PayGateWayInfo(payType,
                    getCodeTitle(mRechargeSortInfo), MyApp.getInstance().getTalkId(),
                    mRechargeSortInfo.channelLocal, mRechargeSortInfo.code, mRechargeSortInfo.type, mRechargeSortInfo.orderType,
                    getCodeTitle(mRechargeSortInfo));
            payGateWayInfo.priceType = mRechargeSortInfo.priceType;
            payGateWayInfo.setAli(isAli);
            payGateWayInfo.priceType = mRechargeSortInfo.priceType;
            // Only code 5 is charged with usPrice; every other code uses price.
            if (payType == 5) {
                payGateWayInfo.setPrice(String.valueOf(mRechargeSortInfo.usPrice));
            } else {
                payGateWayInfo.setPrice(String.valueOf(mRechargeSortInfo.price));
            }
            presenter.pay(payGateWayInfo);

            // Posted right after the request reaches the presenter, carrying false.
            EventBus.getDefault().post(new HwSupplementOrderEvent(false));
        }
    }

    /**
     * Returns the order title for the item type, using the same labels initData shows; any type
     * not listed, e.g. 3, gives null.
     */
    public String getCodeTitle(RechargeSortInfo rechargeSortInfo) {
        MyApp.getInstance().getResources();
        String codeTitle = null;
        switch (rechargeSortInfo.type) {
            case 2:
            case 5:
            case 1:
                codeTitle = rechargeSortInfo.priceName;
                break;
            case 10:
                codeTitle = rechargeSortInfo.priceName;
                break;
            case 6:
                codeTitle = "大礼包";
                break;
            case 31:
                codeTitle = "门票";
                break;
            case 11:
                codeTitle = getString(R.string.auth_bill);
                break;
            case 35:
                codeTitle = getString(R.string.new_user_value_pack);
                break;
        }
        return codeTitle;
    }

    /**
     * Presenter callback carrying a server payload. For payType 1 the JSON fields go to the native
     * WeChat call. For payType 2 its qrcode_url opens in a VIEW intent and this screen finishes
     * without setting a result.
     */
    @Override
    public void transferPay(String data, int payType) {
        if (payType == 1) {
            WeChatPayRequestInfo requestInfo = MyApp.getInstance().getGson().fromJson(data, WeChatPayRequestInfo.class);
            if (requestInfo != null) {
                mPayUtils.transferWeChatPay(requestInfo.appid, requestInfo.partnerid,
                        requestInfo.prepayid, requestInfo.packageStr, requestInfo.noncestr,
                        requestInfo.timestamp, requestInfo.sign);
            }
        } else if (payType == 2) {
            WeChatPayRequestInfo requestInfo = MyApp.getInstance().getGson().fromJson(data, WeChatPayRequestInfo.class);
            if (requestInfo != null) {
                startActivity(new Intent("android.intent.action.VIEW", Uri.parse(requestInfo.qrcode_url)));
                finish();
            }
        }
    }

    @Override
    public void paySuccess(String payTypeStr) {
        // Counts the payment as cash or drill depending on localBuyVip.
        if (mRechargeSortInfo.localBuyVip) {
            AppCountInfoManage.addCashPayCount();
        } else {
            AppCountInfoManage.addDrillPayCount();
        }

        // Prices above the configured RMB threshold send an IM log line; e.g. price 30 against a
        // threshold of 20 sends it, while 20 against 20 does not.
        BigDecimal thisPrice = new BigDecimal(mRechargeSortInfo.getPrice());
        BigDecimal maxValue = new BigDecimal(ApolloConfig.RMB);
        if (thisPrice.compareTo(maxValue) > 0) {
            ImUtils.sendMessageLog("{" + payTypeStr + "} 已充值" + mRechargeSortInfo.getPrice() + "元");
        }
        AfterRechargeAnchorRecommendActivity.start();
        processResult(true);
    }

    @Override
    public void payFail() {
        processResult(false);
    }

    /**
     * Reads the outcome for the caller: a null Intent counts as success, while an Intent without
     * the extra counts as failure.
     */
    public static boolean paySuccess(Intent data) {
        if (data != null) {
            return data.getBooleanExtra(BUNDLE_RECHARGE_SUCCESS, false);
        }
        return true;
    }

    /**
     * Always reports RESULT_OK; success or failure travels only in the boolean extra.
     */
    private void processResult(boolean paySuccess) {
        final Intent data = new Intent();
        data.putExtra(BUNDLE_RECHARGE_SUCCESS, paySuccess);
        setResult(RESULT_OK, data);
        finish();
    }

    /**
     * Finishes without setting a result, so the caller gets the default cancelled result unless a
     * WeChat cancel event already set one.
     */
    @Override
    public void onBackPressed() {
        finish();
    }

    // 不支持google支付
    @Override
    public void fillNotSupportGooglePay() {
        // Deselects, disables and removes the listener of lytGoogle, so pay() can no longer pick
        // code 3 from it.
        mBinding.lytGoogle.setSelected(false);
        mBinding.lytGoogle.setEnabled(false);
        mBinding.lytGoogle.setOnClickListener(null);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Each result goes to both the presenter and the pay utils; the latter returns a non-empty
        // string only for results it owns.
        presenter.handleActivityResult(requestCode, resultCode, data);

        String s = mPayUtils.processPayResult(resultCode, requestCode, data);

        if (!TextUtils.isEmpty(s)) {
            // Exactly two comma-separated parts are passed on as payment id and payer id, e.g.
            // "P1,U2" verifies ("P1","U2"); any other count, e.g. "P1", is treated as a failed
            // payment.
            String[] split = s.split(",");
            if (split.length == 2) {
                presenter.verifyPayPalResult(split[0], split[1]);
            } else {
                payFail();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWeChatPayResult(WeChatPayResultEvent weChatPayResultEvent) {
        // Code -2 records a failed result but leaves the screen open, -1 fails and finishes, 0
        // counts as success, and other codes are ignored.
        switch (weChatPayResultEvent.resultCode) {
            case -2: {
                // 用户取消支付
                final Intent data = new Intent();
                data.putExtra(BUNDLE_RECHARGE_SUCCESS, false);
                setResult(RESULT_OK, data);
            }
            break;
            case -1: {
                // 出错
                payFail();
            }
            break;
            case 0: {
                // 正常返回
                ToastUtil.showShortMessage(R.string.wechat_recharge_please_wait_moments);
                paySuccess("微信");
            }
            break;
        }
    }

    @Override
    protected void onDestroy() {
        // Lets the pay utils release what they hold for this activity before the base teardown;
        // the EventBus unregister matches initView's register.
        mPayUtils.onDestroy(this);
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {
        super.onPointerCaptureChanged(hasCapture);
    }
}
