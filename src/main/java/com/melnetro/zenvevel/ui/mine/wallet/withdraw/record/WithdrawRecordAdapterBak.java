/*
 * Adapts a RecyclerView list of WithdrawRecordInfo, appending pages with fillData or replacing
 * everything with refreshData. Each row shows the record's date, its amount formatted through the
 * unit_dollar_input string, and a colored state label. Tapping a row opens the detail screen with
 * the record's id and state.
 */
package com.melnetro.zenvevel.ui.mine.wallet.withdraw.record;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.melnetro.zenvevel.R;
import com.melnetro.zenvevel.data.WithdrawRecordInfo;
import com.melnetro.zenvevel.databinding.ItemWithdrawRecordBinding;
import com.melnetro.zenvevel.ui.mine.wallet.withdraw.record.detail.WithdrawRecordDetailActivity;
import com.melnetro.zenvevel.widget.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public class WithdrawRecordAdapterBak extends RecyclerView.Adapter<WithdrawRecordAdapterBak.ViewHolder> {

    public void fillData(List<WithdrawRecordInfo> datas) {
        // Insertion starts at the old size, so appending 5 items to 10 notifies positions 10
        // through 14 without rebinding the existing rows.
        int startInsert = mDatas.size();
        mDatas.addAll(datas);
        notifyItemRangeInserted(startInsert, datas.size());
    }

    public void refreshData(List<WithdrawRecordInfo> datas) {
        // Replacing the whole list needs a full notifyDataSetChanged because old positions no
        // longer match.
        mDatas.clear();
        mDatas.addAll(datas);
        notifyDataSetChanged();
    }

    private List<WithdrawRecordInfo> mDatas = new ArrayList<>();

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new ViewHolder(ItemWithdrawRecordBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int i) {
        WithdrawRecordInfo recordInfo = mDatas.get(i);

        // These defaults cover any state outside 0 to 2, which then shows as in progress.
        int colorId = R.color.wallet_withdraw_record_ing;
        int strId = R.string.wallet_withdraw_state_ing;
        // 0: success, 1: fail, 2: in progress
        switch (recordInfo.state) {
            case 0:
                colorId = R.color.wallet_withdraw_record_success;
                strId = R.string.wallet_withdraw_state_success;
                break;
            case 1:
                colorId = R.color.wallet_withdraw_record_fail;
                strId = R.string.wallet_withdraw_state_fail;
                break;
            case 2:
                colorId = R.color.wallet_withdraw_record_ing;
                strId = R.string.wallet_withdraw_state_ing;
                break;
        }

        viewHolder.mTxtDate.setText(recordInfo.date);

        // money is passed as the format argument of unit_dollar_input.
        viewHolder.mTxtMoney.setText(viewHolder.itemView.getContext().getString(R.string.unit_dollar_input, recordInfo.money));
        viewHolder.mTxtState.setText(strId);
        viewHolder.mTxtState.setTextColor(ContextCompat.getColor(viewHolder.itemView.getContext(), colorId));

        // The listener captures this row's recordInfo and is replaced on every bind, so a recycled
        // view opens the record it currently shows.
        viewHolder.itemView.setOnClickListener(v -> {
            WithdrawRecordDetailActivity.start(v.getContext(), recordInfo.id, recordInfo.state);
        });
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    /**
     * Caches the three TextViews from the item binding so each bind reuses them.
     */
    static class ViewHolder extends BaseViewHolder {

        TextView mTxtDate;
        TextView mTxtMoney;
        TextView mTxtState;

        public ViewHolder(ItemWithdrawRecordBinding itemView) {
            super(itemView.getRoot());
            mTxtDate = itemView.txtDate;
            mTxtMoney = itemView.txtMoney;
            mTxtState = itemView.txtState;
        }
    }
}
