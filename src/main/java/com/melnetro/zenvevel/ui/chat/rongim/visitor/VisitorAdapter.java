package com.melnetro.zenvevel.ui.chat.rongim.visitor;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melnetro.zenvevel.R;
import com.melnetro.zenvevel.adapter.MyBaseAdapter;
import com.melnetro.zenvevel.app.MyApp;
import com.melnetro.zenvevel.data.PersonalInformationExtraFlagInfoWrapInfo;
import com.melnetro.zenvevel.data.Region;
import com.melnetro.zenvevel.data.UserInfo;
import com.melnetro.zenvevel.data.VisitorUserInfo;
import com.melnetro.zenvevel.image.GlideApp;
import com.melnetro.zenvevel.ui.mine.information.flag.PersonalInformationExtraFlagInfoManager;
import com.melnetro.zenvevel.ui.user.CompleteActivity;
import com.melnetro.zenvevel.utils.RegionUtil;
import com.melnetro.zenvevel.utils.TimeUtil;
import com.melnetro.zenvevel.widget.UserFlagLinearLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 访客历史adapter
 */
public class VisitorAdapter extends MyBaseAdapter<VisitorUserInfo> {

    /**
     * Region lookup table keyed by country code, loaded once when the adapter is built.
     */
    private Map<String, Region> mRegionMap;

    public VisitorAdapter(Context context) {
        super(R.layout.item_visitor_list);
        mRegionMap = RegionUtil.getRegionMap(context);
    }

    @Override
    protected void convert(BaseViewHolder helper, VisitorUserInfo item) {
        UserFlagLinearLayout layout = helper.getView(R.id.user_flag_layout);
        // Gender is hidden in this row's flag layout; the other flags still come from the item.
        layout.setShowGender(false);
        layout.fillInfo(item.getSex(), item.getVip(), item.getTalkId(), item.getIdentStatus(), false, 4, item.getMedalCode());
        helper.setText(R.id.tv_item_chat_conversation_time, TimeUtil.getTimeStr(item.getCreateTime()));

        ((ConstraintLayout.LayoutParams) layout.getLayoutParams()).endToStart = R.id.tv_item_chat_conversation_time;

        TextView nameTv = helper.getView(R.id.tv_item_chat_conversation_name);
        nameTv.setText(item.getName());

        List<String> list = new ArrayList<>();

        // Unknown or null country codes give no region, so the region name is skipped and the flag
        // image is cleared.
        Region region = getRegion(item.getCountry());
        if (region != null) {
            list.add(region.getName());
            helper.setImageResource(R.id.iv_item_chat_conversation_head_light, region.getFlag());
        } else {
            helper.setImageDrawable(R.id.iv_item_chat_conversation_head_light, null);
        }

        // The region name, when present, is already the first entry, so it counts toward the
        // three-entry limit.
        fillInfos(list, item);

        TextView introduceTv = helper.getView(R.id.tv_item_chat_conversation_desc);
        introduceTv.setText(getInfos(list));

        helper.addOnClickListener(R.id.view_container);
        helper.addOnClickListener(R.id.img_delete);

        // The unread dot stays visible while the red-point count is above zero;
        // reduceRedPointShowCount lowers it.
        boolean showLastTipTv = item.getLastRedPointShowCount() > 0;
        helper.setGone(R.id.view_unread, showLastTipTv);
        ((ConstraintLayout.LayoutParams) helper.getView(R.id.tv_item_chat_conversation_desc).getLayoutParams()).endToStart = R.id.view_unread;

        ImageView headIV = helper.getView(R.id.iv_item_chat_conversation_head);

        GlideApp.with(mContext)
                .load(item.getHeadPortraitWithSize())
                .circleCrop()
                .placeholder(item.getPlaceHolder())
                .into(headIV);
    }

    /**
     * Builds the description line. A non-empty introduction is the only entry added. Otherwise it
     * adds profession, then school, education and corporation, then interests, then constellation,
     * and stops once the list holds three entries.
     */
    public static void fillInfos(List<String> list, UserInfo item) {
        if (!TextUtils.isEmpty(item.getIntroduce())) {
            list.add(MyApp.getInstance().getString(R.string.chat_my_friends_introduce_input, item.getIntroduce()));
        } else {
            // 职业
            if (!TextUtils.isEmpty(item.getProfession())) {
                list.add(item.getProfession());
            }

            // 学校、教育、行业
            if (!checkFullOrFillArrays(list, item.getSchool(), item.getEducation(), item.getCorporation())) {
                PersonalInformationExtraFlagInfoWrapInfo wrapInfo = PersonalInformationExtraFlagInfoManager.getsData();
                List<String> alls = new ArrayList<>();
                if (wrapInfo != null && wrapInfo.interests != null) {
                    alls.addAll(PersonalInformationExtraFlagInfoWrapInfo.getAllInteresting(item.flagGetInterests(false, wrapInfo.interests)));
                }

                // Interests are tried only if school, education and corporation did not fill the
                // list.
                if (!checkFullOrFillArrays(list, alls.toArray(new String[alls.size()]))) {
                    checkFullOrFill(list, CompleteActivity.getConstellation(item.getBirthday()));
                }
            }
        }
    }

    /**
     * Returns true as soon as the list is found full. Remaining strings are then not added.
     */
    private static boolean checkFullOrFillArrays(List<String> list, String... strings) {
        for (String string : strings) {
            if (checkFullOrFill(list, string)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Checks for fullness before adding, so adding the third entry still returns false. The next
     * call returns true. Example: with two entries, the school is added (three entries), then the
     * education call returns true. Empty strings are skipped without counting.
     */
    private static boolean checkFullOrFill(List<String> list, String item) {
        if (list.size() == 3) {
            return true;
        } else {
            if (!TextUtils.isEmpty(item)) {
                list.add(item);
            }
            return false;
        }
    }

    private Region getRegion(String regionCode) {
        return mRegionMap.get(regionCode);
    }

    /**
     * Joins non-empty entries with " | " and cuts the trailing separator, which is 3 characters.
     * Example: "A", "", "B" gives "A | B". An empty list gives "".
     */
    public static String getInfos(List<String> list) {

        StringBuilder stringBuilder = new StringBuilder();
        for (int i = 0; i < list.size(); i++) {
            if (!TextUtils.isEmpty(list.get(i))) {
                stringBuilder.append(list.get(i)).append(" | ");
            }
        }

        if (stringBuilder.length() > 0) {
            return stringBuilder.substring(0, stringBuilder.length() - 3);
        } else {
            return stringBuilder.toString();
        }
    }

    /**
     * Matches on talkId, unlike removeItem, which matches on the record id.
     */
    public int getItemUserPosition(VisitorUserInfo info) {
        int i = 0;
        List<VisitorUserInfo> datas = getData();
        int count = datas.size();
        for (i = 0; i < count; i++) {
            if (datas.get(i).getTalkId().equals(info.getTalkId())) {
                return i;
            }
        }
        return 0;
    }

    /**
     * 更新状态
     * @param info
     * @param status
     */
    public void refreshItem(VisitorUserInfo info, int status) {
        int index = getItemUserPosition(info);
        getData().get(index).setStatus(status);

        notifyItemChanged(index);
    }

    /**
     * 删除
     * @param friendId
     */
    public void removeItem(String friendId) {
        List<VisitorUserInfo> datas = getData();
        int size = datas.size();
        for (int i = 0; i < size; i++) {
            if (datas.get(i).id.equals(friendId)) {
                remove(i);
                return;
            }
        }
    }

    /**
     * 删除多项
     * @param currentFocusedIds
     */
    public void removeAll(List<String> currentFocusedIds) {
        // An empty id list returns early without a data-set refresh.
        if (currentFocusedIds.size() == 0) {
            return;
        }

        List<VisitorUserInfo> datas = getData();
        List<VisitorUserInfo> removes = new ArrayList<>();
        int size = datas.size();
        // Matches are collected first and removed after the loop, so the indexed loop never sees
        // the list shrink.
        for (int currentfocusedi = 0; currentfocusedi < size; currentfocusedi++) {
            // 遍历
            for (String id : currentFocusedIds) {
                if (datas.get(currentfocusedi).id.equals(id)) {
                    removes.add(datas.get(currentfocusedi));
                    break;
                }
            }


        }

        datas.removeAll(removes);
        notifyDataSetChanged();
    }

    /**
     * Returns the last row's createTime as the next paging cursor. An empty list returns the same
     * start value VisitorPresenter uses on refresh.
     */
    public long getLastCreateTimer() {
        List<VisitorUserInfo> list = getData();
        if (list.size() == 0) {
            return 9999999999999L;
        } else {
            return list.get(list.size() - 1).getCreateTime();
        }
    }

    /**
     * 获取访客记录ID
     * @param talkId
     * @return
     */
    public String getRecordID(String talkId) {
        List<VisitorUserInfo> datas = getData();
        int size = datas.size();
        for (int i = 0; i < size; i++) {
            if (datas.get(i).getTalkId().equals(talkId)) {
                return datas.get(i).id;
            }
        }
        // An empty string means no row has this talkId.
        return "";
    }

    /**
     * Only the flags change here. No notify call is made.
     */
    public static void clearUnread(BaseQuickAdapter<VisitorUserInfo, BaseViewHolder> adapter) {
        List<VisitorUserInfo> datas = adapter.getData();
        int size = datas.size();
        for (int i = 0; i < size; i++) {
            if (datas.get(i).isUnread()) {
                datas.get(i).setUnread(false);
            }
        }
    }

    public static void reduceRedPointShowCount(BaseQuickAdapter<VisitorUserInfo, BaseViewHolder> adapter) {
        List<VisitorUserInfo> datas = adapter.getData();
        int size = datas.size();

        boolean needRefresh = false;

        for (int i = 0; i < size; i++) {
            if (datas.get(i).getLastRedPointShowCount() > 0) {
                int count = datas.get(i).getLastRedPointShowCount() - 1;

                datas.get(i).setLastRedPointShowCount(count);

                // A redraw is needed only when a count reaches zero, because that is when the
                // unread dot hides.
                if (count == 0) {// 去完了，需要刷新
                    needRefresh = true;
                }
            }
        }

        if (needRefresh) {
            adapter.notifyDataSetChanged();
        }
    }

    public static boolean hasRedPoint(BaseQuickAdapter<VisitorUserInfo, BaseViewHolder> adapter) {
        List<VisitorUserInfo> datas = adapter.getData();
        int size = datas.size();
        for (int i = 0; i < size; i++) {
            if (datas.get(i).getLastRedPointShowCount() > 0) {
                return true;
            }
        }

        return false;
    }

    public static int getUnreadCount(BaseQuickAdapter<VisitorUserInfo, BaseViewHolder> adapter) {
        List<VisitorUserInfo> datas = adapter.getData();
        int size = datas.size();
        int count = 0;
        for (int i = 0; i < size; i++) {
            if (datas.get(i).unread) {
                count++;
            }
        }

        return count;
    }
}
