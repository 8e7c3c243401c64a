/*
 * Runs third-party login through the Umeng social SDK for the Activity given at construction.
 * login(int) maps a login code to a SHARE_MEDIA. login(SHARE_MEDIA) checks that the client app is
 * installed and that the platform has a name, then removes any earlier authorization with
 * deleteOauth. Once that completes, getPlatformInfo fetches the profile and forwards each
 * callback, with the platform name, to the listener set by setAuthListener.
 */
package com.melnetro.zenvevel.manager;

import android.app.Activity;

import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareConfig;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.melnetro.zenvevel.R;
import com.melnetro.zenvevel.app.MyApp;
import com.melnetro.zenvevel.utils.LogUtils;

import java.util.Map;

import melnetro.basecode.utils.ToastUtil;

public class UMLoginManager {

    private Activity activity;

    public UMLoginManager(Activity activity) {
        this.activity = activity;
    }

    /**
     * Login method codes; login(int) acts on LOGIN_WECHAT, LOGIN_QQ and LOGIN_WEIBO only.
     */
    public static final int REGISTER = 8; //个人信息注册页
    public static final int LOGIN_CODE = 16; //验证码登录
    public static final int LOGIN_PASSWORD = 17; //密码登录
    public static final int LOGIN_WECHAT = 18; //微信登录
    public static final int LOGIN_QQ = 19; //QQ登录
    public static final int LOGIN_WEIBO = 20; //微博登录
    public static final int LOGIN_FACEBOOK = 21; //Facebook登录
    public static final int LOGIN_GOOGLE = 22; //Google登录
    public static final int LOGIN_HUAWEI = 0x07; //华为登录

    /**
     * Optional: every forwarding callback checks it for null, so without it the flow runs with no
     * result delivered.
     */
    private UMAuthListener authListener;

    public void setAuthListener(UMAuthListener authListener) {
        this.authListener = authListener;
    }

    /**
     * Any other code, including LOGIN_FACEBOOK and LOGIN_GOOGLE, falls through the switch and does
     * nothing.
     */
    public void login(int loginWay) {
        switch (loginWay) {
            case LOGIN_WECHAT:
                login(SHARE_MEDIA.WEIXIN);
                break;
            case LOGIN_QQ:
                login(SHARE_MEDIA.QQ);
                break;
            case LOGIN_WEIBO:
                login(SHARE_MEDIA.SINA);
                break;
        }
    }

    /**
     * Name handed to the listener with the profile. It is null for media not listed, which
     * login(SHARE_MEDIA) turns into a platform_not_exist toast.
     */
    private String getPlatform(SHARE_MEDIA share_media) {
        String platform = null;
        switch (share_media) {
            case WEIXIN:
                platform = "weixin";
                break;
            case QQ:
                platform = "qq";
                break;
            case SINA:
                platform = "weibo";
                break;
            case FACEBOOK:
                platform = "facebook";
                break;
            case TWITTER:
                platform = "twitter";
                break;
            default:
                break;
        }
        return platform;
    }


    public static boolean isAppInstalled(Activity activity, SHARE_MEDIA shareMedia) {
        return UMShareAPI.get(activity).isInstall(activity, shareMedia);
    }

    private void login(final SHARE_MEDIA shareMedia) {
        // Only WeChat and QQ are checked for an installed client; Weibo proceeds without a check.
        if (shareMedia == SHARE_MEDIA.WEIXIN && !isAppInstalled(activity, shareMedia)) {
            ToastUtil.showShortMessage(R.string.wechat_not_installed);
            return;
        }
        if (shareMedia == SHARE_MEDIA.QQ && !isAppInstalled(activity, shareMedia)) {
            ToastUtil.showShortMessage(R.string.qq_not_installed);
            return;
        }
        final String platform = getPlatform(shareMedia);
        if (platform == null) {
            ToastUtil.showShortMessage(R.string.platform_not_exist);
            return;
        }

        // Setting isNeedAuthOnGetUserInfo(true) makes the later getPlatformInfo call go through
        // authorization as well as fetching the profile.
        UMShareConfig config = new UMShareConfig();
        config.isNeedAuthOnGetUserInfo(true);
        UMShareAPI.get(activity).setShareConfig(config);

        // Only onComplete continues to getPlatformInfo, so an error or cancel while clearing the
        // old authorization ends the flow without any call to authListener.
        UMShareAPI.get(activity).deleteOauth(activity, shareMedia, new com.umeng.socialize.UMAuthListener() {
            @Override
            public void onStart(SHARE_MEDIA share_media) {
            }

            @Override
            public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
                // Logs only the keys of the returned map, not its values.
                LogUtils.e("--------:map"+ MyApp.getInstance().getGson().toJson(map == null ? null : map.keySet()) );
                getPlatformInfo(shareMedia, platform);
            }

            @Override
            public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
            }

            @Override
            public void onCancel(SHARE_MEDIA share_media, int i) {
            }
        });
    }

    /**
     * Forwards each SDK callback to authListener; onComplete passes the profile map together with
     * the platform name from getPlatform.
     */
    private void getPlatformInfo(SHARE_MEDIA shareMedia, final String platform) {
        UMShareAPI.get(activity).getPlatformInfo(activity, shareMedia, new com.umeng.socialize.UMAuthListener() {
            @Override
            public void onStart(SHARE_MEDIA share_media) {
                if (authListener != null) {
                    authListener.onStart();
                }
            }

            @Override
            public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
                LogUtils.e("--------:map"+ MyApp.getInstance().getGson().toJson(map == null ? null : map.keySet()) );
                if (authListener != null) {
                    authListener.onComplete(map, platform);
                }
            }

            @Override
            public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
                if (authListener != null) {
                    authListener.onError(throwable);
                }
            }

            @Override
            public void onCancel(SHARE_MEDIA share_media, int i) {
                if (authListener != null) {
                    authListener.onCancel();
                }
            }
        });
    }

    /**
     * Implemented by the caller to receive the login outcome; onComplete gets the profile map and
     * a platform name such as "weixin" or "qq".
     */
    public interface UMAuthListener {
        int ACTION_AUTHORIZE = 0;
        int ACTION_DELETE = 1;
        int ACTION_GET_PROFILE = 2;

        void onStart();

        void onComplete(Map<String, String> data, String platform);

        void onError(Throwable throwable);

        void onCancel();
    }
}
