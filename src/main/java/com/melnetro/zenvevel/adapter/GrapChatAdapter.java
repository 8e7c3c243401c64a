/*
 * Binds each IMUserInfo to a grid item that shows only the user's head portrait, loaded with Glide
 * behind a placeholder image; no text or click handling is set here.
 */
package com.melnetro.zenvevel.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melnetro.zenvevel.R;
import com.melnetro.zenvevel.data.IMUserInfo;

import java.util.List;

public class GrapChatAdapter extends BaseQuickAdapter<IMUserInfo, BaseViewHolder> {

    public GrapChatAdapter(List<IMUserInfo> data) {
        super(R.layout.grap_chat_dating_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, IMUserInfo item) {
        ImageView image = helper.getView(R.id.image);

        Glide.with(mContext).load(item.getHeadPortrait()).placeholder(R.mipmap.place_holder_home).into(image);
    }
}
