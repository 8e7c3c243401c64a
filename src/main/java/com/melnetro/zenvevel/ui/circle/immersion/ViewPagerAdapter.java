/*
 * Feed adapter for the immersive pager: each MomentInfo becomes an ad, video or image page.
 * getItemViewType maps an ad flag of 1 to type 7 and otherwise passes the post's type through.
 * onCreateViewHolder inflates the matching layout, and onBindViewHolder casts the holder back and
 * fills it. Ads load asynchronously into their container, and a load error removes that ad entry
 * from the list.
 */
package com.melnetro.zenvevel.ui.circle.immersion;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.calsarix.openset.ADManager;
import com.calsarix.openset.AdSDKInitUtil;
import com.melnetro.zenvevel.R;
import com.melnetro.zenvevel.data.MomentInfo;
import com.melnetro.zenvevel.utils.ActivityUtils;
import com.melnetro.zenvevel.utils.LogUtils;
import com.melnetro.zenvevel.utils.QMUIDisplayHelper;

import java.util.List;

public class ViewPagerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<MomentInfo> itemDataList;
    private Context context;
    /**
     * Handed to every holder on bind; it may be null, which the holders check before calling it.
     */
    public OnItemClickListener OnItemClickListener;

    public interface OnItemClickListener {
        void onItemClick(View view, int position, MomentInfo model);
    }

    public ViewPagerAdapter(Context context, List<MomentInfo> itemDataList, OnItemClickListener listener) {
        this.itemDataList = itemDataList;
        this.context = context;
        this.OnItemClickListener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;

        if (viewType == 3) {
            View inflate = LayoutInflater.from(context).inflate(R.layout.layout_viewpager2_item, parent, false);
            holder = new RecyclerItemVideoNormalHolder(context, inflate);
        } else if (viewType == 7) {
            View inflate = LayoutInflater.from(context).inflate(R.layout.layout_viewpager_ad_item, parent, false);
            holder = new RecyclerItemAdNormalHolder(inflate);
        } else {
            View inflate = LayoutInflater.from(context).inflate(R.layout.layout_viewpager3_item, parent, false);
            holder = new RecyclerItemImageNormalHolder(context, inflate);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {

        MomentInfo viewModel = itemDataList.get(position);

        // This check mirrors getItemViewType, so the casts below match the holder created for the
        // same entry. An isAd of 1 wins over any type value, and any type other than 3 gets the
        // image holder.
        if (viewModel.getIsAd() == 1) {
            // The list is captured now, so that an error arriving after setListData has swapped
            // lists can be recognized and ignored.
            final List<MomentInfo> boundList = this.itemDataList;
            RecyclerItemAdNormalHolder adHolder = (RecyclerItemAdNormalHolder) holder;
            // The ad is requested at full screen width and height, into the holder's container,
            // with the code id for the immersive feed.
            ADManager.getSharedInstance().loadDrawAd(position,
                    ActivityUtils.getActivityFromView(adHolder.adTtem),
                    QMUIDisplayHelper.getScreenWidth(context), QMUIDisplayHelper.getScreenHeight(context),
                    adHolder.adTtem, AdSDKInitUtil.getCodeId(AdSDKInitUtil.TYPE_IMMERSIVE_FEED), new ADManager.OnADInfoListener() {
                        @Override
                        public void loadSuccess(View view) {
                        }

                        @Override
                        public void error(int index) {
                            LogUtils.e("------->>>:index" + index);

                            // Removes the bound ad entry from the list and animates
                            // the removal.
                            removeBoundGoogleAd(viewModel, boundList);
                        }

                        @Override
                        public void close(View view) {
                        }
                    });
        } else {
            if (viewModel.getType() == 3) {

                RecyclerItemVideoNormalHolder recyclerItemVideoNormalViewHolder = (RecyclerItemVideoNormalHolder) holder;
                recyclerItemVideoNormalViewHolder.setVideo();
                // The player is made visible and set up before the shared views are filled.
                recyclerItemVideoNormalViewHolder.onBind(position, viewModel);
                recyclerItemVideoNormalViewHolder.setMomentInfo(viewModel, position, OnItemClickListener);


            } else {

                RecyclerItemImageNormalHolder recyclerItemImageNormalHolder = (RecyclerItemImageNormalHolder) holder;
                recyclerItemImageNormalHolder.setImage(viewModel);
                recyclerItemImageNormalHolder.setMomentInfo(viewModel, position, OnItemClickListener);

            }
        }

    }

    @Override
    public int getItemCount() {
        return itemDataList.size();
    }


    /**
     * Removes an ad that failed to load, but only if the adapter still holds the list the ad was
     * bound from and the entry is still an ad. The search compares by reference and stops at the
     * first match, so one slot is removed and animated by notifyItemRemoved. If the entry is
     * already gone, nothing changes.
     */
    private void removeBoundGoogleAd(MomentInfo ad, List<MomentInfo> boundList) {


        if (itemDataList != boundList || ad == null || ad.getIsAd() != 1) {
            return;

        }

        for (int i = 0; i < itemDataList.size(); i++) {
            if (itemDataList.get(i) == ad) {
                itemDataList.remove(i);
                notifyItemRemoved(i);
                break;
            }
        }
    }


    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        int adapterPosition = holder.getAdapterPosition();

    }

    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        super.onViewRecycled(holder);

    }


    @Override
    public int getItemViewType(int position) {

        if (itemDataList.get(position).getIsAd() == 1) {
            return 7;
        } else {
            return itemDataList.get(position).getType();
        }
    }

    /**
     * Replaces the list by reference and redraws everything; removeBoundGoogleAd then ignores any
     * pending ad error from the old list.
     */
    public void setListData(List<MomentInfo> listData) {
        itemDataList = listData;
        notifyDataSetChanged();
    }


}
