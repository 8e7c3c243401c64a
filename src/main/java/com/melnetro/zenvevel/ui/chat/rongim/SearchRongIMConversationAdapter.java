package com.melnetro.zenvevel.ui.chat.rongim;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.melnetro.zenvevel.R;
import com.melnetro.zenvevel.app.MyApp;
import com.melnetro.zenvevel.data.Region;
import com.melnetro.zenvevel.data.RongUserInfoExtraInfo;
import com.melnetro.zenvevel.data.UserInfo;
import com.melnetro.zenvevel.image.GlideApp;
import com.melnetro.zenvevel.rong.UIConversation;
import com.melnetro.zenvevel.utils.ImageUtils;
import com.melnetro.zenvevel.utils.RegionUtil;
import com.melnetro.zenvevel.utils.TimeUtil;
import com.melnetro.zenvevel.widget.UserFlagLinearLayout;

import io.rong.imlib.model.Conversation;

import java.util.List;

public class SearchRongIMConversationAdapter extends BaseQuickAdapter<UIConversation, BaseViewHolder> {

    private Gson mGson;

    private Context mContext;

    private int mAvatarSize;

    private String searchText;

    public SearchRongIMConversationAdapter() {
        super(R.layout.item_chat_conversation_search, null);
        mGson = MyApp.getInstance().getGson();
        mContext = MyApp.getInstance();
        mAvatarSize = mContext.getResources().getDimensionPixelSize(R.dimen.chat_conversation_head_size);
    }

    @Override
    protected void convert(BaseViewHolder helper, UIConversation item) {

        ImageView headIv = helper.getView(R.id.iv_item_chat_conversation_head);
        UserFlagLinearLayout userFlagLinearLayout = helper.getView(R.id.user_flag_layout);
        userFlagLinearLayout.setShowGender(false);  //聊天列表隐藏性别

        if (item == null) {
            return;
        }
        //昵称
        helper.setText(R.id.tv_item_chat_conversation_name, item.getUIConversationTitle());

        // 信息
        ConstraintLayout.LayoutParams nameParams = (ConstraintLayout.LayoutParams) userFlagLinearLayout.getLayoutParams();
        nameParams.endToStart = R.id.tv_item_chat_conversation_time;

        //时间
        helper.setText(R.id.tv_item_chat_conversation_time, TimeUtil.getTimeStr(item.getUIConversationTime()));
        //消息数
        TextView tvMsgCount = helper.getView(R.id.tv_item_chat_conversation_unread);

        int unReadRongIMMessageCount = item.getUnReadMessageCount();
        tvMsgCount.setVisibility(unReadRongIMMessageCount > 0 ? View.VISIBLE : View.GONE);
        String unReadRongIMMessageCountText = "";
        if (unReadRongIMMessageCount > 99)
            unReadRongIMMessageCountText = mContext.getString(R.string.chat_msg_num_more);
        else if (unReadRongIMMessageCount > 0) {
            unReadRongIMMessageCountText = String.valueOf(unReadRongIMMessageCount);
        }
        tvMsgCount.setText(unReadRongIMMessageCountText);
        if (unReadRongIMMessageCount < 10) {
            tvMsgCount.setBackgroundResource(R.mipmap.ic_chat_point1);
        } else
            tvMsgCount.setBackgroundResource(R.mipmap.ic_chat_point2);

        //消息内容
        int avatarIdOnRight = 0;    //实际性别
        int vipState = 0;           //实际VIP等级

        TextView tvItemChatConversationDesc = helper.getView(R.id.tv_item_chat_conversation_desc);
        tvItemChatConversationDesc.setTextColor(ContextCompat.getColor(tvItemChatConversationDesc.getContext(),R.color.v650_search_result_text));
        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) tvItemChatConversationDesc.getLayoutParams();
        params.endToEnd = ConstraintLayout.LayoutParams.UNSET;
        params.endToStart=R.id.tv_item_chat_conversation_unread;
        params.setMarginEnd(0);
        tvItemChatConversationDesc.setLayoutParams(params);

        if (!TextUtils.isEmpty(item.getDraft())||item.getMentionedFlag()) {
            if (!TextUtils.isEmpty(item.getDraft())) {

                helper.setText(R.id.tv_item_chat_conversation_desc, MyApp.getInstance().getString(R.string.conversation_draft) + item.getDraft());
            }
        } else if (!TextUtils.isEmpty(searchText)) {
            SpannableString mConversationContent = new SpannableString(item.getConversationContent());
            int index = mConversationContent.toString().indexOf(searchText);
            if (index > -1) {
                mConversationContent.setSpan(new ForegroundColorSpan(ContextCompat.getColor(tvItemChatConversationDesc.getContext(),R.color.v650_search_result_keyword)),index, index +searchText.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            }
            tvItemChatConversationDesc.setText(mConversationContent);
        } else {
            helper.setText(R.id.tv_item_chat_conversation_desc,item.getConversationContent());
        }

        RongUserInfoExtraInfo rongUserInfoExtraInfo = mGson.fromJson(item.getExtra(), RongUserInfoExtraInfo.class);
        if (rongUserInfoExtraInfo != null) {
            Region country = RegionUtil.getRegion(MyApp.getInstance(), rongUserInfoExtraInfo.country);
            if (country != null)
                helper.setImageResource(R.id.iv_item_chat_conversation_head_light, country.getFlag());
            avatarIdOnRight = rongUserInfoExtraInfo.sex;
            vipState = rongUserInfoExtraInfo.vip;
            helper.setGone(R.id.iv_item_chat_conversation_anchor_center,false);
            helper.setGone(R.id.iv_item_chat_conversation_cover,false);
        }

        GlideApp.with(headIv.getContext())
                .load(ImageUtils.getSmallSizeAvatar(item.getIconUrl() != null ? item.getIconUrl().toString() : "", mAvatarSize))
                .circleCrop()
                .placeholder(UserInfo.getPlaceHolder(avatarIdOnRight))
                .into(headIv);
        //条目点击
        helper.addOnClickListener(R.id.cyt_container);

        //置顶背景
        helper.setGone(R.id.topView, item.isTop());

        int itemPosition = helper.getAdapterPosition();
        int itemCount =getData().size();

        int bgRes = R.drawable.bg_v650_message_group_middle;
        if(itemCount <= 1){
            bgRes = R.drawable.bg_v650_message_group_single;
        }else {
            if(itemPosition == 0){
                bgRes = R.drawable.bg_v650_message_group_top;
            }else if(itemPosition == itemCount-1){
                bgRes = R.drawable.bg_v650_message_group_bottom;
            }
        }
        helper.setBackgroundRes(R.id.cyt_container,bgRes);
        helper.setGone(R.id.v650_conversation_divider,itemPosition <itemCount-1);

        userFlagLinearLayout.fillInfo(avatarIdOnRight, vipState, item.getConversationTargetId(), 0, false, 4, 0, item.isTop());
    }


    public int findPosition(Conversation.ConversationType type, String targetId) {
        int findIndex = -1;
        List<UIConversation> conversationList = getData();
        int conversationLength = conversationList.size();
        for (int i = 0; i < conversationLength; i++) {
            UIConversation item = conversationList.get(i);
            if (item.getConversationType() == type && TextUtils.equals(item.getConversationTargetId(), targetId)) {
                findIndex = i;
            }
        }
        return findIndex;
    }

    public void remove(UIConversation conversation) {
        List<UIConversation> conversationList = getData();
        int conversationLength = conversationList.size();
        for (int i = 0; i < conversationLength; i++) {
            UIConversation item = conversationList.get(i);
            if (TextUtils.equals(conversation.getConversationTargetId(), item.getConversationTargetId())) {
                remove(i);
                return;
            }
        }
    }

    public void remove(String friendTalkID) {
        List<UIConversation> conversationList = getData();
        int conversationLength = conversationList.size();
        for (int i = 0; i < conversationLength; i++) {
            UIConversation item = conversationList.get(i);
            if (TextUtils.equals(friendTalkID, item.getConversationTargetId())) {
                remove(i);
                return;
            }
        }
    }

    public void addItemData(int index, UIConversation conversation) {
        getData().add(index, conversation);
    }

    public void removeItem(int originalIndex) {
        getData().remove(originalIndex);
    }


    public int getRealItemCount() {
        return getData().size();
    }

    public void setNewData(@Nullable List<UIConversation> data, String searchText) {
        this.searchText = searchText;
        super.setNewData(data);
    }
}
