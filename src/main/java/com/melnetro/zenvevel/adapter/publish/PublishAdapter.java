/*
 * Shows the items being prepared for a post as one list of three row kinds: an add button, images
 * and videos, each taken from a PublishItem. Images carry a lock state stored on their ImageInfo,
 * where type 2 is locked and 1 is not. One lock is allowed per three counted items, and whether
 * another lock is allowed is cached in mCanLock, which lockItem, unlockItem and
 * removeItemAndCheckAdd recompute before redrawing. Video rows get a lazily set-up player that is
 * muted in the list and has sound in full screen. Delete, lock and unlock taps reach the host as
 * child clicks.
 */
package com.melnetro.zenvevel.adapter.publish;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.android.material.imageview.ShapeableImageView;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack;
import com.melnetro.zenvevel.R;
import com.melnetro.zenvevel.app.MyApp;
import com.melnetro.zenvevel.data.ImageInfo;
import com.melnetro.zenvevel.data.VideoInfo;
import com.melnetro.zenvevel.image.GlideApp;
import com.melnetro.zenvevel.ui.main.SupportRequestBackListener;
import com.melnetro.zenvevel.utils.ActivityUtils;
import com.melnetro.zenvevel.widget.CoverVideoPlayer;

import java.util.List;

public class PublishAdapter extends BaseMultiItemQuickAdapter<PublishItem, BaseViewHolder> {

    /*是否显示删除按钮*/
    boolean isDelete = true;

    /*多少张图片有一个锁*/
    private final int LOCK_UNIT = 3;
    /*能否继续设置*/
    private boolean mCanLock;

    public PublishAdapter(List<PublishItem> data) {
        super(data);
        // Each type constant is tied to its own layout; the item types that convert switches on
        // come from these same values.
        addItemType(PublishItem.ADD, R.layout.item_publish_add);
        addItemType(PublishItem.IMAGE, R.layout.item_publish_image);
        addItemType(PublishItem.VIDEO, R.layout.item_publish_video);
    }

    public void setDelete(boolean delete) {
        isDelete = delete;
        // Rebinds every row so the delete icons of all image and video rows follow the new flag.
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, PublishItem item) {
        switch (helper.getItemViewType()) {
            case PublishItem.ADD:
                // The add row has no data to bind.
                break;
            case PublishItem.IMAGE:

                // The cast relies on the IMAGE constructor of PublishItem having stored an
                // ImageInfo.
                convertImage(helper, (ImageInfo) item.getObject());
                break;
            case PublishItem.VIDEO:
                convertVideo(helper, (VideoInfo) item.getObject());
                break;

        }
    }

    private void convertImage(BaseViewHolder helper, ImageInfo item) {
        helper.setVisible(R.id.iv_item_publish_delete, isDelete);
        helper.addOnClickListener(R.id.iv_item_publish_delete);
        // The delete caption forwards its tap to the delete icon, so both reach the same
        // child-click callback.
        helper.getView(R.id.txt_delete_word).setOnClickListener(v -> helper.getView(R.id.iv_item_publish_delete).performClick());
        ShapeableImageView imageView = helper.getView(R.id.iv_item_publish_image);

        helper.setVisible(R.id.iv_item_publish_image_cover, false);
        // With this helper, setGone shows the view when the flag is true and removes it from
        // layout otherwise: locked images show the locked icon and unlock caption, and unlocked
        // images show the lock-on icon and lock caption only while mCanLock allows another lock.
        helper.setGone(R.id.iv_item_publish_locked, item.getType() == 2);
        helper.setGone(R.id.txt_unlock_word, item.getType() == 2);
        helper.setGone(R.id.iv_item_publish_lock_on, item.getType() != 2 && mCanLock);
        helper.setGone(R.id.txt_lock_word, item.getType() != 2 && mCanLock);
        // Both lock icons report as child clicks, and the host gets the view id to tell a lock tap
        // from an unlock tap.
        helper.addOnClickListener(R.id.iv_item_publish_lock_on, R.id.iv_item_publish_locked);
        GlideApp.with(mContext).load(item.getUrl()).transforms(new CenterCrop()).into(imageView);
    }
    private void convertVideo(BaseViewHolder helper, VideoInfo item) {
        // Video rows share the delete flag and caption forwarding used by image rows.
        helper.setVisible(R.id.iv_item_publish_delete, isDelete);
        helper.addOnClickListener(R.id.iv_item_publish_delete);
        helper.getView(R.id.txt_delete_word).setOnClickListener(v -> helper.getView(R.id.iv_item_publish_delete).performClick());
        CoverVideoPlayer gsyVideoPlayer = helper.getView(R.id.gsy_video_publish);
        // Only a known positive size is applied: a width of 1920 and a height of 1080 give the
        // ratio string "1920:1080", so the player keeps the video's shape inside the
        // ConstraintLayout.
        if (item.getHeight() > 0 && item.getWidth() > 0) {
            ConstraintLayout.LayoutParams lp = (ConstraintLayout.LayoutParams)gsyVideoPlayer.getLayoutParams();
            lp.dimensionRatio =  item.getWidth()+":"+item.getHeight();
            gsyVideoPlayer.setLayoutParams(lp);
        }
        // Player setup runs on every bind, so a recycled holder is pointed at this row's video.
        initVideoPlay(mContext, gsyVideoPlayer, item);
    }


    public void removeItemAndCheckAdd(int pos) {
        PublishItem item = mData.get(pos);

        //要是原本第一个位置不是添加按钮 就移除item并把添加按钮放到首位
        if (mData.get(0).getItemType() != PublishItem.ADD) {
            mData.remove(pos);
            // Only index 0 is checked for the add row; when it is not there, the removal frees a
            // slot and a new add row is put back at the front.
            mData.add(0, new PublishItem());
        } else {
            //第一个位置已是添加按钮 直接移除item
            mData.remove(pos);
        }
        //重新判断是否能设置锁，刷新列表
        notifyDataSetChangedWithLockCheck();
    }

    private boolean isVip() {
       // Any VIP level above zero counts as VIP for the current user.
       return MyApp.getInstance().getUserInfo().getVip() > 0;
    }

    private boolean noEmpty() {
        // Returns true only when no row is the add button, meaning every row holds an image or a
        // video.
        for (PublishItem item : mData) {
            if (item.getItemType() == PublishItem.ADD) {
                return false;
            }
        }
        return true;
    }

    /**
     * 设置一个item为锁定状态
     * @param pos 位置
     */
    public void lockItem(int pos) {
        // pos must point at an image row; any other row throws once its object is used as an
        // ImageInfo.
        PublishItem item = mData.get(pos);
        // 2 为锁定
        ((ImageInfo) item.getObject()).setType(2);

        //重新判断是否能设置锁，刷新列表
        notifyDataSetChangedWithLockCheck();
    }

    /**
     * 取消一个item锁定状态
     * @param pos 位置
     */
    public void unlockItem(int pos) {
        PublishItem item = mData.get(pos);
        // 1 为未锁定
        ((ImageInfo) item.getObject()).setType(1);

        //重新判断是否能设置锁，刷新列表
        notifyDataSetChangedWithLockCheck();
    }

    /**
     * 判断是否还能设置锁
     */
    public boolean canLock() {
        int imgNum = getImageNum();
        // Integer division sets the quota, and videos count toward the total: 7 items give 7 / 3 =
        // 2 locks, so a third lock is refused once two exist, and fewer than three items allow no
        // lock.
        return (getLockNum() < imgNum / LOCK_UNIT);
    }

    /**
     *返回item总数目 不包括添加item
     */
    private int getImageNum() {
        int size = mData.size();
        // Assumes the add row, when present, sits at index 0, where removeItemAndCheckAdd places
        // it.
        if (mData.get(0).getItemType() == PublishItem.ADD) size--;
        return size;
    }

    /**
     * 返回已设置锁的数目
     */
    private int getLockNum() {
        int lockNum = 0;
        for (int i = 0; i < mData.size(); i++) {
            // Video and add rows are skipped before the cast, since their object is not an
            // ImageInfo.
            if (mData.get(i).getItemType() == PublishItem.IMAGE &&
                    ((ImageInfo) mData.get(i).getObject()).getType() == 2) lockNum++;
        }
        return lockNum;
    }

    /**
     * 重新判断是否能设置锁，刷新列表
     */
    public void notifyDataSetChangedWithLockCheck() {
        // The flag is recomputed before notifying so that the rebind in convertImage reads the
        // fresh value.
        mCanLock = canLock();
        notifyDataSetChanged();
    }


    /**
     * 初始化视频播放器
     */
    private static void initVideoPlay(Context context, CoverVideoPlayer videoPlayer, VideoInfo videoInfo) {
        //全屏切换按钮图标
        videoPlayer.setEnlargeImageRes(R.mipmap.video_to_big);
        videoPlayer.setShrinkImageRes(R.mipmap.video_to_small);

        //增加封面
        videoPlayer.loadCoverImage(videoInfo.getThumbnail(), R.mipmap.ic_launcher_ad);
        //* @param url              视频地址
        //     * @param cacheWithPlay    是否边播边缓存
        //     * @param cachePath        缓存路径，如果是M3U8或者HLS，请设置为false
        //     * @param mapHeadData      http header
        //     * @param title            title
        videoPlayer.setUpLazy(videoInfo.getUrl(), true, null, null, "");
        //隐藏标题栏
        videoPlayer.getTitleTextView().setVisibility(View.GONE);
        //隐藏返回键
        videoPlayer.getBackButton().setVisibility(View.GONE);
        //设置tag
        videoPlayer.setPlayTag(TAG);
        //不适配大小
        videoPlayer.setAutoFullWithSize(false);
        //失去音频焦点时不释放
        videoPlayer.setReleaseWhenLossAudio(false);
        //不显示全屏动画
        videoPlayer.setShowFullAnimation(false);
        //设置是否可滑动调整
        videoPlayer.setIsTouchWiget(false);

        // Only preparation, entering and leaving full screen, and blank taps act; the other
        // callbacks are left empty.
        videoPlayer.setVideoAllCallBack(new VideoAllCallBack() {
            @Override
            public void onStartPrepared(String url, Object... objects) {

            }

            @Override
            public void onPrepared(String url, Object... objects) {
                // Mute is global to the GSY manager, so preparation chooses it by where playback
                // shows: sound only when the full-window player is on screen.
                CoverVideoPlayer fullWindowPlayer = videoPlayer.getFullWindowPlayer();
                if ((fullWindowPlayer != null) && (fullWindowPlayer.isShown())) {
                    setNeedMute(false);
                } else {
                    setNeedMute(true);
                }
            }

            @Override
            public void onClickStartIcon(String url, Object... objects) {

            }

            @Override
            public void onClickStartError(String url, Object... objects) {

            }

            @Override
            public void onClickStop(String url, Object... objects) {

            }

            @Override
            public void onClickStopFullscreen(String url, Object... objects) {

            }

            @Override
            public void onClickResume(String url, Object... objects) {

            }

            @Override
            public void onClickResumeFullscreen(String url, Object... objects) {

            }

            @Override
            public void onClickSeekbar(String url, Object... objects) {

            }

            @Override
            public void onClickSeekbarFullscreen(String url, Object... objects) {

            }

            @Override
            public void onAutoComplete(String url, Object... objects) {

            }

            @Override
            public void onComplete(String url, Object... objects) {

            }

            @Override
            public void onEnterFullscreen(String url, Object... objects) {
                // The activity hosting the player view is looked up; one that is finishing or does
                // not implement the back listener is left alone.
                Activity activity = ActivityUtils.getActivityFromView(videoPlayer);
                if (activity != null && !activity.isFinishing() && activity instanceof SupportRequestBackListener) {
                    ((SupportRequestBackListener) activity).setRequestBackListener(
                            () -> {
                                // While in full screen, a back request leaves full screen first,
                                // and returning true marks the back request as handled.
                                videoPlayer.onBackFullscreen();
                                return true;
                            }
                    );
                }
                // Entering full screen turns sound on and shows the mute toggle in its unmuted
                // state on the full-window player.
                setNeedMute(false);
                //全屏显示静音按钮
                videoPlayer.getFullWindowPlayer().setMuteImg(false);
                videoPlayer.getFullWindowPlayer().setMuteImgVisible(true);

            }

            @Override
            public void onQuitFullscreen(String url, Object... objects) {
                Activity activity = ActivityUtils.getActivityFromView(videoPlayer);
                if (activity != null && !activity.isFinishing() && activity instanceof SupportRequestBackListener) {
                    ((SupportRequestBackListener) activity).setRequestBackListener(null);
                }
                setNeedMute(true);
            }

            @Override
            public void onClickBlank(String url, Object... objects) {
                // A hidden back button marks the inline list player, so a blank tap there opens
                // full screen; the two flags set the library's action bar and status bar options
                // for full screen.
                if (videoPlayer.getBackButton().getVisibility() == View.GONE) {
                    videoPlayer.startWindowFullscreen(context, false, true);
                }

            }

            @Override
            public void onClickBlankFullscreen(String url, Object... objects) {

            }

            @Override
            public void onPlayError(String url, Object... objects) {

            }

            @Override
            public void onQuitSmallWidget(String url, Object... objects) {

            }

            @Override
            public void onEnterSmallWidget(String url, Object... objects) {

            }

            @Override
            public void onTouchScreenSeekVolume(String url, Object... objects) {

            }

            @Override
            public void onTouchScreenSeekPosition(String url, Object... objects) {

            }

            @Override
            public void onTouchScreenSeekLight(String url, Object... objects) {

            }
        });
    }

    private static void setNeedMute(boolean boo) {
        // Writes the single shared manager flag, so it affects whichever video the manager is
        // playing, not only this row.
        GSYVideoManager.instance().setNeedMute(boo);
    }
}
