/*
 * Holds one DAO for each of the seventeen entity types and binds them all to one database and one
 * identity scope type. The constructor copies each DAO's configuration from the master's map,
 * gives the copy its own cache of the requested scope, builds the DAO around it and registers it
 * under its entity class so the base session can route generic calls by entity type. clear empties
 * every cache at once, and the getters hand out the same DAO instances for the session's whole
 * life.
 */
package com.melnetro.zenvevel.greendao.gen;

import com.melnetro.zenvevel.data.ChatInfo;
import com.melnetro.zenvevel.greendao.gen.data.AddFriendsTipsInfo;
import com.melnetro.zenvevel.greendao.gen.data.AppCountInfo;
import com.melnetro.zenvevel.greendao.gen.data.AppLiveInfo;
import com.melnetro.zenvevel.greendao.gen.data.DayTaskProgressInfo;
import com.melnetro.zenvevel.greendao.gen.data.EmotionInfo;
import com.melnetro.zenvevel.greendao.gen.data.FlagAndInterestingInfo;
import com.melnetro.zenvevel.greendao.gen.data.LikeMeUnlockPersonInfo;
import com.melnetro.zenvevel.greendao.gen.data.LockNewFunctionInfo;
import com.melnetro.zenvevel.greendao.gen.data.NewAppCountInfo;
import com.melnetro.zenvevel.greendao.gen.data.RongUserInfo;
import com.melnetro.zenvevel.greendao.gen.data.SayHiInfo;
import com.melnetro.zenvevel.greendao.gen.data.SayHiUserInfo;
import com.melnetro.zenvevel.greendao.gen.data.ShieldInfo;
import com.melnetro.zenvevel.greendao.gen.data.SysEmotionInfo;
import com.melnetro.zenvevel.greendao.gen.data.UserProfileInfo;
import com.melnetro.zenvevel.greendao.gen.data.WordChatFreeTimesInfo;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * {@inheritDoc}
 * 
 * @see org.greenrobot.greendao.AbstractDaoSession 开启会话
 */
public class DaoSession extends AbstractDaoSession {

    /**
     * One configuration per entity, each a private copy of the master's entry, so this session's
     * identity cache is not shared with other sessions made from the same DaoMaster.
     */
    private final DaoConfig chatInfoDaoConfig;
    private final DaoConfig addFriendsTipsInfoDaoConfig;
    private final DaoConfig appCountInfoDaoConfig;
    private final DaoConfig appLiveInfoDaoConfig;
    private final DaoConfig dayTaskProgressInfoDaoConfig;
    private final DaoConfig emotionInfoDaoConfig;
    private final DaoConfig flagAndInterestingInfoDaoConfig;
    private final DaoConfig likeMeUnlockPersonInfoDaoConfig;
    private final DaoConfig lockNewFunctionInfoDaoConfig;
    private final DaoConfig newAppCountInfoDaoConfig;
    private final DaoConfig rongUserInfoDaoConfig;
    private final DaoConfig sayHiInfoDaoConfig;
    private final DaoConfig sayHiUserInfoDaoConfig;
    private final DaoConfig shieldInfoDaoConfig;
    private final DaoConfig sysEmotionInfoDaoConfig;
    private final DaoConfig userProfileInfoDaoConfig;
    private final DaoConfig wordChatFreeTimesInfoDaoConfig;

    /**
     * Built once in the constructor from the matching configuration above and never replaced.
     */
    private final ChatInfoDao chatInfoDao;
    private final AddFriendsTipsInfoDao addFriendsTipsInfoDao;
    private final AppCountInfoDao appCountInfoDao;
    private final AppLiveInfoDao appLiveInfoDao;
    private final DayTaskProgressInfoDao dayTaskProgressInfoDao;
    private final EmotionInfoDao emotionInfoDao;
    private final FlagAndInterestingInfoDao flagAndInterestingInfoDao;
    private final LikeMeUnlockPersonInfoDao likeMeUnlockPersonInfoDao;
    private final LockNewFunctionInfoDao lockNewFunctionInfoDao;
    private final NewAppCountInfoDao newAppCountInfoDao;
    private final RongUserInfoDao rongUserInfoDao;
    private final SayHiInfoDao sayHiInfoDao;
    private final SayHiUserInfoDao sayHiUserInfoDao;
    private final ShieldInfoDao shieldInfoDao;
    private final SysEmotionInfoDao sysEmotionInfoDao;
    private final UserProfileInfoDao userProfileInfoDao;
    private final WordChatFreeTimesInfoDao wordChatFreeTimesInfoDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        // The base class keeps the database on which every DAO of this session runs its
        // statements.
        super(db);

        // The clone is needed because initIdentityScope stores a cache inside the config; without
        // the copy, every session from the same master would share one cache. daoConfigMap.get
        // returns null for a DAO class the master never registered, and the clone call then
        // throws.
        chatInfoDaoConfig = daoConfigMap.get(ChatInfoDao.class).clone();
        // With IdentityScopeType.Session this attaches a cache keyed by primary key; with None no
        // cache is set up and every load builds a new object.
        chatInfoDaoConfig.initIdentityScope(type);

        addFriendsTipsInfoDaoConfig = daoConfigMap.get(AddFriendsTipsInfoDao.class).clone();
        addFriendsTipsInfoDaoConfig.initIdentityScope(type);

        appCountInfoDaoConfig = daoConfigMap.get(AppCountInfoDao.class).clone();
        appCountInfoDaoConfig.initIdentityScope(type);

        appLiveInfoDaoConfig = daoConfigMap.get(AppLiveInfoDao.class).clone();
        appLiveInfoDaoConfig.initIdentityScope(type);

        dayTaskProgressInfoDaoConfig = daoConfigMap.get(DayTaskProgressInfoDao.class).clone();
        dayTaskProgressInfoDaoConfig.initIdentityScope(type);

        emotionInfoDaoConfig = daoConfigMap.get(EmotionInfoDao.class).clone();
        emotionInfoDaoConfig.initIdentityScope(type);

        flagAndInterestingInfoDaoConfig = daoConfigMap.get(FlagAndInterestingInfoDao.class).clone();
        flagAndInterestingInfoDaoConfig.initIdentityScope(type);

        likeMeUnlockPersonInfoDaoConfig = daoConfigMap.get(LikeMeUnlockPersonInfoDao.class).clone();
        likeMeUnlockPersonInfoDaoConfig.initIdentityScope(type);

        lockNewFunctionInfoDaoConfig = daoConfigMap.get(LockNewFunctionInfoDao.class).clone();
        lockNewFunctionInfoDaoConfig.initIdentityScope(type);

        newAppCountInfoDaoConfig = daoConfigMap.get(NewAppCountInfoDao.class).clone();
        newAppCountInfoDaoConfig.initIdentityScope(type);

        rongUserInfoDaoConfig = daoConfigMap.get(RongUserInfoDao.class).clone();
        rongUserInfoDaoConfig.initIdentityScope(type);

        sayHiInfoDaoConfig = daoConfigMap.get(SayHiInfoDao.class).clone();
        sayHiInfoDaoConfig.initIdentityScope(type);

        sayHiUserInfoDaoConfig = daoConfigMap.get(SayHiUserInfoDao.class).clone();
        sayHiUserInfoDaoConfig.initIdentityScope(type);

        shieldInfoDaoConfig = daoConfigMap.get(ShieldInfoDao.class).clone();
        shieldInfoDaoConfig.initIdentityScope(type);

        sysEmotionInfoDaoConfig = daoConfigMap.get(SysEmotionInfoDao.class).clone();
        sysEmotionInfoDaoConfig.initIdentityScope(type);

        userProfileInfoDaoConfig = daoConfigMap.get(UserProfileInfoDao.class).clone();
        userProfileInfoDaoConfig.initIdentityScope(type);

        wordChatFreeTimesInfoDaoConfig = daoConfigMap.get(WordChatFreeTimesInfoDao.class).clone();
        wordChatFreeTimesInfoDaoConfig.initIdentityScope(type);

        // All configs are initialised before any DAO is built because each DAO takes its config,
        // identity scope included, at construction; each DAO also receives this session.
        chatInfoDao = new ChatInfoDao(chatInfoDaoConfig, this);
        addFriendsTipsInfoDao = new AddFriendsTipsInfoDao(addFriendsTipsInfoDaoConfig, this);
        appCountInfoDao = new AppCountInfoDao(appCountInfoDaoConfig, this);
        appLiveInfoDao = new AppLiveInfoDao(appLiveInfoDaoConfig, this);
        dayTaskProgressInfoDao = new DayTaskProgressInfoDao(dayTaskProgressInfoDaoConfig, this);
        emotionInfoDao = new EmotionInfoDao(emotionInfoDaoConfig, this);
        flagAndInterestingInfoDao = new FlagAndInterestingInfoDao(flagAndInterestingInfoDaoConfig, this);
        likeMeUnlockPersonInfoDao = new LikeMeUnlockPersonInfoDao(likeMeUnlockPersonInfoDaoConfig, this);
        lockNewFunctionInfoDao = new LockNewFunctionInfoDao(lockNewFunctionInfoDaoConfig, this);
        newAppCountInfoDao = new NewAppCountInfoDao(newAppCountInfoDaoConfig, this);
        rongUserInfoDao = new RongUserInfoDao(rongUserInfoDaoConfig, this);
        sayHiInfoDao = new SayHiInfoDao(sayHiInfoDaoConfig, this);
        sayHiUserInfoDao = new SayHiUserInfoDao(sayHiUserInfoDaoConfig, this);
        shieldInfoDao = new ShieldInfoDao(shieldInfoDaoConfig, this);
        sysEmotionInfoDao = new SysEmotionInfoDao(sysEmotionInfoDaoConfig, this);
        userProfileInfoDao = new UserProfileInfoDao(userProfileInfoDaoConfig, this);
        wordChatFreeTimesInfoDao = new WordChatFreeTimesInfoDao(wordChatFreeTimesInfoDaoConfig, this);

        // Maps each entity class to its DAO so generic base-session calls that take an entity or
        // its class, such as insert or load, find the right DAO; an entity class not registered
        // here cannot be handled through those calls.
        registerDao(ChatInfo.class, chatInfoDao);
        registerDao(AddFriendsTipsInfo.class, addFriendsTipsInfoDao);
        registerDao(AppCountInfo.class, appCountInfoDao);
        registerDao(AppLiveInfo.class, appLiveInfoDao);
        registerDao(DayTaskProgressInfo.class, dayTaskProgressInfoDao);
        registerDao(EmotionInfo.class, emotionInfoDao);
        registerDao(FlagAndInterestingInfo.class, flagAndInterestingInfoDao);
        registerDao(LikeMeUnlockPersonInfo.class, likeMeUnlockPersonInfoDao);
        registerDao(LockNewFunctionInfo.class, lockNewFunctionInfoDao);
        registerDao(NewAppCountInfo.class, newAppCountInfoDao);
        registerDao(RongUserInfo.class, rongUserInfoDao);
        registerDao(SayHiInfo.class, sayHiInfoDao);
        registerDao(SayHiUserInfo.class, sayHiUserInfoDao);
        registerDao(ShieldInfo.class, shieldInfoDao);
        registerDao(SysEmotionInfo.class, sysEmotionInfoDao);
        registerDao(UserProfileInfo.class, userProfileInfoDao);
        // Order does not matter here, since each entry is stored and looked up by its entity
        // class.
        registerDao(WordChatFreeTimesInfo.class, wordChatFreeTimesInfoDao);
    }
    
    /**
     * Empties every identity cache so later loads read rows from the database instead of returning
     * cached objects; entities fetched earlier stay usable but are no longer the instances a new
     * load returns. Rows in the database are not touched.
     */
    public void clear() {
        chatInfoDaoConfig.clearIdentityScope();
        addFriendsTipsInfoDaoConfig.clearIdentityScope();
        appCountInfoDaoConfig.clearIdentityScope();
        appLiveInfoDaoConfig.clearIdentityScope();
        dayTaskProgressInfoDaoConfig.clearIdentityScope();
        emotionInfoDaoConfig.clearIdentityScope();
        flagAndInterestingInfoDaoConfig.clearIdentityScope();
        likeMeUnlockPersonInfoDaoConfig.clearIdentityScope();
        lockNewFunctionInfoDaoConfig.clearIdentityScope();
        newAppCountInfoDaoConfig.clearIdentityScope();
        rongUserInfoDaoConfig.clearIdentityScope();
        sayHiInfoDaoConfig.clearIdentityScope();
        sayHiUserInfoDaoConfig.clearIdentityScope();
        shieldInfoDaoConfig.clearIdentityScope();
        sysEmotionInfoDaoConfig.clearIdentityScope();
        userProfileInfoDaoConfig.clearIdentityScope();
        wordChatFreeTimesInfoDaoConfig.clearIdentityScope();
    }

    /**
     * Each getter returns the DAO built in the constructor, so repeated calls give the same
     * instance, sharing this session's cache and database.
     */
    public ChatInfoDao getChatInfoDao() {
        return chatInfoDao;
    }

    public AddFriendsTipsInfoDao getAddFriendsTipsInfoDao() {
        return addFriendsTipsInfoDao;
    }

    public AppCountInfoDao getAppCountInfoDao() {
        return appCountInfoDao;
    }

    public AppLiveInfoDao getAppLiveInfoDao() {
        return appLiveInfoDao;
    }

    public DayTaskProgressInfoDao getDayTaskProgressInfoDao() {
        return dayTaskProgressInfoDao;
    }

    public EmotionInfoDao getEmotionInfoDao() {
        return emotionInfoDao;
    }

    public FlagAndInterestingInfoDao getFlagAndInterestingInfoDao() {
        return flagAndInterestingInfoDao;
    }

    public LikeMeUnlockPersonInfoDao getLikeMeUnlockPersonInfoDao() {
        return likeMeUnlockPersonInfoDao;
    }

    public LockNewFunctionInfoDao getLockNewFunctionInfoDao() {
        return lockNewFunctionInfoDao;
    }

    public NewAppCountInfoDao getNewAppCountInfoDao() {
        return newAppCountInfoDao;
    }

    public RongUserInfoDao getRongUserInfoDao() {
        return rongUserInfoDao;
    }

    public SayHiInfoDao getSayHiInfoDao() {
        return sayHiInfoDao;
    }

    public SayHiUserInfoDao getSayHiUserInfoDao() {
        return sayHiUserInfoDao;
    }

    public ShieldInfoDao getShieldInfoDao() {
        return shieldInfoDao;
    }

    public SysEmotionInfoDao getSysEmotionInfoDao() {
        return sysEmotionInfoDao;
    }

    public UserProfileInfoDao getUserProfileInfoDao() {
        return userProfileInfoDao;
    }

    public WordChatFreeTimesInfoDao getWordChatFreeTimesInfoDao() {
        return wordChatFreeTimesInfoDao;
    }

}
