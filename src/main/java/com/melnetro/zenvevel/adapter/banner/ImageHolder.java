/*
 * Holds one banner row whose root view must itself be an ImageView, exposed for binding as
 * imageView.
 */
package com.melnetro.zenvevel.adapter.banner;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

public class ImageHolder extends RecyclerView.ViewHolder {

    public ImageView imageView;

    public ImageHolder(View itemView) {
        super(itemView);
        this.imageView = (ImageView) itemView;
    }


}
