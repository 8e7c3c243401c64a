/*
 * RecyclerView adapter for chips of PersonalInformationExtraFlagInfo; each chip shows its name
 * and, when the entry's showDelete flag is set, a delete icon. It holds its own list, filled by
 * the constructor or fillData and changed through addItem, removeItem and the delete click, and it
 * notifies the view of each change. One OnItemPositionChangeListener receives two kinds of event.
 * Delete clicks arrive after the entry has been removed, and whole-item clicks (when enabled)
 * arrive with removal left to the listener.
 */
package com.melnetro.zenvevel.ui.mine.information.flag;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.melnetro.zenvevel.R;
import com.melnetro.zenvevel.data.PersonalInformationExtraFlagInfo;
import com.melnetro.zenvevel.databinding.ItemPersonalInformationExtraFlagBinding;
import com.melnetro.zenvevel.widget.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public class PersonalInfoInterestingAdapter extends RecyclerView.Adapter<PersonalInfoInterestingAdapter.ViewHolder> {

    private List<PersonalInformationExtraFlagInfo> mFlags = new ArrayList<>();
    /**
     * Shared delete state, flipped by toggleDelete and reset by fillData.
     */
    private boolean mShowDelete = false;
    private boolean mNeedClickItem = false;

    public void setItemPositionChangeListener(OnItemPositionChangeListener itemPositionChangeListener) {
        mItemPositionChangeListener = itemPositionChangeListener;
    }

    private OnItemPositionChangeListener mItemPositionChangeListener;

    public PersonalInfoInterestingAdapter(List<PersonalInformationExtraFlagInfo> data) {
        this(data, false);
    }

    /**
     * @param needClickItem item 是否要有点击事件
     */
    public PersonalInfoInterestingAdapter(List<PersonalInformationExtraFlagInfo> data, boolean needClickItem) {
        // Entries are copied into the adapter's own list, so later changes to the caller's list
        // don't reach it, though the entry objects themselves are shared.
        mFlags.addAll(data);
        mNeedClickItem = needClickItem;
    }

    /**
     * Returns the live list, not a copy; changes made through it bypass the change notifications.
     */
    public List<PersonalInformationExtraFlagInfo> getData() {
        return mFlags;
    }

    public void fillData(List<PersonalInformationExtraFlagInfo> data) {
        fillData(data, false);
    }

    /**
     * @param data        数据集
     * @param showAddIcon 第一个显示增加按钮
     */
    public void fillData(List<PersonalInformationExtraFlagInfo> data, boolean showAddIcon) {
        mShowDelete = false;
        mFlags.clear();
        for (PersonalInformationExtraFlagInfo info : data) {
            info.showDelete = false;
        }
        // The prepended blank entry has an empty name and sits at index 0, shifting the data
        // positions by one.
        if (showAddIcon) {
            //第一个显示为增加按钮
            mFlags.add(new PersonalInformationExtraFlagInfo(""));
        }
        mFlags.addAll(data);
        notifyDataSetChanged();
    }

    public void removeItem(int position) {
        mFlags.remove(position);
        notifyItemRemoved(position);
    }

    public void addItem(PersonalInformationExtraFlagInfo data) {
        mFlags.add(data);
        notifyItemInserted(mFlags.size() - 1);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(ItemPersonalInformationExtraFlagBinding.inflate(LayoutInflater.from(parent.getContext())));
    }

    @Override
    public void onBindViewHolder(ViewHolder h, int position) {
        h.mTxtFlag.setText(mFlags.get(position).name);
        h.mImgFlagDelete.setVisibility(mFlags.get(position).showDelete ? View.VISIBLE : View.GONE);
        // The view with id txt_flag_delete follows the icon's visibility.
        h.itemView.findViewById(R.id.txt_flag_delete).setVisibility(h.mImgFlagDelete.getVisibility());
        h.mImgFlagDelete.setOnClickListener(v -> {
            // Position is read at click time because the bound position goes stale after earlier
            // removals. NO_POSITION means the holder is being removed, so the click is ignored.
            int index = h.getAdapterPosition();
            if (index == RecyclerView.NO_POSITION) {
                return;
            }
            if (mItemPositionChangeListener != null) {
                PersonalInformationExtraFlagInfo info = mFlags.get(index);
                // Removing before the callback lets the listener see the new count.
                mFlags.remove(index);
                mItemPositionChangeListener.onItemChange(info, index);
            }
            notifyItemRemoved(index);
        });
        if (mNeedClickItem) {
            h.itemView.setOnClickListener(v -> {
                int index = h.getAdapterPosition();
                if (index == RecyclerView.NO_POSITION) {
                    return;
                }
                if (mItemPositionChangeListener != null) {
                    // The entry stays in this list; the listener removes it if it chooses to.
                    mItemPositionChangeListener.onItemChange(mFlags.get(index), index);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return mFlags.size();
    }

    public void toggleDelete() {
        mShowDelete = !mShowDelete;
        for (PersonalInformationExtraFlagInfo info : mFlags) {
            info.showDelete = mShowDelete;
        }
        notifyDataSetChanged();
    }

    static class ViewHolder extends BaseViewHolder {

        TextView mTxtFlag;
        ImageView mImgFlagDelete;

        public ViewHolder(ItemPersonalInformationExtraFlagBinding binding) {
            super(binding.getRoot());
            mTxtFlag = binding.txtFlag;
            mImgFlagDelete = binding.imgFlagDelete;
        }
    }

    /**
     * Joins every entry's code with commas and no trailing comma: codes 3, 7 and 9 give 3,7,9, and
     * an empty list gives an empty string.
     */
    public String getSelectIDs() {
        StringBuilder stringBuilder = new StringBuilder();
        int size = mFlags.size();

        for (int i = 0; i < size; i++) {
            stringBuilder.append(mFlags.get(i).code);
            if (i != size - 1) {
                stringBuilder.append(",");
            }
        }
        return stringBuilder.toString();
    }

    public interface OnItemPositionChangeListener {
        void onItemChange(PersonalInformationExtraFlagInfo info, int position);
    }
}
