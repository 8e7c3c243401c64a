/*
 * Reports through a single-boolean callback whether a user is blocked by a blacklist, using the
 * Rong IM client. justInMyBlcakList asks the client for the local blacklist status, and
 * justBlackList probes the other side by sending a CHECK_BLACKLIST command message.
 * resolveCallLocalOnly chains the two checks.
 */
package com.melnetro.zenvevel.utils;

import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.message.CommandMessage;

public class BlackJustUtil {

    public static void justInMyBlcakList(String uid,JustBlackListLisener listLisener){
        // A lookup error reports false, so listeners cannot tell a failed lookup from a clear
        // result.
        RongIMClient.getInstance().getBlacklistStatus(uid, new RongIMClient.ResultCallback<RongIMClient.BlacklistStatus>() {
            @Override
            public void onSuccess(RongIMClient.BlacklistStatus blacklistStatus) {
                boolean blackValue = RongIMClient.BlacklistStatus.IN_BLACK_LIST == blacklistStatus;
                if(listLisener != null){
                    listLisener.inBlack(blackValue);
                }

            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                if(listLisener != null)
                    listLisener.inBlack(false);
            }
        });
    }

    /**
     * 先确认本地黑名单；不在本地黑名单中时，再发送透传消息校验是否在对方黑名单中。
     */
    public static void resolveCallLocalOnly(String targetId, JustBlackListLisener listLisener) {
        // A true local result skips the probe. A null listener is passed on to justBlackList,
        // which checks for null itself.
        justInMyBlcakList(targetId, inBlack -> {
            if (inBlack) {
                if (listLisener != null) {
                    listLisener.inBlack(true);
                }
            } else {
                justBlackList(targetId, listLisener);
            }
        });
    }


    /**
     * 校验是否在对方黑名单中
     */
    public static void justBlackList(String uid, JustBlackListLisener listLisener){
        // The probe is a real private message to uid. Only a REJECTED_BY_BLACKLIST send error
        // counts as blocked; a successful send or any other error reports false.
        CommandMessage commandMessage = CommandMessage.obtain("CHECK_BLACKLIST", "");
        RongIMClient.getInstance().sendMessage(Conversation.ConversationType.PRIVATE, uid, commandMessage, null, null, new IRongCallback.ISendMessageCallback() {
            @Override
            public void onAttached(Message message) {
            }
            @Override
            public void onSuccess(Message message) {
                if(listLisener != null) {
                    listLisener.inBlack(false);
                }
            }

            @Override
            public void onError(Message message, RongIMClient.ErrorCode errorCode) {
                if(errorCode == RongIMClient.ErrorCode.REJECTED_BY_BLACKLIST){
                    if(listLisener != null) {
                        listLisener.inBlack(true);
                    }
                }else{
                    if(listLisener != null) {
                        listLisener.inBlack(false);
                    }
                }
            }
        });


    }


    public interface JustBlackListLisener{
        /**
         *
         * @param isBlackJust true:在黑名单中
         */
        void inBlack(boolean isBlackJust);
    }
}
