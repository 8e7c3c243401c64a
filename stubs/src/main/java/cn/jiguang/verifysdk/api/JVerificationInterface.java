// Stand-in for JiGuang JVerification (carrier one-key login SDK, not served): the SDK
// entry point. Init succeeds, but this machine has no SIM card, so no carrier can verify the
// number: checkVerifyEnable is false and preLogin, getToken and loginAuth answer with the SDK's
// failure codes. Results arrive on the main looper, as the SDK calls back later.
package cn.jiguang.verifysdk.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.telephony.TelephonyManager;

public final class JVerificationInterface {

    private static final int CODE_INIT_SUCCESS = 8000;
    /** The current network (no SIM / no mobile data) cannot be used for verification. */
    private static final int CODE_NETWORK_NOT_SUPPORTED = 2016;
    private static final int CODE_LOGIN_FAILED = 6001;
    private static final String NO_CARRIER = "no SIM card: the carrier network is not available";

    private static volatile boolean initSuccess;

    private JVerificationInterface() {
    }

    private static void post(Runnable callback) {
        new Handler(Looper.getMainLooper()).post(callback);
    }

    public static void init(Context context, final RequestCallback<String> callback) {
        initSuccess = true;
        post(() -> callback.onResult(CODE_INIT_SUCCESS, "init success"));
    }

    public static boolean isInitSuccess() {
        return initSuccess;
    }

    public static boolean checkVerifyEnable(Context context) {
        return false;
    }

    /** CM, CU or CT from the SIM's operator code; empty when there is no Chinese carrier SIM. */
    public static String operatorType(Context context) {
        TelephonyManager telephony = context == null ? null
                : (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        String operator = telephony == null ? null : telephony.getSimOperator();
        if (operator == null) {
            return "";
        }
        switch (operator) {
            case "46000":
            case "46002":
            case "46004":
            case "46007":
            case "46008":
                return "CM";
            case "46001":
            case "46006":
            case "46009":
                return "CU";
            case "46003":
            case "46005":
            case "46011":
                return "CT";
            default:
                return "";
        }
    }

    public static void preLogin(Context context, int timeoutMs, final PreLoginListener listener) {
        post(() -> listener.onResult(CODE_NETWORK_NOT_SUPPORTED, NO_CARRIER, null));
    }

    public static void getToken(Context context, int timeoutMs, final VerifyListener listener) {
        post(() -> listener.onResult(CODE_NETWORK_NOT_SUPPORTED, NO_CARRIER, null, null));
    }

    /** The login page cannot open without a carrier, so no page event is reported. */
    public static void loginAuth(Context context, boolean autoFinish, final VerifyListener listener,
                                 AuthPageEventListener pageEventListener) {
        post(() -> listener.onResult(CODE_LOGIN_FAILED, NO_CARRIER, null, null));
    }

    public static void setCustomUIWithConfig(JVerifyUIConfig config) {
    }

    /** No login page is ever open, so there is nothing to close. */
    public static void dismissLoginAuthActivity(boolean needCloseAnim, final RequestCallback<String> callback) {
        post(() -> callback.onResult(0, "no login page open"));
    }
}
