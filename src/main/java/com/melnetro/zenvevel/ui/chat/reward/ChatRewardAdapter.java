/*
 * Shows reward gifts in a RecyclerView and opens a gift detail screen when a row is tapped. The
 * user type given to the constructor chooses the icon table, the badge colour and the detail
 * screen. Type 2 uses the three anchor icons, a blue drill badge and ChatRewardDetailActivity3.
 * Any other type uses the eight normal icons, a red badge and ChatRewardDetailActivity. Both
 * screens are started for a result with channel 14 and request code 9527 from the activity found
 * through the tapped view. getSelectItem only reads the mSelected flag on each gift; the adapter
 * never sets that flag itself.
 */
package com.melnetro.zenvevel.ui.chat.reward;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.melnetro.zenvevel.R;
import com.melnetro.zenvevel.data.RewardGiftInfo;
import com.melnetro.zenvevel.databinding.ItemChatRewardBinding;
import com.melnetro.zenvevel.ui.chat.reward.detail.ChatRewardDetailActivity;
import com.melnetro.zenvevel.ui.chat.reward.detail.ChatRewardDetailActivity3;
import com.melnetro.zenvevel.utils.ActivityUtils;
import com.melnetro.zenvevel.widget.BaseViewHolder;

import java.util.List;

public class ChatRewardAdapter extends RecyclerView.Adapter<ChatRewardAdapter.ViewHolder> {

    private List<RewardGiftInfo> mDatas;

    private String mTalkID;

    /**
     * Icons are chosen by adapter position, not by any field of the gift. The order of mDatas must
     * therefore match these arrays, and position must stay below the length of the chosen array.
     */
    private int[] mIconsNormal;
    private int[] mIconsAnchor;

    private int mUserType;

    public ChatRewardAdapter(List<RewardGiftInfo> datas, String talkID, int userType) {
        mDatas = datas;
        mTalkID = talkID;
        mUserType = userType;

        mIconsNormal = new int[]{R.mipmap.chat_reward_flower, R.mipmap.chat_reward_love, R.mipmap.chat_reward_hug,
                R.mipmap.chat_reward_kiss, R.mipmap.chat_reward_drill, R.mipmap.chat_reward_car,
                R.mipmap.chat_reward_yacht, R.mipmap.chat_reward_rocket};

        mIconsAnchor = new int[]{R.mipmap.video_reward_hug, R.mipmap.video_reward_kiss,
                R.mipmap.video_reward_diamond};
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // The binding is inflated with no parent view, so the item root gets no layout params from
        // the RecyclerView at this point.
        return new ViewHolder(ItemChatRewardBinding.inflate(LayoutInflater.from(viewGroup.getContext())));
    }

    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, final int position) {
        RewardGiftInfo item = mDatas.get(position);
        // For example, at position 1 type 2 shows video_reward_kiss with a blue badge, while any
        // other type shows chat_reward_love with a red badge. Both show the gift price as text.
        if (mUserType == 2) {
            viewHolder.mImgPresent.setImageResource(mIconsAnchor[position]);
            viewHolder.mImgDrill.setImageResource(R.drawable.wallet_drill_blue);
            viewHolder.mTxtDrillCount.setText(String.valueOf(item.price));

            viewHolder.itemView.setOnClickListener(view -> {
                ChatRewardDetailActivity3.start(ActivityUtils.getActivityFromView(view), mTalkID, 14, item, viewHolder.getAdapterPosition(), 9527);
            });
        } else {
            viewHolder.mImgPresent.setImageResource(mIconsNormal[position]);
            viewHolder.mImgDrill.setImageResource(R.drawable.wallet_drill_red);
            viewHolder.mTxtDrillCount.setText(String.valueOf(item.price));

            viewHolder.itemView.setOnClickListener(view -> {
                // getAdapterPosition is read at click time, not when the row is bound.
                // ChatRewardDetailActivity uses this index to pick its own icon from the same
                // eight-entry order.
                ChatRewardDetailActivity.start(ActivityUtils.getActivityFromView(view), mTalkID, 14, item, viewHolder.getAdapterPosition(), 9527);
            });

        }
    }

    /**
     * Scans in list order and returns the first gift whose mSelected flag is set. Returns null
     * when the list is null or no gift is flagged.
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

    /**
     * Holds the three views taken from the item binding so onBindViewHolder can set them directly.
     */
    static class ViewHolder extends BaseViewHolder {

        ImageView mImgDrill;
        TextView mTxtDrillCount;
        ImageView mImgPresent;

        public ViewHolder(ItemChatRewardBinding itemView) {
            super(itemView.getRoot());

            mImgDrill = itemView.imgDrill;
            mTxtDrillCount = itemView.txtDrillCount;
            mImgPresent = itemView.imgPresent;
        }
    }

}
