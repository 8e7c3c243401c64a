/*
 * Binds gift trade records to the rows of a list, one row per GiftTradeInfo. fillData replaces or
 * appends a page of records and notifies the list. onBindViewHolder fills each row from the record
 * at its position, picking sender or receiver fields by a flag fixed at construction.
 * getGiftImgRes maps a gift code to an image in the static mIcons table, and the gift type given
 * at construction picks the blue or red drill icon for every row.
 */
package com.melnetro.zenvevel.ui.mine.present.record;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.melnetro.zenvevel.R;
import com.melnetro.zenvevel.app.MyApp;
import com.melnetro.zenvevel.data.GiftTradeInfo;
import com.melnetro.zenvevel.databinding.ItemMyPresentRecordBinding;
import com.melnetro.zenvevel.image.GlideApp;
import com.melnetro.zenvevel.utils.DateUtil;
import com.melnetro.zenvevel.widget.BaseViewHolder;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class MyPresentRecordAdapter extends RecyclerView.Adapter<MyPresentRecordAdapter.ViewHolder> {

    private List<GiftTradeInfo> mDatas = new ArrayList<>();

    /**
     * Application context, used only to format the id and count strings while binding.
     */
    private Context mContext = MyApp.getInstance();

    private boolean mReceiver;
    private int mGiftType;

    public MyPresentRecordAdapter(boolean receiver, int type) {
        // The flag is stored inverted: a list of received gifts gets mReceiver false and shows the
        // sender's portrait, id and name, while a list of sent gifts shows the receiver's.
        this.mReceiver = !receiver;
        this.mGiftType = type;
    }

    /**
     * Page 1 replaces the held records and any other page appends. A full refresh is signalled
     * when the list ends up empty or was empty before the append; otherwise only the new range is
     * announced, e.g. 20 held plus 20 new gives notifyItemRangeInserted(20, 20).
     */
    public void fillData(List<GiftTradeInfo> rechargeRecordOrderInfos, int page) {
        if (page == 1) {
            mDatas.clear();
        }
        int size = mDatas.size();
        mDatas.addAll(rechargeRecordOrderInfos);
        if (mDatas.size() == 0 || size == 0) {
            notifyDataSetChanged();
        } else {
            notifyItemRangeInserted(size, rechargeRecordOrderInfos.size());
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new ViewHolder(ItemMyPresentRecordBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int i) {
        GiftTradeInfo info = mDatas.get(i);

        // A code with no image, including the -1 table slots, gets a transparent drawable so a
        // recycled row does not keep the previous gift's picture.
        if (getGiftImgRes(info.giftCode) != -1) {
            viewHolder.mImgPresent.setImageResource(getGiftImgRes(info.giftCode));
        } else {
            viewHolder.mImgPresent.setImageDrawable(new ColorDrawable(Color.TRANSPARENT));
        }

        GlideApp.with(viewHolder.mImgIcon)
                .load(mReceiver ? info.receiveHeadPortrait : info.headPortrait)
                .into(viewHolder.mImgIcon);

        viewHolder.mTxtId.setText(mContext.getString(R.string.personal_info_edit_id_input,mReceiver ? info.receiveTalkId : info.sendTalkId));
        viewHolder.mTxtNickname.setText(mReceiver ? info.receiveName : info.name);
        viewHolder.mTxtDate.setText(DateUtil.getYYMMDDHorizontalLine(info.createTime));

        viewHolder.mTxtPresentCount.setText(mContext.getString(R.string.my_present_present_count_input,info.giftNumber));
        viewHolder.mTxtDrillCount.setText(String.valueOf(info.diaNumber));

        // The fragment passes 2 only for its video list, which gets the blue drill icon; type 1
        // lists get the red one.
        if (mGiftType == 2)
            viewHolder.mImgDrill.setImageResource(R.drawable.wallet_drill_blue);
        else
            viewHolder.mImgDrill.setImageResource(R.drawable.wallet_drill_red);
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }


    static class ViewHolder extends BaseViewHolder {

        CircleImageView mImgIcon;

        TextView mTxtId;

        TextView mTxtNickname;

        TextView mTxtDate;

        TextView mTxtPresentCount;

        ImageView mImgPresent;

        TextView mTxtDrillCount;

        ImageView mImgDrill;

        public ViewHolder(ItemMyPresentRecordBinding itemView) {
            super(itemView.getRoot());

            this.mImgIcon = itemView.imgIcon;
            this.mTxtId = itemView.txtId;
            this.mTxtNickname = itemView.txtNickname;
            this.mTxtDate = itemView.txtDate;
            this.mTxtPresentCount = itemView.txtPresentCount;
            this.mImgPresent = itemView.imgPresent;
            this.mTxtDrillCount = itemView.txtDrillCount;
            this.mImgDrill = itemView.imgDrill;
        }
    }

    /**
     * Indexed by gift number minus one, so gift1 is the flower and gift11 is video_reward_hug;
     * slots 9 and 10 hold -1 and bind as transparent.
     */
    public static final int[] mIcons = {
            R.mipmap.chat_reward_flower,
            R.mipmap.chat_reward_love,
            R.mipmap.chat_reward_hug,
            R.mipmap.chat_reward_kiss,
            R.mipmap.chat_reward_drill,
            R.mipmap.chat_reward_car,
            R.mipmap.chat_reward_yacht,
            R.mipmap.chat_reward_rocket,

            -1,
            -1,

            R.mipmap.video_reward_hug,
            R.mipmap.video_reward_kiss,
            R.mipmap.video_reward_diamond
    };

    /**
     * Removes every "gift" substring, parses the rest as a number N and returns mIcons[N - 1], so
     * "gift3" gives index 2, the hug image. The remainder must be a number from 1 to 13. Null,
     * empty or codes without "gift" return -1.
     */
    public static int getGiftImgRes(String giftCode) {
        if (!TextUtils.isEmpty(giftCode) && giftCode.contains("gift")) {
            giftCode = giftCode.replace("gift", "");
            return mIcons[Integer.valueOf(giftCode) - 1];
        }
        return -1;
    }
}
