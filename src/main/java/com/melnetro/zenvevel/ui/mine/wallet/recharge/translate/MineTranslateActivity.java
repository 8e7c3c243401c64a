/*
 * Screen for buying a translation package. On load it asks the presenter for the user's current
 * translation subscription and for the price list of order type 5, then fills a status card and a
 * one-row grid of price options. Picking an option whose priceType is 3 shows agreement links and
 * a consent checkbox. Tapping Go stamps the chosen item and opens the pay-type screen for a
 * result, asking for consent first when needed. A successful result refreshes the subscription,
 * while the presenter's paySuccess and payFail callbacks close this screen with a recharge-success
 * flag for the caller.
 */
package com.melnetro.zenvevel.ui.mine.wallet.recharge.translate;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;

import com.alibaba.fastjson.JSONObject;
import com.melnetro.zenvevel.R;
import com.melnetro.zenvevel.apollo.OfficeConfig;
import com.melnetro.zenvevel.app.MyApp;
import com.melnetro.zenvevel.data.MineWalletInfo;
import com.melnetro.zenvevel.data.RechargeSortInfo;
import com.melnetro.zenvevel.databinding.ActivityMineTranslateBinding;
import com.melnetro.zenvevel.greendao.gen.manage.AppCountInfoManage;
import com.melnetro.zenvevel.image.GlideApp;
import com.melnetro.zenvevel.manager.NewUserValuePackManager;
import com.melnetro.zenvevel.ui.MvpActivity;
import com.melnetro.zenvevel.ui.chat.ChatActivity;
import com.melnetro.zenvevel.ui.mine.wallet.recharge.paytype.AfterRechargeAnchorRecommendActivity;
import com.melnetro.zenvevel.ui.mine.wallet.recharge.paytype.SelectPayTypeActivity;
import com.melnetro.zenvevel.utils.DateUtil;
import com.melnetro.zenvevel.utils.DensityUtil;
import com.melnetro.zenvevel.utils.LanguageUtils;
import com.melnetro.zenvevel.utils.VisitorsManager;
import com.melnetro.zenvevel.web.WebActivity;
import com.melnetro.zenvevel.widget.CenterAlignImageSpan;
import com.melnetro.zenvevel.widget.dialog.CommonDialog;
import com.melnetro.zenvevel.widget.dialog.HuaWeiContractDialog;

import java.util.List;

import zenvevel.paylib.PayUtils;

public class MineTranslateActivity extends MvpActivity<ActivityMineTranslateBinding, MineTranslateContract.MineTranslateView, MineTranslatePresenter>
        implements MineTranslateContract.MineTranslateView {

    /**
     * Created in fillRechargeSort, so it stays null until the price list arrives; the Go handler
     * checks for that.
     */
    private MineTranslateAdapter mAdapter;

    /**
     * Filled from the "translation" object in queryTranslationSucceed. A createTime of 0 means no
     * package, and createTime above 0 with expirationTime 0 means a permanent package; number
     * holds the package length in days.
     */
    private long createTime;
    private long expirationTime;
    private int number;
    /**
     * Passed to SelectPayTypeActivity.start; onActivityResult only reacts to results carrying this
     * code.
     */
    private static final int REQUEST_CODE_RECHARGE = 1001;

    /**
     * 跳转类
     */
    public static void start(Context context) {
        Intent starter = new Intent(context, MineTranslateActivity.class);
        context.startActivity(starter);
    }

    @Override
    protected ActivityMineTranslateBinding getContentView() {
        return ActivityMineTranslateBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initView() {
        mBinding.tvToolbarTitle.setText(R.string.mine_translate_title);
        // The header avatar comes from the signed-in user's info held by MyApp.
        GlideApp.with(this).load(MyApp.getInstance().getUserInfo().getHeadPortraitWithSize())
                .into(mBinding.ivItemCircleCommentHead);
        // The restore link is only shown and wired when PayUtils reports Google billing.
        if (PayUtils.getInstance(this).isGoogle()) {
            mBinding.clickRestore.setVisibility(View.VISIBLE);
            String click_restore = getString(R.string.Click_to_restore);
            String string = getString(R.string.If_you_have_paid, getString(R.string.Translation_package), click_restore);
            SpannableString spannableString = new SpannableString(string);
            // indexOf finds the restore phrase inside the formatted sentence and returns -1 if a
            // translation lacks it.
            int start = string.indexOf(click_restore);
            int end = start + click_restore.length();
            // start > 0 rejects the -1 from indexOf, and it also leaves the text uncoloured if the
            // phrase opens the sentence.
            if (start > 0 && end <= string.length()) {
                spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#5997FE")), start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            }
            mBinding.clickRestore.setText(spannableString);
            mBinding.clickRestore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (presenter != null) {
                        // Restore calls processPayResult with true, while initData calls it with
                        // false on every start.
                        presenter.processPayResult(true);
                    }
                }
            });
        }
        initStatusBar();
    }

    /**
     * Called with true only when the selected option has priceType 3. It then builds the agreement
     * sentence twice: with a "3." prefix for txtContract and without it for huaweiTxtContract,
     * each carrying two links.
     */
    private void showButtonLayout(boolean b) {
        if (b) {
            mBinding.llAgreementBtn.setVisibility(View.VISIBLE);
            // ClickableSpan clicks only reach the spans when the TextView uses LinkMovementMethod.
            mBinding.txtContract.setMovementMethod(LinkMovementMethod.getInstance());
            mBinding.huaweiTxtContract.setMovementMethod(LinkMovementMethod.getInstance());
            String translationServiceName = getString(R.string.translation_service_agreement);
            String automaticRenewName = getString(R.string.automatic_renew_agreement);
            // The placeholders #1 and #2 become the two agreement names wrapped in 《》 brackets.
            String aboutContract = getString(R.string.about_us_contract).replace("#1", "《" + translationServiceName + "》")
                    .replace("#2", "《" + automaticRenewName + "》");
            String numberedContract = "3." + aboutContract;
            SpannableString contract = new SpannableString(numberedContract);
            // Both indices are measured in the prefixed text. Each name must occur in the
            // translated sentence, because a -1 from indexOf gives setSpan a negative range, which
            // it rejects.
            int aboutServiceIndex = numberedContract.indexOf(translationServiceName);
            int aboutRenewServiceIndex = numberedContract.indexOf(automaticRenewName);
            // Link in the colour #09C2AF with no underline; it opens the service agreement page,
            // whose URL is formatted with the current language code.
            contract.setSpan(new ClickableSpan() {
                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    super.updateDrawState(ds);
                    ds.setColor(Color.parseColor("#09C2AF"));
                    ds.setUnderlineText(false);
                }

                @Override
                public void onClick(@NonNull View widget) {
                    WebActivity.start(MineTranslateActivity.this, getString(R.string.translation_service_url, LanguageUtils.getLanguage()), getString(R.string.translation_service_agreement));
                }
            }, aboutServiceIndex, aboutServiceIndex + translationServiceName.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            // Same styling, but it opens the automatic-renewal agreement page.
            contract.setSpan(new ClickableSpan() {
                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    super.updateDrawState(ds);
                    ds.setColor(Color.parseColor("#09C2AF"));
                    ds.setUnderlineText(false);
                }

                @Override
                public void onClick(@NonNull View widget) {
                    WebActivity.start(MineTranslateActivity.this, getString(R.string.translation_renew_service_url, LanguageUtils.getLanguage()), getString(R.string.automatic_renew_agreement));
                }
            }, aboutRenewServiceIndex, aboutRenewServiceIndex + automaticRenewName.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            // The Huawei text has no "3." prefix, so its indices are shifted by 2
            SpannableString spannableString = new SpannableString(aboutContract);
            // Same two links for the unprefixed text. Example: a name at index 10 in "3.…" sits at
            // index 8 here.
            spannableString.setSpan(new ClickableSpan() {
                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    super.updateDrawState(ds);
                    ds.setColor(Color.parseColor("#09C2AF"));
                    ds.setUnderlineText(false);
                }

                @Override
                public void onClick(@NonNull View widget) {
                    WebActivity.start(MineTranslateActivity.this, getString(R.string.translation_service_url, LanguageUtils.getLanguage()), getString(R.string.translation_service_agreement));
                }
            }, aboutServiceIndex - 2, aboutServiceIndex - 2 + translationServiceName.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new ClickableSpan() {
                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    super.updateDrawState(ds);
                    ds.setColor(Color.parseColor("#09C2AF"));
                    ds.setUnderlineText(false);
                }

                @Override
                public void onClick(@NonNull View widget) {
                    WebActivity.start(MineTranslateActivity.this, getString(R.string.translation_renew_service_url, LanguageUtils.getLanguage()), getString(R.string.automatic_renew_agreement));
                }
            }, aboutRenewServiceIndex - 2, aboutRenewServiceIndex - 2 + automaticRenewName.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            mBinding.txtContract.setText(contract);
            mBinding.huaweiTxtContract.setText(spannableString);
            // Shows the consent row and binds the checkbox toggle; this runs again on each
            // priceType 3 selection and replaces the earlier listener.
            initContract();
        } else {
            // Hiding the rows does not clear the checkbox's selected state, so an earlier tick
            // still counts if a priceType 3 option is picked again.
            mBinding.llAgreementBtn.setVisibility(View.GONE);
            mBinding.llContract.setVisibility(View.GONE);
        }
    }

    private void initStatusBar() {
        // Lays content out behind the status bar; the transparent colour lets the header show
        // through.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        getWindow().setStatusBarColor(Color.TRANSPARENT);
    }

    @Override
    protected void initData() {
        // Counts a visit to this screen toward the TransBagUI condition of the new-user value
        // pack.
        NewUserValuePackManager.getSharedInstance().addTimes(NewUserValuePackManager.ConditionPos.TransBagUI);
        presenter.queryTranslation();
        // 5 is the same order type the Go handler stamps on the chosen item and the type that
        // getCodeTitle maps to day, year or forever titles.
        presenter.queryRechargeSort(5);

        presenter.processPayResult(false);
    }

    @Override
    protected void initEvent() {
        mBinding.textGo.setOnClickListener(view -> {
            if (mAdapter != null) {
                // Does nothing until fillRechargeSort has supplied a non-empty list.
                if (mAdapter.getDatas() != null && mAdapter.getDatas().size() != 0) {
                    RechargeSortInfo selectItem = mAdapter.getSelectedItem();
                    // The adapter's own item is changed in place, so these values stay on it for
                    // later taps.
                    selectItem.orderType = 5;
                    selectItem.channelLocal = 9;
                    // A priceType 3 option needs consent. If the box is unticked, a dialog asks:
                    // confirming ticks the box and proceeds, and cancelling does nothing.
                    if (selectItem.priceType == 3 && !mBinding.imageContractIsSelected.isSelected()) {
                        new HuaWeiContractDialog.Builder(this)
                                .setCancelAble(true)
                                .setNegativeClick((dialog) -> {
                                })
                                .setPositiveClick((dialog) -> {
                                    mBinding.imageContractIsSelected.setSelected(true);
                                    SelectPayTypeActivity.start(this, selectItem, REQUEST_CODE_RECHARGE);
                                }).create().show();
                    } else {
                        SelectPayTypeActivity.start(this, selectItem, REQUEST_CODE_RECHARGE);

                    }
                }
            }
        });

        findViewById(R.id.iv_question).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The help icon does nothing until the office pay contact has been loaded into
                // OfficeConfig; after that it opens a chat with it, passing 101.
                if (OfficeConfig.mOfficeContactPayInfo == null) {
                    return;
                }
                ChatActivity.navToChat(MineTranslateActivity.this, OfficeConfig.mOfficeContactPayInfo, 101);
            }
        });

        mBinding.ivToolbarBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // back() also records pay point 5, so the toolbar arrow and direct finish() calls
                // are not equivalent.
                back();
            }
        });
    }

    /**
     * Maps an item's type, and for some types its code or number, to a display title; any
     * unmatched combination returns null. Example: type 1 with code "dia0001" gives index 0 of
     * drill_code_title, and type 5 with number 90 gives mine_translate_day formatted with 90. For
     * types 1, 2 and 10, a null code throws, because a Java switch on a null String does.
     */
    public String getCodeTitle(RechargeSortInfo dataBean) {
        String result = null;
        Resources resources = MyApp.getInstance().getResources();
        switch (dataBean.type) {
            case 1:
                // The codes used here read indices 0 to 5, so the array needs at least six
                // entries; vip_code_title needs three and blue_drill_code_title six.
                String[] arr_drill_code_title = resources.getStringArray(R.array.drill_code_title);
                switch (dataBean.code) {
                    case "dia02":
                        result = arr_drill_code_title[1];
                        break;
                    case "dia03":
                        result = arr_drill_code_title[2];
                        break;
                    case "dia04":
                        result = arr_drill_code_title[3];
                        break;
                    case "dia05":
                        result = arr_drill_code_title[4];
                        break;
                    case "dia06":
                        result = arr_drill_code_title[5];
                        break;
                    case "dia0001":
                        result = arr_drill_code_title[0];
                        break;
                }
                break;
            case 2:
                String[] arr_vip_code_title = resources.getStringArray(R.array.vip_code_title);
                switch (dataBean.code) {
                    case "vip04":
                        result = arr_vip_code_title[0];
                        break;
                    case "vip05":
                        result = arr_vip_code_title[1];
                        break;
                    case "vip06":
                        result = arr_vip_code_title[2];
                        break;
                }
                break;
            case 5:
                // 7 and 90 share the day-count string; 365 and 0 have fixed strings; any other
                // number leaves the result null.
                switch (dataBean.number) {
                    case 7:
                    case 90:
                        result = getString(R.string.mine_translate_day, dataBean.number);
                        break;
                    case 365:
                        result = getString(R.string.mine_translate_year);
                        break;
                    case 0:
                        result = getString(R.string.mine_translate_forever);
                        break;
                }
                break;
            case 10:
                String[] arr_blue_drill_code_title = resources.getStringArray(R.array.blue_drill_code_title);
                switch (dataBean.code) {
                    case "dia11":
                        result = arr_blue_drill_code_title[0];
                        break;
                    case "dia12":
                        result = arr_blue_drill_code_title[1];
                        break;
                    case "dia13":
                        result = arr_blue_drill_code_title[2];
                        break;
                    case "dia14":
                        result = arr_blue_drill_code_title[3];
                        break;
                    case "dia15":
                        result = arr_blue_drill_code_title[4];
                        break;
                    case "dia16":
                        result = arr_blue_drill_code_title[5];
                        break;
                }
                break;
            case 6:
                result = "大礼包";
                break;
            case 31:
                result = "门票";
                break;
            case 11:
                result = getString(R.string.auth_bill);
                break;
            case 35:
                result = getString(R.string.new_user_value_pack);
                break;
            default:
                break;
        }
        return result;
    }

    @Override
    public MineTranslatePresenter createPresenter() {
        return new MineTranslatePresenter(this, this);
    }

    @Override
    public void fillRechargeSort(final List<RechargeSortInfo> datas) {
        // The span count equals the option count, so every option sits in one row.
        // GridLayoutManager rejects a span count below 1, so the list must not be empty.
        final GridLayoutManager gridLayoutManager = new GridLayoutManager(this, datas.size());
        mBinding.rcvTranslateRechargeSort.setLayoutManager(gridLayoutManager);
        // A new adapter replaces any earlier one, so calling this again drops the previous
        // selection.
        mAdapter = new MineTranslateAdapter(datas);
        mAdapter.setSelectIndexListener(new MineTranslateAdapter.MineTranslateSelectIndexListener() {
            @Override
            public void onSelectData(RechargeSortInfo rechargeSortInfo) {
                if (rechargeSortInfo != null) {
                    // Only a non-null selection changes the agreement area; priceType 3 shows it,
                    // and anything else hides it.
                    showButtonLayout(rechargeSortInfo.priceType == 3);
                }
            }
        });
        mBinding.rcvTranslateRechargeSort.setAdapter(mAdapter);
    }

    @Override
    public void queryTranslationSucceed(String json) {
        try {
            // fastjson's getLong returns a boxed Long, so a missing createTime or expirationTime
            // throws on unboxing. A missing "translation" object throws too. The catch then leaves
            // any field not yet assigned at its earlier value, which is 0 on first load.
            JSONObject jsonObject = JSONObject.parseObject(json);
            if (jsonObject != null) {
                JSONObject jsonObject1 = jsonObject.getJSONObject("translation");
                createTime = jsonObject1.getLong("createTime");
                expirationTime = jsonObject1.getLong("expirationTime");
                number = jsonObject1.getIntValue("number");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The help line is rebuilt on every query, whether or not parsing succeeded.
        initAskHelp();
        if (createTime == 0) {
            mBinding.textNotVIP.setVisibility(View.VISIBLE);
            mBinding.llVipDuration.setVisibility(View.GONE);
            mBinding.textVIPInvalid.setVisibility(View.GONE);
        } else if (createTime > 0 && expirationTime == 0) {
            mBinding.textNotVIP.setVisibility(View.VISIBLE);
            mBinding.llVipDuration.setVisibility(View.GONE);
            mBinding.textVIPInvalid.setVisibility(View.GONE);
            mBinding.textNotVIP.setText(R.string.mine_translate_permanent_package_opened);
            mBinding.textDayVIP.setVisibility(View.GONE);
            mBinding.textVIPDuration.setVisibility(View.GONE);
            mBinding.textGo.setVisibility(View.GONE);
            mBinding.textAskHelp.setVisibility(View.GONE);
        } else {
            mBinding.textNotVIP.setVisibility(View.GONE);
            mBinding.llVipDuration.setVisibility(View.VISIBLE);
            // The label and date are joined with a full-width colon; the date comes from
            // DateUtil.getYYMMDDHorizontalLine applied to the expiration time.
            String dateStr = MyApp.getInstance().getResources().getString(R.string.vip_to_date) + "：" + DateUtil.getYYMMDDHorizontalLine(expirationTime);
            mBinding.textVIPDuration.setText(dateStr);
            switch (number) {
                case 7:
                    mBinding.textDayVIP.setText(R.string.mine_translate_7day_package_opened);
                    break;
                case 90:
                    mBinding.textDayVIP.setText(R.string.mine_translate_90day_package_opened);
                    break;
                case 365:
                    mBinding.textDayVIP.setText(R.string.mine_translate_1year_package_opened);
                    break;
                default:
                    // Other positive lengths reuse the 7-day text with every "7" replaced; for
                    // example, number 30 turns each "7" into "30". A number of 0 or below leaves
                    // the label unchanged.
                    if (number > 0) {
                        mBinding.textDayVIP.setText(getString(R.string.mine_translate_7day_package_opened).replace("7", String.valueOf(number)));
                    }
                    break;
            }
            // A package counts as expired once its expiration time is not after the current clock.
            // The duration card stays visible and the invalid tag is added.
            if (expirationTime > System.currentTimeMillis()) {
                mBinding.textVIPInvalid.setVisibility(View.GONE);
            } else {
                mBinding.textVIPInvalid.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void paySuccess() {
        // On success the drill pay count is incremented, the anchor recommendation screen opens,
        // and this screen closes.
        AppCountInfoManage.addDrillPayCount();
        AfterRechargeAnchorRecommendActivity.start();
        processResult(true);
    }


    @Override
    public void payFail() {
        processResult(false);
    }

    @Override
    public void showDialog() {
        // Shows a dialog with the dialog_logout_verify1 layout; its negative button has an empty
        // label and does nothing, and the positive button just dismisses.
        View contentView = LayoutInflater.from(this).inflate(R.layout.dialog_logout_verify1, null);
        new CommonDialog.Builder(this)
                .setCancelAble(true)
                .setNegativeButton("", new CommonDialog.OnDialogOptionClickListener() {
                    @Override
                    public void onClick(Dialog dialog) {
                    }
                })
                .setContentView(contentView)
                .setPositiveClickListener(
                        (dialog) -> dialog.dismiss()
                )
                .create().show();
    }

    /**
     * Both outcomes return RESULT_OK, so the caller must read the "bundle_recharge_success" extra
     * to tell success from failure.
     */
    private void processResult(boolean isSuccess) {
        Intent intent = new Intent();
        intent.putExtra("bundle_recharge_success", isSuccess);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful pay-type result triggers a fresh subscription query. This screen stays
        // open, and the status card updates through queryTranslationSucceed.
        if (resultCode == RESULT_OK && requestCode == REQUEST_CODE_RECHARGE) {
            if (SelectPayTypeActivity.paySuccess(data)) {
                presenter.queryTranslation();
            }
        }
    }

    public void back() {
        finish();
        // Pay point 5 is recorded after finish() has been requested; the call still runs because
        // finish does not end the method.
        VisitorsManager.getInstance().insertPayPoint(5);
    }

    private void initAskHelp() {
        // "#0" is replaced by the warning icon
        String text = "#0";
        // Two tab characters separate the icon from the message.
        text += "\t\t";
        text += getString(R.string.After_purchase);
        SpannableString spannableString = new SpannableString(text);
        Drawable png = getResources().getDrawable(R.drawable.bg_ask_help_warn);
        // Both sides are 10sp converted to pixels, so the icon follows the user's font scale.
        png.setBounds(0, 0, DensityUtil.sp2px(this, 10), DensityUtil.sp2px(this, 10));
        // Range 0 to 2 covers exactly the two characters of "#0", which the image span draws over.
        spannableString.setSpan(new CenterAlignImageSpan(png), 0, 2, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        mBinding.textAskHelp.setText(spannableString);
    }

    private void initContract() {
        mBinding.llContract.setVisibility(View.VISIBLE);

        // The selected state is the consent flag that the Go handler reads for priceType 3
        // options.
        mBinding.imageContractIsSelected.setOnClickListener(view -> {
            mBinding.imageContractIsSelected.setSelected(!mBinding.imageContractIsSelected.isSelected());
        });
    }

    /**
     * Wallet info is part of the view contract but has no use on this screen.
     */
    @Override
    public void showMineWalletInfo(MineWalletInfo mineWalletInfo) {

    }
}
