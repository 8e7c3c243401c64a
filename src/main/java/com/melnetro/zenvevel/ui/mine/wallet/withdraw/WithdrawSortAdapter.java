/*
 * Shows the withdrawal options with single selection. The selection lives in each
 * WithDrawSortInfo's selected flag, in the list handed to the constructor, and clicks change that
 * list in place. Tapping an unselected option clears the first selected one and redraws both
 * cells; getSelectItem reads the same flags.
 */
package com.melnetro.zenvevel.ui.mine.wallet.withdraw;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.melnetro.zenvevel.R;
import com.melnetro.zenvevel.data.WithDrawSortInfo;
import com.melnetro.zenvevel.databinding.ItemWithdrawSortBinding;

import java.util.List;

public class WithdrawSortAdapter extends RecyclerView.Adapter<WithdrawSortAdapter.ViewHolder> {

    /**
     * Same list object the caller passed in, so changes to selection are visible to whoever else
     * holds it.
     */
    private List<WithDrawSortInfo> mDatas;


    public WithdrawSortAdapter(List<WithDrawSortInfo> datas) {
        mDatas = datas;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new ViewHolder(ItemWithdrawSortBinding.inflate(LayoutInflater.from(viewGroup.getContext())));
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int i) {
        WithDrawSortInfo info = mDatas.get(i);
        // The item view's selected state drives how the cell looks, so it must follow the flag on
        // every bind.
        viewHolder.itemView.setSelected(info.selected);
        viewHolder.mTxtCount.setText(info.count);
        viewHolder.mTxtConvert.setText(viewHolder.itemView.getContext().getString(R.string.wallet_withdraw_sort_convertible_input, info.money));
        viewHolder.itemView.setOnClickListener(v -> {
            // Tapping the option that is already selected does nothing.
            if (!info.selected) {
                int oldIndex = -1;
                // Finds the first selected entry; with item 0 selected and item 3 tapped, item 0
                // is cleared, item 3 is set, and both positions are redrawn.
                for (int j = 0; j < getItemCount(); j++) {
                    if (mDatas.get(j).selected) {
                        oldIndex = j;
                        break;
                    }
                }
                if (oldIndex != -1) {
                    mDatas.get(oldIndex).selected = false;
                    notifyItemChanged(oldIndex);
                }
                info.selected = true;
                notifyItemChanged(i);
            }
        });
    }

    /**
     * Returns the first selected entry, or item 0 if none is selected; with an empty list, get(0)
     * throws IndexOutOfBoundsException.
     */
    public WithDrawSortInfo getSelectItem() {
        for (int i = 0; i < getItemCount(); i++) {
            if (mDatas.get(i).selected) {
                return mDatas.get(i);
            }
        }
        return mDatas.get(0);
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        TextView mTxtConvert;

        TextView mTxtCount;

        public ViewHolder(ItemWithdrawSortBinding itemView) {
            super(itemView.getRoot());
            mTxtConvert = itemView.txtConvert;
            mTxtCount = itemView.txtCount;
        }
    }
}
