/*
 * Shows RechargeSortInfo packages as a single-choice list, with each row showing a count, a price
 * and an optional discount badge. The adapter keeps the list reference it is given and writes the
 * selected flags straight into its items, so the caller's list reflects the choice. A click on an
 * unselected row clears the first selected row, marks the clicked one, and refreshes both with
 * notifyItemChanged. getSelectItem reads the same flags back and falls back to the first entry
 * when none is set.
 */
package com.melnetro.zenvevel.ui.mine.wallet.recharge.exposure;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.melnetro.zenvevel.R;
import com.melnetro.zenvevel.data.RechargeSortInfo;
import com.melnetro.zenvevel.databinding.ItemExposureLevelBinding;
import com.melnetro.zenvevel.widget.BaseViewHolder;

import java.util.List;

public class ExposureAdapter extends RecyclerView.Adapter<ExposureAdapter.ViewHolder> {

    private List<RechargeSortInfo> mDatas;

    public ExposureAdapter(List<RechargeSortInfo> datas) {
        mDatas = datas;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(ItemExposureLevelBinding.inflate(LayoutInflater.from(parent.getContext())));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        RechargeSortInfo sortInfo = mDatas.get(position);
        Context context = holder.itemView.getContext();
        holder.mTxtCount.setText(context.getString(R.string.match_super_exposure_count_input, sortInfo.number));
        holder.mTxtPrice.setText(context.getString(R.string.match_super_exposure_price_count_input, sortInfo.getPrice()));
        // INVISIBLE rather than GONE keeps the badge's space, so rows with and without a discount
        // keep the same layout.
        holder.mTxtDicounts.setVisibility(sortInfo.discounts == 0 ? View.INVISIBLE : View.VISIBLE);
        // The text is set even when hidden; for discounts 15 the format argument is "15%".
        holder.mTxtDicounts.setText(context.getString(R.string.recharge_discounts_input, String.valueOf(sortInfo.discounts) + "%"));
        holder.itemView.setSelected(sortInfo.selected);
        // The lambda captures this bind's position and sortInfo; notifyItemChanged rebinds the row
        // and so replaces the listener.
        holder.itemView.setOnClickListener(v -> {
            // A tap on the selected row does nothing, so a selection can be moved but not cleared.
            if (!sortInfo.selected) {
                int itemCount = getItemCount();
                int lastSelectPosition = -1;
                // The scan stops at the first selected item, which holds only while at most one
                // flag is true, and every click keeps it that way.
                for (int i = 0; i < itemCount; i++) {
                    if (mDatas.get(i).selected) {
                        lastSelectPosition = i;
                        break;
                    }
                }
                if (lastSelectPosition != -1) {
                    mDatas.get(lastSelectPosition).selected = false;
                    notifyItemChanged(lastSelectPosition);
                }
                sortInfo.selected = true;
                notifyItemChanged(position);
            }
        });
    }

    public RechargeSortInfo getSelectItem() {
        int itemCount = getItemCount();
        for (int i = 0; i < itemCount; i++) {
            if (mDatas.get(i).selected)
                return mDatas.get(i);
        }
        // With nothing selected the first package is returned, so an empty list makes get(0) throw
        // IndexOutOfBoundsException.
        return mDatas.get(0);
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }


    static class ViewHolder extends BaseViewHolder {
        TextView mTxtCount, mTxtPrice, mTxtDicounts;

        public ViewHolder(ItemExposureLevelBinding itemView) {
            super(itemView.getRoot());
            mTxtCount = itemView.txtCount;
            mTxtPrice = itemView.txtPrice;
            mTxtDicounts = itemView.txtDicounts;
        }
    }

}
