// Stand-in for JiGuang JVerification (carrier one-key login SDK, not served): the SDK
// entry point. Init succeeds. Verification works only with a Chinese carrier's SIM whose number
// is known (TelephonyManager's operator and line-1 number): the carrier then hands out a token
// for that number (the carrier's side is the stand-in server's call carrier/carrierToken, which
// the app's server later exchanges for the number). Without such a SIM, checkVerifyEnable is
// false and preLogin, getToken and loginAuth answer with the SDK's failure codes. Results arrive
// on the main looper, as the SDK calls back later.
package cn.jiguang.verifysdk.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

public final class JVerificationInterface {

    private static final int CODE_INIT_SUCCESS = 8000;
    private static final int CODE_TOKEN_SUCCESS = 2000;
    private static final int CODE_LOGIN_SUCCESS = 6000;
    private static final int CODE_PRELOGIN_SUCCESS = 7000;
    private static final int EVENT_AUTH_PAGE_SHOWN = 2;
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
        return simNumber(context) != null;
    }

    /** The SIM's number (without +86) when a Chinese carrier's SIM is in; else null. */
    private static String simNumber(Context context) {
        if (TextUtils.isEmpty(operatorType(context))) {
            return null;
        }
        try {
            String number = ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).getLine1Number();
            return TextUtils.isEmpty(number) ? null : number.replaceFirst("^\\+?86", "");
        } catch (SecurityException e) {
            return null;
        }
    }

    /** Asks the carrier for a one-key token of the SIM's number (off the main thread); null on failure. */
    private static String carrierToken(String number) {
        String server = System.getProperty("app.server", "http://127.0.0.1:8099");
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(server.replaceAll("/+$", "") + "/carrier/carrierToken").openConnection();
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            try (OutputStream out = connection.getOutputStream()) {
                out.write(("phone=" + URLEncoder.encode(number, "UTF-8")).getBytes(StandardCharsets.UTF_8));
            }
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            try (InputStream in = connection.getInputStream()) {
                byte[] buffer = new byte[4096];
                for (int read; (read = in.read(buffer)) > 0; ) {
                    body.write(buffer, 0, read);
                }
            }
            JSONObject reply = new JSONObject(new String(body.toByteArray(), StandardCharsets.UTF_8));
            return reply.optInt("code", -1) == 0 ? reply.getJSONObject("data").getString("token") : null;
        } catch (Exception e) {
            return null;
        }
    }

    /** Gets a token for the SIM's number and hands it (null on failure) to the main looper. */
    private static void withToken(Context context, final TokenCallback callback) {
        final String number = simNumber(context);
        new Thread(() -> {
            final String token = number == null ? null : carrierToken(number);
            post(() -> callback.onToken(token));
        }, "carrier-token").start();
    }

    private interface TokenCallback {
        void onToken(String token);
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
        final boolean enabled = checkVerifyEnable(context);
        post(() -> listener.onResult(enabled ? CODE_PRELOGIN_SUCCESS : CODE_NETWORK_NOT_SUPPORTED,
                enabled ? "prelogin success" : NO_CARRIER, null));
    }

    public static void getToken(final Context context, int timeoutMs, final VerifyListener listener) {
        withToken(context, token -> {
            if (token != null) {
                listener.onResult(CODE_TOKEN_SUCCESS, token, operatorType(context), null);
            } else {
                listener.onResult(CODE_NETWORK_NOT_SUPPORTED, NO_CARRIER, null, null);
            }
        });
    }

    /**
     * Without a carrier the login page cannot open, so no page event is reported. With one, the
     * page shows (event 2) and the SIM's number is confirmed as the user's one-key login: the
     * result is the carrier's token.
     */
    public static void loginAuth(final Context context, boolean autoFinish, final VerifyListener listener,
                                 final AuthPageEventListener pageEventListener) {
        if (!checkVerifyEnable(context)) {
            post(() -> listener.onResult(CODE_LOGIN_FAILED, NO_CARRIER, null, null));
            return;
        }
        post(() -> pageEventListener.onEvent(EVENT_AUTH_PAGE_SHOWN, "auth page shown"));
        withToken(context, token -> {
            if (token != null) {
                listener.onResult(CODE_LOGIN_SUCCESS, token, operatorType(context), null);
            } else {
                listener.onResult(CODE_LOGIN_FAILED, NO_CARRIER, null, null);
            }
        });
    }

    public static void setCustomUIWithConfig(JVerifyUIConfig config) {
    }

    /** No login page is ever open, so there is nothing to close. */
    public static void dismissLoginAuthActivity(boolean needCloseAnim, final RequestCallback<String> callback) {
        post(() -> callback.onResult(0, "no login page open"));
    }
}
