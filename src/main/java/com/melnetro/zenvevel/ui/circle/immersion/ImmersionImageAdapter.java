/*
 * Pager adapter that shows each image of a post in a PhotoView with zoom turned off. Glide loads
 * the image at a size that BitmapUtils.getMaxImageSize derives from the width and height stored on
 * the ImageInfo. The scale type is then chosen by the image's shape.
 */
package com.melnetro.zenvevel.ui.circle.immersion;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.luck.picture.lib.photoview.PhotoView;
import com.luck.picture.lib.utils.BitmapUtils;
import com.luck.picture.lib.utils.MediaUtils;
import com.melnetro.zenvevel.R;
import com.melnetro.zenvevel.data.ImageInfo;

import java.util.List;

public class ImmersionImageAdapter extends BaseQuickAdapter<ImageInfo, BaseViewHolder> {


    public ImmersionImageAdapter(List<ImageInfo> data) {
        super(R.layout.immersion_image_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ImageInfo item) {

        PhotoView photoView = helper.getView(R.id.photo_view_layout_image_scan);
        int[] imageViewSize = getRealSizeFromMedia(item);
        // The stored size goes through getMaxImageSize first, so Glide decodes at that derived
        // size rather than at the stored original size.
        int[] newSize = BitmapUtils.getMaxImageSize(imageViewSize[0], imageViewSize[1]);
        photoView.setZoomable(false);
        Glide.with(mContext)
                .load(item.getUrl())
                .override(newSize[0], newSize[1])
                .into(photoView);
        setCoverScaleType(photoView, item);
    }

    /**
     * 取图片的原始宽高
     */
    protected int[] getRealSizeFromMedia(ImageInfo media) {
        return new int[]{media.getWidth(), media.getHeight()};
    }

    /**
     * 长图则截取中间显示
     */
    protected void setCoverScaleType(PhotoView imageView, ImageInfo media) {

        // Long images are cropped to their center so they fill the page; every other image fits
        // inside it whole.
        if (MediaUtils.isLongImage(media.getWidth(), media.getHeight())) {

            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        } else {
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        }

    }
}
