/*
 * Shows one user's photos and videos in a three-column grid. For the signed-in user's own album it
 * also lets them add camera or picker media, upload it through the presenter, and delete a
 * selection. The launch intent carries the owner id, the page, the total, a scroll position and an
 * optional JSON snapshot of items already loaded. initView builds the grid, initData routes cell
 * clicks from the adapter's subject, and initEvent either shows the snapshot or starts a
 * first-page fetch. Presenter callbacks replace or extend the adapter data and post EventBus
 * events. The placeholder cell at index 0 exists only in the owner's album, and mCurrentPage,
 * mTotal and that placeholder are shared across every callback.
 */
package com.melnetro.zenvevel.ui.mine.photo;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.reflect.TypeToken;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.melnetro.zenvevel.R;
import com.melnetro.zenvevel.apollo.ApolloManager;
import com.melnetro.zenvevel.app.MyApp;
import com.melnetro.zenvevel.data.DeleteMediaInfo;
import com.melnetro.zenvevel.data.ImageInfo;
import com.melnetro.zenvevel.data.MediaInfo;
import com.melnetro.zenvevel.data.VideoInfo;
import com.melnetro.zenvevel.databinding.ActivitMyMediaBinding;
import com.melnetro.zenvevel.dialog.PublishSheet;
import com.melnetro.zenvevel.eventbus.DeleteMediaEvent;
import com.melnetro.zenvevel.eventbus.DeleteMediaWithOutEvent;
import com.melnetro.zenvevel.eventbus.LoadMorePhotoEvent;
import com.melnetro.zenvevel.eventbus.MyPhotoEvent;
import com.melnetro.zenvevel.manager.PictureSelectorManager;
import com.melnetro.zenvevel.ui.CameraActivity;
import com.melnetro.zenvevel.ui.MvpActivity;
import com.melnetro.zenvevel.ui.image.scan.MyMediaScanActivity;
import com.melnetro.zenvevel.ui.mine.information.edit.EditPersonalInformationActivity;
import com.melnetro.zenvevel.utils.ActivityUtils;
import com.melnetro.zenvevel.utils.DensityUtil;
import com.melnetro.zenvevel.utils.FileUtil;
import com.melnetro.zenvevel.utils.MediaUtils;
import com.melnetro.zenvevel.utils.RTLUtils;
import com.melnetro.zenvevel.utils.RcvLoadManger;
import com.melnetro.zenvevel.utils.RcvUtils;
import com.melnetro.zenvevel.utils.permission.PermissionUtils;
import com.melnetro.zenvevel.widget.refresh.OnRefreshLoadListener;
import com.melnetro.zenvevel.widget.refresh.SwipeLoadHelper;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import melnetro.basecode.utils.ToastUtil;

public class MyMediaActivity extends MvpActivity<ActivitMyMediaBinding, ShowAndEditMediaContract.ShowAndEditMediaView, ShowAndEditMediaPresenter> implements ShowAndEditMediaContract.ShowAndEditMediaView {
    /**
     * Request code that lets onActivityResult tell camera results apart from picker results, which
     * arrive under PictureConfig.CHOOSE_REQUEST.
     */
    private static final int REQ_CODE_CAMERA = 2;
    private MyMediaAdapter mMediaAdapter;
    private RcvLoadManger mRcvLoadManger;
    /**
     * Page number sent to the presenter; when it is 1, showPhotoList replaces the grid instead of
     * appending to it.
     */
    private int mCurrentPage;
    /**
     * One shared placeholder instance: addAddItem removes it before inserting it at index 0, so
     * repeated calls move it rather than stacking copies.
     */
    private MediaInfo addTypeMediaInfoItem;
    /**
     * Server total used to decide whether more pages exist; setTotal keeps it from going below
     * zero.
     */
    private int mTotal;
    private int mPosition;
    /**
     * True when ApolloManager marks the current user as special; deleteMedia then calls the
     * presenter overloads that also take the owner id.
     */
    private boolean isConfiguration;
    /**
     * Owner of the album shown; when the extra is null or empty it falls back to the signed-in
     * user's talk id.
     */
    private String mTalkIDOther;
    private static final String BUNDLE_POSITION = "bundle_position";
    private static final String BUNDLE_TOTAL = "bundle_total";
    private static final String BUNDLE_CURRENT_PAGE = "bundle_current_page";
    private static final String BUNDLE_TALK_ID_OTHER = "bundle_talk_id_other";
    private static final String BUNDLE_CURRENT = "bundle_current";


    /**
     * @param talkIDOther 非空，查看对方指定相册；否则查看自己的相册
     */
    public static void start(Context context, int position, int total, int currentPage, String talkIDOther, List<MediaInfo> currentDatas) {
        // The snapshot is serialized with the app's Gson, and initEvent parses it back. If it
        // holds at least one page of items, they are shown without a network fetch.
        Intent intent = new Intent(context, MyMediaActivity.class);
        intent.putExtra(BUNDLE_TOTAL, total);
        intent.putExtra(BUNDLE_POSITION, position);
        intent.putExtra(BUNDLE_CURRENT_PAGE, currentPage);
        intent.putExtra(BUNDLE_TALK_ID_OTHER, talkIDOther);
        intent.putExtra(BUNDLE_CURRENT, MyApp.getInstance().getGson().toJson(currentDatas));

        context.startActivity(intent);
    }

    /**
     * @param code    启动方式 startActivityForResult
     */
    public static void start(Activity context, int code) {
        // Passes no extras, so the screen opens the caller's own album at page 1 and fetches the
        // first page from the network.
        Intent intent = new Intent(context, MyMediaActivity.class);
        context.startActivityForResult(intent, code);
    }

    @Override
    protected ActivitMyMediaBinding getContentView() {
        return ActivitMyMediaBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initView() {
        EventBus.getDefault().register(this);
        // Three columns, which the item decoration below relies on by deriving the column as
        // adapter position % 3.
        mBinding.rcv.setLayoutManager(new GridLayoutManager(this, 3));
        RcvUtils.closeItemChangeAnimations(mBinding.rcv);
        addTypeMediaInfoItem = MediaInfo.getADDTypeInstance();
        Intent intent = getIntent();

        mPosition = intent.getIntExtra(BUNDLE_POSITION, 0);
        mTotal = intent.getIntExtra(BUNDLE_TOTAL, 0);
        mCurrentPage = intent.getIntExtra(BUNDLE_CURRENT_PAGE, 1);
        mTalkIDOther = intent.getStringExtra(BUNDLE_TALK_ID_OTHER);

        // An empty or null extra means the viewer is looking at their own album.
        if (TextUtils.isEmpty(mTalkIDOther)) {
            mTalkIDOther = MyApp.getInstance().getTalkId();
        }
        // Pull-to-refresh starts off; initEvent turns it on only when it has to fetch the first
        // page itself.
        mBinding.swipeLoad.setEnableRefresh(false);
        mBinding.toolbar.init(this, R.string.personal_info_media);
        // Outer edges get the full gap and inner edges get half of it, so two neighbouring cells
        // add up to one full gap. For example, with size 6px, column 0 gets start 6 / end 3 and
        // column 1 gets start 3 / end 3, which leaves 6px between them. Start and end go through
        // RTLUtils, so the layout mirrors in right-to-left locales.
        int size = DensityUtil.dp2px(this, 2);
        mBinding.rcv.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);

                // During layout changes this can be RecyclerView.NO_POSITION (-1). In Java, -1 % 3
                // is -1, which matches no case, so that cell only gets the top offset.
                int childAdapterPosition = parent.getChildAdapterPosition(view);
                outRect.top = size;
                switch (childAdapterPosition % 3) {

                    case 0:
                        RTLUtils.setRectStart(outRect, size);
                        RTLUtils.setRectEnd(outRect, size / 2);
                        break;
                    case 1:
                        RTLUtils.setRectStart(outRect, size / 2);
                        RTLUtils.setRectEnd(outRect, size / 2);
                        break;
                    case 2:
                        RTLUtils.setRectStart(outRect, size / 2);
                        RTLUtils.setRectEnd(outRect, size);
                        break;
                }
            }
        });
        mMediaAdapter = new MyMediaAdapter();
        mRcvLoadManger = new RcvLoadManger(mMediaAdapter, this);
        mRcvLoadManger.showLoading();
        mBinding.rcv.setAdapter(mMediaAdapter);
        RcvUtils.closeItemChangeAnimations(mBinding.rcv);

        // A special user starts directly in select mode with the delete bar showing and the manage
        // button hidden. Other users see the manage button only in their own album.
        if (ApolloManager.isCurrentUserSpecial()) {
            isConfiguration = true;
            mBinding.tvManagerAlbum.setVisibility(View.GONE);
            mBinding.lytBottomDelete.setVisibility(View.VISIBLE);
            mMediaAdapter.setInSelect(true);
        } else {
            mBinding.tvManagerAlbum.setVisibility(TextUtils.equals(mTalkIDOther,MyApp.getInstance().getTalkId())?View.VISIBLE:View.GONE);
        }
    }

    @Override
    protected void initData() {
        // The subject emits the clicked adapter position. A type 4 item at position 0, which is
        // where addAddItem puts the placeholder, opens the add-media sheet instead of a viewer.
        addSubscribe(mMediaAdapter.getPublishSubject().subscribe(integer -> {
            if (integer == 0) {
                MediaInfo e = mMediaAdapter.getData().get(0);
                if (e.type == 4) {
                    selectMedia();
                    return;
                }
            }
            // In select mode this only keeps the select-all control in step. Deselecting any item
            // clears it, and it is set again only when select-all mode is on and the adapter
            // reports every item selected.
            if (mMediaAdapter.isInSelect()) {
                MediaInfo item = mMediaAdapter.getItem(integer);
                if (item == null) {
                    return;
                }
                if (!item.selected) {
                    mBinding.lytSelectAll.setSelected(false);
                } else {
                    if (mMediaAdapter.isNeedSelectAll()) {
                        if (mMediaAdapter.isSelectAll()) {
                            mBinding.lytSelectAll.setSelected(true);
                        }
                    }
                }
            } else {
                // In the owner's album, index 0 holds the placeholder, so the list handed to the
                // viewer starts at 1 and the position is shifted down. For example, a click at
                // position 3 opens item 2 of the placeholder-free list.
                if (TextUtils.equals(mTalkIDOther, MyApp.getInstance().getTalkId())) {
                    final List<MediaInfo> mediaInfos = mMediaAdapter.getData().subList(1, mMediaAdapter.getData().size());
                    MyMediaScanActivity.start(this, integer - 1, mediaInfos.size(), mCurrentPage, mTalkIDOther, mediaInfos);
                } else {
                    MyMediaScanActivity.start(this, integer, mMediaAdapter.getData().size(), mCurrentPage, mTalkIDOther, mMediaAdapter.getData());
                }
            }
        }));
        mBinding.rcv.setAdapter(mMediaAdapter);
        // Restores the position the caller passed; 0 needs no scroll.
        if (mPosition != 0) {
            mBinding.rcv.scrollToPosition(mPosition);
        }
    }

    @Override
    public void finish() {
        // Runs only while EditPersonalInformationActivity is in the stack. It returns up to three
        // thumbnails of non-placeholder items under "array" with result code 0. For example, data
        // [add, a, b, c, d] gives [a, b, c] thumbnails.
        if (ActivityUtils.containsActivity(EditPersonalInformationActivity.class)) {
            ArrayList<String> strings = new ArrayList<>();
            for (int i = 0; i < mMediaAdapter.getData().size(); i++) {
                if (mMediaAdapter.getItem(i).type != 4) {
                    strings.add(mMediaAdapter.getItem(i).thumbnail);
                }
                if (strings.size() == 3) {
                    break;
                }
            }
            Intent intent = new Intent();
            intent.putStringArrayListExtra("array", strings);
            setResult(0, intent);
        }
        super.finish();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onImageLockChanged(MyPhotoEvent event) {
        // Marks the first item whose id matches the event as paid (isPay = 1) and redraws only
        // that cell; later duplicates are left alone.
        List<MediaInfo> data = mMediaAdapter.getData();
        for (int i = 0; i < data.size(); i++) {
            MediaInfo mediaInfo = data.get(i);
            if (mediaInfo.id == event.mPhotoID) {
                mediaInfo.isPay = 1;
                mMediaAdapter.notifyItemChanged(i);
                return;

            }
        }
    }

    /**
     * Only the owner's album gets the placeholder, and removing it first guarantees it ends up at
     * index 0 exactly once.
     */
    private void addAddItem() {
        if (TextUtils.equals(mTalkIDOther, MyApp.getInstance().getTalkId())) {
            mMediaAdapter.getData().remove(addTypeMediaInfoItem);
            mMediaAdapter.getData().add(0, addTypeMediaInfoItem);
            mMediaAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Takes the placeholder out, for example while selecting, so it can't be picked or deleted.
     */
    private void removeAddItem() {
        if (TextUtils.equals(mTalkIDOther, MyApp.getInstance().getTalkId())) {
            mMediaAdapter.getData().remove(addTypeMediaInfoItem);
            mMediaAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void initEvent() {
        // Load-more advances the page before querying; refresh resets it to 1 so showPhotoList
        // replaces the data.
        mBinding.swipeLoad.setOnRefreshLoadListener(new OnRefreshLoadListener() {
            @Override
            public void onLoadMore(SwipeLoadHelper helper) {
                mCurrentPage++;
                presenter.queryPhotoList(mCurrentPage, mTalkIDOther);
            }

            @Override
            public void onRefresh(SwipeLoadHelper helper) {
                mCurrentPage = 1;
                presenter.queryPhotoList(mCurrentPage, mTalkIDOther);
            }
        });
        List<MediaInfo> currentDatas = null;
        // A missing snapshot, or one shorter than the presenter's page size, starts a refresh
        // through the swipe layout. For example, with a page size of 20, 12 passed items are
        // refetched, while 20 are shown as they are with the placeholder added.
        if (!TextUtils.isEmpty(getIntent().getStringExtra(BUNDLE_CURRENT))) {
            currentDatas = MyApp.getInstance().getGson().fromJson(getIntent().getStringExtra(BUNDLE_CURRENT), new TypeToken<List<MediaInfo>>() {
            }.getType());
        }
        if(currentDatas == null || currentDatas.size() < MyMediaPresenter.getPageSize()){
            mBinding.swipeLoad.setEnableRefresh(true);
            mBinding.swipeLoad.onRefresh(mBinding.swipeLoad);
        }else{
            mMediaAdapter.setNewData(currentDatas);
            addAddItem();
        }

        mBinding.imgDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                deleteMedia();
            }
        });
        mBinding.tvManagerAlbum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onManagerAlbum();
            }
        });
        mBinding.lytSelectAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectAll();
            }
        });
    }

    private void selectMedia() {

        PublishSheet publishSheet = new PublishSheet(this, "publish");
        publishSheet.setHasImage(false);
        // Selections other than 1 (camera) and 2 (album) do nothing.
        publishSheet.setOnPublishSelectListener(new PublishSheet.OnPublishSelectListener() {

            @Override
            public void onPublishSelection(int select) {
                if (2 == select) {
                    // 相册
                    album();
                } else if (1 == select) {
                    // 相机
                    camera();
                }
            }
        });
        publishSheet.show();
    }


    private void camera() {
        // The camera opens only when every requested permission was granted; a partial grant does
        // nothing.
        PermissionUtils.cameraAudio(this, new PermissionUtils.OnPermissionListener() {
            @Override
            public void onPermissionGranted(boolean isAllGranted) {
                if (isAllGranted) {
                    CameraActivity.camera(MyMediaActivity.this, REQ_CODE_CAMERA, false, false);
                }
            }
        });
    }

    private void album() {
        PermissionUtils.album(this, new PermissionUtils.OnPermissionListener() {
            @Override
            public void onPermissionGranted(boolean isAllGranted) {
                if (isAllGranted) {
                    select();
                }
            }
        });
    }

    private void select() {
        // Lets the user pick up to 9 items of any media type; onActivityResult expects the picked
        // list under PictureConfig.CHOOSE_REQUEST.
        PictureSelectorManager.selectPicturePuhlish(this, SelectMimeType.ofAll(), 9 );
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == PictureConfig.CHOOSE_REQUEST) {
            if (resultCode == RESULT_OK) {
                selectedMedia(PictureSelector.obtainSelectorList(data));
            }
        } else if (requestCode == REQ_CODE_CAMERA) {
            // 101: photo, 102: video, 103: camera error, 104: microphone/camera permission missing
            if (resultCode == CameraActivity.RESULT_CODE_PHOTO) {
                // The photo is inserted at index 1, just after the placeholder, with its local
                // thumbnail, so it shows before the upload finishes. It is then uploaded as a
                // one-item batch with sort 0.
                if (data != null) {
                    String path = data.getStringExtra("path");
                    int width = 0;
                    int height = 0;
                    width = data.getIntExtra("width", 0);
                    height = data.getIntExtra("height", 0);
                    MediaInfo item = new MediaInfo(path, 1);
                    String thumbnailPath = FileUtil.getThumbnailPath(path);
                    item.localThumbnail = thumbnailPath;

                    item.width = width;
                    item.height = height;
                    mMediaAdapter.addData(1, item);

                    ImageInfo imageInfo = new ImageInfo();
                    imageInfo.setType(1);
                    imageInfo.setUrl(path);
                    imageInfo.setWidth(width);
                    imageInfo.setTalkId(MyApp.getInstance().getTalkId());
                    imageInfo.setHeight(height);
                    imageInfo.setSort(0);
                    imageInfo.setLocalThumbnail(item.localThumbnail);

                    List<ImageInfo> newPhoto = new ArrayList<>();
                    newPhoto.add(imageInfo);
                    presenter.uploadFile(newPhoto);
                } else {
                    ToastUtil.showShortMessage(R.string.publish_camera_data_null);
                }
            } else if (resultCode == CameraActivity.RESULT_CODE_VIDEO) {
                if (data != null) {
                    String path = data.getStringExtra("path");
                    // The video thumbnail is written from the file itself, and the dimensions sent
                    // with the upload are read from the file rather than taken from the result
                    // intent.
                    String thumbnailPath = FileUtil.saveVideoThumbnail(this, path);
                    MediaUtils.MediaSize videoSize = MediaUtils.getVideoSize(path);

                    MediaInfo item = new MediaInfo(path, 3);
                    item.localThumbnail = thumbnailPath;
                    mMediaAdapter.addData(1, item);

                    VideoInfo videoInfo = new VideoInfo();
                    videoInfo.setUrl(path);
                    videoInfo.setThumbnail(thumbnailPath);
                    videoInfo.setTalkId(MyApp.getInstance().getTalkId());
                    videoInfo.setWidth(videoSize.width);
                    videoInfo.setHeight(videoSize.height);
                    videoInfo.setType(3);

                    presenter.uploadFile(videoInfo);
                } else {
                    ToastUtil.showShortMessage(R.string.publish_camera_data_null);
                }
            } else if (resultCode == CameraActivity.RESULT_CODE_ERROR) {
                ToastUtil.showShortMessage(R.string.publish_camera_error);
            } else if (resultCode == CameraActivity.RESULT_CODE_AUDIO_PERMISSION) {
                ToastUtil.showShortMessage(R.string.publish_audio_permission_request);
            }
        }

    }

    /**
     * Each picked image is inserted at index 1 at once and collected into a single upload batch,
     * with sort set to its index in the picker list. Because every insert goes to index 1, picks A
     * then B end up as [add, B, A]. The first video ends the loop: it is uploaded on its own and
     * the method returns before the batch upload at the end.
     */
    private void selectedMedia(List<LocalMedia> localMediaList) {
        List<ImageInfo> newPhoto = new ArrayList<>();
        for (int i = 0; i < localMediaList.size(); i++) {
            LocalMedia e = localMediaList.get(i);
            if (!PictureMimeType.isHasVideo(e.getMimeType())) {
                String path = e.getAvailablePath();
                MediaInfo item = new MediaInfo(path, 1);
                item.width = e.getWidth();
                item.height = e.getHeight();
                item.localThumbnail = FileUtil.getThumbnailPath(path);
                mMediaAdapter.addData(1, item);

                ImageInfo imageInfo = new ImageInfo();
                imageInfo.setType(1);
                imageInfo.setUrl(path);
                imageInfo.setWidth(e.getWidth());
                imageInfo.setTalkId(MyApp.getInstance().getTalkId());
                imageInfo.setHeight(e.getHeight());
                imageInfo.setSort(i);
                imageInfo.setLocalThumbnail(FileUtil.getThumbnailPath(path));
                newPhoto.add(imageInfo);

            } else {
                // The limit is 100 * 1024 * 1024 = 104,857,600 bytes; a larger video shows a toast
                // and returns without uploading anything.
                if (FileUtil.getFileSize(e.getAvailablePath()) > 100 * 1024 * 1024) {
                    ToastUtil.showShortMessage(R.string.chat_video_size_limit);
                    return;
                }
                String thumbnailPath = FileUtil.saveVideoThumbnail(this, e.getAvailablePath());

                MediaInfo item = new MediaInfo(e.getPath(), 3);
                item.width = e.getWidth();
                item.height = e.getHeight();
                item.localThumbnail = thumbnailPath;
                mMediaAdapter.addData(1, item);
                MediaUtils.MediaSize videoSize = MediaUtils.getVideoSize(e.getAvailablePath());

                VideoInfo videoInfo = new VideoInfo();
                videoInfo.setUrl(e.getAvailablePath());
                videoInfo.setThumbnail(thumbnailPath);
                videoInfo.setTalkId(MyApp.getInstance().getTalkId());
                videoInfo.setWidth(videoSize.width);
                videoInfo.setHeight(videoSize.height);
                videoInfo.setType(3);

                presenter.uploadFile(videoInfo);
                return;
            }
        }
        presenter.uploadFile(newPhoto);
    }

    /**
     * No grid change is needed here, because the items were already inserted locally before the
     * upload started.
     */
    @Override
    public void onUploadFileSucceed(List<MediaInfo> mediaInfos) {
    }

    /**
     * Toggles select mode. Leaving it hides the delete bar, sets the button text back to "select"
     * and restores the placeholder. Entering it clears select-all, shows "cancel" and removes the
     * placeholder so it can't be selected. A width of -2 is LayoutParams.WRAP_CONTENT, so the
     * button resizes to fit its new text.
     */
    public void onManagerAlbum() {
        if (mMediaAdapter.isInSelect()) {
            mMediaAdapter.setInSelect(false);
            mBinding.lytBottomDelete.setVisibility(View.GONE);
            ViewGroup.LayoutParams params = mBinding.tvManagerAlbum.getLayoutParams();
            params.width = -2;
            mBinding.tvManagerAlbum.setLayoutParams(params);
            mBinding.tvManagerAlbum.setText(R.string.select);
            mBinding.tvManagerAlbum.setSelected(false);
            addAddItem();
        } else {
            mBinding.lytBottomDelete.setVisibility(View.VISIBLE);
            mBinding.lytSelectAll.setSelected(false);
            mMediaAdapter.setInSelect(true);
            ViewGroup.LayoutParams params = mBinding.tvManagerAlbum.getLayoutParams();
            params.width = -2;
            mBinding.tvManagerAlbum.setLayoutParams(params);
            mBinding.tvManagerAlbum.setSelected(true);
            mBinding.tvManagerAlbum.setText(R.string.cancel);
            removeAddItem();
        }
    }

    @Override
    public ShowAndEditMediaPresenter createPresenter() {
        return new ShowAndEditMediaPresenter(this);
    }

    @Override
    public void showPhotoList(List<MediaInfo> datas, int nextPage, int total) {
        // Page 1 replaces the data, and later pages append to it. LoadMorePhotoEvent shares the
        // new items and page with other subscribers. On page 1 the placeholder is added after
        // endSwipeLoad, so the count passed excludes it there but includes it on later pages. For
        // example, total 25 with 20 items on page 1 still allows loading more.
        mTotal = total;
        if (mCurrentPage == 1) {
            mRcvLoadManger.showEmpty();
            mMediaAdapter.setNewData(datas);
        } else {
            mMediaAdapter.addData(datas);
        }
        EventBus.getDefault().post(new LoadMorePhotoEvent(datas,mCurrentPage));
        mBinding.swipeLoad.endSwipeLoad(mMediaAdapter.getItemCount(), mTotal, mCurrentPage == 1);
        if (mCurrentPage == 1) {
            addAddItem();
        }
    }

    @Override
    public void deleteMediaSuccess(List<DeleteMediaInfo> ids) {
        // Removes the deleted ids and lowers the total by their count, clamped at zero, so a total
        // of 2 with 3 ids becomes 0. If the grid is then empty, page 1 is refetched. The UI then
        // leaves select mode exactly as onManagerAlbum does.
        mMediaAdapter.removeIDs(ids);
        setTotal(mTotal - ids.size());
        checkEmptyAndRefresh();

        EventBus.getDefault().post(new DeleteMediaEvent(ids));

        mMediaAdapter.setInSelect(false);
        mBinding.lytBottomDelete.setVisibility(View.GONE);
        ViewGroup.LayoutParams params = mBinding.tvManagerAlbum.getLayoutParams();
        params.width = -2;
        mBinding.tvManagerAlbum.setLayoutParams(params);
        mBinding.tvManagerAlbum.setText(R.string.select);
        mBinding.tvManagerAlbum.setSelected(false);
        addAddItem();
    }

    private void setTotal(int i) {
        mTotal = Math.max(i, 0);
    }

    /**
     * In the owner's album the placeholder has already been removed by select mode, so the empty
     * check sees only real items.
     */
    public void checkEmptyAndRefresh() {
        if (mMediaAdapter.getData().size() == 0) {
            mBinding.swipeLoad.onRefresh(mBinding.swipeLoad);
        }
    }

    @Override
    public void deleteMediaWithoutIDSuccess(List<DeleteMediaInfo> ids) {
        mMediaAdapter.removeWithOutIDs(ids);
        // Here the total becomes the number of entries in ids instead of being decremented;
        // otherwise the UI steps match deleteMediaSuccess.
        setTotal(ids.size());
        checkEmptyAndRefresh();
        EventBus.getDefault().post(new DeleteMediaWithOutEvent(ids));
        mMediaAdapter.setInSelect(false);
        mBinding.lytBottomDelete.setVisibility(View.GONE);
        ViewGroup.LayoutParams params = mBinding.tvManagerAlbum.getLayoutParams();
        params.width = -2;
        mBinding.tvManagerAlbum.setLayoutParams(params);
        mBinding.tvManagerAlbum.setText(R.string.select);
        mBinding.tvManagerAlbum.setSelected(false);
        addAddItem();
    }

    @Override
    protected void onDestroy() {
        // Flips the select-all control and the adapter flag once more before teardown; the
        // EventBus registration from initView is dropped after super.onDestroy().
        selectAll();
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Toggles both the select-all control and the adapter's select-all flag so they stay equal.
     */
    public void selectAll() {
        if (mBinding.lytSelectAll.isSelected()) {
            mBinding.lytSelectAll.setSelected(false);
            mMediaAdapter.setNeedSelectAll(false);
        } else {
            mBinding.lytSelectAll.setSelected(true);
            mMediaAdapter.setNeedSelectAll(true);
        }

    }

    public void deleteMedia() {
        // Does nothing when the adapter has no ids queued for removal; this check uses
        // getRemoveIDs even in select-all mode.
        if (mMediaAdapter.getRemoveIDs().size() == 0) {
            return;
        }
        // A special user's delete passes the owner id explicitly. In select-all mode the adapter's
        // getWithoutIDs list is sent in place of the removal ids.
        if (isConfiguration) {
            if (mMediaAdapter.isNeedSelectAll()) {
                presenter.deleteMediaWithoutID(mTalkIDOther, mMediaAdapter.getWithoutIDs());
            } else {
                presenter.deleteMedia(mTalkIDOther, mMediaAdapter.getRemoveIDs());
            }

        } else {
            if (mMediaAdapter.isNeedSelectAll()) {
                presenter.deleteMediaWithoutID(mMediaAdapter.getWithoutIDs());
            } else {
                presenter.deleteMedia(mMediaAdapter.getRemoveIDs());
            }
        }
    }

    @Override
    public void onRefresh() {
        mCurrentPage = 1;
        presenter.queryPhotoList(mCurrentPage, mTalkIDOther);
    }
}
