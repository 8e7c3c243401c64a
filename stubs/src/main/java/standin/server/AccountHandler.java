// Stand-in for the app's server (not served): accounts, verification codes, captcha, profile, bans.
package standin.server;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * Sign-up, the login kinds, password reset, binding, the own profile and ban state.
 *
 * A login answer holds talkId, token (sent back by the app in the "ut" header), user (the
 * profile) and status: 1 while the profile lacks name, country or birthday (the app then asks
 * for them and perfection_user_data finishes the sign-up), 2 afterwards, when it also holds
 * ryToken (the IM token). A banned account's answer also holds "banned"; a permanently banned
 * account fails with 999.
 */
final class AccountHandler {

    static final int MISSING = 100;
    static final int WRONG_PASSWORD = 101;
    static final int NO_ACCOUNT = 102;
    static final int ACCOUNT_EXISTS = 103;
    static final int BOUND_ELSEWHERE = 114;
    static final int WRONG_CODE = 104;
    static final int GRAPHIC_REQUIRED = 1;
    static final int WRONG_GRAPHIC = 106;
    static final int WRONG_SLIDER = 107;
    static final int NO_SLIDER = -3;
    static final int BAD_CARRIER_TOKEN = 108;
    static final int TOO_MANY_CODES = 155;
    static final int ACCOUNT_DELETED = 11;
    static final int BANNED = 99;
    static final int SIGN_EXPIRED = 8051;

    private static final int[] ANY_PURPOSE = {Store.CODE_REGISTER, Store.CODE_RESET_PASSWORD, Store.CODE_BIND,
            Store.CODE_LOGIN, Store.CODE_REPLACE_PHONE, 11};

    /** Fields a client may not set through the profile calls. */
    private static final Set<String> IDENTITY = new HashSet<>(Arrays.asList(
            "talkId", "password", "phone", "email", "nationCode", "platform", "userType", "vip", "createTime"));

    private final Store store;
    /** Logs the app sends (insertRyLog), and appeals that came without a session. */
    private final List<Map<String, Object>> logs = new ArrayList<>();
    private final List<String> anonymousAppeals = new ArrayList<>();

    AccountHandler(Store store) {
        this.store = store;
    }

    void register(Map<String, StandInServer.Route> routes) {
        routes.put("registerSendCodePhone", this::sendCodePhone);
        routes.put("registerSendCodeEmail", this::sendCodeEmail);
        routes.put("checkVerifyCodePhone", request -> checkCode(request.required("phone"), request));
        routes.put("checkVerifyCodeEmail", request -> checkCode(request.required("email").toLowerCase(), request));
        routes.put("getVerifyImage", this::verifyImage);
        routes.put("checkVerifyImage", this::checkVerifyImage);
        routes.put("getGraphicCode", request -> graphic(request.required("phone")));
        routes.put("checkGraphicCode", this::checkGraphicCode);

        routes.put("accountRegister", this::accountRegister);
        routes.put("oneKeyRegister", this::oneKeyRegister);
        routes.put("login", this::login);
        routes.put("authCodeLogin", this::codeLogin);
        routes.put("thirdLogin", this::thirdLogin);
        routes.put("getLoginPhone", request -> Json.map("jiguang", Json.map("phone", carrierPhone(request))));
        // the carrier's side of one-key login: a token for the number of the SIM that asks
        routes.put("carrierToken", request -> Json.map("token", store.issueCarrierToken(request.required("phone"))));
        routes.put("onekeyLogin", this::oneKeyLogin);
        routes.put("oneClickLogin", this::oneClickLogin);

        routes.put("forgetSendCode", this::forgetSendCode);
        routes.put("forgetPassword", this::forgetPassword);
        routes.put("forgetResetPwd", this::forgetResetPassword);
        routes.put("updateUserPassword", this::updatePassword);

        routes.put("bindPhoneOrEmail", this::bind);
        routes.put("onekeyPhoneBinding", this::oneKeyBind);
        routes.put("phoneBindingPassword", this::phoneBindingPassword);
        routes.put("replacePhoneNumber", this::replacePhone);

        routes.put("getUserDetailInfo", this::userDetail);
        routes.put("updateUserInfo", request -> updateProfile(request, false));
        routes.put("uploadHeadPortaitInfo", request -> updateProfile(request, false));
        routes.put("perfection_user_data", request -> updateProfile(request, true));
        routes.put("updateUserLanguage", request -> updateProfile(request, false));
        routes.put("setUserSystem", this::setUserSystem);

        routes.put("getReviewIconNickNameResult", this::reviewResult);
        routes.put("queryUserBlockStatus", request -> Json.map("userBlockStatus", auth(request).blockStatus));
        routes.put("apppeal", this::appeal);
        routes.put("user_logout", this::deleteAccount);
        routes.put("insertRyLog", this::insertLog);
    }

    // ------------------------------------------------------------------ codes and captcha

    private Object sendCodePhone(Request request) {
        String nationCode = request.required("nationCode");
        String phone = request.required("phone");
        int purpose = request.integer("status", Store.CODE_REGISTER);
        checkTarget(store.userByPhone(nationCode, phone), purpose);
        if (store.graphicCaptcha()) {
            throw new ApiException(GRAPHIC_REQUIRED, "enter the picture code", graphic(phone));
        }
        return send(nationCode, phone, purpose);
    }

    private Object sendCodeEmail(Request request) {
        String email = request.required("email").toLowerCase();
        int purpose = request.integer("status", Store.CODE_REGISTER);
        checkTarget(store.userByEmail(email), purpose);
        send(null, email, purpose);
        return null;
    }

    /** A sign-up code needs a free address; a reset code an existing account. */
    private void checkTarget(Store.User owner, int purpose) {
        if ((purpose == Store.CODE_REGISTER || purpose == Store.CODE_BIND || purpose == Store.CODE_REPLACE_PHONE) && owner != null) {
            throw new ApiException(purpose == Store.CODE_BIND ? BOUND_ELSEWHERE : ACCOUNT_EXISTS, "this account is already registered");
        }
        if (purpose == Store.CODE_RESET_PASSWORD && owner == null) {
            throw new ApiException(NO_ACCOUNT, "no account with this address");
        }
    }

    private Map<String, Object> send(String nationCode, String to, int purpose) {
        if (store.sendCode(nationCode, to, purpose) == null) {
            throw new ApiException(TOO_MANY_CODES, "too many codes this hour");
        }
        // -2: the app shows no in-app code dialog; the code goes by SMS or mail only
        return Json.map("captchaCode", -2, "nationCode", nationCode == null ? null : Store.nation(nationCode));
    }

    private Object checkCode(String to, Request request) {
        int purpose = request.integer("status", Store.CODE_REGISTER);
        if (!store.checkCode(to, request.required("verifyCode"), false, purpose)) {
            throw new ApiException(WRONG_CODE, "wrong or expired verification code");
        }
        return null;
    }

    private Object verifyImage(Request request) {
        String phone = request.required("phone");
        if (!store.sliderCaptcha()) {
            throw new ApiException(NO_SLIDER, "no slider check needed");
        }
        return Json.map("imageVerify", newSlider(phone));
    }

    private Map<String, Object> newSlider(String phone) {
        int[] xy = store.newSlider(phone);
        return Captcha.slider(xy[0], xy[1], store);
    }

    /**
     * Passing the slider (the dragged x in "key", the piece's y in "position", both fractions; -1 when no slider
     * was needed) sends the code.
     */
    private Object checkVerifyImage(Request request) {
        String nationCode = request.str("nationCode");
        String phone = request.required("phone");
        int purpose = request.integer("status", Store.CODE_REGISTER);
        if (store.sliderCaptcha()) {
            int[] xy = store.slider(phone);
            if (xy == null || !Captcha.inPlace(request.str("key"), xy[0])) {
                throw new ApiException(WRONG_SLIDER, "slider not in place", Json.map("imageVerify", newSlider(phone)));
            }
            store.clearSlider(phone);
        }
        checkTarget(store.userByPhone(nationCode, phone), purpose);
        return send(nationCode, phone, purpose);
    }

    private Map<String, Object> graphic(String to) {
        return Json.map("graphicCode", Captcha.graphicCode(store.newGraphicCode(to), store));
    }

    private Object checkGraphicCode(Request request) {
        String nationCode = request.str("nationCode");
        String phone = request.required("phone");
        if (!store.takeGraphicCode(phone, request.str("graphicCode"))) {
            throw new ApiException(WRONG_GRAPHIC, "wrong picture code", graphic(phone));
        }
        return send(nationCode, phone, request.integer("status", Store.CODE_REGISTER));
    }

    // ------------------------------------------------------------------ sign-up and login

    private Object accountRegister(Request request) {
        String phone = request.str("phone");
        String email = request.str("email") == null ? null : request.str("email").toLowerCase();
        String target = !Store.isEmpty(phone) ? phone : email;
        if (Store.isEmpty(target)) {
            throw new ApiException(MISSING, "phone or email is needed");
        }
        if (!Store.isEmpty(phone) ? store.userByPhone(request.str("nationCode"), phone) != null : store.userByEmail(email) != null) {
            throw new ApiException(ACCOUNT_EXISTS, "this account is already registered");
        }
        if (!store.checkCode(target, request.str("verifyCode"), true, Store.CODE_REGISTER, Store.CODE_LOGIN)) {
            throw new ApiException(WRONG_CODE, "wrong or expired verification code");
        }
        Store.User user = store.newUser();
        user.password = request.required("password");
        putIfPresent(user.profile, "phone", phone);
        putIfPresent(user.profile, "email", email);
        putIfPresent(user.profile, "nationCode", Store.isEmpty(phone) ? null : Store.nation(request.str("nationCode")));
        putIfPresent(user.profile, "country", request.str("country"));
        putIfPresent(user.profile, "language", request.str("language"));
        user.device.put("imei", request.str("imei"));
        return loginAnswer(user);
    }

    /**
     * Sign-up with phone and password right after a code was sent to the phone (the overseas
     * flow, where the code itself is not asked for).
     */
    private Object oneKeyRegister(Request request) {
        String nationCode = request.required("nationCode");
        String phone = request.required("phone");
        if (store.userByPhone(nationCode, phone) != null) {
            throw new ApiException(ACCOUNT_EXISTS, "this account is already registered");
        }
        boolean codeGiven = !Store.isEmpty(request.str("verifyCode"))
                && store.checkCode(phone, request.str("verifyCode"), true, Store.CODE_REGISTER);
        if (!codeGiven && !store.codeRecentlySent(phone, Store.CODE_REGISTER)) {
            throw new ApiException(WRONG_CODE, "request a verification code first");
        }
        Store.User user = store.newUser();
        user.password = request.required("password");
        user.profile.put("phone", phone);
        user.profile.put("nationCode", Store.nation(nationCode));
        return loginAnswer(user);
    }

    private Object login(Request request) {
        String phone = request.str("phone");
        Store.User user = !Store.isEmpty(phone) ? store.userByPhone(request.str("nationCode"), phone)
                : store.userByEmail(request.str("email"));
        if (user == null) {
            throw new ApiException(NO_ACCOUNT, "no account with this address");
        }
        if (user.password == null || !user.password.equals(request.str("password"))) {
            throw new ApiException(WRONG_PASSWORD, "wrong account or password");
        }
        user.device.put("imei", request.str("imei"));
        return loginAnswer(user);
    }

    /**
     * Login with a code sent to the phone (for login, sign-up, or, from the email screen, with the
     * reset purpose); an unknown phone gets a new account.
     */
    private Object codeLogin(Request request) {
        String nationCode = request.required("nationCode");
        String phone = request.required("phone");
        if (!store.checkCode(phone, request.str("verifyCode"), true, Store.CODE_LOGIN, Store.CODE_REGISTER,
                Store.CODE_RESET_PASSWORD)) {
            throw new ApiException(WRONG_CODE, "wrong or expired verification code");
        }
        Store.User user = store.userByPhone(nationCode, phone);
        if (user == null) {
            user = store.newUser();
            user.profile.put("phone", phone);
            user.profile.put("nationCode", Store.nation(nationCode));
        }
        user.device.put("imei", request.str("imei"));
        return loginAnswer(user);
    }

    /** Third-party login: the account of this platform id, created from the platform's profile. */
    private Object thirdLogin(Request request) {
        String platform = request.required("platform");
        String uid = request.required("uid");
        Store.User user = store.userByPlatform(platform, uid);
        if (user == null) {
            user = store.newUser();
            user.platform = platform;
            user.platformUid = uid;
            user.profile.put("platform", platform);
            putIfPresent(user.profile, "name", request.str("name"));
            putIfPresent(user.profile, "headPortrait", request.str("headPortrait"));
            putIfPresent(user.profile, "email", request.str("email"));
            putIfPresent(user.profile, "country", request.str("country"));
            putIfPresent(user.profile, "language", request.str("language"));
            if (request.has("sex")) {
                user.profile.put("sex", request.integer("sex", 0));
            }
        }
        user.device.put("imei", request.str("imei"));
        return loginAnswer(user);
    }

    private String carrierPhone(Request request) {
        String phone = store.phoneForCarrierToken(request.required("token"));
        if (phone == null) {
            throw new ApiException(BAD_CARRIER_TOKEN, "one-key login token is not valid");
        }
        return phone;
    }

    /** One-key login: the phone the carrier token stands for, with an account made on first use. */
    private Object oneKeyLogin(Request request) {
        String phone = carrierPhone(request);
        String nationCode = request.has("nationCode") ? request.str("nationCode") : "86";
        Store.User user = store.userByPhone(nationCode, phone);
        if (user == null) {
            user = store.newUser();
            user.profile.put("phone", phone);
            user.profile.put("nationCode", Store.nation(nationCode));
        }
        Map<String, Object> answer = loginAnswer(user);
        answer.put("phone", phone);
        return answer;
    }

    /** Logs the holder of a valid sign token in again (the saved session at start). */
    private Object oneClickLogin(Request request) {
        Store.User user = auth(request);
        if (!user.talkId.equals(request.str("talkId"))) {
            throw new ApiException(SIGN_EXPIRED, "sign does not belong to this account");
        }
        return loginAnswer(user);
    }

    private Map<String, Object> loginAnswer(Store.User user) {
        if (user.banStatus == Store.BAN_PERMANENT) {
            throw new ApiException(Store.BAN_PERMANENT, "this account is permanently banned");
        }
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("talkId", user.talkId);
        answer.put("token", user.token);
        boolean complete = user.profileComplete();
        answer.put("status", complete ? 2 : 1);
        if (complete) {
            answer.put("ryToken", user.imToken);
        }
        answer.put("user", ownProfile(user));
        if (user.banned != null) {
            answer.put("banned", user.banned);
        }
        return answer;
    }

    // ------------------------------------------------------------------ password

    private Object forgetSendCode(Request request) {
        String address = request.required("phoneOrEmail");
        Store.User user = address.contains("@") ? store.userByEmail(address) : store.userByPhone(null, address);
        if (user == null) {
            throw new ApiException(NO_ACCOUNT, "no account with this address");
        }
        send(user.nationCode(), address.contains("@") ? address.toLowerCase() : address, Store.CODE_RESET_PASSWORD);
        return Json.map("nationCode", user.nationCode());
    }

    /**
     * Checks a phone number for a reset without a code: 3 = the account exists and may set a
     * new password now, 2 = no such number.
     */
    private Object forgetPassword(Request request) {
        String phone = request.required("phone");
        if (store.userByPhone(request.str("nationCode"), phone) == null) {
            return Json.map("status", 2);
        }
        store.allowReset(phone);
        return Json.map("status", 3);
    }

    private Object forgetResetPassword(Request request) {
        String phone = request.str("phone");
        boolean byPhone = !Store.isEmpty(phone);
        String target = byPhone ? phone : request.required("email").toLowerCase();
        Store.User user = byPhone ? store.userByPhone(request.str("nationCode"), phone) : store.userByEmail(target);
        if (user == null) {
            throw new ApiException(NO_ACCOUNT, "no account with this address");
        }
        boolean allowed = store.checkCode(target, request.str("verifyCode"), true, Store.CODE_RESET_PASSWORD)
                || store.takeResetPass(target);
        if (!allowed) {
            throw new ApiException(WRONG_CODE, "wrong or expired verification code");
        }
        user.password = request.required("password");
        return loginAnswer(user);
    }

    private Object updatePassword(Request request) {
        Store.User user = auth(request);
        if (user.password != null && !user.password.equals(request.str("passwordOld"))) {
            throw new ApiException(WRONG_PASSWORD, "the old password is wrong");
        }
        user.password = request.required("passwordNew");
        return null;
    }

    // ------------------------------------------------------------------ binding

    private Object bind(Request request) {
        Store.User user = auth(request);
        String phone = request.str("phone");
        String target = !Store.isEmpty(phone) ? phone : request.required("email").toLowerCase();
        Store.User owner = !Store.isEmpty(phone) ? store.userByPhone(request.str("nationCode"), phone) : store.userByEmail(target);
        if (owner != null && owner != user) {
            throw new ApiException(ACCOUNT_EXISTS, "this address belongs to another account");
        }
        if (!store.checkCode(target, request.str("verifyCode"), true, ANY_PURPOSE)) {
            throw new ApiException(WRONG_CODE, "wrong or expired verification code");
        }
        if (!Store.isEmpty(phone)) {
            user.profile.put("phone", phone);
            user.profile.put("nationCode", Store.nation(request.str("nationCode")));
        } else {
            user.profile.put("email", target);
        }
        return user.talkId;
    }

    private Object oneKeyBind(Request request) {
        Store.User user = auth(request);
        String phone = carrierPhone(request);
        Store.User owner = store.userByPhone("86", phone);
        if (owner != null && owner != user) {
            throw new ApiException(ACCOUNT_EXISTS, "this phone belongs to another account");
        }
        user.profile.put("phone", phone);
        user.profile.put("nationCode", "86");
        return Json.map("phone", phone, "nationCode", "86");
    }

    /**
     * Sets the password of the account's phone; an account without a phone (a third-party one)
     * gets the phone bound, unless another account holds it.
     */
    private Object phoneBindingPassword(Request request) {
        Store.User user = auth(request);
        String phone = request.required("phone");
        if (Store.isEmpty(user.phone())) {
            Store.User owner = store.userByPhone(request.str("nationCode"), phone);
            if (owner != null && owner != user) {
                throw new ApiException(BOUND_ELSEWHERE, "this phone belongs to another account");
            }
            user.profile.put("phone", phone);
            user.profile.put("nationCode", Store.nation(request.str("nationCode")));
        } else if (!phone.equals(user.phone())) {
            throw new ApiException(NO_ACCOUNT, "this phone is not bound to the account");
        }
        user.password = request.required("password");
        return Json.map("talkId", user.talkId);
    }

    private Object replacePhone(Request request) {
        Store.User user = auth(request);
        String phone = request.required("phone");
        if (user.phone() != null && !user.phone().equals(request.str("origPhone"))) {
            throw new ApiException(NO_ACCOUNT, "the old phone number does not match");
        }
        if (store.userByPhone(request.str("nationCode"), phone) != null) {
            throw new ApiException(ACCOUNT_EXISTS, "this phone belongs to another account");
        }
        if (!store.checkCode(phone, request.str("verifyCode"), true, ANY_PURPOSE)) {
            throw new ApiException(WRONG_CODE, "wrong or expired verification code");
        }
        user.profile.put("phone", phone);
        user.profile.put("nationCode", Store.nation(request.str("nationCode")));
        return Json.map("phone", phone);
    }

    // ------------------------------------------------------------------ profile

    /**
     * The profile of userTalkId as encrypted JSON ("user"): the whole profile for oneself, the
     * public part for others.
     */
    private Object userDetail(Request request) {
        Store.User viewer = auth(request);
        String talkId = request.params().get("userTalkId") != null ? request.str("userTalkId") : viewer.talkId;
        Store.User user = store.user(talkId);
        if (user == null) {
            throw new ApiException(ACCOUNT_DELETED, "this account no longer exists");
        }
        if (user.banStatus == Store.BAN || user.banStatus == Store.BAN_PERMANENT) {
            throw new ApiException(BANNED, "this account is banned");
        }
        Map<String, Object> profile = user == viewer ? ownProfile(user) : store.publicUser(user.talkId);
        return Json.map("user", encrypt(Json.toJson(profile)));
    }

    /**
     * Stores the profile fields sent (all but the identity fields). perfection_user_data
     * finishes a sign-up: it needs name, country and birthday, and answers the IM token.
     */
    private Object updateProfile(Request request, boolean completion) {
        Store.User user = auth(request);
        Map<String, Object> update = new LinkedHashMap<>();
        for (Map.Entry<String, Object> field : request.params().entrySet()) {
            if (field.getValue() != null && !IDENTITY.contains(field.getKey())) {
                update.put(field.getKey(), whole(field.getValue()));
            }
        }
        user.profile.putAll(update);
        if (!completion) {
            return null;
        }
        if (!user.profileComplete()) {
            throw new ApiException(MISSING, "name, country and birthday are needed");
        }
        return Json.map("talkId", user.talkId, "ryToken", user.imToken, "user", ownProfile(user));
    }

    private Object setUserSystem(Request request) {
        Store.User user = store.user(request.str("talkId"));
        if (user == null) {
            throw new ApiException(NO_ACCOUNT, "no such account");
        }
        user.device.putAll(request.params());
        return null;
    }

    // ------------------------------------------------------------------ bans and account end

    /** status: the ban state when banned (9, 99), else the profile review state (1 passed). */
    private Object reviewResult(Request request) {
        Store.User user = auth(request);
        if (user.banStatus == Store.BAN_PERMANENT) {
            throw new ApiException(Store.BAN_PERMANENT, "this account is permanently banned");
        }
        Map<String, Object> answer = Json.map("status", user.banStatus != Store.BAN_NONE ? user.banStatus : user.reviewStatus);
        if (user.banned != null) {
            answer.put("banned", user.banned);
        }
        return answer;
    }

    /**
     * An appeal against the ban; the ban shows as under appeal (appealStatus 1). A permanently
     * banned account has no session (its login failed), so its appeal (code 999) is kept apart.
     */
    private Object appeal(Request request) {
        String text = request.required("appealText");
        Store.User user = store.user(request.str("talkId"));
        if (user == null) {
            user = store.userByToken(request.header("ut"));
        }
        if (user == null) {
            if (request.integer("code", 0) != Store.BAN_PERMANENT) {
                throw new ApiException(SIGN_EXPIRED, "sign expired, log in again");
            }
            synchronized (anonymousAppeals) {
                anonymousAppeals.add(text);
            }
            return null;
        }
        user.appeals.add(text);
        if (user.banned != null) {
            user.banned.put("appealStatus", 1);
        }
        return null;
    }

    /** A log line the app reports (talkId, content). */
    private Object insertLog(Request request) {
        synchronized (logs) {
            logs.add(new LinkedHashMap<>(request.params()));
        }
        return null;
    }

    private Object deleteAccount(Request request) {
        Store.User user = auth(request);
        user.deleted = true;
        return null;
    }

    // ------------------------------------------------------------------ helpers

    /** The account of the sign token the app sends in the "ut" header. */
    private Store.User auth(Request request) {
        Store.User user = store.userByToken(request.header("ut"));
        if (user == null) {
            throw new ApiException(SIGN_EXPIRED, "sign expired, log in again");
        }
        return user;
    }

    private Map<String, Object> ownProfile(Store.User user) {
        Map<String, Object> profile = new LinkedHashMap<>(user.profile);
        profile.put("createTime", user.createTime);
        profile.put("isPassword", user.password != null ? 1 : 0);
        // Beauty settings come with VIP (1 = may use them, 0 = offer VIP)
        Object vip = user.profile.get("vip");
        profile.putIfAbsent("beautySettingStatus", vip instanceof Number && ((Number) vip).intValue() > 0 ? 1 : 0);
        return profile;
    }

    private String encrypt(String text) {
        try {
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(Base64.getDecoder().decode(store.userKey()), "AES"));
            return Base64.getEncoder().encodeToString(cipher.doFinal(text.getBytes(StandardCharsets.UTF_8)));
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    /** JSON numbers arrive as Double; whole ones are kept as Long (e.g. birthday, sex). */
    private static Object whole(Object value) {
        if (value instanceof Double && ((Double) value) == Math.rint((Double) value)) {
            return ((Double) value).longValue();
        }
        return value;
    }

    private static void putIfPresent(Map<String, Object> map, String key, String value) {
        if (!Store.isEmpty(value)) {
            map.put(key, value);
        }
    }
}
