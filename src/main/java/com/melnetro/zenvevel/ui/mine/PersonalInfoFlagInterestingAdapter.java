/*
 * Adapts a list of flag names into RecyclerView rows, one text line per name. The constructor
 * copies only each flag object's name into a private list. fillData later swaps that list's
 * contents and redraws every row.
 */
package com.melnetro.zenvevel.ui.mine;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.melnetro.zenvevel.data.PersonalInformationExtraFlagInfo;
import com.melnetro.zenvevel.databinding.ItemPersonalInforFlagInteresting2Binding;
import com.melnetro.zenvevel.widget.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public class PersonalInfoFlagInterestingAdapter extends RecyclerView.Adapter<PersonalInfoFlagInterestingAdapter.ViewHolder> {

    /**
     * Owned by the adapter. Callers' lists are copied in, never stored, so later changes to them
     * only show once fillData is called again.
     */
    private List<String> mFlags = new ArrayList<>();

    public PersonalInfoFlagInterestingAdapter(List<PersonalInformationExtraFlagInfo> flags) {
        // A null flags list throws here, and a flag with a null name is added as a null entry.
        for (PersonalInformationExtraFlagInfo flag : flags) {
            this.mFlags.add(flag.name);
        }
    }

    //重新填充数据，将之前的数据先删掉，再添加数据
    public void fillData(List<String> contents) {
        // Clearing first means an empty contents list leaves the adapter with zero rows.
        mFlags.clear();
        mFlags.addAll(contents);
        notifyDataSetChanged();

    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new ViewHolder(ItemPersonalInforFlagInteresting2Binding.inflate(LayoutInflater.from(viewGroup.getContext())));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int i) {
        viewHolder.mTxtFlag.setText(mFlags.get(i));
    }

    @Override
    public int getItemCount() {
        return mFlags.size();
    }

    static class ViewHolder extends BaseViewHolder {
        TextView mTxtFlag;

        public ViewHolder(ItemPersonalInforFlagInteresting2Binding itemView) {
            super(itemView.getRoot());
            mTxtFlag = itemView.txtFlag;
        }
    }
}
