// Stand-in for the app's server (not served): settings, feedback, account deletion, analytics
// counters, push click counts, and the ad server of the OD ad client (com.od) under /od/.
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.WeakHashMap;

/**
 * Account deletion with its reason (the account is gone afterwards: its sign no longer works and
 * logging in finds no account), feedback, the analytics batches (counters summed per event), push
 * clicks, and the OD ad server: devices register, plans are saved and searched by plan code and
 * slot type, and each answered ad gets an impression id whose shows and clicks are counted.
 *
 * Tests read what it holds through SettingsHandler.of(server.store()).
 */
public final class SettingsHandler {

    static final int MISSING = 100;
    static final int SIGN_EXPIRED = 8051;

    /** OD answers: code 1 success, other codes a failure with a message. */
    static final int OD_OK = 1;
    static final int OD_NO_DEVICE = 2;
    static final int OD_NO_PLAN = 3;
    static final int OD_UNKNOWN_IMPRESSION = 4;
    static final int OD_MISSING = 5;

    private static final Map<Store, SettingsHandler> BY_STORE = Collections.synchronizedMap(new WeakHashMap<>());

    private final Store store;
    private final List<Map<String, Object>> deletions = new ArrayList<>();
    private final List<Map<String, Object>> feedbacks = new ArrayList<>();
    private final Map<String, Long> counters = new LinkedHashMap<>();
    private final Map<String, Long> newCounters = new LinkedHashMap<>();
    private final Map<String, Integer> pushClicks = new LinkedHashMap<>();

    private final Map<String, Map<String, Object>> odDevices = new LinkedHashMap<>();
    private final Map<String, Map<String, Object>> odPlans = new LinkedHashMap<>();
    private final Map<String, String> odImpressions = new LinkedHashMap<>();
    private final Map<String, Integer> odEvents = new LinkedHashMap<>();

    public SettingsHandler(Store store) {
        this.store = store;
        BY_STORE.put(store, this);
    }

    /** The handler serving this store, or null. */
    public static SettingsHandler of(Store store) {
        return BY_STORE.get(store);
    }

    void register(StandInServer server) {
        server.route("user_logout", this::deleteAccount);
        server.route("saveCoupleBack", this::feedback);
        server.route("batchBuryingPoint", request -> buryingPoints(request, false));
        server.route("newBatchBuryingPoint", request -> buryingPoints(request, true));
        server.route("updatePushNum", this::pushClick);

        server.route("init_equipment", od(this::odInitEquipment));
        server.route("save_plan", od(this::odSavePlan));
        server.route("search_plan", od(this::odSearchPlan));
        server.route("show", od(request -> odEvent(request, "show")));
        server.route("click", od(request -> odEvent(request, "click")));
    }

    // ------------------------------------------------------------------ account and feedback

    /** Deletes the caller's account, keeping the reason (1 to 6) it gave. */
    private synchronized Object deleteAccount(Request request) {
        Store.User user = auth(request);
        int reason = request.integer("logoutReason", 0);
        if (reason < 1 || reason > 6) {
            throw new ApiException(MISSING, "a reason is needed");
        }
        Map<String, Object> deletion = new LinkedHashMap<>();
        deletion.put("talkId", user.talkId);
        deletion.put("reason", reason);
        deletion.put("phone", user.phone());
        deletion.put("email", user.email());
        deletion.put("time", System.currentTimeMillis());
        deletions.add(deletion);
        user.deleted = true;
        return null;
    }

    /**
     * Stores a feedback. Type 1 comes from a logged-in user; type 2 (from the forgotten password
     * screen) may come without login but must name a contact.
     */
    private synchronized Object feedback(Request request) {
        String content = request.str("content");
        if (Store.isEmpty(content) || content.trim().isEmpty()) {
            throw new ApiException(MISSING, "describe the problem");
        }
        int type = request.integer("type", 1);
        Store.User user = store.userByToken(request.header("ut"));
        if (type != 2 && user == null) {
            throw new ApiException(SIGN_EXPIRED, "sign expired, log in again");
        }
        if (type == 2 && Store.isEmpty(request.str("contact"))) {
            throw new ApiException(MISSING, "a contact is needed");
        }
        Map<String, Object> feedback = new LinkedHashMap<>(request.params());
        feedback.put("talkId", user != null ? user.talkId : "");
        feedback.put("time", System.currentTimeMillis());
        feedbacks.add(feedback);
        return null;
    }

    // ------------------------------------------------------------------ analytics and push

    /**
     * Adds a batch to the counters: the old format is a list of {function, eventName, number...},
     * the new one a list of day records naming in fieldString the counter they carry.
     */
    private synchronized Object buryingPoints(Request request, boolean newFormat) {
        JsonElement parsed;
        try {
            parsed = JsonParser.parseString(new String(request.body, StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            throw new ApiException(MISSING, "the body is not a JSON list");
        }
        if (!parsed.isJsonArray()) {
            throw new ApiException(MISSING, "the body is not a JSON list");
        }
        JsonArray batch = parsed.getAsJsonArray();
        for (JsonElement element : batch) {
            if (!element.isJsonObject()) {
                continue;
            }
            JsonObject entry = element.getAsJsonObject();
            if (newFormat) {
                String field = text(entry, "fieldString");
                if (field != null && entry.has(field) && entry.get(field).isJsonPrimitive()) {
                    newCounters.merge(field, entry.get(field).getAsLong(), Long::sum);
                }
            } else {
                String event = text(entry, "eventName");
                if (event != null && entry.has("number")) {
                    String key = (entry.has("function") ? entry.get("function").getAsInt() : 0) + ":" + event;
                    counters.merge(key, entry.get("number").getAsLong(), Long::sum);
                }
            }
        }
        return null;
    }

    /** Counts a click on a push message; answers how often it was opened. */
    private synchronized Object pushClick(Request request) {
        String id = request.required("id");
        int clicks = pushClicks.merge(id, 1, Integer::sum);
        return Json.map("id", id, "num", clicks);
    }

    // ------------------------------------------------------------------ OD ad server

    /** Answers an OD call raw ({"code", "message", "data"}); only paths under /od/ are served. */
    private StandInServer.Route od(StandInServer.Route route) {
        return request -> {
            if (!request.path.startsWith("/od/")) {
                throw new ApiException(404, "no such call: " + request.path);
            }
            Object data;
            synchronized (this) {
                try {
                    data = route.handle(request);
                } catch (ApiException failed) {
                    return new Json.Raw(Json.map("code", failed.code, "message", failed.getMessage()));
                }
            }
            return new Json.Raw(Json.map("code", OD_OK, "message", "success", "data", data));
        };
    }

    private Object odInitEquipment(Request request) {
        String deviceId = request.str("deviceId");
        if (Store.isEmpty(deviceId)) {
            throw new ApiException(OD_MISSING, "deviceId is needed");
        }
        odDevices.put(deviceId, new LinkedHashMap<>(request.params()));
        return null;
    }

    /**
     * Saves the plan planCode for slots of adType: image {url, w, h}, word {title, description},
     * link {action, landing, downloadUrl, packageName}, style {nativeStyle}.
     */
    private Object odSavePlan(Request request) {
        String planCode = request.str("planCode");
        if (Store.isEmpty(planCode) || request.params().get("image") == null) {
            throw new ApiException(OD_MISSING, "planCode and image are needed");
        }
        Map<String, Object> plan = new LinkedHashMap<>();
        for (String part : new String[]{"image", "word", "link", "style"}) {
            if (request.params().get(part) != null) {
                plan.put(part, request.params().get(part));
            }
        }
        odPlans.put(planKey(planCode, request.integer("adType", 1)), plan);
        return Json.map("planCode", planCode);
    }

    /** The ad of a plan for a registered device, with a new impression id. */
    private Object odSearchPlan(Request request) {
        String deviceId = request.str("deviceId");
        if (deviceId == null || !odDevices.containsKey(deviceId)) {
            throw new ApiException(OD_NO_DEVICE, "device not initialised");
        }
        Map<String, Object> plan = odPlans.get(planKey(request.str("planCode"), request.integer("adType", 1)));
        if (plan == null) {
            throw new ApiException(OD_NO_PLAN, "no ad for this plan");
        }
        String impId = UUID.randomUUID().toString().replace("-", "");
        odImpressions.put(impId, request.str("planCode"));
        Map<String, Object> ad = new LinkedHashMap<>(plan);
        ad.put("impId", impId);
        return ad;
    }

    private Object odEvent(Request request, String event) {
        String impId = request.str("impId");
        if (impId == null || !odImpressions.containsKey(impId)) {
            throw new ApiException(OD_UNKNOWN_IMPRESSION, "unknown impression");
        }
        odEvents.merge(impId + ":" + event, 1, Integer::sum);
        return null;
    }

    private static String planKey(String planCode, int adType) {
        return planCode + "#" + adType;
    }

    // ------------------------------------------------------------------ what it holds

    public synchronized List<Map<String, Object>> deletions() {
        return new ArrayList<>(deletions);
    }

    public synchronized List<Map<String, Object>> feedbacks() {
        return new ArrayList<>(feedbacks);
    }

    /** Old-format counters by "function:eventName". */
    public synchronized Map<String, Long> counters() {
        return new LinkedHashMap<>(counters);
    }

    /** New-format counters by field name. */
    public synchronized Map<String, Long> newCounters() {
        return new LinkedHashMap<>(newCounters);
    }

    public synchronized Map<String, Integer> pushClicks() {
        return new LinkedHashMap<>(pushClicks);
    }

    /** How often the ad of this impression was shown or clicked ("show", "click"). */
    public synchronized int odEvents(String impId, String event) {
        return odEvents.getOrDefault(impId + ":" + event, 0);
    }

    public synchronized List<String> odDevices() {
        return new ArrayList<>(odDevices.keySet());
    }

    public synchronized List<String> odImpressions() {
        return new ArrayList<>(odImpressions.keySet());
    }

    // ------------------------------------------------------------------ helpers

    private Store.User auth(Request request) {
        Store.User user = store.userByToken(request.header("ut"));
        if (user == null) {
            throw new ApiException(SIGN_EXPIRED, "sign expired, log in again");
        }
        return user;
    }

    private static String text(JsonObject entry, String key) {
        JsonElement value = entry.get(key);
        return value == null || value.isJsonNull() ? null : value.getAsString();
    }
}
