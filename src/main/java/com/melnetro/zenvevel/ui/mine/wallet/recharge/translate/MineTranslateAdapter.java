/*
 * Shows recharge price options as selectable cards and tracks the one selected option. The
 * constructor preselects the second entry and computes a static flag, true only when
 * payUtils.isHWPay() is true, the language is Chinese and there are more than two options. That
 * flag picks the item layout, decides whether the view holder looks up the renewal container, and
 * switches the duration wording during binding. A click on an unselected card moves the selection,
 * rebinds every row through notifyDataSetChanged and reports the new item to the optional
 * listener. The adapter must be constructed before any of its view holders, because they read the
 * flag.
 */
package com.melnetro.zenvevel.ui.mine.wallet.recharge.translate;

import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.melnetro.zenvevel.R;
import com.melnetro.zenvevel.app.MyApp;
import com.melnetro.zenvevel.data.RechargeSortInfo;
import com.melnetro.zenvevel.utils.ActivityUtils;
import com.melnetro.zenvevel.utils.DensityUtil;
import com.melnetro.zenvevel.utils.LanguageUtils;

import java.util.List;

import zenvevel.paylib.PayUtils;

public class MineTranslateAdapter extends RecyclerView.Adapter<MineTranslateAdapter.ViewHolder> {

    /**
     * Item the host reads through getSelectedItem, kept in step with mSelectedPosition on
     * construction and on each click.
     */
    private RechargeSortInfo mSelectedItem;
    /**
     * Index of the highlighted row, starting at 1: with options A, B and C, card B is highlighted
     * first and mSelectedItem is B. An empty list leaves it at 0 and mSelectedItem null.
     */
    private int mSelectedPosition;
    private List<RechargeSortInfo> mDatas;
    /**
     * Static, so every instance shares it and each constructor rewrites it; the static nested
     * ViewHolder reads it because it holds no reference to the adapter.
     */
    private static boolean hasRenewLabel = false;
    private PayUtils payUtils;
    private MineTranslateSelectIndexListener selectIndexListener;

    /**
     * The list is stored as given, so getDatas returns this same object.
     */
    public MineTranslateAdapter(List<RechargeSortInfo> datas) {
        mDatas = datas;
        if (datas.size()>0) {
            mSelectedPosition = 1;
            mSelectedItem = mDatas.get(1);
        }
        payUtils=PayUtils.getInstance(MyApp.getInstance());
        // Because the flag also requires more than two options, a two-item list never gets the
        // renewal layout, even with HW pay in Chinese.
        hasRenewLabel = payUtils.isHWPay() && LanguageUtils.isChinese() && mDatas!=null && mDatas.size()>2;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        int layout = R.layout.item_translate_recharge_sort;
        // The flag already implies more than two options, so the renewal layout is used exactly
        // when the flag is true.
        if (mDatas!=null && mDatas.size()>2){
            layout = hasRenewLabel ? R.layout.item_translate_recharge_sort2_renew : R.layout.item_translate_recharge_sort;
        }
        View view = LayoutInflater.from(parent.getContext()).inflate(layout, parent, false);
        return new MineTranslateAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        RechargeSortInfo rechargeSortInfo = mDatas.get(position);
        // Renders the unit plus the price, with the price part at 26sp and bold; see
        // setPriceSpanStr.
        setPriceSpanStr(rechargeSortInfo, 26, 0, holder.mTextPrice);
        if (!TextUtils.isEmpty(rechargeSortInfo.label)) {
            holder.mTextOffer.setText(rechargeSortInfo.label);
            holder.mTextOffer.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE rather than GONE keeps the label's space in the layout.
            holder.mTextOffer.setVisibility(View.INVISIBLE);
        }
        // With the flag set, 7 uses a day-renewal string formatted with the number, and 30 and 90
        // use fixed month strings. Otherwise 7, 30 and 90 share one string formatted with the day
        // count. In both branches 365 maps to a year string and 0 to the unlimited one.
        if(hasRenewLabel){
            switch (rechargeSortInfo.number) {
                case 7:
                    // Formats through the current activity rather than the item view's context.
                    String day = ActivityUtils.currentActivity().getString(R.string.mine_translate_day_renew, rechargeSortInfo.number);
                    holder.mTextDuration.setText(day);
                    break;
                case 30:
                    holder.mTextDuration.setText(R.string.dialog_vip_month_one);
                    break;
                case 90:
                    holder.mTextDuration.setText(R.string.dialog_vip_month_three);
                    break;
                case 365:
                    holder.mTextDuration.setText(R.string.mine_translate_year_renew);
                    break;
                case 0:
                    holder.mTextDuration.setText(R.string.mine_translate_forever_renew);
                    break;
            }
        }else{
            switch (rechargeSortInfo.number) {
                case 7:
                case 30:
                case 90:
                    String day = ActivityUtils.currentActivity().getString(R.string.mine_translate_day, (rechargeSortInfo.number));
                    holder.mTextDuration.setText(day);
                    break;
                case 365:
                    holder.mTextDuration.setText(R.string.mine_translate_year);
                    break;
                case 0:
                    holder.mTextDuration.setText(R.string.mine_translate_forever);
                    break;
            }
        }
        // Both prices are parsed as floats, so "6.00" and "6" count as equal and the
        // struck-through original price is hidden; a string that is not a number throws
        // NumberFormatException here.
        if (Float.valueOf(rechargeSortInfo.getPrePrice()).floatValue()==Float.valueOf(rechargeSortInfo.getPrice()).floatValue()){
            holder.mTextPricePre.setVisibility(View.INVISIBLE);
        }else {
            holder.mTextPricePre.setVisibility(View.VISIBLE);
            MyApp.getInstance().getUserInfo();
            holder.mTextPricePre.setText(rechargeSortInfo.unit + rechargeSortInfo.getPrePrice());
            holder.mTextPricePre.getPaint().setAntiAlias(true);//抗锯齿
            holder.mTextPricePre.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        }
        // Each branch sets the selected state, the offer background and the text colours, so a
        // recycled holder shows the state of its current position.
        if (position == mSelectedPosition) {
            // Marking the item and its text views as selected lets any state-list resources in the
            // layout switch appearance.
            holder.itemView.setSelected(true);
            holder.mTextPrice.setSelected(true);
            holder.mTextPricePre.setSelected(true);
            holder.mTextDuration.setSelected(true);
            if (hasRenewLabel){
                // The selected card insets the renewal container by 3dp on the left, right and
                // bottom; the unselected branch resets these margins to 0.
                ViewGroup.MarginLayoutParams layoutParams= (ViewGroup.MarginLayoutParams) holder.mLayoutRenew.getLayoutParams();
                int margin = DensityUtil.dp2px(MyApp.getInstance(), 3);
                layoutParams.leftMargin =margin;
                layoutParams.rightMargin = margin;
                layoutParams.bottomMargin = margin;
                holder.mLayoutRenew.setLayoutParams(layoutParams);
            }

            holder.mTextOffer.setBackgroundResource(R.drawable.bg_vip_disconts);
            holder.mTextOffer.setTextColor(Color.parseColor("#FFFFFF"));
            holder.mTextPrice.setTextColor(Color.parseColor("#09C2AF"));
        } else {
            holder.itemView.setSelected(false);
            holder.mTextPrice.setSelected(false);
            holder.mTextPricePre.setSelected(false);
            holder.mTextDuration.setSelected(false);

            holder.mTextOffer.setBackgroundResource(R.drawable.bg_vip_disconts_1);
            holder.mTextPrice.setTextColor(ContextCompat.getColor(holder.mTextPrice.getContext(), R.color.text_dark));
            holder.mTextOffer.setTextColor(ContextCompat.getColor(holder.mTextOffer.getContext(), R.color.text_tab_nomal));

            if (hasRenewLabel) {
                ViewGroup.MarginLayoutParams layoutParams= (ViewGroup.MarginLayoutParams) holder.mLayoutRenew.getLayoutParams();
                layoutParams.leftMargin = 0;
                layoutParams.rightMargin = 0;
                layoutParams.bottomMargin = 0;
                holder.mLayoutRenew.setLayoutParams(layoutParams);
                // Unselected renewal cards drop any compound drawable and any click handler on the
                // duration text.
                holder.mTextDuration.setCompoundDrawablesWithIntrinsicBounds(0,0,0,0);
                holder.mTextDuration.setOnClickListener(null);
            }
        }
        // The position is captured at bind time; each click rebinds all rows with
        // notifyDataSetChanged, so the captured positions stay current while the data is
        // unchanged. Clicking the already selected row does nothing and fires no callback.
        holder.itemView.setOnClickListener(v -> {
            if (position != mSelectedPosition) {
                mSelectedPosition = position;
                mSelectedItem = mDatas.get(position);
                notifyDataSetChanged();
                if (selectIndexListener!=null){
                    selectIndexListener.onSelectData(mSelectedItem);
                }
            }
        });
    }

    /**
     * Builds unit plus price, then spans the price portion. Example: unit "¥" and price "12" give
     * "¥12"; indexOf finds the price at 1, so characters 1 to 3 get textSize converted from sp to
     * px and bold style, while "¥" keeps the view's own size. indexOf returns the first match,
     * which is the price itself unless the unit contains the price text.
     */
    private void setPriceSpanStr(RechargeSortInfo rechargeSortInfo, int textSize, int textColor, TextView mTextPrice) {
        String unit = rechargeSortInfo.unit;
        String price = rechargeSortInfo.getPrice();
        String str = unit + price;
        SpannableString spannableString = new SpannableString(str);
        int priceStartIndex = str.indexOf(price);
        int textSizes= DensityUtil.sp2px(mTextPrice.getContext(),textSize);
        spannableString.setSpan(new AbsoluteSizeSpan(textSizes, false), priceStartIndex, (priceStartIndex + price.length()), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new StyleSpan(Typeface.BOLD), priceStartIndex, (priceStartIndex + price.length()), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);//加粗体
        mTextPrice.setText(spannableString);
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    /**
     * Returns the preselected second entry until a click changes it; it is null only for an empty
     * list.
     */
    public RechargeSortInfo getSelectedItem() {
        return mSelectedItem;
    }

    public List<RechargeSortInfo> getDatas() {
        return mDatas;
    }


    /**
     * Holds a card's four text views. The renewal container is looked up only when the static flag
     * is set; otherwise it stays null, and onBindViewHolder never touches it because it checks the
     * same flag.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView mTextOffer;
        TextView mTextDuration;
        TextView mTextPricePre;
        TextView mTextPrice;
        private LinearLayout mLayoutRenew;

        public ViewHolder(View itemView) {
            super(itemView);
            mTextOffer = itemView.findViewById(R.id.text_offer);
            mTextDuration = itemView.findViewById(R.id.text_duration);
            mTextPricePre = itemView.findViewById(R.id.text_price_pre);
            mTextPrice = itemView.findViewById(R.id.text_price);
            if (hasRenewLabel){
                mLayoutRenew=itemView.findViewById(R.id.layout_renew);
            }
        }
    }

    public void setSelectIndexListener(MineTranslateSelectIndexListener selectIndexListener){
        this.selectIndexListener=selectIndexListener;
    }

    /**
     * Fired once per selection change, after the rows are rebound, with the newly selected option.
     */
    public interface MineTranslateSelectIndexListener{
        void onSelectData(RechargeSortInfo rechargeSortInfo);
    }
}
