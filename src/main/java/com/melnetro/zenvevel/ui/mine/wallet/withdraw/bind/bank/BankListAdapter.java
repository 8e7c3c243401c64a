/*
 * Binds each BankSelectInfo to a row showing its icon and name, and reports taps as events rather
 * than handling them itself. Each bind attaches a click listener that pushes the clicked item into
 * a PublishSubject. The hosting screen subscribes to that subject through getOnClickSubject.
 */
package com.melnetro.zenvevel.ui.mine.wallet.withdraw.bind.bank;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.melnetro.zenvevel.data.BankSelectInfo;
import com.melnetro.zenvevel.databinding.ItemBankSelectBinding;
import com.melnetro.zenvevel.widget.BaseViewHolder;

import io.reactivex.subjects.PublishSubject;

import java.util.List;

public class BankListAdapter extends RecyclerView.Adapter<BankListAdapter.ViewHolder> {
    private List<BankSelectInfo> mDatas;
    /**
     * As a PublishSubject, it gives each click only to subscribers present at that moment, so a
     * tap made before anyone subscribes is lost.
     */
    private final PublishSubject<BankSelectInfo> mOnClickSubject = PublishSubject.create();

    public BankListAdapter(List<BankSelectInfo> datas) {
        this.mDatas = datas;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        ItemBankSelectBinding binding = ItemBankSelectBinding.inflate(LayoutInflater.from(viewGroup.getContext()));
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int i) {
        // icon is used as a drawable resource id and name as the row text.
        viewHolder.mImg.setImageResource(mDatas.get(i).icon);
        viewHolder.mTxt.setText(mDatas.get(i).name);
        viewHolder.itemView.setOnClickListener(view -> {
            // The position is read when the click happens, not taken from the bound index, so the
            // emitted item matches the row's current place in the list.
            mOnClickSubject.onNext(mDatas.get(viewHolder.getAdapterPosition()));
        });
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }


    /**
     * Keeps references to the row's image and text views taken from the binding, so binding a row
     * needs no view lookups.
     */
    static class ViewHolder extends BaseViewHolder {
        ImageView mImg;
        TextView mTxt;

        public ViewHolder(ItemBankSelectBinding itemView) {
            super(itemView.getRoot());
            mImg = itemView.img;
            mTxt = itemView.txt;
        }
    }

    public PublishSubject<BankSelectInfo> getOnClickSubject() {
        return mOnClickSubject;
    }
}
