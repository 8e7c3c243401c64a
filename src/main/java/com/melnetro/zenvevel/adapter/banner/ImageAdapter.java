/*
 * Banner adapter that binds each page by loading the item's URL with Glide into the holder's image
 * view.
 */
package com.melnetro.zenvevel.adapter.banner;

import com.bumptech.glide.Glide;
import com.melnetro.zenvevel.data.ImageInfo;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;

import java.util.List;

/**
 * Banner pages showing the pictures of a moment.
 */
public class ImageAdapter extends BannerImageAdapter<ImageInfo> {

    public ImageAdapter(List<ImageInfo> images) {
        super(images);
    }

    @Override
    public void onBindView(BannerImageHolder holder, ImageInfo data, int position, int size) {
        // Scoping Glide to the item view ties the request to the lifecycle of the screen that view
        // belongs to.
        Glide.with(holder.itemView)
                .load(data.getUrl())
                .into(holder.imageView);
    }
}
