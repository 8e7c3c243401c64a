/*
 * Shows the gift choices in a grid with exactly one choice selected. The selection flag lives on
 * the RewardGiftInfo objects themselves: the constructor marks the first one, a tap moves the
 * flag, and getSelectItem returns the first flagged gift. Each row's icon is taken by position
 * from a fixed table of eight images.
 */
package com.melnetro.zenvevel.ui.circle.reward;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.melnetro.zenvevel.R;
import com.melnetro.zenvevel.data.RewardGiftInfo;
import com.melnetro.zenvevel.databinding.ItemCircleRewardBinding;
import com.melnetro.zenvevel.widget.BaseViewHolder;

import java.util.List;

public class CircleRewardAdapter extends RecyclerView.Adapter<CircleRewardAdapter.ViewHolder> {

    private List<RewardGiftInfo> mDatas;
    /**
     * Indexed by adapter position, so the gift list may hold at most eight entries.
     */
    private int[] mIcons;

    public CircleRewardAdapter(List<RewardGiftInfo> datas) {
        mDatas = datas;
        // With an empty list nothing is marked and getSelectItem returns null.
        if (datas.size() > 0) {
            // Writes the flag on the caller's objects, so the selection is stored in the shared
            // list rather than inside the adapter.
            mDatas.get(0).mSelected = true;
        }
        mIcons = new int[]{R.mipmap.chat_reward_flower, R.mipmap.chat_reward_love, R.mipmap.chat_reward_hug, R.mipmap.chat_reward_kiss, R.mipmap.chat_reward_drill
                , R.mipmap.chat_reward_car, R.mipmap.chat_reward_yacht, R.mipmap.chat_reward_rocket};
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new ViewHolder(ItemCircleRewardBinding.inflate(LayoutInflater.from(viewGroup.getContext())));
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int position) {
        final RewardGiftInfo item = mDatas.get(position);
        viewHolder.mImgPresent.setImageResource(mIcons[position]);
        viewHolder.itemView.setSelected(item.mSelected);
        viewHolder.mTxtDrillCount.setText(String.valueOf(item.price));
        viewHolder.itemView.setOnClickListener(view -> {
            // Finds the currently selected row before changing anything, so its flag can be
            // cleared afterwards.
            int index = -1;
            int size = mDatas.size();
            for (int i = 0; i < size; i++) {
                if (mDatas.get(i).mSelected) {
                    index = i;
                    break;
                }
            }
            // Tapping the row that is already selected does nothing, so the selection can move but
            // never be cleared.
            if (!item.mSelected) {
                item.mSelected = true;
                // The tapped row's view is updated directly and only the old row is rebound.
                // Example: with row 0 selected, tapping row 3 flags row 3, clears row 0 and calls
                // notifyItemChanged(0).
                viewHolder.itemView.setSelected(true);
                if (index != -1) {
                    mDatas.get(index).mSelected = false;
                    notifyItemChanged(index);
                }
            }
        });
    }

    /**
     * Returns the first flagged gift, or null when the list is null or has no flag.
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

        public ViewHolder(ItemCircleRewardBinding itemView) {
            super(itemView.getRoot());
            mImgDrill = itemView.imgDrill;
            mTxtDrillCount = itemView.txtDrillCount;
            mImgPresent = itemView.imgPresent;
        }
    }
}
