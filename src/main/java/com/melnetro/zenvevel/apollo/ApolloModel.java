/*
 * Fetches the remote project configuration, caches it, and copies each setting into static fields
 * of ApolloConfig, AdCommon, AdSDKInitUtil and a few managers. updateConfigs first applies the
 * cached or bundled JSON, then requests a fresh copy. Each failure moves BASE_URL to the next
 * address (backup name, master IP, backup IP, local master IP, local backup IP), resets
 * isHasUpdated and calls the matching update method. A successful response is stored whole by
 * parseConfigs and applied by parseConfigsBySelf, which reads the top-level serial and app version
 * and then the nested config object. Every applied config is announced through
 * UpdateApolloConfigEvent on EventBus.
 */
package com.melnetro.zenvevel.apollo;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.google.gson.reflect.TypeToken;
import com.luck.picture.lib.utils.SpUtils;
import com.calsarix.openset.AdCommon;
import com.calsarix.openset.AdSDKInitUtil;
import com.melnetro.zenvevel.R;
import com.melnetro.zenvevel.app.MyApp;
import com.melnetro.zenvevel.data.ChatPriceInfo;
import com.melnetro.zenvevel.data.FreQuencyInfo;
import com.melnetro.zenvevel.data.LuckyPackageRule;
import com.melnetro.zenvevel.data.RecommendedRords;
import com.melnetro.zenvevel.data.ReportDuplicateMessagesInfo;
import com.melnetro.zenvevel.data.SensitiveWordInfo;
import com.melnetro.zenvevel.data.ServerPrompt;
import com.melnetro.zenvevel.data.SystemHint;
import com.melnetro.zenvevel.data.UpdateApolloConfigEvent;
import com.melnetro.zenvevel.data.WithdrawalAccountTypeInfo;
import com.melnetro.zenvevel.eventbus.UpdateThirdPartEvent;
import com.melnetro.zenvevel.greendao.gen.data.SysEmotionInfo;
import com.melnetro.zenvevel.retrofit.RetrofitManager;
import com.melnetro.zenvevel.rx.RespObserver;
import com.melnetro.zenvevel.ui.chat.video.recommend.util.AnchorRecomendUtil;
import com.melnetro.zenvevel.utils.AdManager;
import com.melnetro.zenvevel.utils.FileUtil;
import com.melnetro.zenvevel.utils.ImUtils;
import com.melnetro.zenvevel.utils.LogUtils;
import com.melnetro.zenvevel.utils.SPUtil;
import com.melnetro.zenvevel.utils.VisitorsManager;
import com.melnetro.zenvevel.utils.version.VersionUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import me.jessyan.retrofiturlmanager.RetrofitUrlManager;

import org.greenrobot.eventbus.EventBus;

import zenvevel.paylib.PayUtils;

/**
 * The guard flag and the static serial and version fields are the state shared between the
 * fallback chain and the parser.
 */
public class ApolloModel {

    /**
     * Created eagerly when the class loads; with the constructor private, this field and
     * getsInstance always hand out the same object.
     */
    public static ApolloModel sInstance = new ApolloModel();
    /**
     * Preference key for the raw response JSON. parseConfigs writes it before applying a response,
     * and praseFromLocal reads it at the start of updateConfigs, updateBackupConfigs and
     * updateMasterIPConfigs.
     */
    public static final String Apollo_config_Key = "Apollo_config_Key";//阿波罗配置本地缓存
    public static final String Apollo_release_Key = "Apollo_release_Key";
    /**
     * Preference key used only by getLocalSwitchUpdateVersion and saveLocalSwitchUpdateVersion; an
     * empty string is returned when nothing is stored.
     */
    public static final String Switch_version_update_key = "Switch_version_update_key";//更新本地兜底开关的版本号

    /**
     * Every update method sets this to true on entry, and every success sets it again. Each
     * onFailed sets it back to false right before calling the next method in the chain, because
     * otherwise that method's first check would return at once. After the last step fails it stays
     * false, so a later updateConfigs call can start the chain again.
     */
    public volatile boolean isHasUpdated = false;//禁止重复调阿波罗接口
    public volatile boolean isLoading = false;

    /**
     * 当前本地配置的流水号
     */
    public static String localConfigSerialNum = "-1";

    /**
     * 当前本地appVer
     */
    public static String localConfigAppVer = "";

    //校验地址是否为合法的域名或IP（可带端口）
    String urlPattern = "^http(s)?://(([a-zA-Z0-9-]+\\.)+[a-zA-Z]{2,}|((25[0-5]|2[0-4][0-9]|[01]?[0-9][0-9]?)\\.){3}(25[0-5]|2[0-4][0-9]|[01]?[0-9][0-9]?))(:(6553[0-5]|655[0-2][0-9]|65[0-4][0-9]{2}|6[0-4][0-9]{3}|[1-5][0-9]{4}|[0-9]{1,4}))?$";

    /**
     * First built-in emotion group. It is a JSON array of objects whose emojiUrl, type, width and
     * height are all strings; preseSysEmotions parses it with Gson and stores it with group index
     * 0.
     */
    private static String emojis1 = "[ " +
            "{ \"emojiUrl\": \"https://cdn-a.example/emoji/emojis/new/4.gif\", \"type\": \"1\", \"width\": \"270\", \"height\": \"270\" }, " +
            "{ \"emojiUrl\": \"https://cdn-a.example/emoji/emojis/new/5.gif\", \"type\": \"1\", \"width\": \"400\", \"height\": \"400\" }, " +
            "{ \"emojiUrl\": \"https://cdn-a.example/emoji/emojis/new/8.gif\", \"type\": \"1\", \"width\": \"270\", \"height\": \"270\" }," +
            "{ \"emojiUrl\": \"https://cdn-a.example/emoji/emojis/new/13.gif\", \"type\": \"1\", \"width\": \"177\", \"height\": \"177\" }," +
            "{ \"emojiUrl\": \"https://cdn-a.example/emoji/emojis/new/19.gif\", \"type\": \"1\", \"width\": \"300\", \"height\": \"300\" }," +
            "{ \"emojiUrl\": \"https://cdn-a.example/emoji/emojis/new/21.gif\", \"type\": \"1\", \"width\": \"400\", \"height\": \"400\" }, " +
            "{ \"emojiUrl\": \"https://cdn-a.example/emoji/emojis/new/23.gif\", \"type\": \"1\", \"width\": \"300\", \"height\": \"300\" }," +
            "{ \"emojiUrl\": \"https://cdn-a.example/emoji/emojis/new/25.gif\", \"type\": \"1\", \"width\": \"400\", \"height\": \"400\" }, " +
            "{ \"emojiUrl\": \"https://cdn-a.example/emoji/emojis/new/27.gif\", \"type\": \"1\", \"width\": \"400\", \"height\": \"400\" }, " +
            "{ \"emojiUrl\": \"https://cdn-a.example/emoji/emojis/new/28.gif\", \"type\": \"1\", \"width\": \"400\", \"height\": \"300\" }, " +
            "{ \"emojiUrl\": \"https://cdn-a.example/emoji/emojis/new/29.jpg\", \"type\": \"1\", \"width\": \"400\", \"height\": \"400\" }, " +
            "{ \"emojiUrl\": \"https://cdn-a.example/emoji/emojis/new/30.jpg\", \"type\": \"1\", \"width\": \"300\", \"height\": \"256\" }," +
            "{ \"emojiUrl\": \"https://cdn-a.example/emoji/emojis/new/32.jpg\", \"type\": \"1\", \"width\": \"500\", \"height\": \"500\" }," +
            "{ \"emojiUrl\": \"https://cdn-a.example/emoji/emojis/new/34.gif\", \"type\": \"1\", \"width\": \"400\", \"height\": \"300\" }, " +
            "{ \"emojiUrl\": \"https://cdn-a.example/emoji/emojis/new/35.jpg\", \"type\": \"1\", \"width\": \"80\", \"height\": \"80\" }, " +
            "{ \"emojiUrl\": \"https://cdn-a.example/emoji/emojis/new/36.jpeg\", \"type\": \"1\", \"width\": \"500\", \"height\": \"500\" }," +
            "{ \"emojiUrl\": \"https://cdn-a.example/emoji/emojis/new/39.jpg\", \"type\": \"1\", \"width\": \"400\", \"height\": \"400\" }, " +
            "{ \"emojiUrl\": \"https://cdn-a.example/emoji/emojis/new/41.gif\", \"type\": \"1\", \"width\": \"400\", \"height\": \"409\" }," +
            "{ \"emojiUrl\": \"https://cdn-a.example/emoji/emojis/new/46.gif\", \"type\": \"1\", \"width\": \"400\", \"height\": \"300\" }," +
            "{ \"emojiUrl\": \"https://cdn-a.example/emoji/emojis/new/49.jpg\", \"type\": \"1\", \"width\": \"400\", \"height\": \"300\" }," +
            "{ \"emojiUrl\": \"https://cdn-a.example/emoji/emojis/new/54.gif\", \"type\": \"1\", \"width\": \"424\", \"height\": \"754\" }" +
            " ]";

    /**
     * Second built-in emotion group, same shape as the first, with entries of type 1 and type 2;
     * preseSysEmotions stores it with group index 1.
     */
    private static String emojis2 = "[ " +
            "{ \"emojiUrl\": \"https://cdn-a.example/emoji/emojis/foreign/0.jpg\", \"type\": \"1\", \"width\": \"500\", \"height\": \"269\" }, " +
            "{ \"emojiUrl\": \"https://cdn-a.example/emoji/emojis/foreign/1.jpg\", \"type\": \"2\", \"width\": \"200\", \"height\": \"161\" }, " +
            "{ \"emojiUrl\": \"https://cdn-a.example/emoji/emojis/foreign/3.gif\", \"type\": \"2\", \"width\": \"479\", \"height\": \"220\" }, " +
            "{ \"emojiUrl\": \"https://cdn-a.example/emoji/emojis/foreign/4.jpg\", \"type\": \"1\", \"width\": \"395\", \"height\": \"388\" }, " +
            "{ \"emojiUrl\": \"https://cdn-a.example/emoji/emojis/foreign/5.gif\", \"type\": \"2\", \"width\": \"300\", \"height\": \"206\" }, " +
            "{ \"emojiUrl\": \"https://cdn-a.example/emoji/emojis/foreign/5.jpg\", \"type\": \"1\", \"width\": \"440\", \"height\": \"527\" }, " +
            "{ \"emojiUrl\": \"https://cdn-a.example/emoji/emojis/foreign/6.jpg\", \"type\": \"1\", \"width\": \"690\", \"height\": \"690\" }, " +
            "{ \"emojiUrl\": \"https://cdn-a.example/emoji/emojis/foreign/7.gif\", \"type\": \"2\", \"width\": \"300\", \"height\": \"215\" }, " +
            "{ \"emojiUrl\": \"https://cdn-a.example/emoji/emojis/foreign/8.gif\", \"type\": \"2\", \"width\": \"480\", \"height\": \"217\" }, " +
            "{ \"emojiUrl\": \"https://cdn-a.example/emoji/emojis/foreign/8.jpg\", \"type\": \"1\", \"width\": \"690\", \"height\": \"690\" }, " +
            "{ \"emojiUrl\": \"https://cdn-a.example/emoji/emojis/foreign/9.jpg\", \"type\": \"1\", \"width\": \"640\", \"height\": \"640\" }, " +
            "{ \"emojiUrl\": \"https://cdn-a.example/emoji/emojis/foreign/10.jpg\", \"type\": \"1\", \"width\": \"640\", \"height\": \"640\" }, " +
            "{ \"emojiUrl\": \"https://cdn-a.example/emoji/emojis/foreign/11.jpg\", \"type\": \"1\", \"width\": \"440\", \"height\": \"436\" }, " +
            "{ \"emojiUrl\": \"https://cdn-a.example/emoji/emojis/foreign/12.jpg\", \"type\": \"1\", \"width\": \"500\", \"height\": \"500\" }, " +
            "{ \"emojiUrl\": \"https://cdn-a.example/emoji/emojis/foreign/15.gif\", \"type\": \"2\", \"width\": \"400\", \"height\": \"200\" }, " +
            "{ \"emojiUrl\": \"https://cdn-a.example/emoji/emojis/foreign/16.gif\", \"type\": \"2\", \"width\": \"294\", \"height\": \"278\" }, " +
            "{ \"emojiUrl\": \"https://cdn-a.example/emoji/emojis/foreign/17.gif\", \"type\": \"2\", \"width\": \"384\", \"height\": \"214\" }, " +
            "{ \"emojiUrl\": \"https://cdn-a.example/emoji/emojis/foreign/18.gif\", \"type\": \"2\", \"width\": \"261\", \"height\": \"205\" }, " +
            "{ \"emojiUrl\": \"https://cdn-a.example/emoji/emojis/foreign/18.jpeg\", \"type\": \"1\", \"width\": \"260\", \"height\": \"260\" }" +
            " ]";

    /**
     * Third built-in emotion group, same shape as the first two; preseSysEmotions stores it with
     * group index 2.
     */
    private static String emojis3 = "[ " +
            "{ \"emojiUrl\": \"https://cdn-a.example/emoji/emojis/women/1.jpg\", \"type\": \"1\", \"width\": \"500\", \"height\": \"500\" }, " +
            "{ \"emojiUrl\": \"https://cdn-a.example/emoji/emojis/women/2.jpg\", \"type\": \"1\", \"width\": \"255\", \"height\": \"255\" }, " +
            "{ \"emojiUrl\": \"https://cdn-a.example/emoji/emojis/women/4.jpg\", \"type\": \"1\", \"width\": \"700\", \"height\": \"606\" }, " +
            "{ \"emojiUrl\": \"https://cdn-a.example/emoji/emojis/women/5.jpg\", \"type\": \"1\", \"width\": \"700\", \"height\": \"700\" }, " +
            "{ \"emojiUrl\": \"https://cdn-a.example/emoji/emojis/women/6.jpg\", \"type\": \"1\", \"width\": \"255\", \"height\": \"255\" }, " +
            "{ \"emojiUrl\": \"https://cdn-a.example/emoji/emojis/women/7.jpg\", \"type\": \"1\", \"width\": \"500\", \"height\": \"559\" }, " +
            "{ \"emojiUrl\": \"https://cdn-a.example/emoji/emojis/women/8.jpg\", \"type\": \"1\", \"width\": \"500\", \"height\": \"500\" }, " +
            "{ \"emojiUrl\": \"https://cdn-a.example/emoji/emojis/women/10.jpg\", \"type\": \"1\", \"width\": \"690\", \"height\": \"652\" }, " +
            "{ \"emojiUrl\": \"https://cdn-a.example/emoji/emojis/women/11.gif\", \"type\": \"2\", \"width\": \"240\", \"height\": \"240\" }, " +
            "{ \"emojiUrl\": \"https://cdn-a.example/emoji/emojis/women/12.gif\", \"type\": \"2\", \"width\": \"240\", \"height\": \"240\" }, " +
            "{ \"emojiUrl\": \"https://cdn-a.example/emoji/emojis/women/14.jpg\", \"type\": \"1\", \"width\": \"720\", \"height\": \"723\" }, " +
            "{ \"emojiUrl\": \"https://cdn-a.example/emoji/emojis/women/15.jpg\", \"type\": \"1\", \"width\": \"558\", \"height\": \"553\" }, " +
            "{ \"emojiUrl\": \"https://cdn-a.example/emoji/emojis/women/16.gif\", \"type\": \"2\", \"width\": \"259\", \"height\": \"301\" }, " +
            "{ \"emojiUrl\": \"https://cdn-a.example/emoji/emojis/women/17.jpg\", \"type\": \"1\", \"width\": \"1200\", \"height\": \"898\" }, " +
            "{ \"emojiUrl\": \"https://cdn-a.example/emoji/emojis/women/18.jpg\", \"type\": \"1\", \"width\": \"700\", \"height\": \"700\" }, " +
            "{ \"emojiUrl\": \"https://cdn-a.example/emoji/emojis/women/22.jpg\", \"type\": \"1\", \"width\": \"294\", \"height\": \"300\" }, " +
            "{ \"emojiUrl\": \"https://cdn-a.example/emoji/emojis/women/23.jpg\", \"type\": \"1\", \"width\": \"513\", \"height\": \"513 \" }, " +
            "{ \"emojiUrl\": \"https://cdn-a.example/emoji/emojis/women/27.jpg\", \"type\": \"1\", \"width\": \"360\", \"height\": \"315\" }, " +
            "{ \"emojiUrl\": \"https://cdn-a.example/emoji/emojis/women/29.jpg\", \"type\": \"1\", \"width\": \"700\", \"height\": \"669\" }, " +
            "{ \"emojiUrl\": \"https://cdn-a.example/emoji/emojis/women/31.jpg\", \"type\": \"1\", \"width\": \"411\", \"height\": \"399\" }, " +
            "{ \"emojiUrl\": \"https://cdn-a.example/emoji/emojis/women/32.jpg\", \"type\": \"1\", \"width\": \"300\", \"height\": \"300\" }, " +
            "{ \"emojiUrl\": \"https://cdn-a.example/emoji/emojis/women/33.jpg\", \"type\": \"1\", \"width\": \"700\", \"height\": \"836\" }, " +
            "{ \"emojiUrl\": \"https://cdn-a.example/emoji/emojis/women/34.jpg\", \"type\": \"1\", \"width\": \"400\", \"height\": \"400\" }, " +
            "{ \"emojiUrl\": \"https://cdn-a.example/emoji/emojis/women/37.jpg\", \"type\": \"1\", \"width\": \"255\", \"height\": \"255\" }, " +
            "{ \"emojiUrl\": \"https://cdn-a.example/emoji/emojis/women/40.jpg\", \"type\": \"1\", \"width\": \"300\", \"height\": \"300\" }, " +
            "{ \"emojiUrl\": \"https://cdn-a.example/emoji/emojis/women/41.jpg\", \"type\": \"1\", \"width\": \"500\", \"height\": \"500\" }, " +
            "{ \"emojiUrl\": \"https://cdn-a.example/emoji/emojis/women/42.jpg\", \"type\": \"1\", \"width\": \"301\", \"height\": \"316\" }, " +
            "{ \"emojiUrl\": \"https://cdn-a.example/emoji/emojis/women/43.gif\", \"type\": \"2\", \"width\": \"316\", \"height\": \"301\" }, " +
            "{ \"emojiUrl\": \"https://cdn-a.example/emoji/emojis/women/44.gif\", \"type\": \"2\", \"width\": \"176\", \"height\": \"176\" }, " +
            "{ \"emojiUrl\": \"https://cdn-a.example/emoji/emojis/women/45.jpg\", \"type\": \"1\", \"width\": \"363\", \"height\": \"363\" }, " +
            "{ \"emojiUrl\": \"https://cdn-a.example/emoji/emojis/women/46.jpg\", \"type\": \"1\", \"width\": \"312\", \"height\": \"320\" }, " +
            "{ \"emojiUrl\": \"https://cdn-a.example/emoji/emojis/women/47.jpg\", \"type\": \"1\", \"width\": \"1200\", \"height\": \"1200\" }, " +
            "{ \"emojiUrl\": \"https://cdn-a.example/emoji/emojis/women/48.gif\", \"type\": \"2\", \"width\": \"315\", \"height\": \"320\" }, " +
            "{ \"emojiUrl\": \"https://cdn-a.example/emoji/emojis/women/49.gif\", \"type\": \"2\", \"width\": \"310\", \"height\": \"340\" }, " +
            "{ \"emojiUrl\": \"https://cdn-a.example/emoji/emojis/women/49.jpg\", \"type\": \"1\", \"width\": \"500\", \"height\": \"480\" }, " +
            "{ \"emojiUrl\": \"https://cdn-a.example/emoji/emojis/women/50.gif\", \"type\": \"2\", \"width\": \"295\", \"height\": \"295\" }, " +
            "{ \"emojiUrl\": \"https://cdn-a.example/emoji/emojis/women/51.gif\", \"type\": \"2\", \"width\": \"280\", \"height\": \"280\" }, " +
            "{ \"emojiUrl\": \"https://cdn-a.example/emoji/emojis/women/52.gif\", \"type\": \"2\", \"width\": \"224\", \"height\": \"189\" }, " +
            "{ \"emojiUrl\": \"https://cdn-a.example/emoji/emojis/women/53.gif\", \"type\": \"2\", \"width\": \"240\", \"height\": \"240\" }, " +
            "{ \"emojiUrl\": \"https://cdn-a.example/emoji/emojis/women/54.jpg\", \"type\": \"1\", \"width\": \"224\", \"height\": \"224\" }, " +
            "{ \"emojiUrl\": \"https://cdn-a.example/emoji/emojis/women/56.gif\", \"type\": \"2\", \"width\": \"224\", \"height\": \"221\" }, " +
            "{ \"emojiUrl\": \"https://cdn-a.example/emoji/emojis/women/57.jpg\", \"type\": \"1\", \"width\": \"363\", \"height\": \"363\" }, " +
            "{ \"emojiUrl\": \"https://cdn-a.example/emoji/emojis/women/58.gif\", \"type\": \"2\", \"width\": \"326\", \"height\": \"326\" }, " +
            "{ \"emojiUrl\": \"https://cdn-a.example/emoji/emojis/women/60.gif\", \"type\": \"2\", \"width\": \"214\", \"height\": \"214\" }, " +
            "{ \"emojiUrl\": \"https://cdn-a.example/emoji/emojis/women/61.jpg\", \"type\": \"1\", \"width\": \"320\", \"height\": \"339\" }, " +
            "{ \"emojiUrl\": \"https://cdn-a.example/emoji/emojis/women/62.jpg\", \"type\": \"1\", \"width\": \"256\", \"height\": \"325\" }, " +
            "{ \"emojiUrl\": \"https://cdn-a.example/emoji/emojis/women/63.jpg\", \"type\": \"1\", \"width\": \"1600\", \"height\": \"1600\" }, " +
            "{ \"emojiUrl\": \"https://cdn-a.example/emoji/emojis/women/64.jpg\", \"type\": \"1\", \"width\": \"500\", \"height\": \"500\" }" +
            " ]";

    /**
     * Returns the eagerly created instance; no lazy creation or locking is needed because the
     * field is set when the class loads.
     */
    public static ApolloModel getsInstance() {
        return sInstance;
    }

    /**
     * Private so that sInstance stays the only instance.
     */
    private ApolloModel() {
    }

    /**
     * Entry point of the fallback chain. It does nothing once a config request has succeeded or is
     * still in flight, because isHasUpdated is already true in both cases.
     */
    public synchronized void updateConfigs() {
        if (isHasUpdated) {
            return;
        }
        isHasUpdated = true;
        // Applies the cached or bundled config first, so the static fields hold usable values
        // while the request runs. This also refreshes localConfigSerialNum and localConfigAppVer,
        // which the next lines use, and may move BASE_URL to a saved HTTP_URL.
        praseFromLocal();
        // The tag is "V" plus the app's version name; for example, version name 2.3.1 gives
        // V2.3.1. It is compared with the appVersion stored in the config just applied.
        String versionTag = "V" + VersionUtil.getVersionName(MyApp.getInstance());
        // When the applied config was written under another version tag, its serial number is not
        // sent. The request carries -1 instead, the value the field starts with.
        if (!TextUtils.equals(versionTag, localConfigAppVer)) {
            localConfigSerialNum = "-1";
        }

        Pattern pattern = Pattern.compile(urlPattern);
        Matcher matcher = pattern.matcher(ApolloConfig.BASE_URL);

        // Only a well-formed primary address is queried; otherwise the chain skips straight to the
        // local master IP step.
        if (matcher.matches()) {
            ImUtils.sendCommond("------主域名"+ApolloConfig.BASE_URL);
            // The request carries the version tag, the serial number and the lower-cased app_name
            // string resource. It subscribes on the io scheduler and the observer receives results
            // on the Android main thread, so parsing, preference writes and the database work in
            // preseSysEmotions happen there.
            RetrofitManager.getService()
                    .queryProjectConfig(versionTag, localConfigSerialNum,
                            MyApp.getInstance().getString(R.string.app_name).toLowerCase())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new RespObserver<JSONObject>() {
                        @Override
                        public void onSucceed(JSONObject jsonObject) {
                            super.onSucceed(jsonObject);
                            // Marks the chain finished; later calls to any update method return at
                            // their first check.
                            isHasUpdated = true;
                            // A null body ends here with nothing applied and no event posted.
                            // isHasUpdated still stays true, so no fallback address is tried.
                            if (jsonObject == null) {
                                return;
                            }
                            // Parses only when the config field reads as a non-empty string. The
                            // whole response is passed on, because parseConfigsBySelf reads
                            // serialNum and appVersion at the top level next to the nested config
                            // object.
                            if (!TextUtils.isEmpty(jsonObject.getString("config"))) {
                                String configJson = jsonObject.toJSONString();
                                parseConfigs(configJson);
                            }
                        }

                        @Override
                        public void onFailed(int code, String message) {
                            ImUtils.sendCommond("------主域名调用失败：code="+code+"------message:"+message);
                            // Reset before the next call so that updateBackupConfigs passes its
                            // guard.
                            isHasUpdated = false;
                            // Switches to the backup host name. If that name fails the URL
                            // pattern, the chain jumps past the backup name, master IP and backup
                            // IP steps straight to the local master IP.
                            ApolloConfig.BASE_URL = ApolloConfig.BACKUP_NAME;
                            Pattern pattern = Pattern.compile(urlPattern);
                            Matcher matcher = pattern.matcher(ApolloConfig.BASE_URL);
                            if(matcher.matches()){
                                // Points every Retrofit request at the new base address before the
                                // next query, which reuses the same service.
                                RetrofitUrlManager.getInstance().setGlobalDomain(ApolloConfig.BASE_URL);
                                updateBackupConfigs();
                            }else{
                                ApolloConfig.BASE_URL = ApolloConfig.LOCAL_MASTER_BACKUP_IP;
                                RetrofitUrlManager.getInstance().setGlobalDomain(ApolloConfig.BASE_URL);
                                updateLocalMasterIPConfigs();
                            }
                        }
                    });
        }else{
            // An ill-formed primary address is reported and replaced by the local master IP,
            // skipping all remote fallbacks.
            ImUtils.sendCommond("137正则表达式异常");
            ApolloConfig.BASE_URL = ApolloConfig.LOCAL_MASTER_BACKUP_IP;
            RetrofitUrlManager.getInstance().setGlobalDomain(ApolloConfig.BASE_URL);
            updateLocalMasterIPConfigs();
        }

    }

    /**
     * Second step of the chain, reached when the primary domain fails. It sends the same request
     * and handles success the same way as updateConfigs.
     */
    public synchronized void updateBackupConfigs() {
        if (isHasUpdated) {
            return;
        }
        isHasUpdated = true;
        // praseFromLocal can overwrite BASE_URL with a saved HTTP_URL. The backup address chosen
        // by the caller is therefore kept here, put back after the local parse, and applied to
        // RetrofitUrlManager.
        String backupUrl = ApolloConfig.BASE_URL;
        praseFromLocal();
        ApolloConfig.BASE_URL = backupUrl;
        RetrofitUrlManager.getInstance().setGlobalDomain(ApolloConfig.BASE_URL);
        // Recomputed after the local parse, because praseFromLocal may have changed
        // localConfigAppVer and localConfigSerialNum.
        String versionTag = "V" + VersionUtil.getVersionName(MyApp.getInstance());
        if (!TextUtils.equals(versionTag, localConfigAppVer)) {
            localConfigSerialNum = "-1";
        }

        //副域名
        ImUtils.sendCommond("------副域名"+ApolloConfig.BASE_URL);
        RetrofitManager.getService()
                .queryProjectConfig(versionTag, localConfigSerialNum,
                        MyApp.getInstance().getString(R.string.app_name).toLowerCase())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RespObserver<JSONObject>() {
                    @Override
                    public void onSucceed(JSONObject jsonObject) {
                        super.onSucceed(jsonObject);
                        // As in updateConfigs, success ends the chain. A null body or an empty
                        // config field leaves the locally parsed values in place.
                        isHasUpdated = true;
                        if (jsonObject == null) {
                            return;
                        }
                        if (!TextUtils.isEmpty(jsonObject.getString("config"))) {
                            String configJson = jsonObject.toJSONString();
                            parseConfigs(configJson);
                        }
                    }

                    @Override
                    public void onFailed(int code, String message) {
                        ImUtils.sendCommond("------副域名调用失败：code="+code+"------message:"+message);
                        // Reset so that updateMasterIPConfigs passes its guard.
                        isHasUpdated = false;
                        // The next candidate is the master IP. An ill-formed master IP skips to
                        // the local master IP and bypasses the backup IP step.
                        ApolloConfig.BASE_URL = ApolloConfig.MASTER_IP;

                        Pattern pattern = Pattern.compile(urlPattern);
                        Matcher matcher = pattern.matcher(ApolloConfig.BASE_URL);

                        if(matcher.matches()){
                            RetrofitUrlManager.getInstance().setGlobalDomain(ApolloConfig.BASE_URL);
                            updateMasterIPConfigs();
                        }else{
                            ApolloConfig.BASE_URL = ApolloConfig.LOCAL_MASTER_BACKUP_IP;
                            RetrofitUrlManager.getInstance().setGlobalDomain(ApolloConfig.BASE_URL);
                            updateLocalMasterIPConfigs();
                        }
                    }
                });
    }

    /**
     * Third step, querying MASTER_IP. Like updateBackupConfigs, it reloads the local config but
     * keeps the base address it was called with.
     */
    public synchronized void updateMasterIPConfigs() {
        if (isHasUpdated) {
            return;
        }
        isHasUpdated = true;
        // Kept across praseFromLocal for the same reason as in updateBackupConfigs: a saved
        // HTTP_URL would otherwise replace the master IP chosen by the caller.
        String masterIpUrl = ApolloConfig.BASE_URL;
        praseFromLocal();
        ApolloConfig.BASE_URL = masterIpUrl;
        RetrofitUrlManager.getInstance().setGlobalDomain(ApolloConfig.BASE_URL);
        String versionTag = "V" + VersionUtil.getVersionName(MyApp.getInstance());
        if (!TextUtils.equals(versionTag, localConfigAppVer)) {
            localConfigSerialNum = "-1";
        }

        //主ip
        ImUtils.sendCommond("------主ip"+ApolloConfig.BASE_URL);
        RetrofitManager.getService()
                .queryProjectConfig(versionTag, localConfigSerialNum,
                        MyApp.getInstance().getString(R.string.app_name).toLowerCase())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RespObserver<JSONObject>() {
                    @Override
                    public void onSucceed(JSONObject jsonObject) {
                        super.onSucceed(jsonObject);
                        isHasUpdated = true;
                        if (jsonObject == null) {
                            return;
                        }
                        if (!TextUtils.isEmpty(jsonObject.getString("config"))) {
                            String configJson = jsonObject.toJSONString();
                            parseConfigs(configJson);
                        }
                    }

                    @Override
                    public void onFailed(int code, String message) {
                        LogUtils.e("------主IP调用失败：code="+code+"------message:"+message);
                        isHasUpdated = false;
                        // The next candidate is BACKUP_IP; when it fails the pattern, the local
                        // master IP is used instead.
                        ApolloConfig.BASE_URL = ApolloConfig.BACKUP_IP;

                        Pattern pattern = Pattern.compile(urlPattern);
                        Matcher matcher = pattern.matcher(ApolloConfig.BASE_URL);
                        if(matcher.matches()){
                            RetrofitUrlManager.getInstance().setGlobalDomain(ApolloConfig.BASE_URL);
                            updateBackupIPConfigs();
                        }else{
                            ApolloConfig.BASE_URL = ApolloConfig.LOCAL_MASTER_BACKUP_IP;
                            RetrofitUrlManager.getInstance().setGlobalDomain(ApolloConfig.BASE_URL);
                            updateLocalMasterIPConfigs();
                        }
                    }
                });
    }

    /**
     * Fourth step, querying BACKUP_IP. Unlike the earlier steps it does not reload the local
     * config, so the caller's BASE_URL is used as is, along with the serial number and version
     * left by the last parse.
     */
    public synchronized void updateBackupIPConfigs() {
        if (isHasUpdated) {
            return;
        }
        isHasUpdated = true;
        String versionTag = "V" + VersionUtil.getVersionName(MyApp.getInstance());
        if (!TextUtils.equals(versionTag, localConfigAppVer)) {
            localConfigSerialNum = "-1";
        }

        //副IP
        RetrofitManager.getService()
                .queryProjectConfig(versionTag, localConfigSerialNum,
                        MyApp.getInstance().getString(R.string.app_name).toLowerCase())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RespObserver<JSONObject>() {
                    @Override
                    public void onSucceed(JSONObject jsonObject) {
                        super.onSucceed(jsonObject);
                        isHasUpdated = true;
                        if (jsonObject == null) {
                            return;
                        }
                        if (!TextUtils.isEmpty(jsonObject.getString("config"))) {
                            String configJson = jsonObject.toJSONString();
                            parseConfigs(configJson);
                        }
                    }

                    @Override
                    public void onFailed(int code, String message) {
                        LogUtils.e("------副IP调用失败：code="+code+"------message:"+message);
                        isHasUpdated = false;
                        // Any failure here moves to the local master IP without a pattern check.
                        ApolloConfig.BASE_URL = ApolloConfig.LOCAL_MASTER_BACKUP_IP;
                        RetrofitUrlManager.getInstance().setGlobalDomain(ApolloConfig.BASE_URL);
                        updateLocalMasterIPConfigs();
                    }
                });
    }

    /**
     * Fifth step, querying LOCAL_MASTER_BACKUP_IP. It is also where every failed pattern check
     * earlier in the chain lands. No local reload and no pattern check happen here.
     */
    public synchronized void updateLocalMasterIPConfigs() {
        if (isHasUpdated) {
            return;
        }
        isHasUpdated = true;
        String versionTag = "V" + VersionUtil.getVersionName(MyApp.getInstance());
        if (!TextUtils.equals(versionTag, localConfigAppVer)) {
            localConfigSerialNum = "-1";
        }

        //本地主IP
        ImUtils.sendCommond("------副ip"+ApolloConfig.BASE_URL);
        RetrofitManager.getService()
                .queryProjectConfig(versionTag, localConfigSerialNum,
                        MyApp.getInstance().getString(R.string.app_name).toLowerCase())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RespObserver<JSONObject>() {
                    @Override
                    public void onSucceed(JSONObject jsonObject) {
                        super.onSucceed(jsonObject);
                        isHasUpdated = true;
                        if (jsonObject == null) {
                            return;
                        }
                        if (!TextUtils.isEmpty(jsonObject.getString("config"))) {
                            String configJson = jsonObject.toJSONString();
                            parseConfigs(configJson);
                        }
                    }

                    @Override
                    public void onFailed(int code, String message) {
                        ImUtils.sendCommond("------本地主IP调用失败：code="+code+"------message:"+message);
                        isHasUpdated = false;
                        // Falls through to the local backup IP, the last address in the chain.
                        ApolloConfig.BASE_URL = ApolloConfig.LOCAL_BACKUP_IP;
                        RetrofitUrlManager.getInstance().setGlobalDomain(ApolloConfig.BASE_URL);
                        updateLocalBackupIPConfigs();
                    }
                });
    }

    /**
     * Last step, querying LOCAL_BACKUP_IP with the same request as the others.
     */
    public synchronized void updateLocalBackupIPConfigs() {
        if (isHasUpdated) {
            return;
        }
        isHasUpdated = true;
        String versionTag = "V" + VersionUtil.getVersionName(MyApp.getInstance());
        if (!TextUtils.equals(versionTag, localConfigAppVer)) {
            localConfigSerialNum = "-1";
        }

        //本地副IP
        ImUtils.sendCommond("------副ip"+ApolloConfig.BASE_URL);
        RetrofitManager.getService()
                .queryProjectConfig(versionTag, localConfigSerialNum,
                        MyApp.getInstance().getString(R.string.app_name).toLowerCase())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RespObserver<JSONObject>() {
                    @Override
                    public void onSucceed(JSONObject jsonObject) {
                        super.onSucceed(jsonObject);
                        isHasUpdated = true;
                        if (jsonObject == null) {
                            return;
                        }
                        if (!TextUtils.isEmpty(jsonObject.getString("config"))) {
                            String configJson = jsonObject.toJSONString();
                            parseConfigs(configJson);
                        }
                    }

                    @Override
                    public void onFailed(int code, String message) {
                        ImUtils.sendCommond("------本地副IP调用失败：code="+code+"------message:"+message);
                        // End of the chain: the flag returns to false and BASE_URL stays on the
                        // local backup IP, with no further request. Only a new updateConfigs call
                        // tries again, and it starts from the pattern check against whatever
                        // BASE_URL holds after its local parse.
                        isHasUpdated = false;
                        ApolloConfig.BASE_URL = ApolloConfig.LOCAL_BACKUP_IP;
                        RetrofitUrlManager.getInstance().setGlobalDomain(ApolloConfig.BASE_URL);
                    }
                });
    }

    /**
     * Applies a fresh response in order: store the raw JSON, apply it, increment
     * updateConfigTimes, then post UpdateApolloConfigEvent.
     */
    private void parseConfigs(String configJson) {
        try {
            // Saved before parsing, so the next praseFromLocal sees this response even if applying
            // it throws below.
            SPUtil.put(MyApp.getInstance(), Apollo_config_Key, configJson);
            parseConfigsBySelf(configJson);
            // The counter and the event are skipped when parseConfigsBySelf throws, since control
            // jumps to the catch. Fields assigned before the throw keep their new values.
            AnchorRecomendUtil.updateConfigTimes++;
            EventBus.getDefault().post(new UpdateApolloConfigEvent());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Applies the last cached response, or the bundled asset ApolloConfig.json when nothing is
     * cached, and posts UpdateApolloConfigEvent on success. Errors are logged, and fields stay as
     * far as the parse got.
     */
    private void praseFromLocal() {
        String configJson = (String) SPUtil.get(MyApp.getInstance(), Apollo_config_Key, "");
        if (TextUtils.isEmpty(configJson)) {
            configJson = FileUtil.readAssetContent("ApolloConfig.json");
        }
        // Skips parsing when neither source yields any text.
        if (!TextUtils.isEmpty(configJson)) {
            try {
                parseConfigsBySelf(configJson);
                EventBus.getDefault().post(new UpdateApolloConfigEvent());
            } catch (Exception e) {
                LogUtils.e("---------------" + e.getMessage());
            }
        }
    }

    /**
     * Copies every setting of one response into static fields; serialNum and appVersion sit at the
     * top level, everything else under config. For an absent key, getIntValue gives 0 while
     * getInteger and getString give null, and several settings are touched only when their key
     * exists. A missing key can therefore mean 0, null, a default, or the previous value,
     * depending on the line.
     */
    private void parseConfigsBySelf(String configJson) {

        if (TextUtils.isEmpty(configJson)) {
            return;
        }

        // fastjson parses the text here; invalid JSON throws, and both parseConfigs and
        // praseFromLocal catch it.
        JSONObject object = JSONObject.parseObject(configJson);

        // The stored serial and version feed the request parameters in the update methods. They
        // are updated even when the config object below is absent.
        if (object.containsKey("serialNum")) {
            localConfigSerialNum = object.getString("serialNum");
        }
        if (object.containsKey("appVersion")) {
            localConfigAppVer = object.getString("appVersion");
        }

        JSONObject jsonObject = object.getJSONObject("config");

        // Without a nested config object, only the serial and version change.
        if (jsonObject == null) {
            return;
        }

        //广告位
        AdCommon.SPLASH_POS_ID = getConfigString(jsonObject, "Android_csj_splashAdId", AdCommon.SPLASH_POS_ID);
        // Each ad position id goes through getConfigString, so a missing or blank value keeps the
        // id already in AdCommon instead of clearing it.
        AdCommon.HOME_POS_ID = getConfigString(jsonObject, "Android_csj_homeAdId", AdCommon.HOME_POS_ID);
        AdCommon.PERSONAL_POS_ID = getConfigString(jsonObject, "Android_csj_personalAdId", AdCommon.PERSONAL_POS_ID);
        AdCommon.EXPOSURE_POS_ID = getConfigString(jsonObject, "Android_csj_exposureAdId", AdCommon.EXPOSURE_POS_ID);

        AdCommon.PLAZA_POS_ID = getConfigString(jsonObject, "Android_csj_plazaAdId", AdCommon.PLAZA_POS_ID);
        AdCommon.FEED_POS_ID = getConfigString(jsonObject, "Android_csj_feedAdId", AdCommon.FEED_POS_ID);
        AdCommon.NEWBIE_TASK_POS_ID = getConfigString(jsonObject, "Android_csj_newbieTaskAdId", AdCommon.NEWBIE_TASK_POS_ID);
        AdCommon.MATCH_POS_ID = getConfigString(jsonObject, "Android_csj_matchAdId", AdCommon.MATCH_POS_ID);

        //约定分组映射
        AdCommon.GC_POS_ID = AdCommon.PLAZA_POS_ID;
        // The GC id is copied from the plaza id and the banner id from the personal id. Neither
        // has its own key; both follow whatever those two ids resolved to.
        AdCommon.BANNER_POS_ID = AdCommon.PERSONAL_POS_ID;
        
        //同步到 AdSDKInitUtil
        AdSDKInitUtil.SPLASH_POS_ID = AdCommon.SPLASH_POS_ID;
        // AdSDKInitUtil gets its own copies of all ten ids. Because these are plain reference
        // assignments, a later change to an AdCommon field does not reach AdSDKInitUtil until the
        // next parse.
        AdSDKInitUtil.HOME_POS_ID = AdCommon.HOME_POS_ID;
        AdSDKInitUtil.PERSONAL_POS_ID = AdCommon.PERSONAL_POS_ID;
        AdSDKInitUtil.EXPOSURE_POS_ID = AdCommon.EXPOSURE_POS_ID;
        AdSDKInitUtil.PLAZA_POS_ID = AdCommon.PLAZA_POS_ID;
        AdSDKInitUtil.FEED_POS_ID = AdCommon.FEED_POS_ID;
        AdSDKInitUtil.NEWBIE_TASK_POS_ID = AdCommon.NEWBIE_TASK_POS_ID;
        AdSDKInitUtil.MATCH_POS_ID = AdCommon.MATCH_POS_ID;
        AdSDKInitUtil.GC_POS_ID = AdCommon.GC_POS_ID;
        AdSDKInitUtil.BANNER_POS_ID = AdCommon.BANNER_POS_ID;
        // Called only after all ten fields are assigned, so it sees the complete set of ids.
        AdSDKInitUtil.syncLegacyFields();
        
        ApolloConfig.avatarAutoPublish = jsonObject.getString("dynamic_state_icon");

        ApolloConfig.onlyUseGooglePay = jsonObject.getString("only_use_google_pay");
        ApolloConfig.avatarAutoPublishOverseasMan = jsonObject.getString("overseas_man");
        ApolloConfig.avatarAutoPublishOverseasWoman = jsonObject.getString("overseas_woman");
        ApolloConfig.avatarAutoPublishMainLandMan = jsonObject.getString("mainland_man");
        ApolloConfig.avatarAutoPublishMainLandWoman = jsonObject.getString("mainland_woman");

        //每日打招呼次数
        ApolloConfig.sayHiMaxNumMan = jsonObject.getInteger("say_hi_max_num_man");
        // These four values use getInteger, which returns null for an absent key, unlike
        // getIntValue, which returns 0.
        ApolloConfig.sayHiMaxNumWoman = jsonObject.getInteger("say_hi_max_num_woman");
        ApolloConfig.sayHiDefaultNumMan = jsonObject.getInteger("say_hi_default_num_man");
        ApolloConfig.sayHiDefaultNumWoman = jsonObject.getInteger("say_hi_default_num_woman");

        // getIntValue yields 0 when the key is absent. The prompt switch is on only for exactly 1.
        ApolloConfig.PENALTY_ALERT = jsonObject.getIntValue("Penalty_Alert");
        ApolloConfig.MESSAGE_PROMPT_SWITCH = jsonObject.getIntValue("Message_prompt_switch") == 1;//消息提示小弹窗
        //QQ群
        ApolloConfig.QQ_group = jsonObject.getString("QQ_group");
        //官方ID
        ApolloConfig.Official_ID = jsonObject.getString("Official_ID");
        //官方邮箱
        ApolloConfig.Official_Email = jsonObject.getString("Official_Email");
        //加载远程聊天记录
        ApolloConfig.loadRemoteChatHistory = jsonObject.getIntValue("loadRemoteChatHistory");
        //微软翻译开关
        ApolloConfig.openAzureTrans = jsonObject.getBoolean("open_azure_trans");
        //百度翻译开关
        ApolloConfig.openBaiduTrans = jsonObject.getBoolean("open_android_baidu_trans");
        //腾讯普通上传密钥
        JSONObject txSecretObject = jsonObject.getJSONObject("TX_secret");
        // The upload secret pair is replaced only when the object exists and both parts are
        // non-empty; a half-filled object keeps the old pair. praseNomalFileUploadLocationConfig
        // runs later and can overwrite these same two fields.
        if (txSecretObject != null) {
            String secretId = txSecretObject.getString("secretId");
            String secretKey = txSecretObject.getString("secretKey");
            if (!TextUtils.isEmpty(secretId) && !TextUtils.isEmpty(secretKey)) {
                ApolloConfig.COS_NOMAL_SecretId = secretId;
                ApolloConfig.COS_NOMAL_SecretKey = secretKey;
            }
        }
        //是否是游戏专区
        ApolloConfig.isGameCentre = jsonObject.getIntValue("Game_Center") == 1;
        //是否支持直接使用微信支付
        ApolloConfig.WeChat_Pay = jsonObject.getIntValue("WeChat_Pay");

        String message_validation;

        //官方号及价格
        String client_maintenance = jsonObject.getString("client_maintenance");

        // An empty value becomes an empty object text, so the parseObject call further down has
        // something to parse; its lookups then return null.
        if (TextUtils.isEmpty(client_maintenance)) {
            client_maintenance = "{}";
        }

        // Read here but parsed only after the image base is resolved; it is defaulted the same way
        // as client_maintenance.
        message_validation = jsonObject.getString("message_validation");

        //图片基础地址
        ApolloConfig.httpImageUrl = jsonObject.getString("baseImageUrl");
        // A missing or empty image base falls back to the built-in address.
        if (TextUtils.isEmpty(ApolloConfig.httpImageUrl)) {
            ApolloConfig.httpImageUrl = "https://cdn-b.example/res/";
        }

        if (TextUtils.isEmpty(message_validation)) {
            message_validation = "{}";
        }
        // Parsed from the defaulted text, so an absent key yields an empty object, and both counts
        // come back as null from getInteger.
        JSONObject message_validation_jsonObject = JSONObject.parseObject(message_validation);

        ApolloConfig.numberOfPeople = message_validation_jsonObject.getInteger("message_count");
        ApolloConfig.numberOfPeopleTime = message_validation_jsonObject.getInteger("time_interval");

        //评论相关
        String Comment_report;

        ApolloConfig.COMMENT_MODERATION = jsonObject.getIntValue("Comment_moderation");

        ApolloConfig.SLIDING_POPUP = jsonObject.getIntValue("Sliding_popup");

        // The comment switch is on only for exactly 1; 0, a missing key or any other number turns
        // it off.
        ApolloConfig.COMMENT_SWITCH = jsonObject.getIntValue("Comment_switch") == 1;

        Comment_report = jsonObject.getString("Comment_report");

        // The empty-object default keeps the parse of this text at the Comment_report_object line
        // below working when the key is missing.
        if (TextUtils.isEmpty(Comment_report)) {
            Comment_report = "{}";
        }
        //华为版本
        ApolloConfig.HUAWEI_VERSION = jsonObject.getIntValue("Huawei_Version");
        ApolloConfig.ANDROID_IMITATE = jsonObject.getIntValue("ANDROID_IMITATE");
        //是否上传头像识别日志
        ApolloConfig.ANDROID_UPLOAD_AVATAR_LOG = jsonObject.getIntValue("ANDROID_UPLOAD_AVATAR_LOG1");
        //聊天日志开关
        ApolloConfig.CHAT_LOG_SWITCH = jsonObject.getIntValue("Chat_Log_Switch");

        JSONObject visitorsObject = jsonObject.getJSONObject("Visitors");
        // Visitor settings change only when the Visitors object exists; each field missing inside
        // it becomes 0.
        if(visitorsObject!=null){
            VisitorsManager.getInstance().timesMin = visitorsObject.getIntValue("timesMin");
            VisitorsManager.getInstance().timesMax = visitorsObject.getIntValue("timesMax");
            VisitorsManager.getInstance().intervalMin = visitorsObject.getIntValue("intervalMin");
            VisitorsManager.getInstance().intervalMax = visitorsObject.getIntValue("intervalMax");
            VisitorsManager.getInstance().visitorsSwitch= visitorsObject.getIntValue("switch");
        }

        //功能配置下的广告位
        if (PayUtils.getInstance(MyApp.getInstance()).isGoogle()) {
            //启动页可显示广告
            JSONArray Foreign_Android_Splash_screen_ads = jsonObject.getJSONArray("Foreign_Android_Splash_screen_ads");
            // Each ad list is cleared before its array is read, so a missing array empties the
            // list rather than keeping the old values. When isGoogle() is true the
            // Foreign_-prefixed keys are read; otherwise the unprefixed keys are.
            ApolloConfig.AndroidSplashScreenAds.clear();
            if (Foreign_Android_Splash_screen_ads != null) {
                ApolloConfig.AndroidSplashScreenAds.addAll(Foreign_Android_Splash_screen_ads.toJavaList(Integer.class));
            }
            //个人主页可显示广告
            JSONArray Foreign_Android_Personal_homepage_ads = jsonObject.getJSONArray("Foreign_Android_Personal_homepage_ads");
            ApolloConfig.AndroidPersonalHomepageAds.clear();
            if (Foreign_Android_Personal_homepage_ads != null) {
                ApolloConfig.AndroidPersonalHomepageAds.addAll(Foreign_Android_Personal_homepage_ads.toJavaList(Integer.class));
            }
            //朋友圈可显示广告
            JSONArray Foreign_Android_Moments_Ads = jsonObject.getJSONArray("Foreign_Android_Moments_Ads");
            ApolloConfig.AndroidMomentsAds.clear();
            if (Foreign_Android_Moments_Ads != null) {
                ApolloConfig.AndroidMomentsAds.addAll(Foreign_Android_Moments_Ads.toJavaList(Integer.class));
            }
        } else {
            //启动页可显示广告
            JSONArray Android_Splash_screen_ads = jsonObject.getJSONArray("Android_Splash_screen_ads");
            ApolloConfig.AndroidSplashScreenAds.clear();
            if (Android_Splash_screen_ads != null) {
                ApolloConfig.AndroidSplashScreenAds.addAll(Android_Splash_screen_ads.toJavaList(Integer.class));
            }
            //个人主页可显示广告
            JSONArray Android_Personal_homepage_ads = jsonObject.getJSONArray("Android_Personal_homepage_ads");
            ApolloConfig.AndroidPersonalHomepageAds.clear();
            if (Android_Personal_homepage_ads != null) {
                ApolloConfig.AndroidPersonalHomepageAds.addAll(Android_Personal_homepage_ads.toJavaList(Integer.class));
            }
            //朋友圈可显示广告
            JSONArray Android_Moments_Ads = jsonObject.getJSONArray("Android_Moments_Ads");
            ApolloConfig.AndroidMomentsAds.clear();
            if (Android_Moments_Ads != null) {
                ApolloConfig.AndroidMomentsAds.addAll(Android_Moments_Ads.toJavaList(Integer.class));
            }
        }

        //广告展示频次
        ApolloConfig.ADS_TIMES = jsonObject.getIntValue("Ads_times");
        // A zero, negative or missing count falls back to 5.
        if (ApolloConfig.ADS_TIMES <= 0) {
            ApolloConfig.ADS_TIMES = 5;
        }

        //朋友圈广告角标
        ApolloConfig.MOMENTS_AD_SUBSCRIPT = jsonObject.getIntValue("Moments_ad_subscript");
        if (ApolloConfig.MOMENTS_AD_SUBSCRIPT <= 0) {
            ApolloConfig.MOMENTS_AD_SUBSCRIPT = 5;
        }

        //APP在后台多久后再显示开屏广告（分钟转毫秒）
        ApolloConfig.afterAppInBackgroundTimeShowAd = jsonObject.getIntValue("Splash_screen_time");
        // The value arrives in minutes and is stored in milliseconds: 3 becomes 3 * 60 * 1000 =
        // 180000. Zero, a negative value or a missing key gives 300000, which is 5 minutes.
        if (ApolloConfig.afterAppInBackgroundTimeShowAd <= 0) {
            ApolloConfig.afterAppInBackgroundTimeShowAd = 300000;
        } else {
            ApolloConfig.afterAppInBackgroundTimeShowAd *= 60 * 1000;
        }
        ApolloConfig.ADS_DISPLAYMODE = jsonObject.getIntValue("Ads_displaymode");
        // A zero, negative or missing display mode falls back to 1.
        if (ApolloConfig.ADS_DISPLAYMODE <= 0) {
            ApolloConfig.ADS_DISPLAYMODE = 1;
        }
        JSONObject Android_Ads_Frequency_Cap = jsonObject.getJSONObject("Android_Ads_Frequency_Cap"); //广告频次控制模型
        // The frequency model is an object holding two JSON strings, and the same isGoogle() check
        // picks which one to read. Gson returns null for a null string, so a missing branch leaves
        // AdManager's current model in place.
        if (Android_Ads_Frequency_Cap != null) {
            if (PayUtils.getInstance(MyApp.getInstance()).isGoogle()) {//国外
                String foreign = Android_Ads_Frequency_Cap.getString("foreign");
                FreQuencyInfo freQuencyInfo = MyApp.getInstance().getGson().fromJson(foreign, FreQuencyInfo.class);
                if (freQuencyInfo != null) {
                    AdManager.getInstance().setFreQuencyInfo(freQuencyInfo);
                }
            } else {//国内
                String domestic = Android_Ads_Frequency_Cap.getString("domestic");
                FreQuencyInfo freQuencyInfo = MyApp.getInstance().getGson().fromJson(domestic, FreQuencyInfo.class);
                if (freQuencyInfo != null) {
                    AdManager.getInstance().setFreQuencyInfo(freQuencyInfo);
                }
            }
        }
        //获取时间间隔的数组
        JSONArray Video_Screenshot = jsonObject.getJSONArray("Video_Screenshot");
        // The list is cleared first. When the array exists, the field is replaced by the new list
        // from toJavaList; otherwise the cleared list is refilled with 15, 30, 45, 60 and 75.
        ApolloConfig.VIDEO_TIME.clear();
        if (Video_Screenshot != null) {
            ApolloConfig.VIDEO_TIME = Video_Screenshot.toJavaList(Long.class);
        } else {
            ApolloConfig.VIDEO_TIME.add(15L);
            ApolloConfig.VIDEO_TIME.add(30L);
            ApolloConfig.VIDEO_TIME.add(45L);
            ApolloConfig.VIDEO_TIME.add(60L);
            ApolloConfig.VIDEO_TIME.add(75L);
        }

        // Parsed from the Comment_report text defaulted earlier; its message_count and
        // time_interval are read a few lines below.
        JSONObject Comment_report_object = JSONObject.parseObject(Comment_report);
        JSONArray UploadLog = jsonObject.getJSONArray("UploadLog");
        JSONArray Comment_hidden = jsonObject.getJSONArray("Comment_hidden");
        // getIntValue makes a missing interval 0.
        ApolloConfig.TimeIntervalForRequestingTheNumberOfUnread = jsonObject.getIntValue("TimeIntervalForRequestingTheNumberOfUnread");

        // UploadLog and CommentHidden are replaced only when their arrays exist; otherwise the
        // previous lists stay.
        if (UploadLog != null) {
            ApolloConfig.UploadLog = UploadLog.toJavaList(String.class);
        }

        if (Comment_hidden != null) {
            ApolloConfig.CommentHidden = Comment_hidden.toJavaList(String.class);
        }

        // The unlock flag is true only for exactly 1.
        ApolloConfig.ANDROID_UNLOCK_PERMISSIONS = (jsonObject.getIntValue("Android_Unlock_permissions") == 1);//是否需要解锁更多功能

        String recommendedWords = jsonObject.getString("Recommended_words1");

        // Gson returns null for a null string, so a missing key sets RecommendedRords to null.
        ApolloConfig.RecommendedRords = MyApp.getInstance().getGson().fromJson(recommendedWords, RecommendedRords.class);
        //评论相关
        ApolloConfig.message_count = Comment_report_object.getInteger("message_count");
        ApolloConfig.time_interval = Comment_report_object.getInteger("time_interval");
        // client_maintenance was defaulted to an empty object text above. When it was missing, the
        // three lookups below give null, and the RMB, Dollar and officialNumber checks further
        // down supply the fallbacks.
        JSONObject client_maintenance_object = JSONObject.parseObject(client_maintenance);
        //官方id
        ApolloConfig.officialNumber = client_maintenance_object.getString("official_number");

        ApolloConfig.RMB = client_maintenance_object.getString("RMB");

        ApolloConfig.Dollar = client_maintenance_object.getString("Dollar");

        //美颜开关
        JSONObject beauty_setting = jsonObject.getJSONObject("Beauty_Settings");
        // The five beauty values change only when the object exists; fields missing inside it
        // become 0.
        if(beauty_setting!=null){
            ApolloConfig.LIVE_STREAMER = beauty_setting.getIntValue("Live_Streamer");
            ApolloConfig.DOMESTIC_MALE = beauty_setting.getIntValue("Domestic_Male");
            ApolloConfig.DOMESTIC_FEMALE = beauty_setting.getIntValue("Domestic_Female");
            ApolloConfig.FOREIGN_MALE = beauty_setting.getIntValue("Foreign_Male");
            ApolloConfig.FOREIGN_FEMALE = beauty_setting.getIntValue("Foreign_Female");
        }

        // An empty price becomes "0" and an empty official number becomes 28888. These checks sit
        // after the reads, so they cover both a missing client_maintenance and missing fields
        // inside it.
        if (TextUtils.isEmpty(ApolloConfig.RMB)) {
            ApolloConfig.RMB = "0";
        }

        if (TextUtils.isEmpty(ApolloConfig.Dollar)) {
            ApolloConfig.Dollar = "0";
        }


        if (TextUtils.isEmpty(ApolloConfig.officialNumber)) {
            ApolloConfig.officialNumber = "28888";
        }

        // The value is a whole number of minutes held as a string; for example, "10" gives 10 * 60
        // * 1000 = 600000 ms, which is also copied into AppConfig.EXPOSURE_DURATION.
        // Long.parseLong throws on a missing or non-numeric value, and the exception leaves this
        // method before any later setting is read.
        ApolloConfig.chat_exposure_duration = Long.parseLong(jsonObject.getString("chat_exposure")) * 60 * 1000;
        com.melnetro.zenvevel.config.AppConfig.EXPOSURE_DURATION = ApolloConfig.chat_exposure_duration;
        ApolloConfig.office_id_mainland = jsonObject.getString("official_mainland");
        ApolloConfig.office_id_abroad = jsonObject.getString("official_overseas");
        ApolloConfig.office_id_activity = jsonObject.getString("official_activity");
        ApolloConfig.office_id_pay = jsonObject.getString("official_pay");
        // The contact id mirrors the mainland id and the pay-service id mirrors the pay id;
        // neither has a key of its own.
        ApolloConfig.office_id_contact = ApolloConfig.office_id_mainland;
        ApolloConfig.office_id_contact_pay_service = ApolloConfig.office_id_pay;
        ApolloConfig.IP_CONTENT = jsonObject.getString("IP_Content");
        // The ipjson domain is registered only for a non-empty value; otherwise the previous
        // mapping stays.
        if (!TextUtils.isEmpty(ApolloConfig.IP_CONTENT)) {
            RetrofitUrlManager.getInstance().putDomain("ipjson", ApolloConfig.IP_CONTENT);
        }

        ApolloConfig.TASK_REMINDER = jsonObject.getIntValue("Task_Reminder");

        // The CDN flag is on only for exactly 1.
        ApolloConfig.openCosCDN = (jsonObject.getIntValue("cdn_switch") == 1);//腾讯cos cdn开关

        // Set here, before FuncSwitchModel runs further down in this method.
        FuncSwitchConfig.MESSAGE_TRANSLATION = (jsonObject.getIntValue("Message_Translation") == 1);//消息翻译开关
        //搜索附近的人数量
        ApolloConfig.search_love_max_num_man = jsonObject.getInteger("search_love_max_num_man");
        ApolloConfig.search_love_max_num_woman = jsonObject.getInteger("search_love_max_num_woman");
        // getInteger fields come back as null when their key is absent.
        ApolloConfig.translation_min_id = jsonObject.getInteger("translation_min_id");
        ApolloConfig.translation_country = jsonObject.getString("translation_country");
        ApolloConfig.translation_sex = jsonObject.getInteger("translation_sex");
        ApolloConfig.translation_free_num = jsonObject.getInteger("translation_free_num");

        ApolloConfig.chat_video_state = jsonObject.getInteger("chat_video_state");
        ApolloConfig.buried_point_address = jsonObject.getString("buried_point_address");
        ApolloConfig.android_audit_id = jsonObject.getString("android_audit_id");
        ApolloConfig.android_black_ip = jsonObject.getString("android_black_ip");
        ApolloConfig.android_block_sex = jsonObject.getInteger("android_block_sex");
        ApolloConfig.android_userInfo_sendGift_isBlue = jsonObject.getInteger("android_userInfo_sendGift_isBlue");
        //系统提示文字管控
        String server_prompt_test = jsonObject.getString("server_prompt_test");
        if (server_prompt_test != null) {
            server_prompt_test.replace('[','{');
            server_prompt_test.replace(']','}');
        }
        // fastjson's parseArray returns null for null text, so a missing key leaves
        // serverPromptList null.
        ApolloConfig.serverPromptList = JSONObject.parseArray(server_prompt_test, ServerPrompt.class);

        ApolloConfig.anchor_hi_number = jsonObject.getInteger("anchor_hi_number");
        //系统提示文字管控
        String system_hint_test = jsonObject.getString("system_hint_test");
        if (server_prompt_test != null) {
            server_prompt_test.replace('[','{');
            server_prompt_test.replace(']','}');
        }
        // Parsed from system_hint_test as an array of SystemHint; a missing key likewise leaves
        // the list null.
        ApolloConfig.systemHintList = JSONObject.parseArray(system_hint_test, SystemHint.class);

        // The customer-service list changes only when the key exists, its text is non-empty and it
        // parses as an array. A parse error is caught locally, so the remaining settings still
        // load.
        if (jsonObject.containsKey("Contact_Customer_Service")) {
            String contact_Customer_Service = jsonObject.getString("Contact_Customer_Service");
            if (!TextUtils.isEmpty(contact_Customer_Service)) {
                try {
                    List<SystemHint> systemPayServiceHintList = jsonObject.getJSONArray("Contact_Customer_Service").toJavaList(SystemHint.class);
                    if (null != systemPayServiceHintList) {
                        ApolloConfig.systemPayServiceHintList = systemPayServiceHintList;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        //入驻经纪人聊天主账号话术
        if (jsonObject.containsKey("Broker_chat_main_customer_service_reply")) {
            // Same rule as the customer-service list: replaced only when the key has text and
            // parses, with errors contained here.
            String broker_chat_main_customer_service_reply = jsonObject.getString("Broker_chat_main_customer_service_reply");
            if (!TextUtils.isEmpty(broker_chat_main_customer_service_reply)) {
                try {
                    List<SystemHint> brokerChatMainCustomerServiceReply = jsonObject.getJSONArray("Broker_chat_main_customer_service_reply").toJavaList(SystemHint.class);
                    if (null != brokerChatMainCustomerServiceReply) {
                        ApolloConfig.brokerChatMainCustomerServiceReply = brokerChatMainCustomerServiceReply;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        //打招呼相关配置
        String reporting = jsonObject.getString("Interval_message_reporting");
        LogUtils.e("------reporting:"+reporting);
        // The value holds three comma-separated integers a,b,c. If a-b >= 0 and a+b > 0, a-b goes
        // to sayHiTimeDifference and a+b to sayHiDifferenceNumber; if c > 0, it goes to
        // sayHiNumber. For example, "10,3,5" gives 7, 13 and 5, while "2,3,5" keeps the previous
        // pair but still sets 5. Any other number of parts, or a non-number, leaves all three
        // unchanged.
        if(!TextUtils.isEmpty(reporting)){
            try {
                String[] params = reporting.split(",");
                if(params!=null&&params.length==3){
                    int of = Integer.parseInt(params[0]);
                    int ve = Integer.parseInt(params[1]);
                    int he = Integer.parseInt(params[2]);
                    int minValue = of -ve;
                    int maxValue = of+ve;

                    if(minValue>=0&&maxValue>0){
                        ApolloConfig.sayHiTimeDifference = minValue;
                        ApolloConfig.sayHiDifferenceNumber = maxValue;
                    }

                    if(he>0){
                        ApolloConfig.sayHiNumber = he;
                    }
                }
            }catch (Exception e){}
        }

        //重复文本数据上报
        String reportText = jsonObject.getString("Report_duplicate_messages");
        // Both report settings use ReportDuplicateMessagesInfo. Each replaces its current value
        // only when the key has text and Gson yields an object.
        if(!TextUtils.isEmpty(reportText)){
            ReportDuplicateMessagesInfo report_duplicate_messages_info = MyApp.getInstance().getGson().fromJson(reportText, ReportDuplicateMessagesInfo.class);
            if (report_duplicate_messages_info != null) {
                ApolloConfig.reportDuplicateMessagesInfo = report_duplicate_messages_info;
            }
        }

        //单方打招呼的上报
        String Report_Sayhi_messages = jsonObject.getString("Report_Sayhi_messages");

        if (!TextUtils.isEmpty(Report_Sayhi_messages)) {
            ReportDuplicateMessagesInfo report_duplicate_messages_info = MyApp.getInstance().getGson().fromJson(Report_Sayhi_messages, ReportDuplicateMessagesInfo.class);

            if (report_duplicate_messages_info != null) {
                ApolloConfig.reportSayhiMessages = report_duplicate_messages_info;
            }
        }

        // Sensitive-word rules are parsed as a SensitiveWordInfo array only when the key has text;
        // otherwise the previous list stays.
        if (!TextUtils.isEmpty(jsonObject.getString("safety_hint"))) {
            String safetyHintString = jsonObject.getString("safety_hint");
            safetyHintString.replace('[','{');
            safetyHintString.replace(']','}');
            ApolloConfig.sensitiveWordInfos = JSONObject.parseArray(safetyHintString, SensitiveWordInfo.class);
        }
        // getInteger returns null for an absent verification_code.
        ApolloConfig.verification_code = jsonObject.getInteger("verification_code");
        ApolloConfig.ad_phone = jsonObject.getString("ad_phone");
        ApolloConfig.ad_vx = jsonObject.getString("ad_vx");
        ApolloConfig.ad_email = jsonObject.getString("ad_email");

        String emojis = jsonObject.getString("emojis");
        // Seeds the built-in emotion table once, until the emojis preference flag is cleared; see
        // preseSysEmotions.
        preseSysEmotions(emojis, jsonObject);

        ApolloConfig.voicePrice = jsonObject.getInteger("voice_price");

        // HTTP_URL is read through SpUtils, not SPUtil. With no saved address, the four server
        // addresses from the config replace those in ApolloConfig, and an empty value keeps the
        // current one. With a saved address, that address becomes BASE_URL and the global Retrofit
        // domain, which is why the later update methods save and restore BASE_URL around
        // praseFromLocal.
        String httpUrl = SpUtils.getString(MyApp.getInstance(), "HTTP_URL");
        if (TextUtils.isEmpty(httpUrl)) {
            String masterName = jsonObject.getString("master_name");
            if (!TextUtils.isEmpty(masterName)) {
                ApolloConfig.MASTER_NAME = masterName;
                // Each address is persisted under its own lower-case key: master_name,
                // backup_name, master_ip and backup_ip.
                SPUtil.put(MyApp.getInstance(), "master_name", masterName);
            }
            String backupName = jsonObject.getString("backup_name");
            if (!TextUtils.isEmpty(backupName)) {
                ApolloConfig.BACKUP_NAME = backupName;
                SPUtil.put(MyApp.getInstance(), "backup_name", backupName);
            }

            String masterIP = jsonObject.getString("master_ip");
            if (!TextUtils.isEmpty(masterIP)) {
                ApolloConfig.MASTER_IP = masterIP;
                SPUtil.put(MyApp.getInstance(), "master_ip", masterIP);
            }
            String backupIP = jsonObject.getString("backup_ip");
            if (!TextUtils.isEmpty(backupIP)) {
                ApolloConfig.BACKUP_IP = backupIP;
                SPUtil.put(MyApp.getInstance(), "backup_ip", backupIP);
            }
        } else {//本地已保存地址时，以保存的地址为准
            ApolloConfig.BASE_URL = httpUrl;
            RetrofitUrlManager.getInstance().setGlobalDomain(ApolloConfig.BASE_URL);
        }

        //聊天价格
        praseChatPrice(jsonObject);
        //免费聊天条数
        ApolloConfig.freeChatNum = jsonObject.getInteger("chat_num");
        //主播接通等待时间
        ApolloConfig.anchor_waiting_time = jsonObject.getInteger("anchor_waiting_time");

        ApolloConfig.mobile_pay_url = jsonObject.getString("mobile_pay_url");
        ApolloConfig.openUmengTips = jsonObject.getInteger("open_umeng_tips");

        //幸运红包
        if (jsonObject.containsKey("Lucky_package_rules")) {
            // Lucky package rules are replaced wholesale when the key exists; an absent key keeps
            // the old list.
            JSONArray jsonArray = jsonObject.getJSONArray("Lucky_package_rules");
            List<LuckyPackageRule> luckyPackageRules = jsonArray.toJavaList(LuckyPackageRule.class);
            ApolloConfig.luckyPackageRules.clear();
            ApolloConfig.luckyPackageRules.addAll(luckyPackageRules);
        }
        if (jsonObject.containsKey("chat_translate_open")) {
            ApolloConfig.chatTranslateOpen = jsonObject.getInteger("chat_translate_open");
        }

        //广告配置列表-首页
        if (jsonObject.containsKey("adv_home")) {
            ApolloConfig.advHomePoss.clear();
            JSONArray jsonArray = jsonObject.getJSONArray("adv_home");

            // Home ad positions are stored as index times 3, so indexes 1 and 2 become 3 and 6.
            // Entries without an index are skipped, and the list is cleared only when the key
            // exists.
            for (int i = 0; i < jsonArray.size(); i++) {
                JSONObject obj = jsonArray.getJSONObject(i);

                Integer index = obj.getInteger("index");

                if (index != null) {
                    Integer result = index * 3;
                    ApolloConfig.advHomePoss.add(result);
                }
            }
        }

        //广告配置列表-动态
        if (jsonObject.containsKey("adv_dynamic_new")) {
            ApolloConfig.advDynamicPos.clear();

            JSONArray jsonArray = jsonObject.getJSONArray("adv_dynamic_new");
            for (int i = 0; i < jsonArray.size(); i++) {
                JSONObject obj = jsonArray.getJSONObject(i);

                Integer index = obj.getInteger("index");

                if (index != null) {
                    // Dynamic-feed positions keep the raw index, with no multiplier, and entries
                    // without an index are skipped.
                    ApolloConfig.advDynamicPos.add(index);
                }
            }
        }

        if (jsonObject.containsKey("UserHeadPortraitThumbFromServer")) {
            // Both head-portrait flags change only when their key exists.
            ApolloConfig.isUserHeadPortraitThumbFromServer = jsonObject.getBoolean("UserHeadPortraitThumbFromServer");
        }

        if(jsonObject.containsKey("UserHeadPortraitFromServer")){
            ApolloConfig.isUserHeadPortraitFromServer = jsonObject.getBoolean("UserHeadPortraitFromServer");
        }

        if (jsonObject.containsKey("Register_a_permanently_blocked_rules")) {

            JSONObject register_a_permanently_blocked_rules = jsonObject.getJSONObject("Register_a_permanently_blocked_rules");

            // Passed only when the rules key exists; parseBanRegion then rebuilds
            // BannedNationalitySet from scratch.
            parseBanRegion(register_a_permanently_blocked_rules);
        }

        // A new FuncSwitchModel is created on every parse. Its getFuncSwitch runs after
        // MESSAGE_TRANSLATION and the other fields above are set.
        FuncSwitchModel funcSwitchModel = new FuncSwitchModel();

        //获取功能开关
        funcSwitchModel.getFuncSwitch();

        // Phone length limits become 0 when their keys are absent.
        ApolloConfig.phoneNumberAbroadMinLength = jsonObject.getIntValue("phoneNumber_abroad_minLength");
        ApolloConfig.phoneNumberAbroadMaxLength = jsonObject.getIntValue("phoneNumber_abroad_maxLength");

        // This second read of Moments_ad_subscript sets the final value. 0 or a missing key gives
        // 5; any other number, negative included, is kept as read.
        ApolloConfig.MOMENTS_AD_SUBSCRIPT = jsonObject.getIntValue("Moments_ad_subscript");
        if (ApolloConfig.MOMENTS_AD_SUBSCRIPT == 0) {
            ApolloConfig.MOMENTS_AD_SUBSCRIPT = 5;
        }
        ApolloConfig.androidXunFeiAsrAppid = jsonObject.getString("ANDROID_XUNFEI_ASR_APPID");

        ApolloConfig.VIDEO_SCREENSHOT = jsonObject.getIntValue("Video_Screenshot1");


        ApolloConfig.translate_url = jsonObject.getString("translate_url");
        // The translate domain is registered on every parse, whether or not the key exists.
        RetrofitUrlManager.getInstance().putDomain("translate",ApolloConfig.translate_url);
        ApolloConfig.freeManChatNum = jsonObject.getIntValue("Number_of_free_chats_for_men");
        ApolloConfig.freeWomanChatNum = jsonObject.getIntValue("Number_of_free_chats_for_women");
        ApolloConfig.receiveMsgNumLockFunction = jsonObject.getIntValue("Number_of_Messages_To_Unlock_More_Functions");
        ApolloConfig.emotionPouringEveryMsgBlueDia = jsonObject.getIntValue("Text_chat_price");
        // The money price is read as a float and becomes 0 when absent.
        ApolloConfig.emotionPouringEveryMsgMoney = jsonObject.getFloatValue("Text_chat_price_1");
        ApolloConfig.qiangdanCountdown = jsonObject.getIntValue("qiangdan_Countdown");

        if(jsonObject.containsKey("qiangdan_Connecting")){
            // The order-grab connecting and failed values, the thumbnail flag and the image upload
            // flag change only when their keys exist.
            ApolloConfig.qiangdanConnecting = jsonObject.getIntValue("qiangdan_Connecting");
        }

        if(jsonObject.containsKey("qiangdan_Failed")){
            ApolloConfig.qiangdanFailed = jsonObject.getIntValue("qiangdan_Failed");
        }

        if(jsonObject.containsKey("Dynamic_Circle_Use_Thumbnail_From_Server")){
            ApolloConfig.dynamicCircleUseThumbnailFromServer = jsonObject.getIntValue("Dynamic_Circle_Use_Thumbnail_From_Server");
        }

        if(jsonObject.containsKey("ChatImageUploadToRong")){
            ApolloConfig.ChatImageUploadToRong = jsonObject.getIntValue("ChatImageUploadToRong");
        }

        //最低提现额度
        if(jsonObject.containsKey("Minimum_withdrawal_amount")){
            // The withdrawal baseline and the arrival time keep their previous values when their
            // keys are absent.
            ApolloConfig.WithdrawalBaseLine = jsonObject.getIntValue("Minimum_withdrawal_amount");
        }

        //到账预计时间
        if(jsonObject.containsKey("Estimated_remittance_time")){
            ApolloConfig.EstimatedArrivalTime = jsonObject.getIntValue("Estimated_remittance_time");
        }

        //显示提现按钮开关
        if(jsonObject.containsKey("Withdrawal_switch_Android")){
            // The withdraw button shows only for exactly 1, and only when the key exists.
            ApolloConfig.isShowWithdrawBtn = jsonObject.getIntValue("Withdrawal_switch_Android") == 1;
        }

        if(jsonObject.containsKey("microsoft_key")){
            JSONObject microsoft_key = jsonObject.getJSONObject("microsoft_key");
            // The speech key and region change only when subscription is present and non-empty;
            // region is then taken as read, even if null.
            if(microsoft_key!=null&&microsoft_key.containsKey("subscription")){
                String s = microsoft_key.getString("subscription");
                if(!TextUtils.isEmpty(s)){
                    ApolloConfig.AZURE_ASR_KEY = s;
                    ApolloConfig.REGION = microsoft_key.getString("region");
                }
            }
        }

        LogUtils.e("-----region:"+ApolloConfig.REGION);

        // Each of these four helpers checks its own key and catches its own errors, so a bad block
        // in one does not stop the others or the switches after them.
        praseChatFileUploadLocationConfig(jsonObject);
        praseNomalFileUploadLocationConfig(jsonObject);
        praseDisplayWithdrawBtnHashSet(jsonObject);
        praseWithdrawalAccountTypeInfo(jsonObject);

        //主播悬浮按钮总开关
        if (jsonObject.containsKey("Chat_icon_main_switch")) {
            ApolloConfig.ChatIconMainSwitch = jsonObject.getIntValue("Chat_icon_main_switch");
        }

        //聊天界面主播悬浮按钮开关
        if (jsonObject.containsKey("Chat_main_button_display")) {
            // Both anchor button switches and the free-chat record location keep their previous
            // values when their keys are absent.
            ApolloConfig.isShowAnchorBtn = jsonObject.getIntValue("Chat_main_button_display");
        }

        //免费聊天条数记录位置
        if (jsonObject.containsKey("FreeChatMsgCountRecordLocation")) {
            ApolloConfig.freeChatMsgCountRecordLocation = jsonObject.getIntValue("FreeChatMsgCountRecordLocation");
        }

        // 隐藏的第三方登录按钮
        praseThirdPartyLoginHidden(jsonObject);
    }

    /**
     * Replaces the hidden third-party login list when the key exists, then posts
     * UpdateThirdPartEvent so a listening login screen can refresh. An absent key leaves the list
     * alone and sends no event; an error is printed and also skips the event.
     */
    private void praseThirdPartyLoginHidden(JSONObject jsonObject) {
        try {
            if (jsonObject.containsKey("Third_party_login_button")) {
                JSONArray array = jsonObject.getJSONArray("Third_party_login_button");
                List<String> thirdPartyLoginHiddens = array.toJavaList(String.class);
                ApolloConfig.thirdPartyLoginHidden.clear();
                ApolloConfig.thirdPartyLoginHidden.addAll(thirdPartyLoginHiddens);
                // 通知登录界面刷新
                EventBus.getDefault().post(new UpdateThirdPartEvent());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Replaces the withdrawal account types when the key exists. Errors are swallowed without
     * logging, and the old list stays if the failure comes before the clear.
     */
    private void praseWithdrawalAccountTypeInfo(JSONObject jsonObject) {
        try {
            if (jsonObject.containsKey("Withdrawal_account_type")) {
                JSONArray button = jsonObject.getJSONArray("Withdrawal_account_type");
                List<WithdrawalAccountTypeInfo> withdrawalAccountTypeInfos = button.toJavaList(WithdrawalAccountTypeInfo.class);
                ApolloConfig.withdrawalAccountTypeInfos.clear();
                ApolloConfig.withdrawalAccountTypeInfos.addAll(withdrawalAccountTypeInfos);
            }
        } catch (Exception e) {}
    }

    /**
     * Returns early on a null list, before the clear, so the current set survives.
     */
    private void praseDisplayWithdrawBtnHashSet(JSONObject jsonObject) {
        try {
            if (jsonObject.containsKey("Withdraw_button")) {
                JSONArray button = jsonObject.getJSONArray("Withdraw_button");
                List<String> array = button.toJavaList(String.class);
                if (null == array) return;
                ApolloConfig.displayWithdrawBtnHashSet.clear();
                ApolloConfig.displayWithdrawBtnHashSet.addAll(array);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads the chat upload location values and bucket details. A missing cos_info throws on its
     * first lookup, and the catch keeps the two location values already assigned while skipping
     * the rest. Each secret field is replaced only when its own key exists.
     */
    private void praseChatFileUploadLocationConfig(JSONObject jsonObject) {
        if(!jsonObject.containsKey("chat_file_upload_location_config")){
            return;
        }
        try {
            JSONObject file_upload_location_config = jsonObject.getJSONObject("chat_file_upload_location_config");
            ApolloConfig.CHAT_FILE_UPLOAD_LOCATION_DEFAULT = file_upload_location_config.getIntValue("chat_file_upload_location_default");

            ApolloConfig.CHAT_FILE_UPLOAD_LOCATION = file_upload_location_config.getIntValue("chat_file_upload_location");

            JSONObject cos_info = file_upload_location_config.getJSONObject("cos_info");

            ApolloConfig.COS_CHAT_ADDRESS = cos_info.getString("cos_name");
            ApolloConfig.COS_CHAT_AREA = cos_info.getString("area");
            ApolloConfig.COS_CHAT_ACCELERATE = cos_info.getBooleanValue("accelerate");

            if(cos_info.containsKey("cos_secretId")){
                ApolloConfig.COS_CHAT_SecretId = cos_info.getString("cos_secretId");
            }

            if(cos_info.containsKey("cos_secretKey")){
                ApolloConfig.COS_CHAT_SecretKey = cos_info.getString("cos_secretKey");
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }


    /**
     * Same structure as the chat variant, writing the normal upload fields. Because it runs after
     * the secret block near the top of parseConfigsBySelf, its secret values replace the ones set
     * there.
     */
    private void praseNomalFileUploadLocationConfig(JSONObject jsonObject) {
        if(!jsonObject.containsKey("normal_file_upload_location_config")){
            return;
        }
        try {
            JSONObject file_upload_location_config = jsonObject.getJSONObject("normal_file_upload_location_config");
            ApolloConfig.NORMAL_FILE_UPLOAD_LOCATION_DEFAULT = file_upload_location_config.getIntValue("normal_file_upload_location_default");

            ApolloConfig.NORMAL_FILE_UPLOAD_LOCATION = file_upload_location_config.getIntValue("normal_file_upload_location");

            JSONObject cos_info = file_upload_location_config.getJSONObject("cos_info");

            ApolloConfig.COS_NOMAL_ADDRESS = cos_info.getString("cos_name");
            ApolloConfig.COS_NOMAL_AREA = cos_info.getString("area");
            ApolloConfig.COS_NOMAL_ACCELERATE = cos_info.getBooleanValue("accelerate");

            if(cos_info.containsKey("cos_secretId")){
                ApolloConfig.COS_NOMAL_SecretId = cos_info.getString("cos_secretId");
            }

            if(cos_info.containsKey("cos_secretKey")){
                ApolloConfig.COS_NOMAL_SecretKey = cos_info.getString("cos_secretKey");
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Returns the stored switch version, or an empty string when none is stored.
     */
    private String getLocalSwitchUpdateVersion() {
        return (String) SPUtil.get(MyApp.getInstance(), Switch_version_update_key, "");
    }

    /**
     * Stores the given version under Switch_version_update_key.
     */
    private void saveLocalSwitchUpdateVersion(String version) {
        SPUtil.put(MyApp.getInstance(), Switch_version_update_key, version);
    }

    /**
     * Trims the value and falls back when it is null or blank. For example, "  123 " gives "123",
     * and "   " gives defaultValue.
     */
    private String getConfigString(JSONObject jsonObject, String key, String defaultValue) {

        String result = jsonObject.getString(key);
        if (result != null) {
            result = result.trim();
        }
        if (!TextUtils.isEmpty(result)) {
            return result;
        } else {
            return defaultValue;
        }
    }

    /**
     * Clears the banned set first, so an object without Banned_nationality empties it. Empty
     * entries are skipped.
     */
    private void parseBanRegion(JSONObject register_a_permanently_blocked_rules) {
        ApolloConfig.BannedNationalitySet.clear();
        if (register_a_permanently_blocked_rules.containsKey("Banned_nationality")) {
            JSONArray Banned_nationality = register_a_permanently_blocked_rules.getJSONArray("Banned_nationality");
            for (int i = 0; i < Banned_nationality.size(); i++) {
                String region = Banned_nationality.getString(i);
                if (!TextUtils.isEmpty(region)) {
                    ApolloConfig.BannedNationalitySet.add(region);
                }
            }
        }
    }

    /**
     * Keeps the current price list unless the array exists and yields at least one entry; an empty
     * array present in the config changes nothing.
     */
    private void praseChatPrice(JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        JSONArray jsonArray = jsonObject.getJSONArray("chat_price");
        if (jsonArray != null) {
            List<ChatPriceInfo> chatPriceInfos = jsonArray.toJavaList(ChatPriceInfo.class);
            if (chatPriceInfos == null || chatPriceInfos.size() <= 0) {
                return;
            }
            ApolloConfig.chatPriceInfos.clear();
            ApolloConfig.chatPriceInfos.addAll(chatPriceInfos);
        }
    }

    /**
     * Seeds the local emotion table from the three built-in arrays, once: the emojis preference
     * flag, set to true at the end, makes every later call return immediately. The table is
     * emptied first, then each group is tagged with its group index (0, 1 or 2) and
     * allTypeEmotions 3 and inserted in its own transaction.
     */
    private void preseSysEmotions(String emojiString, JSONObject jsonObject) {
        // The flag is read from preferences with false as the default.
        Boolean emojis = (boolean) SPUtil.get(MyApp.getInstance(), "emojis", false);

        if(emojis)return;
        try {

            // Deleting first means a re-run after a failed attempt replaces rows instead of adding
            // a second copy.
            MyApp.getInstance().getDaoSession().getSysEmotionInfoDao().deleteAll();

            List<SysEmotionInfo> one = MyApp.getInstance().getGson().fromJson(emojis1, new TypeToken<List<SysEmotionInfo>>() {}.getType());

            for(SysEmotionInfo info : one){
                info.setIndex(0);
                info.setAllTypeEmotions(3);

            }

            List<SysEmotionInfo> two = MyApp.getInstance().getGson().fromJson(emojis2, new TypeToken<List<SysEmotionInfo>>() {}.getType());

            for(SysEmotionInfo info : two ){
                info.setIndex(1);
                info.setAllTypeEmotions(3);

            }

            List<SysEmotionInfo> three = MyApp.getInstance().getGson().fromJson(emojis3, new TypeToken<List<SysEmotionInfo>>() {}.getType());
            for(SysEmotionInfo info : three ){
                info.setIndex(2);
                info.setAllTypeEmotions(3);

            }

            MyApp.getInstance().getDaoSession().getSysEmotionInfoDao().insertInTx(one);
            MyApp.getInstance().getDaoSession().getSysEmotionInfoDao().insertInTx(two);
            MyApp.getInstance().getDaoSession().getSysEmotionInfoDao().insertInTx(three);

            // Written only after all three inserts succeed, so an exception anywhere above leaves
            // the flag false, and the next parse seeds the table again.
            SPUtil.put(MyApp.getInstance(), "emojis", true);

        } catch (Exception e) {
           e.printStackTrace();
        }



    }

}
