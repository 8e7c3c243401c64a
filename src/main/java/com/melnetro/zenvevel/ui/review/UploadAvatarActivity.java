/*
 * Lets the user pick an avatar image and submits it in one of several ways chosen by the integer
 * flag passed to start. Tapping the avatar or the button calls selectPic, which asks for album and
 * camera permission and opens the picture selector. The chosen image returns through
 * onActivityResult; for flags 0 and 1 it is uploaded at once through the presenter, whose
 * uploadHeadPortraitSuccess callback stores the returned URLs. Pressing the button once mHasHead
 * is set runs completeUserinfo and then uploadInfo, which either hands the path back to the caller
 * (flag 2) or sends the user info through the presenter. mUserInfo comes from
 * getUserInfoNewInstance with its avatar cleared, and initData reads mFlag, so it relies on
 * initView having set it first.
 */
package com.melnetro.zenvevel.ui.review;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;

import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.melnetro.zenvevel.R;
import com.melnetro.zenvevel.app.MyApp;
import com.melnetro.zenvevel.data.UserInfo;
import com.melnetro.zenvevel.databinding.ActivityUploadAvatarBinding;
import com.melnetro.zenvevel.greendao.gen.manage.AppCountInfoManage;
import com.melnetro.zenvevel.image.GlideApp;
import com.melnetro.zenvevel.manager.PictureSelectorManager;
import com.melnetro.zenvevel.ui.EnterActivityUtils;
import com.melnetro.zenvevel.ui.MvpActivity;
import com.melnetro.zenvevel.ui.mine.information.edit.EditPersonalInformationContract;
import com.melnetro.zenvevel.ui.mine.information.edit.EditPersonalInformationPresenter;
import com.melnetro.zenvevel.utils.ClickUtil;
import com.melnetro.zenvevel.utils.FileUtil;
import com.melnetro.zenvevel.utils.ImUtils;
import com.melnetro.zenvevel.utils.UserUtil;
import com.melnetro.zenvevel.utils.permission.PermissionUtils;

import java.util.List;

import zenvevel.paylib.PayUtils;

import melnetro.basecode.utils.ToastUtil;

public class UploadAvatarActivity
        extends MvpActivity<ActivityUploadAvatarBinding, EditPersonalInformationContract.EditPersonalInformationView, EditPersonalInformationPresenter>
        implements EditPersonalInformationContract.EditPersonalInformationView {

    /**
     * Intent extra key for the mode flag; a missing extra reads as 0, which is
     * RESULT_FLAG_GO_COMPLETE.
     */
    private static final String BUNDLE_FLAG = "bundle_flag";
    /**
     * Key of the result extra that carries the avatar path back to the caller when the flag is
     * RESULT_FLAG_BACK.
     */
    public static final String BUNDLE_RESULT = "bundle_result";

    /**
     * Starting an activity from a non-Activity context requires FLAG_ACTIVITY_NEW_TASK, so it is
     * added only in that case.
     */
    public static void start(Context context, int flag) {
        Intent intent = new Intent(context, UploadAvatarActivity.class);
        intent.putExtra(BUNDLE_FLAG, flag);
        if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * Meant for callers that read BUNDLE_RESULT in their own onActivityResult, which only
     * RESULT_FLAG_BACK fills.
     */
    public static void start(Activity context, int flag, int requestCode) {
        Intent intent = new Intent(context, UploadAvatarActivity.class);
        intent.putExtra(BUNDLE_FLAG, flag);
        context.startActivityForResult(intent, requestCode);
    }

    private UserInfo mUserInfo;
    /**
     * Changed only through setHasHead; while false, the complete button reopens the picker instead
     * of submitting.
     */
    private boolean mHasHead;
    private int mFlag;

    /**
     * Mode values for mFlag; any other value takes the updateUserInfo branches in uploadInfo and
     * onActivityResult.
     */
    public static final int RESULT_FLAG_GO_COMPLETE = 0;
    public static final int RESULT_FLAG_UPDATE = 1;
    public static final int RESULT_FLAG_BACK = 2;

    @Override
    protected ActivityUploadAvatarBinding getContentView() {
        return ActivityUploadAvatarBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initView() {
        mFlag = getIntent().getIntExtra(BUNDLE_FLAG, 0);
        int title;
        if (mFlag == RESULT_FLAG_UPDATE) {
            title = R.string.review_result_fix_icon_nickname_title;
        } else title = R.string.register_set_head_portrait;
        mBinding.tbComplete.init(this, title);
        if (mFlag == RESULT_FLAG_UPDATE) {
            mBinding.txtTip.setTextColor(Color.parseColor("#F6695A"));
            mBinding.txtTip.setText(getString(R.string.audit_has_not_passed));
        }
    }

    @Override
    protected void initData() {
        MyApp.getInstance().getUserInfo();
        mUserInfo = MyApp.getInstance().getUserInfoNewInstance();
        // Starts with no avatar, so an avatar from the stored profile cannot pass the empty check
        // in completeUserinfo unless a new one is chosen or set.
        mUserInfo.setHeadPortrait(null);
        if (mFlag == RESULT_FLAG_UPDATE) mUserInfo.setIsUpdate(2);
    }

    @Override
    protected void initEvent() {
        mBinding.ivCompleteHead.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectPic();
            }
        });
        mBinding.btnComplete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View V) {
                completeUserinfo();
            }
        });
    }

    @Override
    public EditPersonalInformationPresenter createPresenter() {
        return new EditPersonalInformationPresenter(this);
    }


    /**
     * Both branches mark the avatar as present and bump the upload counter; mode 0 also queries
     * the registration status for the user's country and moves to the next step, while every other
     * mode just closes.
     */
    @Override
    public void updateUserInfoSuccess(UserInfo userInfo) {
        if (mFlag == RESULT_FLAG_GO_COMPLETE) {
            presenter.queryRegisterStatus(userInfo.getCountry());
            setHasHead(true);
            AppCountInfoManage.addUploadHeadPortraitCount();
            EnterActivityUtils.toNextStep(this);
        } else {
            setHasHead(true);
            AppCountInfoManage.addUploadHeadPortraitCount();
            finish();
        }
    }

    /**
     * Tells the presenter that this screen changes only the avatar, never the nickname.
     */
    @Override
    public boolean isHeadPortraitChanged() {
        return true;
    }

    @Override
    public boolean isNickNameChanged() {
        return false;
    }

    /**
     * mHasHead stays true, so after a failure the next button press hits the empty-avatar toast in
     * completeUserinfo instead of reopening the picker.
     */
    @Override
    public void updateUserInfoFail(UserInfo userInfo) {
        mUserInfo.setHeadPortrait(null);
    }


    /**
     * Replaces the local file path with the server's avatar and thumbnail values, so setHasHead
     * reloads the image from them.
     */
    @Override
    public void uploadHeadPortraitSuccess(UserInfo modifyUserInfo) {
        mUserInfo.setHeadPortrait(modifyUserInfo.getHeadPortrait());
        mUserInfo.setHeadPortraitThumb(modifyUserInfo.getHeadPortraitThumb());
        setHasHead(true);

        ImUtils.sendErrorLog(" 上传头像结果：" + MyApp.getInstance().getGson().toJson(mUserInfo));
    }

    /**
     * Does not simply finish: it clears the stored user info, logs out of IM, and lets toNextStep
     * decide where to go.
     */
    @Override
    public void onBackPressed() {
        UserUtil.clearUserInfo(false);
        ImUtils.logoutIM();
        EnterActivityUtils.toNextStep(this);
    }

    /**
     * Debounced through ClickUtil. If permission is denied and isHWPay is true, a default avatar
     * is assigned (sex 1 selects the other image) and marked present, so the user can continue
     * without picking.
     */
    public void selectPic() {
        if (ClickUtil.cantClick()) return;
        PermissionUtils.albumCamera(this, new PermissionUtils.OnPermissionListener() {
            @Override
            public void onPermissionGranted(boolean result) {
                if (result) {
                    ImUtils.sendErrorLog("同意权限");
                    PictureSelectorManager.selectPictureComplete(UploadAvatarActivity.this);
                } else {
                    ImUtils.sendErrorLog("拒绝权限");
                    if (PayUtils.getInstance(UploadAvatarActivity.this).isHWPay()) {
                        //华为端赋默认头像
                        String defaultHeadPortrait = "http://cdn.example/my-image/default/newFemale.png";
                        if (mUserInfo.getSex() == 1) {
                            defaultHeadPortrait = "http://cdn.example/my-image/default/newMale.png";
                        }
                        mUserInfo.setHeadPortrait(defaultHeadPortrait);
                        setHasHead(true);
                    }
                }
            }
        });
    }

    /**
     * Runs in three stages: with no avatar yet it opens the picker, with an empty avatar string it
     * shows a toast, and otherwise it submits.
     */
    public void completeUserinfo() {
        ImUtils.sendErrorLog("completeUserinfo");
        if (ClickUtil.cantClick()) return;
        if (!mHasHead) {
            ImUtils.sendErrorLog("选择图片");
            selectPic();
            return;
        }
        if (TextUtils.isEmpty(mUserInfo.getHeadPortrait())) {
            ImUtils.sendErrorLog("头衔为空  弹框提示");
            ToastUtil.showShortMessage(R.string.review_result_icon_nickname_not_null);
            return;
        }
        uploadInfo();
    }

    /**
     * Mode 2 makes no network call and returns the path to the caller with RESULT_OK. Mode 0 calls
     * uploadHeadPortaitInfo, mode 1 calls uploadUserInfo, and any other mode calls updateUserInfo.
     */
    private void uploadInfo() {
        ImUtils.sendErrorLog(" 提交信息 -----mFlag：" + mFlag);
        if (mFlag == RESULT_FLAG_BACK) {
            ImUtils.sendErrorLog(" 返回？");
            Intent intent = new Intent();
            intent.putExtra(BUNDLE_RESULT, mUserInfo.getHeadPortrait());
            setResult(RESULT_OK, intent);
            finish();
        } else {
            if (mFlag == RESULT_FLAG_GO_COMPLETE) {
                ImUtils.sendErrorLog(" 开始完善资料提交");
                ImUtils.sendErrorLog(" 提交数据为：" + MyApp.getInstance().getGson().toJson(mUserInfo));
                presenter.uploadHeadPortaitInfo(mUserInfo);
            } else if (mFlag == RESULT_FLAG_UPDATE) {
                ImUtils.sendErrorLog(" uploadUserInfo");
                ImUtils.sendErrorLog(" 提交数据为：" + MyApp.getInstance().getGson().toJson(mUserInfo));
                presenter.uploadUserInfo(mUserInfo);
            } else {
                ImUtils.sendErrorLog(" uploadUserInfo");
                ImUtils.sendErrorLog(" 提交数据为：" + MyApp.getInstance().getGson().toJson(mUserInfo));
                presenter.updateUserInfo(mUserInfo);
            }
        }
    }

    /**
     * Acts only on a successful picker result.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 188: picture selector request code
        if (requestCode == PictureConfig.CHOOSE_REQUEST && resultCode == RESULT_OK) {
            // 图片、视频、音频选择结果回调
            List<LocalMedia> selectList = PictureSelector.obtainSelectorList(data);
            // Only a single selected item is handled; an empty list or several items leave the
            // state unchanged.
            if (selectList.size() == 1) {
                LocalMedia localMedia = selectList.get(0);
                PictureSelectorManager.setLocalMediaForAndroidQ(localMedia);
                String imagePath = localMedia.getAvailablePath();
                mUserInfo.setHeadPortrait(imagePath);
                // Modes 0 and 1 upload the image with a thumbnail path, and the boolean is true
                // only for mode 0; mode 2 keeps the path for the submit, other modes send the user
                // info directly.
                if (mFlag == RESULT_FLAG_GO_COMPLETE || mFlag == RESULT_FLAG_UPDATE) {
                    mUserInfo.setHeadPortraitThumb(FileUtil.getThumbnailPath(imagePath));
                    presenter.uploadImage(mUserInfo, mFlag == RESULT_FLAG_GO_COMPLETE);
                } else if (mFlag == RESULT_FLAG_BACK) {
                    setHasHead(true);
                } else {
                    presenter.updateUserInfo(mUserInfo);
                }
            }
        }
    }

    /**
     * Passing false only resets the field and leaves the UI as it was. Passing true loads
     * mUserInfo's avatar, whether a local path or a URL, into the avatar view, relabels the button
     * and hides imageView.
     */
    private void setHasHead(boolean hasHead) {
        mHasHead = hasHead;
        if (hasHead) {
            GlideApp.with(this).load(mUserInfo.getHeadPortrait())
                    .into(mBinding.ivCompleteHead);
            mBinding.btnComplete.setText(R.string.complete);
            mBinding.imageView.setVisibility(View.GONE);
        }


    }


}
