/*
 * Feeds a looping banner: with two or more banners the item count is Integer.MAX_VALUE and each
 * position wraps to a real banner by modulo, while zero or one banner gives an exact count and no
 * looping. Each page loads its image and, on tap, records click statistics and opens the Intent
 * that SplashUtil builds from the banner. The owner sets the current banner index with setIndex,
 * and setData replaces the list and refreshes the view.
 */
package com.melnetro.zenvevel.adapter;

import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.melnetro.zenvevel.data.BannerInfo;
import com.melnetro.zenvevel.databinding.ItemHomeBannerContentItemBinding;
import com.melnetro.zenvevel.image.GlideApp;
import com.melnetro.zenvevel.manager.UMStatisticsManager;
import com.melnetro.zenvevel.ui.main.home.HomeContentFragment;
import com.melnetro.zenvevel.utils.BaiDuStatUtils;
import com.melnetro.zenvevel.utils.SplashUtil;
import com.melnetro.zenvevel.widget.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public class HomeIndicatorAdapter extends RecyclerView.Adapter<HomeIndicatorAdapter.ViewHolder> {

    private List<BannerInfo> mBannerInfos = new ArrayList<>();
    private int mActualCount; //真实的个数
    private int mBannerIndex;
    private List<Integer> mAllIndex;//用于统计时记录位置

    public HomeIndicatorAdapter(List<BannerInfo> bannerInfos) {
        mBannerInfos.addAll(bannerInfos);
        mActualCount = mBannerInfos.size();
        // mAllIndex comes from HomeContentFragment; clicks report where mBannerIndex sits in it,
        // which List.indexOf gives as -1 when absent.
        mAllIndex = HomeContentFragment.getAllBannerIndex();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(ItemHomeBannerContentItemBinding.inflate(
                LayoutInflater.from(parent.getContext())));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // mActualCount is never zero here because an empty list yields an item count of zero.
        // Example: with 3 banners, position 7 maps to 7 % 3 = 1.
        final int realPos = position % mActualCount;
        final BannerInfo info = mBannerInfos.get(realPos);
        holder.mImg.setScaleType(ImageView.ScaleType.FIT_XY);
        GlideApp.with(holder.mImg)
                .load(info.imageUrl)
                .into(holder.mImg);
        holder.mImg.setOnClickListener(v -> {
            //统计点击
            BaiDuStatUtils.addHomeBannerClick(mAllIndex.indexOf(mBannerIndex), position);
            if (TextUtils.isEmpty(info.actionUrl)) return;
            Intent intent = SplashUtil.getBannerIntent(v.getContext(), info);
            if (intent == null) return;
            holder.itemView.getContext().startActivity(intent);
            UMStatisticsManager.addHomepageAdClicks(info.bannerIndex, realPos);// 打点统计
        });
    }

    @Override
    public int getItemCount() {
        return mBannerInfos.size() <= 1 ? mBannerInfos.size() : Integer.MAX_VALUE;
    }

    public void setData(List<BannerInfo> bannerInfos) {
        mBannerInfos.clear();
        mBannerInfos.addAll(bannerInfos);
        mActualCount = mBannerInfos.size();
        notifyDataSetChanged();
    }

    public int getActualCount() {
        return mActualCount;
    }

    public int getIndex() {
        return mBannerIndex;
    }

    public void setIndex(int index) {
        mBannerIndex = index;
    }

    static class ViewHolder extends BaseViewHolder {

        ImageView mImg;

        public ViewHolder(ItemHomeBannerContentItemBinding itemView) {
            super(itemView.getRoot());
            mImg = itemView.img;
        }
    }
}
