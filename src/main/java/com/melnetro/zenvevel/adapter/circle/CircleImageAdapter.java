/*
 * Shows at most three images of a circle post as square tiles sized from the screen width, with
 * the full count overlaid on the last tile when there are more than three. The constructor and
 * fillImages both trim the input to its first three entries, record the untrimmed count, then call
 * process4ImagesData, which may insert a blank entry before pushing the list with setNewData.
 * Entries with an empty URL are placeholders: convert hides them, getData drops them and hasEmpty
 * finds them. A tap on a real tile is emitted through the PublishSubject that getSubject exposes.
 */
package com.melnetro.zenvevel.adapter.circle;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melnetro.zenvevel.R;
import com.melnetro.zenvevel.apollo.ApolloConfig;
import com.melnetro.zenvevel.app.MyApp;
import com.melnetro.zenvevel.data.ImageInfo;
import com.melnetro.zenvevel.image.GlideApp;
import com.melnetro.zenvevel.utils.ImageUtils;

import io.reactivex.subjects.PublishSubject;

import java.util.ArrayList;
import java.util.List;

public class CircleImageAdapter extends BaseQuickAdapter<ImageInfo, BaseViewHolder> {

    //长图最小比例
    public static final int LONG_PIC_RATIO = 3;
    private List<ImageInfo> mData;

    /**
     * Emits the tapped item with its adapter position stored in mLocalPosition; as a
     * PublishSubject it delivers only taps made after a caller subscribes.
     */
    private final PublishSubject<ImageInfo> mSubject = PublishSubject.create();
    private int mSmallSize;
    /**
     * Untrimmed size of the last list given to the constructor or fillImages, 0 for null; it
     * drives the count overlay.
     */
    private int iamgeListSize;

    public CircleImageAdapter(int layoutResId, List<ImageInfo> data) {
        super(layoutResId);
        Resources resources = MyApp.getInstance().getResources();
        mData = new ArrayList<>();
        iamgeListSize = data == null ? 0 : data.size();
        if (data != null && data.size() > 3) {
            mData.addAll(data.subList(0, 3));
        } else if (data != null) {
            mData.addAll(data);
        }
        // Tile edge in pixels: screen width minus two default margins, split in three, minus two
        // mini margins; e.g. 1080 wide with 16 and 4 px margins gives (1080 - 32) / 3 - 8 = 341.
        mSmallSize = (resources.getDisplayMetrics().widthPixels - resources.getDimensionPixelOffset(R.dimen.margin_default_s) * 2) / 3 - resources.getDimensionPixelOffset(R.dimen.margin_mini) * 2;
        process4ImagesData();
    }

    @Override
    protected void convert(BaseViewHolder helper, ImageInfo item) {
        ImageView imageView = helper.getView(R.id.iv_item_circle_image);
        final Context mContext = imageView.getContext();

        helper.addOnClickListener(R.id.view_container);

        helper.getView(R.id.view_container).setOnClickListener(v -> {
            if (!TextUtils.isEmpty(item.getUrl())) {
                item.mLocalPosition = helper.getAdapterPosition();
                mSubject.onNext(item);
            }
        });

        // getData counts only real images, so the overlay goes on the last real tile; e.g. seven
        // images trimmed to three show "7" on the third.
        if (helper.getAdapterPosition() == getData().size() - 1 && iamgeListSize > 3) {
            helper.setGone(R.id.imageSizeLayout, true).setText(R.id.imageSizeText, String.valueOf(iamgeListSize));
        } else {
            helper.setGone(R.id.imageSizeLayout, false);
        }

        if (TextUtils.isEmpty(item.getUrl())) {
            helper.setVisible(R.id.tv_item_circle_image_long, false);
            imageView.setVisibility(View.GONE);
            return;
        } else {
            imageView.setVisibility(View.VISIBLE);
        }
        String url = item.getUrl();
        // Asks the image service for a square of mSmallSize pixels.
        url = ImageUtils.getResizedUrl(url, 1, mSmallSize, mSmallSize); // 加载小图
        if (!TextUtils.isEmpty(item.getThumbnail()) && ApolloConfig.dynamicCircleUseThumbnailFromServer == 1) { // 如果有服务端返回的中图，并且这个字段为 1 时,就使用中图
            url = item.getThumbnail();
        }
        // Type 2 marks a locked image: it shows the browse count, plus a lock icon until isPay is
        // 1, after which a fixed drawable replaces the picture.
        boolean isUnlock = item.getType() == 2;
        helper.setVisible(R.id.iv_item_circle_image_lock, (item.getIsPay() != 1 && isUnlock));
        helper.setVisible(R.id.tv_item_circle_image_scan, isUnlock);
        helper.setText(R.id.tv_item_circle_image_scan, String.valueOf(item.getBrowse()));
        int width = item.getWidth() > 0 ? item.getWidth() : 500;
        int height = item.getHeight() > 0 ? item.getHeight() : 500;
        // Integer division with 500 for a missing side: 500x1600 gives 3 and is tagged long,
        // 500x1400 gives 2 and is not.
        boolean isLongImage = (height / width) >= LONG_PIC_RATIO;
        helper.setVisible(R.id.tv_item_circle_image_long, isLongImage);
        if (isUnlock) {
            if (item.getIsPay() == 1) {
                imageView.setImageResource(R.mipmap.unlock_destory_rectangle);
            } else {
                GlideApp.with(mContext).load(url).placeholder(R.mipmap.place_holder_home)
                        .transforms(new RoundedCorners(5), new CenterCrop()).into(imageView);
            }
        } else {
            GlideApp.with(mContext).load(url).placeholder(R.mipmap.place_holder_home)
                    .transforms(new RoundedCorners(5), new CenterCrop()).into(imageView);
        }
    }

    public PublishSubject<ImageInfo> getSubject() {
        return mSubject;
    }

    /**
     * 填充图片数据
     */
    public void fillImages(List<ImageInfo> images) {
        mData.clear();
        iamgeListSize = images == null ? 0 : images.size();
        if (images != null && images.size() > 3) {
            mData.addAll(images.subList(0, 3));
        } else if (images != null) {
            mData.addAll(images);
        }
        process4ImagesData();
    }


    /**
     * 4 图显示一个占位
     */
    private void process4ImagesData() {
        // Only a list of exactly four real images gets a blank entry at index 2, which convert
        // renders as a hidden tile.
        if (!hasEmpty(mData) && mData.size() == 4)
            mData.add(2, new ImageInfo());
        setNewData(mData);
    }

    /**
     * 返回纯图片数据
     */
    @Override
    public List<ImageInfo> getData() {
        // Builds a new list on each call, so edits to it don't reach the adapter; hasEmpty() reads
        // super.getData() to see the placeholders too.
        List<ImageInfo> imageInfos = new ArrayList<>();
        for (ImageInfo i : mData) {
            if (!TextUtils.isEmpty(i.getUrl())) {
                imageInfos.add(i);
            }
        }
        return imageInfos;
    }

    /**
     * 判断是否有空数据
     */
    public boolean hasEmpty() {
        return hasEmpty(super.getData());
    }

    public boolean hasEmpty(List<ImageInfo> imageInfos) {
        for (ImageInfo i : imageInfos) {
            if (TextUtils.isEmpty(i.getUrl())) {
                return true;
            }
        }
        return false;
    }

}
