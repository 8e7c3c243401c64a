/*
 * Turns server login and registration responses into the current user session, kept in two places:
 * the in-memory application singleton and the persisted Config store. Registration runs in two
 * steps. saveRegisterPendingUserInfo stores the talkId and sign with no ry token, then
 * saveRyTokenAfterComplete adds the token, and checkRegisterPendingComplete detects the state in
 * between. Logins go through parseUser or parseUserWithPwd, loadUser restores the session from
 * Config, and clearUserInfo tears it down. The other helpers compare or patch the stored user for
 * profile sync, missing-info prompts and client version fields.
 */
package com.melnetro.zenvevel.utils;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.melnetro.zenvevel.app.Config;
import com.melnetro.zenvevel.app.MyApp;
import com.melnetro.zenvevel.data.ThirdLoginInfo;
import com.melnetro.zenvevel.data.UserInfo;
import com.melnetro.zenvevel.retrofit.BaseResponse;
import com.melnetro.zenvevel.retrofit.RetrofitManager;
import com.melnetro.zenvevel.rx.RxCommon;

import io.reactivex.functions.Consumer;

import java.util.HashMap;

/**
 * 用户相关工具类
 */
public class UserUtil {
    private static final String TAG = "UserUtil";

    //头像拼接参数
    public final static String SIZE_APPEND = "imageView2/0/w/";

    /**
     * Response key for the sign value, which is saved as the user sign in memory and as the talkId
     * token in Config.
     */
    public static final String TOKEN_KEY = "token";
    /**
     * Response key for the ry token. A non-empty value marks a registration or login as complete.
     */
    public static final String TOKEN_KEY_RONG = "ryToken";

    /**
     * 保存注册中待完成注册 使用的用户信息（未获取到融云token）
     *
     * @param data     服务器返回的内容
     * @param userInfo 用户填写的信息
     */
    public static boolean saveRegisterPendingUserInfo(JSONObject data, UserInfo userInfo) {

        // A null response fails at once, before any session state is touched.
        if (data == null) {
            LogUtils.e(TAG, "saveRegisterPendingUserInfo() error, data is null.");
            return false;
        }

        //服务端的用户信息
        UserInfo infoResp = data.getObject("user", UserInfo.class);
        // Server fields win, and any empty ones are filled from what the user entered. For
        // example, a server user with an empty phone keeps the locally entered phone.
        if (infoResp != null) {
            userInfo = mergeRegisterUserInfo(infoResp, userInfo);
        }

        // Both inputs may be null, so an empty user is created to carry the talkId.
        if (userInfo == null) {
            userInfo = new UserInfo();
        }

        String talkId = data.getString("talkId");

        //服务端没返回TalkId，尝试从本地用户信息获取
        if (TextUtils.isEmpty(talkId)) {
            talkId = userInfo.getTalkId();
        }

        // With no talkId from either the response or the local user, nothing is saved and the
        // caller gets false.
        if (TextUtils.isEmpty(talkId)) {
            LogUtils.e(TAG, "saveRegisterPendingUserInfo() error, talkId is empty.");
            return false;
        }

        String userSign = data.getString(TOKEN_KEY);

        userInfo.setTalkId(talkId);
        MyApp.getInstance().setUserInfo(userInfo);
        MyApp.getInstance().setTalkId(talkId);
        // The token is cleared on purpose: a set talkId with an empty token is exactly the pending
        // state that checkRegisterPendingComplete looks for.
        MyApp.getInstance().setToken(null);
        MyApp.getInstance().setUserSign(userSign);

        // Status 1 is the same value the login parsers write. clearUserInfo writes 2 when it keeps
        // the user.
        Config.setUsePhoneOneKeyLoginStatus(1);
        Config.setPasswordFlag(talkId);
        Config.saveUserInfo(userInfo);
        //清除在本地记录的 融云token
        Config.deleteUserToken();
        Config.setUserTalkIdToken(userSign);

        return true;
    }

    /**
     * 完成注册后保存融云token
     *
     * @param data
     */
    public static boolean saveRyTokenAfterComplete(JSONObject data) {
        // Starts empty so that a null response takes the same failure branch as a missing key.
        String userToken = "";
        if (data != null) {
            userToken = data.getString(TOKEN_KEY_RONG);
        }
        if (TextUtils.isEmpty(userToken)) {
            LogUtils.e(TAG, "saveRyTokenAfterComplete() error, ryToken is empty.");
            return false;
        }

        // Completes the pending registration: once a token is set, checkRegisterPendingComplete
        // returns false.
        MyApp.getInstance().setToken(userToken);
        Config.setUserToken(userToken);
        return true;
    }

    /**
     * 服务端返回的status是否为1
     *
     * @param data
     * @return
     */
    public static boolean isRegisterStatus(JSONObject data) {
        if (data != null) {
            // A null response or any status other than 1 gives false.
            int status = data.getIntValue("status");
            if (status == 1) {
                return true;
            }
        }
        return false;
    }

    /**
     * Mutates and returns the server object, or returns the server object unchanged when the local
     * one is null. Only phone, email, nation code, country, language and avatar are back-filled.
     * For example, if the server email is empty and the local email is set, the result carries the
     * local email.
     */
    private static UserInfo mergeRegisterUserInfo(UserInfo infoResp, UserInfo userInfo) {

        if (userInfo == null) {
            return infoResp;
        }

        if (TextUtils.isEmpty(infoResp.getPhone())) {
            infoResp.setPhone(userInfo.getPhone());
        }
        if (TextUtils.isEmpty(infoResp.getEmail())) {
            infoResp.setEmail(userInfo.getEmail());
        }
        if (TextUtils.isEmpty(infoResp.getNationCode())) {
            infoResp.setNationCode(userInfo.getNationCode());
        }
        if (TextUtils.isEmpty(infoResp.getCountry())) {
            infoResp.setCountry(userInfo.getCountry());
        }
        if (TextUtils.isEmpty(infoResp.getLanguage())) {
            infoResp.setLanguage(userInfo.getLanguage());
        }
        if (TextUtils.isEmpty(infoResp.getHeadPortrait())) {
            infoResp.setHeadPortrait(userInfo.getHeadPortrait());
        }

        return infoResp;
    }

    /**
     * 注册用户，保存用户信息
     *
     * @param data     服务器返回的内容
     * @param userInfo userInfo
     */
    public static boolean saveRegisteredUserInfo(JSONObject data, UserInfo userInfo) {

        // Only the local user object is checked for null; the response is read directly.
        if (userInfo == null) {
            LogUtils.e(TAG, "saveRegisteredUserInfo() error, userInfo is null.");
            return false;
        }

        String userToken = data.getString(TOKEN_KEY_RONG);
        String userSign = data.getString(TOKEN_KEY);
        String talkId = data.getString("talkId");

        // The password flag is written before validation, so it is set even when this call returns
        // false.
        Config.setPasswordFlag(talkId);

        // Both talkId and ry token are required. Unlike the pending path, there is no fallback to
        // the local talkId.
        if (TextUtils.isEmpty(talkId) || TextUtils.isEmpty(userToken)) {
            LogUtils.e(TAG, "saveRegisteredUserInfo() error, " + "Token empty:" + TextUtils.isEmpty(userToken) + "  TalkId:" + talkId);
            return false;
        }

        // The server talkId overrides whatever the local user held.
        userInfo.setTalkId(talkId);
        //保存用户信息
        MyApp.getInstance().setUserInfo(userInfo);
        MyApp.getInstance().setTalkId(talkId);
        MyApp.getInstance().setToken(userToken);
        MyApp.getInstance().setUserSign(userSign);

        Config.saveUserInfo(userInfo);
        Config.setUserToken(userToken);
        Config.setUserTalkIdToken(userSign);

        return true;
    }

    /**
     * 从服务器返回内容中解析用户信息
     *
     * @param data         服务器返回的内容
     * @param withUserInfo true  同时解析用户信息
     *                     false 只解析token
     */
    public static boolean parseUserWithPwd(JSONObject data, boolean withUserInfo) {

        String userToken = data.getString(TOKEN_KEY_RONG);
        String userSign = data.getString(TOKEN_KEY);

        // The sign is saved whenever present, even if the call then fails for a missing token.
        if (!TextUtils.isEmpty(userSign)) {
            Config.setUserTalkIdToken(userSign);
            MyApp.getInstance().setUserSign(userSign);
        }

        // A missing ry token fails here. parseUser instead fails on a missing sign.
        if (TextUtils.isEmpty(userToken)) {
            LogUtils.e(TAG, "parseUser() error, token is null or empty.");
            return false;
        }

        // Token-only mode refreshes the token and leaves the stored user untouched.
        if (!withUserInfo) {
            MyApp.getInstance().setToken(userToken);
            Config.setUserToken(userToken);
            return true;
        }

        // The user comes from the response's "user" key and replaces the in-memory user entirely.
        UserInfo userInfo = data.getObject("user", UserInfo.class);

        if (userInfo == null) {
            LogUtils.e(TAG, "parseUser() error, userInfo is null.");
            return false;
        }

        String talkId = userInfo.getTalkId();
        // A user without a talkId is rejected, since every session check keys on it.
        if (talkId == null || talkId.isEmpty()) {
            LogUtils.e(TAG, "parseUser() error, talkId is null or empty.");
            return false;
        }

        //保存用户信息
        MyApp.getInstance().setUserInfo(userInfo);
        MyApp.getInstance().setToken(userToken);
        MyApp.getInstance().setTalkId(talkId);

        Config.setUsePhoneOneKeyLoginStatus(1);
        Config.setPasswordFlag(talkId);
        Config.saveUserInfo(userInfo);
        Config.setUserToken(userToken);
        Config.setUserTalkIdToken(userSign);

        return true;
    }

    /**
     * 从服务器返回内容中解析用户信息
     *
     * @param data         服务器返回的内容
     * @param withUserInfo true  同时解析用户信息
     *                     false 只解析token
     * @return
     */
    public static boolean parseUser(JSONObject data, boolean withUserInfo) {
        // Unlike parseUserWithPwd, the ry token is not checked here, so token-only mode can store
        // an empty token.
        String userToken = data.getString(TOKEN_KEY_RONG);
        String userSign = data.getString(TOKEN_KEY);
        // An empty sign aborts the call and reports the login account through uploadLog.
        if (!TextUtils.isEmpty(userSign)) {
            Config.setUserTalkIdToken(userSign);
            MyApp.getInstance().setUserSign(userSign);
        } else {
            LogUtils.e(TAG, "parseUser() error, token is null or empty.");
            UserUtil.uploadLog(Config.getLoginAccount(), "userSign是空的");
            return false;
        }

        if (!withUserInfo) {
            MyApp.getInstance().setToken(userToken);
            Config.setUserToken(userToken);
            return true;
        }

        UserInfo userInfo = data.getObject("user", UserInfo.class);

        if (userInfo == null) {
            // Failures are reported with the account from Config, since no talkId is known yet at
            // this point.
            uploadLog(Config.getLoginAccount(), "用户信息是空的");
            return false;
        }

        String talkId = userInfo.getTalkId();
        if (talkId == null || talkId.isEmpty()) {
            uploadLog(Config.getLoginAccount(), "talkId是空的");
            return false;
        }

        //保存用户信息
        MyApp.getInstance().setUserInfo(userInfo);
        MyApp.getInstance().setToken(userToken);
        MyApp.getInstance().setTalkId(talkId);

        // Unlike parseUserWithPwd, this path sets no password flag and does not write the sign a
        // second time.
        Config.setUsePhoneOneKeyLoginStatus(1);

        Config.saveUserInfo(userInfo);
        Config.setUserToken(userToken);

        return true;
    }

    /**
     * status 为"1"时说明用户已注册
     *
     * @param data 返回的数据
     * @return
     */
    public static boolean thirdLoginIsRegister(JSONObject data) {
        String status = data.getString("status");
        // A missing status yields null, which never equals "1".
        return "1".equals(status);
    }

    /**
     * 检查当前用户是否有效
     *
     * @return
     */
    public static boolean checkUserValid() {

        // Only memory is consulted, not Config, so after a restart this depends on loadUser having
        // run.
        String talkId = MyApp.getInstance().getTalkId();
        UserInfo userInfo = MyApp.getInstance().getUserInfo();

        if (TextUtils.isEmpty(talkId) || userInfo == null) {
            return false;
        }
        return true;
    }

    /**
     * 等待注册完成时的校验状态（获取到talkId，未获取到token）
     *
     * @return
     */
    public static boolean checkRegisterPendingComplete() {
        String talkId = MyApp.getInstance().getTalkId();
        String token = MyApp.getInstance().getToken();
        UserInfo userInfo = MyApp.getInstance().getUserInfo();

        if (TextUtils.isEmpty(token)) {
            // Falls back to the persisted token, so a token saved only in Config also ends the
            // pending state.
            token = Config.getUserToken();
        }

        // True only when the talkId is set, no token exists in memory or Config, the user is
        // present and its talkId matches. For example, talkId "a" with user talkId "a" and both
        // tokens empty gives true, while any token gives false.
        if (TextUtils.isEmpty(talkId) || !TextUtils.isEmpty(token) || userInfo == null || !TextUtils.equals(talkId, userInfo.getTalkId())) {
            return false;
        }

        return true;
    }


    /**
     * 从本地加载用户
     *
     * @return
     */
    public static boolean loadUser() {
        // The sign is read but not required; only the token, the user and its talkId decide
        // success.
        String userToken = Config.getUserToken();
        String userSign = Config.getUserTalkToken();
        UserInfo userInfo = Config.getUserInfo();

        if (TextUtils.isEmpty(userToken) || userInfo == null || TextUtils.isEmpty(userInfo.getTalkId())) {
            LogUtils.d(TAG, "LoadUser return false. " + "Token empty:" + TextUtils.isEmpty(userToken) + "  UserInfo:" + userInfo);
            return false;
        }

        // The talkId is passed to BuglyUtils before the session is copied into memory.
        BuglyUtils.setUserID(userInfo.getTalkId());
        MyApp.getInstance().setToken(userToken);
        MyApp.getInstance().setUserSign(userSign);
        MyApp.getInstance().setUserInfo(userInfo);
        MyApp.getInstance().setTalkId(userInfo.getTalkId());

        return true;
    }

    /**
     * 清除用户信息
     *
     * @param isLogout 是否为主动退出登录
     */
    public static void clearUserInfo(boolean isLogout) {
        // Runs before either branch, so it happens on every call.
        FollowAction.changeSession();

        // A non-logout clear with a user present keeps all data and only sets status 2. An
        // explicit logout, or a call with no user, wipes the sign, user and token from both Config
        // and memory.
        if (MyApp.getInstance().getUserInfo() != null && !isLogout) {
            Config.setUsePhoneOneKeyLoginStatus(2);
        } else {
            Config.deleteUserSig();
            Config.deleteUserInfo();
            Config.deleteUserToken();
            MyApp.getInstance().setToken(null);
            MyApp.getInstance().setTalkId(null);
            MyApp.getInstance().setUserInfo(null);
        }

    }

    public static void updateUserInfo(UserInfo userInfo) {
        if (userInfo == null) {
            return;
        }
        // Marks the object as updated before it is stored in memory and Config.
        userInfo.setIsUpdate(1);
        MyApp.getInstance().setUserInfo(userInfo);
        Config.saveUserInfo(userInfo);
    }

    /**
     * 将自己的头像与昵称同步到本地用户信息
     *
     * @param userInfo
     * @return
     */
    public static boolean shouldSyncHeadAndAvatar(UserInfo userInfo) {
        boolean isUpdate = false;
        // Null input, or input without a talkId, is never synced.
        if (userInfo == null || userInfo.getTalkId() == null) {
            return false;
        }
        // Only the current user's own data is copied.
        if (!userInfo.getTalkId().equals(MyApp.getInstance().getTalkId())) {
            //不是自己的信息，不更新
            return false;
        }
        // Reads the in-memory user directly once the talkIds match.
        String oldHead = MyApp.getInstance().getUserInfo().getHeadPortrait();
        String oldName = MyApp.getInstance().getUserInfo().getName();

        // A null new value never overwrites an old one. Both fields are checked, so one call can
        // update both.
        if (userInfo.getHeadPortrait() != null && !userInfo.getHeadPortrait().equals(oldHead)) {
            MyApp.getInstance().getUserInfo().setHeadPortrait(userInfo.getHeadPortrait());
            isUpdate = true;
        }
        if (userInfo.getName() != null && !userInfo.getName().equals(oldName)) {
            MyApp.getInstance().getUserInfo().setName(userInfo.getName());
            isUpdate = true;
        }

        // Config is written only when something changed, and the return value tells the caller
        // whether it did.
        if (isUpdate) {
            Config.saveUserInfo(MyApp.getInstance().getUserInfo());
        }

        return isUpdate;
    }

    /**
     * 三方快速登录 这里做了个转换
     *
     * @param thirdLoginInfo
     * @return
     */
    public static UserInfo thirdLoginToUser(ThirdLoginInfo thirdLoginInfo) {
        // Copies only contact, locale and avatar fields; talkId, name and platform stay unset.
        UserInfo userInfo = new UserInfo();
        userInfo.setPhone(thirdLoginInfo.getPhone());
        userInfo.setEmail(thirdLoginInfo.getEmail());
        userInfo.setCountry(thirdLoginInfo.getCountry());
        userInfo.setLanguage(thirdLoginInfo.getLanguage());
        userInfo.setHeadPortrait(thirdLoginInfo.getHeadPortrait());
        return userInfo;
    }


    /**
     * 检查用户是否需要补齐信息
     *
     * @return
     */
    public static boolean checkShouldCompleteInfo() {

        UserInfo userInfo = MyApp.getInstance().getUserInfo();

        // Name, country and birthday are all required, and any one missing means completion is
        // needed.
        if (TextUtils.isEmpty(userInfo.getName()) || TextUtils.isEmpty(userInfo.getCountry()) || userInfo.getBirthday() == null) {
            return true;
        }
        return false;
    }

    public static boolean checkShouldCompleteHeadPortraitInfo() {

        UserInfo userInfo = MyApp.getInstance().getUserInfo();

        if (TextUtils.isEmpty(userInfo.getHeadPortrait())) {
            return true;
        }
        return false;
    }

    public static boolean checkShouldBindPhone() {
        UserInfo userInfo = MyApp.getInstance().getUserInfo();
        // With no user there is no binding prompt.
        if (userInfo != null) {
            String phone = userInfo.getPhone();
            String email = userInfo.getEmail();
            String nation = userInfo.getCountry();
            String platform = userInfo.getPlatform();

            // Only users with no phone are considered.
            if (TextUtils.isEmpty(phone)) { //手机号为空
                if (!TextUtils.isEmpty(platform)) {//三方登录方式
                    // Any of these five platform values calls for a phone bind.
                    if ("qq".equals(platform) || "weixin".equals(platform) || "xiaomi".equals(platform) || "weibo".equals(platform) || "huawei".equals(platform)) {
                        return true;
                    }
                } else if ("CN".equals(nation) && !TextUtils.isEmpty(email) && !email.endsWith("@maker.example")) { //非第三方登录，国家为中国，绑定了邮箱，且不是该后缀的邮箱
                    // Reached only with no platform, country "CN" and a non-empty email that does
                    // not end in the excluded suffix.
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Fills channel, a fixed version string and system type "1" on the passed object; nothing is
     * persisted here.
     */
    public static void updateSystemInfo(UserInfo info) {
        if (info != null) {
            info.channel = ReleaseUtils.getChannel();
            info.version = "V6.5.1";
            info.systemType = "1";
        }
    }

    public static boolean shouldUpdateSystemInfo(UserInfo info) {
        // Must use the same version string as updateSystemInfo. If the two differ, every check
        // reports that an update is needed.
        return info != null && !"V6.5.1".equals(info.version);
    }

    public static String getHeadPortraitSmallDefault(String headpic) {
        // Delegates with a fixed size of 140.
        return getHeadPortraitWithSize(headpic, 140);
    }

    /**
     * 用户上传日志
     *
     * @param talkId
     * @param content
     */
    public static void uploadLog(String talkId, String content) {
        // The request body has just two keys. Callers in this class pass the login account as the
        // talkId.
        HashMap<String, Object> map = new HashMap<>();
        map.put("talkId", talkId);
        map.put("content", content);

        // Fire and forget: the response is ignored and nothing reaches the caller.
        RetrofitManager.getService().insertRyLog(map)
                .compose(RxCommon.rxCommon())
                .subscribe(new Consumer<BaseResponse<Void>>() {
                    @Override
                    public void accept(BaseResponse<Void> result) throws Exception {

                    }
                });
    }

    public static String getHeadPortraitWithSize(String heardPic, int size) {
        // Null in gives null; any other value is returned as given.
        if (heardPic == null) return null;
        return heardPic;
    }
}
