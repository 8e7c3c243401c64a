/*
 * Shows the VIP package options inside a dialog as a single-choice list, with every row built from
 * one view-binding layout. Each row shows the month count, a price whose first character is
 * resized, an optional struck-through previous price and the package's own label. Colours follow
 * the selected flag on the data items. A click moves that flag to the clicked row, rebinds the two
 * affected rows and publishes the choice, and getSelectItem reads the flag back with the first
 * package as fallback.
 */
package com.melnetro.zenvevel.ui.mine.wallet.recharge.vip;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.melnetro.zenvevel.R;
import com.melnetro.zenvevel.app.MyApp;
import com.melnetro.zenvevel.data.RechargeSortInfo;
import com.melnetro.zenvevel.data.UserInfo;
import com.melnetro.zenvevel.databinding.ItemOpenVipDialogLevelBinding;
import com.melnetro.zenvevel.widget.BaseViewHolder;

import io.reactivex.subjects.PublishSubject;

import java.util.List;

public class VipLevelDialogAdapter extends RecyclerView.Adapter<VipLevelDialogAdapter.ViewHolder> {

    private List<RechargeSortInfo> mDatas;
    /**
     * Emits each newly chosen package, and only subscribers attached before the click receive it.
     */
    private final PublishSubject<RechargeSortInfo> mSelectSort = PublishSubject.create();

    public VipLevelDialogAdapter(List<RechargeSortInfo> mDatas) {
        this.mDatas = mDatas;
    }

    @Override
    public VipLevelDialogAdapter.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_open_vip_dialog_level, viewGroup, false);
        // All rows share one layout, so no view type is needed, and the holder takes its views
        // from the generated binding.
        return new VipLevelDialogAdapter.ViewHolder(ItemOpenVipDialogLevelBinding.inflate(LayoutInflater.from(viewGroup.getContext())));
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int position) {
        RechargeSortInfo item = mDatas.get(position);
        Context context = viewHolder.itemView.getContext();
        viewHolder.mTxtName.setText(context.getString(R.string.dialog_vip_input_month, item.number));
        UserInfo userInfo = MyApp.getInstance().getUserInfo();
        String rmb = item.unit + item.getPrice();
        // Unit and price are concatenated, e.g. unit "$" and price "9.9" give "$9.9". The span
        // covers only index 0, so a unit longer than one character has just its first character
        // resized.
        SpannableString spannableString = new SpannableString(rmb);
        AbsoluteSizeSpan sizeSpan = new AbsoluteSizeSpan(18, true);
        spannableString.setSpan(sizeSpan, 0, 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);// 首字符（货币单位）改为sp单位18
        viewHolder.mTxtAfter.setText(spannableString);
        // Activity decoration views are hidden on every bind, so recycled holders never keep them
        // visible.
        for (View view : viewHolder.mActivitys) {
            view.setVisibility(View.GONE);
        }

        // For Chinese users the label's background and text colour follow selection; the
        // visibility set here is replaced further down by the label check.
        if (userInfo.isChinese()) {
            viewHolder.mTxtUnitPrice.setVisibility(View.VISIBLE);
            if (item.selected) {
                viewHolder.mTxtUnitPrice.setBackgroundResource(R.drawable.bg_vip_disconts);
                viewHolder.mTxtUnitPrice.setTextColor(Color.parseColor("#FFFFFF"));
            } else {
                viewHolder.mTxtUnitPrice.setBackgroundResource(R.drawable.bg_vip_disconts_1);
                viewHolder.mTxtUnitPrice.setTextColor(ContextCompat.getColor(viewHolder.mTextPrePrice.getContext(), R.color.match_flag_6));
            }
        } else {
            viewHolder.mTxtUnitPrice.setVisibility(View.INVISIBLE);
        }


        if (item.selected) {
            // Selected rows draw the price in a fixed colour literal, and unselected rows use the
            // dark text colour resource.
            viewHolder.mTxtAfter.setTextColor(Color.parseColor("#09C2AF"));
        } else {
            viewHolder.mTxtAfter.setTextColor(ContextCompat.getColor(viewHolder.mTxtAfter.getContext(), R.color.text_dark));
        }
        viewHolder.itemView.setSelected(item.selected);
        // Both prices must parse as floats. When they are equal the previous price is hidden;
        // otherwise it is shown as unit plus previous price, e.g. "$19.9", struck through.
        float prePrice = Float.valueOf(item.getPrePrice());
        float price = Float.valueOf(item.getPrice());
        if (prePrice == price) {
            viewHolder.mTextPrePrice.setVisibility(View.INVISIBLE);
        } else {
            viewHolder.mTextPrePrice.setVisibility(View.VISIBLE);
            viewHolder.mTextPrePrice.setText(item.unit + item.getPrePrice());
            // setFlags drops every other paint flag, including anti-aliasing, which the next line
            // restores.
            viewHolder.mTextPrePrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            viewHolder.mTextPrePrice.getPaint().setAntiAlias(true);
        }
        // 额外标签
        viewHolder.mTxtUnitPrice.setVisibility(TextUtils.isEmpty(item.label) ? View.INVISIBLE : View.VISIBLE);
        // The visibility above depends only on the label: null or empty hides it with INVISIBLE,
        // which keeps its space, whatever the language branch set earlier.
        viewHolder.mTxtUnitPrice.setText(item.label);

        // Clicking an unselected row clears the first previously selected one and selects this
        // one. Only the two affected rows are notified, which is enough because every row uses the
        // same layout.
        viewHolder.itemView.setOnClickListener(v -> {
            if (!item.selected) {
                int size = getItemCount();
                int find = -1;
                for (int i = 0; i < size; i++) {
                    if (mDatas.get(i).selected) {
                        find = i;
                        break;
                    }
                }
                if (find != -1) {
                    mDatas.get(find).selected = false;
                    notifyItemChanged(find);
                }
                item.selected = true;
                notifyItemChanged(position);
                // Published after the flags change, so a subscriber calling getSelectItem sees the
                // new package.
                mSelectSort.onNext(item);
            }
        });
    }


    /**
     * Falls back to the first package when nothing is selected; an empty list throws
     * IndexOutOfBoundsException.
     */
    public RechargeSortInfo getSelectItem() {
        int size = getItemCount();
        for (int i = 0; i < size; i++) {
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

    public PublishSubject<RechargeSortInfo> getSelectSort() {
        return mSelectSort;
    }

    static class ViewHolder extends BaseViewHolder {
        TextView mTxtName;
        TextView mTxtAfter;
        TextView mTxtDicounts;
        TextView mTxtUnitPrice;
        TextView mTextPrePrice;
        View mActivity0;
        View mActivity1;
        View mActivity2;
        View mActivity3;
        View mActivity4;
        public View[] mActivitys;

        public ViewHolder(ItemOpenVipDialogLevelBinding itemView) {
            super(itemView.getRoot());
            mTxtName = itemView.txtName;
            mTxtAfter = itemView.txtAfter;
            mTxtDicounts = itemView.txtDicounts;
            mTxtUnitPrice = itemView.txtUnitPrice;
            mTextPrePrice = itemView.txtPrePrice;
            mActivity0 = itemView.imgActivityFemaleTop;
            mActivity1 = itemView.imgActivityFemaleLeft1;
            mActivity2 = itemView.imgActivityFemaleLeft2;
            mActivity3 = itemView.imgActivityFemaleRight1;
            mActivity4 = itemView.imgActivityFemaleRight2;
            mActivitys = new View[]{mActivity0, mActivity1, mActivity2, mActivity3, mActivity4};
        }
    }

}
