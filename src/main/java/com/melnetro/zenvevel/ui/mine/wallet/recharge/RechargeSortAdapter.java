/*
 * Shows recharge price tiers as a RecyclerView list with single selection. Each row is coloured by
 * the recharge type given at construction and shows a bonus badge when the tier has a discount.
 * The current price is drawn with an enlarged first character beside a struck-through former
 * price. A tap moves the selected flag from the first selected item to the tapped one, refreshes
 * the affected rows and publishes the tapped item through a PublishSubject; getSelectItem reads
 * the same flags back.
 */
package com.melnetro.zenvevel.ui.mine.wallet.recharge;

import android.graphics.Paint;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.melnetro.zenvevel.R;
import com.melnetro.zenvevel.data.RechargeSortInfo;

import io.reactivex.subjects.PublishSubject;

import java.util.List;

public class RechargeSortAdapter extends RecyclerView.Adapter<RechargeSortAdapter.ViewHolder> {

    /**
     * Emits every tapped item, including taps on a row that was already selected; created once per
     * adapter and exposed through getOnClickItemSubject.
     */
    private final PublishSubject<RechargeSortInfo> mOnClickItemSubject;

    /**
     * The constructor stores the caller's list reference and its selected flags are changed in
     * place, so the caller sees the same selection state.
     */
    private List<RechargeSortInfo> mDatas;
    private int mRechargeType;



    public RechargeSortAdapter(List<RechargeSortInfo> mDatas, int rechargeType,int ignored) {
        mOnClickItemSubject = PublishSubject.create();
        this.mDatas = mDatas;
        this.mRechargeType = rechargeType;
    }

    public RechargeSortAdapter(List<RechargeSortInfo> mDatas, int rechargeType) {
        mOnClickItemSubject = PublishSubject.create();
        this.mDatas = mDatas;
        this.mRechargeType = rechargeType;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.item_recharge_sort, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, final int position) {
        final RechargeSortInfo info = mDatas.get(position);
        // Type 10 uses the blue diamond art and background and type 1 the pink; any other value
        // sets none of these three resources here.
        if(mRechargeType == 10){
            viewHolder.imageDiamond.setImageResource(R.mipmap.bg_recharge_blue_diamond);
            viewHolder.ivIconFlag.setImageResource(R.mipmap.bg_recharge_blue_diamond);
            viewHolder.container.setBackgroundResource(R.drawable.bg_recharge_blue_bg);
        }else if(mRechargeType == 1){
            viewHolder.imageDiamond.setImageResource(R.mipmap.bg_recharge_pink_diamond);
            viewHolder.container.setBackgroundResource(R.drawable.bg_recharge_pink_bg);
            viewHolder.ivIconFlag.setImageResource(R.mipmap.bg_recharge_pink_diamond);
        }
        // The badge shows only for a positive discount: 50 shows "+50" and 0 hides it, though the
        // text is set either way.
        viewHolder.llDiscountContainer.setVisibility(info.discounts > 0 ? View.VISIBLE : View.GONE);
        viewHolder.tvDiscount.setText("+"+info.discounts);


        viewHolder.itemView.setSelected(info.selected);
        viewHolder.textDiamondNum.setText(String.valueOf(info.number));
        // The size span covers index 0 only, so with unit "$" and price "9.99" the "$" is drawn at
        // 18dp and the digits keep the layout's size.
        SpannableString priceText = new SpannableString(info.unit + info.getPrice());
        priceText.setSpan(new AbsoluteSizeSpan(18, true), 0, 1,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        viewHolder.textPriceNow.setText(priceText);
        viewHolder.textPricePre.setText(info.unit + info.getPrePrice());
        viewHolder.textPricePre.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); //中划线
        // Needed because setFlags above replaced every paint flag, anti-aliasing included, with
        // strike-through alone.
        viewHolder.textPricePre.getPaint().setAntiAlias(true);

        viewHolder.itemView.setOnClickListener(view -> {
            // Selection changes only when the tapped item is not already selected. The loop clears
            // the first selected item, redraws that row and then marks the tapped one; with item 1
            // selected, tapping item 3 refreshes rows 1 and 3.
            if (!info.selected) {
                int itemCount = getItemCount();
                int previousIndex = -1;
                for (int i = 0; i < itemCount; i++) {
                    RechargeSortInfo r = mDatas.get(i);
                    if (r.selected) {
                        previousIndex = i;
                        break;
                    }
                }
                if (previousIndex != -1) {
                    mDatas.get(previousIndex).selected = false;
                    notifyItemChanged(previousIndex);
                }
                info.selected = true;
                notifyItemChanged(position);
            }
            mOnClickItemSubject.onNext(info);
        });
    }

    public PublishSubject<RechargeSortInfo> getOnClickItemSubject() {
        return mOnClickItemSubject;
    }

    /**
     * 获取当前选中的项
     */
    public RechargeSortInfo getSelectItem() {
        // Returns the first item whose selected flag is set, or falls back to the first item when
        // none is; that fallback needs a non-empty list.
        int count = getItemCount();
        for (int i = 0; i < count; i++) {
            RechargeSortInfo r = mDatas.get(i);
            if (r.selected) return mDatas.get(i);
        }
        return mDatas.get(0);
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    /**
     * Looks up each row's child views once at creation, so onBindViewHolder does not search for
     * them on every bind.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView ivIconFlag;
        TextView tvDiscount;
        View llDiscountContainer;
        View container;
        ImageView imageDiamond;
        TextView textDiamondNum;
        TextView textPricePre;
        TextView textPriceNow;

        public ViewHolder(View itemView) {
            super(itemView);
            ivIconFlag = itemView.findViewById(R.id.iv_icon_flag);
            tvDiscount = itemView.findViewById(R.id.tv_discount);
            llDiscountContainer = itemView.findViewById(R.id.ll_discount_container);
            container = itemView.findViewById(R.id.container);
            imageDiamond = itemView.findViewById(R.id.image_item_diamond);
            textDiamondNum = itemView.findViewById(R.id.text_diamond_num);
            textPricePre = itemView.findViewById(R.id.text_price_pre);
            textPriceNow = itemView.findViewById(R.id.text_price_now);
        }
    }
}
