/*
 * Binds service-grid rows from MyServiceInfo. The type picks dedicated artwork through
 * serviceArtwork. When none exists, the row falls back to the item's own icon, drawn with a teal
 * tint, a background drawable and padding. Both branches set the filter, background and padding,
 * so a recycled view never keeps the other branch's look.
 */
package com.melnetro.zenvevel.adapter;

import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melnetro.zenvevel.R;
import com.melnetro.zenvevel.data.MyServiceInfo;

import java.util.List;

public class MeFragmentAdapter extends BaseQuickAdapter<MyServiceInfo, BaseViewHolder> {

    private ImageView chatterImageView;

    public ImageView getChatterImageView() {
        return chatterImageView;
    }

    public MeFragmentAdapter(List<MyServiceInfo> data) {
        super(R.layout.item_rv_me_fragment, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyServiceInfo item) {
        int type = item.type;
        int iconRes = serviceArtwork(type);
        // A zero from serviceArtwork means there is no dedicated artwork, so the item's iconIdx is
        // used instead.
        helper.setImageResource(R.id.iv_icon, iconRes == 0 ? item.iconIdx : iconRes);
        helper.setText(R.id.tv_name, item.nameIdx);
        helper.setTextColor(R.id.tv_name, ContextCompat.getColor(mContext, R.color.v650_text_primary));
        ImageView iconView = helper.getView(R.id.iv_icon);
        if (iconRes != 0) {
            iconView.clearColorFilter();
            iconView.setBackgroundResource(0);
            iconView.setPadding(0, 0, 0, 0);
        } else {
            iconView.setColorFilter(ContextCompat.getColor(mContext, R.color.v650_brand_teal));
            iconView.setBackgroundResource(R.drawable.bg_v650_me_service_icon);
            // Converts 6 dp to pixels, e.g. density 2.0 gives 12 px and density 1.5 gives 9 px.
            int padding = Math.round(6f * mContext.getResources().getDisplayMetrics().density);
            iconView.setPadding(padding, padding, padding, padding);
        }
    }

    /**
     * Maps a service type to a drawable. Types 11 and 12 share the same share artwork; 8 or any
     * unlisted type returns 0, which triggers the fallback icon.
     */
    static int serviceArtwork(int type) {
        switch (type) {
            case 1:
                return R.drawable.v650_me_service_income;
            case 2:
                return R.drawable.v650_me_service_expense;
            case 3:
                return R.drawable.v650_me_service_auth;
            case 4:
                return R.drawable.v650_me_service_task;
            case 5:
                return R.drawable.v650_me_service_contact;
            case 6:
                return R.drawable.v650_me_service_game;
            case 7:
                return R.drawable.v650_me_service_help;
            case 9:
                return R.drawable.v650_me_service_beauty;
            case 10:
                return R.drawable.v650_me_service_partner;
            case 11:
            case 12:
                return R.drawable.v650_me_service_share;
            default:
                return 0;
        }
    }
}
