/*
 * Same single-choice gift list logic as the grid adapter, with a different item layout and a table
 * of only three icons. Selection is kept as the mSelected flag on each RewardGiftInfo; the first
 * gift starts selected, a tap on an unselected row moves the flag there, and getSelectItem scans
 * for it.
 */
package com.melnetro.zenvevel.ui.circle.reward;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.melnetro.zenvevel.R;
import com.melnetro.zenvevel.data.RewardGiftInfo;
import com.melnetro.zenvevel.databinding.ItemCircleReward2Binding;
import com.melnetro.zenvevel.widget.BaseViewHolder;

import java.util.List;

public class CircleRewardAdapter2 extends RecyclerView.Adapter<CircleRewardAdapter2.ViewHolder> {

    private List<RewardGiftInfo> mDatas;
    /**
     * Looked up by position, so this adapter supports at most three gifts.
     */
    private int[] mIcons;

    public CircleRewardAdapter2(List<RewardGiftInfo> datas) {
        mDatas = datas;
        // An empty list leaves nothing selected.
        if (datas.size() > 0) {
            mDatas.get(0).mSelected = true;
        }
        mIcons = new int[]{R.mipmap.video_reward_hug, R.mipmap.video_reward_kiss, R.mipmap.video_reward_diamond};
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new ViewHolder(ItemCircleReward2Binding.inflate(LayoutInflater.from(viewGroup.getContext())));
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int position) {
        final RewardGiftInfo item = mDatas.get(position);
        viewHolder.mImgPresent.setImageResource(mIcons[position]);
        viewHolder.itemView.setSelected(item.mSelected);
        viewHolder.mTxtDrillCount.setText(String.valueOf(item.price));
        viewHolder.itemView.setOnClickListener(view -> {
            // Locates the previously selected row so only that row needs rebinding.
            int index = -1;
            int size = mDatas.size();
            for (int i = 0; i < size; i++) {
                if (mDatas.get(i).mSelected) {
                    index = i;
                    break;
                }
            }
            // A tap on the selected row is ignored; exactly one row stays flagged once the first
            // is set.
            if (!item.mSelected) {
                item.mSelected = true;
                viewHolder.itemView.setSelected(true);
                if (index != -1) {
                    mDatas.get(index).mSelected = false;
                    // Rebinding the old row lets onBindViewHolder apply its cleared flag to the
                    // view.
                    notifyItemChanged(index);
                }
            }
        });
    }

    /**
     * Linear scan returning the first flagged gift, or null if there is none.
     */
    public RewardGiftInfo getSelectItem() {
        if (mDatas != null) {
            for (RewardGiftInfo info : mDatas) {
                if (info.mSelected) {
                    return info;
                }
            }
        }
        return null;
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    static class ViewHolder extends BaseViewHolder {

        ImageView mImgDrill;
        TextView mTxtDrillCount;
        ImageView mImgPresent;

        public ViewHolder(ItemCircleReward2Binding itemView) {
            super(itemView.getRoot());
            mImgDrill = itemView.imgDrill;
            mTxtDrillCount = itemView.txtDrillCount;
            mImgPresent = itemView.imgPresent;
        }
    }
}
