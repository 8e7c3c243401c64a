/*
 * Runs the screen where a user applies for chatter permission. It has two panels: one for
 * uploading two ID photos and one for paying the application fee, and toWhere picks which panel
 * initView shows. A photo tap asks for album permission and opens the picker. onActivityResult
 * hands the chosen path to the presenter, and uploadPictureSuccess stores the returned URL and
 * enables commit once both slots are filled. Commit sends both URLs. The pay panel loads a price
 * through fillRechargeSort and opens SelectPayTypeActivity, and a successful payment or nested
 * application returns RESULT_OK to the caller.
 */
package com.melnetro.zenvevel.ui.chatter.askfor;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.DynamicDrawableSpan;
import android.text.style.ImageSpan;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.melnetro.zenvevel.R;
import com.melnetro.zenvevel.apollo.OfficeConfig;
import com.melnetro.zenvevel.app.MyApp;
import com.melnetro.zenvevel.data.RechargeSortInfo;
import com.melnetro.zenvevel.databinding.ActivityAskForBecomeChatterBinding;
import com.melnetro.zenvevel.image.GlideApp;
import com.melnetro.zenvevel.manager.PictureSelectorManager;
import com.melnetro.zenvevel.ui.MvpActivity;
import com.melnetro.zenvevel.ui.chat.ChatActivity;
import com.melnetro.zenvevel.ui.mine.wallet.recharge.paytype.SelectPayTypeActivity;
import com.melnetro.zenvevel.utils.ClickUtil;
import com.melnetro.zenvevel.utils.DensityUtil;
import com.melnetro.zenvevel.utils.permission.PermissionUtils;
import com.melnetro.zenvevel.widget.dialog.CommonDialog;

import java.util.List;

public class AskForBecomeChatterPayActivity extends MvpActivity<ActivityAskForBecomeChatterBinding
        , AskForBecomeChatterContract.AskForBecomeChatterView, AskForBecomeChatterPresenter> implements AskForBecomeChatterContract.AskForBecomeChatterView
        , View.OnClickListener {

    /**
     * Request codes for the two child screens whose RESULT_OK makes this screen finish with
     * RESULT_OK too. The TO_ constants are the values toWhere is compared against.
     */
    public static final int REQUEST_CODE_RECHARGE = 1001;
    public static final int REQUEST_CODE_BECOME_CHATTER = 1002;
    public static final int TO_BECOME_CHATTER_UI = 1;
    public static final int TO_SURE_PAY_UI = 2;

    /**
     * Starts with startActivityForResult so the caller can see the RESULT_OK this screen sets
     * before finishing. insertAnchorIdentSuccess also uses it to open a second instance of this
     * screen.
     */
    public static void start(Activity context, int requsetCode) {
        Intent intent = new Intent(context, AskForBecomeChatterPayActivity.class);
        context.startActivityForResult(intent, requsetCode);
    }

    /**
     * Slot ids shared with the presenter. uploadImage turns 1 and 2 into the front and handheld
     * failure-log scenes.
     */
    private static final int ICCARD_TYPE = 1;
    private static final int ICCARD_AND_PERSON_TYPE = 2;
    /**
     * Remote URLs of the uploaded photos. Null or empty means the slot is empty, and commit stays
     * disabled until both are set.
     */
    private String iccatForwardPic;
    private String iccatAndPersonForwardPic;
    /**
     * Slot for the next uploaded photo. It is set when the picker opens and passed with the
     * upload. 0 matches neither slot, so uploadPictureSuccess then ignores the result.
     */
    private int curType = 0;
    private int mOriginalReason = 0;
    /**
     * Checked in initView to pick a panel and in onBackPressed to decide whether going back
     * reports RESULT_OK.
     */
    private int toWhere = 2; //选择去步骤1(提交证件)或者 去支付(步骤2)   默认 2

    @Override
    protected ActivityAskForBecomeChatterBinding getContentView() {
        return ActivityAskForBecomeChatterBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        // Both panels are hidden first so that exactly one is made visible by the branch below.
        mBinding.llBecomeChatterPayContainer.setVisibility(View.GONE);
        mBinding.scrollView.setVisibility(View.GONE);
        if(toWhere == TO_BECOME_CHATTER_UI ){
            mBinding.toolbar.init(this, R.string.chatter_permission_applicaion);
            mBinding.scrollView.setVisibility(View.VISIBLE);
            mBinding.textCommit.setText(MyApp.getInstance().getString(R.string.commit));
        }else{
            mBinding.toolbar.init(this, R.string.chatter_permission_applicaion);
            mBinding.llBecomeChatterPayContainer.setVisibility(View.VISIBLE);
            // In pay mode the price is fetched at once, and the reply arrives in fillRechargeSort.
            presenter.queryPayPrice();
        }

        initAskHelp();
    }

    /**
     * Builds the help line. The "#1" placeholder in the resource text is replaced by the service
     * label, the first two characters are covered by an 11sp warning icon, and the label becomes a
     * blue link without an underline that opens the office chat.
     */
    private void initAskHelp() {
        //帮助 跟 icon
        mBinding.rechargeAskHelpFull.setMovementMethod(LinkMovementMethod.getInstance());
        String full = getApplicationContext().getString(R.string.recharge_ask_help_full);
        String clickStr = getApplicationContext().getString(R.string.Online_service);
        full = full.replace("#1", clickStr);
        SpannableString spannableString = new SpannableString(full);
        Drawable dr = getApplicationContext().getResources().getDrawable(R.drawable.bg_ask_help_warn);
        dr.setBounds(0, 0, DensityUtil.sp2px(getApplicationContext(), 11), DensityUtil.sp2px(getApplicationContext(), 11));
        ImageSpan imageSpan = new ImageSpan(dr, DynamicDrawableSpan.ALIGN_CENTER);
        // The icon replaces characters 0 to 2 of the text, so the resource string must start with
        // two characters meant to be drawn over.
        spannableString.setSpan(imageSpan, 0, 2, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        // This relies on the resource containing "#1". If it does not, the label is missing, index
        // is -1 and setSpan gets an invalid range.
        int index = full.indexOf(clickStr);
        ClickableSpan clickableSpanWithoutUnderline = new ClickableSpan() {

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(getApplicationContext().getResources().getColor(R.color.blue_nomal));
                ds.setUnderlineText(false);
            }

            @Override
            public void onClick(@NonNull View widget) {
                // The link does nothing until OfficeConfig.mOfficeInfo has been filled.
                if (OfficeConfig.mOfficeInfo != null) {
                    ChatActivity.navToChat(AskForBecomeChatterPayActivity.this, OfficeConfig.mOfficeInfo, 101);
                }
            }
        };
        spannableString.setSpan(clickableSpanWithoutUnderline, index, index + clickStr.length(), Spannable
                .SPAN_INCLUSIVE_EXCLUSIVE);
        mBinding.rechargeAskHelpFull.setText(spannableString);
    }

    @Override
    protected void initEvent() {
        // Every tappable view shares one listener, and onClick tells them apart by id.
        mBinding.flIccardForwardPhotoContainer.setOnClickListener(this);
        mBinding.flIccardForwardPhotoVerticalContainer.setOnClickListener(this);
        mBinding.textCommit.setOnClickListener(this);
        mBinding.ivCloseIccard.setOnClickListener(this);
        mBinding.ivCloseIccardPerson.setOnClickListener(this);
        mBinding.tvToPay.setOnClickListener(this);

    }

    /**
     * The first price entry from the last non-empty price reply. While it is null, the pay button
     * re-queries the price instead of opening payment.
     */
    private RechargeSortInfo rechargeSortInfo;

    @Override
    public AskForBecomeChatterPresenter createPresenter() {
        return new AskForBecomeChatterPresenter(this);
    }

    @Override
    public void uploadPictureSuccess(int uploadType, String localPath, String networkUrl) {
        if (uploadType == ICCARD_TYPE) {
            iccatForwardPic = networkUrl;
            GlideApp.with(this).load(localPath).apply(RequestOptions.bitmapTransform(new RoundedCorners
                    (DensityUtil.dp2px(this, 5)))).into(mBinding.ivIccardForwardPhoto);
            mBinding.ivCloseIccard.setVisibility(View.VISIBLE);
            findViewById(R.id.txt_close_iccard).setVisibility(View.VISIBLE);
        } else if (uploadType == ICCARD_AND_PERSON_TYPE) {
            iccatAndPersonForwardPic = networkUrl;
            GlideApp.with(this).load(localPath).apply(RequestOptions.bitmapTransform(new RoundedCorners
                    (DensityUtil.dp2px(this, 5)))).into(mBinding.ivIccardForwardPhotoVertical);
            mBinding.ivCloseIccardPerson.setVisibility(View.VISIBLE);
            findViewById(R.id.txt_close_iccard_person).setVisibility(View.VISIBLE);
        }
        // Commit is enabled only when both URLs are non-empty. For example, after only the front
        // photo uploads this evaluates to false.
        mBinding.textCommit.setEnabled(iccatForwardPic != null && !iccatForwardPic.isEmpty() &&
                iccatAndPersonForwardPic != null && !iccatAndPersonForwardPic.isEmpty());
    }

    @Override
    public void insertAnchorIdentSuccess(int status) {
        // Status 2 opens a fresh instance of this screen under REQUEST_CODE_BECOME_CHATTER. When
        // that instance returns RESULT_OK, onActivityResult finishes this one as well.
        if (status == 2) { //代表要跳出支付页面
           AskForBecomeChatterPayActivity.start(this,REQUEST_CODE_BECOME_CHATTER);
        } else {
            setResult(RESULT_OK);
            finish();
        }
    }

    @Override
    public void fillRechargeSort(List<RechargeSortInfo> payPrices) {
        if (payPrices.size() > 0) {
            rechargeSortInfo = payPrices.get(0);
            String dollarText = MyApp.getInstance().getUserInfo().isChinese() ? this.getString(R.string.unit_dollar_input_chinese, payPrices.get(0).getPrice())
                    : this.getString(R.string.unit_dollar_input, payPrices.get(0).getPrice());
            String payTips = MyApp.getInstance().getString(R.string.become_chatter_will_pay_bill)
                    + dollarText + MyApp.getInstance().getString(R.string.auth_bill );
            mBinding.tvPayPriceTips.setText(payTips); //附加文案
        }
    }

    @Override
    public void onClick(View v) {
        // Every tap first passes the ClickUtil.cantClick() gate, and a blocked tap is dropped
        // entirely.
        if (ClickUtil.cantClick()) return;
        if (v.getId() == R.id.fl_iccard_forward_photo_container) { //上传正面照
            PermissionUtils.album(this, new PermissionUtils.OnPermissionListener() {
                @Override
                public void onPermissionGranted(boolean hasPermission) {
                    if (hasPermission) {
                        PictureSelectorManager.selectPictureBecomeChatter(AskForBecomeChatterPayActivity.this, 232, 156);
                        // curType is read only when the picker result reaches onActivityResult, so
                        // it tells that later callback which slot the chosen photo belongs to.
                        curType = ICCARD_TYPE;
                    }
                }
            });
        } else if (v.getId() == R.id.fl_iccard_forward_photo_vertical_container) { //上传竖拍
            PermissionUtils.album(this, new PermissionUtils.OnPermissionListener() {
                @Override
                public void onPermissionGranted(boolean hasPermission) {
                    if (hasPermission) {
                        PictureSelectorManager.selectPictureBecomeChatter(AskForBecomeChatterPayActivity.this, 230, 184);
                        curType = ICCARD_AND_PERSON_TYPE;
                    }
                }
            });
        } else if (v.getId() == R.id.text_commit) {
            // The button is enabled only when both URLs are non-empty, so both are normally set
            // here.
            presenter.insertAnchorIdent(iccatForwardPic, iccatAndPersonForwardPic);
        } else if (v.getId() == R.id.iv_close_iccard) {
            // Removing a photo clears its URL, hides its close controls, restores the placeholder
            // and re-checks the commit button.
            iccatForwardPic = null;
            mBinding.ivCloseIccard.setVisibility(View.GONE);
            findViewById(R.id.txt_close_iccard).setVisibility(View.GONE);
            mBinding.ivIccardForwardPhoto.setImageResource(R.mipmap.ic_iccat_placeholder);
            mBinding.textCommit.setEnabled(iccatForwardPic != null && !iccatForwardPic.isEmpty() &&
                    iccatAndPersonForwardPic != null && !iccatAndPersonForwardPic.isEmpty());
        } else if (v.getId() == R.id.iv_close_iccard_person) {
            iccatAndPersonForwardPic = null;
            mBinding.ivCloseIccardPerson.setVisibility(View.GONE);
            findViewById(R.id.txt_close_iccard_person).setVisibility(View.GONE);
            mBinding.ivIccardForwardPhotoVertical.setImageResource(R.mipmap.ic_iccat_placeholder_vertical);
            mBinding.textCommit.setEnabled(iccatForwardPic != null && !iccatForwardPic.isEmpty() &&
                    iccatAndPersonForwardPic != null && !iccatAndPersonForwardPic.isEmpty());
        } else if (v.getId() == R.id.tv_to_pay) {
            // If the price never loaded, this tap only re-queries it, and the user must tap again
            // after fillRechargeSort stores an entry.
            if (rechargeSortInfo == null) {
                presenter.queryPayPrice();
            } else {
                SelectPayTypeActivity.start(AskForBecomeChatterPayActivity.this, rechargeSortInfo,REQUEST_CODE_RECHARGE);
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == PictureConfig.CHOOSE_REQUEST && resultCode == RESULT_OK) {
            List<LocalMedia> selectList = PictureSelector.obtainSelectorList(data);
            if (selectList != null && selectList.size() == 1) {
                LocalMedia localMedia = selectList.get(0);
                PictureSelectorManager.setLocalMediaForAndroidQ(localMedia);
                String path = localMedia.getAvailablePath();
                presenter.uploadImage(curType, path);
            }
        }else if(requestCode == REQUEST_CODE_RECHARGE && resultCode == RESULT_OK){ //去支付
            setResult(RESULT_OK);
            finish();
        }else if(requestCode == REQUEST_CODE_BECOME_CHATTER && resultCode == RESULT_OK){
            setResult(RESULT_OK);
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        // Only the ID-submission mode reports RESULT_OK on back. The pay mode backs out with the
        // default result.
        if(toWhere == TO_BECOME_CHATTER_UI){
            setResult(RESULT_OK);
        }
        super.onBackPressed();
    }
    private void showVerifyDialog() {
        View verificationView = LayoutInflater.from(this).inflate(R.layout.dialog_logout_verify, null);
        MyApp.getInstance().getUserInfo();

        new CommonDialog.Builder(this).setCancelAble(true).setContentView(verificationView).setPositiveClickListener(v -> {
        })
                .create().show();
    }
}
