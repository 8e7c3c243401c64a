/*
 * Supplies the wallet's extra feature tiles, each a title and an icon, to a RecyclerView and
 * reports taps through a PublishSubject. When AmazonUtil.forAmzUse, GoogleUtil.isOnlyShowGooglePay
 * or DevelopUtils.closeWithdraw is true, only the second and fourth entries are kept.
 */
package com.melnetro.zenvevel.ui.mine.wallet;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.melnetro.zenvevel.R;
import com.melnetro.zenvevel.app.MyApp;
import com.melnetro.zenvevel.utils.AmazonUtil;
import com.melnetro.zenvevel.utils.DevelopUtils;
import com.melnetro.zenvevel.utils.GoogleUtil;

import io.reactivex.subjects.PublishSubject;

public class MineWalletAdapter extends RecyclerView.Adapter<MineWalletAdapter.ViewHolder> {
    /**
     * Titles and icons are parallel arrays matched by index. The string array needs at least four
     * entries for the filter and no more than four for the full list, since mImgs has four and the
     * item count follows mTitles.
     */
    private String[] mTitles = MyApp.getInstance().getResources().getStringArray(R.array.wallet_extra_features_title);
    private int[] mImgs = new int[]{R.mipmap.wallet_withdraw, R.mipmap.wallet_recharge, R.mipmap.wallet_withdraw_record_unable, R.mipmap.wallet_recharge_record};

    private final PublishSubject<Integer> mOnClickSubject = PublishSubject.create();

    public MineWalletAdapter() {

        if (AmazonUtil.forAmzUse() || GoogleUtil.isOnlyShowGooglePay() || DevelopUtils.closeWithdraw()) {
            // Keeps indices 1 and 3 of both arrays together, so titles and icons stay aligned.
            mTitles = new String[]{mTitles[1], mTitles[3]};
            mImgs = new int[]{mImgs[1], mImgs[3]};
        }

    }

    @NonNull
    @Override
    public MineWalletAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        final View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_mine_wallet, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int i) {
        viewHolder.mImg.setImageResource(mImgs[i]);
        viewHolder.mTv.setText(mTitles[i]);
        // Position 2 gets the muted colour; the filtered two-item list has no position 2.
        viewHolder.mTv.setTextColor(ContextCompat.getColor(MyApp.getInstance(), i == 2 ? R.color.text_mid : R.color.text_dark));
        // Emits the icon resource id rather than the position, so subscribers identify a tile the
        // same way whether or not the list is filtered. For example, tapping position 1 of the
        // filtered list emits R.mipmap.wallet_recharge_record.
        viewHolder.itemView.setOnClickListener(v -> mOnClickSubject.onNext(mImgs[i]));
    }

    @Override
    public int getItemCount() {
        return mTitles.length;
    }

    /**
     * Subscribers receive only taps made after they subscribe, because a PublishSubject does not
     * replay.
     */
    public PublishSubject<Integer> getOnClickSubject() {
        return mOnClickSubject;
    }

    static class ViewHolder extends RecyclerView.ViewHolder{

        TextView mTv;
        ImageView mImg;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            mTv = itemView.findViewById(R.id.tv);
            mImg = itemView.findViewById(R.id.img);
        }
    }
}
