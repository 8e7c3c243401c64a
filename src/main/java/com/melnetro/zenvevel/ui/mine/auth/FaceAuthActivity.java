/*
 * Runs a photo-verification screen in one of two modes, chosen by the launch intent: real-person
 * verification or becoming a chatter. The user takes a face photo and, in the first mode, may also
 * pick a new avatar from the album. The photos are uploaded through the presenter, whose success
 * callbacks chain the next request and finally set RESULT_OK and finish. A randomly chosen sample
 * image's server URL is sent along with the face photo. A static flag lets only one launch through
 * at a time.
 */
package com.melnetro.zenvevel.ui.mine.auth;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.melnetro.zenvevel.R;
import com.melnetro.zenvevel.app.Config;
import com.melnetro.zenvevel.app.MyApp;
import com.melnetro.zenvevel.data.FaceAuthInfo;
import com.melnetro.zenvevel.data.UserInfo;
import com.melnetro.zenvevel.databinding.ActivityFaceAuthBinding;
import com.melnetro.zenvevel.eventbus.LogoutEvent;
import com.melnetro.zenvevel.eventbus.QueryUserInfoEvent;
import com.melnetro.zenvevel.image.GlideApp;
import com.melnetro.zenvevel.manager.NewUserValuePackManager;
import com.melnetro.zenvevel.manager.PictureSelectorManager;
import com.melnetro.zenvevel.ui.MvpActivity;
import com.melnetro.zenvevel.ui.chatter.askfor.AskForBecomeChatterPayActivity;
import com.melnetro.zenvevel.utils.ActivityUtils;
import com.melnetro.zenvevel.utils.BaiDuStatUtils;
import com.melnetro.zenvevel.utils.LogUtils;
import com.melnetro.zenvevel.utils.SPUtil;
import com.melnetro.zenvevel.utils.permission.PermissionUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import org.greenrobot.eventbus.EventBus;

import melnetro.basecode.utils.ToastUtil;

public class FaceAuthActivity extends MvpActivity<ActivityFaceAuthBinding, FaceAuthContract.FaceAuthView, FaceAuthPresenter> implements FaceAuthContract.FaceAuthView {

    /**
     * Values of the "toWhere" extra. initView falls back to FOR_TYPE_FACEAUTH when the extra is
     * missing.
     */
    public final static int FOR_TYPE_FACEAUTH = 1;
    public final static int FOR_TYPE_BE_CHATTER = 2;

    /**
     * Matched in onActivityResult when the pay screen opened by insertAnchorIdentSuccess returns.
     */
    public final static int REQUEST_CODE_BECOME_CHATTER = 1002;
    public final static int REQ_CODE_CAMERA = 1003;
    public final static int REQ_CODE_CAMERA1 = 1004;


    //当前何种用途（真人认证/升级主播）默认为真人认证
    private int curType = 0;

    /**
     * Static so it spans instances. Every start overload sets it before launching, and
     * onBackPressed and onDestroy clear it. While it is true, further start calls return without
     * launching anything.
     */
    public static boolean isStartActivity = false;

    //认证照片地址
    private String identPhotoPath;
    //成为主播认证图
    private String beChatterFaceAuthImgUrl;
    //系统随机校验图
    private String systemPhotoPath;

    /**
     * The four overloads differ only in whether they launch from an Activity or a Fragment and
     * whether they add the isMain extra. The result returns to the caller's onActivityResult under
     * requestCode.
     */
    public static void start(Activity activity, int requestCode, String newAvatar, int type) {
        if (isStartActivity) return;
        isStartActivity = true;
        Intent intent = new Intent(activity, FaceAuthActivity.class);
        intent.putExtra("newAvatarPath", newAvatar);
        intent.putExtra("toWhere", type);
        activity.startActivityForResult(intent, requestCode);
    }

    public static void start(Activity activity, int requestCode, String newAvatar, int type, boolean isMain) {
        if (isStartActivity) return;
        isStartActivity = true;
        Intent intent = new Intent(activity, FaceAuthActivity.class);
        intent.putExtra("newAvatarPath", newAvatar);
        intent.putExtra("toWhere", type);
        intent.putExtra("isMain", isMain);
        activity.startActivityForResult(intent, requestCode);
    }

    public static void start(Fragment fragment, int requestCode, String newAvatar, int type) {
        if (isStartActivity) return;
        isStartActivity = true;
        Intent intent = new Intent(fragment.getActivity(), FaceAuthActivity.class);
        intent.putExtra("newAvatarPath", newAvatar);
        intent.putExtra("toWhere", type);
        fragment.startActivityForResult(intent, requestCode);
    }

    public static void start(Fragment fragment, int requestCode, String newAvatar, int type, boolean isMain) {
        if (isStartActivity) return;
        isStartActivity = true;
        Intent intent = new Intent(fragment.getActivity(), FaceAuthActivity.class);
        intent.putExtra("newAvatarPath", newAvatar);
        intent.putExtra("toWhere", type);
        intent.putExtra("isMain", isMain);
        fragment.startActivityForResult(intent, requestCode);
    }

    /***真人认证时重新设置的头像地址*/
    private String avatarImageUrl;
    /***头像**/
    private String headPortraitThumb;

    /**
     * Set to true only when uploadSuccess takes the changed-avatar path, and carried in the
     * FaceAuthInfo event.
     */
    private boolean isUpdate;

    @Override
    protected ActivityFaceAuthBinding getContentView() {
        return ActivityFaceAuthBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initView() {
        curType = getIntent().getIntExtra("toWhere", FOR_TYPE_FACEAUTH);
        mBinding.toolbar.setBackgroundColor(ContextCompat.getColor(this, R.color.colorPrimaryDark));
        //真人认证
        if (FOR_TYPE_FACEAUTH == curType) {
            mBinding.toolbar.init(this, R.string.name12);
        } else {
            //升级主播
            mBinding.toolbar.init(this, R.string.chatter_permission_applicaion);
            mBinding.txtCommit.setText(MyApp.getInstance().getString(R.string.commit));
        }

        // Only face verification picks at random. An odd draw such as 37 selects the first sample
        // and an even one such as 42 the second, while the chatter flow always uses the second.
        // The URL set here is what nextStep sends, so it must match the image shown.
        Random random = new Random();
        int randomI = random.nextInt(100);
        if (randomI % 2 != 0 && curType != FOR_TYPE_BE_CHATTER) {
            mBinding.imageAuthExample.setImageResource(R.mipmap.bg_auth_example1);
            systemPhotoPath = "http://media.example/img/ident1.png";
        } else {
            mBinding.imageAuthExample.setImageResource(R.mipmap.bg_auth_example2);
            systemPhotoPath = "http://media.example/img/ident2.png";
        }

        // Leaves the avatar view empty when no user info is loaded.
        if (MyApp.getInstance().getUserInfo() != null) {
            GlideApp.with(this).load(MyApp.getInstance().getUserInfo().getHeadPortraitWithSize()).into(mBinding.avatarImage);
        }
    }

    @Override
    public void onBackPressed() {
        isStartActivity = false;
        // With isMain, back acts as a logout: it sets the logout flag, records the stat, posts
        // LogoutEvent and resets the value-pack manager. It then finishes without calling
        // super.onBackPressed.
        if (getIntent().getBooleanExtra("isMain", false)) {
            Config.isUserLogout = true;
            BaiDuStatUtils.addSettingClickLogout();
            EventBus.getDefault().post(new LogoutEvent());
            NewUserValuePackManager.getSharedInstance().reset();
            finish();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        isStartActivity = false;
        LogUtils.e("------------>>>>MainActivity   onDestroy");
        // Posts QueryUserInfoEvent only when the activity stack count is 1 or less.
        if (ActivityUtils.getActivityStack(this) <= 1) {
            EventBus.getDefault().post(new QueryUserInfoEvent());
        }
    }

    @Override
    protected void initData() {
        // May be null when the launcher passes none, and setFaceSuccess branches on it.
        newAvatarPath = getIntent().getStringExtra("newAvatarPath");
    }

    private String newAvatarPath; //本地更换的头像地址

    @Override
    protected void initEvent() {
        mBinding.imgFace.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                goSelectFace();
            }
        });
        mBinding.avatarImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                goAvatarImage();
            }
        });
        mBinding.txtCommit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                nextStep();
            }
        });
    }

    /*****拍摄照片**/
    public void goSelectFace() {
        // Nothing happens unless the camera permission is granted.
        PermissionUtils.Camera(this, new PermissionUtils.OnPermissionListener() {
            @Override
            public void onPermissionGranted(boolean b) {
                if (b) {
                    PictureSelectorManager.openCamera(FaceAuthActivity.this, new OnResultCallbackListener<LocalMedia>() {
                        @Override
                        public void onResult(ArrayList<LocalMedia> result) {
                            // Only the first returned item is used.
                            LocalMedia media = result.get(0);
                            identPhotoPath = media.getAvailablePath();

                            //成为主播上传图片
                            if (curType == FOR_TYPE_BE_CHATTER) {
                                presenter.uploadImage(identPhotoPath);
                            } else {
                                GlideApp.with(FaceAuthActivity.this).load(identPhotoPath).centerCrop().into(mBinding.imgFace);
                                mBinding.txtCommit.setEnabled(true);
                                mBinding.imgCamera.setVisibility(View.GONE);
                            }
                        }

                        @Override
                        public void onCancel() {

                        }
                    });
                }
            }
        });

    }

    public void goAvatarImage() {
        PermissionUtils.album(FaceAuthActivity.this, new PermissionUtils.OnPermissionListener() {
            @Override
            public void onPermissionGranted(boolean b) {
                if (b) {
                    // Cleared before the album opens, so a cancelled or rejected pick means no
                    // avatar change. onActivityResult fills it from the chosen image.
                    avatarImageUrl = "";
                    PictureSelectorManager.selectPictureComplete(FaceAuthActivity.this);
                }
            }
        });
    }


    /*****提交认证**/
    public void nextStep() {
        if (curType == FOR_TYPE_BE_CHATTER) {
            //主播认证
            presenter.insertAnchorIdent(beChatterFaceAuthImgUrl, systemPhotoPath);
        } else {//真人认证
            // Passes the local face photo and the album avatar path, which may be empty.
            // uploadSuccess receives the resulting URL list.
            presenter.uploadImage(identPhotoPath, avatarImageUrl);
        }
        LogUtils.d("--auth", "上传真人头像");
    }

    @Override
    public FaceAuthPresenter createPresenter() {
        return new FaceAuthPresenter(this);
    }

    @Override
    public void uploadSuccess(List<String> url) {
        // url.get(0) is treated as the face photo's URL in both flows.
        if (curType == FOR_TYPE_BE_CHATTER) {
            beChatterFaceAuthImgUrl = url.get(0);
            GlideApp.with(FaceAuthActivity.this).load(identPhotoPath).centerCrop().into(mBinding.imgFace);
            mBinding.txtCommit.setEnabled(true);
            mBinding.imgCamera.setVisibility(View.GONE);
        } else {

            if (TextUtils.isEmpty(avatarImageUrl)) {
                //如果没有更换头像
                presenter.setFaceUrl(url.get(0), systemPhotoPath, null, null, getIntent().getBooleanExtra("isMain", false) ? 4 : 1);//认证
            } else {//更改头像并且认证
                isUpdate = true;
                // With more than two URLs, index 1 becomes the new avatar and index 2 its
                // thumbnail. With two or fewer, for example only the face URL, both fall back to
                // the user's current sized avatar URL.
                if (url != null && url.size() > 2) {
                    avatarImageUrl = url.get(1);
                    headPortraitThumb = url.get(2);
                } else {
                    avatarImageUrl = MyApp.getInstance().getUserInfo().getHeadPortraitWithSize();
                    headPortraitThumb = MyApp.getInstance().getUserInfo().getHeadPortraitWithSize();
                }
                presenter.setFaceUrl(url.get(0), systemPhotoPath, avatarImageUrl, headPortraitThumb, getIntent().getBooleanExtra("isMain", false) ? 4 : 1);
            }
        }


    }

    @Override
    public void uploadFail() {
        ToastUtil.showShortMessage(R.string.publish_upload_error);
    }

    @Override
    public void setFaceSuccess() {
        // This branch depends on newAvatarPath from the launcher, not on the album choice. With
        // none, verification ends here: FaceAuthInfo is posted and the local user's identStatus is
        // set to 1. Otherwise the new avatar is saved first, and finishing moves to
        // updateUserInfoSucceed.
        if (TextUtils.isEmpty(newAvatarPath)) { //没有更换头像
            EventBus.getDefault().post(new FaceAuthInfo(avatarImageUrl, headPortraitThumb, isUpdate));
            MyApp.getInstance().getUserInfo().setIdentStatus(1);
            setResult(Activity.RESULT_OK);
            // The talk id is appended to the key, so each account has its own auth-failure-tip
            // flag, and it is set to false on success.
            SPUtil.put(this, "Key_AuthFailureTips" + MyApp.getInstance().getTalkId(), false);
            finish();
        } else {
            UserInfo user = MyApp.getInstance().getUserInfo();
            user.setHeadPortrait(newAvatarPath);
            user.setIsUpdateHeadPortrait(2);
            presenter.updateUserInfo(user);
        }
    }

    /**
     * 主播认证
     */
    @Override
    public void insertAnchorIdentSuccess(int isChatter) {
        // Any isChatter value other than 2 ends the flow with RESULT_OK. For 2, the pay screen's
        // RESULT_OK comes back through onActivityResult under REQUEST_CODE_BECOME_CHATTER.
        if (isChatter == 2) {
            //跳转支付界面
            AskForBecomeChatterPayActivity.start(FaceAuthActivity.this, REQUEST_CODE_BECOME_CHATTER);
        } else {
            setResult(Activity.RESULT_OK);
            finish();
        }
    }

    @Override
    public void updateUserInfoSucceed(UserInfo info) {
        LogUtils.d("--auth", "更新用户信息成功回调");
        setResult(Activity.RESULT_OK);

        // Same per-account key as in setFaceSuccess, cleared once the avatar update has also
        // succeeded.
        SPUtil.put(this, "Key_AuthFailureTips" + MyApp.getInstance().getTalkId(), false);
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //188：相册选择头像的请求码
        if (requestCode == PictureConfig.CHOOSE_REQUEST && resultCode == RESULT_OK) {
            List<LocalMedia> medias = PictureSelector.obtainSelectorList(data);
            // Only a single selected image is accepted. Any other count is ignored and leaves
            // avatarImageUrl empty.
            if (medias.size() == 1) {
                LocalMedia media = medias.get(0);
                PictureSelectorManager.setLocalMediaForAndroidQ(media);

                avatarImageUrl = media.getAvailablePath();
                GlideApp.with(this).load(avatarImageUrl).into(mBinding.avatarImage);
            }
        } else if (resultCode == RESULT_OK && requestCode == REQUEST_CODE_BECOME_CHATTER) {
            setResult(Activity.RESULT_OK);
            finish();
        }
    }
}
