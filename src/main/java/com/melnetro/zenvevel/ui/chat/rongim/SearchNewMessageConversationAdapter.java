/*
 * Binds chat conversations to rows of a search results list and highlights the searched text in
 * each row's message preview. setNewData stores the query before handing the list to the base
 * adapter, so every later convert call reads the current query. convert fills each row from the
 * conversation: title, latest time, preview or draft, country flag, avatar and user flags. Sex and
 * VIP level come from the conversation's JSON extra, parsed with the app's shared Gson instance.
 */
package com.melnetro.zenvevel.ui.chat.rongim;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.melnetro.zenvevel.R;
import com.melnetro.zenvevel.app.MyApp;
import com.melnetro.zenvevel.data.Region;
import com.melnetro.zenvevel.data.RongUserInfoExtraInfo;
import com.melnetro.zenvevel.data.UserInfo;
import com.melnetro.zenvevel.image.GlideApp;
import com.melnetro.zenvevel.retrofit.SummaryUtils;
import com.melnetro.zenvevel.utils.ImageUtils;
import com.melnetro.zenvevel.utils.RegionUtil;
import com.melnetro.zenvevel.utils.TimeUtil;
import com.melnetro.zenvevel.widget.UserFlagLinearLayout;

import io.rong.imkit.conversationlist.model.BaseUiConversation;
import io.rong.imkit.utils.TimeUtils;

import java.util.List;

public class SearchNewMessageConversationAdapter extends BaseQuickAdapter<BaseUiConversation, BaseViewHolder> {

    private Gson mGson;

    private Context mContext;

    private int mAvatarSize;

    /**
     * Query for the current result list; it is null or empty until setNewData passes a value.
     */
    private String searchText;

    public SearchNewMessageConversationAdapter() {
        // Starts with no data; rows arrive through setNewData.
        super(R.layout.item_chat_conversation_search, null);
        mGson = MyApp.getInstance().getGson();
        mContext = MyApp.getInstance();
        // Pixel size passed to ImageUtils when it builds the small avatar URL.
        mAvatarSize = mContext.getResources().getDimensionPixelSize(R.dimen.chat_conversation_head_size);
    }

    @Override
    protected void convert(BaseViewHolder helper, BaseUiConversation item) {

        ImageView headIv = helper.getView(R.id.iv_item_chat_conversation_head);
        UserFlagLinearLayout userFlagLinearLayout = helper.getView(R.id.user_flag_layout);
        userFlagLinearLayout.setShowGender(false);  //聊天列表隐藏性别

        if (item == null) {
            return;
        }
        //昵称
        helper.setText(R.id.tv_item_chat_conversation_name, item.mCore.getConversationTitle());

        // 信息
        ConstraintLayout.LayoutParams nameParams = (ConstraintLayout.LayoutParams) userFlagLinearLayout.getLayoutParams();
        // Keeps the user flag layout ending where the time view starts.
        nameParams.endToStart = R.id.tv_item_chat_conversation_time;

        //时间
        helper.setText(R.id.tv_item_chat_conversation_time, TimeUtil.getTimeStr(TimeUtils.getLatestTime(item.mCore)));
        //消息内容
        int avatarIdOnRight = 0;    //实际性别
        int vipState = 0;           //实际VIP等级
        if (TextUtils.isEmpty(item.getDraft())) {
            TextView tvItemChatConversationDesc = helper.getView(R.id.tv_item_chat_conversation_desc);
            // With a query, the preview is the conversation content; without one, it is a summary
            // of the latest message.
            if (!TextUtils.isEmpty(searchText)) {
                Spannable mConversationContent = new SpannableString(item.mConversationContent);
                // Only the first, case-sensitive match is coloured. For content "hello hi" and
                // query "hi", index is 6 and the span covers 6 to 8.
                int index = mConversationContent.toString().indexOf(searchText);
                if (index > -1) {
                    mConversationContent.setSpan(new ForegroundColorSpan(Color.parseColor("#09C2AF")),index, index +searchText.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                }
                tvItemChatConversationDesc.setText(mConversationContent);
            } else {
                String lasteMessage = SummaryUtils.getContentSummary(item.mCore.getLatestMessage(), false);
                helper.setText(R.id.tv_item_chat_conversation_desc, lasteMessage);
            }
        } else if (!TextUtils.isEmpty(item.getDraft())) {
            helper.setText(R.id.tv_item_chat_conversation_desc, MyApp.getInstance().getString(R.string.conversation_draft) + item.getDraft());
        }

        // The extra is parsed on every bind; if Gson returns null, the whole block is skipped and
        // sex and VIP stay 0.
        RongUserInfoExtraInfo rongUserInfoExtraInfo = mGson.fromJson(item.getExtra(), RongUserInfoExtraInfo.class);
        // Rows are recycled, so the flag is cleared first; otherwise a row without a known region
        // would keep an earlier row's flag.
        helper.setImageDrawable(R.id.iv_item_chat_conversation_head_light, null);
        if (rongUserInfoExtraInfo != null) {
            Region country = RegionUtil.getRegion(MyApp.getInstance(), rongUserInfoExtraInfo.country);
            if (country != null)
                helper.setImageResource(R.id.iv_item_chat_conversation_head_light, country.getFlag());
            avatarIdOnRight = rongUserInfoExtraInfo.sex;
            vipState = rongUserInfoExtraInfo.vip;
            // These two views are hidden only when the extra parses; otherwise their earlier
            // visibility is left as it was.
            helper.setGone(R.id.iv_item_chat_conversation_anchor_center,false);
            helper.setGone(R.id.iv_item_chat_conversation_cover,false);
        }

        // A null portrait URL becomes an empty string, and the placeholder depends on the sex read
        // above.
        GlideApp.with(headIv.getContext())
                .load(ImageUtils.getSmallSizeAvatar(item.mCore.getPortraitUrl() == null ? "" : item.mCore.getPortraitUrl(), mAvatarSize))
                .circleCrop()
                .placeholder(UserInfo.getPlaceHolder(avatarIdOnRight))
                .into(headIv);
        //条目点击
        helper.addOnClickListener(R.id.cyt_container);

        //置顶背景
        helper.setGone(R.id.topView, item.mCore.isTop());

        userFlagLinearLayout.fillInfo(avatarIdOnRight, vipState, item.mCore.getTargetId(), 0, false, 4, 0, item.mCore.isTop());
    }

    public void removeItem(int originalIndex) {
        // Only changes the backing list; nothing here tells the view to redraw.
        getData().remove(originalIndex);
    }


    /**
     * Counts data items only, with no header, footer or empty views.
     */
    public int getRealItemCount() {
        return getData().size();
    }

    public void setNewData(@Nullable List<BaseUiConversation> data, String searchText) {
        // Must be set before super.setNewData, because that call triggers the binds that read the
        // query.
        this.searchText = searchText;
        super.setNewData(data);
    }
}
