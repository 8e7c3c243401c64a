/*
 * Routes a user from startup to the next screen and opens an app store page. toNextStep checks, in
 * order, whether a phone must be bound, whether the stored user is valid or one-key login is
 * chosen, and whether profile info is incomplete, sending each case to its own screen. A user who
 * passes all checks goes through loginRongIm, which connects the RongIM client before opening the
 * avatar upload screen or MainActivity. Each branch leading to login, binding, profile completion
 * or avatar upload sets SplashActivity.isOldUer to false, while the path to MainActivity leaves it
 * unchanged. goToAppMarket picks a store app by device brand and falls back to goToYingYongBaoWeb
 * when none matches or launching fails.
 */
package com.melnetro.zenvevel.ui;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import com.belnofen.key.login.OneKeyLoginManager;
import com.melnetro.zenvevel.app.Config;
import com.melnetro.zenvevel.app.MyApp;
import com.melnetro.zenvevel.data.BannerInfo;
import com.melnetro.zenvevel.manager.OneKeyBindPhoneManager;
import com.melnetro.zenvevel.ui.bind.BindActivity;
import com.melnetro.zenvevel.ui.login.LoginUmengActivity;
import com.melnetro.zenvevel.ui.login.OneKeyLoginActivity;
import com.melnetro.zenvevel.ui.main.MainActivity;
import com.melnetro.zenvevel.ui.review.UploadAvatarActivity;
import com.melnetro.zenvevel.ui.user.CompleteActivity;
import com.melnetro.zenvevel.utils.ActivityUtils;
import com.melnetro.zenvevel.utils.ImLoginConnection;
import com.melnetro.zenvevel.utils.LogUtils;
import com.melnetro.zenvevel.utils.SystemUtils;
import com.melnetro.zenvevel.utils.UserUtil;

import io.rong.imlib.RongIMClient;

import java.util.List;

/**
 * Holds no instance state; each method is static, and callers pass the Context that launches the
 * next screen.
 */
public class EnterActivityUtils {
    /**
     * Store package names are lowercase because goToAppMarket compares them with lowercased
     * package names of resolved activities; only the five brand constants and
     * MARKET_PKG_NAME_YINGYONGBAO are chosen there.
     */
    private final static String MARKET_PKG_NAME_HUAWEI="com.huawei.appmarket";
    private final static String MARKET_PKG_NAME_OPPO="com.oppo.market";
    private final static String MARKET_PKG_NAME_VIVO="com.bbk.appstore";
    private final static String MARKET_PKG_NAME_MI="com.xiaomi.market";
    private final static String MARKET_PKG_NAME_YINGYONGBAO="com.tencent.android.qqdownloader";
    private final static String MARKET_PKG_NAME_MEIZU="com.meizu.mstore";
    private static final String MARKET_PKG_NAME_ANZHI = "cn.goapk.market" ;
    private static final String MARKET_PKG_NAME_LIQU = "com.liqucn.android" ;
    private static final String MARKET_PKG_NAME_SOUGOU = "com.sougou.androidtool" ;
    private static final String MARKET_PKG_NAME_BAIDU = "com.baidu.appsearch" ;
    private static final String MARKET_PKG_NAME_360 = "com.qihoo.appstore" ;
    /**
     * Fixed web page opened by goToYingYongBaoWeb when no matching store app is found or launching
     * the store throws.
     */
    private static final String WEB_YINGYONGBAO_MARKET_URL = "https://a.app.qq.com/o/simple.jsp?pkgname=com.dk.collage";

    /**
     * Order matters: phone binding is checked before user validity, so a user who needs binding
     * never reaches the login screen from here.
     */
    public static void toNextStep(Context saveContext) {
        //非Activity的context时优先使用当前Activity
        Context context = (saveContext instanceof Activity || ActivityUtils.currentActivity()== null) ? saveContext : ActivityUtils.currentActivity();
        //判断是否完成注册绑定手机号页面
        if (UserUtil.checkShouldBindPhone()) {
            // Cleared before either binding route, so the flag is already false whether the
            // one-key UI or BindActivity is shown.
            SplashActivity.isOldUer = false;
            // Overseas channels skip the one-key bind UI and open BindActivity directly with
            // false.
            if (!OneKeyLoginManager.getSharedInstance().isOverSeasChannel()){
                // onShowSuccess does nothing, leaving the flow to the one-key UI; the other two
                // callbacks fall back to BindActivity, with false when unsupported and true when
                // the user picks another phone.
                OneKeyBindPhoneManager.getSharedInstance().showOneKeyBindPhoneUI(new OneKeyBindPhoneManager.onShowLisener() {
                    @Override
                    public void onShowSuccess() {

                    }

                    @Override
                    public void onNotSupport() {
                        // Uses the context chosen at the top of toNextStep, so the current
                        // Activity is preferred when the caller passed a non-Activity context.
                        BindActivity.start(context,false);
                    }

                    @Override
                    public void onBindOtherPhoneClick() {
                        BindActivity.start(context,true);
                    }
                });
            }else {
                BindActivity.start(context, false);
            }
        } else {
            //接入一键登陆SDK 如果是一键登陆方式直接跳转到一键登陆页面
            int useType = Config.getUsePhoneOneKeyLoginStatus();
            // Example: a valid user with useType 2 still goes to OneKeyLoginActivity, while an
            // invalid user with useType 1 goes to LoginUmengActivity, because goToLoginUI only
            // checks for type 2.
            if (!UserUtil.checkUserValid() || useType == 2) {//用户信息无效，或选择的是一键登陆
                goToLoginUI(context,useType);
            } else {
                // Only reached for a valid user not using one-key login; the profile check comes
                // first, so this path connects IM only for users whose info is complete.
                if (UserUtil.checkShouldCompleteInfo()) {//是否完善过信息
                    CompleteActivity.start(context,null);//完善个人信息
                    SplashActivity.isOldUer = false;
                } else {//老用户
                    //连接融云 再去进入主页面
                    loginRongIm(context);
                }
            }
        }
    }

    /**
     * 连接融云
     */
    private static void loginRongIm(final Context context) {
        // Connecting runs only in the main process, found by comparing the package name with the
        // current process name; in any other process an error is logged and no screen opens.
        if (MyApp.getInstance().getApplicationInfo().packageName.equals(SystemUtils.getCurProcessName(MyApp.getInstance().getApplicationContext()))) {
            /**
             * 只有从本地获取过用户信息就直接连接融云
             */
            if (UserUtil.loadUser()) {
                // Reached only when loadUser succeeded; an empty token below also ends the method
                // without starting any screen.
                String token = MyApp.getInstance().getToken();
                // Logs only whether a token exists, not its value.
                LogUtils.d("connectIM token present:"+!TextUtils.isEmpty(token));
                if (!TextUtils.isEmpty(token)) {
                    // The connect outcome decides the screen, and this callback runs after
                    // toNextStep has already returned.
                    ImLoginConnection.connect(token, MyApp.getInstance().getTalkId(), new RongIMClient.ConnectCallback() {
                        @Override
                        public void onSuccess(String s) {
                            // A missing avatar takes precedence over MainActivity; the upload
                            // screen is started before finishAllActivity, so it is requested
                            // before the existing activities close.
                            if (UserUtil.checkShouldCompleteHeadPortraitInfo()) {
                                UploadAvatarActivity.start(context,0);
                                SplashActivity.isOldUer = false;
                                ActivityUtils.finishAllActivity();
                            } else {
                                // FLAG_ACTIVITY_NEW_TASK lets this start from an Application
                                // context as well as an Activity; the following call disables the
                                // transition animation.
                                context.startActivity(new Intent(context, MainActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                                if (ActivityUtils.currentActivity() != null)
                                    ActivityUtils.currentActivity().overridePendingTransition(0, 0);
                            }
                        }

                        @Override
                        public void onError(RongIMClient.ConnectionErrorCode errorCode) {
                            // Error code 34001 is handled exactly like success; any other code
                            // sends the user to LoginUmengActivity through type 1.
                            if (errorCode.getValue() == 34001) {
                                if (UserUtil.checkShouldCompleteHeadPortraitInfo()) {
                                    UploadAvatarActivity.start(context,0);
                                    SplashActivity.isOldUer = false;
                                    ActivityUtils.finishAllActivity();
                                } else {
                                    context.startActivity(new Intent(context, MainActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                                    if (ActivityUtils.currentActivity() != null)
                                        ActivityUtils.currentActivity().overridePendingTransition(0, 0);
                                }
                                // Stops this case from falling through to the login screen below.
                                return;
                            }
                            goToLoginUI(context,1);
                        }

                        @Override
                        public void onDatabaseOpened(RongIMClient.DatabaseOpenStatus databaseOpenStatus) {

                        }

                    });

                }
            }
        } else {
            LogUtils.e("-----不在主进程种");
        }
    }

    /**
     * Type 2 opens OneKeyLoginActivity with extra intent_type_key set to 32; any other value opens
     * LoginUmengActivity.
     */
    public static void goToLoginUI(Context context,int type) {
        Intent intent = new Intent();
        if (type == 2){//一键登陆方式
            intent.setClass(context, OneKeyLoginActivity.class);
            intent.putExtra("intent_type_key",32);
        }else {
            intent.setClass(context, LoginUmengActivity.class);
        }
        // NEW_TASK permits a non-Activity context, and CLEAR_TOP removes activities above an
        // existing instance of the target in its task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent);
        // The animation is suppressed only for LoginUmengActivity; the one-key screen keeps its
        // default transition.
        if (type != 2 && ActivityUtils.currentActivity()!= null)
            ActivityUtils.currentActivity().overridePendingTransition(0, 0);
        SplashActivity.isOldUer = false;
        // Runs after startActivity, so the login screen is already requested when the remaining
        // activities are finished.
        ActivityUtils.finishAllActivity();
    }
    /**
     * Returns the raw brand; goToAppMarket lowercases it before matching.
     */
    public static String getDeviceBrand(){
        return Build.BRAND;
    }
    /**
     * 调用应用市场下载APK
     * @param ctx
     */
    public static void goToAppMarket(Context ctx,BannerInfo info){
        // A null banner does nothing, not even the web fallback.
        if (info == null)return;
        try {
            // Resolvers are queried for this initial URI with the app's own package before the
            // brand switch replaces the data, so the list holds apps that handle market links.
            Uri uri = Uri.parse("market://details?id=" + ctx.getApplicationContext().getPackageName());
            Intent marketIntent = new Intent(Intent.ACTION_VIEW, uri);
            marketIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            String brand = getDeviceBrand();

            List<ResolveInfo> resolveInfo = ctx.getPackageManager().queryIntentActivities(marketIntent, 0);//queryIntentActivities方法返回的里面就包含了系统中的应用市场
            String mdownlod_packname = "";

            //判断id 或者apk地址
            switch (brand.toLowerCase()){
                // Brand matching ignores case. Any value other than these five brands takes the
                // default branch.
                case "huawei"://huawei
                    if (TextUtils.isEmpty(info.huaweiAddress))return;
                    if (info.huaweiAddress.contains(".apk")){
                        marketIntent.setData(Uri.parse(info.huaweiAddress));
                        break;
                    }
                    mdownlod_packname = MARKET_PKG_NAME_HUAWEI;
                    marketIntent.setData(Uri.parse("market://details?id="+info.huaweiAddress));
                    break;
                case "oppo"://OPPO
                    // Same rules as the branch above, applied to oppoAddress and
                    // MARKET_PKG_NAME_OPPO; the vivo, xiaomi and meizu branches repeat them with
                    // their own fields.
                    if (TextUtils.isEmpty(info.oppoAddress))return;
                    if (info.oppoAddress.contains(".apk")){
                        marketIntent.setData(Uri.parse(info.oppoAddress));
                        break;
                    }
                    mdownlod_packname = MARKET_PKG_NAME_OPPO;
                    marketIntent.setData(Uri.parse("market://details?id="+info.oppoAddress));
                    break;
                case "vivo"://vivo
                    if (TextUtils.isEmpty(info.vivoAddress))return;
                    if (info.vivoAddress.contains(".apk")){
                        marketIntent.setData(Uri.parse(info.vivoAddress));
                        break;
                    }
                    mdownlod_packname = MARKET_PKG_NAME_VIVO;
                    marketIntent.setData(Uri.parse("market://details?id="+info.vivoAddress));
                    break;
                case "xiaomi"://xiaomi
                    if (TextUtils.isEmpty(info.xiaomiAddress))return;
                    if (info.xiaomiAddress.contains(".apk")){
                        marketIntent.setData(Uri.parse(info.xiaomiAddress));
                        break;
                    }
                    mdownlod_packname = MARKET_PKG_NAME_MI;
                    marketIntent.setData(Uri.parse("market://details?id="+info.xiaomiAddress));
                    break;

                case "meizu"://MEIZU
                    if (TextUtils.isEmpty(info.meizuAddress))return;
                    if (info.meizuAddress.contains(".apk")){
                        marketIntent.setData(Uri.parse(info.meizuAddress));
                        break;
                    }
                    mdownlod_packname = MARKET_PKG_NAME_MEIZU;
                    marketIntent.setData(Uri.parse("market://details?id="+info.meizuAddress));
                    break;
                default://其他品牌使用腾讯应用宝
                    // Unknown brands view this app's own store page, and the target package stays
                    // empty.
                    marketIntent.setData(Uri.parse("market://details?id="+ctx.getPackageName()));
                    break;
            }

            // An empty target, from the default branch or an .apk address, becomes
            // MARKET_PKG_NAME_YINGYONGBAO.
            if (TextUtils.isEmpty(mdownlod_packname))mdownlod_packname = MARKET_PKG_NAME_YINGYONGBAO;
            if(resolveInfo.size()>0){
                for (int i=0;i<resolveInfo.size();i++){
                    ResolveInfo ri = resolveInfo.get(i);
                    String packName = ri.activityInfo.packageName;
                    //判断是否有应用市场应用
                    if(packName.toLowerCase().equals(mdownlod_packname)){
                        //有多个应用市场，就取第一个
                        marketIntent = new Intent(Intent.ACTION_VIEW, marketIntent.getData());
                        // The first resolved activity whose lowercased package equals the target
                        // wins; the new intent carries only the chosen data and this explicit
                        // component.
                        marketIntent.setComponent(new ComponentName(packName,ri.activityInfo.name));
                        ctx.startActivity(marketIntent);
                        return;
                    }
                }

            }    //没有匹配的应用市场时打开网页
            // Reached when the resolver list is empty or no package matches the target.
            goToYingYongBaoWeb(ctx);
        } catch (Exception e) {
            e.printStackTrace();
            // Any exception while building or launching the store intent also ends at the web
            // page.
            goToYingYongBaoWeb(ctx);
        }
    }

    /**
     * 没有匹配的应用市场时打开网页
     * @param context
     */
    public static void goToYingYongBaoWeb(Context context){
        // Launch failures are printed and swallowed, so this call does not throw to its caller.
        try {
            String url = WEB_YINGYONGBAO_MARKET_URL;
            Uri webUrl = Uri.parse(url);
            Intent webIntent = new Intent(Intent.ACTION_VIEW, webUrl);
            webIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(webIntent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
