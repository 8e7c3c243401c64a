/*
 * Runs the screen for applying to become a chatter, in one of two layouts chosen by toWhere: an
 * upload form for two identity photos, or a payment prompt. In the form, each tapped slot opens
 * the picture selector once album permissions are granted, the chosen file goes to the presenter
 * for upload, and uploadPictureSuccess stores the returned URL and previews the local file.
 * Submitting sends both URLs; the reply either opens the pay activity or finishes with RESULT_OK.
 * The payment layout asks the presenter for the price and passes the first recharge item to
 * SelectPayTypeActivity.
 */
package com.melnetro.zenvevel.ui.chatter.askfor;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.melnetro.zenvevel.R;
import com.melnetro.zenvevel.app.Config;
import com.melnetro.zenvevel.app.MyApp;
import com.melnetro.zenvevel.data.RechargeSortInfo;
import com.melnetro.zenvevel.databinding.ActivityAskForBecomeChatterBinding;
import com.melnetro.zenvevel.eventbus.LogoutEvent;
import com.melnetro.zenvevel.image.GlideApp;
import com.melnetro.zenvevel.manager.NewUserValuePackManager;
import com.melnetro.zenvevel.manager.PictureSelectorManager;
import com.melnetro.zenvevel.ui.MvpActivity;
import com.melnetro.zenvevel.ui.mine.wallet.recharge.paytype.SelectPayTypeActivity;
import com.melnetro.zenvevel.utils.ClickUtil;
import com.melnetro.zenvevel.utils.DensityUtil;
import com.melnetro.zenvevel.utils.permission.PermissionUtils;
import com.melnetro.zenvevel.widget.dialog.CommonDialog;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 申请成为陪聊
 */
public class AskForBecomeChatterActivity extends MvpActivity<ActivityAskForBecomeChatterBinding, AskForBecomeChatterContract.AskForBecomeChatterView, AskForBecomeChatterPresenter>
        implements AskForBecomeChatterContract.AskForBecomeChatterView, View.OnClickListener {

    /**
     * Request code for SelectPayTypeActivity; onActivityResult finishes this screen only when that
     * result is RESULT_OK.
     */
    public static final int REQUEST_CODE_RECHARGE = 1001;
    /**
     * Request code for AskForBecomeChatterPayActivity; onActivityResult finishes this screen
     * whatever result code comes back.
     */
    public static final int REQUEST_CODE_BECOME_CHATTER = 1002;
    public static final int TO_BECOME_CHATTER_UI = 1;//跳转到申请陪聊页面
    public static final int TO_SURE_PAY_UI = 2;//跳转到确认支付页面
    /**
     * Read by initView to pick the layout and by onBackPressed to decide whether to report
     * RESULT_OK.
     */
    private int toWhere = TO_BECOME_CHATTER_UI;//跳转到哪个页面


    // 1:点击身份证正面，2：点击手持身份证
    private int curType = 0;

    // 身份证正面
    private static final int ICCARD_TYPE = 1;

    // 手持身份证
    private static final int ICCARD_AND_PERSON_TYPE = 2;

    /**
     * Holds the uploaded URL, not the local path; null or empty means the slot has no photo.
     */
    private String iccatForwardPic;//身份证正面照地址
    private String iccatAndPersonForwardPic;//手持身份证照地址

    /**
     * Set only when fillRechargeSort gets a non-empty list; while null, tapping pay re-queries the
     * price instead of opening payment.
     */
    private RechargeSortInfo rechargeSortInfo;//充值订单信息

    /**
     * 启动
     */
    public static void start(Activity context, int requestCode) {
        Intent starter = new Intent(context, AskForBecomeChatterActivity.class);
        context.startActivityForResult(starter, requestCode);
    }

    /**
     * 启动
     */
    public static void start(Activity context, int requestCode, boolean isMain) {
        // Without this variant the isMain extra is absent, and onBackPressed reads it as false.
        Intent starter = new Intent(context, AskForBecomeChatterActivity.class);
        starter.putExtra("isMain", isMain);
        context.startActivityForResult(starter, requestCode);
    }

    @Override
    protected ActivityAskForBecomeChatterBinding getContentView() {
        return ActivityAskForBecomeChatterBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initView() {
        // Both containers are hidden first, so exactly one becomes visible in the branch below.
        mBinding.llBecomeChatterPayContainer.setVisibility(View.GONE);
        mBinding.scrollView.setVisibility(View.GONE);
        if(toWhere == TO_BECOME_CHATTER_UI){
            mBinding.toolbar.init(this, R.string.chatter_permission_applicaion);
            mBinding.scrollView.setVisibility(View.VISIBLE);
            mBinding.textCommit.setText(MyApp.getInstance().getString(R.string.commit));
        }else{
            mBinding.toolbar.init(this, R.string.chatter_permission_applicaion);
            mBinding.llBecomeChatterPayContainer.setVisibility(View.VISIBLE);
            // The price is fetched only for the payment layout; the form layout never calls this.
            presenter.queryPayPrice();
        }

    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initEvent() {
        mBinding.flIccardForwardPhotoContainer.setOnClickListener(this);
        mBinding.flIccardForwardPhotoVerticalContainer.setOnClickListener(this);
        mBinding.textCommit.setOnClickListener(this);
        mBinding.ivCloseIccard.setOnClickListener(this);
        mBinding.ivCloseIccardPerson.setOnClickListener(this);
        mBinding.tvToPay.setOnClickListener(this);
    }

    @Override
    public AskForBecomeChatterPresenter createPresenter() {
        return new AskForBecomeChatterPresenter(this);
    }

    @Override
    public void uploadPictureSuccess(int type, String localPth, String url) {
        // The slot is chosen from type, the slot that was current when the upload started.
        if (type == ICCARD_TYPE) {
            iccatForwardPic = url;
            GlideApp.with(this)
                    .load(localPth)
                    .apply(RequestOptions.bitmapTransform(new RoundedCorners(DensityUtil.dp2px(this, 5))))
                    .into(mBinding.ivIccardForwardPhoto);
            mBinding.ivCloseIccard.setVisibility(View.VISIBLE);
            findViewById(R.id.txt_close_iccard).setVisibility(View.VISIBLE);
        } else if (type == ICCARD_AND_PERSON_TYPE) {
            iccatAndPersonForwardPic = url;
            GlideApp.with(this).load(localPth)
                    .apply(RequestOptions.bitmapTransform(new RoundedCorners(DensityUtil.dp2px(this, 5))))
                    .into(mBinding.ivIccardForwardPhotoVertical);
            mBinding.ivCloseIccardPerson.setVisibility(View.VISIBLE);
            findViewById(R.id.txt_close_iccard_person).setVisibility(View.VISIBLE);
        }

        // Submit stays disabled until both slots hold a URL; e.g. after only the front photo
        // uploads, the check is true && false, so it is disabled.
        mBinding.textCommit.setEnabled(!TextUtils.isEmpty(iccatForwardPic) && !TextUtils.isEmpty(iccatAndPersonForwardPic));
    }

    @Override
    public void insertAnchorIdentSuccess(int anchorIdentStatus) {
        // Status 2 sends the user on to payment, and that screen's return then closes this one;
        // any other status closes this screen at once with RESULT_OK.
        if (anchorIdentStatus == 2) {
            AskForBecomeChatterPayActivity.start(this, REQUEST_CODE_BECOME_CHATTER);
        } else {
            setResult(RESULT_OK);
            finish();
        }

    }

    @Override
    public void fillRechargeSort(List<RechargeSortInfo> itemList) {
        // On an empty list nothing changes: rechargeSortInfo stays null and the tip text keeps its
        // previous value.
        if (itemList.size() > 0) {
            rechargeSortInfo = itemList.get(0);

            // The price format string depends on the user's isChinese flag; the tip is built as
            // prefix + formatted price + suffix.
            String price = getString(MyApp.getInstance().getUserInfo().isChinese()?R.string.unit_dollar_input_chinese:R.string.unit_dollar_input, itemList.get(0).getPrice());
            String tips = MyApp.getInstance().getString(R.string.become_chatter_will_pay_bill)+price+MyApp.getInstance().getString(R.string.auth_bill);
            mBinding.tvPayPriceTips.setText(tips);
        }
    }

    @Override
    public void onClick(View v) {
        // When ClickUtil.cantClick() returns true, the tap is dropped before any handler runs.
        if(ClickUtil.cantClick()){
            return;
        }

        int id = v.getId();
        if (id == R.id.fl_iccard_forward_photo_container) {
            PermissionUtils.album(this, new PermissionUtils.OnPermissionListener() {
                @Override
                public void onPermissionGranted(boolean isAllGranted) {
                    if(isAllGranted){
                        // curType is recorded so the later picker result is uploaded into this
                        // slot; if permissions are not all granted, neither the picker nor curType
                        // changes.
                        PictureSelectorManager.selectPictureBecomeChatter(AskForBecomeChatterActivity.this, 0xe8, 0x9c);
                        curType = ICCARD_TYPE;
                    }
                }
            });
        } else if (id == R.id.fl_iccard_forward_photo_vertical_container) {
            PermissionUtils.album(this, new PermissionUtils.OnPermissionListener() {
                @Override
                public void onPermissionGranted(boolean isAllGranted) {
                    if(isAllGranted) {
                        PictureSelectorManager.selectPictureBecomeChatter(AskForBecomeChatterActivity.this, 0xe6, 0xb8);
                        curType = ICCARD_AND_PERSON_TYPE;
                    }
                }
            });
        } else if (id == R.id.text_commit) {
            // Both URLs go as stored; the enabled state set elsewhere keeps this button inactive
            // unless both are non-empty.
            presenter.insertAnchorIdent(iccatForwardPic, iccatAndPersonForwardPic);
        } else if (id == R.id.iv_close_iccard) {
            // Clearing a slot drops its URL, restores the placeholder and re-evaluates submit,
            // which always ends up disabled here.
            iccatForwardPic = null;
            mBinding.ivCloseIccard.setVisibility(View.GONE);
            findViewById(R.id.txt_close_iccard).setVisibility(View.GONE);
            mBinding.ivIccardForwardPhoto.setImageResource(R.mipmap.ic_iccat_placeholder);
            mBinding.textCommit.setEnabled(!TextUtils.isEmpty(iccatForwardPic) && !TextUtils.isEmpty(iccatAndPersonForwardPic));
        } else if (id == R.id.iv_close_iccard_person) {
            iccatAndPersonForwardPic = null;
            mBinding.ivCloseIccardPerson.setVisibility(View.GONE);
            findViewById(R.id.txt_close_iccard_person).setVisibility(View.GONE);
            mBinding.ivIccardForwardPhotoVertical.setImageResource(R.mipmap.ic_iccat_placeholder_vertical);
            mBinding.textCommit.setEnabled(!TextUtils.isEmpty(iccatForwardPic) && !TextUtils.isEmpty(iccatAndPersonForwardPic));
        } else if (id == R.id.tv_to_pay) {
            // The price is still missing, so the query is retried and the user has to tap again
            // once it arrives.
            if (rechargeSortInfo == null) {
                presenter.queryPayPrice();
            } else {
                SelectPayTypeActivity.start(this, rechargeSortInfo,REQUEST_CODE_RECHARGE);
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 188: 图片选择请求码
        if (requestCode == PictureConfig.CHOOSE_REQUEST && resultCode == RESULT_OK) {
            List<LocalMedia> selectList = PictureSelector.obtainSelectorList(data);
            // Only a single-item selection is accepted; zero or several items are ignored
            // silently.
            if (selectList.size() != 1) {
                return;
            }
            LocalMedia media = selectList.get(0);
            String path = media.getAvailablePath();
            // The presenter is given the slot type, which it hands back with the URL in
            // uploadPictureSuccess.
            presenter.uploadImage(curType ,path);
        }else if(requestCode == REQUEST_CODE_RECHARGE && resultCode == RESULT_OK){
            setResult(RESULT_OK);
            finish();
        }else if(requestCode == REQUEST_CODE_BECOME_CHATTER){
            setResult(RESULT_OK);
            finish();
        }
    }

    @Override
    public void onBackPressed() {

        // When started with isMain true, backing out logs the user out: it sets the logout flag,
        // posts LogoutEvent, resets the new-user pack manager, and finishes before
        // super.onBackPressed runs.
        if(getIntent().getBooleanExtra("isMain", false)){
            Config.isUserLogout = true;
            EventBus.getDefault().post(new LogoutEvent());
            NewUserValuePackManager.getSharedInstance().reset();
            finish();
        }else{
            // In the form layout, backing out still reports RESULT_OK to the caller.
            if(toWhere == TO_BECOME_CHATTER_UI){
                setResult(RESULT_OK);
            }
        }

        super.onBackPressed();
    }

    /**
     * 显示验证弹窗
     */
    private void showVerifyDialog() {
        // The layout is inflated with a null parent and becomes the content of a cancelable
        // CommonDialog whose positive click handler has an empty body.
        View logout = LayoutInflater.from(this).inflate(R.layout.dialog_logout_verify, null);
        MyApp.getInstance().getUserInfo();
        CommonDialog dialog = new CommonDialog.Builder(this)
                .setCancelAble(true)
                .setContentView(logout)
                .setPositiveClickListener(dialog1 -> {
                })
                .create();
        dialog.show();
    }
}
