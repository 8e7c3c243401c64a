/*
 * Feeds an endlessly scrolling VIP privilege banner. It reports Integer.MAX_VALUE items and maps
 * each adapter position back onto a fixed list of privilege entries with a modulo, while
 * getItemCountActual gives the real entry count through IndicatorUtil's interface.
 */
package com.melnetro.zenvevel.ui.mine.wallet.recharge.vip;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.melnetro.zenvevel.R;
import com.melnetro.zenvevel.app.MyApp;
import com.melnetro.zenvevel.data.VipFuncInfo;
import com.melnetro.zenvevel.utils.IndicatorUtil;
import com.melnetro.zenvevel.utils.VipFuncUtil;
import com.melnetro.zenvevel.widget.BaseViewHolder;

import java.util.List;

public class VipBannerAdapter extends RecyclerView.Adapter<VipBannerAdapter.ViewHolder>
        implements IndicatorUtil.RequestItemCountActual {

    /**
     * Entries are loaded once when the adapter is created. The list must not be empty, since every
     * position is reduced modulo its size.
     */
    private List<VipFuncInfo> mDatas = VipFuncUtil.getVipDialogFuncInfos(MyApp.getInstance());

    @Override
    public VipBannerAdapter.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // The view type is a title string resource id, so the beauty privilege entry gets its own
        // layout and every other entry shares the standard one.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(viewType == R.string.vip_privilege_beauty_title ? R.layout.item_vip_beauty_banner : R.layout.item_vip_banner, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public int getItemViewType(int position) {
        // With 4 entries, position 9 maps to 9 % 4 = 1, the second entry.
        return mDatas.get(position % getItemCountActual()).getTitleId();
    }

    @Override
    public void onBindViewHolder(VipBannerAdapter.ViewHolder viewHolder, int notRealPosition) {
        int position = notRealPosition % getItemCountActual();
        VipFuncInfo functionInfo = mDatas.get(position);
        viewHolder.mImgSkill.setImageResource(functionInfo.getIconId());
        // Plain message text is used when present, and an entry with an empty message falls back
        // to its spannable text.
        viewHolder.mTxtInfo.setText(TextUtils.isEmpty(functionInfo.getMessage()) ? functionInfo.getSpannableString() : functionInfo.getMessage());
        viewHolder.mTxtSkill.setText(functionInfo.getTitleId());
    }

    @Override
    public int getItemCountActual() {
        return mDatas.size();
    }

    @Override
    public int getItemCount() {
        return Integer.MAX_VALUE;
    }

    static class ViewHolder extends BaseViewHolder {
        ImageView mImgSkill;
        TextView mTxtSkill;
        TextView mTxtInfo;
        LinearLayout mLytContainer;

        public ViewHolder(View itemView) {
            super(itemView);
            mImgSkill = itemView.findViewById(R.id.img_skill);
            mTxtSkill = itemView.findViewById(R.id.txt_skill);
            mTxtInfo = itemView.findViewById(R.id.txt_info);
            mLytContainer = itemView.findViewById(R.id.lyt_container);
        }
    }
}
