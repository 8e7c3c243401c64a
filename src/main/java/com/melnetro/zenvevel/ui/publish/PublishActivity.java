/*
 * Composes and publishes a post made of text, up to nine images or a single video, a visibility
 * choice (world or friends) and an optional location. mPublishItems backs the three-column grid
 * adapter and starts with one add placeholder at index 0; images are appended after it, and that
 * first entry is removed once the list exceeds nine entries or a video is added. A draft is shared
 * with the PublishManager singleton: onCreate restores it, the save dialog writes it back, and
 * back, exit and pause clear it when nothing has been entered. Publishing goes through the
 * presenter, whose view callbacks either finish the screen or hide progress and re-enable the
 * toolbar button.
 */
package com.melnetro.zenvevel.ui.publish;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.location.Address;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jakewharton.rxbinding3.view.RxView;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.melnetro.zenvevel.R;
import com.melnetro.zenvevel.adapter.publish.PublishAdapter;
import com.melnetro.zenvevel.adapter.publish.PublishItem;
import com.melnetro.zenvevel.app.Config;
import com.melnetro.zenvevel.app.MyApp;
import com.melnetro.zenvevel.cos.BizService;
import com.melnetro.zenvevel.data.ImageInfo;
import com.melnetro.zenvevel.data.MomentInfo;
import com.melnetro.zenvevel.data.PublishInfo;
import com.melnetro.zenvevel.data.VideoInfo;
import com.melnetro.zenvevel.databinding.ActivityPublishBinding;
import com.melnetro.zenvevel.dialog.PublishSheet;
import com.melnetro.zenvevel.eventbus.PublishPreviewDeleteEvent;
import com.melnetro.zenvevel.eventbus.PublishStateEvent;
import com.melnetro.zenvevel.greendao.gen.manage.AppCountInfoManage;
import com.melnetro.zenvevel.locate.LocationTool;
import com.melnetro.zenvevel.manager.PictureSelectorManager;
import com.melnetro.zenvevel.manager.PublishManager;
import com.melnetro.zenvevel.manager.UMShareManager;
import com.melnetro.zenvevel.ui.BaseMvpActivity;
import com.melnetro.zenvevel.ui.CameraActivity;
import com.melnetro.zenvevel.ui.main.RequestBackListener;
import com.melnetro.zenvevel.ui.main.SupportRequestBackListener;
import com.melnetro.zenvevel.ui.mine.wallet.recharge.vip.OpenVipDialogActivity;
import com.melnetro.zenvevel.utils.BaiDuStatUtils;
import com.melnetro.zenvevel.utils.BanUtils;
import com.melnetro.zenvevel.utils.ClickUtil;
import com.melnetro.zenvevel.utils.FileUtil;
import com.melnetro.zenvevel.utils.LogUtils;
import com.melnetro.zenvevel.utils.MediaUtils;
import com.melnetro.zenvevel.utils.NetUtil;
import com.melnetro.zenvevel.utils.RTLUtils;
import com.melnetro.zenvevel.utils.RcvUtils;
import com.melnetro.zenvevel.utils.StatusBarUtil;
import com.melnetro.zenvevel.utils.permission.PermissionUtils;
import com.melnetro.zenvevel.widget.dialog.CommonDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import melnetro.basecode.utils.ToastUtil;

/**
 * 发布页面
 */

public class PublishActivity extends BaseMvpActivity<ActivityPublishBinding, PublishPresenter> implements PublishContract.View,
        View.OnClickListener,
        BaseQuickAdapter.OnItemClickListener,
        BaseQuickAdapter.OnItemChildClickListener,
        BaseQuickAdapter.OnItemLongClickListener, SupportRequestBackListener {

    /**
     * Request codes sent with startActivityForResult and matched in onActivityResult to route each
     * returning screen.
     */
    private static final int REQ_CODE_VIP = 0x01;
    private static final int REQ_CODE_CAMERA = 0x02;
    private static final int REQ_CODE_LOCATION = 0x03;

    private BizService mBizService;

    private PublishAdapter mAdapter;
    /**
     * The list passed to PublishAdapter, so adding or removing entries here changes the grid once
     * the adapter is notified.
     */
    private List<PublishItem> mPublishItems;

    private LocationTool mLocationTool;

    /**
     * Holds the permission value that the presenter receives with the items; 2 means world and 1
     * means friends, as set in changePublishRange.
     */
    private MomentInfo mMomentInfo = new MomentInfo();
    private boolean mEnable = false;
    /**
     * Set only when a location fix arrives; getAddress returns no text until this is true, even if
     * the label shows a restored address.
     */
    private boolean mLocationSuccess = false;

    /**
     * Checked first by onBackPressed so another component can consume the back press.
     */
    private RequestBackListener mRequestBackListener;

    /**
     * Registration with EventBus comes first so preview delete events reach onDeleteImageEvent; it
     * is undone in onDestroy.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);

        mBizService = BizService.getInstance(getApplicationContext());

        mPublishItems = new ArrayList<>();
        // The placeholder that shows the add tile, so an empty draft still displays one clickable
        // cell.
        mPublishItems.add(new PublishItem());
        mAdapter = new PublishAdapter(mPublishItems);
        RcvUtils.closeItemChangeAnimations(mBinding.rvPublishContent);
        mBinding.rvPublishContent.setLayoutManager(new GridLayoutManager(this, 3));
        mBinding.rvPublishContent.setAdapter(mAdapter);

        StatusBarUtil.setLightMode(this);
        initInternalUser();

        initEvent();
        initLocation();
        // Defaults the visibility to world; setDataFromStore below can override it with the saved
        // permission.
        changePublishRange(true);
        // 设置说明
        setDescription();
        // 设置会员
        setVIP();

        // Must run after the adapter is attached and the listeners are set, because it appends
        // stored media to the same list and sets the switch and text views.
        setDataFromStore();
    }

    /**
     * Dialog asking whether to keep the draft; it cannot be dismissed without choosing, and both
     * buttons finish the screen.
     */
    private void showStoreTips() {
        new CommonDialog.Builder(this)
                .setTitle(getString(R.string.save_cur_edit))
                .setPositiveButton(R.string.save_content, new CommonDialog.OnDialogOptionClickListener() {
                    @Override
                    public void onClick(Dialog dialog) {
                        // Saves the media list together with the visibility, text and current
                        // address so setDataFromStore can rebuild this screen on the next visit.
                        PublishManager.getSharedInstance().saveAllMediaData(mPublishItems);
                        PublishInfo publishInfo = new PublishInfo();
                        publishInfo.setPermission(mMomentInfo.getPermission());
                        publishInfo.setContent(getContent());
                        publishInfo.setAddress(getAddress());
                        PublishManager.getSharedInstance().savePublishInfo(publishInfo);
                        PublishManager.getSharedInstance().setPublishState(PublishManager.PublishStateEnum.DEFAULT);
                        EventBus.getDefault().post(new PublishStateEvent(PublishManager.PublishStateEnum.DEFAULT));
                        dialog.dismiss();
                        finish();
                    }
                })
                .setNegativeButton(R.string.not_save_content, new CommonDialog.OnDialogOptionClickListener() {
                    @Override
                    public void onClick(Dialog dialog) {
                        // Discarding drops the stored draft before the state event is posted and
                        // the screen closes.
                        PublishManager.getSharedInstance().clearStore();
                        EventBus.getDefault().post(new PublishStateEvent(PublishManager.PublishStateEnum.DEFAULT));
                        dialog.dismiss();
                        finish();
                    }
                })
                .setCancelAble(false)
                .show();
    }

    @Override
    public void onBackPressed() {
        // A registered listener that returns true consumes the press, so nothing is counted, saved
        // or cleared.
        if (mRequestBackListener != null && mRequestBackListener.requestBack()) return;
        // Every other back press counts as a cancelled publish, whether or not the save dialog
        // appears next.
        AppCountInfoManage.addPublicCircleResultCancelCount();
        boolean show = this.isShowSaveDialog();
        if (show) {
            showStoreTips();
        } else {
            PublishManager.getSharedInstance().clearStore();
            EventBus.getDefault().post(new PublishStateEvent(PublishManager.PublishStateEnum.DEFAULT));
            super.onBackPressed();
        }

    }

    /**
     * Toolbar back path; same decision as onBackPressed but without the listener check or the
     * cancel count, and it calls finish directly.
     */
    private void askForExit() {
        boolean show = this.isShowSaveDialog();
        if (show) {
            showStoreTips();
        } else {
            PublishManager.getSharedInstance().clearStore();
            EventBus.getDefault().post(new PublishStateEvent(PublishManager.PublishStateEnum.DEFAULT));
            finish();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pause also occurs when the camera, picker, settings or VIP screens open; the store is
        // cleared only when nothing has been entered, so a draft in progress is never cleared
        // here.
        if (!this.isShowSaveDialog()) {
            PublishManager.getSharedInstance().clearStore();
            EventBus.getDefault().post(new PublishStateEvent(PublishManager.PublishStateEnum.DEFAULT));
        }
    }

    /**
     * True for any text, for more than one grid entry, or for a single entry carrying an object;
     * with only the add placeholder, which holds no object in a fresh list, and empty text it
     * returns false.
     */
    private boolean isShowSaveDialog() {
        if (!TextUtils.isEmpty(getContent()))
            return true;
        // Example: a single video leaves one entry whose object is the VideoInfo, so the dialog is
        // shown; the lone initial placeholder has no object, so it is not.
        if (mPublishItems != null && mPublishItems.size() > 0) {
            if (mPublishItems.size() == 1) {
                return mPublishItems.get(0).getObject() != null;
            } else {
                return true;
            }
        }
        return false;
    }

    /**
     * Rebuilds the screen from the draft held in PublishManager; stored images take precedence,
     * and a stored video is only read when no image list exists.
     */
    private void setDataFromStore() {
        PublishInfo publishInfo = PublishManager.getSharedInstance().getPublishInfo();
        if (publishInfo != null) {
            // Any stored permission other than 1 shows the world icon; the line after keeps the
            // exact stored value in mMomentInfo.
            changePublishRange(publishInfo.getPermission() != 1);
            mMomentInfo.setPermission(publishInfo.getPermission());
            // Turns the switch on and shows the saved address, but mLocationSuccess stays false,
            // so getAddress returns an empty string until a new fix arrives.
            if (!TextUtils.isEmpty(publishInfo.getAddress())) {
                mBinding.switchBtnPublishLocation.setChecked(true);
                mBinding.tvPublishLocation.setText(publishInfo.getAddress());
            }
            mBinding.etPublishContent.setText(publishInfo.getContent());
        }

        List<ImageInfo> imageInfos = PublishManager.getSharedInstance().getImageInfos();
        if (imageInfos != null) {
            for (ImageInfo imageInfo : imageInfos) {
                mPublishItems.add(new PublishItem(imageInfo));
            }
            // The first item is removed once the list holds more than nine entries.
            if (mPublishItems.size() > 9) {
                mPublishItems.remove(0);
            }
        } else {
            // A restored video replaces the add placeholder, so the grid shows only the video.
            VideoInfo videoInfo = PublishManager.getSharedInstance().getVideoInfo();
            if (videoInfo != null) {
                mPublishItems.add(new PublishItem(videoInfo));
                mPublishItems.remove(0);
            }
        }
    }

    /**
     * Wires the toolbar buttons, the publish button, the location switch and the adapter
     * callbacks; it needs mAdapter, so it runs after the adapter is created.
     */
    private void initEvent() {
        mBinding.ivToolbarBack.setOnClickListener(this);
        mBinding.tvPublishToWorld.setOnClickListener(this);
        mBinding.tvPublishToFriend.setOnClickListener(this);
        mBinding.rlPublishVip.setOnClickListener(this);
        // throttleFirst passes only the first click in each 1000 ms window, so quick repeated taps
        // start at most one publish.
        addSubscribe(RxView.clicks(mBinding.tvToolbarBtnRight)
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe(unit -> {
                    // When BanUtils.isChat() is false, a toast is shown and nothing is published.
                    if (!BanUtils.isChat()) {
                        ToastUtil.showShortMessage(getString(R.string.this_function_can));
                        return;
                    }
                    Log.e("showProgressView", "showProgressView");
                    if (NetUtil.isNetConnected(PublishActivity.this)) {
                        // The button stays unclickable until the presenter calls
                        // viewPublishFailed, viewUploadFailed, viewUploadCanceled or
                        // promptInputContent; on success the screen finishes instead.
                        mBinding.tvToolbarBtnRight.setClickable(false);
                        mPresenter.publish(mBizService, mMomentInfo, mPublishItems);
                    } else {
                        ToastUtil.showShortMessage(R.string.no_network);
                    }
                }));
        // The new switch state is saved in Config, so initLocation reopens it in the same state
        // next time.
        mBinding.switchBtnPublishLocation.setOnCheckedChangeListener((button, isChecked) -> {
            BaiDuStatUtils.addPublishMomentsLocation();
            mBinding.switchBtnPublishLocation.setBackColorRes(isChecked ? R.color.blue_nomal1 : R.color.blue_nomal2);
            Config.setLocationState(isChecked);
            if (isChecked) {
                // Location is requested only if the tool reports the location service enabled;
                // otherwise system location settings open and the REQ_CODE_LOCATION result decides
                // what happens next.
                if (mLocationTool != null && mLocationTool.isLocationEnabled()) {
                    this.locate();
                } else {
                    Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                    startActivityForResult(intent, REQ_CODE_LOCATION);
                }
            } else {
                // Turning the switch off clears the label; getAddress already returns empty while
                // the switch is off.
                mBinding.tvPublishLocation.setText("");
            }
        });
        mAdapter.setOnItemChildClickListener(this);
        mAdapter.setOnItemLongClickListener(this);
        mAdapter.setOnItemClickListener(this);
        // video items span the full row
        mAdapter.setSpanSizeLookup((manager, position) -> {
            // Type 2 returns 3, the full width of the three-column GridLayoutManager; every other
            // type takes one cell.
            if (mPublishItems.get(position).getItemType() == 2){
                return 3;
            }
            return 1;
        });
    }

    /**
     * Creates the location tool and its callbacks, then restores the last switch state and hides
     * the location row when isGooglePlayMarket() is true.
     */
    private void initLocation() {
        mLocationTool = new LocationTool(PublishActivity.this);
        mLocationTool.setOnLocationToolListener(new LocationTool.OnLocationToolListener() {

            @Override
            public void onLocateFinished(Address address) {
                LogUtils.e(TAG, "Location finished...");
                // Records that a real fix arrived, which lets getAddress return the city text from
                // now on.
                mLocationSuccess = true;
                mBinding.tvPublishLocation.setText(LocationTool.getCityName(address));
            }

            @Override
            public void onLocateEnabled(boolean enabled) {
                LogUtils.e(TAG, "Location enabled...");
                mBinding.switchBtnPublishLocation.setChecked(enabled);
                Config.setLocationState(enabled);
                // mEnable is only written here; the switch and Config carry the state that the
                // rest of the class reads.
                mEnable = enabled;
            }

        });
        // 获取上次定位状态
        boolean openLast = Config.isLocationOpen();
        // If the switch was on last time, locating starts at once, which asks for the location
        // permission through locate().
        mBinding.switchBtnPublishLocation.setChecked(openLast);
        if (openLast) this.locate();
        // In that case the location row is hidden and the empty view takes its place, so the
        // switch cannot be used.
        if (UMShareManager.isGooglePlayMarket()) {
            mBinding.rlPublishLocation.setVisibility(View.GONE);
            mBinding.empty.setVisibility(View.VISIBLE);
        } else {
            mBinding.rlPublishLocation.setVisibility(View.VISIBLE);
            mBinding.empty.setVisibility(View.GONE);
        }
    }

    //定位
    private void locate() {

        // Locates only after the permission check; a denial turns the switch off and saves that
        // state so the next launch does not ask again automatically.
        PermissionUtils.Location(this, new PermissionUtils.OnPermissionListener() {
            @Override
            public void onPermissionGranted(boolean havePermission) {
                if (havePermission) {
                    LogUtils.e(TAG, "Now locate------------");
                    mLocationTool.locate();
                } else {
                    mBinding.switchBtnPublishLocation.setChecked(false);
                    Config.setLocationState(false);
                }
            }
        });
    }

    @Override
    protected ActivityPublishBinding onBindingView() {
        return ActivityPublishBinding.inflate(getLayoutInflater());
    }

    @Override
    protected PublishPresenter onCreatePresenter() {
        return new PublishPresenter(this);
    }

    // MVP

    @Override
    public String getContent() {
        return mBinding.etPublishContent.getText().toString();
    }

    /**
     * On success the screen just finishes; the moment string passed in is not used here.
     */
    @Override
    public void viewPublishSuccess(String moment) {
        finish();
    }

    /**
     * Hides progress and re-enables the publish button so the user can retry.
     */
    @Override
    public void viewPublishFailed() {
        hideProgressView();
        mBinding.tvToolbarBtnRight.setClickable(true);
    }

    @Override
    public void viewUploadFailed() {
        hideProgressView();
        mBinding.tvToolbarBtnRight.setClickable(true);
        ToastUtil.showShortMessage(R.string.publish_upload_error);
    }

    @Override
    public void viewUploadCanceled() {
        hideProgressView();
        mBinding.tvToolbarBtnRight.setClickable(true);
        LogUtils.i(TAG, "用户取消上传");
    }

    @Override
    public void viewUploading(int percent) {

    }

    /**
     * Called when there is nothing to publish; undoes the disabled button and progress and tells
     * the user to add content.
     */
    @Override
    public void promptInputContent() {
        hideProgressView();
        mBinding.tvToolbarBtnRight.setClickable(true);
        ToastUtil.showShortMessage(R.string.publish_no_content);
    }

    @Override
    public String getAddress() {
        // Both conditions must hold: the switch is on and at least one fix succeeded; otherwise an
        // empty string is sent.
        if (mBinding.switchBtnPublishLocation.isChecked() && mLocationSuccess)
            return mBinding.tvPublishLocation.getText().toString();
        return "";
    }

    @Override
    public void onClick(View v) {

        // ClickUtil.cantClick returning true drops the click, guarding the plain click handlers
        // against repeated taps.
        if (ClickUtil.cantClick()) return;

        if (v == mBinding.ivToolbarBack) {
            askForExit();
        } else if (v == mBinding.tvPublishToWorld) {
            changePublishRange(true);
        } else if (v == mBinding.tvPublishToFriend) {
            changePublishRange(false);
        } else if (v == mBinding.rlPublishVip) {
            openVIP();
        }
    }

    /**
     * 更改发布范围
     *
     * @param isToWorld 发布到世界
     */
    private void changePublishRange(boolean isToWorld) {
        // The two icons are always opposite, so exactly one of world and friends shows as checked.
        int worldResId = isToWorld ? R.mipmap.ic_publish_check_on : R.mipmap.ic_publish_check_off;
        int friendResId = isToWorld ? R.mipmap.ic_publish_check_off : R.mipmap.ic_publish_check_on;
        RTLUtils.setCompoundDrawablesWithIntrinsicBounds(mBinding.tvPublishToWorld, worldResId, 0
                , 0, 0);
        RTLUtils.setCompoundDrawablesWithIntrinsicBounds(mBinding.tvPublishToFriend, friendResId, 0
                , 0, 0);
        // The value stored in mMomentInfo and later in the saved draft: 2 for world, 1 for
        // friends.
        mMomentInfo.setPermission(isToWorld ? 2 : 1);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        int itemType = mPublishItems.get(position).getItemType();
        // Type 0 is the add item and opens the media sheet. Type 1 is an image and opens the
        // preview at its index among the images (the add item, while shown, is first in the grid).
        // Video items ignore plain clicks.
        if (itemType == 0) {
            selectMedia();
        } else if (1 == itemType) {
            previewImages(mPublishItems.get(0).getItemType() == PublishItem.ADD ? position - 1 : position);
        }
    }

    @Override
    public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
        // Long press on any media entry switches the adapter into delete mode and consumes the
        // event; the type 0 entry returns false and leaves it unconsumed.
        if (mPublishItems.get(position).getItemType() != 0) {
            mAdapter.setDelete(true);
            return true;
        }

        return false;
    }

    /**
     * Handles the lock, unlock and delete icons inside an item, then refreshes the whole grid with
     * the adapter's lock check.
     */
    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        if (view.getId() == R.id.iv_item_publish_lock_on) {
            // Locking is attempted only when the adapter allows it; users whose vip value is not
            // above zero are sent to the VIP screen instead.
            if (mAdapter.canLock()) {
                if (isVip())
                    mAdapter.lockItem(position);
                else {
                    openVIP();
                    // Returns before the refresh at the end, because nothing in the list changed.
                    return;
                }
            }
        } else if (view.getId() == R.id.iv_item_publish_locked) {
            mAdapter.unlockItem(position);
        } else if (view.getId() == R.id.iv_item_publish_delete) {
            mAdapter.removeItemAndCheckAdd(position);
        }
        mAdapter.notifyDataSetChangedWithLockCheck();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any return from the VIP screen refreshes the buy or renew label, whatever the result
        // code, since the VIP state may have changed.
        if (requestCode == REQ_CODE_VIP) {
            setVIP();
        } else if (requestCode == PictureConfig.CHOOSE_REQUEST) {
            // picture selector result
            if (resultCode == Activity.RESULT_OK) {
                // Only a RESULT_OK from the picker is handled; a cancelled pick leaves the list
                // unchanged.
                List<LocalMedia> selectList = PictureSelector.obtainSelectorList(data);
                selectedMedia(selectList);
            }
        } else if (requestCode == REQ_CODE_CAMERA) {
            // CameraActivity reports its outcome through custom result codes: 101 returns a photo
            // path with width and height, 102 a video path, and 103 and 104 only show toasts.
            if (resultCode == 101) {
                if (null != data) {
                    String url = data.getStringExtra("path");
                    int width = data.getIntExtra("width", 0);
                    int height = data.getIntExtra("height", 0);
                    ImageInfo imageInfo = new ImageInfo();
                    imageInfo.setType(1);
                    // Sort is the list size before appending; example: add item plus two images
                    // gives size 3, so the new photo gets sort 3.
                    imageInfo.setSort(mPublishItems.size());
                    imageInfo.setWidth(width);
                    imageInfo.setHeight(height);
                    imageInfo.setUrl(url);
                    // 生成缩略图
                    imageInfo.setLocalThumbnail(FileUtil.getThumbnailPath(url));
                    mPublishItems.add(new PublishItem(imageInfo));
                    // With the add item and nine images the list reaches ten, so the add item at
                    // index 0 goes and the grid holds exactly nine images.
                    if (mPublishItems.size() > 9) {
                        mPublishItems.remove(0);
                    }
                    mAdapter.notifyDataSetChangedWithLockCheck();
                } else {
                    ToastUtil.showShortMessage(R.string.publish_camera_data_null);
                }
            } else if (resultCode == 102) {
                // 视频
                if (null != data) {
                    // The video branch removes the last list entry and then appends the video;
                    // when the list held only the add item, this leaves the video as the only
                    // entry.
                    String url = data.getStringExtra("path");
                    String thumbnail = FileUtil.saveVideoThumbnail(PublishActivity.this, url);
                    MediaUtils.MediaSize videoSize = MediaUtils.getVideoSize(url);
                    // 移除AddItem
                    mPublishItems.remove(mPublishItems.size() - 1);
                    VideoInfo info = new VideoInfo();
                    info.setWidth(videoSize.width);
                    info.setHeight(videoSize.height);
                    info.setUrl(url);
                    info.setThumbnail(thumbnail);
                    mPublishItems.add(new PublishItem(info));
                    mAdapter.notifyDataSetChangedWithLockCheck();
                } else {
                    ToastUtil.showShortMessage(R.string.publish_camera_data_null);
                }
            } else if (resultCode == 103) {
                // No media is added for error codes; the user only sees a toast.
                ToastUtil.showShortMessage(R.string.publish_camera_error);
            } else if (resultCode == 104) {
                ToastUtil.showShortMessage(R.string.publish_audio_permission_request);
            }
        } else if (requestCode == REQ_CODE_LOCATION) {
            // After the user returns from system location settings, the switch is turned off if
            // location is still disabled, otherwise locating starts.
            if (mLocationTool != null) {
                if (!mLocationTool.isLocationEnabled()) {
                    mBinding.switchBtnPublishLocation.setChecked(false);
                } else {
                    this.locate();
                }
            }
        }
    }

    /**
     * The sheet is told whether the last entry is an image so it can adjust its options.
     */
    private void selectMedia() {
        PublishSheet publishSheet = new PublishSheet(this, "publish");
        publishSheet.setHasImage(hasImage());
        publishSheet.setOnPublishSelectListener(new PublishSheet.OnPublishSelectListener() {
            @Override
            public void onPublishSelection(int what) {
                // 2: album, 1: camera
                if (2 == what) {
                    album();
                } else if (1 == what) {
                    camera();
                }
            }
        });
        publishSheet.show();
    }

    /**
     * The camera needs both camera and audio permission; hasImage is passed on so the camera
     * screen knows images are already in the draft.
     */
    private void camera() {
        PermissionUtils.cameraAudio(this, new PermissionUtils.OnPermissionListener() {
            @Override
            public void onPermissionGranted(boolean havePermission) {
                if (havePermission) {
                    CameraActivity.camera(PublishActivity.this, REQ_CODE_CAMERA, hasImage(), false);
                }
            }
        });
    }

    /**
     * Opens the picker only after the album permission is granted; a denial does nothing here.
     */
    private void album() {
        PermissionUtils.album(this, new PermissionUtils.OnPermissionListener() {
            @Override
            public void onPermissionGranted(boolean havePermission) {
                if (havePermission) {
                    select();
                }
            }
        });
    }

    private void select() {
        // max counts media already in the list, with the add item at index 0; example: add item
        // plus three images gives max 3, so only images can be picked, at most 6 more; with no
        // media max is 0, so images or video and up to 9.
        int max = mPublishItems.size() - 1;
        PictureSelectorManager.selectPicturePuhlish(this, max > 0 ? SelectMimeType.ofImage() : SelectMimeType.ofAll(), 9 - max);
    }

    /**
     * Turns the picker result into grid entries; a video ends the loop after one entry, and images
     * are appended in the order picked.
     */
    private void selectedMedia(List<LocalMedia> selectList) {
        int size = mPublishItems.size();
        // Remembers whether a video was added so the add item can be removed after the loop.
        boolean isVideo = false;
        for (int i = 0; i < selectList.size(); i++) {
            LocalMedia localMedia = selectList.get(i);
            PictureSelectorManager.setLocalMediaForAndroidQ(localMedia);
            if (PictureMimeType.isHasVideo(localMedia.getMimeType())) {
                isVideo = true;
                // The limit is 100 * 1024 * 1024 = 104,857,600 bytes; a larger file stops the
                // whole method early, so the adapter is not notified for this result.
                if (FileUtil.getFileSize(localMedia.getAvailablePath()) > 100 * 1024 * 1024) {
                    ToastUtil.showShortMessage(R.string.chat_video_size_limit);
                    return;
                }
                String thumbnail = FileUtil.saveVideoThumbnail(PublishActivity.this, localMedia.getAvailablePath());
                MediaUtils.MediaSize videoSize = MediaUtils.getVideoSize(localMedia.getAvailablePath());
                VideoInfo info = new VideoInfo();
                info.setUrl(localMedia.getAvailablePath());
                info.setThumbnail(thumbnail);
                info.setWidth(videoSize.width);
                info.setHeight(videoSize.height);
                mPublishItems.add(new PublishItem(info));
                // Only the first video in the selection is used; the remaining picks are ignored.
                break;
            } else {
                String url = localMedia.getAvailablePath();
                MediaUtils.MediaSize imageSize = MediaUtils.getImageSize(url);
                ImageInfo imageInfo = new ImageInfo();
                imageInfo.setType(1);
                imageInfo.setUrl(url);
                imageInfo.setWidth(imageSize.width);
                imageInfo.setHeight(imageSize.height);
                // Sort continues from the list size before the loop; example: size 3 and two picks
                // give sorts 3 and 4.
                imageInfo.setSort(size + i);
                // 生成缩略图
                imageInfo.setLocalThumbnail(FileUtil.getThumbnailPath(url));
                mPublishItems.add(new PublishItem(imageInfo));
            }
        }
        if (!isVideo)
            showLockNum(mPublishItems.size());
        // A video, or more than nine entries, means the add tile at index 0 is no longer wanted;
        // example: add item plus five images plus four picks gives ten entries, so it is removed.
        if (mPublishItems.size() > 9 || isVideo) {
            mPublishItems.remove(0);
        }
        mAdapter.notifyDataSetChangedWithLockCheck();
    }

    private void showLockNum(int photoSize){
    }

    /**
     * A user counts as VIP when the app's user info reports a vip value above zero.
     */
    private boolean isVip() {
        return MyApp.getInstance().getUserInfo().getVip() > 0;
    }

    /**
     * Looks only at the last entry; true when it has type 1, which with appended images means the
     * draft has at least one image.
     */
    private boolean hasImage() {
        PublishItem publishItem = mPublishItems.get(mPublishItems.size() - 1);
        return publishItem.getItemType() == 1;
    }

    private void setVIP() {
        int res = isVip() ? R.string.publish_vip_renew : R.string.publish_vip_buy;
        mBinding.tvPublishVip.setText(res);
    }

    private void openVIP() {
        OpenVipDialogActivity.start(this, this, REQ_CODE_VIP, 4);
    }

    /**
     * Collects the images in list order, so the index passed matches an image's position among
     * images only, skipping the add and video entries.
     */
    private void previewImages(int imagePosition) {
        ArrayList<ImageInfo> list = new ArrayList<>();
        for (PublishItem p : mPublishItems) {
            if (p.getItemType() == 1) {
                list.add((ImageInfo) p.getObject());
            }
        }
        PublishPreviewActivity.start(this, imagePosition, list);

    }

    /**
     * Runs on the main thread because it changes the adapter. The event's index counts images only,
     * so the add item, while first in the grid, is stepped over.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDeleteImageEvent(PublishPreviewDeleteEvent event) {
        mAdapter.removeItemAndCheckAdd(mPublishItems.get(0).getItemType() == PublishItem.ADD ? event.getPosition() + 1 : event.getPosition());
    }

    private void initInternalUser() {

    }

    private void setDescription() {
    }

    /**
     * Stops delete events, releases any video players and shuts down the location tool so no
     * callback reaches the destroyed views.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        GSYVideoManager.releaseAllVideos();
        if (mLocationTool != null) {
            mLocationTool.onDestroy();
        }
    }

    /**
     * Stores the listener that onBackPressed asks first; passing null restores the normal back
     * handling.
     */
    @Override
    public void setRequestBackListener(RequestBackListener requestBackListener) {
        mRequestBackListener = requestBackListener;
    }

    /**
     * Cancelling the progress view also cancels the presenter's current publish.
     */
    @Override
    public void onProgressViewCanceled() {
        super.onProgressViewCanceled();
        mPresenter.cancel();
    }
}
