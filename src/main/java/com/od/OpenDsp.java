/*
 * Identifies the device and registers it with the ad server, setting the AdConfig flags that the
 * ad views check before requesting ads. init first rejects emulators and then picks a device ID.
 * Below Android 10 with READ_PHONE_STATE granted, it uses the telephony device ID. Otherwise it
 * asks for the OAID through the MSA SDK and OaidCallback. Each branch can fall back to a stored or
 * generated ID and hands its ID to initEquipment, either directly or through OaidCallback.
 * initEquipment gathers IP, screen class, maker, model, OS version, carrier and connection type,
 * posts them, and sets AdConfig.initFailed from the reply code. The remaining static helpers
 * supply those fields and the permission checks.
 */
package com.od;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Message;
import android.telephony.TelephonyManager;
import android.util.Log;

import com.bun.miitmdid.core.ErrorCode;
import com.bun.miitmdid.core.MdidSdkHelper;
import com.od.util.AdConfig;
import com.od.util.DSMiitHelper;
import com.od.util.DebugLogger;
import com.od.util.HttpClient;
import com.od.util.ODData;
import com.od.util.ODJSONHelper;
import com.od.util.PrefsHelper;

import java.io.IOException;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.json.JSONException;

/**
 * Describe : od入口类
 */
public class OpenDsp {

    /**
     * Private constructor: every member is static.
     */
    private OpenDsp() {
    }

    /**
     * @param context：上下文
     * @param odId：plan请求广告id
     * @Describe:初始化广告
     */
    @SuppressLint("MissingPermission")
    public static void init(Context context, String odId) {
        // isEmulator also records its result in AdConfig.isEmulator, which ODBannerView checks, so
        // returning here registers nothing and banner requests are refused.
        if (isEmulator(context)) {
            DebugLogger.getInstance().post("odInitError", "模拟器不能展示广告");
            return;
        }
        //获取手机识别码
        //android10.0以下，拿imei码，高版本获取不到imei码
        if (permissionHave(context, Manifest.permission.READ_PHONE_STATE) && Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            // android 10开始不能获取默认厂商得到的imei了
            String open_adeviceid = ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).getDeviceId();
            // With no device ID from telephony, reuse the ID stored under open_adeviceid. If none
            // is stored, create one from the current milliseconds plus 18 random lowercase letters
            // and store it, so later launches get the same value.
            if (open_adeviceid == null || open_adeviceid.equals("")) {
                open_adeviceid = PrefsHelper.getString(context, "open_adeviceid");
                if (open_adeviceid == null || open_adeviceid.equals("")) {
                    open_adeviceid = "" + System.currentTimeMillis();
                    for (int i = 0; i < 18; i++) {
                        open_adeviceid = open_adeviceid + (char) (Math.random() * 26 + 97);
                    }
                    PrefsHelper.putString(context, "open_adeviceid", open_adeviceid);
                }
            }
            AdConfig.deviceId = open_adeviceid;
            initEquipment(context, odId, open_adeviceid);
        } else {//android10以上只能拿oaid码
            // The Class.forName probes throw ClassNotFoundException when the MSA OAID library is
            // not in the app; the catch below turns that into the stored or generated fallback ID.
            try {
                Class.forName("com.bun.miitmdid.core.MdidSdkHelper");
                Class.forName("com.bun.miitmdid.core.ErrorCode");
                Class.forName("com.bun.supplier.IIdentifierListener");
                Class.forName("com.bun.supplier.IdSupplier");
                DSMiitHelper helper = new DSMiitHelper(new OaidCallback(context, odId));
                // InitSdk receives the helper that wraps OaidCallback. The four listed init error
                // codes are forwarded to OnError so a fallback ID is still registered, while any
                // other return code is only logged here.
                int errorCode = MdidSdkHelper.InitSdk(context, true, helper);
                // 初始化出错时交给回调处理
                if (errorCode == ErrorCode.INIT_ERROR_DEVICE_NOSUPPORT) {
                    if (helper.appIdsUpdater != null) {
                        helper.appIdsUpdater.OnError("不支持的设备");
                    }
                } else if (errorCode == ErrorCode.INIT_ERROR_LOAD_CONFIGFILE) {
                    if (helper.appIdsUpdater != null) {
                        helper.appIdsUpdater.OnError("加载配置文件出错");
                    }
                } else if (errorCode == ErrorCode.INIT_ERROR_MANUFACTURER_NOSUPPORT) {
                    if (helper.appIdsUpdater != null) {
                        helper.appIdsUpdater.OnError("不支持的设备厂商");
                    }
                } else if (errorCode == ErrorCode.INIT_HELPER_CALL_ERROR) {
                    if (helper.appIdsUpdater != null) {
                        helper.appIdsUpdater.OnError("反射调用出错");
                    }
                }
                Log.d(helper.getClass().getSimpleName(), "return value: " + String.valueOf(errorCode));
            } catch (Exception e) {
                // Reports the missing OAID integration through DebugLogger's handler as message
                // what 4, then falls back the same way OaidCallback does.
                DebugLogger debugLogger = DebugLogger.getInstance();
                Message message = new Message();
                Map<String, Object> map = new HashMap<>();
                map.put("tag", "dspError");
                map.put("value", "oaid获取失败，没有检测到相应的集成");
                message.obj = map;
                message.what = 4;
                debugLogger.handler.sendMessage(message);
                // 判断需不需要创建新的adeviceid
                if (PrefsHelper.getString(context, "open_adeviceid") == null
                        || PrefsHelper.getString(context, "open_adeviceid").equals("")) {
                    String open_adeviceid = "" + System.currentTimeMillis();
                    String temp = "";
                    for (int i = 0; i < 18; i++) {
                        temp = temp + (char) (Math.random() * 26 + 97);
                    }
                    open_adeviceid = open_adeviceid + temp;
                    AdConfig.deviceId = open_adeviceid;
                    PrefsHelper.putString(context, "open_adeviceid", open_adeviceid);
                    initEquipment(context, odId, open_adeviceid);
                } else {
                    AdConfig.deviceId = PrefsHelper.getString(context, "open_adeviceid");
                    initEquipment(context, odId, AdConfig.deviceId);
                }
            }
        }
    }

    /**
     * @param adDeviceid：adDeviceid
     * @describe:设备初始化
     */
    static void initEquipment(Context context, final String odId, String adDeviceid) {
        // Set first, whatever the outcome of the registration request below.
        AdConfig.odId = odId;
        // ip+设备类型 +厂商 +型号 +操作系统+版本号+ 移动运营商 +联网类型
        Map<String, Object> bodyParams = new HashMap<>();
        bodyParams.put("ip", getLocalIp());
        //设备类型
        int deviceType = context.getResources().getConfiguration().screenLayout
                & Configuration.SCREENLAYOUT_SIZE_MASK;
        //0手机 1平板
        bodyParams.put("deviceType", deviceType >= Configuration.SCREENLAYOUT_SIZE_LARGE ? 1 : 0);

        // Maker is sent only from a fixed list of seven upper-cased manufacturer names; any other
        // maker, or a missing READ_PHONE_STATE permission, gives OTHER.
        String make = "OTHER";
        if (permissionHave(context, Manifest.permission.READ_PHONE_STATE)) {
            make = Build.MANUFACTURER.toUpperCase();
            if (!make.equals("HUAWEI") && !make.equals("XIAOMI") && !make.equals("VIVO")
                    && !make.equals("LENOVO") && !make.equals("MEIZU") && !make.equals("OPPO")
                    && !make.equals("SAMSUNG")) {
                make = "OTHER";
            }
        }
        bodyParams.put("make", make);
        // Model and OS version are sent as empty strings when READ_PHONE_STATE is not granted.
        bodyParams.put("model", permissionHave(context,
                Manifest.permission.READ_PHONE_STATE) ? Build.MODEL : "");
        //操作系统 1android
        bodyParams.put("os", 1);
        bodyParams.put("osv", permissionHave(context,
                Manifest.permission.READ_PHONE_STATE) ? Build.VERSION.RELEASE : "");
        //移动运营商:1-中国移动，2-中国联通，3-中国电信
        bodyParams.put("carrier", getCarrierType(context));
        //联网类型
        int type = 0;
        // Connection type is 0 without ACCESS_WIFI_STATE, or when Wi-Fi is down and the active
        // network is not mobile. It is -1 when there is no ConnectivityManager, 1 for Wi-Fi
        // connected or connecting, and 2 for an active mobile network or when no Wi-Fi NetworkInfo
        // exists.
        if (permissionHave(context, Manifest.permission.ACCESS_WIFI_STATE)) {
            ConnectivityManager manager = (ConnectivityManager) context.getSystemService(
                    Context.CONNECTIVITY_SERVICE);
            if (manager == null) {
                type = -1;//未知
            } else {
                //wifi状态
                NetworkInfo wifiNetworkInfo = manager.getNetworkInfo(
                        ConnectivityManager.TYPE_WIFI);
                if (wifiNetworkInfo != null) {
                    NetworkInfo.State wifiState = wifiNetworkInfo.getState();
                    if (wifiState != null
                            && (wifiState == NetworkInfo.State.CONNECTED || wifiState == NetworkInfo.State.CONNECTING)) {
                        type = 1;//wifi
                    } else {
                        NetworkInfo activeNetworkInfo = manager.getActiveNetworkInfo();
                        if (activeNetworkInfo != null
                                && activeNetworkInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
                            type = 2;
                        }
                    }
                } else {
                    type = 2;
                }
            }
        }
        bodyParams.put("connectionType", type);
        bodyParams.put("deviceId", adDeviceid);

        // Only a parsed reply code of 1 clears AdConfig.initFailed and any other code sets it; a
        // network failure or unparseable reply leaves the flag as it was.
        HttpClient.getInstance().post("https://dsp.adserver.example/equipment/init_equipment", bodyParams, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                DebugLogger.getInstance().log("odhttpresponse", e.getMessage());
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String result = response.body().string();
                DebugLogger.getInstance().log("odhttpresponse", result);
                try {
                    ODData odData = ODJSONHelper.parseObject(result, ODData.class);
                    if (odData.getCode() == 1) {
                        AdConfig.initFailed = false;
                        DebugLogger.getInstance().post("initError", "成功");
                    } else {
                        AdConfig.initFailed = true;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    DebugLogger.getInstance().post("initError", "解析数据失败");
                }
            }
        });
    }

    /**
     * 返回true 表示模拟器
     *
     * @param context
     * @return
     */
    public static Boolean isEmulator(Context context) {
        // Any telephone number works here: the test is whether some activity can handle
        // ACTION_DIAL, and a device with no dialer is treated as an emulator.
        Intent intent = new Intent();
        intent.setData(Uri.parse("tel:" + "123456"));
        intent.setAction(Intent.ACTION_DIAL);
        boolean canResolveIntent = intent.resolveActivity(context.getPackageManager()) != null;
        AdConfig.isEmulator = !canResolveIntent;
        return !canResolveIntent;
    }

    /**
     * @return 返回用户的运营商类型
     */
    @SuppressLint("MissingPermission")
    private static int getCarrierType(Context context) {
        // From Android 9 the permission is checked first and 0 is returned without it. On any
        // version, an exception from getSubscriberId is swallowed and leads to the same 0.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            if (!permissionHave(context, Manifest.permission.READ_PHONE_STATE)) {
                return 0;
            }
        }
        String IMSI = null;
        try {
            IMSI = ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).getSubscriberId();
        } catch (Exception e) {
        }
        if (IMSI == null || IMSI.equals("")) {
            return 0;
        }
        // IMSI号前面3位460是国家，紧接着后面2位00 02是中国移动，01是中国联通，03是中国电信。
        if (IMSI.startsWith("46000") || IMSI.startsWith("46002")) {
            return 1;// 中国移动
        } else if (IMSI.startsWith("46001")) {
            return 2;// 中国联通
        } else if (IMSI.startsWith("46003")) {
            return 3;// 中国电信
        }
        return 0;
    }

    /**
     * 获取本地ip地址
     */
    private static String getLocalIp() {
        // Returns the first non-loopback address in enumeration order across all interfaces, which
        // may be IPv6 or link-local; returns null when there is none or enumeration throws
        // SocketException.
        try {
            Enumeration<NetworkInterface> en = NetworkInterface.getNetworkInterfaces();
            while (en.hasMoreElements()) {
                NetworkInterface intf = en.nextElement();
                Enumeration<InetAddress> enumIpAddr = intf.getInetAddresses();
                while (enumIpAddr.hasMoreElements()) {
                    InetAddress inetAddress = enumIpAddr.nextElement();
                    if (!inetAddress.isLoopbackAddress()) {
                        return inetAddress.getHostAddress().toString();
                    }
                }
            }
        } catch (SocketException ex) {
        }
        return null;
    }

    /**
     * 是否打印日志
     */
    public static void setIsDebug(boolean isDebug) {
        // Stored on the instance that DebugLogger.getInstance() returns.
        DebugLogger.getInstance().isDebug = isDebug;
    }

    /**
     * 是否有该权限
     *
     * @param context
     * @param permission
     * @return
     */
    public static boolean permissionHave(Context context,
                                         String permission) {
        // Asks PackageManager about this app's own package, so it reports the current grant only
        // and never requests the permission.
        PackageManager packageManager = context.getPackageManager();
        String packageName = context.getPackageName();

        int result = packageManager.checkPermission(permission, packageName);// 权限是否已经 授权
        return result == PackageManager.PERMISSION_GRANTED;
    }
}
