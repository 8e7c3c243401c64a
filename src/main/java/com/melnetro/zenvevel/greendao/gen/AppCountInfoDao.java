/*
 * Maps AppCountInfo objects to and from rows of the APP_COUNT_INFO SQLite table by extending
 * greenDAO's AbstractDao with a Long key. Properties gives each of the 123 columns an ordinal, a
 * Java type and a column name, and createTable declares the columns in that same order. The two
 * bindValues overloads copy an entity's fields into statement parameters, and readKey and both
 * readEntity methods copy cursor columns back. All of them rely on one shared order: the column at
 * ordinal n is bound as parameter n + 1 and read from cursor index offset + n. After an insert,
 * updateKeyAfterInsert stores the new row id in the entity.
 */
package com.melnetro.zenvevel.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.melnetro.zenvevel.greendao.gen.data.AppCountInfo;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * Uses Long rather than long as the key type so that an entity not yet stored can report no id at
 * all. getKey, hasKey, readKey and updateKeyAfterInsert all work with this boxed value. A null id
 * is what lets SQLite pick the row number during an insert, because bindValues leaves that
 * parameter unbound.
 */
public class AppCountInfoDao extends AbstractDao<AppCountInfo, Long> {

    /**
     * Table name exposed to callers. createTable and dropTable repeat the same text as a literal
     * inside their SQL, so renaming the table means changing all three together. Otherwise the DAO
     * would create one table and query another.
     */
    public static final String TABLENAME = "APP_COUNT_INFO";

    /**
     * Properties of entity AppCountInfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each Property takes, in order, the column ordinal, the Java type, the entity field name,
         * whether it is the primary key, and the column name. The ordinal is the position used
         * everywhere else. Ordinal 0 here means _id is the first column in createTable, parameter
         * 1 in bindValues and cursor index offset + 0 when reading. This is the only entry marked
         * as primary key.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * Ordinal 1 is a String, so the TIME column is plain TEXT without NOT NULL; a null time is
         * stored as SQL NULL and read back as null.
         */
        public final static Property Time = new Property(1, String.class, "time", false, "TIME");
        /**
         * long is a primitive, so this value can never be null. That is why TIME_STAMP is declared
         * NOT NULL, why bindValues binds it unconditionally, and why readEntity reads it with
         * getLong without an isNull check.
         */
        public final static Property TimeStamp = new Property(2, long.class, "timeStamp", false, "TIME_STAMP");
        /**
         * Second and last primitive long column after TIME_STAMP; every later numeric column is an
         * int, read with getInt instead of getLong.
         */
        public final static Property TimeStamp1H = new Property(3, long.class, "timeStamp1H", false, "TIME_STAMP1_H");
        /**
         * Starts the block of int columns that runs without gaps from ordinal 4 to ordinal 116,
         * 113 columns in all. Each one is primitive, declared INTEGER NOT NULL, always bound and
         * always read with getInt. A nullable entry in this block would instead need an Integer
         * field plus isNull handling on both the write and the read side.
         */
        public final static Property PushLoading = new Property(4, int.class, "pushLoading", false, "PUSH_LOADING");
        public final static Property CountNotifyNoSplash = new Property(5, int.class, "countNotifyNoSplash", false, "COUNT_NOTIFY_NO_SPLASH");
        public final static Property AppStart = new Property(6, int.class, "appStart", false, "APP_START");
        public final static Property CountAllNoSplash = new Property(7, int.class, "countAllNoSplash", false, "COUNT_ALL_NO_SPLASH");
        public final static Property HomePage = new Property(8, int.class, "homePage", false, "HOME_PAGE");
        public final static Property CutHomePage = new Property(9, int.class, "cutHomePage", false, "CUT_HOME_PAGE");
        public final static Property HomePageStay = new Property(10, int.class, "homePageStay", false, "HOME_PAGE_STAY");
        public final static Property SearchEdgeClick = new Property(11, int.class, "searchEdgeClick", false, "SEARCH_EDGE_CLICK");
        public final static Property MatchSuccessCount = new Property(12, int.class, "matchSuccessCount", false, "MATCH_SUCCESS_COUNT");
        public final static Property SearchEdgeStay = new Property(13, int.class, "searchEdgeStay", false, "SEARCH_EDGE_STAY");
        public final static Property DoNotLike = new Property(14, int.class, "doNotLike", false, "DO_NOT_LIKE");
        /**
         * Worked trace for one column. Ordinal 15 means LIKE is the sixteenth column in
         * createTable, bindValues writes getLike() into parameter 16, and readEntity reads it from
         * cursor index offset + 15. LIKE is also an SQL keyword; the CREATE statement wraps every
         * column name in double quotes, which lets SQLite accept it as a column name.
         */
        public final static Property Like = new Property(15, int.class, "like", false, "LIKE");
        public final static Property ExposureClick = new Property(16, int.class, "exposureClick", false, "EXPOSURE_CLICK");
        public final static Property ExposurePay = new Property(17, int.class, "exposurePay", false, "EXPOSURE_PAY");
        public final static Property Slide = new Property(18, int.class, "slide", false, "SLIDE");
        public final static Property Undo = new Property(19, int.class, "undo", false, "UNDO");
        public final static Property UndoOk = new Property(20, int.class, "undoOk", false, "UNDO_OK");
        public final static Property ClickTalk = new Property(21, int.class, "clickTalk", false, "CLICK_TALK");
        public final static Property GoOnSearchEdge = new Property(22, int.class, "goOnSearchEdge", false, "GO_ON_SEARCH_EDGE");
        public final static Property LikedPairing = new Property(23, int.class, "likedPairing", false, "LIKED_PAIRING");
        public final static Property SidesLikedPairing = new Property(24, int.class, "sidesLikedPairing", false, "SIDES_LIKED_PAIRING");
        public final static Property HomeCircleClick = new Property(25, int.class, "homeCircleClick", false, "HOME_CIRCLE_CLICK");
        public final static Property TabCircleClick = new Property(26, int.class, "tabCircleClick", false, "TAB_CIRCLE_CLICK");
        public final static Property CircleStay = new Property(27, int.class, "circleStay", false, "CIRCLE_STAY");
        public final static Property MessagePushClickCount = new Property(28, int.class, "messagePushClickCount", false, "MESSAGE_PUSH_CLICK_COUNT");
        public final static Property MessageTabSelectCount = new Property(29, int.class, "messageTabSelectCount", false, "MESSAGE_TAB_SELECT_COUNT");
        public final static Property MessageTabShowDuration = new Property(30, int.class, "messageTabShowDuration", false, "MESSAGE_TAB_SHOW_DURATION");
        public final static Property MeTabSelectCount = new Property(31, int.class, "meTabSelectCount", false, "ME_TAB_SELECT_COUNT");
        /**
         * The entries from ordinal 32 to 37 are six adjacent int columns handled exactly like the
         * other counters. They are bound as parameters 33 to 38 and read from offset + 32 to
         * offset + 37.
         */
        public final static Property CutUkraine = new Property(32, int.class, "cutUkraine", false, "CUT_UKRAINE");
        public final static Property CutEA = new Property(33, int.class, "cutEA", false, "CUT_EA");
        public final static Property CutKKC = new Property(34, int.class, "cutKKC", false, "CUT_KKC");
        public final static Property CutCLS = new Property(35, int.class, "cutCLS", false, "CUT_CLS");
        public final static Property CutSA = new Property(36, int.class, "cutSA", false, "CUT_SA");
        public final static Property CutRESTS = new Property(37, int.class, "cutRESTS", false, "CUT_RESTS");
        public final static Property HomeTabHiClickCount = new Property(38, int.class, "homeTabHiClickCount", false, "HOME_TAB_HI_CLICK_COUNT");
        public final static Property CircleWorldActionCount = new Property(39, int.class, "circleWorldActionCount", false, "CIRCLE_WORLD_ACTION_COUNT");
        public final static Property CircleFriendsActionCount = new Property(40, int.class, "circleFriendsActionCount", false, "CIRCLE_FRIENDS_ACTION_COUNT");
        public final static Property DynamicStateLike = new Property(41, int.class, "dynamicStateLike", false, "DYNAMIC_STATE_LIKE");
        public final static Property DynamicStateOneComment = new Property(42, int.class, "dynamicStateOneComment", false, "DYNAMIC_STATE_ONE_COMMENT");
        public final static Property DynamicStateSecondComment = new Property(43, int.class, "dynamicStateSecondComment", false, "DYNAMIC_STATE_SECOND_COMMENT");
        public final static Property CircleCommentLikeCount = new Property(44, int.class, "circleCommentLikeCount", false, "CIRCLE_COMMENT_LIKE_COUNT");
        public final static Property DynamicShareComment = new Property(45, int.class, "dynamicShareComment", false, "DYNAMIC_SHARE_COMMENT");
        public final static Property DynamicStateRewardSuccessful = new Property(46, int.class, "dynamicStateRewardSuccessful", false, "DYNAMIC_STATE_REWARD_SUCCESSFUL");
        public final static Property DynamicStateRewardFailure = new Property(47, int.class, "dynamicStateRewardFailure", false, "DYNAMIC_STATE_REWARD_FAILURE");
        public final static Property PrivatePhotosClick = new Property(48, int.class, "privatePhotosClick", false, "PRIVATE_PHOTOS_CLICK");
        public final static Property PrivatePhotosCancel = new Property(49, int.class, "privatePhotosCancel", false, "PRIVATE_PHOTOS_CANCEL");
        public final static Property PrivatePhotosOk = new Property(50, int.class, "privatePhotosOk", false, "PRIVATE_PHOTOS_OK");
        public final static Property CirclePrivatePhotoUnlockCount = new Property(51, int.class, "circlePrivatePhotoUnlockCount", false, "CIRCLE_PRIVATE_PHOTO_UNLOCK_COUNT");
        public final static Property InfoText = new Property(52, int.class, "infoText", false, "INFO_TEXT");
        public final static Property InfoVoice = new Property(53, int.class, "infoVoice", false, "INFO_VOICE");
        public final static Property InfoVideo = new Property(54, int.class, "infoVideo", false, "INFO_VIDEO");
        public final static Property ChatUser = new Property(55, int.class, "chatUser", false, "CHAT_USER");
        public final static Property SetPassWordLogin = new Property(56, int.class, "setPassWordLogin", false, "SET_PASS_WORD_LOGIN");
        public final static Property AppStartBootPage = new Property(57, int.class, "appStartBootPage", false, "APP_START_BOOT_PAGE");


        /**
         * Ordinals continue at 58 directly after 57; the blank lines above are only layout.
         * Ordinals must stay contiguous and unique because they double as cursor indexes, so a
         * skipped or repeated number would shift every read that follows it.
         */
        public final static Property PhoneOrEmailRegisterCount = new Property(58, int.class, "phoneOrEmailRegisterCount", false, "PHONE_OR_EMAIL_REGISTER_COUNT");
        public final static Property QqLoginCount = new Property(59, int.class, "qqLoginCount", false, "QQ_LOGIN_COUNT");
        public final static Property QqRegisterCount = new Property(60, int.class, "qqRegisterCount", false, "QQ_REGISTER_COUNT");
        public final static Property WeixinLoginCount = new Property(61, int.class, "weixinLoginCount", false, "WEIXIN_LOGIN_COUNT");
        public final static Property WeixinRegisterCount = new Property(62, int.class, "weixinRegisterCount", false, "WEIXIN_REGISTER_COUNT");
        public final static Property WeiboLoginCount = new Property(63, int.class, "weiboLoginCount", false, "WEIBO_LOGIN_COUNT");
        public final static Property WeiboRegisterCount = new Property(64, int.class, "weiboRegisterCount", false, "WEIBO_REGISTER_COUNT");
        public final static Property FaceBookLoginCount = new Property(65, int.class, "faceBookLoginCount", false, "FACE_BOOK_LOGIN_COUNT");
        public final static Property FaceBookRegisterCount = new Property(66, int.class, "faceBookRegisterCount", false, "FACE_BOOK_REGISTER_COUNT");
        public final static Property TwitterLoginClick = new Property(67, int.class, "twitterLoginClick", false, "TWITTER_LOGIN_CLICK");
        public final static Property TwitterRegisterCount = new Property(68, int.class, "twitterRegisterCount", false, "TWITTER_REGISTER_COUNT");
        public final static Property GoogleLoginCount = new Property(69, int.class, "googleLoginCount", false, "GOOGLE_LOGIN_COUNT");
        public final static Property GoogleRegisterCount = new Property(70, int.class, "googleRegisterCount", false, "GOOGLE_REGISTER_COUNT");
        public final static Property RegisterAndCompleteInfoSelectSimpleCountryCount = new Property(71, int.class, "registerAndCompleteInfoSelectSimpleCountryCount", false, "REGISTER_AND_COMPLETE_INFO_SELECT_SIMPLE_COUNTRY_COUNT");
        public final static Property UploadHeadPortrait = new Property(72, int.class, "uploadHeadPortrait", false, "UPLOAD_HEAD_PORTRAIT");
        public final static Property InviterID = new Property(73, int.class, "inviterID", false, "INVITER_ID");
        public final static Property PubDynamicIn = new Property(74, int.class, "pubDynamicIn", false, "PUB_DYNAMIC_IN");
        public final static Property MyPubDynamicIn = new Property(75, int.class, "myPubDynamicIn", false, "MY_PUB_DYNAMIC_IN");
        public final static Property PublicCircleEnterFromPersonalInfo = new Property(76, int.class, "publicCircleEnterFromPersonalInfo", false, "PUBLIC_CIRCLE_ENTER_FROM_PERSONAL_INFO");
        public final static Property PublicCircleResultSuccessCount = new Property(77, int.class, "publicCircleResultSuccessCount", false, "PUBLIC_CIRCLE_RESULT_SUCCESS_COUNT");
        public final static Property PublicCircleResultCancelCount = new Property(78, int.class, "publicCircleResultCancelCount", false, "PUBLIC_CIRCLE_RESULT_CANCEL_COUNT");
        public final static Property PublishCommon = new Property(79, int.class, "publishCommon", false, "PUBLISH_COMMON");
        public final static Property PublishImage = new Property(80, int.class, "publishImage", false, "PUBLISH_IMAGE");
        public final static Property PublishVideo = new Property(81, int.class, "publishVideo", false, "PUBLISH_VIDEO");
        public final static Property PrivatePhotosRelease = new Property(82, int.class, "privatePhotosRelease", false, "PRIVATE_PHOTOS_RELEASE");
        public final static Property PrivatePhotosLock = new Property(83, int.class, "privatePhotosLock", false, "PRIVATE_PHOTOS_LOCK");
        public final static Property VideoPlay = new Property(84, int.class, "videoPlay", false, "VIDEO_PLAY");
        public final static Property CircleVideoPlayNoWifiDuration = new Property(85, int.class, "circleVideoPlayNoWifiDuration", false, "CIRCLE_VIDEO_PLAY_NO_WIFI_DURATION");
        public final static Property CircleVideoPlayWifiCount = new Property(86, int.class, "circleVideoPlayWifiCount", false, "CIRCLE_VIDEO_PLAY_WIFI_COUNT");
        public final static Property VideoPlayWifi = new Property(87, int.class, "videoPlayWifi", false, "VIDEO_PLAY_WIFI");
        public final static Property RegisterStepLanguageAndCitizenship = new Property(88, int.class, "registerStepLanguageAndCitizenship", false, "REGISTER_STEP_LANGUAGE_AND_CITIZENSHIP");
        public final static Property RegisterStepCompleteInfo = new Property(89, int.class, "registerStepCompleteInfo", false, "REGISTER_STEP_COMPLETE_INFO");
        public final static Property SendPhoneCode = new Property(90, int.class, "sendPhoneCode", false, "SEND_PHONE_CODE");
        public final static Property SendPhoneCodeRegain = new Property(91, int.class, "sendPhoneCodeRegain", false, "SEND_PHONE_CODE_REGAIN");
        public final static Property SendEmailCode = new Property(92, int.class, "sendEmailCode", false, "SEND_EMAIL_CODE");
        public final static Property SendEmailCodeRegain = new Property(93, int.class, "sendEmailCodeRegain", false, "SEND_EMAIL_CODE_REGAIN");
        public final static Property RegisterStepVerifyCode = new Property(94, int.class, "registerStepVerifyCode", false, "REGISTER_STEP_VERIFY_CODE");
        public final static Property RegisterStepLogin = new Property(95, int.class, "registerStepLogin", false, "REGISTER_STEP_LOGIN");

        /**
         * Ordinal 96 follows 95 without a gap. This group, up to ordinal 110, is bound as
         * parameters 97 to 111.
         */
        public final static Property ShareLink = new Property(96, int.class, "shareLink", false, "SHARE_LINK");
        public final static Property Login = new Property(97, int.class, "login", false, "LOGIN");
        public final static Property PerfectionLogin = new Property(98, int.class, "perfectionLogin", false, "PERFECTION_LOGIN");
        public final static Property LikePaid = new Property(99, int.class, "likePaid", false, "LIKE_PAID");
        public final static Property ExposurePaid = new Property(100, int.class, "exposurePaid", false, "EXPOSURE_PAID");
        public final static Property PrivatePhotosPaid = new Property(101, int.class, "privatePhotosPaid", false, "PRIVATE_PHOTOS_PAID");
        public final static Property VideoPaid = new Property(102, int.class, "videoPaid", false, "VIDEO_PAID");
        public final static Property MyVipPaid = new Property(103, int.class, "myVipPaid", false, "MY_VIP_PAID");
        public final static Property PrivatePaid = new Property(104, int.class, "privatePaid", false, "PRIVATE_PAID");
        public final static Property BackoutVipPay = new Property(105, int.class, "backoutVipPay", false, "BACKOUT_VIP_PAY");
        public final static Property LightVipPay = new Property(106, int.class, "lightVipPay", false, "LIGHT_VIP_PAY");
        public final static Property DynamicPaid = new Property(107, int.class, "dynamicPaid", false, "DYNAMIC_PAID");
        public final static Property Pay = new Property(108, int.class, "pay", false, "PAY");
        public final static Property DrillPay = new Property(109, int.class, "drillPay", false, "DRILL_PAY");
        public final static Property CashPay = new Property(110, int.class, "cashPay", false, "CASH_PAY");

        /**
         * Ordinals 111 to 116 close the int block. VersionBigUpgrade at 116 is the last NOT NULL
         * column and is bound as parameter 117.
         */
        public final static Property ActivityClick = new Property(111, int.class, "activityClick", false, "ACTIVITY_CLICK");
        public final static Property ActivityClose = new Property(112, int.class, "activityClose", false, "ACTIVITY_CLOSE");
        public final static Property VersionSmall = new Property(113, int.class, "versionSmall", false, "VERSION_SMALL");
        public final static Property VersionMiddleClose = new Property(114, int.class, "versionMiddleClose", false, "VERSION_MIDDLE_CLOSE");
        public final static Property VersionMiddleUpgrade = new Property(115, int.class, "versionMiddleUpgrade", false, "VERSION_MIDDLE_UPGRADE");
        public final static Property VersionBigUpgrade = new Property(116, int.class, "versionBigUpgrade", false, "VERSION_BIG_UPGRADE");


        /**
         * Begins the trailing run of six String columns, ordinals 117 to 122. Like TIME they are
         * nullable TEXT, so bindValues skips them when null and the readers check isNull before
         * getString.
         */
        public final static Property Imei = new Property(117, String.class, "imei", false, "IMEI");
        public final static Property Version = new Property(118, String.class, "version", false, "VERSION");
        public final static Property System = new Property(119, String.class, "system", false, "SYSTEM");
        public final static Property Channel = new Property(120, String.class, "channel", false, "CHANNEL");
        public final static Property Country = new Property(121, String.class, "country", false, "COUNTRY");
        /**
         * TalkId at ordinal 122 is the last column, giving 123 in total. A new field would take
         * ordinal 123 and needs matching edits in createTable, both bindValues overloads, both
         * readEntity methods and the argument order of the constructor call. Leaving any one out
         * makes the table, the statements and the readers disagree about the columns.
         */
        public final static Property TalkId = new Property(122, String.class, "talkId", false, "TALK_ID");

    }


    /**
     * DaoConfig carries the database handle and table metadata that AbstractDao uses to build its
     * statements; this form is not tied to a DaoSession.
     */
    public AppCountInfoDao(DaoConfig config) {
        // Passes the config straight to AbstractDao; this class keeps no fields of its own, so all
        // statement and cache state lives in the superclass.
        super(config);
    }

    /**
     * Same as the single-argument constructor, but it also hands the owning DaoSession to
     * AbstractDao, which links a DAO created by a session to that session.
     */
    public AppCountInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // Builds the optional guard clause. With ifNotExists true, the statement reads CREATE
        // TABLE IF NOT EXISTS "APP_COUNT_INFO" (...) and does nothing when the table is already
        // there. With false, it is CREATE TABLE "APP_COUNT_INFO" (...) and SQLite raises an error
        // if the table exists.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // Declares the 123 columns in ordinal order, which must match Properties because
        // bindValues and readEntity address columns only by position. _id is INTEGER PRIMARY KEY
        // AUTOINCREMENT, so binding NULL for it makes SQLite assign a new number that is not
        // reused even after rows are deleted. Columns backed by primitive fields carry NOT NULL.
        // The seven TEXT columns, TIME plus the six at the end, accept NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"APP_COUNT_INFO\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"TIME\" TEXT," + // 1: time
                "\"TIME_STAMP\" INTEGER NOT NULL ," + // 2: timeStamp
                "\"TIME_STAMP1_H\" INTEGER NOT NULL ," + // 3: timeStamp1H
                "\"PUSH_LOADING\" INTEGER NOT NULL ," + // 4: pushLoading
                "\"COUNT_NOTIFY_NO_SPLASH\" INTEGER NOT NULL ," + // 5: countNotifyNoSplash
                "\"APP_START\" INTEGER NOT NULL ," + // 6: appStart
                "\"COUNT_ALL_NO_SPLASH\" INTEGER NOT NULL ," + // 7: countAllNoSplash

                "\"HOME_PAGE\" INTEGER NOT NULL ," + // 8: homePage
                "\"CUT_HOME_PAGE\" INTEGER NOT NULL ," + // 9: cutHomePage
                "\"HOME_PAGE_STAY\" INTEGER NOT NULL ," + // 10: homePageStay
                "\"SEARCH_EDGE_CLICK\" INTEGER NOT NULL ," + // 11: searchEdgeClick
                "\"MATCH_SUCCESS_COUNT\" INTEGER NOT NULL ," + // 12: matchSuccessCount
                "\"SEARCH_EDGE_STAY\" INTEGER NOT NULL ," + // 13: searchEdgeStay

                "\"DO_NOT_LIKE\" INTEGER NOT NULL ," + // 14: doNotLike
                "\"LIKE\" INTEGER NOT NULL ," + // 15: like
                "\"EXPOSURE_CLICK\" INTEGER NOT NULL ," + // 16: exposureClick
                "\"EXPOSURE_PAY\" INTEGER NOT NULL ," + // 17: exposurePay
                "\"SLIDE\" INTEGER NOT NULL ," + // 18: slide

                "\"UNDO\" INTEGER NOT NULL ," + // 19: undo
                "\"UNDO_OK\" INTEGER NOT NULL ," + // 20: undoOk

                "\"CLICK_TALK\" INTEGER NOT NULL ," + // 21: clickTalk

                "\"GO_ON_SEARCH_EDGE\" INTEGER NOT NULL ," + // 22: goOnSearchEdge

                "\"LIKED_PAIRING\" INTEGER NOT NULL ," + // 23: likedPairing
                "\"SIDES_LIKED_PAIRING\" INTEGER NOT NULL ," + // 24: sidesLikedPairing
                "\"HOME_CIRCLE_CLICK\" INTEGER NOT NULL ," + // 25: homeCircleClick
                "\"TAB_CIRCLE_CLICK\" INTEGER NOT NULL ," + // 26: tabCircleClick
                "\"CIRCLE_STAY\" INTEGER NOT NULL ," + // 27: circleStay
                "\"MESSAGE_PUSH_CLICK_COUNT\" INTEGER NOT NULL ," + // 28: messagePushClickCount
                "\"MESSAGE_TAB_SELECT_COUNT\" INTEGER NOT NULL ," + // 29: messageTabSelectCount
                "\"MESSAGE_TAB_SHOW_DURATION\" INTEGER NOT NULL ," + // 30: messageTabShowDuration

                "\"ME_TAB_SELECT_COUNT\" INTEGER NOT NULL ," + // 31: meTabSelectCount

                "\"CUT_UKRAINE\" INTEGER NOT NULL ," + // 32: cutUkraine
                "\"CUT_EA\" INTEGER NOT NULL ," + // 33: cutEA
                "\"CUT_KKC\" INTEGER NOT NULL ," + // 34: cutKKC
                "\"CUT_CLS\" INTEGER NOT NULL ," + // 35: cutCLS
                "\"CUT_SA\" INTEGER NOT NULL ," + // 36: cutSA
                "\"CUT_RESTS\" INTEGER NOT NULL ," + // 37: cutRESTS


                "\"HOME_TAB_HI_CLICK_COUNT\" INTEGER NOT NULL ," + // 38: homeTabHiClickCount
                "\"CIRCLE_WORLD_ACTION_COUNT\" INTEGER NOT NULL ," + // 39: circleWorldActionCount
                "\"CIRCLE_FRIENDS_ACTION_COUNT\" INTEGER NOT NULL ," + // 40: circleFriendsActionCount
                "\"DYNAMIC_STATE_LIKE\" INTEGER NOT NULL ," + // 41: dynamicStateLike
                "\"DYNAMIC_STATE_ONE_COMMENT\" INTEGER NOT NULL ," + // 42: dynamicStateOneComment
                "\"DYNAMIC_STATE_SECOND_COMMENT\" INTEGER NOT NULL ," + // 43: dynamicStateSecondComment
                "\"CIRCLE_COMMENT_LIKE_COUNT\" INTEGER NOT NULL ," + // 44: circleCommentLikeCount
                "\"DYNAMIC_SHARE_COMMENT\" INTEGER NOT NULL ," + // 45: dynamicShareComment
                "\"DYNAMIC_STATE_REWARD_SUCCESSFUL\" INTEGER NOT NULL ," + // 46: dynamicStateRewardSuccessful
                "\"DYNAMIC_STATE_REWARD_FAILURE\" INTEGER NOT NULL ," + // 47: dynamicStateRewardFailure
                "\"PRIVATE_PHOTOS_CLICK\" INTEGER NOT NULL ," + // 48: privatePhotosClick
                "\"PRIVATE_PHOTOS_CANCEL\" INTEGER NOT NULL ," + // 49: privatePhotosCancel
                "\"PRIVATE_PHOTOS_OK\" INTEGER NOT NULL ," + // 50: privatePhotosOk
                "\"CIRCLE_PRIVATE_PHOTO_UNLOCK_COUNT\" INTEGER NOT NULL ," + // 51: circlePrivatePhotoUnlockCount

                "\"INFO_TEXT\" INTEGER NOT NULL ," + // 52: infoText
                "\"INFO_VOICE\" INTEGER NOT NULL ," + // 53: infoVoice
                "\"INFO_VIDEO\" INTEGER NOT NULL ," + // 54: infoVideo
                "\"CHAT_USER\" INTEGER NOT NULL ," + // 55: chatUser

                "\"SET_PASS_WORD_LOGIN\" INTEGER NOT NULL ," + // 56: setPassWordLogin

                "\"APP_START_BOOT_PAGE\" INTEGER NOT NULL ," + // 57: appStartBootPage
                "\"PHONE_OR_EMAIL_REGISTER_COUNT\" INTEGER NOT NULL ," + // 58: phoneOrEmailRegisterCount
                "\"QQ_LOGIN_COUNT\" INTEGER NOT NULL ," + // 59: qqLoginCount
                "\"QQ_REGISTER_COUNT\" INTEGER NOT NULL ," + // 60: qqRegisterCount
                "\"WEIXIN_LOGIN_COUNT\" INTEGER NOT NULL ," + // 61: weixinLoginCount
                "\"WEIXIN_REGISTER_COUNT\" INTEGER NOT NULL ," + // 62: weixinRegisterCount
                "\"WEIBO_LOGIN_COUNT\" INTEGER NOT NULL ," + // 63: weiboLoginCount
                "\"WEIBO_REGISTER_COUNT\" INTEGER NOT NULL ," + // 64: weiboRegisterCount
                "\"FACE_BOOK_LOGIN_COUNT\" INTEGER NOT NULL ," + // 65: faceBookLoginCount
                "\"FACE_BOOK_REGISTER_COUNT\" INTEGER NOT NULL ," + // 66: faceBookRegisterCount
                "\"TWITTER_LOGIN_CLICK\" INTEGER NOT NULL ," + // 67: twitterLoginClick
                "\"TWITTER_REGISTER_COUNT\" INTEGER NOT NULL ," + // 68: twitterRegisterCount
                "\"GOOGLE_LOGIN_COUNT\" INTEGER NOT NULL ," + // 69: googleLoginCount
                "\"GOOGLE_REGISTER_COUNT\" INTEGER NOT NULL ," + // 70: googleRegisterCount
                "\"REGISTER_AND_COMPLETE_INFO_SELECT_SIMPLE_COUNTRY_COUNT\" INTEGER NOT NULL ," + // 71: registerAndCompleteInfoSelectSimpleCountryCount
                "\"UPLOAD_HEAD_PORTRAIT\" INTEGER NOT NULL ," + // 72: uploadHeadPortrait
                "\"INVITER_ID\" INTEGER NOT NULL ," + // 73: inviterID
                "\"PUB_DYNAMIC_IN\" INTEGER NOT NULL ," + // 74: pubDynamicIn
                "\"MY_PUB_DYNAMIC_IN\" INTEGER NOT NULL ," + //  75: myPubDynamicIn
                "\"PUBLIC_CIRCLE_ENTER_FROM_PERSONAL_INFO\" INTEGER NOT NULL ," + // 76: publicCircleEnterFromPersonalInfo
                "\"PUBLIC_CIRCLE_RESULT_SUCCESS_COUNT\" INTEGER NOT NULL ," + //  77: publicCircleResultSuccessCount
                "\"PUBLIC_CIRCLE_RESULT_CANCEL_COUNT\" INTEGER NOT NULL ," + // 78: publicCircleResultCancelCount
                "\"PUBLISH_COMMON\" INTEGER NOT NULL ," + // 79: publishCommon
                "\"PUBLISH_IMAGE\" INTEGER NOT NULL ," + // 80: publishImage
                "\"PUBLISH_VIDEO\" INTEGER NOT NULL ," + // 81: publishVideo
                "\"PRIVATE_PHOTOS_RELEASE\" INTEGER NOT NULL ," + // 82: privatePhotosRelease
                "\"PRIVATE_PHOTOS_LOCK\" INTEGER NOT NULL ," + // 83: privatePhotosLock
                "\"VIDEO_PLAY\" INTEGER NOT NULL ," + // 84: videoPlay
                "\"CIRCLE_VIDEO_PLAY_NO_WIFI_DURATION\" INTEGER NOT NULL ," + // 85: circleVideoPlayNoWifiDuration
                "\"CIRCLE_VIDEO_PLAY_WIFI_COUNT\" INTEGER NOT NULL ," + // 86: circleVideoPlayWifiCount
                "\"VIDEO_PLAY_WIFI\" INTEGER NOT NULL ," + // 87: videoPlayWifi
                "\"REGISTER_STEP_LANGUAGE_AND_CITIZENSHIP\" INTEGER NOT NULL ," + // 88: registerStepLanguageAndCitizenship
                "\"REGISTER_STEP_COMPLETE_INFO\" INTEGER NOT NULL ," + // 89: registerStepCompleteInfo
                "\"SEND_PHONE_CODE\" INTEGER NOT NULL ," + // 90: sendPhoneCode
                "\"SEND_PHONE_CODE_REGAIN\" INTEGER NOT NULL ," + // 91: sendPhoneCodeRegain
                "\"SEND_EMAIL_CODE\" INTEGER NOT NULL ," + // 92: sendEmailCode
                "\"SEND_EMAIL_CODE_REGAIN\" INTEGER NOT NULL ," + // 93: sendEmailCodeRegain
                "\"REGISTER_STEP_VERIFY_CODE\" INTEGER NOT NULL ," + // 94: registerStepVerifyCode
                "\"REGISTER_STEP_LOGIN\" INTEGER NOT NULL ," + // 95: registerStepLogin
                "\"SHARE_LINK\" INTEGER NOT NULL ," + // 96: shareLink
                "\"LOGIN\" INTEGER NOT NULL ," + // 97: login
                "\"PERFECTION_LOGIN\" INTEGER NOT NULL ," + // 98: perfectionLogin
                "\"LIKE_PAID\" INTEGER NOT NULL ," + // 99: likePaid
                "\"EXPOSURE_PAID\" INTEGER NOT NULL ," + // 100: exposurePaid
                "\"PRIVATE_PHOTOS_PAID\" INTEGER NOT NULL ," + // 101: privatePhotosPaid
                "\"VIDEO_PAID\" INTEGER NOT NULL ," + // 102: videoPaid
                "\"MY_VIP_PAID\" INTEGER NOT NULL ," + // 103: myVipPaid
                "\"PRIVATE_PAID\" INTEGER NOT NULL ," + // 104: privatePaid
                "\"BACKOUT_VIP_PAY\" INTEGER NOT NULL ," + // 105: backoutVipPay
                "\"LIGHT_VIP_PAY\" INTEGER NOT NULL ," + // 106: lightVipPay
                "\"DYNAMIC_PAID\" INTEGER NOT NULL ," + // 107: dynamicPaid
                "\"PAY\" INTEGER NOT NULL ," + // 108: pay
                "\"DRILL_PAY\" INTEGER NOT NULL ," + // 109: drillPay
                "\"CASH_PAY\" INTEGER NOT NULL ," + // 110: cashPay
                "\"ACTIVITY_CLICK\" INTEGER NOT NULL ," + // 111: activityClick
                "\"ACTIVITY_CLOSE\" INTEGER NOT NULL ," + // 112: activityClose
                "\"VERSION_SMALL\" INTEGER NOT NULL ," + // 113: versionSmall
                "\"VERSION_MIDDLE_CLOSE\" INTEGER NOT NULL ," + // 114: versionMiddleClose
                "\"VERSION_MIDDLE_UPGRADE\" INTEGER NOT NULL ," + // 115: versionMiddleUpgrade
                "\"VERSION_BIG_UPGRADE\" INTEGER NOT NULL ," + // 116: versionBigUpgrade


                "\"IMEI\" TEXT," + // 117: imei
                "\"VERSION\" TEXT," + // 118: version
                "\"SYSTEM\" TEXT," + // 119: system
                "\"CHANNEL\" TEXT," + // 120: channel
                "\"COUNTRY\" TEXT," + // 121: country
                "\"TALK_ID\" TEXT);"); // 122: talkId

    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        // Example: with ifExists true, this produces DROP TABLE IF EXISTS "APP_COUNT_INFO", which
        // does nothing when the table is absent. With false the guard is omitted, so dropping a
        // table that is not there raises an error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"APP_COUNT_INFO\"";
        // Dropping removes every stored row along with the table. A rebuild therefore means
        // calling createTable afterwards, and the counts held before the drop are not recovered.
        db.execSQL(sql);
    }

    /**
     * Writes one entity into a greenDAO DatabaseStatement using parameters 1 to 123, each equal to
     * the column ordinal plus one. AbstractDao calls it on the statements it prepares, so this
     * method alone decides which value lands in which column.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, AppCountInfo entity) {
        // Statements are prepared once and reused across entities, so leftover bindings from a
        // previous call must be cleared. Otherwise a null id or null string here, which is simply
        // not bound, would reuse the earlier entity's value instead of becoming NULL.
        stmt.clearBindings();

        // A null id is left unbound, which SQLite treats as NULL, so an insert with no id gets a
        // fresh _id from AUTOINCREMENT. A non-null id is written as the row's key; for example, id
        // 42 binds 42 to parameter 1.
        Long id = entity.getId();
        if (id != null) {
            // Unboxing cannot fail here because the null case is excluded by the check above, and
            // bindLong keeps the full 64-bit value.
            stmt.bindLong(1, id);
        }

        // TIME at ordinal 1 goes to parameter 2; a null time is left unbound and so stored as
        // NULL, which that column allows.
        String time = entity.getTime();
        if (time != null) {
            stmt.bindString(2, time);
        }
        // From here on, every numeric field is bound unconditionally because its getter returns a
        // primitive. Parameter 3 holds ordinal 2, TIME_STAMP. The offset of one between ordinals
        // and parameters comes from SQLite numbering parameters from 1.
        stmt.bindLong(3, entity.getTimeStamp());
        stmt.bindLong(4, entity.getTimeStamp1H());
        // int values are widened to long by bindLong, which loses nothing, and stored as INTEGER.
        // Parameters 5 to 117 carry ordinals 4 to 116 in order.
        stmt.bindLong(5, entity.getPushLoading());
        stmt.bindLong(6, entity.getCountNotifyNoSplash());
        stmt.bindLong(7, entity.getAppStart());
        stmt.bindLong(8, entity.getCountAllNoSplash());
        stmt.bindLong(9, entity.getHomePage());
        stmt.bindLong(10, entity.getCutHomePage());
        stmt.bindLong(11, entity.getHomePageStay());
        stmt.bindLong(12, entity.getSearchEdgeClick());
        stmt.bindLong(13, entity.getMatchSuccessCount());
        stmt.bindLong(14, entity.getSearchEdgeStay());
        stmt.bindLong(15, entity.getDoNotLike());
        // Parameter 16 receives getLike() for the LIKE column at ordinal 15. Swapping two
        // neighbouring lines in this run would store each value in the other's column with no
        // error, since both are integers.
        stmt.bindLong(16, entity.getLike());
        stmt.bindLong(17, entity.getExposureClick());
        stmt.bindLong(18, entity.getExposurePay());
        stmt.bindLong(19, entity.getSlide());
        stmt.bindLong(20, entity.getUndo());
        stmt.bindLong(21, entity.getUndoOk());
        stmt.bindLong(22, entity.getClickTalk());
        stmt.bindLong(23, entity.getGoOnSearchEdge());
        stmt.bindLong(24, entity.getLikedPairing());
        stmt.bindLong(25, entity.getSidesLikedPairing());
        stmt.bindLong(26, entity.getHomeCircleClick());
        stmt.bindLong(27, entity.getTabCircleClick());
        stmt.bindLong(28, entity.getCircleStay());
        stmt.bindLong(29, entity.getMessagePushClickCount());
        stmt.bindLong(30, entity.getMessageTabSelectCount());
        stmt.bindLong(31, entity.getMessageTabShowDuration());
        stmt.bindLong(32, entity.getMeTabSelectCount());
        stmt.bindLong(33, entity.getCutUkraine());
        stmt.bindLong(34, entity.getCutEA());
        stmt.bindLong(35, entity.getCutKKC());
        stmt.bindLong(36, entity.getCutCLS());
        stmt.bindLong(37, entity.getCutSA());
        stmt.bindLong(38, entity.getCutRESTS());
        stmt.bindLong(39, entity.getHomeTabHiClickCount());
        stmt.bindLong(40, entity.getCircleWorldActionCount());
        stmt.bindLong(41, entity.getCircleFriendsActionCount());
        stmt.bindLong(42, entity.getDynamicStateLike());
        stmt.bindLong(43, entity.getDynamicStateOneComment());
        stmt.bindLong(44, entity.getDynamicStateSecondComment());
        stmt.bindLong(45, entity.getCircleCommentLikeCount());
        stmt.bindLong(46, entity.getDynamicShareComment());
        stmt.bindLong(47, entity.getDynamicStateRewardSuccessful());
        stmt.bindLong(48, entity.getDynamicStateRewardFailure());
        stmt.bindLong(49, entity.getPrivatePhotosClick());
        stmt.bindLong(50, entity.getPrivatePhotosCancel());
        stmt.bindLong(51, entity.getPrivatePhotosOk());
        stmt.bindLong(52, entity.getCirclePrivatePhotoUnlockCount());
        stmt.bindLong(53, entity.getInfoText());
        stmt.bindLong(54, entity.getInfoVoice());
        stmt.bindLong(55, entity.getInfoVideo());
        stmt.bindLong(56, entity.getChatUser());
        stmt.bindLong(57, entity.getSetPassWordLogin());
        stmt.bindLong(58, entity.getAppStartBootPage());

        // Parameter 59 continues directly from 58. A gap in this numbering would leave a NOT NULL
        // column unbound, so it would be NULL and the insert would fail on its constraint.
        stmt.bindLong(59, entity.getPhoneOrEmailRegisterCount());
        stmt.bindLong(60, entity.getQqLoginCount());
        stmt.bindLong(61, entity.getQqRegisterCount());
        stmt.bindLong(62, entity.getWeixinLoginCount());
        stmt.bindLong(63, entity.getWeixinRegisterCount());
        stmt.bindLong(64, entity.getWeiboLoginCount());
        stmt.bindLong(65, entity.getWeiboRegisterCount());
        stmt.bindLong(66, entity.getFaceBookLoginCount());
        stmt.bindLong(67, entity.getFaceBookRegisterCount());
        stmt.bindLong(68, entity.getTwitterLoginClick());
        stmt.bindLong(69, entity.getTwitterRegisterCount());
        stmt.bindLong(70, entity.getGoogleLoginCount());
        stmt.bindLong(71, entity.getGoogleRegisterCount());
        stmt.bindLong(72, entity.getRegisterAndCompleteInfoSelectSimpleCountryCount());
        stmt.bindLong(73, entity.getUploadHeadPortrait());
        stmt.bindLong(74, entity.getInviterID());
        stmt.bindLong(75, entity.getPubDynamicIn());
        stmt.bindLong(76, entity.getMyPubDynamicIn());
        stmt.bindLong(77, entity.getPublicCircleEnterFromPersonalInfo());
        stmt.bindLong(78, entity.getPublicCircleResultSuccessCount());
        stmt.bindLong(79, entity.getPublicCircleResultCancelCount());
        stmt.bindLong(80, entity.getPublishCommon());
        stmt.bindLong(81, entity.getPublishImage());
        stmt.bindLong(82, entity.getPublishVideo());
        stmt.bindLong(83, entity.getPrivatePhotosRelease());
        stmt.bindLong(84, entity.getPrivatePhotosLock());
        stmt.bindLong(85, entity.getVideoPlay());
        stmt.bindLong(86, entity.getCircleVideoPlayNoWifiDuration());
        stmt.bindLong(87, entity.getCircleVideoPlayWifiCount());
        stmt.bindLong(88, entity.getVideoPlayWifi());
        stmt.bindLong(89, entity.getRegisterStepLanguageAndCitizenship());
        stmt.bindLong(90, entity.getRegisterStepCompleteInfo());
        stmt.bindLong(91, entity.getSendPhoneCode());
        stmt.bindLong(92, entity.getSendPhoneCodeRegain());
        stmt.bindLong(93, entity.getSendEmailCode());
        stmt.bindLong(94, entity.getSendEmailCodeRegain());
        stmt.bindLong(95, entity.getRegisterStepVerifyCode());
        stmt.bindLong(96, entity.getRegisterStepLogin());

        stmt.bindLong(97, entity.getShareLink());
        stmt.bindLong(98, entity.getLogin());
        stmt.bindLong(99, entity.getPerfectionLogin());
        stmt.bindLong(100, entity.getLikePaid());
        stmt.bindLong(101, entity.getExposurePaid());
        stmt.bindLong(102, entity.getPrivatePhotosPaid());
        stmt.bindLong(103, entity.getVideoPaid());
        stmt.bindLong(104, entity.getMyVipPaid());
        stmt.bindLong(105, entity.getPrivatePaid());
        stmt.bindLong(106, entity.getBackoutVipPay());
        stmt.bindLong(107, entity.getLightVipPay());
        stmt.bindLong(108, entity.getDynamicPaid());
        stmt.bindLong(109, entity.getPay());
        stmt.bindLong(110, entity.getDrillPay());
        stmt.bindLong(111, entity.getCashPay());
        stmt.bindLong(112, entity.getActivityClick());
        stmt.bindLong(113, entity.getActivityClose());
        stmt.bindLong(114, entity.getVersionSmall());
        stmt.bindLong(115, entity.getVersionMiddleClose());
        stmt.bindLong(116, entity.getVersionMiddleUpgrade());
        // Parameter 117 is the last int column, ordinal 116; the string columns start at parameter
        // 118.
        stmt.bindLong(117, entity.getVersionBigUpgrade());

        // Nullable strings follow the same rule as time: a null getter result skips the bind, so
        // the column gets NULL. The assignment inside the condition reads the getter once and
        // keeps that value for the bind.
        String imei;
        if ((imei = entity.getImei()) != null) {
            stmt.bindString(118, imei);
        }
        String version;
        if ((version = entity.getVersion()) != null) {
            stmt.bindString(119, version);
        }
        String system;
        if ((system = entity.getSystem()) != null) {
            stmt.bindString(120, system);
        }
        String channel;
        if ((channel = entity.getChannel()) != null) {
            stmt.bindString(121, channel);
        }
        String country;
        if ((country = entity.getCountry()) != null) {
            stmt.bindString(122, country);
        }
        String talkId;
        if ((talkId = entity.getTalkId()) != null) {
            // Parameter 123, for ordinal 122, is the highest one bound, one parameter per column
            // of the table.
            stmt.bindString(123, talkId);
        }
    }

    /**
     * Same mapping as the DatabaseStatement overload, but for a raw Android SQLiteStatement;
     * AbstractDao calls this one when the underlying statement is an SQLiteStatement. The two
     * bodies must stay identical. A change made in only one would write rows differently depending
     * on which statement type is in use.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, AppCountInfo entity) {
        // Cleared for the same reason as in the other overload. The SQLiteStatement is reused, and
        // unbound parameters must read as NULL rather than as a prior entity's value.
        stmt.clearBindings();

        // A null id leaves parameter 1 as NULL so AUTOINCREMENT assigns the key.
        // updateKeyAfterInsert later copies that key back into the entity.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String time = entity.getTime();
        if (time != null) {
            stmt.bindString(2, time);
        }
        // Primitive columns from ordinal 2 onward are always bound here too, at parameter ordinal
        // + 1; for example, getTimeStamp1H() at ordinal 3 goes to parameter 4.
        stmt.bindLong(3, entity.getTimeStamp());
        stmt.bindLong(4, entity.getTimeStamp1H());
        stmt.bindLong(5, entity.getPushLoading());
        stmt.bindLong(6, entity.getCountNotifyNoSplash());
        stmt.bindLong(7, entity.getAppStart());
        stmt.bindLong(8, entity.getCountAllNoSplash());
        stmt.bindLong(9, entity.getHomePage());
        stmt.bindLong(10, entity.getCutHomePage());
        stmt.bindLong(11, entity.getHomePageStay());
        stmt.bindLong(12, entity.getSearchEdgeClick());
        stmt.bindLong(13, entity.getMatchSuccessCount());
        stmt.bindLong(14, entity.getSearchEdgeStay());
        stmt.bindLong(15, entity.getDoNotLike());
        stmt.bindLong(16, entity.getLike());
        stmt.bindLong(17, entity.getExposureClick());
        stmt.bindLong(18, entity.getExposurePay());
        stmt.bindLong(19, entity.getSlide());
        stmt.bindLong(20, entity.getUndo());
        stmt.bindLong(21, entity.getUndoOk());
        stmt.bindLong(22, entity.getClickTalk());
        stmt.bindLong(23, entity.getGoOnSearchEdge());
        stmt.bindLong(24, entity.getLikedPairing());
        stmt.bindLong(25, entity.getSidesLikedPairing());
        stmt.bindLong(26, entity.getHomeCircleClick());
        stmt.bindLong(27, entity.getTabCircleClick());
        stmt.bindLong(28, entity.getCircleStay());
        stmt.bindLong(29, entity.getMessagePushClickCount());
        stmt.bindLong(30, entity.getMessageTabSelectCount());
        stmt.bindLong(31, entity.getMessageTabShowDuration());
        stmt.bindLong(32, entity.getMeTabSelectCount());
        stmt.bindLong(33, entity.getCutUkraine());
        stmt.bindLong(34, entity.getCutEA());
        stmt.bindLong(35, entity.getCutKKC());
        stmt.bindLong(36, entity.getCutCLS());
        stmt.bindLong(37, entity.getCutSA());
        stmt.bindLong(38, entity.getCutRESTS());
        stmt.bindLong(39, entity.getHomeTabHiClickCount());
        stmt.bindLong(40, entity.getCircleWorldActionCount());
        stmt.bindLong(41, entity.getCircleFriendsActionCount());
        stmt.bindLong(42, entity.getDynamicStateLike());
        stmt.bindLong(43, entity.getDynamicStateOneComment());
        stmt.bindLong(44, entity.getDynamicStateSecondComment());
        stmt.bindLong(45, entity.getCircleCommentLikeCount());
        stmt.bindLong(46, entity.getDynamicShareComment());
        stmt.bindLong(47, entity.getDynamicStateRewardSuccessful());
        stmt.bindLong(48, entity.getDynamicStateRewardFailure());
        stmt.bindLong(49, entity.getPrivatePhotosClick());
        stmt.bindLong(50, entity.getPrivatePhotosCancel());
        stmt.bindLong(51, entity.getPrivatePhotosOk());
        stmt.bindLong(52, entity.getCirclePrivatePhotoUnlockCount());
        stmt.bindLong(53, entity.getInfoText());
        stmt.bindLong(54, entity.getInfoVoice());
        stmt.bindLong(55, entity.getInfoVideo());
        stmt.bindLong(56, entity.getChatUser());
        stmt.bindLong(57, entity.getSetPassWordLogin());
        stmt.bindLong(58, entity.getAppStartBootPage());

        // Numbering resumes at 59 after the blank line, exactly as in the other overload; both
        // lists must be kept in the same order when either one is edited.
        stmt.bindLong(59, entity.getPhoneOrEmailRegisterCount());
        stmt.bindLong(60, entity.getQqLoginCount());
        stmt.bindLong(61, entity.getQqRegisterCount());
        stmt.bindLong(62, entity.getWeixinLoginCount());
        stmt.bindLong(63, entity.getWeixinRegisterCount());
        stmt.bindLong(64, entity.getWeiboLoginCount());
        stmt.bindLong(65, entity.getWeiboRegisterCount());
        stmt.bindLong(66, entity.getFaceBookLoginCount());
        stmt.bindLong(67, entity.getFaceBookRegisterCount());
        stmt.bindLong(68, entity.getTwitterLoginClick());
        stmt.bindLong(69, entity.getTwitterRegisterCount());
        stmt.bindLong(70, entity.getGoogleLoginCount());
        stmt.bindLong(71, entity.getGoogleRegisterCount());
        stmt.bindLong(72, entity.getRegisterAndCompleteInfoSelectSimpleCountryCount());
        stmt.bindLong(73, entity.getUploadHeadPortrait());
        stmt.bindLong(74, entity.getInviterID());
        stmt.bindLong(75, entity.getPubDynamicIn());
        stmt.bindLong(76, entity.getMyPubDynamicIn());
        stmt.bindLong(77, entity.getPublicCircleEnterFromPersonalInfo());
        stmt.bindLong(78, entity.getPublicCircleResultSuccessCount());
        stmt.bindLong(79, entity.getPublicCircleResultCancelCount());
        stmt.bindLong(80, entity.getPublishCommon());
        stmt.bindLong(81, entity.getPublishImage());
        stmt.bindLong(82, entity.getPublishVideo());
        stmt.bindLong(83, entity.getPrivatePhotosRelease());
        stmt.bindLong(84, entity.getPrivatePhotosLock());
        stmt.bindLong(85, entity.getVideoPlay());
        stmt.bindLong(86, entity.getCircleVideoPlayNoWifiDuration());
        stmt.bindLong(87, entity.getCircleVideoPlayWifiCount());
        stmt.bindLong(88, entity.getVideoPlayWifi());
        stmt.bindLong(89, entity.getRegisterStepLanguageAndCitizenship());
        stmt.bindLong(90, entity.getRegisterStepCompleteInfo());
        stmt.bindLong(91, entity.getSendPhoneCode());
        stmt.bindLong(92, entity.getSendPhoneCodeRegain());
        stmt.bindLong(93, entity.getSendEmailCode());
        stmt.bindLong(94, entity.getSendEmailCodeRegain());
        stmt.bindLong(95, entity.getRegisterStepVerifyCode());
        stmt.bindLong(96, entity.getRegisterStepLogin());

        stmt.bindLong(97, entity.getShareLink());
        stmt.bindLong(98, entity.getLogin());
        stmt.bindLong(99, entity.getPerfectionLogin());
        stmt.bindLong(100, entity.getLikePaid());
        stmt.bindLong(101, entity.getExposurePaid());
        stmt.bindLong(102, entity.getPrivatePhotosPaid());
        stmt.bindLong(103, entity.getVideoPaid());
        stmt.bindLong(104, entity.getMyVipPaid());
        stmt.bindLong(105, entity.getPrivatePaid());
        stmt.bindLong(106, entity.getBackoutVipPay());
        stmt.bindLong(107, entity.getLightVipPay());
        stmt.bindLong(108, entity.getDynamicPaid());
        stmt.bindLong(109, entity.getPay());
        stmt.bindLong(110, entity.getDrillPay());
        stmt.bindLong(111, entity.getCashPay());
        stmt.bindLong(112, entity.getActivityClick());
        stmt.bindLong(113, entity.getActivityClose());
        stmt.bindLong(114, entity.getVersionSmall());
        stmt.bindLong(115, entity.getVersionMiddleClose());
        stmt.bindLong(116, entity.getVersionMiddleUpgrade());
        // getVersionBigUpgrade() at parameter 117 ends the int block; the strings below use
        // parameters 118 to 123.
        stmt.bindLong(117, entity.getVersionBigUpgrade());

        // Each string is bound only when non-null, so a null imei, version, system, channel,
        // country or talkId is stored as NULL.
        String imei;
        if ((imei = entity.getImei()) != null) {
            stmt.bindString(118, imei);
        }
        String version;
        if ((version = entity.getVersion()) != null) {
            stmt.bindString(119, version);
        }
        String system;
        if ((system = entity.getSystem()) != null) {
            stmt.bindString(120, system);
        }
        String channel;
        if ((channel = entity.getChannel()) != null) {
            stmt.bindString(121, channel);
        }
        String country;
        if ((country = entity.getCountry()) != null) {
            stmt.bindString(122, country);
        }
        String talkId;
        if ((talkId = entity.getTalkId()) != null) {
            // Parameter 123 is the last placeholder, the same count as in the DatabaseStatement
            // overload.
            stmt.bindString(123, talkId);
        }
    }

    /**
     * Reads only the key from a cursor row. offset is the cursor index of this entity's first
     * column, so the same code works when the row's columns start partway through a wider result;
     * the key is at offset + 0.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // isNull is checked first because getLong does not yield null for a NULL column. This
        // keeps a missing key as null rather than turning it into a number.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /** @inheritdoc */
    @Override
    public AppCountInfo readEntity(Cursor cursor, int offset) {
        // Builds a new entity by passing 123 values positionally in ordinal order, so the
        // AppCountInfo constructor is matched purely by argument position and type. The Long id
        // and the seven strings are checked with isNull first. The long and int columns are read
        // directly, since NOT NULL guarantees they hold a value. Example: with offset 0, cursor
        // index 15 supplies the like count and index 122 supplies talkId; with offset 5, the same
        // values come from indexes 20 and 127.
        return new AppCountInfo(
                // 0: id
                cursor.isNull(offset) ? null : cursor.getLong(offset),
                // 1: time
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1),
                // 2: timeStamp
                cursor.getLong(offset + 2),
                // 3: timeStamp1H
                cursor.getLong(offset + 3),
                // 4: pushLoading
                cursor.getInt(offset + 4),
                // 5: countNotifyNoSplash
                cursor.getInt(offset + 5),
                // 6: appStart
                cursor.getInt(offset + 6),
                // 7: countAllNoSplash
                cursor.getInt(offset + 7),
                // 8: homePage
                cursor.getInt(offset + 8),
                // 9: cutHomePage
                cursor.getInt(offset + 9),
                // 10: homePageStay
                cursor.getInt(offset + 10),
                // 11: searchEdgeClick
                cursor.getInt(offset + 11),
                // 12: matchSuccessCount
                cursor.getInt(offset + 12),
                // 13: searchEdgeStay
                cursor.getInt(offset + 13),
                // 14: doNotLike
                cursor.getInt(offset + 14),
                // 15: like
                cursor.getInt(offset + 15),
                // 16: exposureClick
                cursor.getInt(offset + 16),
                // 17: exposurePay
                cursor.getInt(offset + 17),
                // 18: slide
                cursor.getInt(offset + 18),
                // 19: undo
                cursor.getInt(offset + 19),
                // 20: undoOk
                cursor.getInt(offset + 20),
                // 21: clickTalk
                cursor.getInt(offset + 21),
                // 22: goOnSearchEdge
                cursor.getInt(offset + 22),
                // 23: likedPairing
                cursor.getInt(offset + 23),
                // 24: sidesLikedPairing
                cursor.getInt(offset + 24),
                // 25: homeCircleClick
                cursor.getInt(offset + 25),
                // 26: tabCircleClick
                cursor.getInt(offset + 26),
                // 27: circleStay
                cursor.getInt(offset + 27),
                // 28: messagePushClickCount
                cursor.getInt(offset + 28),
                // 29: messageTabSelectCount
                cursor.getInt(offset + 29),
                // 30: messageTabShowDuration
                cursor.getInt(offset + 30),
                // 31: meTabSelectCount
                cursor.getInt(offset + 31),
                // 32: cutUkraine
                cursor.getInt(offset + 32),
                // 33: cutEA
                cursor.getInt(offset + 33),
                // 34: cutKKC
                cursor.getInt(offset + 34),
                // 35: cutCLS
                cursor.getInt(offset + 35),
                // 36: cutSA
                cursor.getInt(offset + 36),
                // 37: cutRESTS
                cursor.getInt(offset + 37),
                // 38: homeTabHiClickCount
                cursor.getInt(offset + 38),
                // 39: circleWorldActionCount
                cursor.getInt(offset + 39),
                // 40: circleFriendsActionCount
                cursor.getInt(offset + 40),
                // 41: dynamicStateLike
                cursor.getInt(offset + 41),
                // 42: dynamicStateOneComment
                cursor.getInt(offset + 42),
                // 43: dynamicStateSecondComment
                cursor.getInt(offset + 43),
                // 44: circleCommentLikeCount
                cursor.getInt(offset + 44),
                // 45: dynamicShareComment
                cursor.getInt(offset + 45),
                // 46: dynamicStateRewardSuccessful
                cursor.getInt(offset + 46),
                // 47: dynamicStateRewardFailure
                cursor.getInt(offset + 47),
                // 48: privatePhotosClick
                cursor.getInt(offset + 48),
                // 49: privatePhotosCancel
                cursor.getInt(offset + 49),
                // 50: privatePhotosOk
                cursor.getInt(offset + 50),
                // 51: circlePrivatePhotoUnlockCount
                cursor.getInt(offset + 51),
                // 52: infoText
                cursor.getInt(offset + 52),
                // 53: infoVoice
                cursor.getInt(offset + 53),
                // 54: infoVideo
                cursor.getInt(offset + 54),
                // 55: chatUser
                cursor.getInt(offset + 55),
                // 56: setPassWordLogin
                cursor.getInt(offset + 56),
                // 57: appStartBootPage
                cursor.getInt(offset + 57),

                cursor.getInt(offset + 58),
                cursor.getInt(offset + 59),
                cursor.getInt(offset + 60),
                cursor.getInt(offset + 61),
                cursor.getInt(offset + 62),
                cursor.getInt(offset + 63),
                cursor.getInt(offset + 64),
                cursor.getInt(offset + 65),
                cursor.getInt(offset + 66),
                cursor.getInt(offset + 67),
                cursor.getInt(offset + 68),
                cursor.getInt(offset + 69),
                cursor.getInt(offset + 70),
                cursor.getInt(offset + 71),
                cursor.getInt(offset + 72),
                cursor.getInt(offset + 73),
                cursor.getInt(offset + 74),
                cursor.getInt(offset + 75),
                cursor.getInt(offset + 76),
                cursor.getInt(offset + 77),
                cursor.getInt(offset + 78),
                cursor.getInt(offset + 79),
                cursor.getInt(offset + 80),
                cursor.getInt(offset + 81),
                cursor.getInt(offset + 82),
                cursor.getInt(offset + 83),
                cursor.getInt(offset + 84),
                cursor.getInt(offset + 85),
                cursor.getInt(offset + 86),
                cursor.getInt(offset + 87),
                cursor.getInt(offset + 88),
                cursor.getInt(offset + 89),
                cursor.getInt(offset + 90),
                cursor.getInt(offset + 91),
                cursor.getInt(offset + 92),
                cursor.getInt(offset + 93),
                cursor.getInt(offset + 94),
                cursor.getInt(offset + 95),

                cursor.getInt(offset + 96),
                cursor.getInt(offset + 97),
                cursor.getInt(offset + 98),
                cursor.getInt(offset + 99),
                cursor.getInt(offset + 100),
                cursor.getInt(offset + 101),
                cursor.getInt(offset + 102),
                cursor.getInt(offset + 103),
                cursor.getInt(offset + 104),
                cursor.getInt(offset + 105),
                cursor.getInt(offset + 106),
                cursor.getInt(offset + 107),
                cursor.getInt(offset + 108),
                cursor.getInt(offset + 109),
                cursor.getInt(offset + 110),
                cursor.getInt(offset + 111),
                cursor.getInt(offset + 112),
                cursor.getInt(offset + 113),
                cursor.getInt(offset + 114),
                cursor.getInt(offset + 115),
                cursor.getInt(offset + 116),
                cursor.isNull(offset + 117) ? null : cursor.getString(offset + 117),
                cursor.isNull(offset + 118) ? null : cursor.getString(offset + 118),
                cursor.isNull(offset + 119) ? null : cursor.getString(offset + 119),
                cursor.isNull(offset + 120) ? null : cursor.getString(offset + 120),
                cursor.isNull(offset + 121) ? null : cursor.getString(offset + 121),
                cursor.isNull(offset + 122) ? null : cursor.getString(offset + 122)
        );
    }

    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, AppCountInfo entity, int offset) {
        // Refreshes an existing instance in place instead of constructing a new one, setting every
        // field from the same column positions as the constructor form. Callers holding a
        // reference to this entity then see the reloaded values. All 123 fields are overwritten,
        // the id included.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        // A NULL TIME is kept as null rather than read with getString, matching how bindValues
        // stored it.
        entity.setTime(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        // The two long columns use getLong; reading them with getInt would narrow the 64-bit
        // value.
        entity.setTimeStamp(cursor.getLong(offset + 2));
        entity.setTimeStamp1H(cursor.getLong(offset + 3));
        // From offset + 4 through offset + 116, each int column is read with getInt and passed to
        // its setter in ordinal order. A setter paired with the wrong offset copies another
        // column's count without any error.
        entity.setPushLoading(cursor.getInt(offset + 4));
        entity.setCountNotifyNoSplash(cursor.getInt(offset + 5));
        entity.setAppStart(cursor.getInt(offset + 6));
        entity.setCountAllNoSplash(cursor.getInt(offset + 7));
        entity.setHomePage(cursor.getInt(offset + 8));
        entity.setCutHomePage(cursor.getInt(offset + 9));
        entity.setHomePageStay(cursor.getInt(offset + 10));
        entity.setSearchEdgeClick(cursor.getInt(offset + 11));
        entity.setMatchSuccessCount(cursor.getInt(offset + 12));
        entity.setSearchEdgeStay(cursor.getInt(offset + 13));
        entity.setDoNotLike(cursor.getInt(offset + 14));
        entity.setLike(cursor.getInt(offset + 15));
        entity.setExposureClick(cursor.getInt(offset + 16));
        entity.setExposurePay(cursor.getInt(offset + 17));
        entity.setSlide(cursor.getInt(offset + 18));
        entity.setUndo(cursor.getInt(offset + 19));
        entity.setUndoOk(cursor.getInt(offset + 20));
        entity.setClickTalk(cursor.getInt(offset + 21));
        entity.setGoOnSearchEdge(cursor.getInt(offset + 22));
        entity.setLikedPairing(cursor.getInt(offset + 23));
        entity.setSidesLikedPairing(cursor.getInt(offset + 24));
        entity.setHomeCircleClick(cursor.getInt(offset + 25));
        entity.setTabCircleClick(cursor.getInt(offset + 26));
        entity.setCircleStay(cursor.getInt(offset + 27));
        entity.setMessagePushClickCount(cursor.getInt(offset + 28));
        entity.setMessageTabSelectCount(cursor.getInt(offset + 29));
        entity.setMessageTabShowDuration(cursor.getInt(offset + 30));
        entity.setMeTabSelectCount(cursor.getInt(offset + 31));
        entity.setCutUkraine(cursor.getInt(offset + 32));
        entity.setCutEA(cursor.getInt(offset + 33));
        entity.setCutKKC(cursor.getInt(offset + 34));
        entity.setCutCLS(cursor.getInt(offset + 35));
        entity.setCutSA(cursor.getInt(offset + 36));
        entity.setCutRESTS(cursor.getInt(offset + 37));
        entity.setHomeTabHiClickCount(cursor.getInt(offset + 38));
        entity.setCircleWorldActionCount(cursor.getInt(offset + 39));
        entity.setCircleFriendsActionCount(cursor.getInt(offset + 40));
        entity.setDynamicStateLike(cursor.getInt(offset + 41));
        entity.setDynamicStateOneComment(cursor.getInt(offset + 42));
        entity.setDynamicStateSecondComment(cursor.getInt(offset + 43));
        entity.setCircleCommentLikeCount(cursor.getInt(offset + 44));
        entity.setDynamicShareComment(cursor.getInt(offset + 45));
        entity.setDynamicStateRewardSuccessful(cursor.getInt(offset + 46));
        entity.setDynamicStateRewardFailure(cursor.getInt(offset + 47));
        entity.setPrivatePhotosClick(cursor.getInt(offset + 48));
        entity.setPrivatePhotosCancel(cursor.getInt(offset + 49));
        entity.setPrivatePhotosOk(cursor.getInt(offset + 50));
        entity.setCirclePrivatePhotoUnlockCount(cursor.getInt(offset + 51));
        entity.setInfoText(cursor.getInt(offset + 52));
        entity.setInfoVoice(cursor.getInt(offset + 53));
        entity.setInfoVideo(cursor.getInt(offset + 54));
        entity.setChatUser(cursor.getInt(offset + 55));
        entity.setSetPassWordLogin(cursor.getInt(offset + 56));
        entity.setAppStartBootPage(cursor.getInt(offset + 57));

        // Index offset + 58 follows offset + 57 directly; the blank line is only layout.
        entity.setPhoneOrEmailRegisterCount(cursor.getInt(offset + 58));
        entity.setQqLoginCount(cursor.getInt(offset + 59));
        entity.setQqRegisterCount(cursor.getInt(offset + 60));
        entity.setWeixinLoginCount(cursor.getInt(offset + 61));
        entity.setWeixinRegisterCount(cursor.getInt(offset + 62));
        entity.setWeiboLoginCount(cursor.getInt(offset + 63));
        entity.setWeiboRegisterCount(cursor.getInt(offset + 64));
        entity.setFaceBookLoginCount(cursor.getInt(offset + 65));
        entity.setFaceBookRegisterCount(cursor.getInt(offset + 66));
        entity.setTwitterLoginClick(cursor.getInt(offset + 67));
        entity.setTwitterRegisterCount(cursor.getInt(offset + 68));
        entity.setGoogleLoginCount(cursor.getInt(offset + 69));
        entity.setGoogleRegisterCount(cursor.getInt(offset + 70));
        entity.setRegisterAndCompleteInfoSelectSimpleCountryCount(cursor.getInt(offset + 71));
        entity.setUploadHeadPortrait(cursor.getInt(offset + 72));
        entity.setInviterID(cursor.getInt(offset + 73));
        entity.setPubDynamicIn(cursor.getInt(offset + 74));
        entity.setMyPubDynamicIn(cursor.getInt(offset + 75));
        entity.setPublicCircleEnterFromPersonalInfo(cursor.getInt(offset + 76));
        entity.setPublicCircleResultSuccessCount(cursor.getInt(offset + 77));
        entity.setPublicCircleResultCancelCount(cursor.getInt(offset + 78));
        entity.setPublishCommon(cursor.getInt(offset + 79));
        entity.setPublishImage(cursor.getInt(offset + 80));
        entity.setPublishVideo(cursor.getInt(offset + 81));
        entity.setPrivatePhotosRelease(cursor.getInt(offset + 82));
        entity.setPrivatePhotosLock(cursor.getInt(offset + 83));
        entity.setVideoPlay(cursor.getInt(offset + 84));
        entity.setCircleVideoPlayNoWifiDuration(cursor.getInt(offset + 85));
        entity.setCircleVideoPlayWifiCount(cursor.getInt(offset + 86));
        entity.setVideoPlayWifi(cursor.getInt(offset + 87));
        entity.setRegisterStepLanguageAndCitizenship(cursor.getInt(offset + 88));
        entity.setRegisterStepCompleteInfo(cursor.getInt(offset + 89));
        entity.setSendPhoneCode(cursor.getInt(offset + 90));
        entity.setSendPhoneCodeRegain(cursor.getInt(offset + 91));
        entity.setSendEmailCode(cursor.getInt(offset + 92));
        entity.setSendEmailCodeRegain(cursor.getInt(offset + 93));
        entity.setRegisterStepVerifyCode(cursor.getInt(offset + 94));
        entity.setRegisterStepLogin(cursor.getInt(offset + 95));
        entity.setShareLink(cursor.getInt(offset + 96));
        entity.setLogin(cursor.getInt(offset + 97));
        entity.setPerfectionLogin(cursor.getInt(offset + 98));
        entity.setLikePaid(cursor.getInt(offset + 99));
        entity.setExposurePaid(cursor.getInt(offset + 100));
        entity.setPrivatePhotosPaid(cursor.getInt(offset + 101));
        entity.setVideoPaid(cursor.getInt(offset + 102));
        entity.setMyVipPaid(cursor.getInt(offset + 103));
        entity.setPrivatePaid(cursor.getInt(offset + 104));
        entity.setBackoutVipPay(cursor.getInt(offset + 105));
        entity.setLightVipPay(cursor.getInt(offset + 106));
        entity.setDynamicPaid(cursor.getInt(offset + 107));

        // Same int read for ordinals 108 to 110; with offset 0, setPay receives cursor index 108
        // and setCashPay index 110.
        entity.setPay(cursor.getInt(offset + 108));
        entity.setDrillPay(cursor.getInt(offset + 109));
        entity.setCashPay(cursor.getInt(offset + 110));

        entity.setActivityClick(cursor.getInt(offset + 111));
        entity.setActivityClose(cursor.getInt(offset + 112));
        entity.setVersionSmall(cursor.getInt(offset + 113));
        entity.setVersionMiddleClose(cursor.getInt(offset + 114));
        entity.setVersionMiddleUpgrade(cursor.getInt(offset + 115));
        // offset + 116 is the last int column; the six strings follow at offset + 117 to offset +
        // 122.
        entity.setVersionBigUpgrade(cursor.getInt(offset + 116));

        // Each nullable string is checked with isNull before getString, so a NULL column sets the
        // field to null.
        entity.setImei(cursor.isNull(offset + 117) ? null : cursor.getString(offset + 117));
        entity.setVersion(cursor.isNull(offset + 118) ? null : cursor.getString(offset + 118));
        entity.setSystem(cursor.isNull(offset + 119) ? null : cursor.getString(offset + 119));
        entity.setChannel(cursor.isNull(offset + 120) ? null : cursor.getString(offset + 120));
        entity.setCountry(cursor.isNull(offset + 121) ? null : cursor.getString(offset + 121));
        // offset + 122 is the final column, so the cursor must expose at least offset + 123
        // columns for this row.
        entity.setTalkId(cursor.isNull(offset + 122) ? null : cursor.getString(offset + 122));
    }

    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(AppCountInfo entity, long rowId) {
        // AbstractDao calls this after an insert, passing the row id SQLite returned. Because _id
        // is an INTEGER PRIMARY KEY, it holds the same value as the row id. Storing it in the
        // entity lets a later update or delete address that row; for example, an insert returning
        // 7 sets id 7.
        entity.setId(rowId);
        // The returned boxed value is the key AbstractDao uses for this entity from then on, for
        // example when attaching it to an identity scope if one is configured.
        return rowId;
    }

    /** @inheritdoc */
    @Override
    public Long getKey(AppCountInfo entity) {
        // A null entity yields a null key instead of an exception. An entity whose id was never
        // set also returns null here.
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(AppCountInfo entity) {
        // Unlike getKey, this dereferences entity directly, so the entity must not be null.
        // AbstractDao's save uses the result to choose between an update when an id is present and
        // an insert when it is null.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        // Declares to AbstractDao that this entity can be changed after construction. This matches
        // the setter-based readEntity overload, which rewrites an existing instance field by
        // field.
        return true;
    }

}
