// Stand-in for the app's server (not served): the main screen's calls: home lists, match cards and
// swipes, grab-chat and speed-dating candidates, official events, teen videos, and the per-user
// states the main screen asks for at start.
package standin.server;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * The main screen's area. Home and match lists are built from the users the Store holds: other
 * users with a complete profile, not banned, deleted, blocked or shielded, filtered by sex
 * (0 female, 1 male, 2 any), by a birthday range and by the home tab's alliance (a group of
 * countries; IDENT holds users whose identity check passed). They are ordered by weight, newest
 * account first, users with a running exposure ahead of all others. In the home lists
 * statisticalWeight is the weight of the last card shown, the next page starts below it (without
 * one, page n starts past the n-1 pages before), and nextPage is the following page, 1 when there
 * is none.
 *
 * A swipe (saveMatchStatus 1 like, 2 pass) is kept as the Store relations "like" (the profile
 * area's, which its like lists read) and "pass"; a card the user already rated is not dealt
 * again. A card's status is 1 when that user already likes the viewer. What only this area holds
 * (pay status, call order status, last activity, exposures, official events, teen videos, share
 * entrance, chat and sensitive words) is reached by other handlers and tests through
 * HomeHandler.of(store).
 */
final class HomeHandler {

    static final int MISSING = 100;
    static final int NO_ACCOUNT = 102;
    static final int NOT_ALLOWED = 103;
    static final int SIGN_EXPIRED = 8051;

    /** Relation kind of a pass (swipe left). */
    static final String PASS = "pass";

    /** Match statuses the app sends, and the answer for a like returned. */
    static final int STATUS_LIKE = 1;
    static final int STATUS_PASS = 2;
    static final int STATUS_MUTUAL = 3;

    static final int SEX_ANY = 2;
    /** userType of a chatter (anchor). */
    static final int USER_CHATTER = 2;
    /** identStatus of a passed identity check. */
    static final int IDENT_PASSED = 2;
    /** Review state of a warned account, and of a passed review. */
    static final int REVIEW_WARNING = 12;
    static final int REVIEW_PASSED = 1;
    /** Call order status of a chatter: taking calls or not. */
    static final int ORDER_ON = 1;
    static final int ORDER_OFF = 0;

    /** Added to the weight of a user whose exposure runs, above every account's own weight. */
    private static final long EXPOSURE_BOOST = 1_000_000_000_000L;

    /** The countries each home tab's alliance stands for; any other country is RESTS. */
    private static final Map<String, Set<String>> ALLIANCES = new LinkedHashMap<>();

    static {
        ALLIANCES.put("CLS", countries("CN", "TW", "HK", "MO", "SG", "MY"));
        ALLIANCES.put("KKC", countries("JP", "KR", "MN", "VN", "TH", "PH", "ID", "KH", "LA", "MM"));
        ALLIANCES.put("EU", countries("DE", "FR", "IT", "ES", "PT", "NL", "BE", "LU", "AT", "CH", "IE", "GB",
                "DK", "SE", "NO", "FI", "IS", "PL", "CZ", "SK", "HU", "RO", "BG", "GR", "HR", "SI", "RS", "BA",
                "ME", "MK", "AL", "CY", "MT"));
        ALLIANCES.put("CCCP", countries("RU", "UA", "BY", "KZ", "UZ", "KG", "TJ", "TM", "AZ", "AM", "GE", "MD",
                "LT", "LV", "EE"));
        ALLIANCES.put("SA", countries("BR", "AR", "CL", "CO", "PE", "VE", "EC", "BO", "PY", "UY", "GY", "SR"));
    }

    private static final Map<Store, HomeHandler> HANDLERS = new WeakHashMap<>();

    private final Store store;
    private final Random random = new Random();
    /** 1 for a user who pays per chat message, else 0. */
    private final Map<String, Integer> payStatus = new HashMap<>();
    /** Whether each chatter takes calls (ORDER_ON) or not; a chatter not set takes them. */
    private final Map<String, Integer> orderStatus = new HashMap<>();
    /** When each user last opened the home page. */
    private final Map<String, Long> lastActive = new HashMap<>();
    /** When the exposure each user bought ends. */
    private final Map<String, Long> exposureEnds = new HashMap<>();
    /** The match cards each user's current deck was dealt. */
    private final Map<String, Set<String>> dealt = new HashMap<>();
    /** Official events in OfficialEventInfo field names. */
    private final List<Map<String, Object>> officialEvents = new ArrayList<>();
    /** Teen-mode videos: videoUrl, image, videoTitle. */
    private final List<Map<String, Object>> teenVideos = new ArrayList<>();
    /** The share entrance per type (index, shareUrl, brokerUrl, downloadUrl). */
    private final Map<Integer, Map<String, Object>> shareEntrances = new HashMap<>();
    private final List<String> chatWords = new ArrayList<>();
    private final List<String> sensitiveWords = new ArrayList<>();

    HomeHandler(Store store) {
        this.store = store;
        synchronized (HANDLERS) {
            HANDLERS.put(store, this);
        }
    }

    /** The home handler serving this Store, or null before one was made. */
    static HomeHandler of(Store store) {
        synchronized (HANDLERS) {
            return HANDLERS.get(store);
        }
    }

    void register(StandInServer server) {
        server.route("queryUserPayStatus", locked(request -> Json.map("userPayStatus", payStatus(auth(request).talkId))));
        server.route("homePageTrigger", locked(this::homePageTrigger));
        server.route("updateUserStatus", locked(this::acknowledgeWarning));
        server.route("getOrderStatus", locked(request -> Json.map("status", orderStatus(auth(request).talkId))));
        server.route("setOrderStatus", locked(this::setOrderStatus));
        server.route("queryActivities", locked(this::officialEvents));
        server.route("getShareEntrance", locked(this::shareEntrance));
        server.route("getChatWords", locked(request -> Json.map("words", String.join(",", chatWords))));
        server.route("getSensitiveWords", locked(request -> Json.map("words", String.join(",", sensitiveWords))));

        server.route("getHomeList", locked(request -> homeList(request, false)));
        server.route("getHomeListRecommend", locked(request -> homeList(request, true)));
        server.route("queryTeenagers", locked(this::teenVideos));

        server.route("getMatchUserList", locked(this::matchCards));
        server.route("saveMatchStatus", locked(this::saveMatchStatus));
        server.route("getExposureEndDate", locked(request -> Json.map("endTime", exposureEnd(auth(request).talkId))));

        server.route("queryFastChat", locked(request -> Json.map("anchors", chatters(request))));
        server.route("queryFastChatMatch", locked(this::chatterFaces));
        server.route("queryFriendMatching", locked(this::speedDating));
    }

    private StandInServer.Route locked(StandInServer.Route route) {
        return request -> {
            synchronized (this) {
                return route.handle(request);
            }
        };
    }

    // ------------------------------------------------------------------ start-up states

    synchronized void setPayStatus(String talkId, int status) {
        payStatus.put(talkId, status);
    }

    synchronized int payStatus(String talkId) {
        return payStatus.getOrDefault(talkId, 0);
    }

    synchronized int orderStatus(String talkId) {
        return orderStatus.getOrDefault(talkId, ORDER_ON);
    }

    private Object setOrderStatus(Request request) {
        Store.User user = auth(request);
        int status = request.integer("status", -1);
        if (status != ORDER_ON && status != ORDER_OFF) {
            throw new ApiException(MISSING, "status must be 0 or 1");
        }
        orderStatus.put(user.talkId, status);
        return null;
    }

    private Object homePageTrigger(Request request) {
        lastActive.put(auth(request).talkId, System.currentTimeMillis());
        return null;
    }

    /** The user read the warning: the account's review state goes back to passed. */
    private Object acknowledgeWarning(Request request) {
        Store.User user = auth(request);
        if (user.reviewStatus == REVIEW_WARNING) {
            user.reviewStatus = REVIEW_PASSED;
        }
        return null;
    }

    synchronized void addOfficialEvent(Map<String, Object> event) {
        officialEvents.add(new LinkedHashMap<>(event));
    }

    /** {activitys}: the events not over yet, in the caller's language or "universal". */
    private Object officialEvents(Request request) {
        String language = request.str("language");
        long now = System.currentTimeMillis();
        List<Map<String, Object>> shown = new ArrayList<>();
        for (Map<String, Object> event : officialEvents) {
            Object eventLanguage = event.get("language");
            boolean inLanguage = eventLanguage == null || "universal".equals(eventLanguage)
                    || String.valueOf(eventLanguage).equalsIgnoreCase(language);
            if (inLanguage && number(event.get("endTime")) >= now) {
                shown.add(new LinkedHashMap<>(event));
            }
        }
        return Json.map("activitys", shown);
    }

    synchronized void setShareEntrance(int type, Map<String, Object> entrance) {
        shareEntrances.put(type, new LinkedHashMap<>(entrance));
    }

    /** The share entrance set for the type, or none. */
    private Object shareEntrance(Request request) {
        auth(request);
        Map<String, Object> entrance = shareEntrances.get(request.integer("type", 1));
        return entrance == null ? null : new LinkedHashMap<>(entrance);
    }

    synchronized void setChatWords(List<String> words) {
        chatWords.clear();
        chatWords.addAll(words);
    }

    synchronized void setSensitiveWords(List<String> words) {
        sensitiveWords.clear();
        sensitiveWords.addAll(words);
    }

    synchronized void addTeenVideo(String videoUrl, String image, String videoTitle) {
        teenVideos.add(Json.map("videoUrl", videoUrl, "image", image, "videoTitle", videoTitle));
    }

    private Object teenVideos(Request request) {
        int pageNum = Math.max(1, request.integer("pageNum", 1));
        int pageSize = Math.max(1, request.integer("pageSize", 20));
        int from = Math.min(teenVideos.size(), (pageNum - 1) * pageSize);
        List<Map<String, Object>> page = new ArrayList<>();
        for (Map<String, Object> video : teenVideos.subList(from, Math.min(teenVideos.size(), from + pageSize))) {
            page.add(new LinkedHashMap<>(video));
        }
        return Json.map("teenagers", page);
    }

    // ------------------------------------------------------------------ exposure

    /** Starts (or lengthens a running) exposure of the user's card. */
    synchronized void startExposure(String talkId, long millis) {
        long now = System.currentTimeMillis();
        long end = Math.max(now, exposureEnds.getOrDefault(talkId, 0L));
        exposureEnds.put(talkId, end + millis);
    }

    /** When the user's exposure ends, 0 when none runs. */
    synchronized long exposureEnd(String talkId) {
        long end = exposureEnds.getOrDefault(talkId, 0L);
        return end > System.currentTimeMillis() ? end : 0;
    }

    // ------------------------------------------------------------------ home and match lists

    /**
     * {users, nextPage, nextPayType, advertPosition, nextStatisticalWeight,
     * nextAnchorStatisticalWeight}: the home cards of a tab; the recommend list holds chatters only,
     * the ones active last first.
     */
    private Object homeList(Request request, boolean recommend) {
        Store.User viewer = auth(request);
        List<Store.User> found = new ArrayList<>();
        for (Store.User user : candidates(viewer, request.integer("sex", SEX_ANY))) {
            if (inBirthdays(user, request) && inCountry(user, request.str("country"))
                    && inAlliance(user, request.str("alliance"))
                    && (!recommend || number(user.profile.get("userType")) == USER_CHATTER)) {
                found.add(user);
            }
        }
        if (recommend) {
            found.sort((a, b) -> Long.compare(lastActive.getOrDefault(b.talkId, 0L), lastActive.getOrDefault(a.talkId, 0L)));
        }
        Map<String, Object> answer = page(found, request, 15, recommend);
        answer.put("nextPayType", request.integer("payType", 10));
        answer.put("advertPosition", 0);
        answer.put("nextAnchorStatisticalWeight", 0);
        return answer;
    }

    /**
     * {users, nextPage, nextStatisticalWeight, nextAnchorStatisticalWeight}: cards of the asked sex
     * that the caller has neither liked nor passed, weightiest first. Page 1 starts a new deck;
     * later pages leave out the cards this deck already got, so a card is not dealt twice while
     * it waits in the deck, and users who joined meanwhile still come.
     */
    private Object matchCards(Request request) {
        Store.User viewer = auth(request);
        int pageNum = Math.max(1, request.integer("pageNum", 1));
        int pageSize = Math.max(1, Math.min(50, request.integer("pageSize", 20)));
        Set<String> dealtBefore = dealt.computeIfAbsent(viewer.talkId, k -> new HashSet<>());
        if (pageNum == 1) {
            dealtBefore.clear();
        }
        List<Store.User> found = new ArrayList<>();
        for (Store.User user : candidates(viewer, request.integer("sex", SEX_ANY))) {
            if (!store.related(ProfileHandler.LIKE, viewer.talkId, user.talkId)
                    && !store.related(PASS, viewer.talkId, user.talkId) && !dealtBefore.contains(user.talkId)) {
                found.add(user);
            }
        }
        found.sort((a, b) -> Long.compare(weight(b), weight(a)));
        List<Map<String, Object>> cards = new ArrayList<>();
        long lastWeight = 0;
        for (Store.User user : found.subList(0, Math.min(pageSize, found.size()))) {
            Map<String, Object> card = card(user);
            lastWeight = weight(user);
            card.put("statisticalWeight", lastWeight);
            card.put("status", store.related(ProfileHandler.LIKE, user.talkId, viewer.talkId) ? STATUS_LIKE : 0);
            cards.add(card);
            dealtBefore.add(user.talkId);
        }
        Map<String, Object> answer = Json.map("users", cards);
        answer.put("nextPage", pageNum + 1);
        answer.put("nextStatisticalWeight", lastWeight);
        answer.put("nextAnchorStatisticalWeight", 0);
        return answer;
    }

    /**
     * A swipe: 1 likes the user (and takes back a pass), 2 passes (and takes back a like). The
     * answer's status is 3 when the two now like each other.
     */
    private Object saveMatchStatus(Request request) {
        Store.User viewer = auth(request);
        Store.User other = store.user(request.required("matchingTalkId"));
        if (other == null) {
            throw new ApiException(NO_ACCOUNT, "this account no longer exists");
        }
        if (other == viewer) {
            throw new ApiException(NOT_ALLOWED, "you cannot rate yourself");
        }
        int status = request.integer("status", -1);
        if (status == STATUS_LIKE) {
            ProfileHandler profiles = ProfileHandler.of(store);
            if (profiles != null) {
                profiles.like(viewer.talkId, other.talkId);
            } else {
                store.relate(ProfileHandler.LIKE, viewer.talkId, other.talkId, true);
            }
            store.relate(PASS, viewer.talkId, other.talkId, false);
        } else if (status == STATUS_PASS) {
            store.relate(ProfileHandler.LIKE, viewer.talkId, other.talkId, false);
            store.relate(ProfileHandler.SUPER_LIKE, viewer.talkId, other.talkId, false);
            store.relate(PASS, viewer.talkId, other.talkId, true);
        } else {
            throw new ApiException(MISSING, "status must be 1 (like) or 2 (pass)");
        }
        boolean mutual = store.related(ProfileHandler.LIKE, viewer.talkId, other.talkId)
                && store.related(ProfileHandler.LIKE, other.talkId, viewer.talkId);
        return Json.map("status", mutual ? STATUS_MUTUAL : status);
    }

    /**
     * The weight-ordered page below statisticalWeight (by pageNum when it is 0), or by pageNum
     * when the list keeps its own order.
     */
    private Map<String, Object> page(List<Store.User> users, Request request, int defaultSize, boolean byPageNum) {
        int pageNum = Math.max(1, request.integer("pageNum", 1));
        int pageSize = Math.max(1, Math.min(50, request.integer("pageSize", defaultSize)));
        List<Store.User> rest = new ArrayList<>(users);
        long below = byPageNum ? 0 : request.number("statisticalWeight", 0);
        if (!byPageNum) {
            rest.sort((a, b) -> Long.compare(weight(b), weight(a)));
        }
        if (below > 0) {
            rest.removeIf(user -> weight(user) >= below);
        } else {
            // Without a cursor (no page has had a card yet) a later page starts past the pages
            // before it, so the first page is not dealt again.
            rest = rest.subList(Math.min(rest.size(), (pageNum - 1) * pageSize), rest.size());
        }
        List<Map<String, Object>> cards = new ArrayList<>();
        long lastWeight = 0;
        for (Store.User user : rest.subList(0, Math.min(pageSize, rest.size()))) {
            Map<String, Object> card = card(user);
            lastWeight = weight(user);
            card.put("statisticalWeight", lastWeight);
            cards.add(card);
        }
        boolean more = rest.size() > pageSize;
        Map<String, Object> answer = Json.map("users", cards);
        answer.put("nextPage", more ? pageNum + 1 : 1);
        // The app keeps its last cursor when this is 0 and asks for a page after the last one,
        // so the cursor moves past every card sent (0 only when none was).
        answer.put("nextStatisticalWeight", lastWeight);
        return answer;
    }

    private long weight(Store.User user) {
        long own;
        try {
            own = Long.parseLong(user.talkId);
        } catch (NumberFormatException e) {
            own = user.createTime / 1000;
        }
        return exposureEnd(user.talkId) > 0 ? own + EXPOSURE_BOOST : own;
    }

    // ------------------------------------------------------------------ grab chat and speed dating

    /** Chatters of the other sex who take calls, the ones active last first. */
    private List<Map<String, Object>> chatters(Request request) {
        Store.User viewer = auth(request);
        List<Store.User> found = new ArrayList<>();
        for (Store.User user : candidates(viewer, otherSex(request.integer("sex", SEX_ANY)))) {
            if (number(user.profile.get("userType")) == USER_CHATTER && orderStatus(user.talkId) == ORDER_ON) {
                found.add(user);
            }
        }
        found.sort((a, b) -> Long.compare(lastActive.getOrDefault(b.talkId, 0L), lastActive.getOrDefault(a.talkId, 0L)));
        List<Map<String, Object>> cards = new ArrayList<>();
        for (Store.User user : found) {
            cards.add(card(user));
        }
        return cards;
    }

    /** {anchorsMatch}: the faces the grab-chat search shows while it looks for a chatter. */
    private Object chatterFaces(Request request) {
        List<Map<String, Object>> faces = new ArrayList<>();
        for (Map<String, Object> chatter : chatters(request)) {
            faces.add(Json.map("headPortrait", chatter.get("headPortrait")));
        }
        return Json.map("anchorsMatch", faces);
    }

    /**
     * {anchors1, anchors2, anchors3}: three strips of the users of the other sex (sex is the
     * caller's own), each in its own random order.
     */
    private Object speedDating(Request request) {
        Store.User viewer = auth(request);
        List<Map<String, Object>> people = new ArrayList<>();
        for (Store.User user : candidates(viewer, otherSex(request.integer("sex", SEX_ANY)))) {
            Map<String, Object> card = card(user);
            Map<String, Object> row = new LinkedHashMap<>();
            for (String key : new String[]{"talkId", "name", "headPortrait", "country", "userType", "orderPrice"}) {
                if (card.containsKey(key)) {
                    row.put(key, card.get(key));
                }
            }
            people.add(row);
        }
        Map<String, Object> answer = new LinkedHashMap<>();
        for (String strip : new String[]{"anchors1", "anchors2", "anchors3"}) {
            List<Map<String, Object>> shuffled = new ArrayList<>(people);
            Collections.shuffle(shuffled, random);
            answer.put(strip, shuffled);
        }
        return answer;
    }

    // ------------------------------------------------------------------ helpers

    /**
     * Users the viewer may be shown: complete, not deleted or banned, not blocked either way nor
     * shielded by the viewer, of the sex asked (any for SEX_ANY).
     */
    private List<Store.User> candidates(Store.User viewer, int sex) {
        List<Store.User> found = new ArrayList<>();
        for (Store.User user : store.users()) {
            if (user.deleted || user == viewer || !user.profileComplete()
                    || user.banStatus == Store.BAN || user.banStatus == Store.BAN_PERMANENT
                    || store.related(Store.BLACK, viewer.talkId, user.talkId)
                    || store.related(Store.BLACK, user.talkId, viewer.talkId)
                    || store.related(Store.SHIELD, viewer.talkId, user.talkId)) {
                continue;
            }
            if ((sex == 0 || sex == 1) && number(user.profile.get("sex")) != sex) {
                continue;
            }
            found.add(user);
        }
        return found;
    }

    private static int otherSex(int sex) {
        return sex == 0 || sex == 1 ? 1 - sex : SEX_ANY;
    }

    private boolean inBirthdays(Store.User user, Request request) {
        long small = request.number("smallBirthDay", 0);
        long big = request.number("bigBirthDay", 0);
        if (small == 0 && big == 0) {
            return true;
        }
        long birthday = number(user.profile.get("birthday"));
        return birthday >= Math.min(small, big) && birthday <= Math.max(small, big);
    }

    private static boolean inCountry(Store.User user, String country) {
        return Store.isEmpty(country) || country.equalsIgnoreCase(String.valueOf(user.profile.get("country")));
    }

    private static boolean inAlliance(Store.User user, String alliance) {
        if (Store.isEmpty(alliance)) {
            return true;
        }
        if ("IDENT".equals(alliance)) {
            return number(user.profile.get("identStatus")) == IDENT_PASSED;
        }
        String country = String.valueOf(user.profile.get("country")).toUpperCase();
        Set<String> members = ALLIANCES.get(alliance);
        if (members != null) {
            return members.contains(country);
        }
        if ("RESTS".equals(alliance)) {
            for (Set<String> group : ALLIANCES.values()) {
                if (group.contains(country)) {
                    return false;
                }
            }
            return true;
        }
        return false;
    }

    /** What a card shows of a user: the public profile with the call price. */
    private Map<String, Object> card(Store.User user) {
        Map<String, Object> card = store.publicUser(user.talkId);
        for (String key : new String[]{"orderPrice", "identStatus"}) {
            if (user.profile.containsKey(key)) {
                card.put(key, user.profile.get(key));
            }
        }
        return card;
    }

    /** The account of the sign token the app sends in the "ut" header. */
    private Store.User auth(Request request) {
        Store.User user = store.userByToken(request.header("ut"));
        if (user == null) {
            throw new ApiException(SIGN_EXPIRED, "sign expired, log in again");
        }
        return user;
    }

    private static long number(Object value) {
        if (value instanceof Number) {
            return ((Number) value).longValue();
        }
        try {
            return value == null ? 0 : (long) Double.parseDouble(value.toString());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static Set<String> countries(String... codes) {
        return new HashSet<>(Arrays.asList(codes));
    }
}
