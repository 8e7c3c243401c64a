/*
 * Binds the users who liked the current user into four alternating row layouts, chosen by position
 * rather than by item. For a current user who is not VIP, not user type 2 and not Apollo-special,
 * each avatar is blurred. A label written as a letter, a dash and a second part picks one of nine
 * tag strings. The other methods find rows by talk id to set a status, mark a match, remove one or
 * many rows, or read a search edge id.
 */
package com.melnetro.zenvevel.ui.chat.rongim.like;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melnetro.zenvevel.R;
import com.melnetro.zenvevel.apollo.ApolloManager;
import com.melnetro.zenvevel.app.MyApp;
import com.melnetro.zenvevel.data.Region;
import com.melnetro.zenvevel.data.UserInfo;
import com.melnetro.zenvevel.data.VisitorUserInfo;
import com.melnetro.zenvevel.image.GlideApp;
import com.melnetro.zenvevel.utils.ImUtils;
import com.melnetro.zenvevel.utils.RegionUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import jp.wasabeef.glide.transformations.BlurTransformation;

public class LikeListChatAdapter extends BaseMultiItemQuickAdapter<VisitorUserInfo, BaseViewHolder> {

    /**
     * Country code to Region lookup, loaded once in the constructor.
     */
    private Map<String, Region> mRegionMap;

    public LikeListChatAdapter(List<VisitorUserInfo> data) {
        super(data);
        mRegionMap = RegionUtil.getRegionMap(MyApp.getInstance());
        // View types 0 to 3 map to four layouts; getDefItemViewType picks one from the position,
        // so position 6 gives 6 % 4 = 2 and uses love_new_layout_item2.
        addItemType(0, R.layout.love_new_layout_item);
        addItemType(1, R.layout.love_new_layout_item1);
        addItemType(2, R.layout.love_new_layout_item2);
        addItemType(3, R.layout.love_new_layout_item3);
    }

    @Override
    protected void convert(final BaseViewHolder helper, VisitorUserInfo item) {
        // Blur applies only when all three checks hold. For example, vip 0, userType 1 and not
        // special gives a blurred avatar, while vip 1, or userType 2, or a special user sees it
        // plain.
        if (MyApp.getInstance().getUserInfo().getVip() <= 0
                && MyApp.getInstance().getUserInfo().getUserType() != 2
                && !ApolloManager.isCurrentUserSpecial()) {
            ImageView userHeartBeatImg = helper.getView(R.id.user_heartbeat_img);
            // BlurTransformation takes a radius of 8 and a sampling of 4, and Glide applies it as
            // the bitmap transform.
            GlideApp.with(mContext).load(item.getHeadPortraitWithSize()).apply(RequestOptions.bitmapTransform(new BlurTransformation(8, 4))).into(userHeartBeatImg);
        } else {
            ImageView userHeartBeatImg = helper.getView(R.id.user_heartbeat_img);
            GlideApp.with(mContext).load(item.getHeadPortraitWithSize()).into(userHeartBeatImg);
        }
        TextView resName = helper.getView(R.id.user_name_age);
        resName.setText(item.getName());
        // The male icon is used for any non-zero sex value, and the female icon for 0, shown at
        // the end of the name text.
        resName.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, item.getSex() != 0 ? R.mipmap.ic_common_info_male : R.mipmap.ic_common_info_female, 0);
        Region region = getRegion(item.getCountry());
        // Unknown country codes clear the flag view.
        if (region != null) {
            helper.setImageResource(R.id.iv_item_chat_conversation_head_light, region.getFlag());
        } else {
            helper.setImageDrawable(R.id.iv_item_chat_conversation_head_light, null);
        }
        TextView labelTv = helper.getView(R.id.tag_text);
        // Only a label that splits on "-" into exactly two parts is read, and its first part picks
        // the text: "C-5" gives ["C", "5"] and shows the profile-read string. "A-" splits to ["A"]
        // (length 1), so it changes nothing. A letter outside A to I, or a label without a dash,
        // leaves the tag view as its last bind set it.
        if (!TextUtils.isEmpty(item.getLabel())) {
            if (item.getLabel().contains("-")) {
                String[] labels = item.getLabel().split("-");
                if (labels.length == 2) {
                    if ("A".equals(labels[0])) {
                        labelTv.setText(mContext.getString(R.string.She_is_curious_about_you));
                        labelTv.setVisibility(View.VISIBLE);
                    }

                    if ("B".equals(labels[0])) {
                        labelTv.setText(mContext.getString(R.string.She_is_interested_in_you));
                        labelTv.setVisibility(View.VISIBLE);
                    }

                    if ("C".equals(labels[0])) {
                        labelTv.setText(mContext.getString(R.string.He_read_your_profile_very_carefully));
                        labelTv.setVisibility(View.VISIBLE);
                    }

                    if ("D".equals(labels[0])) {
                        labelTv.setText(mContext.getString(R.string.I_think_you_are_very_special));
                        labelTv.setVisibility(View.VISIBLE);
                    }

                    if ("E".equals(labels[0])) {
                        labelTv.setText(mContext.getString(R.string.Viewed_Your_Profile));
                        labelTv.setVisibility(View.VISIBLE);
                    }

                    if ("F".equals(labels[0])) {
                        labelTv.setText(mContext.getString(R.string.I_fell_in_love_with_you_at_first_sight));
                        labelTv.setVisibility(View.VISIBLE);
                    }

                    if ("G".equals(labels[0])) {
                        labelTv.setText(mContext.getString(R.string.I_like_you_very_much));
                        labelTv.setVisibility(View.VISIBLE);
                    }

                    if ("H".equals(labels[0])) {
                        labelTv.setText(mContext.getString(R.string.I_think_you_have_a_good_temperament));
                        labelTv.setVisibility(View.VISIBLE);
                    }

                    if ("I".equals(labels[0])) {
                        labelTv.setText(mContext.getString(R.string.I_think_you_have_a_strong_aura));
                        labelTv.setVisibility(View.VISIBLE);
                    }

                }
            }
        } else {
            // A null or empty label hides the tag.
            labelTv.setVisibility(View.GONE);
        }
    }

    @Override
    protected int getDefItemViewType(int position) {
        // The type depends only on the row's index, so the item's own type is not consulted.
        return position % 4;
    }

    private Region getRegion(String regionCode) {
        return mRegionMap.get(regionCode);
    }


    /**
     * Returns the index of the first row with the user's talk id. It returns 0 when there is no
     * match, which is also a real index, so callers have to check the id again.
     */
    public int getItemUserPosition(UserInfo userInfo) {
        List<VisitorUserInfo> data = getData();
        int size = data.size();
        for (int i = 0; i < size; i++) {
            if (data.get(i).getTalkId().equals(userInfo.getTalkId())) {
                return i;
            }
        }
        return 0;
    }

    /**
     * A user not in the list (also on an empty list) changes nothing.
     */
    public void refreshItem(UserInfo userInfo, int status) {
        int pos = getItemUserPosition(userInfo);
        // The size check covers the empty list, where the fallback 0 is out of range. The id check
        // catches the fallback 0 when row 0 is someone else.
        if (pos >= getData().size() || !getData().get(pos).getTalkId().equals(userInfo.getTalkId())) {
            return;
        }
        VisitorUserInfo item = getData().get(pos);
        // The status is written on the shared item, then only that row is re-bound.
        item.setStatus(status);
        notifyItemChanged(pos);
    }

    /**
     * Removes only the first row whose talk id matches; remove updates the view itself.
     */
    public void removeItem(String otherTalkID) {
        List<VisitorUserInfo> data = getData();
        int size = data.size();
        for (int i = 0; i < size; i++) {
            if (data.get(i).getTalkId().equals(otherTalkID)) {
                remove(i);
                return;
            }
        }
    }

    /**
     * 将该用户标记为已匹配并发送匹配成功消息
     */
    public void matchSuccess(String otherTalkID) {
        List<VisitorUserInfo> data = getData();
        int size = data.size();
        for (int i = 0; i < size; i++) {
            if (data.get(i).getTalkId().equals(otherTalkID)) {
                VisitorUserInfo user = data.get(i);
                // Status 3 is written before the message is sent. The message carries the other
                // user's talk id, the current user's name, the other user's name and the other
                // user's language, and setData then re-binds the row.
                user.setStatus(3);
                ImUtils.sendMatchSuccessMessage(user.getTalkId(),
                        MyApp.getInstance().getUserInfo().getName(),
                        user.getName(),
                        user.getLanguage());
                setData(i, user);
                return;
            }
        }
    }

    public void removeAll(List<String> userTalkIDs) {
        // An empty id list returns before any notify; otherwise the view is refreshed even when
        // nothing matched.
        if (userTalkIDs.isEmpty()) {
            return;
        }
        List<VisitorUserInfo> data = getData();
        // Matches are collected first and removed in one pass, so the indexed loop never sees the
        // list shrink. Each row stops at its first matching id.
        List<VisitorUserInfo> tempList = new ArrayList<>();
        int size = data.size();
        for (int i = 0; i < size; i++) {
            for (String talkID : userTalkIDs) {
                if (data.get(i).getTalkId().equals(talkID)) {
                    tempList.add(data.get(i));
                    break;
                }
            }
        }
        data.removeAll(tempList);
        notifyDataSetChanged();
    }

    /**
     * Search edge id of the first row with this talk id, or 0L when none matches.
     */
    public long getSearchEdgeID(String userTalkID) {
        List<VisitorUserInfo> data = getData();
        int size = data.size();
        for (int i = 0; i < size; i++) {
            if (data.get(i).getTalkId().equals(userTalkID)) {
                return data.get(i).getSearchEdgeId();
            }
        }
        return 0L;
    }
}
