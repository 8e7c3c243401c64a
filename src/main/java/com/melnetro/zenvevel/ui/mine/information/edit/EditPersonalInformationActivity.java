/*
 * Runs the profile editing screen for the signed-in user. It covers the introduction text, a
 * draggable grid of photos and videos, and the entry to real-person verification. On start it
 * takes a user object from MyApp, asks the presenter for the avatar list, and keeps the loaded
 * photo URLs as a baseline. New media goes from a bottom sheet to the camera, the picture selector
 * or a square crop; results arrive in onActivityResult and go to the presenter for upload, whose
 * success callbacks add grid items. Back press copies the text into the user object, sets status
 * flags and saves through the presenter if the text or media changed.
 */
package com.melnetro.zenvevel.ui.mine.information.edit;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;

import com.google.common.reflect.TypeToken;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.yalantis.ucrop.UCrop;
import com.melnetro.zenvevel.R;
import com.melnetro.zenvevel.app.MyApp;
import com.melnetro.zenvevel.cos.BizService;
import com.melnetro.zenvevel.crash.FileUtils;
import com.melnetro.zenvevel.data.AvatarInfo;
import com.melnetro.zenvevel.data.FaceAuthInfo;
import com.melnetro.zenvevel.data.Language;
import com.melnetro.zenvevel.data.PersonalInformationExtraFlagInfo;
import com.melnetro.zenvevel.data.UserInfo;
import com.melnetro.zenvevel.databinding.ActivityEditPersonalInformationBinding;
import com.melnetro.zenvevel.dialog.NewPublishSheet;
import com.melnetro.zenvevel.manager.PictureSelectorManager;
import com.melnetro.zenvevel.ui.CameraActivity;
import com.melnetro.zenvevel.ui.MvpActivity;
import com.melnetro.zenvevel.ui.main.RequestBackListener;
import com.melnetro.zenvevel.ui.main.SupportRequestBackListener;
import com.melnetro.zenvevel.ui.mine.PersonalInfoActivity;
import com.melnetro.zenvevel.ui.mine.auth.FaceAuthActivity;
import com.melnetro.zenvevel.ui.mine.photo.MyMediaActivity;
import com.melnetro.zenvevel.ui.user.CompleteActivity;
import com.melnetro.zenvevel.utils.FileUtil;
import com.melnetro.zenvevel.utils.MediaUtils;
import com.melnetro.zenvevel.utils.permission.PermissionUtils;
import com.melnetro.zenvevel.widget.drag.DraggableItemView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import melnetro.basecode.utils.ToastUtil;

public class EditPersonalInformationActivity extends MvpActivity<ActivityEditPersonalInformationBinding, EditPersonalInfoAndAvatarContract.EditPersonalInfoAndAvatarView, EditPersonalInfoAndAvatarPresenter> implements EditPersonalInfoAndAvatarContract.EditPersonalInfoAndAvatarView, SupportRequestBackListener {


    /**
     * The counter label in fillCanInputCount writes "/50" as literal text, so changing this limit
     * does not change the label.
     */
    private static final int REMARK_MAX_LENGTH = 50;
    private static final int REQUEST_CODE_LANGUAGE = 1001;
    private UserInfo mUserInfo;
    private BizService mBizService;
    private boolean mHeadPortraitChanged;
    /**
     * Set through setRequestBackListener; if its requestBack returns true, onBackPressed stops
     * after setting the status flags and before any save or finish.
     */
    private RequestBackListener mRequestBackListener;
    private static final int REQUEST_UPLOAD_FILE_CODE = 835;
    /**
     * Shared by photo capture, video capture and FaceAuthActivity, so onActivityResult tells them
     * apart only by resultCode.
     */
    private static final int REQ_CODE_CAMERA = 1003;
    private static final int REQ_CODE_LOCATION = 1004;
    /**
     * Recorded by selectMedia and read later by the camera, the picture selector and the upload
     * callbacks, so an upload that finishes later still lands with the mode chosen when the sheet
     * opened.
     */
    private int mCurrentSelectStatus;

    /**
     * Non-empty photo URLs from the last fillAvatar, in grid order; checkAvatarChanged compares
     * the grid against this list.
     */
    private List<String> mImagesUrl = new ArrayList<>();

    /**
     * The result goes back to the given fragment's onActivityResult under REQUEST_CODE.
     */
    public static void start(Fragment mContext, int REQUEST_CODE) {
        Intent starter = new Intent(mContext.getActivity(), EditPersonalInformationActivity.class);
        mContext.startActivityForResult(starter, REQUEST_CODE);
    }


    public static void start(Activity context, int REQUEST_CODE) {
        Intent starter = new Intent(context, EditPersonalInformationActivity.class);
        context.startActivityForResult(starter, REQUEST_CODE);
    }


    @Override
    protected void initData() {
    }

    @Override
    protected ActivityEditPersonalInformationBinding getContentView() {return ActivityEditPersonalInformationBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initView() {
        // Clears the window background drawable so that only the layout is drawn behind the
        // content.
        getWindow().setBackgroundDrawable(null);
        if (mUserInfo==null){
            // Edits go into this object, while MyApp's getUserInfo stays the reference that
            // onBackPressed compares against; onResume replaces this object again.
            mUserInfo = MyApp.getInstance().getUserInfoNewInstance();
        }
        // Needed for onEventBusMessage to receive FaceAuthInfo; onDestroy unregisters it.
        EventBus.getDefault().register(this);
        mBinding.toolbar.init(this, R.string.me_info_edit);
        mBinding.toolbar.setRightText(R.string.profiles_preview);
        mBinding.toolbar.setRightIcon(R.mipmap.preview_personal_info_bg);

        mBizService = BizService.getInstance(getApplicationContext());
        // Runs before fillCanInputCount so the counter reflects the introduction that was just
        // loaded.
        fillUserInfo();
        fillCanInputCount();

        //初始化语言选择
        initLanguageSetting();
        //没实名
        if (mUserInfo.getIdentStatus() == 0) {
            // Status 0 or 5 leaves the row clickable so onCertificationLayout can open face
            // authentication; 1, 3 and 2 disable it. Any other status keeps the layout's initial
            // text and enabled state.
            mBinding.certificationLayout.setEnabled(true);
            mBinding.certificationView.setText(getString(R.string.complete_the_real_person));
        //未认证
        } else if (mUserInfo.getIdentStatus() == 5) {
            mBinding.certificationLayout.setEnabled(true);
            mBinding.certificationView.setText(getString(R.string.real_person_authentication));
        //认证中
        } else if (mUserInfo.getIdentStatus() == 1 || mUserInfo.getIdentStatus() == 3) {
            mBinding.certificationLayout.setEnabled(false);
            mBinding.certificationView.setText(getString(R.string.during_the_certi));
          //已经认证
        } else if (mUserInfo.getIdentStatus() == 2) {
            mBinding.certificationLayout.setEnabled(false);
            mBinding.certificationView.setText(getString(R.string.completed_real));
        }
    }

    private void fillUserInfo() {
        mBinding.edtPersonalSignature.setText(mUserInfo.getIntroduce());

        //星座默认为生日的星座
        if (TextUtils.isEmpty(mUserInfo.getConstellation())&&mUserInfo.getBirthday()!=null){
            // Derived only when no constellation is stored and a birthday exists; the value stays
            // in mUserInfo and is not shown here.
            mUserInfo.setConstellation(CompleteActivity.getConstellation(mUserInfo.getBirthday()));
        }
        fillLanguage();
        initAvatar();

        initFlagInteresting();
    }

    private void initAvatar() {
        // The request returns without data; the list arrives later through fillAvatar, which also
        // sets the baseline for change detection.
        presenter.queryAvatar(mUserInfo.getTalkId());
    }

    private void initFlagInteresting() {
    }

    private void fillLanguage() {
    }

    @Override
    public void fillAvatar(List<AvatarInfo> avatar) {
        // Cleared first so that a second load replaces the baseline instead of adding to it; a
        // null list leaves the baseline empty.
        mImagesUrl.clear();
        // When more than 6 items arrive, the last one is removed from the caller's list in place,
        // so 7 items become 6.
        if (avatar != null && avatar.size() > 6) {
            avatar.remove(avatar.size() - 1);
        }
        if (avatar == null) {
            return;
        }
        for(AvatarInfo avatarInfo : avatar) {
            // Items with an empty photoUrl are left out of the baseline but are still placed in
            // the grid by the next loop.
            if (!TextUtils.isEmpty(avatarInfo.photoUrl)) {
                mImagesUrl.add(avatarInfo.photoUrl);
            }
        }
        int imageSize = 0;
        for (AvatarInfo avatarInfo : avatar) {
            // imageSize is the slot position, from 0 up to size minus one, in the order the server
            // returned.
            mBinding.dragSquire.fillItemImage(avatar, avatarInfo, imageSize, false);
            imageSize++;
        }
    }

    public List<AvatarInfo> getCurrentMedias() {
        return mBinding.dragSquire.getAllMedia();
    }

    public void deleteItem(DraggableItemView diffItem) {
        mBinding.dragSquire.onDeleteImage(diffItem);
    }

    @Override
    public void uploadSuccess(String url, String headPortraitThumb) {
        // Adds the uploaded image with an empty cover, using the mode recorded when the media was
        // chosen.
        mBinding.dragSquire.addItem(url, "", headPortraitThumb, mCurrentSelectStatus);
    }

    @Override
    public void uploadVideoSuccess(String videoUrl, String videoCover) {
        // A video item carries its cover and an empty thumbnail, the reverse of uploadSuccess.
        mBinding.dragSquire.addItem(videoUrl, videoCover, "", mCurrentSelectStatus);
    }

    @Override
    public void viewUploadFailed() {
        // Hides the progress view only; no grid item is added, so the user must choose the media
        // again.
        hideProgressView();
    }

    private void initLanguageSetting() {
    }


    @Override
    protected void initEvent() {
        mBinding.edtPersonalSignature.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Keeps the remaining-character counter current after every edit.
                fillCanInputCount();
            }
        });
        mBinding.toolbar.setRightTextClickListener(v -> {

            // Copies the typed introduction into mUserInfo first so the preview shows unsaved
            // text; the preview is opened with request code 18.
            fillCurrentUserInfo();
            PersonalInfoActivity.start(this, mUserInfo,mBinding.dragSquire.getAllMedia() ,18);
        });
        mBinding.scrollView.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
        });
        mBinding.certificationLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EditPersonalInformationActivity.this.onCertificationLayout();
            }
        });
        //跳转到生日设置页面
        mBinding.lytBirthday.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EditPersonalInformationActivity.this.selectBirthDay();
            }
        });
        mBinding.myMedia.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EditPersonalInformationActivity.this.startMyMedia();
            }
        });
    }

    /**
     * Counts trimmed characters, so "  hi " leaves 50 - 2 = 48 and shows "48/50"; an empty field
     * shows "50/50".
     */
    private void fillCanInputCount() {
        String introduce = mBinding.edtPersonalSignature.getText().toString();
        int length = REMARK_MAX_LENGTH - (TextUtils.isEmpty(introduce) ? 0 : introduce.trim().length());
        String rLength = String.valueOf(length);
        mBinding.txtCount.setText(rLength + "/50");
    }

    public void selectBirthDay() {
        // No case in onActivityResult matches 100001, so any result from this screen reaches the
        // default branch and is ignored.
        NewEditPersonalInformationActivity.start(this, 100001);
    }

    public void startMyMedia() {
        MyMediaActivity.start(this, 0, 0, 0,MyApp.getInstance().getTalkId(),null);
    }

    /**
     * 选择图片
     */
    public void selectMedia(int currentSelectStatus) {
        // Stored before the sheet opens because the camera, the selector and the later upload
        // callbacks read it.
        this.mCurrentSelectStatus = currentSelectStatus;
        NewPublishSheet newPublishSheet = new NewPublishSheet(this, "publish");
        newPublishSheet.setHasImage(false);
        newPublishSheet.setOnPublishSelectListener(index -> {
            // Sheet index 2 opens the gallery, 1 takes a photo and 3 records video; any other
            // index does nothing.
            if (2 == index) {
                selectIcon();
            } else if (1 == index) {
                camera();
            } else if (3 == index) {
                cameraVideo();
            }
        });
        newPublishSheet.show();
    }

    private void camera() {
        PermissionUtils.cameraAudio(this, new PermissionUtils.OnPermissionListener() {
            @Override
            public void onPermissionGranted(boolean result) {
                if (result) {
                    // Runs only when camera and audio permission is granted; a denial does
                    // nothing. The capture result comes back under REQ_CODE_CAMERA.
                    CameraActivity.camera(EditPersonalInformationActivity.this, REQ_CODE_CAMERA, true, false);
                }
            }
        });
    }

    private void cameraVideo() {
        PermissionUtils.cameraAudio(this, new PermissionUtils.OnPermissionListener() {
            @Override
            public void onPermissionGranted(boolean result) {
                if (result) {
                    // The third argument is true only when the current mode is 0, and the result
                    // arrives under the same REQ_CODE_CAMERA as a photo.
                    CameraActivity.camera(EditPersonalInformationActivity.this, REQ_CODE_CAMERA, mCurrentSelectStatus == 0, false);
                }
            }
        });
    }

    public void selectIcon() {
        PictureSelectorManager.selectPictureEditPerson(this, mCurrentSelectStatus);
    }

    /**
     * 跳转到认证中心
     */
    public void onCertificationLayout() {
        //没实名
        if (mUserInfo.getIdentStatus() == 0) {
            // Statuses 0, 5, 1 and 3 all open the same authentication screen, while status 2 does
            // nothing. initView disables the row for 1, 3 and 2, so a click normally comes only
            // with 0 or 5.
            FaceAuthActivity.start(this, REQ_CODE_CAMERA, null, 1);
        //未认证
        } else if (mUserInfo.getIdentStatus() == 5) {
            FaceAuthActivity.start(this, REQ_CODE_CAMERA, null, 1);
        //认证中
        } else if (mUserInfo.getIdentStatus() == 1 || mUserInfo.getIdentStatus() == 3) {
            FaceAuthActivity.start(this, REQ_CODE_CAMERA, null, 1);
        }

    }

    @Override
    public EditPersonalInfoAndAvatarPresenter createPresenter() {
        return new EditPersonalInfoAndAvatarPresenter(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Album results are returned without checking resultCode; the list goes to
        // setUpAlbumPreviewPic, which does nothing with it.
        if (requestCode == REQUEST_UPLOAD_FILE_CODE) {
            if (data != null) {
                ArrayList<String> resultList = data.getStringArrayListExtra("array");
                setUpAlbumPreviewPic(resultList);
            }
            return;
        } else if (requestCode == REQ_CODE_CAMERA) {
            // A captured photo is cropped first and uploaded only after the crop result arrives; a
            // captured video is uploaded directly.
            if (resultCode == CameraActivity.RESULT_CODE_PHOTO) {
                if (data != null) {
                    goCrop(data.getStringExtra("path"));
                } else {
                    ToastUtil.showShortMessage(R.string.publish_camera_data_null);
                }
                return;
            } else if (resultCode == CameraActivity.RESULT_CODE_VIDEO) {
                if (data != null) {
                    String videoPath = data.getStringExtra("path");
                    String firstFramePath = data.getStringExtra("firstFramePath");
                    if (TextUtils.isEmpty(firstFramePath)) {
                        // When the camera gave no first-frame path, a thumbnail is created from
                        // the video file to use as the cover.
                        firstFramePath = FileUtil.saveVideoThumbnail(this, videoPath);
                    }
                    presenter.uploadVideo(mBizService,videoPath,firstFramePath);
                } else {
                    ToastUtil.showShortMessage(R.string.publish_camera_data_null);
                }
                return;
            } else if (resultCode == CameraActivity.RESULT_CODE_ERROR) {
                ToastUtil.showShortMessage(R.string.publish_camera_error);
            } else if (resultCode == CameraActivity.RESULT_CODE_AUDIO_PERMISSION) {
                ToastUtil.showShortMessage(R.string.publish_audio_permission_request);
            }
            // Other result codes, including cancellation and results from FaceAuthActivity, which
            // shares this request code, are dropped here and never reach the RESULT_OK switch.
            return;
        }
        // Crop, selector and language results are handled only on RESULT_OK, so a cancelled crop
        // or selection changes nothing.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case UCrop.REQUEST_CROP:
                    final Uri resultUri = UCrop.getOutput(data);
                    // getPath is used, so the crop output is expected to be the file Uri that
                    // goCrop created in the disk cache directory.
                    presenter.uploadImage(mBizService, resultUri.getPath());
                    break;
                case PictureConfig.CHOOSE_REQUEST:
                    // 图片选择结果回调
                    List<LocalMedia> selectListMedia = PictureSelector.obtainSelectorList(data);
                    // Only a single selected item is processed; an empty selection or several
                    // selections are ignored.
                    if (selectListMedia.size() == 1) {
                        LocalMedia localMedia = selectListMedia.get(0);
                        // Runs before getAvailablePath so that the path read next is the one set
                        // up for Android Q storage.
                        PictureSelectorManager.setLocalMediaForAndroidQ(localMedia);
                        if (PictureMimeType.isHasVideo(localMedia.getMimeType())) {
                            String firstFramePath = FileUtil.saveVideoThumbnail(this, localMedia.getAvailablePath());
                            MediaUtils.getVideoSize(localMedia.getAvailablePath());
                            presenter.uploadVideo(mBizService, localMedia.getAvailablePath(),firstFramePath);
                        } else {
                            String path = localMedia.getAvailablePath();
                            presenter.uploadImage(mBizService, path);
                        }
                    }
                    break;
                case REQUEST_CODE_LANGUAGE:
                    if (data != null) {
                        Language language = data.getParcelableExtra("language");
                        boolean languageForLocal = data.getBooleanExtra("language_local", false);
                        updateLanguage(language, languageForLocal);
                    }
                    break;
                default:
                    break;
            }
        }
    }

    private List<PersonalInformationExtraFlagInfo> getFlagAndInteresting(Intent data) {
        // Parses the JSON string stored under "bundle_edit_flag_interesting_all" into a typed
        // list; the TypeToken keeps the element type, which a plain List class would lose.
        List<PersonalInformationExtraFlagInfo> extraFlagInfos = MyApp.getInstance().getGson().fromJson(data.getStringExtra("bundle_edit_flag_interesting_all")
                ,
                new TypeToken<List<PersonalInformationExtraFlagInfo>>() {
                }.getType());
        return extraFlagInfos;
    }


    @Override
    public void updateUserInfoSuccess(UserInfo userInfo) {
        // RESULT_OK lets the screen that opened this one refresh. saveUserInfoAvatarSuccess, the
        // back-press path, finishes without setting a result.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public boolean isNickNameChanged() {
        // Compares the name in the edited copy with the one MyApp holds; a null name on both sides
        // counts as unchanged.
        return !TextUtils.equals(mUserInfo.getName(), MyApp.getInstance().getUserInfo().getName());
    }

    @Override
    public boolean isHeadPortraitChanged() {
        return mHeadPortraitChanged;
    }

    @Override
    public void updateUserInfoFail(UserInfo userInfo) {

    }

    @Override
    public void onBackPressed() {
        // The text must be copied into mUserInfo first, or the comparisons below would see the
        // value from before editing.
        fillCurrentUserInfo();

        UserInfo userInfo = MyApp.getInstance().getUserInfo();
        boolean whetherChange = checkChanged(userInfo, mUserInfo);
        boolean checkAvatarChanged = checkAvatarChanged();

        // The introduction and the name are each flagged "3" when they differ from the stored
        // profile and "2" when they do not.
        if (!TextUtils.equals(userInfo.getIntroduce(), mUserInfo.getIntroduce())) {
            mUserInfo.setIntroduceStatus("3");
        } else {
            mUserInfo.setIntroduceStatus("2");
        }
        if (!TextUtils.equals(userInfo.getName(), mUserInfo.getName())) {
            mUserInfo.setNameStatus("3");
        } else {
            mUserInfo.setNameStatus("2");
        }
        if (checkAvatarChanged) {
            // Set to 2 only when the media changed; otherwise the value from the loaded user
            // object stays.
            mUserInfo.setIsUpdateHeadPortrait(2);
        }
        if (mRequestBackListener != null && mRequestBackListener.requestBack()) {
            return;
        }
        if (whetherChange || checkAvatarChanged) {
            // Sends null for the user when only media changed and an empty list when only text
            // changed. The screen stays open until saveUserInfoAvatarSuccess finishes it;
            // saveUserInfoAvatarFail does nothing, so the user remains here.
            presenter.saveUserInfoAvatar(whetherChange ? mUserInfo : null, checkAvatarChanged ? mBinding.dragSquire.getAllMedia() : new ArrayList<>());
        } else {
            super.onBackPressed();
        }
    }

    private boolean checkChanged(UserInfo dbUserInfo, UserInfo currentUserInfo) {
        // Only the introduction counts as a user-info change; a name change alone does not trigger
        // a save.
        return !TextUtils.equals(dbUserInfo.getIntroduce(), currentUserInfo.getIntroduce());
    }

    //true已改变，false没有改变
    private boolean checkAvatarChanged() {
        List<AvatarInfo> allMedia = mBinding.dragSquire.getAllMedia();
        if (allMedia.size()!=mImagesUrl.size()) {
            return true;
        }
        int index = 0;
        for (AvatarInfo avatarInfo : allMedia) {
            if (!TextUtils.equals(avatarInfo.photoUrl, mImagesUrl.get(index))) {
                return true;
            }
            index++;
        }
        return false;
    }

    private void fillCurrentUserInfo() {
        // Trimmed, so whitespace added only at the ends does not make the introduction differ from
        // the stored one.
        mUserInfo.setIntroduce(mBinding.edtPersonalSignature.getText().toString().trim());
    }

    private void updateLanguage(Language language,boolean languageForLocal) {
        // Only the language code is kept; languageForLocal is not used.
        mUserInfo.setLanguage(language.getCode());
        fillLanguage();
    }

    @Override
    public void saveUserInfoAvatarSuccess(UserInfo userInfo, List<AvatarInfo> avatarInfos) {
        finish();
    }

    @Override
    public void saveUserInfoAvatarFail() {

    }

    @Override
    public void setRequestBackListener(RequestBackListener requestBackListener) {
        mRequestBackListener = requestBackListener;
    }

    /**
     * Crops to a fixed 1:1 square with free-style cropping and the bottom controls turned off. The
     * output file goes to the disk cache directory, named with the current milliseconds and the
     * source file's suffix. The result comes back under UCrop.REQUEST_CROP.
     */
    private void goCrop(String imagePath) {
        UCrop.Options options = new UCrop.Options();
        options.setToolbarColor(ContextCompat.getColor(this, R.color.bar_grey));
        options.setStatusBarColor(ContextCompat.getColor(this, R.color.bar_grey));
        options.setToolbarWidgetColor(Color.WHITE);
        options.setCircleDimmedLayer(false);
        options.setShowCropFrame(true);
        options.setShowCropGrid(false);
        options.setToolbarTitle(getString(R.string.avatar_crop));
        options.setHideBottomControls(true);
        options.setFreeStyleCropEnabled(false);
        boolean isHttp = PictureMimeType.isHasHttp(imagePath);
        String suffix = PictureMimeType.getLastSourceSuffix(imagePath);
        Uri targetUri = Uri.fromFile(new File(FileUtils.getDiskCacheDir(this), System.currentTimeMillis() + suffix));
        // An http path is passed to the crop as a parsed Uri, and a local path is wrapped as a
        // file Uri.
        UCrop.of(isHttp ? Uri.parse(imagePath) : Uri.fromFile(new File(imagePath))
                , targetUri)
                .withAspectRatio(1, 1)
                .withOptions(options)
                .start(this);
    }


    private void setUpAlbumPreviewPic(List<String> picList) {
    }


    @Override
    public void uploadHeadPortraitSuccess(UserInfo userInfo) {

    }

    @Override
    protected void onResume() {
        super.onResume();
        //从内存取数据
        mUserInfo = MyApp.getInstance().getUserInfoNewInstance();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initView so the bus does not keep delivering events to a
        // destroyed activity.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusMessage(FaceAuthInfo faceAuthInfo) {
        // An added face photo goes into the grid in mode 0 with no cover. The verification row is
        // marked as in progress whether or not a photo was added.
        if (faceAuthInfo.isAdd()) {
            mBinding.dragSquire.addItem(faceAuthInfo.getImageUrl(), "", faceAuthInfo.getHeadPortraitThumb(), 0);
        }
        mBinding.certificationLayout.setEnabled(false);
        mBinding.certificationView.setText(getString(R.string.during_the_certi));
    }


}
