/*
 * Feeds a list of title/content rows into a RecyclerView, one item layout per row. The list is
 * kept by reference and not copied, so later changes the caller makes to it show only after the
 * adapter is notified.
 */
package com.melnetro.zenvevel.ui.mine.wallet.withdraw.record.detail;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.melnetro.zenvevel.data.WithdrawRecordDetailListInfo;
import com.melnetro.zenvevel.databinding.ItemWithdrawRecordDetailBinding;
import com.melnetro.zenvevel.widget.BaseViewHolder;

import java.util.List;

public class WithdrawRecordDetailAdapter extends RecyclerView.Adapter<WithdrawRecordDetailAdapter.ViewHolder> {

    /**
     * Must not be null, because getItemCount and onBindViewHolder use it without a check.
     */
    private List<WithdrawRecordDetailListInfo> mWithdrawRecordDetailListInfos;

    public WithdrawRecordDetailAdapter(List<WithdrawRecordDetailListInfo> withdrawRecordDetailListInfos) {
        mWithdrawRecordDetailListInfos = withdrawRecordDetailListInfos;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(ItemWithdrawRecordDetailBinding.inflate(LayoutInflater.from(parent.getContext())));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        WithdrawRecordDetailListInfo info = mWithdrawRecordDetailListInfos.get(position);
        // showDrill toggles the image; GONE rather than INVISIBLE, so a row without it takes no
        // space for it.
        holder.mImgDrill.setVisibility(info.showDrill ? View.VISIBLE : View.GONE);
        holder.mTxtTitle.setText(info.title);
        holder.mTxtContent.setText(info.content);
    }

    @Override
    public int getItemCount() {
        return mWithdrawRecordDetailListInfos.size();
    }

    /**
     * Caches the three bound views once per holder, so binding a row needs no lookups.
     */
    static class ViewHolder extends BaseViewHolder{

        TextView mTxtContent;
        TextView mTxtTitle;
        ImageView mImgDrill;
        public ViewHolder(ItemWithdrawRecordDetailBinding itemView) {
            super(itemView.getRoot());
            mTxtContent = itemView.txtContent;
            mTxtTitle = itemView.txtTitle;
            mImgDrill = itemView.imgDrill;
        }
    }
}
