// Stand-in for the app's server (not served): the server's state, held in memory.
package standin.server;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * Everything the stand-in server knows: accounts, verification codes sent (kept in an outbox a
 * test can read), the remote config and switches it serves, and the captcha state. Handlers of
 * every area share one Store; tests may read and set it directly.
 */
public final class Store {

    /**
     * Purposes of a verification code, as the app sends them in "status".
     */
    public static final int CODE_REGISTER = 1;
    public static final int CODE_RESET_PASSWORD = 2;
    public static final int CODE_BIND = 3;
    public static final int CODE_LOGIN = 5;
    public static final int CODE_REPLACE_PHONE = 6;

    /**
     * Ban states: a temporary ban, a ban, a permanent ban.
     */
    public static final int BAN_NONE = 0;
    public static final int BAN_TEMPORARY = 9;
    public static final int BAN = 99;
    public static final int BAN_PERMANENT = 999;

    private static final long CODE_VALID_MILLIS = 10 * 60 * 1000L;
    private static final long HOUR_MILLIS = 60 * 60 * 1000L;
    private static final int CODES_PER_HOUR = 5;
    /** Base64 of the 32 byte AES key shared with the app (utils.RSAUtils.key). */
    public static final String DEFAULT_USER_KEY = "MDEyMzQ1Njc4OWFiY2RlZjAxMjM0NTY3ODlhYmNkZWY=";

    /**
     * One account.
     */
    public static final class User {
        public final String talkId;
        /** The password as the app sends it (the app hashes it before sending). */
        public String password;
        /** The sign token the app sends back in the "ut" header. */
        public final String token;
        /** The IM connect token. */
        public final String imToken;
        public String platform;
        public String platformUid;
        /** The profile in the app's UserInfo field names (name, sex, birthday, country, phone...). */
        public final Map<String, Object> profile = new LinkedHashMap<>();
        public int banStatus = BAN_NONE;
        /** The ban details in the app's BannedInfo field names, null when not banned. */
        public Map<String, Object> banned;
        /** Review result of the profile (1 = passed, 31 = entry ticket to pay). */
        public int reviewStatus = 1;
        /** 1 = normal, 2 = shielded. */
        public int blockStatus = 1;
        public boolean deleted;
        public final long createTime;
        public final Map<String, Object> device = new LinkedHashMap<>();
        public final List<String> appeals = new ArrayList<>();
        /** Wallet balances: pink diamonds (the app's totalPrice) and blue diamonds (its blueDia). */
        public long pinkDiamonds;
        public long blueDiamonds;

        User(String talkId, long createTime) {
            this.talkId = talkId;
            this.createTime = createTime;
            this.token = UUID.randomUUID().toString().replace("-", "");
            this.imToken = "im-" + UUID.randomUUID().toString().replace("-", "");
        }

        public String phone() {
            return (String) profile.get("phone");
        }

        public String email() {
            return (String) profile.get("email");
        }

        public String nationCode() {
            return (String) profile.get("nationCode");
        }

        /** Name, country and birthday are set: the registration is complete. */
        public boolean profileComplete() {
            return !isEmpty(profile.get("name")) && !isEmpty(profile.get("country")) && profile.get("birthday") != null;
        }
    }

    /**
     * A verification code that was "sent".
     */
    public static final class SentCode {
        public final String to;
        public final String nationCode;
        public final String code;
        public final int purpose;
        public final long time;
        boolean used;

        SentCode(String to, String nationCode, String code, int purpose, long time) {
            this.to = to;
            this.nationCode = nationCode;
            this.code = code;
            this.purpose = purpose;
            this.time = time;
        }
    }

    private final SecureRandom random = new SecureRandom();
    private final Map<String, User> users = new LinkedHashMap<>();
    private final List<SentCode> outbox = new ArrayList<>();
    private long nextTalkId = 100001;

    private final Map<String, Object> config = new LinkedHashMap<>();
    private int configSerial = 1;
    private final List<Map<String, Object>> switches = new ArrayList<>();
    private Map<String, Object> latestVersion;
    private final Map<String, Object> splash = new LinkedHashMap<>();
    private final Map<Integer, Map<String, Object>> adScenes = new HashMap<>();
    private final Map<String, Integer> regionStatus = new HashMap<>();
    private int translateSwitch = 2;
    private boolean festivalEvent;
    private String userKey = System.getProperty("app.aesKey", DEFAULT_USER_KEY);

    private boolean sliderCaptcha;
    private boolean graphicCaptcha;
    private final Map<String, String> graphicCodes = new HashMap<>();
    private final Map<String, int[]> sliders = new HashMap<>();
    private final Map<String, Long> resetPasses = new HashMap<>();
    private final Map<String, String> carrierTokens = new HashMap<>();

    // ------------------------------------------------------------------ accounts

    public synchronized User newUser() {
        User user = new User(String.valueOf(nextTalkId++), System.currentTimeMillis());
        user.profile.put("talkId", user.talkId);
        user.profile.put("userType", 1);
        users.put(user.talkId, user);
        return user;
    }

    public synchronized User user(String talkId) {
        User user = talkId == null ? null : users.get(talkId);
        return user == null || user.deleted ? null : user;
    }

    public synchronized User userByToken(String token) {
        if (isEmpty(token)) {
            return null;
        }
        for (User user : users.values()) {
            if (!user.deleted && token.equals(user.token)) {
                return user;
            }
        }
        return null;
    }

    public synchronized User userByPhone(String nationCode, String phone) {
        if (isEmpty(phone)) {
            return null;
        }
        for (User user : users.values()) {
            if (!user.deleted && phone.equals(user.phone())
                    && (isEmpty(nationCode) || isEmpty(user.nationCode()) || nation(nationCode).equals(nation(user.nationCode())))) {
                return user;
            }
        }
        return null;
    }

    public synchronized User userByEmail(String email) {
        if (isEmpty(email)) {
            return null;
        }
        for (User user : users.values()) {
            if (!user.deleted && email.equalsIgnoreCase(user.email())) {
                return user;
            }
        }
        return null;
    }

    public synchronized User userByPlatform(String platform, String uid) {
        for (User user : users.values()) {
            if (!user.deleted && platform != null && platform.equals(user.platform) && uid != null && uid.equals(user.platformUid)) {
                return user;
            }
        }
        return null;
    }

    public synchronized List<User> users() {
        return new ArrayList<>(users.values());
    }

    /** The user that connects to IM with this token, or null. */
    public synchronized String talkIdForImToken(String imToken) {
        for (User user : users.values()) {
            if (!user.deleted && user.imToken.equals(imToken)) {
                return user.talkId;
            }
        }
        return null;
    }

    /** What others may see of a user: talkId, name, headPortrait, sex, country, language..., or null. */
    public synchronized Map<String, Object> publicUser(String talkId) {
        User user = user(talkId);
        if (user == null) {
            return null;
        }
        Map<String, Object> shown = new LinkedHashMap<>();
        for (String key : new String[]{"talkId", "name", "headPortrait", "sex", "birthday", "country", "language",
                "userType", "vip", "introduce"}) {
            if (user.profile.containsKey(key)) {
                shown.put(key, user.profile.get(key));
            }
        }
        return shown;
    }

    public synchronized void ban(String talkId, int status, String reason, long endTime) {
        User user = users.get(talkId);
        if (user == null) {
            return;
        }
        user.banStatus = status;
        Map<String, Object> banned = new LinkedHashMap<>();
        banned.put("prohibitionEndTime", endTime);
        banned.put("prohibitionOperatorName", "system");
        banned.put("translateReason", reason);
        // the app's appeal states: 3 may appeal, 4 permanent (1 under appeal, set by an appeal)
        banned.put("appealStatus", status == BAN_PERMANENT ? 4 : 3);
        banned.put("appealType", status);
        user.banned = banned;
    }

    public synchronized void unban(String talkId) {
        User user = users.get(talkId);
        if (user != null) {
            user.banStatus = BAN_NONE;
            user.banned = null;
        }
    }

    // ------------------------------------------------------------------ verification codes

    /**
     * Sends a new 6 digit code to a phone (with nation code) or an email: it lands in the outbox.
     * Returns null when the address already had CODES_PER_HOUR codes this hour.
     */
    public synchronized String sendCode(String nationCode, String to, int purpose) {
        long now = System.currentTimeMillis();
        int lastHour = 0;
        for (SentCode sent : outbox) {
            if (sent.to.equals(to) && now - sent.time < HOUR_MILLIS) {
                lastHour++;
            }
        }
        if (lastHour >= CODES_PER_HOUR) {
            return null;
        }
        String code = String.format("%06d", random.nextInt(1_000_000));
        outbox.add(new SentCode(to, nation(nationCode), code, purpose, now));
        return code;
    }

    /**
     * True when this code was sent to the address for one of the purposes, within its validity
     * and not used yet. A consumed code cannot be used again.
     */
    public synchronized boolean checkCode(String to, String code, boolean consume, int... purposes) {
        if (isEmpty(to) || isEmpty(code)) {
            return false;
        }
        long now = System.currentTimeMillis();
        for (int i = outbox.size() - 1; i >= 0; i--) {
            SentCode sent = outbox.get(i);
            if (!sent.to.equals(to) || sent.used || now - sent.time > CODE_VALID_MILLIS || !has(purposes, sent.purpose)) {
                continue;
            }
            if (sent.code.equals(code)) {
                if (consume) {
                    sent.used = true;
                }
                return true;
            }
        }
        return false;
    }

    /** True when a code for the purpose was sent to the address within its validity. */
    public synchronized boolean codeRecentlySent(String to, int purpose) {
        long now = System.currentTimeMillis();
        for (SentCode sent : outbox) {
            if (sent.to.equals(to) && sent.purpose == purpose && now - sent.time <= CODE_VALID_MILLIS) {
                return true;
            }
        }
        return false;
    }

    /** Every code sent so far, oldest first. */
    public synchronized List<SentCode> outbox() {
        return Collections.unmodifiableList(new ArrayList<>(outbox));
    }

    /** The last code sent to this phone number or email, or null. */
    public synchronized String lastCode(String phoneOrEmail) {
        for (int i = outbox.size() - 1; i >= 0; i--) {
            if (outbox.get(i).to.equalsIgnoreCase(phoneOrEmail)) {
                return outbox.get(i).code;
            }
        }
        return null;
    }

    /** Lets the account at this address set a new password without a code for 10 minutes. */
    synchronized void allowReset(String to) {
        resetPasses.put(to, System.currentTimeMillis());
    }

    synchronized boolean takeResetPass(String to) {
        Long since = resetPasses.remove(to);
        return since != null && System.currentTimeMillis() - since <= CODE_VALID_MILLIS;
    }

    // ------------------------------------------------------------------ captcha

    /** Whether sending a code first needs the slider puzzle. */
    public synchronized void setSliderCaptcha(boolean required) {
        sliderCaptcha = required;
    }

    public synchronized boolean sliderCaptcha() {
        return sliderCaptcha;
    }

    /** Whether sending a code first needs the typed picture code. */
    public synchronized void setGraphicCaptcha(boolean required) {
        graphicCaptcha = required;
    }

    public synchronized boolean graphicCaptcha() {
        return graphicCaptcha;
    }

    /** The picture code last shown for this address (what a person would read off the image). */
    public synchronized String graphicCode(String to) {
        return graphicCodes.get(to);
    }

    synchronized String newGraphicCode(String to) {
        String text = String.format("%04d", random.nextInt(10_000));
        graphicCodes.put(to, text);
        return text;
    }

    synchronized boolean takeGraphicCode(String to, String text) {
        String expected = graphicCodes.get(to);
        if (expected != null && expected.equals(text)) {
            graphicCodes.remove(to);
            return true;
        }
        return false;
    }

    /** The slider piece's x and y for this address: where the piece must be dragged to. */
    public synchronized int[] slider(String to) {
        return sliders.get(to);
    }

    synchronized int[] newSlider(String to) {
        int[] xy = {60 + random.nextInt(160), 10 + random.nextInt(80)};
        sliders.put(to, xy);
        return xy;
    }

    synchronized void clearSlider(String to) {
        sliders.remove(to);
    }

    int random(int bound) {
        return random.nextInt(bound);
    }

    // ------------------------------------------------------------------ carrier one-key login

    /** A one-key login token, as the carrier would hand it out for this phone (+86). */
    public synchronized String issueCarrierToken(String phone) {
        String token = "carrier-" + UUID.randomUUID().toString().replace("-", "");
        carrierTokens.put(token, phone);
        return token;
    }

    public synchronized String phoneForCarrierToken(String token) {
        return token == null ? null : carrierTokens.get(token);
    }

    // ------------------------------------------------------------------ config served at start

    /** The remote config ("config" of queryProjectConfig); each change gives a new serial number. */
    public synchronized void setConfig(Map<String, Object> values) {
        config.clear();
        config.putAll(values);
        configSerial++;
    }

    public synchronized void putConfig(String key, Object value) {
        config.put(key, value);
        configSerial++;
    }

    public synchronized Map<String, Object> config() {
        return new LinkedHashMap<>(config);
    }

    public synchronized int configSerial() {
        return configSerial;
    }

    /** A feature switch: type, versionStatus and memo as FuncSwitchModel reads them. */
    public synchronized void setSwitch(int type, int versionStatus, String memo) {
        switches.removeIf(s -> ((Number) s.get("type")).intValue() == type);
        Map<String, Object> entry = new LinkedHashMap<>();
        entry.put("type", type);
        entry.put("versionStatus", versionStatus);
        if (memo != null) {
            entry.put("memo", memo);
        }
        switches.add(entry);
    }

    public synchronized List<Map<String, Object>> switches() {
        return new ArrayList<>(switches);
    }

    /** The newest app version offered for update, or null for none. Must hold "version" ("V1.2.3"). */
    public synchronized void setLatestVersion(Map<String, Object> version) {
        latestVersion = version == null ? null : new LinkedHashMap<>(version);
    }

    public synchronized Map<String, Object> latestVersion() {
        return latestVersion == null ? null : new LinkedHashMap<>(latestVersion);
    }

    /** Splash and banner ads in SplashBannerWrapInfo field names; empty = none. */
    public synchronized Map<String, Object> splash() {
        return splash;
    }

    /** What getAd answers for a scene (isAd, exposure_ad_total, exposure_ad_number). */
    public synchronized void setAdScene(int scene, Map<String, Object> answer) {
        adScenes.put(scene, new LinkedHashMap<>(answer));
    }

    public synchronized Map<String, Object> adScene(int scene) {
        Map<String, Object> answer = adScenes.get(scene);
        return answer == null ? null : new LinkedHashMap<>(answer);
    }

    /** Register policy per nation code or country: 1 normal, 2 no phone login, 3 banned region. */
    public synchronized void setRegionStatus(String nationCodeOrCountry, int status) {
        regionStatus.put(nation(nationCodeOrCountry), status);
    }

    public synchronized int regionStatus(String nationCodeOrCountry) {
        Integer status = regionStatus.get(nation(nationCodeOrCountry));
        return status == null ? 1 : status;
    }

    public synchronized void setTranslateSwitch(int value) {
        translateSwitch = value;
    }

    public synchronized int translateSwitch() {
        return translateSwitch;
    }

    /** Whether queryLotteryActivity answers the festival event (type 2) instead of the lucky wheel. */
    public synchronized void setFestivalEvent(boolean on) {
        festivalEvent = on;
    }

    public synchronized boolean festivalEvent() {
        return festivalEvent;
    }

    /** The key (Base64, AES-256) the profile in getUserDetailInfo answers is encrypted with. */
    public synchronized void setUserKey(String base64Key) {
        userKey = base64Key;
    }

    public synchronized String userKey() {
        return userKey;
    }

    // ------------------------------------------------------------------ relations between users

    /** Kinds of relation one user holds to another. */
    public static final String FOLLOW = "follow";
    public static final String SHIELD = "shield";
    public static final String BLACK = "black";
    public static final String REMIND = "remind";

    /** kind -> from talkId -> (to talkId -> time set), in the order they were set. */
    private final Map<String, Map<String, LinkedHashMap<String, Long>>> relations = new HashMap<>();

    /** Moments, their comments and likes, circle notices and unread counters. */
    public final Moments moments = new Moments();

    /** Products, pay orders, spending and income, withdrawals, VIP, packs and the lucky wheel. */
    public final Wallet wallet = new Wallet(this);

    /** Sets (on) or removes a relation; answers whether anything changed. */
    public synchronized boolean relate(String kind, String from, String to, boolean on) {
        if (isEmpty(from) || isEmpty(to)) {
            return false;
        }
        Map<String, LinkedHashMap<String, Long>> ofKind = relations.computeIfAbsent(kind, k -> new HashMap<>());
        LinkedHashMap<String, Long> targets = ofKind.computeIfAbsent(from, k -> new LinkedHashMap<>());
        if (on) {
            return targets.putIfAbsent(to, System.currentTimeMillis()) == null;
        }
        return targets.remove(to) != null;
    }

    public synchronized boolean related(String kind, String from, String to) {
        Map<String, LinkedHashMap<String, Long>> ofKind = relations.get(kind);
        LinkedHashMap<String, Long> targets = ofKind == null || from == null ? null : ofKind.get(from);
        return targets != null && to != null && targets.containsKey(to);
    }

    /** The users this user holds the relation to, with the time each was set, oldest first. */
    public synchronized Map<String, Long> relatedTo(String kind, String from) {
        Map<String, LinkedHashMap<String, Long>> ofKind = relations.get(kind);
        LinkedHashMap<String, Long> targets = ofKind == null || from == null ? null : ofKind.get(from);
        return targets == null ? new LinkedHashMap<>() : new LinkedHashMap<>(targets);
    }

    /** The users who hold the relation to this user (e.g. the fans of a user). */
    public synchronized List<String> relatedFrom(String kind, String to) {
        List<String> from = new ArrayList<>();
        Map<String, LinkedHashMap<String, Long>> ofKind = relations.get(kind);
        if (ofKind != null) {
            for (Map.Entry<String, LinkedHashMap<String, Long>> entry : ofKind.entrySet()) {
                if (entry.getValue().containsKey(to)) {
                    from.add(entry.getKey());
                }
            }
        }
        return from;
    }

    // ------------------------------------------------------------------ helpers

    static String nation(String nationCode) {
        return nationCode == null ? "" : nationCode.trim().replace("+", "");
    }

    static boolean isEmpty(Object value) {
        return value == null || value.toString().isEmpty();
    }

    private static boolean has(int[] values, int value) {
        for (int v : values) {
            if (v == value) {
                return true;
            }
        }
        return false;
    }
}
