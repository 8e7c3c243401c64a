/*
 * Binds MediaInfo rows, each holding a long-image viewer, a lock image and a GSY video player;
 * type 3 items use the player and all other types use the image views, possibly gated. Image taps
 * push the adapter position onto a PublishSubject. Gated taps count the click and post a
 * ShowUnlockImageEvent on EventBus. Video rows drive a mute flag stored statically on
 * CircleVideoAdapter: muted inline, unmuted in fullscreen, where the host activity's back press is
 * routed to leave fullscreen. The list is held by reference, so fillData and addData change the
 * caller's list too.
 */
package com.melnetro.zenvevel.ui.mine.photo;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack;
import com.melnetro.zenvevel.R;
import com.melnetro.zenvevel.adapter.circle.CircleVideoAdapter;
import com.melnetro.zenvevel.app.MyApp;
import com.melnetro.zenvevel.data.MediaInfo;
import com.melnetro.zenvevel.data.ShowUnlockImageEvent;
import com.melnetro.zenvevel.greendao.gen.manage.AppCountInfoManage;
import com.melnetro.zenvevel.ui.main.SupportRequestBackListener;
import com.melnetro.zenvevel.utils.ActivityUtils;
import com.melnetro.zenvevel.widget.BaseViewHolder;
import com.melnetro.zenvevel.widget.BuriedPointGSYVideoPlayer;
import com.melnetro.zenvevel.widget.CoverVideoPlayer;
import com.melnetro.zenvevel.widget.LongImageViewer;

import io.reactivex.subjects.PublishSubject;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 编辑图片的适配器
 */
public class MyMediaVideoAdapter extends RecyclerView.Adapter<MyMediaVideoAdapter.ViewHolder> {
    /**
     * Play tag shared by every player in this adapter; together with the row position it tells the
     * player library which row owns playback.
     */
    public static final String TAG = MyMediaVideoAdapter.class.getSimpleName();
    private List<MediaInfo> mImageInfos;
    /**
     * Read once; fillImage gates only type 2 items whose talkId differs from it.
     */
    private String mTalkID;
    private final PublishSubject<Integer> mPublishSubject = PublishSubject.create();

    public MyMediaVideoAdapter(List<MediaInfo> imageInfos) {
        mImageInfos = imageInfos;
        mTalkID = MyApp.getInstance().getTalkId();
    }

    /**
     * Page 1 clears first, so its rows always get a full refresh; a later page of 10 onto 10
     * existing rows notifies an insert of 10 at position 10.
     */
    public void fillData(List<MediaInfo> imageInfos, int page) {
        if (page == 1) {
            mImageInfos.clear();
        }
        int startPosition = mImageInfos.size();
        mImageInfos.addAll(imageInfos);
        // startPosition != 0 means rows already existed before the appended ones. An empty list,
        // or a list that was empty before the append, gets a full refresh.
        if (mImageInfos.size() != 0 && startPosition != 0) {
            notifyItemRangeInserted(startPosition, imageInfos.size());
        } else {
            notifyDataSetChanged();
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        int layoutId = getLayoutId();
        // Inflated against the parent but not attached, so the row's XML layout params apply;
        // RecyclerView attaches the view itself.
        View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(layoutId, viewGroup, false);
        return new ViewHolder(itemView);
    }

    /**
     * Overridable row layout; a replacement must still contain the three ids ViewHolder looks up,
     * or those fields stay null.
     */
    protected int getLayoutId() {
        return R.layout.layout_image_scan_item_rcv_personal_video;
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int i) {
        MediaInfo item = mImageInfos.get(i);
        Context mContext = viewHolder.itemView.getContext();
        // Type 3 is video; every other type, gated type 2 included, goes through fillImage.
        if (item.type == 3) {
            fillVideo(viewHolder, item, mContext);
        } else {
            fillImage(viewHolder, item, mContext);
        }
        // Set after the fill methods, so for an unpaid gated image it replaces the unlock listener
        // fillImage put on the viewer, while the lock icon keeps its own. The position is read at
        // tap time.
        viewHolder.mImageViewer.setOnClickListener(view -> mPublishSubject.onNext(viewHolder.getAdapterPosition()));

    }

    /**
     * Each bind hides the image views, loads the cover from thumbnail, configures the player for
     * inline use and installs a fresh callback that captures this holder.
     */
    protected void fillVideo(ViewHolder viewHolder, MediaInfo item, Context mContext) {
        viewHolder.mIvLayoutImageScanLock.setVisibility(View.GONE);
        viewHolder.mImageViewer.setVisibility(View.GONE);
        viewHolder.videoPlayer.setVisibility(View.VISIBLE);
        viewHolder.videoPlayer.loadCoverImage(item.thumbnail, R.mipmap.ic_launcher_ad);
        // The url is registered lazily; the cover loaded above is what shows until playback
        // starts.
        viewHolder.videoPlayer.setUpLazy(item.url, true, null, null, "");
        //隐藏title
        viewHolder.videoPlayer.getTitleTextView().setVisibility(View.GONE);

        //隐藏返回键
        viewHolder.videoPlayer.getBackButton().setVisibility(View.GONE);
        //设置全屏按键功能
        viewHolder.videoPlayer.getFullscreenButton().setOnClickListener(v -> viewHolder.videoPlayer.startWindowFullscreen(mContext, false, true));
        //防止错位
        int position = viewHolder.getLayoutPosition();
        // Set on every bind because recycled holders move between rows; the layout position is
        // taken at bind time.
        viewHolder.videoPlayer.setPlayTag(TAG);
        viewHolder.videoPlayer.setPlayPosition(position);

        viewHolder.videoPlayer.setAutoFullWithSize(false);
        //音频焦点冲突时是否释放
        viewHolder.videoPlayer.setReleaseWhenLossAudio(false);
        //全屏动画
        viewHolder.videoPlayer.setShowFullAnimation(false);
        // Touch gestures stay off on the inline player.
        viewHolder.videoPlayer.setIsTouchWiget(false);
        viewHolder.videoPlayer.setVideoAllCallBack(new VideoAllCallBack() {
            @Override
            public void onStartPrepared(String url, Object... objects) {

            }

            @Override
            public void onPrepared(String url, Object... objects) {
                // Sound depends on where playback was prepared: only if the fullscreen copy exists
                // and is on screen is the shared flag set to unmuted.
                CoverVideoPlayer fullWindowPlayer = viewHolder.videoPlayer.getFullWindowPlayer();
                if (fullWindowPlayer != null
                        && fullWindowPlayer.isShown()) {
                    CircleVideoAdapter.setNeedMute(false);
                } else {
                    CircleVideoAdapter.setNeedMute(true);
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
            public void onEnterFullscreen(String url, Object... objects) {
                // Back presses are routed through the host activity when it implements
                // SupportRequestBackListener; the handler leaves fullscreen and returns true to
                // consume the press.
                Activity activity = ActivityUtils.getActivityFromView(viewHolder.videoPlayer);
                if (activity != null && !activity.isFinishing()
                        && activity instanceof SupportRequestBackListener) {
                    ((SupportRequestBackListener) activity).setRequestBackListener(() -> {
                        viewHolder.videoPlayer.onBackFullscreen();
                        return true;
                    });
                }
                // Fullscreen always plays with sound and shows the mute toggle in its unmuted
                // state.
                CircleVideoAdapter.setNeedMute(false);
                viewHolder.videoPlayer.getFullWindowPlayer().setMuteImg(false);
                viewHolder.videoPlayer.getFullWindowPlayer().setMuteImgVisible(true);
            }

            @Override
            public void onQuitFullscreen(String url, Object... objects) {
                // Clears the back handler set on entry so later back presses get the activity's
                // normal handling, then restores muting for inline playback.
                Activity activity = ActivityUtils.getActivityFromView(viewHolder.videoPlayer);
                if (activity != null && !activity.isFinishing()
                        && activity instanceof SupportRequestBackListener) {
                    ((SupportRequestBackListener) activity).setRequestBackListener(null);
                }

                CircleVideoAdapter.setNeedMute(true);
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

            @Override
            public void onPlayError(String url, Object... objects) {

            }

            @Override
            public void onClickStartThumb(String url, Object... objects) {
            }

            @Override
            public void onClickBlank(String url, Object... objects) {
                // fillVideo hides the back button on the inline player, so a blank-area tap on an
                // inline row opens fullscreen.
                if (viewHolder.videoPlayer.getBackButton().getVisibility() == View.GONE) {
                    viewHolder.videoPlayer.startWindowFullscreen(mContext, false, true);
                }
            }

            @Override
            public void onClickBlankFullscreen(String url, Object... objects) {

            }

            @Override
            public void onQuitSmallWidget(String url, Object... objects) {

            }

            @Override
            public void onComplete(String url, Object... objects) {

            }
        });
    }

    /**
     * Views are recycled, so the gated branches reset the lock view's size, scale type and
     * drawable as well as the visibilities.
     */
    protected void fillImage(ViewHolder viewHolder, MediaInfo imageInfo, Context context) {
        viewHolder.videoPlayer.setVisibility(View.GONE);
        // Gated when the item is type 2 and belongs to another talk id. With isPay == 1 the lock
        // view covers the whole area and the viewer is hidden; otherwise a small lock icon sits
        // over a blurred image.
        if (imageInfo.type == 2 && !imageInfo.talkId.equals(mTalkID)) {
            // The paid branch copies its parent's width and height, which may be layout constants
            // such as MATCH_PARENT rather than pixels.
            ViewGroup.LayoutParams params = ((ViewGroup) (viewHolder.mIvLayoutImageScanLock.getParent())).getLayoutParams();
            if (imageInfo.isPay == 1) {
                viewHolder.mIvLayoutImageScanLock.setVisibility(View.VISIBLE);
                viewHolder.mImageViewer.setVisibility(View.GONE);
                viewHolder.mIvLayoutImageScanLock.getLayoutParams().width = params.width;
                viewHolder.mIvLayoutImageScanLock.getLayoutParams().height = params.height;
                viewHolder.mIvLayoutImageScanLock.setScaleType(ImageView.ScaleType.FIT_XY);
                viewHolder.mIvLayoutImageScanLock.setImageResource(R.mipmap.unlock_destory);
            } else {
                // Back to natural size, since a recycled paid row may have stretched it.
                viewHolder.mIvLayoutImageScanLock.getLayoutParams().width = ViewGroup.LayoutParams.WRAP_CONTENT;
                viewHolder.mIvLayoutImageScanLock.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
                viewHolder.mIvLayoutImageScanLock.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                viewHolder.mIvLayoutImageScanLock.setImageResource(R.mipmap.ic_circle_lock);
                viewHolder.mIvLayoutImageScanLock.setVisibility(View.VISIBLE);
                viewHolder.mImageViewer.setVisibility(View.VISIBLE);
                viewHolder.mImageViewer.showBlurImage(imageInfo.url);
                // Both views count the click and post the same unlock event carrying the item's
                // id, talkId and dynamicId.
                viewHolder.mImageViewer.setOnClickListener(view -> {
                    AppCountInfoManage.addPrivatePhotoClickCount();
                    EventBus.getDefault().post(new ShowUnlockImageEvent(Long.valueOf(imageInfo.id), imageInfo.talkId, Long.valueOf(imageInfo.dynamicId)));
                });
                viewHolder.mIvLayoutImageScanLock.setOnClickListener(view -> {
                    AppCountInfoManage.addPrivatePhotoClickCount();
                    EventBus.getDefault().post(new ShowUnlockImageEvent(Long.valueOf(imageInfo.id), imageInfo.talkId, Long.valueOf(imageInfo.dynamicId)));
                });
            }
        } else {
            viewHolder.mIvLayoutImageScanLock.setVisibility(View.GONE);
            viewHolder.mImageViewer.setVisibility(View.VISIBLE);
            // Own or ungated items show the full image, passing the recorded width and height
            // along with it.
            viewHolder.mImageViewer.showImage(imageInfo, imageInfo.width, imageInfo.height);
        }
    }

    @Override
    public int getItemCount() {
        return mImageInfos.size();
    }

    public List<MediaInfo> getData() {
        return mImageInfos;
    }

    /**
     * Appends and notifies only the new range: 6 rows plus 3 gives an insert of 3 at position 6;
     * unlike fillData it never clears.
     */
    public void addData(List<MediaInfo> mediaInfos) {
        int startPosition = mImageInfos.size();
        mImageInfos.addAll(mediaInfos);
        notifyItemRangeInserted(startPosition, mediaInfos.size());
    }


    public PublishSubject<Integer> getPublishSubject() {
        return mPublishSubject;
    }

    /**
     * Looks up its three views by id in whatever layout getLayoutId supplied.
     */
    protected static class ViewHolder extends BaseViewHolder {
        LongImageViewer mImageViewer;
        ImageView mIvLayoutImageScanLock;
        BuriedPointGSYVideoPlayer videoPlayer;

        public ViewHolder(View itemView) {
            super(itemView);

            mImageViewer = itemView.findViewById(R.id.long_image_viewer);
            mIvLayoutImageScanLock = itemView.findViewById(R.id.iv_layout_image_scan_lock);
            videoPlayer = itemView.findViewById(R.id.gsy_video_circle);
        }
    }
}
