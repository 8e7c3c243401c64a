package com.melnetro.zenvevel.ui.chat.rongim;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.melnetro.zenvevel.R;
import com.melnetro.zenvevel.app.MyApp;
import com.melnetro.zenvevel.data.Region;
import com.melnetro.zenvevel.data.RongUserInfoExtraInfo;
import com.melnetro.zenvevel.utils.ImUtils;
import com.melnetro.zenvevel.utils.RegionUtil;
import com.melnetro.zenvevel.utils.TimeUtil;
import com.melnetro.zenvevel.widget.SwipeMenuLayout;
import com.melnetro.zenvevel.widget.UserFlagLinearLayout;

import io.rong.imkit.IMCenter;
import io.rong.imkit.config.RongConfigCenter;
import io.rong.imkit.conversationlist.model.BaseUiConversation;
import io.rong.imkit.conversationlist.provider.BaseConversationProvider;
import io.rong.imkit.utils.RouteUtils;
import io.rong.imkit.utils.TimeUtils;
import io.rong.imkit.widget.adapter.IViewProviderListener;
import io.rong.imkit.widget.adapter.ViewHolder;
import io.rong.imlib.model.Conversation;

import java.util.List;

/**
 * Shows private conversations only, as swipe-to-delete rows with grouped card backgrounds.
 */
public class NewMessageConversationAdapter extends BaseConversationProvider {

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_chat_conversiontion_list_item, parent, false);
        return ViewHolder.createViewHolder(parent.getContext(), view);
    }

    @Override
    public boolean isItemViewType(BaseUiConversation item) {
        return Conversation.ConversationType.PRIVATE.equals(item.mCore.getConversationType());
    }

    @Override
    public void bindViewHolder(ViewHolder holder, BaseUiConversation data, int position, List<BaseUiConversation> list, IViewProviderListener<BaseUiConversation> listener) {
        UserFlagLinearLayout flagLyt = holder.getView(R.id.user_flag_layout);
        flagLyt.setShowGender(false);
        TextView txtUnreadCount = holder.getView(R.id.tv_item_chat_conversation_unread);
        // Gender is hidden before this check, so even a row with null data never shows it.
        if (data == null) return;

        holder.setText(R.id.tv_item_chat_conversation_name, data.mCore.getConversationTitle());
        if (TextUtils.isEmpty(data.mCore.getConversationTitle())) {
            ImUtils.updateUserInfo(data.mCore.getTargetId());
        }

        // Ends the flag row at the time view, so long titles do not run under the time.
        ConstraintLayout.LayoutParams nameParams = (ConstraintLayout.LayoutParams) flagLyt.getLayoutParams();
        nameParams.endToStart = R.id.tv_item_chat_conversation_time;

        holder.setText(R.id.tv_item_chat_conversation_time, TimeUtil.getTimeStr(TimeUtils.getLatestTime(data.mCore)));

        // Gson returns null for a null extra, and then sex and vip stay 0 below.
        RongUserInfoExtraInfo rongUserInfoExtraInfo = MyApp.getInstance().getGson()
                .fromJson(data.getExtra(), RongUserInfoExtraInfo.class);

        // 0 or less hides the badge. 1 to 9 shows the digits on the small dot. 10 to 99 shows them
        // on the wide background. Above 99 the wide background shows chat_msg_num_more instead: 7
        // gives "7", 150 gives the "more" text.
        long msgNum = data.getUnreadMessageCount();
        if (msgNum <= 0) {
            txtUnreadCount.setVisibility(View.GONE);
        } else {
            txtUnreadCount.setVisibility(View.VISIBLE);
            String numStr = String.valueOf(msgNum);
            if (msgNum < 10) {
                txtUnreadCount.setBackgroundResource(R.mipmap.ic_chat_point1);
            } else {
                txtUnreadCount.setBackgroundResource(R.mipmap.ic_chat_point2);
                if (msgNum > 99) {
                    numStr = holder.getContext().getString(R.string.chat_msg_num_more);
                }
            }
            txtUnreadCount.setText(numStr);
        }
        if (TextUtils.isEmpty(data.getDraft())) {
            holder.setText(R.id.tv_item_chat_conversation_desc, data.mConversationContent, TextView.BufferType.SPANNABLE);
        } else {
            holder.setText(R.id.tv_item_chat_conversation_desc, MyApp.getInstance().getString(R.string.conversation_draft) + data.getDraft());
        }
        // Reuses nameParams for the description, which must end at the unread badge.
        nameParams = (ConstraintLayout.LayoutParams) holder.getView(R.id.tv_item_chat_conversation_desc).getLayoutParams();
        nameParams.endToStart = R.id.tv_item_chat_conversation_unread;
        nameParams.setMarginEnd(0);

        int sex = 0, vip = 0;
        holder.setImageResource(R.id.iv_item_chat_conversation_head_light, 0);
        if (rongUserInfoExtraInfo != null) {
            Region region = RegionUtil.getRegion(MyApp.getInstance(), rongUserInfoExtraInfo.country);
            // The flag stays cleared when the country is not found.
            if (region != null) {
                holder.setImageResource(R.id.iv_item_chat_conversation_head_light, region.getFlag());
            }
            sex = rongUserInfoExtraInfo.sex;
            vip = rongUserInfoExtraInfo.vip;

            flagLyt.setChatFire(rongUserInfoExtraInfo.dayNumber, rongUserInfoExtraInfo.hotType);
        }

        RongConfigCenter.featureConfig().getKitImageEngine()
                .loadConversationListPortrait(holder.getContext(), data.mCore.getPortraitUrl(),
                        (ImageView) holder.getView(R.id.iv_item_chat_conversation_head), data.mCore);

        // Rows are recycled, so each bind resets the delete state: icon shown, confirm text
        // hidden.
        holder.setVisible(R.id.txt_delete, false);
        holder.setVisible(R.id.img_delete, true);
        holder.setVisible(R.id.txt_img_delete, true);

        // The first tap reveals the confirm text. The conversation is removed only from
        // txt_delete.
        holder.setOnClickListener(R.id.fyt_delete, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (holder.getView(R.id.txt_delete).getVisibility() == View.INVISIBLE) {
                    holder.setVisible(R.id.txt_delete, true);
                    holder.setVisible(R.id.img_delete, false);
                    holder.setVisible(R.id.txt_img_delete, false);
                } else {
                    holder.getView(R.id.img_delete).performClick();
                }
            }
        });

        ((SwipeMenuLayout) holder.getView(R.id.swipe_menu_layout)).setOnStateChangeListener(isOpen -> {
            // Closing the swipe menu returns the row to the first delete step.
            if (!isOpen) {
                holder.setVisible(R.id.txt_delete, false);
                holder.setVisible(R.id.img_delete, true);
                holder.setVisible(R.id.txt_img_delete, true);
            }
        });

        holder.setOnClickListener(R.id.img_delete, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                holder.setHoldVisible(R.id.img_delete, false);
                holder.setHoldVisible(R.id.txt_img_delete, false);
                holder.setVisible(R.id.txt_delete, true);
            }
        });
        holder.setOnClickListener(R.id.txt_delete, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The callback is null, so the outcome of the removal is not handled here.
                IMCenter.getInstance().removeConversation(data.mCore.getConversationType(), data.mCore.getTargetId(), null);
            }
        });

        holder.setOnClickListener(R.id.cyt_container, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unread status is cleared before the conversation opens, so the badge resets on
                // return.
                IMCenter.getInstance().clearMessagesUnreadStatus(data.mCore.getConversationType(), data.mCore.getTargetId(), null);
                RouteUtils.routeToConversationActivity(holder.getContext(), data.getConversationIdentifier());
            }
        });

        holder.setVisible(R.id.topView, data.mCore.isTop());

        // With 1 row or fewer, it uses the single card. Otherwise the first row is the top, the
        // last the bottom, and the rest the middle. With 3 rows: top, middle, bottom, with
        // dividers under rows 0 and 1 only.
        int listSize = list == null ? 0 : list.size();
        int viewBgRes;
        if (listSize <= 1) {
            viewBgRes = R.drawable.bg_v650_message_group_single;
        } else if (position == 0) {
            viewBgRes = R.drawable.bg_v650_message_group_top;
        } else if (position == listSize - 1) {
            viewBgRes = R.drawable.bg_v650_message_group_bottom;
        } else {
            viewBgRes = R.drawable.bg_v650_message_group_middle;
        }
        holder.getView(R.id.cyt_container).setBackgroundResource(viewBgRes);
        holder.setVisible(R.id.v650_conversation_divider, position < listSize - 1);

        flagLyt.fillInfo(sex, vip, data.mCore.getTargetId(), 0, false, 4, 0, data.mCore.isTop());
    }
}
