/*
 * Binds each stored say-hi record to one list row: name, user flags, country flag and description,
 * greeting time and a round avatar loaded with Glide. Region data is looked up once per adapter
 * and reused for every row.
 */
package com.melnetro.zenvevel.ui.chat.rongim.sayhi;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melnetro.zenvevel.R;
import com.melnetro.zenvevel.data.Region;
import com.melnetro.zenvevel.greendao.gen.data.SayHiUserInfo;
import com.melnetro.zenvevel.image.GlideApp;
import com.melnetro.zenvevel.ui.chat.rongim.visitor.VisitorAdapter;
import com.melnetro.zenvevel.utils.ImageUrlUtils;
import com.melnetro.zenvevel.utils.RegionUtil;
import com.melnetro.zenvevel.utils.TimeUtil;
import com.melnetro.zenvevel.widget.UserFlagLinearLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The say-hi trail: one row per user the current user said hi to, newest first, with the time of
 * the greeting. A tap on the row is reported as a child click of view_container.
 */
public class SayHiAdapter extends BaseQuickAdapter<SayHiUserInfo, BaseViewHolder> {

    /**
     * Loaded once in the constructor from the context and keyed by the record's country value, so
     * rows never reload region data.
     */
    private final Map<String, Region> mRegionMap;

    public SayHiAdapter(Context context) {
        super(R.layout.item_sayhi_list, new ArrayList<>());
        mRegionMap = RegionUtil.getRegionMap(context);
    }

    @Override
    protected void convert(BaseViewHolder helper, SayHiUserInfo item) {
        UserFlagLinearLayout flagLyt = helper.getView(R.id.user_flag_layout);
        flagLyt.setShowGender(false);
        flagLyt.fillInfo(item.getSex(), item.getVip(), item.getTargetTalkId(), item.getIdentStatus(), false, 4, 0);
        helper.setText(R.id.tv_item_chat_conversation_name, item.getName());

        // The description lists the country name and the language, as far as they are known.
        List<String> infos = new ArrayList<>();
        // A null country skips the lookup; a country missing from the map also yields null and
        // takes the no-flag branch.
        Region region = item.getCountry() == null ? null : mRegionMap.get(item.getCountry());
        if (region != null) {
            infos.add(region.getName());
            helper.setImageResource(R.id.iv_item_chat_conversation_head_light, region.getFlag());
        } else {
            // The flag is cleared explicitly because rows are recycled; without this a row with no
            // known country would keep the previous row's flag.
            helper.setImageDrawable(R.id.iv_item_chat_conversation_head_light, null);
        }
        // The language is added whether or not a region was found, so the list holds the country
        // name and the language, or the language alone.
        infos.add(item.getLanguage());
        helper.setText(R.id.tv_item_chat_conversation_desc, VisitorAdapter.getInfos(infos));
        helper.setText(R.id.tv_item_chat_conversation_time, TimeUtil.getTimeStr(item.getCreateTime()));
        // The unread marker is always hidden in this list.
        helper.setGone(R.id.view_unread, false);

        ImageView headIv = helper.getView(R.id.iv_item_chat_conversation_head);
        GlideApp.with(mContext)
                .load(ImageUrlUtils.getAvatarUrl(item.getHeadPortrait()))
                .circleCrop()
                .into(headIv);
        helper.addOnClickListener(R.id.view_container);
    }
}
