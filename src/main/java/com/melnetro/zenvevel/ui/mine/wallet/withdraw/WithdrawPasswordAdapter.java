/*
 * Provides a fixed 12-cell keypad: positions 0-8 show digits 1-9, position 9 is blank, position 10
 * shows "0" and position 11 shows only the image. Every cell, the blank one included, reports its
 * adapter position through a PublishSubject when tapped, and the subscriber decides what each
 * position means.
 */
package com.melnetro.zenvevel.ui.mine.wallet.withdraw;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.melnetro.zenvevel.databinding.ItemWithdrawPasswordBinding;
import com.melnetro.zenvevel.widget.BaseViewHolder;

import io.reactivex.subjects.PublishSubject;

public class WithdrawPasswordAdapter extends RecyclerView.Adapter<WithdrawPasswordAdapter.ViewHolder> {

    /**
     * A PublishSubject delivers only to current subscribers, so a press made before anyone
     * subscribes is not replayed.
     */
    private PublishSubject<Integer> mOnClickSubject = PublishSubject.create();

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new ViewHolder(ItemWithdrawPasswordBinding.inflate(LayoutInflater.from(viewGroup.getContext())));
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int i) {
        // Every branch sets both views' visibility, because recycled holders still carry the state
        // of the previous cell.
        if (i < 9) {
            viewHolder.mTxt.setVisibility(View.VISIBLE);
            viewHolder.mImg.setVisibility(View.GONE);
            viewHolder.mTxt.setText(String.valueOf(i + 1));
        } else if (i == 9) {
            viewHolder.mTxt.setVisibility(View.GONE);
            viewHolder.mImg.setVisibility(View.GONE);
        } else if (i == 10) {
            viewHolder.mTxt.setText("0");
            viewHolder.mTxt.setVisibility(View.VISIBLE);
            viewHolder.mImg.setVisibility(View.GONE);
        } else {
            viewHolder.mImg.setVisibility(View.VISIBLE);
            viewHolder.mTxt.setVisibility(View.GONE);
        }
        viewHolder.itemView.setOnClickListener(v -> {
            // The position is read at click time instead of using the bound index i.
            mOnClickSubject.onNext(viewHolder.getAdapterPosition());
        });
    }

    public PublishSubject<Integer> getOnClickSubject() {
        return mOnClickSubject;
    }

    @Override
    public int getItemCount() {
        // Fixed at 12 cells: four rows of three.
        return 12;
    }

    static class ViewHolder extends BaseViewHolder {

        TextView mTxt;

        ImageView mImg;

        public ViewHolder(ItemWithdrawPasswordBinding itemView) {
            super(itemView.getRoot());
            mImg = itemView.img;
            mTxt = itemView.txt;
        }
    }
}
