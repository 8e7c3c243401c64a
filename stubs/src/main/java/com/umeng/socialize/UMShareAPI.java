// Stand-in for Umeng share SDK (vendor service, not served): platform sign-in. Whether a platform's
// app is installed is asked of the package manager. Deleting an authorization completes (none is
// kept); fetching a profile signs in the device's account of that platform: its uid is derived
// from the platform and the device id, as a platform keeps one account per signed-in device.
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

public class UMShareAPI {

    private static final int ACTION_DELETE = 1;
    private static final int ACTION_GET_PROFILE = 2;
    private static final UMShareAPI INSTANCE = new UMShareAPI();

    private UMShareAPI() {
    }

    public static UMShareAPI get(Context context) {
        return INSTANCE;
    }

    public static void init(Context context, String appKey) {
    }

    public boolean isInstall(Activity activity, SHARE_MEDIA platform) {
        String packageName = packageOf(platform);
        if (packageName == null) {
            return false;
        }
        try {
            activity.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public void setShareConfig(UMShareConfig config) {
    }

    public void deleteOauth(Activity activity, final SHARE_MEDIA platform, final UMAuthListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            listener.onStart(platform);
            listener.onComplete(platform, ACTION_DELETE, Collections.<String, String>emptyMap());
        });
    }

    public void getPlatformInfo(Activity activity, final SHARE_MEDIA platform, final UMAuthListener listener) {
        final boolean reachable = packageOf(platform) == null || isInstall(activity, platform);
        final String deviceId = Settings.Secure.getString(activity.getContentResolver(), Settings.Secure.ANDROID_ID);
        new Handler(Looper.getMainLooper()).post(() -> {
            listener.onStart(platform);
            if (!reachable) {
                listener.onError(platform, ACTION_GET_PROFILE, new IllegalStateException(platform + " app is not installed"));
                return;
            }
            String uid = UUID.nameUUIDFromBytes((platform.name() + ":" + deviceId).getBytes(StandardCharsets.UTF_8))
                    .toString().replace("-", "");
            Map<String, String> profile = new HashMap<>();
            profile.put("uid", uid);
            profile.put("name", platform.name().toLowerCase(Locale.ROOT) + "_" + uid.substring(0, 6));
            listener.onComplete(platform, ACTION_GET_PROFILE, profile);
        });
    }

    /** No platform activity is ever started, so no result belongs to this SDK. */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public void release() {
    }

    private static String packageOf(SHARE_MEDIA platform) {
        if (platform == null) {
            return null;
        }
        switch (platform) {
            case WEIXIN:
            case WEIXIN_CIRCLE:
                return "com.tencent.mm";
            case QQ:
                return "com.tencent.mobileqq";
            case SINA:
                return "com.sina.weibo";
            case FACEBOOK:
                return "com.facebook.katana";
            case TWITTER:
                return "com.twitter.android";
            default:
                return null;
        }
    }
}
