/*
 * Keeps a local count of free text-chat messages used for each pair of current user and chat
 * partner, stored in a greenDAO table keyed by TalkId and AnchorTalkId. addTimes and
 * updateTimesFromServer write the count and getHasUsedTimes reads it. The static checks compare
 * that count with the male or female limit from ApolloConfig, chosen by the current user's sex.
 * Users for whom ApolloManager.isCurrentUserSpecial() is true are never counted, and the checks
 * skip the count for them. Both writers replace rows by delete-then-insert instead of updating
 * them.
 */
package com.melnetro.zenvevel.manager;

import com.melnetro.zenvevel.apollo.ApolloConfig;
import com.melnetro.zenvevel.apollo.ApolloManager;
import com.melnetro.zenvevel.app.MyApp;
import com.melnetro.zenvevel.greendao.gen.WordChatFreeTimesInfoDao;
import com.melnetro.zenvevel.greendao.gen.data.WordChatFreeTimesInfo;

import java.util.List;

public class WordChatFreeTimesManager {

    /**
     * The holder class is loaded only on the first call to getSharedInstance, so the instance is
     * created lazily; class initialisation runs once, so concurrent first calls still build only
     * one instance.
     */
    private static class SingleTonHoler {
        private static WordChatFreeTimesManager INSTANCE = new WordChatFreeTimesManager();
    }

    public static WordChatFreeTimesManager getSharedInstance() {
        return WordChatFreeTimesManager.SingleTonHoler.INSTANCE;
    }

    private WordChatFreeTimesManager() {

    }

    public void init() {

    }

    /**
     * 增加使用次数
     */
    public void addTimes(String userTalkId, String otherUserTalkId) {
        // Special users are never counted, so their stored count stays as it is.
        if (ApolloManager.isCurrentUserSpecial()) {
            return;
        }

        // Looks up rows for this exact pair; here userTalkId comes from the caller, while the
        // other methods read the current user's talk id from MyApp.
        List<WordChatFreeTimesInfo> infos = MyApp.getInstance().getDaoSession().getWordChatFreeTimesInfoDao().queryBuilder()
                .where(WordChatFreeTimesInfoDao.Properties.TalkId.eq(userTalkId), WordChatFreeTimesInfoDao
                        .Properties.AnchorTalkId.eq(otherUserTalkId))
                .list();

        if (infos != null && !infos.isEmpty()) {
            // Only the first match is read, but the delete below removes every matching row, so
            // duplicates collapse into one row with the incremented count, e.g. rows of 3 and 3
            // become a single row of 4.
            WordChatFreeTimesInfo info = infos.get(0);
            int freetime = info.getFreeTimes();
            info.setFreeTimes(++freetime);

            //先删除再保存
            MyApp.getInstance().getDaoSession().getWordChatFreeTimesInfoDao().queryBuilder().where(WordChatFreeTimesInfoDao.Properties.TalkId.eq(userTalkId),
                    WordChatFreeTimesInfoDao.Properties.AnchorTalkId.eq(otherUserTalkId))
                    .buildDelete().executeDeleteWithoutDetachingEntities();

            // Inserting after the delete leaves one row for the pair.
            MyApp.getInstance().getDaoSession().getWordChatFreeTimesInfoDao().insert(info);

        } else {
            WordChatFreeTimesInfo info = new WordChatFreeTimesInfo();
            info.setTalkId(userTalkId);
            info.setAnchorTalkId(otherUserTalkId);
            // The first use for a new pair starts the count at 1.
            info.setFreeTimes(1);

            MyApp.getInstance().getDaoSession().getWordChatFreeTimesInfoDao().insert(info);
        }
    }

    /**
     * 从服务器获取到免费次数信息并更新
     */
    public void updateTimesFromServer(String otherUserTalkId, int freeTalkNum) {
        String userTalkId = MyApp.getInstance().getTalkId();
        if (ApolloManager.isCurrentUserSpecial()) {
            return;
        }

        List<WordChatFreeTimesInfo> infos = MyApp.getInstance().getDaoSession().getWordChatFreeTimesInfoDao().queryBuilder()
                .where(WordChatFreeTimesInfoDao.Properties.TalkId.eq(userTalkId), WordChatFreeTimesInfoDao
                        .Properties.AnchorTalkId.eq(otherUserTalkId))
                .list();

        if (infos != null && infos.size() > 0) {
            WordChatFreeTimesInfo info = infos.get(0);
            // The server value overwrites the local count instead of adding to it, e.g. a local 4
            // and a server 2 leave 2.
            info.setFreeTimes(freeTalkNum);

            //先删除再保存
            MyApp.getInstance().getDaoSession().getWordChatFreeTimesInfoDao().queryBuilder().where(WordChatFreeTimesInfoDao.Properties.TalkId.eq(userTalkId),
                    WordChatFreeTimesInfoDao.Properties.AnchorTalkId.eq(otherUserTalkId))
                    .buildDelete().executeDeleteWithoutDetachingEntities();
            //保存
            MyApp.getInstance().getDaoSession().getWordChatFreeTimesInfoDao().insert(info);

        } else {
            WordChatFreeTimesInfo info = new WordChatFreeTimesInfo();
            info.setTalkId(userTalkId);
            info.setAnchorTalkId(otherUserTalkId);
            info.setFreeTimes(freeTalkNum);

            MyApp.getInstance().getDaoSession().getWordChatFreeTimesInfoDao().insert(info);
        }
    }


    /**
     * 使用本地记录还是服务器返回的数据，来判断是否还有免费额度
     * @return true：本地 false：服务器
     */
    public static boolean isUseFreeChatMsgCountLocalRecord(){
        // 0 selects the local record; any other value means the server's data decides.
        int freeChatMsgCountRecordLocation = ApolloConfig.freeChatMsgCountRecordLocation;
        return freeChatMsgCountRecordLocation == 0;
    }


    /**
     * 获取剩余的互动值，只针对于聊天
     */
    public static int leftFreeMsgCount(int otherUserType, String otherUserTalkId) {
        // If either configured limit equals 1000000, -1 is returned before any lookup, whatever
        // the partner type or sex.
        if (ApolloConfig.freeManChatNum == 1000000 || ApolloConfig.freeWomanChatNum == 1000000) {
            return -1;
        }

        WordChatFreeTimesManager manager = WordChatFreeTimesManager.getSharedInstance();
        boolean currentUserIsSpecial = ApolloManager.isCurrentUserSpecial();

        // Only a type 2 partner with a non-special user gets a real count; every other case
        // returns -1.
        if (2 == otherUserType && !currentUserIsSpecial) {
            int freeTimes = manager.getHasUsedTimes(otherUserTalkId);
            int maxFreeTimes = MyApp.getInstance().getUserInfo().getSex() == 1 ? ApolloConfig.freeManChatNum : ApolloConfig.freeWomanChatNum;
            // Example: sex 1, freeManChatNum 5 and 3 recorded uses give 2; the result goes
            // negative when recorded uses exceed the limit.
            return maxFreeTimes - freeTimes;
        }

        return -1;
    }

    /**
     * 获取是否显示免费额度用完进入聊天充值模式弹框提示，只针对于聊天
     */
    public static boolean isShowIntoRechargeChatModeTips(int otherUserType, String otherUserTalkId) {
        // The prompt applies only to a type 2 partner, a non-special user and local-record mode
        // (config value 0).
        if (2 == otherUserType && !ApolloManager.isCurrentUserSpecial() && isUseFreeChatMsgCountLocalRecord()) {
            WordChatFreeTimesManager manager = WordChatFreeTimesManager.getSharedInstance();
            // Uses equality, not >=, so the prompt shows only when the count hits the limit
            // exactly: limit 5 with 5 uses gives true, with 6 gives false.
            if (MyApp.getInstance().getUserInfo().getSex() == 1) {
                int freeTimes = manager.getHasUsedTimes(otherUserTalkId);
                return ApolloConfig.freeManChatNum == freeTimes;
            } else {
                int freeTimes = manager.getHasUsedTimes(otherUserTalkId);
                return ApolloConfig.freeWomanChatNum == freeTimes;
            }
        }

        return false;
    }

    /**
     * 是否还有免费次数
     */
    public static boolean isHasWordChatFreeTimes(int otherUserType, boolean isVipMic) {
        //是否文聊礼物充值
        boolean isWordChatGiftRecharge = 2 == otherUserType;
        //当前用户是否非特殊用户
        boolean isCurrentUserIsVip = !ApolloManager.isCurrentUserSpecial();
        boolean isCurrentChatIsVip = isVipMic;

        // Returns false only for a type 2 partner, a non-special user and a chat that is not a VIP
        // mic; no stored count is read here.
        if (isWordChatGiftRecharge && isCurrentUserIsVip && !isCurrentChatIsVip) {
            return false;
        } else {
            //其他情况都是有次数可以发消息
            return true;
        }
    }


    /**
     * 根据本地记录判断是否还有免费次数
     */
    public static boolean isHasWordChatFreeTimesFromLocal(int otherUserType, String otherUserTalkId) {
        if (2 == otherUserType && !ApolloManager.isCurrentUserSpecial()) {
            WordChatFreeTimesManager manager = WordChatFreeTimesManager.getSharedInstance();
            // The checks below use strictly greater: with limit 5, 5 recorded uses still return
            // true, and only the sixth makes it false.
            int freeTimes = manager.getHasUsedTimes(otherUserTalkId);
            if (MyApp.getInstance().getUserInfo().getSex() == 1) {
                if (ApolloConfig.freeManChatNum < freeTimes) {
                    return false;
                }
            } else {
                if (ApolloConfig.freeWomanChatNum < freeTimes) {
                    return false;
                }
            }
        }

        return true;
    }

    /**
     * 总共使用次数
     */
    public int getHasUsedTimes(String otherUserTalkId) {
        // Always uses the current user's talk id, so counts that addTimes wrote under a different
        // userTalkId are not read here.
        String userTalkId = MyApp.getInstance().getTalkId();
        List<WordChatFreeTimesInfo> infos = MyApp.getInstance().getDaoSession().getWordChatFreeTimesInfoDao().queryBuilder()
                .where(WordChatFreeTimesInfoDao.Properties.TalkId.eq(userTalkId), WordChatFreeTimesInfoDao
                        .Properties.AnchorTalkId.eq(otherUserTalkId))
                .list();

        // Returns the first matching row's count, or 0 when the pair has no row yet.
        if (infos != null && !infos.isEmpty()) {
            return infos.get(0).getFreeTimes();
        } else {
            return 0;
        }
    }
}
