/*
 * Collects feedback text, an optional contact email and at least one screenshot or video, then
 * hands them to FeedbackPresenter.commit. The fromForgetPWDUI extra picks one of two modes:
 * forget-password mode changes the title and hint, shows the contact fields, tightens validation
 * and submits user type 2 instead of 1. Media chosen in the picture selector returns through
 * onActivityResult and is appended to mPublishItems in selectedMedia. A successful commit shows a
 * toast and closes the screen.
 */
package com.melnetro.zenvevel.ui.set.feedback;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.melnetro.zenvevel.R;
import com.melnetro.zenvevel.adapter.publish.PublishAdapter;
import com.melnetro.zenvevel.adapter.publish.PublishItem;
import com.melnetro.zenvevel.apollo.ApolloConfig;
import com.melnetro.zenvevel.data.ImageInfo;
import com.melnetro.zenvevel.data.VideoInfo;
import com.melnetro.zenvevel.databinding.ActivityFeedbackBinding;
import com.melnetro.zenvevel.manager.PictureSelectorManager;
import com.melnetro.zenvevel.ui.MvpActivity;
import com.melnetro.zenvevel.ui.publish.PublishPreviewActivity;
import com.melnetro.zenvevel.utils.FileUtil;
import com.melnetro.zenvevel.utils.MediaUtils;
import com.melnetro.zenvevel.utils.permission.PermissionUtils;

import java.util.ArrayList;
import java.util.List;

import melnetro.basecode.utils.ToastUtil;

/**
 * <p>设置-反馈
 */
public class FeedbackActivity extends MvpActivity<ActivityFeedbackBinding,
        FeedbackContract.FeedbackView, FeedbackPresenter> implements FeedbackContract.FeedbackView {

    private PublishAdapter mAdapter;
    /**
     * Holds the starting placeholder and the picked media; the activity appends to it, reads it by
     * adapter position and checks it before submitting, so it must match what PublishAdapter
     * shows.
     */
    private List<PublishItem> mPublishItems;
    /**
     * Set from the intent extra in initView; it decides the layout mode, the extra checks in
     * checkAndCommit and the user type sent.
     */
    private boolean fromForgetPWDUI = false;


    public static void start(Context context) {
        context.startActivity(new Intent(context, FeedbackActivity.class));
    }

    public static void startFromForgetPWDUI(Context context) {
        Intent intent = new Intent(context, FeedbackActivity.class);
        intent.putExtra("fromForgetPWDUI", true);
        context.startActivity(intent);
    }

    @Override
    protected ActivityFeedbackBinding getContentView() {
        return ActivityFeedbackBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initView() {

        fromForgetPWDUI = getIntent().getBooleanExtra("fromForgetPWDUI", false);

        if (fromForgetPWDUI) {
            mBinding.toolbar.init(this, R.string.recharge_ask_help_contact);
            mBinding.edt.setHint(R.string.forget_pwd_feedback);
            mBinding.txtTipQq.setVisibility(View.GONE);
            mBinding.txtTipWelcome.setVisibility(View.GONE);

            mBinding.tvYourContactTitle.setVisibility(View.VISIBLE);
            mBinding.edYourEmil.setVisibility(View.VISIBLE);
            mBinding.tvFeedbackContentTitle.setVisibility(View.VISIBLE);
        } else {
            mBinding.toolbar.init(this, R.string.setting_feed_back);

            mBinding.tvYourContactTitle.setVisibility(View.GONE);
            mBinding.edYourEmil.setVisibility(View.GONE);
            mBinding.tvFeedbackContentTitle.setVisibility(View.GONE);
        }
        mBinding.txtTipQq.setText(getString(R.string.feedback_qq_text, ApolloConfig.QQ_group));
        mBinding.txtTipId.setText("FaceBook: example_user");
        mBinding.txtTipEmail.setText(getString(R.string.feedback_email_text, ApolloConfig.Official_Email));

        mPublishItems = new ArrayList<>();
        // Starts with one default PublishItem; checkAndCommit treats that item, when it is the
        // only one, as nothing attached.
        mPublishItems.add(new PublishItem());
        mAdapter = new PublishAdapter(mPublishItems);
        mBinding.rvPublishContent.setLayoutManager(new GridLayoutManager(this, 3));
        mBinding.rvPublishContent.setAdapter(mAdapter);

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position indexes mPublishItems directly. Type 0 opens the picker, type 1
                // previews images, and any other type does nothing here.
                PublishItem publishItem = mPublishItems.get(position);
                int itemType = publishItem.getItemType();

                // 0: 添加按钮, 1: 图片
                if (itemType == 0) {
                    selectMedia();
                } else if (1 == itemType) {
                    previewImages(position);
                }
            }
        });

        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.iv_item_publish_locked) {
                    // Both child actions end in a full refresh with lock checking rather than a
                    // single-item update.
                    mAdapter.unlockItem(position);
                } else if (view.getId() == R.id.iv_item_publish_delete) {
                    mAdapter.removeItemAndCheckAdd(position);
                }
                //刷新所有
                mAdapter.notifyDataSetChangedWithLockCheck();
            }
        });

    }

    //处理选择的图片，视频，添加到item中
    private void selectedMedia(List<LocalMedia> list) {
        boolean hasVideo = false;
        // The list size before this batch, so new image sort values continue after existing
        // entries: with [placeholder, image] (size 2), new images get sorts 2, 3 and so on.
        int starPosition = mPublishItems.size();
        for (int i = 0; i < list.size(); i++) {
            LocalMedia localMedia = list.get(i);
            PictureSelectorManager.setLocalMediaForAndroidQ(localMedia);

            // Only the first video in a batch is taken: it is appended and the loop breaks,
            // dropping any later picks.
            if (PictureMimeType.isHasVideo(localMedia.getMimeType())) {
                hasVideo = true;

                // Videos over 100 * 1024 * 1024 (104,857,600 in FileUtil.getFileSize's units) are
                // refused with a toast. The method returns at once, so the trimming and adapter
                // refresh below do not run for this batch.
                if (FileUtil.getFileSize(localMedia.getAvailablePath()) > 100 * 1024 * 1024) {
                    ToastUtil.showShortMessage(R.string.chat_video_size_limit);
                    return;
                }
                MediaUtils.MediaSize videoSize = MediaUtils.getVideoSize(localMedia.getAvailablePath());
                VideoInfo videoInfo = new VideoInfo();
                videoInfo.setUrl(localMedia.getAvailablePath());
                videoInfo.setThumbnail(localMedia.getVideoThumbnailPath());
                videoInfo.setWidth(videoSize.width);
                videoInfo.setDynamicId(localMedia.getDuration());
                videoInfo.setHeight(videoSize.height);

                PublishItem publishItem = new PublishItem(videoInfo);
                mPublishItems.add(publishItem);
                break;
            } else {
                String availablePath = localMedia.getAvailablePath();
                MediaUtils.MediaSize imageSize = MediaUtils.getImageSize(availablePath);
                ImageInfo imageInfo = new ImageInfo();
                imageInfo.setType(1);
                imageInfo.setUrl(availablePath);
                imageInfo.setWidth(imageSize.width);
                imageInfo.setHeight(imageSize.height);
                imageInfo.setSort(i + starPosition);
                String thumbnailPath = FileUtil.getThumbnailPath(availablePath);
                imageInfo.setLocalThumbnail(thumbnailPath);

                PublishItem publishItem = new PublishItem(imageInfo);
                mPublishItems.add(publishItem);
            }
        }
        // Drops the first entry, initially the placeholder from initView, once the list exceeds 9
        // or a video was added; e.g. placeholder plus 9 images is 10, which becomes 9.
        if (mPublishItems.size() > 9 || hasVideo) {
            mPublishItems.remove(0);
        }
        mAdapter.notifyDataSetChangedWithLockCheck();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only a successful return from the selector's choose request is handled; a cancelled pick
        // leaves the list unchanged.
        if (requestCode == PictureConfig.CHOOSE_REQUEST && resultCode == RESULT_OK) {
            List<LocalMedia> list = PictureSelector.obtainSelectorList(data);
            selectedMedia(list);
        }
    }

    /*
     * 选择相册
     */
    private void selectMedia() {
        // The picker opens only when the album permission is granted; a denial does nothing.
        PermissionUtils.album(this, new PermissionUtils.OnPermissionListener() {
            @Override
            public void onPermissionGranted(boolean granted) {
                if (granted) {
                    select();
                }
            }
        });
    }

    //选择
    private void select() {
        // Counts the entries beyond the first. With nothing attached (size 1) it is 0, so images
        // and videos are both allowed, up to 6. With two images (size 3) it is 2, so only images
        // are offered, up to 4.
        int maxCount = mPublishItems.size() - 1;
        PictureSelectorManager.selectPicturePuhlish(this,
                (maxCount > 0 ? SelectMimeType.ofImage() : SelectMimeType.ofAll()), 6 - maxCount);
    }

    //预览
    private void previewImages(int position) {
        ArrayList<ImageInfo> imageInfos = new ArrayList<>();
        // Counts the images before the tapped position, giving its index in the image-only list:
        // with [placeholder, image, image], a tap at position 2 starts the preview at 1.
        int imageIndex = 0;
        for (int i = 0; i < mPublishItems.size(); i++) {
            PublishItem publishItem = mPublishItems.get(i);
            if (publishItem.getItemType() == 1) {
                if (i < position) {
                    imageIndex++;
                }
                imageInfos.add((ImageInfo) publishItem.getObject());
            }
        }
        PublishPreviewActivity.start(this, imageIndex, imageInfos);
    }

    @Override
    protected void initData() {

    }

    /**
     * 清空编辑框的内容
     */
    public void deleteInfo() {
        mBinding.edt.setText("");
    }

    @Override
    protected void initEvent() {
        mBinding.edt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The text is trimmed, so whitespace-only text still hides the clear button.
                mBinding.imgDelete.setVisibility(TextUtils.isEmpty(mBinding.edt.getText().toString().trim()) ? View.GONE : View.VISIBLE);
            }
        });

        // The submit action hangs off the toolbar's right button.
        findViewById(R.id.tv_toolbar_btn_right).setOnClickListener((v) -> checkAndCommit());

        mBinding.imgDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                deleteInfo();
            }
        });

    }


    private void checkAndCommit() {

        // Checks run in order and stop at the first failure, each with its own toast. In
        // forget-password mode the trimmed text must be 5 to 500 characters and the email
        // non-empty. Both modes then require an attachment and non-empty text.
        String feedbackContent = mBinding.edt.getText().toString().trim();

        if (fromForgetPWDUI && feedbackContent.length() < 5) {
            ToastUtil.showShortMessage(R.string.feedback_length_min_words_tips);
            return;
        }
        if (fromForgetPWDUI && feedbackContent.length() > 500) {
            ToastUtil.showShortMessage(R.string.feedback_length_max_words_tips);
            return;
        }
        String youClause = mBinding.edYourEmil.getText().toString().trim();
        if (fromForgetPWDUI && youClause.length() <= 0) {
            ToastUtil.showShortMessage(R.string.input_your_emil);
            return;
        }

        if (mPublishItems == null) {
            showToast(getString(R.string.Please_Upload_a_Screenshot_of_The_Problem));
            return;
        }

        // A lone type-0 entry is the bare placeholder, meaning nothing was attached.
        if (mPublishItems.size() == 1 && mPublishItems.get(0).getItemType() == 0) {
            showToast(getString(R.string.Please_Upload_a_Screenshot_of_The_Problem));
            return;
        }
        if (!TextUtils.isEmpty(feedbackContent)) {
            // The contact field is sent in both modes, though it is shown and required only in
            // forget-password mode; userType is 2 there and 1 otherwise.
            presenter.commit(feedbackContent, youClause, mPublishItems, fromForgetPWDUI ? 2 : 1);
        } else {
            showToast(getString(R.string.Please_Fill_in_The_Problem_Description));
        }
    }

    @Override
    public FeedbackPresenter createPresenter() {
        return new FeedbackPresenter(this);
    }

    @Override
    public void commitSuccess() {
        ToastUtil.showShortMessage(R.string.feedback_success);
        finish();
    }

}
