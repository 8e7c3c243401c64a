/*
 * Renders exactly three fixed rows of the day's income from one TodayIncomeInfo. Each row shows a
 * label from a string array, a background, a raw amount and a converted amount formatted with a
 * language-dependent string. The activity swaps in a whole new info object through fillData, which
 * redraws every row.
 */
package com.melnetro.zenvevel.ui.mine.wallet.income.today;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.melnetro.zenvevel.R;
import com.melnetro.zenvevel.app.MyApp;
import com.melnetro.zenvevel.data.TodayIncomeInfo;
import com.melnetro.zenvevel.databinding.ItemTodayIncomeBinding;

public class TodayIncomeAdapter extends RecyclerView.Adapter<TodayIncomeAdapter.ViewHolder> {

    private TodayIncomeInfo mTodayIncomeInfo;
    private String[] mNames;
    private boolean mChinese;

    public TodayIncomeAdapter(TodayIncomeInfo info) {
        mTodayIncomeInfo = info;
        // The label array and the isChinese flag are read once here from the app instance, so this
        // adapter never sees later changes to either.
        Context context = MyApp.getInstance();
        mNames = context.getResources().getStringArray(R.array.wallet_today_income);
        mChinese = MyApp.getInstance().getUserInfo().isChinese();
    }

    public void fillData(TodayIncomeInfo info) {
        // Replaces the info object rather than merging into it, and notifyDataSetChanged rebinds
        // all three rows.
        mTodayIncomeInfo = info;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemTodayIncomeBinding binding = ItemTodayIncomeBinding.inflate(LayoutInflater.from(parent.getContext()));
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Position indexes the label array directly, so the array needs at least as many entries
        // as getItemCount returns.
        holder.mTvType.setText(mNames[position]);
        int resId;
        String count;
        String countConvertible;
        // Position 0 is the private photo row, 1 the moments circle row and 2 the present row. The
        // default branch only applies if the item count grows past three, and it then shows zeros
        // with no background.
        switch (position) {
            case 0:
                resId = R.drawable.bg_wallet_income_today_private_photo;
                count = mTodayIncomeInfo.incomePrivatePhoto;
                countConvertible = mTodayIncomeInfo.incomePrivatePhotoConvertible;
                break;
            case 1:
                resId = R.drawable.bg_wallet_income_today_moments_circle;
                count = mTodayIncomeInfo.incomeMomentsCircle;
                countConvertible = mTodayIncomeInfo.incomeMomentsCircleConvertible;
                break;
            case 2:
                resId = R.drawable.bg_wallet_income_today_present;
                count = mTodayIncomeInfo.incomePresent;
                countConvertible = mTodayIncomeInfo.incomePresentConvertible;
                break;
            default:
                resId = 0;
                count = "0";
                countConvertible = "0";
                break;
        }
        holder.mViewBg.setBackgroundResource(resId);
        holder.mTvCount.setText(count);
        Context context = holder.itemView.getContext();
        // The converted amount is the format argument of one of two strings, picked by the flag
        // read in the constructor.
        int strId = mChinese ?
                R.string.wallet_today_income_convertible_input_chinese
                : R.string.wallet_today_income_convertible_input;
        holder.mTvConvertable.setText(context.getString(strId, countConvertible));
    }

    @Override
    public int getItemCount() {
        // The row count is fixed and does not depend on the data, which always fills all three
        // rows.
        return 3;
    }

    /**
     * Keeps the bound views of one row so each bind reuses them instead of looking them up again.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {

        TextView mTvConvertable;
        ImageView mImgDrill;
        TextView mTvCount;
        TextView mTvType;
        View mViewBg;

        public ViewHolder(@NonNull ItemTodayIncomeBinding binding) {
            super(binding.getRoot());
            mTvConvertable = binding.tvConvertable;
            mImgDrill = binding.imgDrill;
            mTvCount = binding.tvCount;
            mTvType = binding.tvType;
            mViewBg = binding.viewBg;
        }
    }
}
