/*
 * Shows the signed-in user's VIP status and lets them buy a VIP plan. The view hooks set up the
 * avatar, name, perk list, a three-column plan grid and the help text, and load current VIP
 * details when the user already has VIP. initData asks the presenter for the plans, which come
 * back through fillRechargeSort. Buying sends the selected plan to SelectPayTypeActivity. The
 * result comes back through onActivityResult, which refreshes the beauty data on success and
 * reloads the VIP details.
 */
package com.melnetro.zenvevel.ui.vip;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.gyf.immersionbar.ImmersionBar;
import com.melnetro.zenvevel.R;
import com.melnetro.zenvevel.adapter.VipFuncAdapter;
import com.melnetro.zenvevel.apollo.OfficeConfig;
import com.melnetro.zenvevel.app.MyApp;
import com.melnetro.zenvevel.data.MineWalletInfo;
import com.melnetro.zenvevel.data.RechargeSortInfo;
import com.melnetro.zenvevel.data.UserInfo;
import com.melnetro.zenvevel.data.VipFuncInfo;
import com.melnetro.zenvevel.databinding.ActivityMyVipBinding;
import com.melnetro.zenvevel.greendao.gen.manage.AppCountInfoManage;
import com.melnetro.zenvevel.manager.NewUserValuePackManager;
import com.melnetro.zenvevel.retrofit.RetrofitManager;
import com.melnetro.zenvevel.rx.RespObserver;
import com.melnetro.zenvevel.rx.RxCommon;
import com.melnetro.zenvevel.ui.MvpActivity;
import com.melnetro.zenvevel.ui.chat.ChatActivity;
import com.melnetro.zenvevel.ui.mine.userinfo.UserInfoPresenter;
import com.melnetro.zenvevel.ui.mine.wallet.recharge.paytype.SelectPayTypeActivity;
import com.melnetro.zenvevel.ui.mine.wallet.recharge.vip.OpenVipContract;
import com.melnetro.zenvevel.ui.mine.wallet.recharge.vip.OpenVipPresenter;
import com.melnetro.zenvevel.ui.mine.wallet.recharge.vip.VipLevelDialogAdapter;
import com.melnetro.zenvevel.utils.DateUtil;
import com.melnetro.zenvevel.utils.DensityUtil;
import com.melnetro.zenvevel.utils.FollowAction;
import com.melnetro.zenvevel.utils.LogUtils;
import com.melnetro.zenvevel.utils.StringUtil;
import com.melnetro.zenvevel.utils.VipFuncUtil;
import com.melnetro.zenvevel.utils.VisitorsManager;
import com.melnetro.zenvevel.widget.CenterImageSpan;
import com.melnetro.zenvevel.widget.LineItemDecoration;
import com.melnetro.zenvevel.widget.dialog.HuaWeiContractDialog;

import java.util.List;
import java.util.UUID;

import zenvevel.paylib.PayUtils;

public class MyVipActivity extends MvpActivity<ActivityMyVipBinding, OpenVipContract.OpenVipView, OpenVipPresenter> implements OpenVipContract.OpenVipView {
    /**
     * Intent extra read by getIndex; the Activity overload of start always puts 4 and the Context
     * overload puts nothing.
     */
    private static final String BUNDLE_KEY_INDEX = "bundle_index";//点击参数
    /**
     * Request code passed to SelectPayTypeActivity and matched again in onActivityResult.
     */
    private static final int REQUEST_BUY_VIP = 1001;
    public static final int REQUEST_CODE_PAY = 1001;

    //  vip级别适配器
    private VipLevelDialogAdapter mVipLevelDialogAdapter;
    /**
     * Entry source, mapped in buyVIP to a payment channel and an analytics counter; it stays 0
     * unless a subclass or caller sets it.
     */
    protected int mCurrentIndex;
    /**
     * These three values are fixed when the activity is created, so every purchase made in one
     * instance reuses the same owner, session and random key in refreshBeautyAfterPurchase.
     */
    private final String beautyPurchaseOwner = MyApp.getInstance().getTalkId();
    private final String beautyPurchaseSession = FollowAction.sessionKey();
    private final String beautyPurchaseKey = UUID.randomUUID().toString();


    public static void start(Context context) {
        Intent intent = new Intent(context, MyVipActivity.class);
        context.startActivity(intent);
    }

    protected void initAskHelp() {
        // Without LinkMovementMethod the ClickableSpan below would draw but never get clicks.
        mBinding.textAskHelp.setMovementMethod(LinkMovementMethod.getInstance());
        String string = getString(R.string.recharge_ask_help_full);
        String txtService = getString(R.string.Online_service);
        // The full help text must contain the #1 placeholder, otherwise indexOf below returns -1
        // and setSpan throws.
        string = string.replace("#1", txtService);
        SpannableString spannableString = new SpannableString(string);
        Drawable drawable = getResources().getDrawable(R.drawable.bg_ask_help_warn);
        // Makes the warning icon an 11sp square so it matches the text size; the span replaces the
        // first two characters of the help text, which must therefore be at least two long.
        drawable.setBounds(0, 0, DensityUtil.sp2px(this, 11), DensityUtil.sp2px(this, 11));
        CenterImageSpan imageSpan = new CenterImageSpan(drawable, 2);
        spannableString.setSpan(imageSpan, 0, 2, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        int start = string.indexOf(txtService);
        // Colours the service name blue without an underline and opens the office chat with
        // request code 101, but only when OfficeConfig has an office account loaded.
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(getResources().getColor(R.color.blue_nomal));
                ds.setUnderlineText(false);
            }

            @Override
            public void onClick(@NonNull View widget) {
                if (OfficeConfig.mOfficeInfo != null) {
                    ChatActivity.navToChat(MyVipActivity.this, OfficeConfig.mOfficeInfo, 101);
                }
            }

        }, start, start + txtService.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        mBinding.textAskHelp.setText(spannableString);

        // The restore-purchase link is shown only for the Google payment channel; clicking it asks
        // the presenter to process pay results again with true, where initData passes false.
        if (PayUtils.getInstance(this).isGoogle()) {
            mBinding.clickRestore.setVisibility(View.VISIBLE);
            String start2Str = getString(R.string.Click_to_restore);
            String content = getString(R.string.If_you_have_paid, getString(R.string.my_vip_card_no), start2Str);
            SpannableString spString = new SpannableString(content);
            int startIndex = content.indexOf(start2Str);
            int endIndex = startIndex + start2Str.length();
            // Colours "click to restore" only when it was found past the first character; for
            // example, at index 20 with a 7-character label, characters 20 to 26 turn blue, while
            // -1 or 0 leaves the text plain.
            if (startIndex > 0 && endIndex <= content.length()) {
                spString.setSpan(new ForegroundColorSpan(Color.parseColor("#5997FE")), startIndex, endIndex, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            }
            mBinding.clickRestore.setText(spString);
            mBinding.clickRestore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (presenter != null) {
                        presenter.processPayResult(true);
                    }
                }
            });
        }
    }

    /**
     * Starts the screen for a result with index extra 4, the private-chat entry point in buyVIP's
     * mapping.
     */
    public static void start(Activity context, int code) {
        Intent intent = new Intent(context, MyVipActivity.class);
        intent.putExtra(BUNDLE_KEY_INDEX, 4);
        context.startActivityForResult(intent, code);
    }

    @Override
    protected ActivityMyVipBinding getContentView() {
        return ActivityMyVipBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initView() {
        init();
        initStatusBar();
        initAskHelp();
    }

    @Override
    protected void initData() {
        // Requests recharge plans of type 2; the list arrives later through fillRechargeSort.
        presenter.queryRechargeSort(2);
        presenter.processPayResult(false);
    }

    @Override
    protected void initEvent() {
        mBinding.txtVipBuy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                buyVIP();
            }
        });

        mBinding.ivToolbarBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBack();
            }
        });
    }

    /**
     * 购买vip
     */
    public void buyVIP() {
        // Does nothing until fillRechargeSort has installed an adapter with items, so taps before
        // the plans load are ignored.
        if (mVipLevelDialogAdapter != null && mVipLevelDialogAdapter.getItemCount() > 0) {
            RechargeSortInfo rechargeSortInfo = mVipLevelDialogAdapter.getSelectItem();
            // Channel 5 is the default and is also kept for index 3. Example: index 4 bumps the
            // private-paid counter and sends channel 8, and index 5 bumps the light-VIP counter
            // then falls through to channel 27 like index 6.
            int payFrom = 5;
            switch (mCurrentIndex) {
                case 0:
                    payFrom = 9;
                    break;
                case 1:
                    payFrom = 11;
                    break;
                case 2:
                    AppCountInfoManage.addBackoutVipPayCount();
                    payFrom = 6;
                    break;
                case 3:
                    AppCountInfoManage.addMatchLikePaidCount();
                    break;
                case 4:
                    AppCountInfoManage.addPrivatePaidCount();
                    payFrom = 8;
                    break;
                case 5:
                    AppCountInfoManage.addLightVipPayCount();
                    // falls through
                case 6:
                    payFrom = 27;
                    break;
                default:
                    break;
            }
            // Marks the selected plan as a VIP order (type 2) bought from this screen before it is
            // handed to the payment screen.
            rechargeSortInfo.orderType = 2;
            rechargeSortInfo.channelLocal = payFrom;
            rechargeSortInfo.localBuyVip = true;
            // Plans with price type 3 on Huawei pay need the contract dialog accepted first;
            // cancelling closes it without starting payment.
            if (rechargeSortInfo.priceType == 3 && PayUtils.getInstance(this).isHWPay()) {
                new HuaWeiContractDialog.Builder(this)
                        .setCancelAble(true)
                        .setNegativeClick(dialog -> {
                        })
                        .setPositiveClick(dialog -> {
                            SelectPayTypeActivity.start(this, rechargeSortInfo, REQUEST_BUY_VIP);
                        })
                        .create()
                        .show();
            } else {
                SelectPayTypeActivity.start(this, rechargeSortInfo, REQUEST_BUY_VIP);
            }
        }
    }

    @Override
    public void showMineWalletInfo(MineWalletInfo mineWalletInfo) {

    }

    @Override
    public OpenVipPresenter createPresenter() {
        return new OpenVipPresenter(this);
    }

    private void initStatusBar() {
        ImmersionBar.with(this).statusBarDarkFont(false).init();
    }

    private void init() {
        // 设置头像和用户信息
        Glide.with(this).asBitmap().circleCrop().load(MyApp.getInstance().getUserInfo().getHeadPortrait()).into(mBinding.ivHeadPortait);
        mBinding.tvName.setText(MyApp.getInstance().getUserInfo().getName());
        mBinding.tvToolbarTitle.setText(R.string.me_item_vip);

        List<VipFuncInfo> dataList = VipFuncUtil.getLikeListVipFuncInfos(this);
        VipFuncAdapter adapter = new VipFuncAdapter(R.layout.item_like_list_vip_func, dataList);
        new LineItemDecoration(this).setPaddingDp(R.dimen.margin_default, R.dimen.margin_default);
        mBinding.rvMyVipFunc.setLayoutManager(new LinearLayoutManager(this));
        mBinding.rvMyVipFunc.setNestedScrollingEnabled(false);
        mBinding.rvMyVipFunc.setAdapter(adapter);
        // Removes the window background so only the layout's own background is drawn.
        getWindow().setBackgroundDrawable(null);

        // Counts a visit to the VIP screen for the new-user value pack conditions.
        NewUserValuePackManager.getSharedInstance().addTimes(NewUserValuePackManager.ConditionPos.VipUI);

        // Non-VIP users skip the network call, so the VIP badge and expiry text keep their layout
        // defaults.
        if (isVIP()) {
            loadVIP();
        }
        mBinding.rcvVipLevel.setLayoutManager(new GridLayoutManager(this, 3));
        ((SimpleItemAnimator) mBinding.rcvVipLevel.getItemAnimator()).setSupportsChangeAnimations(false);
        mBinding.rcvVipLevel.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                int position = mBinding.rcvVipLevel.getChildLayoutPosition(view);
                // Gives the three cells equal width: each loses 6dp in total (6+0, 3+3, 0+6),
                // leaving 9dp gaps between columns; positions past 2 get no offset.
                switch (position) {
                    case 0:
                        outRect.set(0, 0, DensityUtil.dp2px(getApplicationContext(), 6), 0);
                        break;
                    case 1:
                        outRect.set(DensityUtil.dp2px(getApplicationContext(), 3), 0, DensityUtil.dp2px(getApplicationContext(), 3), 0);
                        break;
                    case 2:
                        outRect.set(DensityUtil.dp2px(getApplicationContext(), 6), 0, 0, 0);
                        break;
                }
            }
        });

    }

    public void onBack() {
        // Records pay point 2 after closing the screen, so backing out is logged as an exit from
        // payment.
        finish();
        VisitorsManager.getInstance().insertPayPoint(2);
    }

    private int getIndex() {
        // Returns 0 when the activity was opened without the index extra.
        return getIntent().getIntExtra(BUNDLE_KEY_INDEX, 0);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a confirmed result from the pay-type screen counts. The beauty refresh also needs
        // the returned data to report success, while the VIP details are reloaded for any OK
        // result.
        if (requestCode == REQUEST_BUY_VIP && resultCode == RESULT_OK) {
            if (data != null && SelectPayTypeActivity.paySuccess(data)) {
                UserInfoPresenter.refreshBeautyAfterPurchase(beautyPurchaseOwner, beautyPurchaseSession, beautyPurchaseKey);
            }
            loadVIP();
        }
    }

    /**
     * 显示vip信息
     */
    private void showVipInfo(String beginTime, String endTime, Integer month) {
        // Null dates become empty strings so the label never shows the text "null".
        beginTime = StringUtil.nullToEmpty(beginTime);
        endTime = StringUtil.nullToEmpty(endTime);
        // Plans of 12 months or more get the yearly badge; month is unboxed here, so callers must
        // pass a non-null value.
        if (month >= 12) {
            mBinding.ivVipStateIcon.setImageResource(R.mipmap.ic_vip_user_flag_year);
        } else {
            mBinding.ivVipStateIcon.setImageResource(R.mipmap.ic_vip_user_flag_normal);
        }
        String date = MyApp.getInstance().getResources().getString(R.string.vip_to_date);
        // Only the expiry date is shown, as the label, a full-width colon and then the date.
        StringBuilder stringBuilder = new StringBuilder().append(date).append("：").append(endTime);
        mBinding.tvVipInfo.setText(stringBuilder.toString());

    }

    /**
     * 判断是否是vip
     */
    private boolean isVIP() {
        UserInfo userInfo = MyApp.getInstance().getUserInfo();
        // Any non-zero vip value counts as VIP, and a missing user counts as not VIP.
        return userInfo != null && userInfo.getVip() != 0;
    }

    /**
     * 加载vip信息
     */
    private void loadVIP() {
        // The progress view is hidden on both success and failure, so it cannot stay on screen
        // after a finished request.
        showProgressView();
        String talkId = MyApp.getInstance().getTalkId();
        addSubscribe(RetrofitManager.getService().getVipInfo(talkId).compose(RxCommon.rxCommon()).subscribeWith(new RespObserver<String>() {
            @Override
            public void onSucceed(String response) {
                LogUtils.e(MyVipActivity.this.TAG, "Resp:" + response);
                parseVipInfo(response);
                hideProgressView();
            }

            @Override
            public void onFailed(int code, String msg) {
                super.onFailed(code, msg);
                hideProgressView();
            }
        }));
    }

    /**
     * 解析vip信息
     */
    private void parseVipInfo(String memberInfo) {
        try {
            // Expects a "vip" object holding createTime and expirationTime in milliseconds plus a
            // month count, for example a timestamp rendered as 2024/05/01.
            JSONObject memberObj = JSONObject.parseObject(memberInfo);
            JSONObject vipObj = memberObj.getJSONObject("vip");
            Long createTime = vipObj.getLong("createTime");
            Long expirationTime = vipObj.getLong("expirationTime");
            Integer month = vipObj.getInteger("month");
            // If any field is missing the view is left unchanged; a missing "vip" object or
            // unparsable JSON is caught below and only logged.
            if ((createTime != null) && (expirationTime != null) && (month != null)) {
                String beginTime = DateUtil.millsToFormat(createTime, "yyyy/MM/dd");
                String endTime = DateUtil.millsToFormat(expirationTime, "yyyy/MM/dd");
                showVipInfo(beginTime, endTime, month);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void fillRechargeSort(List<RechargeSortInfo> data) {
        // Only a list of exactly three plans is used, matching the three-column grid and its
        // decoration; any other size leaves the adapter unset, so buyVIP stays a no-op.
        if (data.size() == 3) {
            {
                boolean hasNumberOne = false;
                // Preselects the first plan whose number is 1; if there is none, the first plan is
                // selected so getSelectItem always has a choice.
                for (RechargeSortInfo info : data) {
                    if (info.number == 1) {
                        info.selected = true;
                        hasNumberOne = true;
                        break;
                    }
                }
                if (!hasNumberOne) {
                    data.get(0).selected = true;
                }
            }
            mVipLevelDialogAdapter = new VipLevelDialogAdapter(data);
            mBinding.rcvVipLevel.setAdapter(mVipLevelDialogAdapter);
        }
    }
}
