/*
 * Shows a fixed-length array of profile text lines as a RecyclerView list, with one TextView per
 * slot. Empty slots collapse so that only filled entries take up room. The array is held by
 * reference and edited in place by fillTranslate, which then redraws every row.
 */
package com.melnetro.zenvevel.ui.mine;

import android.content.res.Resources;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.melnetro.zenvevel.R;
import com.melnetro.zenvevel.app.MyApp;
import com.melnetro.zenvevel.databinding.ItemPersonalInfoBaseInfoBinding;
import com.melnetro.zenvevel.widget.BaseViewHolder;

import java.util.List;

public class PersonalInfoBaseInfoAdapter extends RecyclerView.Adapter<PersonalInfoBaseInfoAdapter.ViewHolder> {

    /**
     * Slot positions matter here. fillTranslate writes to fixed indexes up to 8, so the array
     * passed in needs at least nine entries.
     */
    private String[] mAllInfo;

    /**
     * Both paddings are read once in the constructor, in pixels, from the application's resources.
     * They are reused for every non-empty row.
     */
    private int mPaddingBottom;
    private int mPaddingEnd;

    public PersonalInfoBaseInfoAdapter(String... allInfo) {
        mAllInfo = allInfo;
        Resources resources = MyApp.getInstance().getResources();
        mPaddingBottom = resources.getDimensionPixelOffset(R.dimen.margin_default_s);
        mPaddingEnd = resources.getDimensionPixelOffset(R.dimen.margin_default);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(ItemPersonalInfoBaseInfoBinding.inflate(LayoutInflater.from(parent.getContext())));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Both branches below set padding and visibility because holders are recycled. A row
        // hidden for an empty slot must be fully restored when it is rebound to a filled one, and
        // the reverse.
        holder.mTextView.setText(mAllInfo[position]);
        //内容为空时隐藏并去掉间距
        if(TextUtils.isEmpty(mAllInfo[position])){
            holder.mLytItem.setPaddingRelative(0, 0, 0, 0);
            holder.mTextView.setVisibility(View.GONE);
        }else{
            holder.mLytItem.setPaddingRelative(0,  0, mPaddingEnd, mPaddingBottom);
            holder.mTextView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        return mAllInfo.length;
    }

    static class ViewHolder extends BaseViewHolder {
        TextView mTextView;
        LinearLayout mLytItem;

        public ViewHolder(ItemPersonalInfoBaseInfoBinding itemView) {
            super(itemView.getRoot());
            mTextView = itemView.txt;
            mLytItem = itemView.lytItem;

        }
    }

    /**
     * Copies the first six strings of data into slots 0, 2, 3, 6, 7 and 8 and leaves the other
     * slots unchanged. data needs at least six elements and the array nine, or an index exception
     * is thrown before the refresh.
     */
    public void fillTranslate(List<String> data) {
        mAllInfo[0] = data.get(0);
        mAllInfo[2] = data.get(1);
        mAllInfo[3] = data.get(2);
        mAllInfo[6] = data.get(3);
        mAllInfo[7] = data.get(4);
        mAllInfo[8] = data.get(5);
        notifyDataSetChanged();
    }

}
