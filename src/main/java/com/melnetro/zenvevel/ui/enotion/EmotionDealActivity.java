/*
 * Manages the user's saved emotion images in a five-column grid. Outside edit mode the grid's
 * first slot is an EmotionInfo with an empty URL that works as the add button; edit mode removes
 * that slot and leaving edit mode puts it back. Adding picks one image, reads its bounds and type,
 * and asks the presenter to insert it. In edit mode taps collect items into willDealEmotions,
 * which the move-to-top and delete buttons hand to the presenter. Each success callback edits
 * mEmotionInfos in place, refreshes the adapter and posts an UpdateEmotionUIEvent.
 */
package com.melnetro.zenvevel.ui.enotion;

import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;

import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.melnetro.zenvevel.R;
import com.melnetro.zenvevel.databinding.ActivityEmotionDealBinding;
import com.melnetro.zenvevel.eventbus.UpdateEmotionUIEvent;
import com.melnetro.zenvevel.greendao.gen.data.EmotionInfo;
import com.melnetro.zenvevel.manager.PictureSelectorManager;
import com.melnetro.zenvevel.ui.MvpActivity;
import com.melnetro.zenvevel.utils.ClickUtil;
import com.melnetro.zenvevel.utils.permission.PermissionUtils;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import melnetro.basecode.utils.ToastUtil;

/**
 * desc 表情处理界面
 */
public class EmotionDealActivity extends MvpActivity<ActivityEmotionDealBinding, EmotionDealContract.IEmotionDealView, EmotionDealPresenter>
        implements EmotionDealContract.IEmotionDealView, View.OnClickListener {

    /**
     * Type codes passed to insertEmotion; the gif code is chosen from the file extension alone.
     */
    public static final int IMG_TPYE_NORMAL = 1;
    public static final int IMG_TPYE_GIF = 2;

    /**
     * Limit on saved emotions; the add slot is not counted.
     */
    public static final int MAX_NUM = 100;
    private EmotionDealAdapter emotionDealAdapter;
    /**
     * Handed to the adapter at creation; every change here is followed by an adapter notify call.
     */
    private LinkedList<EmotionInfo> mEmotionInfos = new LinkedList<>();
    /**
     * Items selected in edit mode, in tap order; cleared only when edit mode starts, so success
     * callbacks can still read it after edit mode ends.
     */
    private LinkedList<EmotionInfo> willDealEmotions = new LinkedList<>();
    /**
     * Kept in step with willDealEmotions; the action buttons are enabled only while it is above
     * zero.
     */
    private int hasSelecedNum = 0; //选中编辑的个数
    private boolean isEdit = false;

    @Override
    protected void initView() {

    }

    @Override
    protected void initEvent() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding.tlEmotionToolbar.init(this, R.string.emtion_deal_title);
        // 默认去掉 操作按钮
        mBinding.tvDelete.setVisibility(View.GONE);
        mBinding.tvMoveToTop.setVisibility(View.GONE);
        mBinding.tvMoveToTopContainer.setVisibility(View.GONE);


        emotionDealAdapter = new EmotionDealAdapter(mEmotionInfos);
        GridLayoutManager manager = new GridLayoutManager(this, 5);
        mBinding.rvEmotions.setAdapter(emotionDealAdapter);
        mBinding.rvEmotions.setLayoutManager(manager);

        emotionDealAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                EmotionInfo emotionInfo = (EmotionInfo) adapter.getItem(position);
                // 添加表情
                if (TextUtils.isEmpty(emotionInfo.getEmojiUrl())) {
                    //判断是否超出允许最大数
                    if (mEmotionInfos.size() - 1 >= MAX_NUM) {
                        ToastUtil.showShortMessage(R.string.add_emotion_has_equal_max_num);
                    } else {
                        selectPic();
                    }
                } else {
                    // 选择表情
                    if (isEdit) {
                        // Selection is read before it is flipped, so the count and list move the
                        // same way as the flag.
                        if (emotionInfo.isSelected()) {
                            hasSelecedNum--;
                            willDealEmotions.remove(emotionInfo);
                        } else {
                            hasSelecedNum++;
                            willDealEmotions.add(emotionInfo);
                        }
                        emotionInfo.setSelected(!emotionInfo.isSelected());
                        emotionDealAdapter.notifyItemChanged(position);
                        mBinding.tvMoveToTop.setEnabled(hasSelecedNum > 0);
                        mBinding.tvDelete.setEnabled(hasSelecedNum > 0);
                    }
                }
            }
        });

        // Queried after the adapter is attached, so the result has somewhere to show.
        presenter.qureyEmotion();

        initListener();
    }

    private void initListener() {
        mBinding.tvManagerEmotion.setOnClickListener(this);
        mBinding.tvMoveToTop.setOnClickListener(this);
        mBinding.tvDelete.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (ClickUtil.cantClick())
            return;
        int id = v.getId();
        if (id == R.id.tv_manager_emotion) {
            if (isEdit) {
                stopEditEmotion();
            } else {
                // There must be at least one emotion besides the add slot; this also guarantees
                // that removeFirst in startEditEmotion has an element to remove.
                if (mEmotionInfos.size() <= 1)
                    return;
                startEditEmotion();
            }
        } else if (id == R.id.tv_move_to_top) {
            // 置顶
            presenter.moverToTopEmotion(willDealEmotions);

        } else if (id == R.id.tv_delete) {
            // 删除
            presenter.deleteEmotion(willDealEmotions);
        }
    }

    @Override
    public void onBackPressed() {
        // 如果处于编辑状态 关闭编辑
        if (isEdit) {
            stopEditEmotion();
            return;
        }
        super.onBackPressed();
    }

    private void startEditEmotion() {
        // Both actions start disabled until an item is selected.
        mBinding.tvMoveToTop.setEnabled(false);
        mBinding.tvMoveToTop.setVisibility(View.VISIBLE);
        mBinding.tvDelete.setEnabled(false);
        mBinding.tvDelete.setVisibility(View.VISIBLE);

        mBinding.tvMoveToTopContainer.setVisibility(View.VISIBLE);


        willDealEmotions.clear();

        ViewGroup.LayoutParams layoutParams = mBinding.tvManagerEmotion.getLayoutParams();
        layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        mBinding.tvManagerEmotion.setLayoutParams(layoutParams);
        hasSelecedNum = 0;

        mBinding.tvManagerEmotion.setSelected(true);
        mBinding.tvManagerEmotion.setText(R.string.complete);

        isEdit = true;

        // Drops the add slot at the head, so every grid position in edit mode is a real emotion.
        mEmotionInfos.removeFirst();
        Iterator<EmotionInfo> iterator = mEmotionInfos.iterator();
        while (iterator.hasNext()) {
            EmotionInfo emotionInfo = iterator.next();
            // Only entries with a URL get the editing flag; their previous selection is reset.
            if (!TextUtils.isEmpty(emotionInfo.getEmojiUrl())) {
                emotionInfo.setEditing(true);
                emotionInfo.setSelected(false);
            }
        }
        emotionDealAdapter.notifyDataSetChanged();

    }

    /**
     * Does not clear willDealEmotions or the selected flags; the delete and move callbacks call
     * this first and still need that selection.
     */
    private void stopEditEmotion() {
        mBinding.tvDelete.setVisibility(View.GONE);
        mBinding.tvMoveToTop.setVisibility(View.GONE);
        mBinding.tvMoveToTopContainer.setVisibility(View.GONE);

        ViewGroup.LayoutParams layoutParams = mBinding.tvManagerEmotion.getLayoutParams();
        layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        mBinding.tvManagerEmotion.setLayoutParams(layoutParams);

        mBinding.tvManagerEmotion.setText(R.string.emotion_make_up);
        mBinding.tvManagerEmotion.setSelected(false);

        isEdit = false;

        // Restores the add slot at the head, so index 0 is the add slot again.
        mEmotionInfos.addFirst(new EmotionInfo());
        Iterator<EmotionInfo> iterator = mEmotionInfos.iterator();
        while (iterator.hasNext()) {
            EmotionInfo emotionInfo = iterator.next();
            if (!TextUtils.isEmpty(emotionInfo.getEmojiUrl())) {
                emotionInfo.setEditing(false);
            }
        }
        emotionDealAdapter.notifyDataSetChanged();

    }

    @Override
    protected ActivityEmotionDealBinding getContentView() {
        return ActivityEmotionDealBinding.inflate(getLayoutInflater());
    }

    @Override
    public EmotionDealPresenter createPresenter() {
        return new EmotionDealPresenter(this);
    }

    @Override
    public void onEmotionDealFail() {

    }

    @Override
    public void onEmotionDealSuccess() {

    }

    /**
     * 选择图片
     */
    private void selectPic() {
        PermissionUtils.album(this, new PermissionUtils.OnPermissionListener() {
            @Override
            public void onPermissionGranted(boolean granted) {
                if (granted) {
                    PictureSelectorManager.selectPictureDealEmotion(EmotionDealActivity.this);
                }
            }
        });

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 188: 选择表情图片的请求码
        if (requestCode == PictureConfig.CHOOSE_REQUEST && resultCode == Activity.RESULT_OK) {
            List<LocalMedia> selectList = PictureSelector.obtainSelectorList(data);
            // Only a result with exactly one picked item is handled.
            if (selectList != null && selectList.size() == 1) {
                LocalMedia media = selectList.get(0);
                PictureSelectorManager.setLocalMediaForAndroidQ(media);
                String imgPath = media.getAvailablePath();
                int imgType = IMG_TPYE_NORMAL;
                if (imgPath.toLowerCase().endsWith(".gif")) {
                    // 是gif格式
                    imgType = IMG_TPYE_GIF;
                }
                Log.e("onActivityResult", JSONObject.toJSONString(media));
                BitmapFactory.Options options = new BitmapFactory.Options();
                // Reads only the bounds, so no pixels are allocated; if decoding fails, the width
                // and height are -1.
                options.inJustDecodeBounds = true;
                BitmapFactory.decodeFile(imgPath, options);
                int outWidth = options.outWidth;
                int outHeight = options.outHeight;
                presenter.insertEmotion(imgPath, imgType, outWidth, outHeight);

            }
        }
    }

    @Override
    public void onInsertEmotionSuccess(EmotionInfo emotionInfo) {
        // Index 1 puts the new item right after the add slot, which is there because adding is
        // only possible outside edit mode.
        mEmotionInfos.add(1, emotionInfo);
        emotionDealAdapter.notifyDataSetChanged();
        EventBus.getDefault().post(new UpdateEmotionUIEvent());
    }

    @Override
    public void onDeleteEmotionSuccess() {
        stopEditEmotion();
        // stopEditEmotion has already put the add slot back, and items are then dropped by
        // equality against the selection.
        Iterator<EmotionInfo> iterator = mEmotionInfos.iterator();
        while (iterator.hasNext()) {
            EmotionInfo emotionInfo = iterator.next();
            if (willDealEmotions.contains(emotionInfo)) {
                iterator.remove();
            }
        }
        emotionDealAdapter.notifyDataSetChanged();
        EventBus.getDefault().post(new UpdateEmotionUIEvent());
    }

    @Override
    public void onMoveToTopEmotionSuccess(List<EmotionInfo> emotionInfos) {
        stopEditEmotion();

        Iterator<EmotionInfo> iterator = mEmotionInfos.iterator();
        while (iterator.hasNext()) {
            EmotionInfo emotionInfo = iterator.next();
            if (willDealEmotions.contains(emotionInfo)) {
                iterator.remove();
            }
        }
        // The presenter's returned list goes right after the add slot, in the order given.
        mEmotionInfos.addAll(1, emotionInfos);

        emotionDealAdapter.notifyDataSetChanged();
        EventBus.getDefault().post(new UpdateEmotionUIEvent());
    }

    @Override
    public synchronized void showProgressView() {
        super.showProgressView();
    }

    @Override
    public synchronized void hideProgressView() {
        super.hideProgressView();
    }

    @Override
    public void onQueryEmotionsSuccess(List<EmotionInfo> infoList) {
        // Rebuilds the list with the add slot first; a null result leaves only that slot.
        mEmotionInfos.clear();
        mEmotionInfos.add(new EmotionInfo());
        if (infoList != null)
            mEmotionInfos.addAll(infoList);
        emotionDealAdapter.notifyDataSetChanged();
    }
}
