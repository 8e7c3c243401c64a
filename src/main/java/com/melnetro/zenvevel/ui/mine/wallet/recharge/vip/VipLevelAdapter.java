/*
 * Shows the VIP package options as a single-choice list. Each RechargeSortInfo row displays its
 * month count, its price, an optional struck-through previous price and an offer label that
 * depends on its position. The selected flag on the data items is the only selection state. That
 * flag picks the row layout through the view type, and a click moves it from the old row to the
 * clicked one and publishes the new choice on a PublishSubject. getSelectItem reads the same flag,
 * falling back to the first package.
 */
package com.melnetro.zenvevel.ui.mine.wallet.recharge.vip;

import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.melnetro.zenvevel.R;
import com.melnetro.zenvevel.app.MyApp;
import com.melnetro.zenvevel.data.RechargeSortInfo;
import com.melnetro.zenvevel.data.UserInfo;
import com.melnetro.zenvevel.utils.LanguageUtils;
import com.melnetro.zenvevel.widget.BaseViewHolder;

import io.reactivex.subjects.PublishSubject;

import java.util.List;

public class VipLevelAdapter extends RecyclerView.Adapter<VipLevelAdapter.ViewHolder> {
    /**
     * View types from getItemViewType: selected rows use the select layout and all others use the
     * plain one.
     */
    public static final int UN_SELECT = 0;
    public static final int SELECT = 1;
    private List<RechargeSortInfo> mDatas;
    /**
     * Emits each newly clicked package. As a PublishSubject it only delivers choices made after a
     * subscriber attaches, so the current choice is read with getSelectItem.
     */
    private final PublishSubject<RechargeSortInfo> mSelectSort = PublishSubject.create();
    private String mOneMonthPirceOld;
    private boolean isAbroad;

    public VipLevelAdapter(List<RechargeSortInfo> mDatas) {
        this.mDatas = mDatas;
        isAbroad = !LanguageUtils.isChinese();
        mOneMonthPirceOld = MyApp.getInstance().getString(R.string.unit_dollar_input, "19.9");
    }

    @Override
    public int getItemViewType(int position) {
        // Because the layout depends on selection, a selection change must be followed by a change
        // notification so the row is rebound with the other layout.
        return mDatas.get(position).selected ? SELECT : UN_SELECT;
    }

    @Override
    public VipLevelAdapter.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        int layoutId = viewType == UN_SELECT ? R.layout.item_open_vip_level : R.layout.item_open_vip_level_select;
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(layoutId, viewGroup, false);
        return new VipLevelAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int position) {
        RechargeSortInfo item = mDatas.get(position);
        Context context = viewHolder.itemView.getContext();
        viewHolder.mTxtName.setText(context.getString(R.string.dialog_vip_input_month, item.number));
        UserInfo userInfo = MyApp.getInstance().getUserInfo();
        // Users flagged Chinese get the Chinese currency format string and others the default one;
        // it is used for both the price and the previous price.
        int unitRes = userInfo.isChinese() ? R.string.unit_dollar_input_chinese : R.string.unit_dollar_input;
        viewHolder.mTxtAfter.setText(context.getString(unitRes, String.valueOf(item.price)));
        // All five activity decoration views are hidden on every bind, so a recycled holder never
        // keeps them visible.
        for (View view : viewHolder.mActivitys) {
            view.setVisibility(View.GONE);
        }
        if (userInfo.isChinese()) {
            viewHolder.mTxtUnitPrice.setVisibility(View.VISIBLE);
        } else {
            viewHolder.mTxtUnitPrice.setVisibility(View.INVISIBLE);
        }
        viewHolder.itemView.setSelected(item.selected);
        // Both prices are parsed as floats, so they must be numeric strings. Equal values such as
        // 9.9 and 9.9 hide the previous price, while 19.9 against 9.9 shows 19.9 struck through.
        float prePrice = Float.valueOf(item.getPrePrice());
        float price = Float.valueOf(item.getPrice());
        if (prePrice == price) {
            viewHolder.mTextPrePrice.setVisibility(View.INVISIBLE);
        } else {
            viewHolder.mTextPrePrice.setVisibility(View.VISIBLE);
            viewHolder.mTextPrePrice.setText(viewHolder.itemView.getContext().getString(unitRes, item.getPrePrice()));
            // setFlags replaces every paint flag with strike-through, which clears anti-aliasing,
            // and the next line turns anti-aliasing back on.
            viewHolder.mTextPrePrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            viewHolder.mTextPrePrice.getPaint().setAntiAlias(true);
        }

        // Positions 0 and 1 show their offer texts and any later position hides the label with
        // GONE, overriding the visibility set above.
        setLabels(viewHolder.mTxtUnitPrice, position);
        if (item.selected) {
            // Among selected rows the third position uses the second highlight background, and
            // every other position uses the first.
            if(position == 2){
                viewHolder.llPriceContainer.setBackgroundResource(R.mipmap.open_vip_select2);
            }else{
                viewHolder.llPriceContainer.setBackgroundResource(R.mipmap.open_vip_select1);
            }
        }

        // The listener captures this bind's item and position, and clicking an already selected
        // row does nothing.
        viewHolder.itemView.setOnClickListener(v -> {
            if (!item.selected) {
                int size = getItemCount();
                int find = -1;
                // Clears the first selected row found. Because each click clears the old choice
                // before setting the new one, at most one row stays selected once the data starts
                // that way.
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
                notifyDataSetChanged();
                // Published after the flags change, so a subscriber calling getSelectItem already
                // gets the new package.
                mSelectSort.onNext(item);
            }
        });
    }

    /**
     * 标签文字控制
     */
    private void setLabels(TextView txtUnitPrice, int position) {
        switch (position) {
            case 0:
                txtUnitPrice.setText(txtUnitPrice.getContext().getString(R.string.mine_translate_special_offer));
                txtUnitPrice.setVisibility(View.VISIBLE);
                break;
            case 1:
                txtUnitPrice.setVisibility(View.VISIBLE);
                txtUnitPrice.setText(txtUnitPrice.getContext().getString(R.string.mine_translate_special_offer4));
                break;
            default:
                txtUnitPrice.setVisibility(View.GONE);
                txtUnitPrice.setText("");
                break;
        }
    }

    /**
     * Returns the first selected package, or the first package when none is selected; an empty
     * list throws IndexOutOfBoundsException.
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
        TextView mTxtUnitPrice;
        TextView mTextPrePrice;
        View mActivity0;
        View mActivity1;
        View mActivity2;
        View mActivity3;
        View mActivity4;
        public View[] mActivitys;
        View llPriceContainer;

        public ViewHolder(View itemView) {
            super(itemView);
            mTxtName = itemView.findViewById(R.id.txt_name);
            mTxtAfter = itemView.findViewById(R.id.txt_after);
            mTxtUnitPrice = itemView.findViewById(R.id.txt_unit_price);
            mTextPrePrice = itemView.findViewById(R.id.txt_pre_price);
            mActivity0 = itemView.findViewById(R.id.img_activity_female_top);
            mActivity1 = itemView.findViewById(R.id.img_activity_female_left_1);
            mActivity2 = itemView.findViewById(R.id.img_activity_female_left_2);
            mActivity3 = itemView.findViewById(R.id.img_activity_female_right_1);
            mActivity4 = itemView.findViewById(R.id.img_activity_female_right_2);
            mActivitys = new View[]{mActivity0, mActivity1, mActivity2, mActivity3, mActivity4};
            llPriceContainer = itemView.findViewById(R.id.ll_price_container);
        }
    }

}
