/*
 * Lists anchor reward gifts in a RecyclerView and reports taps to a caller-supplied listener
 * instead of opening a screen itself. Every row gets the anchor icon for its position, a blue
 * drill badge and the gift price as text. Callers register the listener through
 * setOnItemClickListener; taps that come before then do nothing.
 */
package com.melnetro.zenvevel.ui.chat.reward;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.melnetro.zenvevel.R;
import com.melnetro.zenvevel.data.RewardGiftInfo;
import com.melnetro.zenvevel.databinding.ItemChatReward3Binding;
import com.melnetro.zenvevel.widget.BaseViewHolder;

import java.util.List;

public class ChatRewardAdapter3 extends RecyclerView.Adapter<ChatRewardAdapter3.ViewHolder> {

    private List<RewardGiftInfo> mDatas;

    private String mTalkID;

    private int[] mIconsAnchor;

    private int mUserType;

    /**
     * Null until setOnItemClickListener is called, and the click handler checks for null before
     * calling it.
     */
    private OnItemClickListener mOnItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener{
        void onItemClick(int position, RewardGiftInfo rewardGiftInfo);
    }

    public ChatRewardAdapter3(List<RewardGiftInfo> datas, String talkID, int userType) {
        mDatas = datas;
        mTalkID = talkID;
        mUserType = userType;

        mIconsAnchor = new int[]{R.mipmap.video_reward_hug, R.mipmap.video_reward_kiss,
                R.mipmap.video_reward_diamond};
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new ViewHolder(ItemChatReward3Binding.inflate(LayoutInflater.from(viewGroup.getContext())));
    }

    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, final int position) {
        RewardGiftInfo item = mDatas.get(position);
        // The icon comes from the position, so for example position 2 shows video_reward_diamond.
        // Position must be 0 to 2 because the table has three entries.
        viewHolder.mImgPresent.setImageResource(mIconsAnchor[position]);
        viewHolder.mImgDrill.setImageResource(R.drawable.wallet_drill_blue);
        viewHolder.mTxtDrillCount.setText(String.valueOf(item.price));

        viewHolder.itemView.setOnClickListener(view -> {
            if (mOnItemClickListener != null){
                // Passes the position captured when the row was bound and reads the gift from
                // mDatas again at click time. The listener therefore gets whatever entry the list
                // holds at that index when the tap happens.
                mOnItemClickListener.onItemClick(position, mDatas.get(position));
            }
        });

    }

    /**
     * Returns the first gift in list order whose mSelected flag is set. Returns null when the list
     * is null or no gift is flagged.
     */
    public RewardGiftInfo getSelectItem() {
        if (mDatas != null) {
            for (RewardGiftInfo item : mDatas) {
                if (item.mSelected) {
                    return item;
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

        public ViewHolder(ItemChatReward3Binding itemView) {
            super(itemView.getRoot());

            mImgDrill = itemView.imgDrill;
            mTxtDrillCount = itemView.txtDrillCount;
            mImgPresent = itemView.imgPresent;
        }
    }

}
