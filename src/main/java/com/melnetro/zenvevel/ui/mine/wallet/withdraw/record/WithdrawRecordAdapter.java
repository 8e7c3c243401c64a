/*
 * Shows withdrawal records as rows with a date, a dollar amount and a colored status, and opens
 * the record's detail screen when a row is tapped. The adapter owns one list. setItems replaces
 * its contents and redraws every row, while appendItems adds records to the end and reports only
 * the new range, as paged loading needs. Every holder comes from createItemViewHolder using a
 * single layout, which is what lets onBindViewHolder cast without checking the view type.
 */
package com.melnetro.zenvevel.ui.mine.wallet.withdraw.record;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.melnetro.zenvevel.R;
import com.melnetro.zenvevel.data.WithdrawRecordInfo;
import com.melnetro.zenvevel.ui.mine.wallet.withdraw.record.detail.WithdrawRecordDetailActivity;
import com.melnetro.zenvevel.widget.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public class WithdrawRecordAdapter extends RecyclerView.Adapter {

    /**
     * Created empty in the constructor and never reassigned, so both update methods use it without
     * a null check.
     */
    private List<WithdrawRecordInfo> items;


    public void appendItems(List<WithdrawRecordInfo> items) {
        // The insert position is the old size: with 10 rows and 5 new records, rows 10 to 14 are
        // announced.
        int index = this.items.size();
        this.items.addAll(items);
        // Here items is the parameter, so the count covers only the new records.
        notifyItemRangeInserted(index, items.size());
    }

    public void setItems(List<WithdrawRecordInfo> items) {
        this.items.clear();
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    public WithdrawRecordAdapter() {
        this.items = new ArrayList<>();
    }

    /**
     * The fields are package-visible because the ButterKnife binding class assigns them directly.
     */
    static class ViewHolder extends BaseViewHolder {
        @BindView(R.id.txt_date)
        TextView mTxtDate;
        @BindView(R.id.txt_money)
        TextView mTxtMoney;
        @BindView(R.id.txt_state)
        TextView mTxtState;


        public ViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }


    @NonNull
    public ViewHolder createItemViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates with attachToRoot false because the RecyclerView adds the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_withdraw_record, parent, false);
        return new ViewHolder(view);
    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        bindItemViewHolder((ViewHolder) holder, position);
    }


    public void bindItemViewHolder(@NonNull WithdrawRecordAdapter.ViewHolder holder, int position) {
        WithdrawRecordInfo info = items.get(position);
        // States other than 0 and 1 are shown as in progress
        int textColor = R.color.wallet_withdraw_record_ing;
        int txtString = R.string.wallet_withdraw_state_ing;
        switch (info.state) {
            case 0:
                textColor = R.color.wallet_withdraw_record_success;
                txtString = R.string.wallet_withdraw_state_success;
                break;
            case 1:
                textColor = R.color.wallet_withdraw_record_fail;
                txtString = R.string.wallet_withdraw_state_fail;
                break;
            default:
                break;
        }
        holder.mTxtDate.setText(info.date);
        holder.mTxtMoney.setText(holder.itemView.getContext().getString(R.string.unit_dollar_input, info.money));
        holder.mTxtState.setText(txtString);
        holder.mTxtState.setTextColor(ContextCompat.getColor(holder.itemView.getContext(), textColor));
        // A recycled holder gets a fresh listener on each bind, so a tap opens the record now
        // shown, not the one the holder showed before.
        holder.itemView.setOnClickListener(v -> openDetail(info, v));
    }

    /**
     * Hands the detail screen only the record's id and state, not the whole record.
     */
    private static void openDetail(WithdrawRecordInfo info, View itemView) {
        WithdrawRecordDetailActivity.start(itemView.getContext(), info.id, info.state);
    }
}
