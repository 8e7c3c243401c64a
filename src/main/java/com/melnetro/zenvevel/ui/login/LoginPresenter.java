/*
 * Runs the login screen's network flows: password, one-key phone, SMS code, third-party, review
 * result and silent re-login. Each flow sends one request through LoginModel and handles the
 * fastjson reply in a RespObserver registered with addSubscribe. Replies are sorted the same way:
 * a "banned" object or response code 999 opens the ban dialog, a register-pending reply stores
 * pending user data and moves on through EnterActivityUtils.toNextStep, and a parsed user ends in
 * mView.loginIM. The "LOGIN_TYPE" preference ties the flows together: password and third-party
 * logins save a ThirdLoginInfo JSON there, one-key and code logins blank it, and getReviewResult
 * reads it back so that ontThirdLogin can replay it when the review request fails.
 */
package com.melnetro.zenvevel.ui.login;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.luck.picture.lib.utils.SpUtils;
import com.melnetro.zenvevel.R;
import com.melnetro.zenvevel.app.Config;
import com.melnetro.zenvevel.app.MyApp;
import com.melnetro.zenvevel.data.BannedInfo;
import com.melnetro.zenvevel.data.LoginInfo;
import com.melnetro.zenvevel.data.ReviewResultInfo;
import com.melnetro.zenvevel.data.ThirdLoginInfo;
import com.melnetro.zenvevel.data.UserInfo;
import com.melnetro.zenvevel.greendao.gen.manage.AppCountInfoManage;
import com.melnetro.zenvevel.manager.UMStatisticsManager;
import com.melnetro.zenvevel.rx.RespObserver;
import com.melnetro.zenvevel.ui.EnterActivityUtils;
import com.melnetro.zenvevel.utils.BaiDuStatUtils;
import com.melnetro.zenvevel.utils.DeviceIdUtils;
import com.melnetro.zenvevel.utils.IMMenuListUnreadUtils;
import com.melnetro.zenvevel.utils.ImUtils;
import com.melnetro.zenvevel.utils.LogUtils;
import com.melnetro.zenvevel.utils.ProgressViewUtil;
import com.melnetro.zenvevel.utils.RegisterUtils;
import com.melnetro.zenvevel.utils.StringUtil;
import com.melnetro.zenvevel.utils.UserUtil;

/**
 * Presenter side of LoginContract; every flow except queryRegisterStatus first stores the result
 * of DeviceIdUtils.createUUID as MyApp's imei, so each request carries that value.
 */
public class LoginPresenter extends LoginContract.Presenter {

    /**
     * Created once in the constructor and used for every request; the presenter does no networking
     * of its own.
     */
    private LoginModel mModel;

    public LoginPresenter(LoginContract.View view) {
        super(view);
        mModel = new LoginModel();
    }

    /**
     * 登录
     */
    @Override
    void login(String mSelectRegionCodeView, String account, String encryptedPwd) {
        // The imei is set before the request objects are built, so that loginInfo and
        // thirdLoginInfo both copy the same value below.
        MyApp.getInstance().setImei(DeviceIdUtils.createUUID(MyApp.getInstance()));
        final LoginInfo loginInfo = new LoginInfo();
        // thirdLoginInfo mirrors the credentials in the shape that gets saved under "LOGIN_TYPE",
        // so ontThirdLogin can replay this password login later; no platform is set on it here.
        final ThirdLoginInfo thirdLoginInfo = new ThirdLoginInfo();
        loginInfo.setPassword(encryptedPwd);
        if (StringUtil.isNumeric(account)) {
            loginInfo.setPhone(account);
            thirdLoginInfo.setPhone(account);
        } else {
            loginInfo.setEmail(account);
            thirdLoginInfo.setEmail(account);
        }
        loginInfo.setImei(MyApp.getInstance().getImei());
        thirdLoginInfo.setEncryptedPwd(encryptedPwd);
        thirdLoginInfo.setImei(MyApp.getInstance().getImei());
        thirdLoginInfo.setNationCode(mSelectRegionCodeView);
        loginInfo.setNationCode(mSelectRegionCodeView);
        mView.showProgressView();
        addSubscribe(mModel.login(loginInfo, new RespObserver<JSONObject>() {
            @Override
            public void onSucceed(JSONObject jsonObject) {
                // The ban check must run first, because checkIsBan also copies the reply's talkId
                // into MyApp and opens the dialog before any user data is parsed.
                if (checkIsBan(jsonObject)) {
                    mView.hideProgressView();
                    return;
                } else if (UserUtil.isRegisterStatus(jsonObject)) {
                    // A register-pending reply builds its user from the typed credentials, not
                    // from the reply. The screen only advances if the pending data was saved;
                    // otherwise the error view is shown.
                    if (UserUtil.saveRegisterPendingUserInfo(jsonObject, UserUtil.thirdLoginToUser(thirdLoginInfo))) {
                        mView.hideProgressView();
                        EnterActivityUtils.toNextStep(MyApp.getInstance());
                    } else {
                        mView.hideProgressView();
                        mView.showDataError();
                    }
                    return;
                }
                if (UserUtil.parseUser(jsonObject, true)) {
                    // The credential JSON is stored only after parseUser succeeds, so a failed
                    // login never overwrites a previously saved one.
                    SpUtils.putString(MyApp.getInstance(), "LOGIN_TYPE", MyApp.getInstance().getGson().toJson(thirdLoginInfo));
                    mView.loginIM();
                    //重置申诉次数
                    Config.resetAppealTimes();
                } else {
                    // parseUser returning false is treated as a reply without a usable user. The
                    // whole reply is uploaded with the account so it can be diagnosed.
                    UserUtil.uploadLog(Config.getLoginAccount(), "login:json里面不包含talkId" + MyApp.getInstance().getGson().toJson(jsonObject));
                    mView.hideProgressView();
                    mView.showDataError();
                }
            }

            @Override
            public void onFailed(int responseCode, String errorCode) {
                // Code 999 is turned into a locally built ban dialog. Every other failure goes to
                // RespObserver's default handling. The progress view is hidden in both cases.
                if (responseCode == 999) {
                    showBan(responseCode);
                } else {
                    super.onFailed(responseCode, errorCode);
                }
                mView.hideProgressView();
            }
        }));
    }


    /**
     * 获得登录手机号
     */
    @Override
    void getLoginPhone(String token) {
        MyApp.getInstance().setImei(DeviceIdUtils.createUUID(MyApp.getInstance()));
        // This flow drives the global ProgressViewUtil indicator instead of mView's own methods,
        // and every exit path below hides that same indicator.
        ProgressViewUtil.showProgressView();
        addSubscribe(mModel.getLoginPhone(token, new RespObserver<JSONObject>() {
            @Override
            public void onSucceed(JSONObject jsonObject) {
                try {
                    // The phone is read from the nested "jiguang" object. When that object is
                    // missing, phone stays "" and the view is not called.
                    JSONObject jiguang = jsonObject.getJSONObject("jiguang");
                    String phone = "";
                    if (jiguang != null) {
                        phone = jiguang.getString("phone");
                        mView.getLoginPhoneSuccess(phone);
                    }
                    // Progress stays visible only when a non-empty phone was handed to the view.
                    // If "jiguang" exists but its phone is null or "", getLoginPhoneSuccess still
                    // gets that value and the indicator is then hidden.
                    if (TextUtils.isEmpty(phone)) {
                        ProgressViewUtil.hideProgressView();
                    }
                } catch (Exception e) {
                    UserUtil.uploadLog(Config.getLoginAccount(), "getLoginPhone：数据解析失败" + e.getMessage() + ":::" + MyApp.getInstance().getGson().toJson(jsonObject));
                    ProgressViewUtil.hideProgressView();
                }
            }

            @Override
            public void onFailed(int responseCode, String errorCode) {
                if (responseCode == 999) {
                    showBan(responseCode);
                } else {
                    super.onFailed(responseCode, errorCode);
                }
                ProgressViewUtil.hideProgressView();
            }
        }));
    }

    /**
     * onekey登录
     */
    @Override
    void onekeyLogin(String phone, String token) {
        MyApp.getInstance().setImei(DeviceIdUtils.createUUID(MyApp.getInstance()));
        ProgressViewUtil.showProgressView();
        // The model takes the token before the phone, the reverse of this method's parameter
        // order.
        addSubscribe(mModel.onekeyLogin(token, phone, new RespObserver<JSONObject>() {
            @Override
            public void onSucceed(JSONObject jsonObject) {
                // Blanking "LOGIN_TYPE" means a later getReviewResult failure finds no credential.
                // Gson returns null for "", so that path falls back to default error handling
                // instead of replaying an older password or third-party login.
                SpUtils.putString(MyApp.getInstance(), "LOGIN_TYPE", "");
                if (checkIsBan(jsonObject)) {
                    ProgressViewUtil.hideProgressView();
                    return;
                }
                // A reply without talkId counts as unusable. With talkId present, status 1 takes
                // the registration path and any other status is parsed as an existing user.
                if (jsonObject.containsKey("talkId")) {
                    //重置申诉次数
                    Config.resetAppealTimes();
                    if (jsonObject.getInteger("status") == 1) {
                        String talkId = jsonObject.getString("talkId");
                        String phone = jsonObject.getString("phone");
                        UserInfo userInfo = new UserInfo();
                        userInfo.setTalkId(talkId);
                        userInfo.setPhone(phone);
                        // The one-key flow always records nation code "86" for the new user, while
                        // codeLogin uses the code the caller passed in.
                        userInfo.setNationCode("86");
                        if (UserUtil.saveRegisterPendingUserInfo(jsonObject, userInfo)) {
                            // The user is bound and the registration counted only after the
                            // pending data was saved. addRegisterCountNoRepeat is called on each
                            // such registration.
                            RegisterUtils.bindUserInfo(userInfo);
                            //注册统计
                            AppCountInfoManage.addRegisterCountNoRepeat();
                            ProgressViewUtil.hideProgressView();
                            EnterActivityUtils.toNextStep(MyApp.getInstance());
                        } else {
                            ProgressViewUtil.hideProgressView();
                            mView.showDataError();
                        }
                    } else {
                        // For any status other than 1, the reply is parsed as a full user and IM
                        // login follows.
                        UserUtil.parseUser(jsonObject, true);
                        mView.loginIM();
                    }
                } else {
                    UserUtil.uploadLog(Config.getLoginAccount(), "onekeyLogin：返回数据不包含 talkId" + MyApp.getInstance().getGson().toJson(jsonObject));
                    ProgressViewUtil.hideProgressView();
                    mView.showDataError();
                }
            }

            @Override
            public void onFailed(int responseCode, String errorCode) {
                if (responseCode == 999) {
                    showBan(responseCode);
                } else {
                    super.onFailed(responseCode, errorCode);
                }
                // The one-key failure statistic is recorded for every failure, including the 999
                // ban case, together with the code and message.
                UMStatisticsManager.addOneKeyLogin_failed("登录失败：code：" + responseCode + " message:" + errorCode);
                ProgressViewUtil.hideProgressView();
            }
        }));
    }


    @Override
    void codeLogin(String nationCode, final String phone, String code) {
        MyApp.getInstance().setImei(DeviceIdUtils.createUUID(MyApp.getInstance()));
        // No progress indicator is shown before this request. onSucceed hides mView's progress as
        // its first step, so every success path ends with it hidden, including the registration
        // path.
        addSubscribe(mModel.codeLogin(nationCode, phone, code, new RespObserver<JSONObject>() {
            @Override
            public void onSucceed(JSONObject jsonObject) {
                mView.hideProgressView();
                SpUtils.putString(MyApp.getInstance(), "LOGIN_TYPE", "");
                if (checkIsBan(jsonObject)){
                    mView.hideProgressView();
                    return;
                }
                if (jsonObject.containsKey("talkId")) {
                    Config.resetAppealTimes();//重置申诉次数
                    if (jsonObject.getInteger("status") == 1) {
                        String talkId = jsonObject.getString("talkId");
                        UserInfo userInfo = new UserInfo();
                        userInfo.setPhone(phone);
                        // The new user keeps the nation code and phone the caller typed, plus the
                        // talkId from the reply.
                        userInfo.setNationCode(nationCode);
                        userInfo.setTalkId(talkId);
                        if (UserUtil.saveRegisterPendingUserInfo(jsonObject, userInfo)) {
                            RegisterUtils.bindUserInfo(userInfo);
                            //注册统计
                            AppCountInfoManage.addRegisterCountNoRepeat();
                            EnterActivityUtils.toNextStep(MyApp.getInstance());
                        } else {
                            mView.showDataError();
                        }
                    } else {
                        UserUtil.parseUser(jsonObject, true);
                        mView.loginIM();
                    }
                } else {
                    UserUtil.uploadLog(Config.getLoginAccount(), "codeLogin:json里面不包含talkId" + MyApp.getInstance().getGson().toJson(jsonObject));
                    mView.hideProgressView();
                    mView.showDataError();
                }
            }

            @Override
            public void onFailed(int responseCode, String errorCode) {
                if (responseCode == 999) {
                    showBan(responseCode);
                } else {
                    super.onFailed(responseCode, errorCode);
                }
                mView.hideProgressView();
            }
        }));
    }


    /**
     * Static, so the last register status outlives this presenter and is shared by all instances.
     * It stays 0 until a reply with a status arrives.
     */
    private static int mStatus;

    /**
     * 获得登录状态
     */
    public static int getLoginStatus() {
        return mStatus;
    }

    @Override
    public void queryRegisterStatus(String country, String ip, int type) {
        mView.hideProgressView();
        addSubscribe(mModel.queryRegisterStatus(country, ip, type, new RespObserver<JSONObject>() {
            @Override
            public void onSucceed(JSONObject jsonObject) {
                try {
                    mView.hideProgressView();
                    if (jsonObject != null) {
                        // fastjson's getIntValue yields 0 when "status" is absent, so a reply
                        // without it resets mStatus to 0. A null reply leaves the previous value.
                        mStatus = jsonObject.getIntValue("status");
                    }
                } catch (Exception e) {
                    // On a parsing exception mStatus keeps its earlier value. The log is keyed by
                    // MyApp's talkId rather than the login account.
                    UserUtil.uploadLog(MyApp.getInstance().getTalkId(), e.getMessage() + "---:::" + MyApp.getInstance().getGson().toJson(jsonObject));
                }
            }

            @Override
            public void onFailed(int responseCode, String errorCode) {
                if (responseCode == 999) {
                    showBan(responseCode);
                } else {
                    super.onFailed(responseCode, errorCode);
                }
                mView.hideProgressView();
            }
        }));
    }

    /**
     * 三方登录
     */
    @Override
    public void thirdLogin(final ThirdLoginInfo thirdLoginInfo) {
        MyApp.getInstance().setImei(DeviceIdUtils.createUUID(MyApp.getInstance()));
        mView.showProgressView();
        // The caller's object is changed in place, so the JSON saved under "LOGIN_TYPE" carries
        // this imei.
        thirdLoginInfo.setImei(MyApp.getInstance().getImei());
        addSubscribe(mModel.thirdLogin(thirdLoginInfo, new RespObserver<JSONObject>() {
            @Override
            public void onSucceed(JSONObject jsonObject) {
                // Unlike password login, the register-pending check runs before the ban check.
                // checkIsBan, and its talkId copy into MyApp, only runs when parseUser fails.
                if (UserUtil.isRegisterStatus(jsonObject)) {
                    handleThirdRegisterPending(jsonObject, thirdLoginInfo);
                    return;
                }
                if (UserUtil.parseUser(jsonObject, true)) {
                    //保存TYPE
                    SpUtils.putString(MyApp.getInstance(), "LOGIN_TYPE", MyApp.getInstance().getGson().toJson(thirdLoginInfo));
                    // Counts a login, not a registration, for the platform named in
                    // thirdLoginInfo.
                    addThirdLoginStatistics(thirdLoginInfo);
                    mView.loginIM();
                } else if (checkIsBan(jsonObject)) {
                    mView.hideProgressView();
                } else {
                    UserUtil.uploadLog(Config.getLoginAccount(), "用户信息是空的，并且，封禁信息也是空的json:" + MyApp.getInstance().getGson().toJson(jsonObject));
                    mView.hideProgressView();
                    mView.showDataError();
                }
            }

            @Override
            public void onFailed(int responseCode, String errorCode) {
                if (responseCode == 999) {
                    showBan(responseCode);
                } else {
                    super.onFailed(responseCode, errorCode);
                }
                // The failure is logged with its code and message in every case, after the ban
                // dialog or the default handling.
                LogUtils.e(TAG, "ThirdLogin Err Code:" + responseCode + " Msg:" + errorCode);
                mView.hideProgressView();
            }
        }));
    }

    @Override
    void getUserInfo() {

    }


    /**
     * 获取审核结果
     */
    @Override
    void getReviewResult() {
        MyApp.getInstance().setImei(DeviceIdUtils.createUUID(MyApp.getInstance()));
        ProgressViewUtil.showProgressView();
        // A stored user is required, because the request is keyed by its talkId and country.
        // Without one, the indicator is hidden and no request is sent.
        UserInfo userInfo = MyApp.getInstance().getUserInfo();
        if (userInfo == null) {
            ProgressViewUtil.hideProgressView();
            return;
        }
        addSubscribe(mModel.getReviewLogin(userInfo.getTalkId(), userInfo.getCountry(), new RespObserver<JSONObject>() {
            @Override
            public void onSucceed(JSONObject jsonObject) {
                if (checkIsBan(jsonObject)) {
                    mView.hideProgressView();
                    return;
                }
                if (UserUtil.parseUser(jsonObject, true)) {
                    mView.loginIM();
                    //重置申诉次数
                    Config.resetAppealTimes();
                } else {
                    UserUtil.uploadLog(Config.getLoginAccount(), "getReviewResult：不包含用户信息，并且不包含封禁信息：" + MyApp.getInstance().getGson().toJson(jsonObject));
                    mView.hideProgressView();
                    mView.showDataError();
                }
            }

            @Override
            public void onFailed(int responseCode, String errorCode) {
                if (responseCode == 999) {
                    showBan(responseCode);
                } else {
                    // Any non-999 failure tries to replay the saved credential. After a password
                    // login the JSON holds a phone or email and ontThirdLogin re-sends it. After a
                    // one-key or code login the value is "", Gson returns null and default
                    // handling runs instead.
                    String thirdLoginJson = SpUtils.getString(MyApp.getInstance(), "LOGIN_TYPE", "");
                    ThirdLoginInfo thirdLoginInfo = MyApp.getInstance().getGson().fromJson(thirdLoginJson, ThirdLoginInfo.class);
                    if (thirdLoginInfo != null) {
                        ontThirdLogin(thirdLoginInfo);
                    } else {
                        super.onFailed(responseCode, errorCode);
                    }
                }
                // The global indicator is hidden even when ontThirdLogin has just started its own
                // request with mView's progress.
                ProgressViewUtil.hideProgressView();
            }
        }));
    }


    /**
     * True only when a result with a non-null banned object carries status 9, 99 or 999. For
     * example, status 99 with banned set gives true, and the same status with banned null gives
     * false.
     */
    private boolean isShowBannedDialog(ReviewResultInfo resultInfo) {
        return resultInfo != null
                && resultInfo.banned != null &&
                (resultInfo.status == 9
                        || resultInfo.status == 99
                        || resultInfo.status == 999);
    }

    /**
     * Prefers the reply's "user" object and falls back to a user built from the third-party
     * credentials. Returns false after showing the data error when the pending data cannot be
     * saved. Otherwise it binds the user, saves the credential, counts the registration and
     * platform, and advances the screen.
     */
    private boolean handleThirdRegisterPending(JSONObject jsonObject, ThirdLoginInfo thirdLoginInfo) {
        UserInfo userInfo = jsonObject.getObject("user", UserInfo.class);
        if (userInfo == null) {
            userInfo = UserUtil.thirdLoginToUser(thirdLoginInfo);
        }
        if (TextUtils.isEmpty(userInfo.getTalkId())) {
            // Copies the top-level talkId in when the user object lacks one. For example,
            // {"talkId":"t1","user":{}} gives a user with talkId "t1".
            userInfo.setTalkId(jsonObject.getString("talkId"));
        }
        if (!UserUtil.saveRegisterPendingUserInfo(jsonObject, userInfo)) {
            mView.hideProgressView();
            mView.showDataError();
            return false;
        }
        RegisterUtils.bindUserInfo(userInfo);
        // The credential is saved only after the pending user was stored, so a failed save leaves
        // any earlier "LOGIN_TYPE" value in place.
        SpUtils.putString(MyApp.getInstance(), "LOGIN_TYPE", MyApp.getInstance().getGson().toJson(thirdLoginInfo));
        AppCountInfoManage.addRegisterCountNoRepeat();
        addThirdRegisterStatistics(thirdLoginInfo);
        mView.hideProgressView();
        EnterActivityUtils.toNextStep(MyApp.getInstance());
        return true;
    }

    private void addThirdRegisterStatistics(ThirdLoginInfo thirdLoginInfo) {
        // The platform must be non-null, because a Java switch on a null String throws
        // NullPointerException. Unknown platforms record nothing. "twitter" only updates
        // AppCountInfoManage, and "xiaomi" and "huawei" only update BaiDuStatUtils.
        switch (thirdLoginInfo.getPlatform()) {
            case "weixin":
                AppCountInfoManage.addWeChatLoginInAuthCount();
                BaiDuStatUtils.addWeChatRegisterCount();
                break;
            case "weibo":
                AppCountInfoManage.addWeiboLoginInAuthCount();
                BaiDuStatUtils.addSinaRegisterCount();
                break;
            case "qq":
                AppCountInfoManage.addQQLoginInAuthCount();
                BaiDuStatUtils.addQQRegisterCount();
                break;
            case "facebook":
                AppCountInfoManage.addFaceBookLoginInAuthCount();
                BaiDuStatUtils.addFaceBookRegisterCount();
                break;
            case "twitter":
                AppCountInfoManage.addTwitterLoginInAuthCount();
                break;
            case "google":
                AppCountInfoManage.addGoogleLoginInAuthCount();
                BaiDuStatUtils.addGmailRegisterCount();
                break;
            case "xiaomi":
                BaiDuStatUtils.addXiaoMiRegisterCount();
                break;
            case "huawei":
                BaiDuStatUtils.addHuaWeiRegisterCount();
                break;
            default:
                break;
        }
    }

    private void addThirdLoginStatistics(ThirdLoginInfo thirdLoginInfo) {
        // Same platform mapping as the registration counters, but it increments the login-click
        // counters. The same null precondition holds.
        switch (thirdLoginInfo.getPlatform()) {
            case "weixin":
                AppCountInfoManage.addWeChatLoginInClickCount();
                BaiDuStatUtils.addWeChatLoginCount();
                break;
            case "weibo":
                AppCountInfoManage.addWeiboLoginInClickCount();
                BaiDuStatUtils.addSinaLoginCount();
                break;
            case "qq":
                AppCountInfoManage.addQQLoginInClickCount();
                BaiDuStatUtils.addQQLoginCount();
                break;
            case "facebook":
                AppCountInfoManage.addFaceBookLoginInClickCount();
                BaiDuStatUtils.addFaceBookLoginCount();
                break;
            case "twitter":
                AppCountInfoManage.addTwitterLoginInClickCount();
                break;
            case "google":
                AppCountInfoManage.addGoogleLoginInClickCount();
                BaiDuStatUtils.addGmailLoginCount();
                break;
            case "xiaomi":
                BaiDuStatUtils.addXiaoMiLoginCount();
                break;
            case "huawei":
                BaiDuStatUtils.addHuaWeiLoginCount();
                break;
            default:
                break;
        }
    }


    private boolean checkIsBan(JSONObject jsonObject) {
        // fastjson returns null when "banned" is absent, which is the not-banned case.
        BannedInfo bannedInfo = jsonObject.getObject("banned", BannedInfo.class);
        String talkId = jsonObject.getString("talkId");
        // The reply's talkId is written into MyApp on every call, before the ban test. A reply
        // without talkId therefore sets it to null.
        MyApp.getInstance().setTalkId(talkId);
        if (bannedInfo != null) {
            mView.showBanDialog(bannedInfo);
            mView.hideProgressView();
            return true;
        }
        return false;
    }

    private void showBan(int responseCode) {
        // The guard repeats the caller's check, so any code other than 999 does nothing.
        if (responseCode == 999) {
            BannedInfo bannedInfo = new BannedInfo();
            // The dialog data is built locally from the permanently_banned string, with
            // appealStatus 4 and appealType 999, because a 999 failure carries no ban object.
            bannedInfo.translateReason = MyApp.getInstance().getString(R.string.permanently_banned);
            bannedInfo.appealStatus = 4;
            bannedInfo.appealType = 999;
            mView.showBanDialog(bannedInfo);
            mView.hideProgressView();
        }
    }


    /**
     * 用保存的登录信息重新登录
     */
    public void ontThirdLogin(final ThirdLoginInfo thirdLoginInfo) {
        MyApp.getInstance().setImei(DeviceIdUtils.createUUID(MyApp.getInstance()));
        mView.showProgressView();
        thirdLoginInfo.setImei(MyApp.getInstance().getImei());
        // The phone has priority, so a record holding both a phone and an email is always replayed
        // by phone.
        if (!TextUtils.isEmpty(thirdLoginInfo.getPhone())) {
            LoginInfo info = new LoginInfo();
            info.setPassword(thirdLoginInfo.getEncryptedPwd());
            info.setPhone(thirdLoginInfo.getPhone());
            info.setImei(MyApp.getInstance().getImei());
            // The nation code is sent only in the phone branch; the email branch below omits it.
            info.setNationCode(thirdLoginInfo.getNationCode());
            thirdLoginInfo.setImei(MyApp.getInstance().getImei());
            mView.showProgressView();
            addSubscribe(mModel.login(info, new RespObserver<JSONObject>() {
                @Override
                public void onSucceed(JSONObject jsonObject) {
                    if (checkIsBan(jsonObject)) {
                        mView.hideProgressView();
                        return;
                    }
                    if (UserUtil.isRegisterStatus(jsonObject)) {
                        // A register-pending reply here always builds the user from the saved
                        // credentials, then binds it before advancing. It does not count a
                        // registration, unlike the one-key and code flows.
                        UserInfo userInfo = UserUtil.thirdLoginToUser(thirdLoginInfo);
                        if (UserUtil.saveRegisterPendingUserInfo(jsonObject, userInfo)) {
                            RegisterUtils.bindUserInfo(userInfo);
                            mView.hideProgressView();
                            EnterActivityUtils.toNextStep(MyApp.getInstance());
                        } else {
                            mView.hideProgressView();
                            mView.showDataError();
                        }
                        return;
                    }
                    if (UserUtil.parseUser(jsonObject, true)) {
                        mView.loginIM();
                        Config.resetAppealTimes();//重置申诉次数
                    } else {
                        UserUtil.uploadLog(Config.getLoginAccount(), "login:json里面不包含talkId" + MyApp.getInstance().getGson().toJson(jsonObject));
                        mView.hideProgressView();
                        mView.showDataError();
                    }
                }

                @Override
                public void onFailed(int responseCode, String errorCode) {
                    if (responseCode == 999) {
                        showBan(responseCode);
                    } else {
                        super.onFailed(responseCode, errorCode);
                    }
                    // Runs after both the ban dialog and default error handling. It marks the
                    // logout, clears the stored user, logs out of IM and resets unread counts
                    // before toNextStep, so the next screen starts with no session.
                    Config.isUserLogout = true;
                    UserUtil.clearUserInfo(true);
                    ImUtils.logoutIM();
                    IMMenuListUnreadUtils.reset();
                    EnterActivityUtils.toNextStep(MyApp.getInstance());
                    mView.hideProgressView();
                }
            }));
        } else if (!TextUtils.isEmpty(thirdLoginInfo.getEmail())) {
            LoginInfo info = new LoginInfo();
            info.setPassword(thirdLoginInfo.getEncryptedPwd());
            info.setEmail(thirdLoginInfo.getEmail());
            info.setImei(MyApp.getInstance().getImei());
            thirdLoginInfo.setImei(MyApp.getInstance().getImei());
            mView.showProgressView();
            addSubscribe(mModel.login(info, new RespObserver<JSONObject>() {
                @Override
                public void onSucceed(JSONObject jsonObject) {
                    if (checkIsBan(jsonObject)) {
                        mView.hideProgressView();
                        return;
                    }
                    if (UserUtil.isRegisterStatus(jsonObject)) {
                        UserInfo userInfo = UserUtil.thirdLoginToUser(thirdLoginInfo);
                        if (UserUtil.saveRegisterPendingUserInfo(jsonObject, userInfo)) {
                            RegisterUtils.bindUserInfo(userInfo);
                            mView.hideProgressView();
                            EnterActivityUtils.toNextStep(MyApp.getInstance());
                        } else {
                            mView.hideProgressView();
                            mView.showDataError();
                        }
                        return;
                    }
                    if (UserUtil.parseUser(jsonObject, true)) {
                        mView.loginIM();
                        Config.resetAppealTimes();//重置申诉次数
                    } else {
                        UserUtil.uploadLog(Config.getLoginAccount(), "login:json里面不包含talkId" + MyApp.getInstance().getGson().toJson(jsonObject));
                        mView.hideProgressView();
                        mView.showDataError();
                    }
                }

                @Override
                public void onFailed(int responseCode, String errorCode) {
                    if (responseCode == 999) {
                        showBan(responseCode);
                    } else {
                        super.onFailed(responseCode, errorCode);
                    }
                    Config.isUserLogout = true;
                    UserUtil.clearUserInfo(true);
                    ImUtils.logoutIM();
                    IMMenuListUnreadUtils.reset();
                    EnterActivityUtils.toNextStep(MyApp.getInstance());
                    mView.hideProgressView();
                }
            }));
        } else {
            // With neither phone nor email, the record is treated as a platform login. This branch
            // decides between registration and login statistics after parsing, rather than only
            // through the register-pending path.
            addSubscribe(mModel.thirdLogin(thirdLoginInfo, new RespObserver<JSONObject>() {
                @Override
                public void onSucceed(JSONObject jsonObject) {
                    if (UserUtil.isRegisterStatus(jsonObject)) {
                        handleThirdRegisterPending(jsonObject, thirdLoginInfo);
                        return;
                    }
                    if (UserUtil.parseUser(jsonObject, true)) {
                        //保存TYPE
                        SpUtils.putString(MyApp.getInstance(), "LOGIN_TYPE", MyApp.getInstance().getGson().toJson(thirdLoginInfo));

                        // The user bound here is the one MyApp holds after parseUser has run on
                        // this reply, not one built from the credentials.
                        if (UserUtil.thirdLoginIsRegister(jsonObject)) {
                            UserInfo userInfo = MyApp.getInstance().getUserInfo();
                            RegisterUtils.bindUserInfo(userInfo);
                            //注册统计
                            AppCountInfoManage.addRegisterCountNoRepeat();

                            // Same mapping as addThirdRegisterStatistics, including its
                            // null-platform precondition.
                            switch (thirdLoginInfo.getPlatform()) {
                                case "weixin":
                                    AppCountInfoManage.addWeChatLoginInAuthCount();
                                    BaiDuStatUtils.addWeChatRegisterCount();
                                    break;
                                case "weibo":
                                    AppCountInfoManage.addWeiboLoginInAuthCount();
                                    BaiDuStatUtils.addSinaRegisterCount();
                                    break;
                                case "qq":
                                    AppCountInfoManage.addQQLoginInAuthCount();
                                    BaiDuStatUtils.addQQRegisterCount();
                                    break;
                                case "facebook":
                                    AppCountInfoManage.addFaceBookLoginInAuthCount();
                                    BaiDuStatUtils.addFaceBookRegisterCount();
                                    break;
                                case "twitter":
                                    AppCountInfoManage.addTwitterLoginInAuthCount();
                                    break;
                                case "google":
                                    AppCountInfoManage.addGoogleLoginInAuthCount();
                                    BaiDuStatUtils.addGmailRegisterCount();
                                    break;
                                case "xiaomi":
                                    BaiDuStatUtils.addXiaoMiRegisterCount();
                                    break;
                                case "huawei":
                                    BaiDuStatUtils.addHuaWeiRegisterCount();
                                    break;
                                default:
                                    break;
                            }
                        } else {
                            // Same mapping as addThirdLoginStatistics.
                            switch (thirdLoginInfo.getPlatform()) {
                                case "weixin":
                                    AppCountInfoManage.addWeChatLoginInClickCount();
                                    BaiDuStatUtils.addWeChatLoginCount();
                                    break;
                                case "weibo":
                                    AppCountInfoManage.addWeiboLoginInClickCount();
                                    BaiDuStatUtils.addSinaLoginCount();
                                    break;
                                case "qq":
                                    AppCountInfoManage.addQQLoginInClickCount();
                                    BaiDuStatUtils.addQQLoginCount();
                                    break;
                                case "facebook":
                                    AppCountInfoManage.addFaceBookLoginInClickCount();
                                    BaiDuStatUtils.addFaceBookLoginCount();
                                    break;
                                case "twitter":
                                    AppCountInfoManage.addTwitterLoginInClickCount();
                                    break;
                                case "google":
                                    AppCountInfoManage.addGoogleLoginInClickCount();
                                    BaiDuStatUtils.addGmailLoginCount();
                                    break;
                                case "xiaomi":
                                    BaiDuStatUtils.addXiaoMiLoginCount();
                                    break;
                                case "huawei":
                                    BaiDuStatUtils.addHuaWeiLoginCount();
                                    break;
                                default:
                                    break;
                            }
                        }
                        mView.loginIM();
                    } else if (checkIsBan(jsonObject)) {
                        mView.hideProgressView();
                    } else {
                        UserUtil.uploadLog(Config.getLoginAccount(), "用户信息是空的，并且，封禁信息也是空的json:" + MyApp.getInstance().getGson().toJson(jsonObject));
                        mView.hideProgressView();
                        mView.showDataError();
                    }
                }

                @Override
                public void onFailed(int responseCode, String errorCode) {
                    if (responseCode == 999) {
                        showBan(responseCode);
                    } else {
                        super.onFailed(responseCode, errorCode);
                    }
                    LogUtils.e(TAG, "ThirdLogin Err Code:" + responseCode + " Msg:" + errorCode);
                    mView.hideProgressView();
                    // The same logout sequence as the password branches, but it runs after the
                    // progress view is hidden rather than before.
                    Config.isUserLogout = true;
                    UserUtil.clearUserInfo(true);
                    ImUtils.logoutIM();
                    IMMenuListUnreadUtils.reset();
                    EnterActivityUtils.toNextStep(MyApp.getInstance());
                }
            }));
        }
    }

}
