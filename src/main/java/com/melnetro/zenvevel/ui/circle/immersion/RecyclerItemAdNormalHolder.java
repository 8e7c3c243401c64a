/*
 * Holder for an ad page; its only job is to find the container that ViewPagerAdapter gives the ad
 * loader to fill.
 */
package com.melnetro.zenvevel.ui.circle.immersion;

import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.melnetro.zenvevel.R;

public class RecyclerItemAdNormalHolder extends RecyclerView.ViewHolder {
    public FrameLayout adTtem;

    public RecyclerItemAdNormalHolder(View itemView) {
        super(itemView);

        adTtem = itemView.findViewById(R.id.ad_item);
    }
}
