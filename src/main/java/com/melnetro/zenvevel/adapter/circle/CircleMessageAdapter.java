/*
 * Binds a list of circle notifications of two row kinds: TYPE_MSG rows are filled from a
 * CircleMessageInfo, while TYPE_OLD rows get their own layout and no bound data. The constructor
 * loads the region map used for country flags and a fixed table from gift codes to icons, and
 * convertMsg looks both up for each row. Taps on the head and picture and long presses on the
 * content are reported through the adapter's child listeners, not the row click.
 */
package com.melnetro.zenvevel.adapter.circle;

import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.melnetro.zenvevel.R;
import com.melnetro.zenvevel.app.MyApp;
import com.melnetro.zenvevel.data.CircleMessageInfo;
import com.melnetro.zenvevel.data.Region;
import com.melnetro.zenvevel.image.GlideApp;
import com.melnetro.zenvevel.utils.RegionUtil;
import com.melnetro.zenvevel.utils.TimeUtil;
import com.melnetro.zenvevel.utils.UserUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CircleMessageAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {

    public static final int TYPE_MSG = 0;
    public static final int TYPE_OLD = 1;

    private Map<String, Region> mRegionMap;
    /**
     * Maps the codes gift01 through gift08 to reward icons; getRewardIcon returns 0 for any other
     * code.
     */
    private Map<String, Integer> mGiftMap;

    public CircleMessageAdapter(List<MultiItemEntity> data) {
        super(data);
        addItemType(TYPE_MSG, R.layout.item_circle_msg);
        addItemType(TYPE_OLD, R.layout.item_circle_msg_more);

        mRegionMap = RegionUtil.getInstance().getRegionMap();

        // 礼物编码对应的图标
        mGiftMap = new HashMap<>();
        mGiftMap.put("gift01", R.mipmap.ic_circle_msg_gift_flower);
        mGiftMap.put("gift02", R.mipmap.ic_circle_msg_gift_like);
        mGiftMap.put("gift03", R.mipmap.ic_circle_msg_gift_hug);
        mGiftMap.put("gift04", R.mipmap.ic_circle_msg_gift_kiss);
        mGiftMap.put("gift05", R.mipmap.ic_circle_msg_gift_drill);
        mGiftMap.put("gift06", R.mipmap.ic_circle_msg_gift_car);
        mGiftMap.put("gift07", R.mipmap.ic_circle_msg_gift_yacht);
        mGiftMap.put("gift08", R.mipmap.ic_circle_msg_gift_rockets);
    }

    @Override
    protected void convert(BaseViewHolder helper, MultiItemEntity item) {
        switch (item.getItemType()) {
            case TYPE_MSG:
                // The cast requires every TYPE_MSG item to be a CircleMessageInfo; any other class
                // throws ClassCastException.
                convertMsg(helper, (CircleMessageInfo) item);
                break;
            case TYPE_OLD:
                break;
        }
    }

    private void convertMsg(BaseViewHolder helper, CircleMessageInfo item) {
        // A null content becomes an empty string so type 6 never sets null text when no
        // translation is shown.
        String content = item.getContent() == null ? "" : item.getContent();
        // The icon view is shown for every type except 6; only type 5 sets its image, from the
        // gift code.
        helper.setGone(R.id.iv_item_circle_message_icon, item.getType() != 6);
        // Type 4 shows a fixed like string, type 6 shows the message text or, when isShowTrans is
        // true, its translation, and type 5 shows a reward string with the gift icon.
        if (item.getType() == 4) {
            helper.setGone(R.id.tv_item_circle_message_content, item.getType() == 4);
            helper.setText(R.id.tv_item_circle_message_content, MyApp.getInstance().getString(R.string.like_the_dynamic));
        } else if (item.getType() == 6) {
            helper.setGone(R.id.tv_item_circle_message_content, item.getType() == 6);
            String text = item.isShowTrans() ? item.getTranslation() : content;
            helper.setText(R.id.tv_item_circle_message_content, text);
        } else if (item.getType() == 5) {
            helper.setText(R.id.tv_item_circle_message_content, R.string.circle_reward);
            helper.setImageResource(R.id.iv_item_circle_message_icon, getRewardIcon(item.getGiftCode()));
        }

        TextView textView = helper.getView(R.id.tv_item_circle_message_name);
        helper.setImageResource(R.id.img_country, getCountryFlag(item.getCountry()));
        textView.setText(item.getName());

        String timeStr = TimeUtil.getTimeStr(item.getCreateTime());
        helper.setText(R.id.tv_item_circle_message_time, timeStr);
        // UserUtil turns the head portrait into a small default URL, which Glide crops to a
        // circle.
        String headUrl = UserUtil.getHeadPortraitSmallDefault(item.getHeadPortrait());

        ImageView headImage = helper.getView(R.id.iv_item_circle_message_head);
        GlideApp.with(mContext).load(headUrl).circleCrop().into(headImage);

        ImageView image = helper.getView(R.id.iv_item_circle_message_image);

        // Rows without a picture URL show a fixed no-image icon instead of starting a load.
        if (!TextUtils.isEmpty(item.getUrl())) {
            GlideApp.with(mContext).load(item.getUrl()).centerCrop().into(image);
        } else {
            image.setImageResource(R.mipmap.ic_circle_msg_no_image);
        }

        // Head and picture taps reach the adapter's child-click listener, not the row click; a long
        // press on the content reaches its child-long-click listener.
        helper.addOnClickListener(R.id.iv_item_circle_message_head, R.id.iv_item_circle_message_image);
        helper.addOnLongClickListener(R.id.ll_item_circle_msg_content_panel);
    }

    /**
     * Looks the country code up in the region map and returns 0 when the code is empty or not
     * found.
     */
    private int getCountryFlag(String country) {
        if (!TextUtils.isEmpty(country)) {
            Region region = mRegionMap.get(country);
            if (region != null)
                return region.getFlag();
        }
        return 0;
    }

    private int getRewardIcon(String giftCode) {
        if (!TextUtils.isEmpty(giftCode)) {
            Integer icon = mGiftMap.get(giftCode);
            if (icon != null)
                return icon;
        }
        return 0;
    }
}
