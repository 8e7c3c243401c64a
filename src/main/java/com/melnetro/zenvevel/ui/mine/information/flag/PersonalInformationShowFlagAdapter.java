/*
 * Read-only chip list for showing a profile's tags, where any entry with an empty name renders as
 * an add button. The constructor puts one blank entry first when given data, and fillData can do
 * the same. Clicking the blank entry's text calls the add listener, and getData strips blank
 * entries so callers get only real tags.
 */
package com.melnetro.zenvevel.ui.mine.information.flag;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.melnetro.zenvevel.R;
import com.melnetro.zenvevel.data.PersonalInformationExtraFlagInfo;
import com.melnetro.zenvevel.databinding.ItemPersonalInformationExtraFlagShowBinding;
import com.melnetro.zenvevel.widget.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public class PersonalInformationShowFlagAdapter extends RecyclerView.Adapter<PersonalInformationShowFlagAdapter.ViewHolder> {

    private List<PersonalInformationExtraFlagInfo> mFlags = new ArrayList<>();

    public void setOnAddClickListener(View.OnClickListener onAddClickListener) {
        mOnAddClickListener = onAddClickListener;
    }

    private View.OnClickListener mOnAddClickListener;

    public PersonalInformationShowFlagAdapter(List<PersonalInformationExtraFlagInfo> data) {
        // A null list leaves the adapter empty, with no add button.
        if (data != null) {
            mFlags.add(new PersonalInformationExtraFlagInfo(""));
            mFlags.addAll(data);
        }
    }

    public void fillData(List<PersonalInformationExtraFlagInfo> data) {
        fillData(data, false);
    }

    /**
     * @param data        数据集
     * @param showAddIcon 第一个显示增加按钮
     */
    public void fillData(List<PersonalInformationExtraFlagInfo> data, boolean showAddIcon) {
        mFlags.clear();
        // Clears the delete flags on the caller's entries, which are shared, not copied.
        for (PersonalInformationExtraFlagInfo info : data) {
            info.showDelete = false;
        }
        if (showAddIcon) {
            //第一个显示为增加按钮
            mFlags.add(new PersonalInformationExtraFlagInfo(""));
        }
        mFlags.addAll(data);
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(ItemPersonalInformationExtraFlagShowBinding.inflate(LayoutInflater.from(parent.getContext())));
    }

    @Override
    public void onBindViewHolder(ViewHolder h, int position) {
        // Emptiness, not position, marks the add entry.
        boolean isEmpty = TextUtils.isEmpty(mFlags.get(position).name);
        h.mViewAdd.setVisibility(isEmpty ? View.VISIBLE : View.GONE);
        h.mTxtFlag.setOnClickListener(v -> {
            // Every chip gets this listener, but the name is checked again at click time, so only
            // a blank entry reacts.
            if (mOnAddClickListener != null && TextUtils.isEmpty(mFlags.get(h.getAdapterPosition()).name)) {
                mOnAddClickListener.onClick(v);
            }
        });
        // Blank entries show the add word, after the plus icon at their start.
        h.mTxtFlag.setText(isEmpty ? h.mTxtFlag.getContext().getString(R.string.profiles_add_interest) : mFlags.get(position).name);
        int end = h.mTxtFlag.getPaddingEnd();
        // Blank entries reserve start padding for the icon: an icon 40 wide with end padding 8
        // gives start padding 56. Named entries get equal padding on both ends.
        h.mTxtFlag.setPaddingRelative(isEmpty ? h.mViewAdd.getLayoutParams().width + 2 * end : end, 0, end, 0);
    }

    @Override
    public int getItemCount() {
        return mFlags.size();
    }

    static class ViewHolder extends BaseViewHolder {

        TextView mTxtFlag;
        View mViewAdd;

        public ViewHolder(ItemPersonalInformationExtraFlagShowBinding binding) {
            super(binding.getRoot());
            mTxtFlag = binding.txtFlag;
            mViewAdd = binding.imgAdd;
        }
    }

    /**
     * Returns a new list without blank entries, so the add entry is left out of the data callers
     * receive.
     */
    public List<PersonalInformationExtraFlagInfo> getData() {
        List<PersonalInformationExtraFlagInfo> datas = new ArrayList<>();
        for (PersonalInformationExtraFlagInfo info : mFlags) {
            if (!TextUtils.isEmpty(info.name)) {
                datas.add(info);
            }
        }

        return datas;
    }
}
