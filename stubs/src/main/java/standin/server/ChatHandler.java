// Stand-in for the app's server (not served): the chat area: friends and friend requests, remarks,
// the peer profile shown in a chat with its intimacy days, paid chat messages, system notices, own
// stickers, reports of repeated messages and the translation service.
package standin.server;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.WeakHashMap;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * Friends are the Store relation "friend", held both ways; a request is the relation
 * "friendRequest" from the requester to the requested user. A request to a user who asked first
 * makes both friends at once. Each new request counts as unread message type 15 for its receiver,
 * each new system notice as type 2 (read and cleared through queryUserMessageNum and
 * emptyUserMessageNum); listing the notices clears type 2.
 *
 * A chat message to a user costs nothing for the first Number_of_free_chats_for_men (or _women,
 * by the sender's sex) messages; after that each costs Text_chat_price blue diamonds (config), and
 * a sender who holds fewer is refused with code 132.
 *
 * Intimacy between a viewer and a chat partner: dayNumber is the days in a row on which both sent
 * the other a message (the IM stand-in's history), level the step it reached (1 from 3 days, then
 * 30, 90, 210 and 360, the intimacy sheet's steps), hotType 2 while there is a day (the plain
 * fire) and 0 before. hotStatus is 1 while the viewer has not acknowledged the level reached
 * (updateChatHotSpot acknowledges it), so its achievement shows once; a broken streak lowers the
 * acknowledged level with it.
 *
 * Stickers are listed with the most recently added or moved to the top first. The translation
 * service is an engine stand-in: the text comes back tagged with its target language.
 *
 * Lists are paged by pageNum (from 1) and pageSize; nextPage is the following page, 0 when there
 * is none. Tests and other handlers reach the state through ChatHandler.of(store).
 */
public final class ChatHandler {

    static final int MISSING = 100;
    static final int NO_ACCOUNT = 102;
    static final int NOT_ALLOWED = 103;
    static final int NOT_FOUND = 104;
    static final int WRONG_SLIDER = 107;
    static final int BLOCKED = 120;
    static final int BALANCE_NOT_ENOUGH = 132;
    static final int ACCOUNT_DELETED = 11;
    static final int BANNED = 99;
    static final int BANNED_TEMPORARY = 9;
    static final int SIGN_EXPIRED = 8051;

    /** Store relation kinds of this area. */
    static final String FRIEND = "friend";
    static final String FRIEND_REQUEST = "friendRequest";

    /** Unread message types this area counts (the circle's counters). */
    static final int UNREAD_SYSTEM = 2;
    static final int UNREAD_FRIEND_REQUESTS = 15;

    /** disposeFriendRequest states. */
    static final int STATE_REFUSE = 2;
    static final int STATE_AGREE = 3;

    /** The anchor id the app names in chat orders with users who are not chatters. */
    private static final String PLATFORM_ANCHOR = "18888";

    private static final Map<Store, ChatHandler> HANDLERS = Collections.synchronizedMap(new WeakHashMap<>());

    private final Store store;
    /** owner -> friend -> remark. */
    private final Map<String, Map<String, String>> remarks = new HashMap<>();
    /** owner -> system notices, oldest first. */
    private final Map<String, List<Map<String, Object>>> notices = new HashMap<>();
    /** owner -> stickers. */
    private final Map<String, List<Map<String, Object>>> stickers = new HashMap<>();
    /** sender + "_" + receiver -> chat order: free messages used, paid messages, order number. */
    private final Map<String, ChatOrder> chatOrders = new HashMap<>();
    /** viewer + "_" + partner -> the intimacy level the viewer has acknowledged. */
    private final Map<String, Integer> levelsSeen = new HashMap<>();
    private final List<Map<String, Object>> reports = new ArrayList<>();
    private long nextId = 1;

    /** What a user has sent to another: the free messages used and the paid ones. */
    static final class ChatOrder {
        final String orderNo;
        int freeUsed;
        int paid;
        long spent;

        ChatOrder(String orderNo) {
            this.orderNo = orderNo;
        }
    }

    ChatHandler(Store store) {
        this.store = store;
        HANDLERS.put(store, this);
    }

    /** The handler serving this store, or null. */
    public static ChatHandler of(Store store) {
        return HANDLERS.get(store);
    }

    void register(StandInServer server) {
        server.route("sendAddFriend", this::sendAddFriend);
        server.route("disposeFriendRequest", this::disposeFriendRequest);
        server.route("disposeBatchFriendRequest", this::disposeAllRequests);
        server.route("deleteFriend", this::deleteFriend);
        server.route("queryFriendList", this::friendList);
        server.route("queryAddFriendList", this::requestList);
        server.route("queryFriendUser", this::searchFriends);
        server.route("getSearchUserDetailInfo", this::searchUser);
        server.route("updateUserRemark", this::updateRemark);
        server.route("getUserDetailInfoIM", this::peerProfile);
        server.route("updateChatHotSpot", this::hotSpot);

        server.route("createChatOrder", this::chatOrder);
        server.route("saveAutomaticReport", this::report);
        server.route("checkVerifyImage1", this::checkSlider);

        server.route("querySystemMessageList", this::noticeList);
        server.route("updateMessageRead", this::readNotice);
        server.route("deleteSystemMessage", this::deleteNotice);

        server.route("queryEmojis", this::stickerList);
        server.route("insertEmoji", this::addSticker);
        server.route("sortEmojis", this::moveStickersToTop);
        server.route("deleteEmojis", this::deleteStickers);

        server.route("query_translate_chat", request -> Json.map("text",
                translate(request.required("sourceText"), request.required("targetLanguage"))));
        server.route("query_translate_chats", this::translateList);
        server.route("query_translate_dynamic_state", request -> Json.toJson(Json.map("text",
                translate(request.required("sourceText"), request.required("targetLanguage")))));
    }

    // ------------------------------------------------------------------ friends

    /**
     * Asks friendTalkId to become a friend; answers "friend" when that made both friends (the
     * other had asked first, or they already were) and "request" otherwise.
     */
    private synchronized Object sendAddFriend(Request request) {
        Store.User me = auth(request);
        String target = existing(request.required("friendTalkId")).talkId;
        if (target.equals(me.talkId)) {
            throw new ApiException(NOT_ALLOWED, "you cannot add yourself");
        }
        if (store.related(Store.BLACK, target, me.talkId)) {
            throw new ApiException(BLOCKED, "this user has blocked you");
        }
        if (store.related(FRIEND, me.talkId, target)) {
            return "friend";
        }
        if (store.related(FRIEND_REQUEST, target, me.talkId)) {
            befriend(me.talkId, target);
            return "friend";
        }
        if (store.relate(FRIEND_REQUEST, me.talkId, target, true)) {
            store.moments.addUnread(target, UNREAD_FRIEND_REQUESTS);
        }
        return "request";
    }

    /** state 3 accepts friendTalkId's request, state 2 refuses (removes) it. */
    private synchronized Object disposeFriendRequest(Request request) {
        Store.User me = auth(request);
        String requester = request.required("friendTalkId");
        int state = request.integer("state", 0);
        if (state != STATE_AGREE && state != STATE_REFUSE) {
            throw new ApiException(MISSING, "state must be 2 or 3");
        }
        boolean asked = store.related(FRIEND_REQUEST, requester, me.talkId);
        if (state == STATE_AGREE) {
            if (!asked && !store.related(FRIEND, me.talkId, requester)) {
                throw new ApiException(NOT_FOUND, "no friend request from this user");
            }
            existing(requester);
            befriend(me.talkId, requester);
        } else {
            store.relate(FRIEND_REQUEST, requester, me.talkId, false);
        }
        return null;
    }

    private synchronized Object disposeAllRequests(Request request) {
        Store.User me = auth(request);
        int state = request.integer("state", 0);
        if (state != STATE_AGREE && state != STATE_REFUSE) {
            throw new ApiException(MISSING, "state must be 2 or 3");
        }
        for (String requester : store.relatedFrom(FRIEND_REQUEST, me.talkId)) {
            if (state == STATE_AGREE && store.user(requester) != null) {
                befriend(me.talkId, requester);
            } else {
                store.relate(FRIEND_REQUEST, requester, me.talkId, false);
            }
        }
        return null;
    }

    private void befriend(String a, String b) {
        store.relate(FRIEND, a, b, true);
        store.relate(FRIEND, b, a, true);
        store.relate(FRIEND_REQUEST, a, b, false);
        store.relate(FRIEND_REQUEST, b, a, false);
    }

    private synchronized Object deleteFriend(Request request) {
        Store.User me = auth(request);
        String friend = request.required("friendTalkId");
        if (!store.related(FRIEND, me.talkId, friend)) {
            throw new ApiException(NOT_FOUND, "not a friend");
        }
        store.relate(FRIEND, me.talkId, friend, false);
        store.relate(FRIEND, friend, me.talkId, false);
        remarksOf(me.talkId).remove(friend);
        remarksOf(friend).remove(me.talkId);
        return null;
    }

    /** {users, nextPage}: the friends, the most recent first. */
    private synchronized Object friendList(Request request) {
        Store.User me = auth(request);
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map.Entry<String, Long> entry : store.relatedTo(FRIEND, me.talkId).entrySet()) {
            Map<String, Object> row = userRow(me.talkId, entry.getKey());
            if (row != null) {
                row.put("createTime", entry.getValue());
                rows.add(row);
            }
        }
        Collections.reverse(rows);
        return page("users", rows, request, 20);
    }

    /** {users, nextPage}: the users whose friend request waits, the newest first. */
    private synchronized Object requestList(Request request) {
        Store.User me = auth(request);
        List<Map<String, Object>> rows = new ArrayList<>();
        for (String requester : store.relatedFrom(FRIEND_REQUEST, me.talkId)) {
            Map<String, Object> row = userRow(me.talkId, requester);
            if (row != null) {
                row.put("createTime", store.relatedTo(FRIEND_REQUEST, requester).get(me.talkId));
                rows.add(row);
            }
        }
        rows.sort((a, b) -> Long.compare((Long) b.get("createTime"), (Long) a.get("createTime")));
        return page("users", rows, request, 20);
    }

    /** {users}: the friends whose talk id is the keyword or whose name or remark holds it. */
    private synchronized Object searchFriends(Request request) {
        Store.User me = auth(request);
        String keyword = request.required("keyword").toLowerCase();
        List<Map<String, Object>> rows = new ArrayList<>();
        for (String friend : store.relatedTo(FRIEND, me.talkId).keySet()) {
            Map<String, Object> row = userRow(me.talkId, friend);
            if (row == null) {
                continue;
            }
            String name = String.valueOf(row.get("name")).toLowerCase();
            String remark = String.valueOf(row.get("remark")).toLowerCase();
            if (friend.equals(keyword) || name.contains(keyword) || remark.contains(keyword)) {
                rows.add(row);
            }
        }
        return page("users", rows, request, 40);
    }

    /** {user}: the encrypted profile of the user with this talk id, as a search result. */
    private synchronized Object searchUser(Request request) {
        Store.User me = auth(request);
        String talkId = request.required("userTalkId");
        if (store.user(talkId) == null) {
            throw new ApiException(NO_ACCOUNT, "no such user");
        }
        return Json.map("user", encrypt(Json.toJson(userRow(me.talkId, talkId))));
    }

    private synchronized Object updateRemark(Request request) {
        Store.User me = auth(request);
        String friend = existing(request.required("friendTalkId")).talkId;
        String remark = request.str("remarks");
        if (Store.isEmpty(remark)) {
            remarksOf(me.talkId).remove(friend);
        } else {
            remarksOf(me.talkId).put(friend, remark);
        }
        return null;
    }

    /**
     * {userIm}: the encrypted profile of the chat partner userTalkId as the chat shows it, with
     * isFriend (0 friends, 1 not) and the remark the viewer gave.
     */
    private synchronized Object peerProfile(Request request) {
        Store.User me = auth(request);
        String talkId = request.has("userTalkId") ? request.str("userTalkId") : request.required("talkId");
        Store.User peer = null;
        for (Store.User user : store.users()) {
            if (user.talkId.equals(talkId)) {
                peer = user;
            }
        }
        if (peer == null) {
            throw new ApiException(NO_ACCOUNT, "no such user");
        }
        if (peer.deleted) {
            throw new ApiException(ACCOUNT_DELETED, "this account was deleted");
        }
        if (peer.banStatus == Store.BAN || peer.banStatus == Store.BAN_PERMANENT) {
            throw new ApiException(BANNED, "this account is banned");
        }
        if (peer.banStatus == Store.BAN_TEMPORARY) {
            throw new ApiException(BANNED_TEMPORARY, "this account is banned for now");
        }
        Map<String, Object> row = userRow(me.talkId, talkId);
        if (peer.profile.containsKey("orderPrice")) {
            row.put("orderPrice", peer.profile.get("orderPrice"));
        }
        putIntimacy(row, me.talkId, talkId);
        return Json.map("userIm", encrypt(Json.toJson(row)));
    }

    /** Acknowledges the intimacy level reached with talkId; {userIm}: that partner as the viewer sees them. */
    private synchronized Object hotSpot(Request request) {
        Store.User me = auth(request);
        String talkId = request.required("talkId");
        Map<String, Object> row = userRow(me.talkId, talkId);
        if (row == null) {
            throw new ApiException(NO_ACCOUNT, "no such user");
        }
        levelsSeen.put(me.talkId + "_" + talkId, putIntimacy(row, me.talkId, talkId));
        row.put("hotStatus", 0);
        return Json.map("userIm", row);
    }

    /** Puts dayNumber, level, hotType and hotStatus of viewer with partner into the row; answers the level. */
    private int putIntimacy(Map<String, Object> row, String viewer, String partner) {
        ImHandler im = ImHandler.of(store);
        int days = im == null ? 0 : im.daysInARow(viewer, partner);
        int level = 0;
        for (int step : new int[] {3, 30, 90, 210, 360}) {
            if (days >= step) {
                level++;
            }
        }
        row.put("dayNumber", days);
        row.put("level", level);
        row.put("hotType", days > 0 ? 2 : 0);
        int seen = Math.min(level, levelsSeen.getOrDefault(viewer + "_" + partner, 0));
        levelsSeen.put(viewer + "_" + partner, seen);
        row.put("hotStatus", level > seen ? 1 : 0);
        return level;
    }

    /** A user as the viewer sees them, or null for an unknown or deleted user. */
    private Map<String, Object> userRow(String viewer, String talkId) {
        Map<String, Object> row = store.publicUser(talkId);
        if (row == null) {
            return null;
        }
        row.put("isFriend", store.related(FRIEND, viewer, talkId) ? 0 : 1);
        String remark = remarksOf(viewer).get(talkId);
        if (remark != null) {
            row.put("remark", remark);
        }
        return row;
    }

    private Map<String, String> remarksOf(String owner) {
        return remarks.computeIfAbsent(owner, k -> new HashMap<>());
    }

    // ------------------------------------------------------------------ paid chat messages

    /**
     * One message of talkId to anchorTalkId: {chatNum} (free messages used, this one included)
     * while free messages are left, else {orderNo, wallet} after the price is taken.
     */
    private synchronized Object chatOrder(Request request) {
        Store.User me = auth(request);
        String anchor = request.required("anchorTalkId");
        String receiver = PLATFORM_ANCHOR.equals(anchor) ? "" : existing(anchor).talkId;
        String key = me.talkId + "_" + receiver;
        ChatOrder order = chatOrders.computeIfAbsent(key, k -> new ChatOrder("WC" + (nextId++) + UUID.randomUUID()
                .toString().replace("-", "").substring(0, 8)));
        int free = configInt(isMan(me) ? "Number_of_free_chats_for_men" : "Number_of_free_chats_for_women", 0);
        if (order.freeUsed < free) {
            order.freeUsed++;
            return Json.map("chatNum", order.freeUsed);
        }
        int price = configInt("Text_chat_price", 0);
        if (me.blueDiamonds < price) {
            throw new ApiException(BALANCE_NOT_ENOUGH, "not enough blue diamonds", Json.map("wallet", wallet(me)));
        }
        me.blueDiamonds -= price;
        order.paid++;
        order.spent += price;
        return Json.map("orderNo", order.orderNo, "wallet", wallet(me));
    }

    /** The free messages used and the paid ones from sender to receiver, or null. */
    synchronized ChatOrder chatOrder(String sender, String receiver) {
        return chatOrders.get(sender + "_" + receiver);
    }

    private static boolean isMan(Store.User user) {
        Object sex = user.profile.get("sex");
        return sex != null && (int) Double.parseDouble(sex.toString()) == 1;
    }

    private int configInt(String key, int fallback) {
        Object value = store.config().get(key);
        if (value == null) {
            return fallback;
        }
        try {
            return (int) Double.parseDouble(value.toString());
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    private static Map<String, Object> wallet(Store.User user) {
        return Json.map("blueDia", user.blueDiamonds, "pinkDia", user.pinkDiamonds, "totalPrice", user.pinkDiamonds);
    }

    // ------------------------------------------------------------------ reports and the slider

    /** Keeps the report of a user who sent the same message to many (or of one user); {id}. */
    private synchronized Object report(Request request) {
        auth(request);
        Map<String, Object> report = new LinkedHashMap<>(request.params());
        long id = nextId++;
        report.put("id", id);
        report.put("createTime", System.currentTimeMillis());
        reports.add(report);
        return Json.map("id", String.valueOf(id));
    }

    /** The reports kept, oldest first. */
    synchronized List<Map<String, Object>> reports() {
        return new ArrayList<>(reports);
    }

    /**
     * The slider check asked for after a report: the dragged x ("position", a fraction) must be where the
     * piece belongs, else code 107 with a new puzzle.
     */
    private Object checkSlider(Request request) {
        String talkId = auth(request).talkId;
        if (store.sliderCaptcha()) {
            int[] xy = store.slider(talkId);
            if (xy == null || !Captcha.inPlace(request.str("position"), xy[0])) {
                int[] fresh = store.newSlider(talkId);
                throw new ApiException(WRONG_SLIDER, "slider not in place",
                        Json.map("imageVerify", Captcha.slider(fresh[0], fresh[1], store)));
            }
            store.clearSlider(talkId);
        }
        return Json.map("talkId", talkId);
    }

    // ------------------------------------------------------------------ system notices

    /** Adds a system notice for talkId; answers its id. */
    public synchronized long addNotice(String talkId, String title, String info) {
        Map<String, Object> notice = Json.map("id", nextId++, "title", title, "info", info,
                "createTime", System.currentTimeMillis(), "type", 1, "isRead", 0, "infoType", 0);
        noticesOf(talkId).add(notice);
        store.moments.addUnread(talkId, UNREAD_SYSTEM);
        return (Long) notice.get("id");
    }

    /** {messages}: the notices, the newest first; reading them clears the unread count. */
    private synchronized Object noticeList(Request request) {
        Store.User me = auth(request);
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> notice : noticesOf(me.talkId)) {
            rows.add(new LinkedHashMap<>(notice));
        }
        Collections.reverse(rows);
        store.moments.clearUnread(me.talkId, UNREAD_SYSTEM);
        return page("messages", rows, request, 20);
    }

    private synchronized Object readNotice(Request request) {
        Store.User me = auth(request);
        notice(me.talkId, request.number("id", -1)).put("isRead", 1);
        return null;
    }

    /** Without an id every notice goes. */
    private synchronized Object deleteNotice(Request request) {
        Store.User me = auth(request);
        if (!request.has("id")) {
            noticesOf(me.talkId).clear();
        } else {
            noticesOf(me.talkId).remove(notice(me.talkId, request.number("id", -1)));
        }
        return null;
    }

    private Map<String, Object> notice(String talkId, long id) {
        for (Map<String, Object> notice : noticesOf(talkId)) {
            if ((Long) notice.get("id") == id) {
                return notice;
            }
        }
        throw new ApiException(NOT_FOUND, "no such notice");
    }

    private List<Map<String, Object>> noticesOf(String talkId) {
        return notices.computeIfAbsent(talkId, k -> new ArrayList<>());
    }

    // ------------------------------------------------------------------ stickers

    /** {emojis, nextPage}: the own stickers, the one added or moved last first. */
    private synchronized Object stickerList(Request request) {
        Store.User me = auth(request);
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> sticker : stickersOf(me.talkId)) {
            rows.add(new LinkedHashMap<>(sticker));
        }
        rows.sort((a, b) -> Long.compare((Long) b.get("sort"), (Long) a.get("sort")));
        return page("emojis", rows, request, 100);
    }

    /** Adds a sticker at the top; {id}. */
    private synchronized Object addSticker(Request request) {
        Store.User me = auth(request);
        List<Map<String, Object>> mine = stickersOf(me.talkId);
        String url = request.required("emojiUrl");
        for (Map<String, Object> sticker : mine) {
            if (url.equals(sticker.get("emojiUrl"))) {
                throw new ApiException(NOT_ALLOWED, "this sticker is already added");
            }
        }
        long id = nextId++;
        mine.add(Json.map("id", id, "talkId", me.talkId, "emojiUrl", url, "type", request.integer("type", 0),
                "source", request.integer("source", 0), "width", request.integer("width", 0),
                "height", request.integer("height", 0), "sort", topSort(mine)));
        return Json.map("id", id);
    }

    /** Moves the stickers of ids ("3,5") to the top, the first of them topmost. */
    private synchronized Object moveStickersToTop(Request request) {
        Store.User me = auth(request);
        List<Map<String, Object>> mine = stickersOf(me.talkId);
        List<String> ids = ids(request.required("ids"));
        Collections.reverse(ids);
        for (String id : ids) {
            sticker(mine, id).put("sort", topSort(mine));
        }
        return null;
    }

    private synchronized Object deleteStickers(Request request) {
        Store.User me = auth(request);
        List<Map<String, Object>> mine = stickersOf(me.talkId);
        for (String id : ids(request.required("ids"))) {
            mine.remove(sticker(mine, id));
        }
        return null;
    }

    private static Map<String, Object> sticker(List<Map<String, Object>> stickers, String id) {
        for (Map<String, Object> sticker : stickers) {
            if (String.valueOf(sticker.get("id")).equals(id)) {
                return sticker;
            }
        }
        throw new ApiException(NOT_FOUND, "no such sticker: " + id);
    }

    private static long topSort(List<Map<String, Object>> stickers) {
        long top = 0;
        for (Map<String, Object> sticker : stickers) {
            top = Math.max(top, (Long) sticker.get("sort"));
        }
        return top + 1;
    }

    private static List<String> ids(String text) {
        List<String> ids = new ArrayList<>();
        for (String id : text.split(",")) {
            if (!id.trim().isEmpty()) {
                ids.add(id.trim());
            }
        }
        return ids;
    }

    private List<Map<String, Object>> stickersOf(String talkId) {
        return stickers.computeIfAbsent(talkId, k -> new ArrayList<>());
    }

    /** The own stickers of a user (copies). */
    synchronized List<Map<String, Object>> stickers(String talkId) {
        List<Map<String, Object>> copies = new ArrayList<>();
        for (Map<String, Object> sticker : stickersOf(talkId)) {
            copies.add(new LinkedHashMap<>(sticker));
        }
        return copies;
    }

    // ------------------------------------------------------------------ translation

    /** {texts}: each source text translated, in order. */
    private Object translateList(Request request) {
        String target = request.required("targetLanguage");
        List<String> texts = new ArrayList<>();
        for (String text : request.all("sourceTexts")) {
            texts.add(translate(text, target));
        }
        return Json.map("texts", texts);
    }

    /** The translation engine stand-in: the text tagged with the language asked for. */
    static String translate(String text, String targetLanguage) {
        return "[" + targetLanguage + "] " + text;
    }

    // ------------------------------------------------------------------ helpers

    private Map<String, Object> page(String key, List<Map<String, Object>> rows, Request request, int defaultSize) {
        int pageNum = Math.max(1, request.integer("pageNum", 1));
        int pageSize = Math.max(1, request.integer("pageSize", defaultSize));
        int from = Math.min(rows.size(), (pageNum - 1) * pageSize);
        int to = Math.min(rows.size(), from + pageSize);
        return Json.map(key, new ArrayList<>(rows.subList(from, to)), "nextPage", to < rows.size() ? pageNum + 1 : 0);
    }

    private Store.User auth(Request request) {
        Store.User user = store.userByToken(request.header("ut"));
        if (user == null) {
            throw new ApiException(SIGN_EXPIRED, "sign expired, log in again");
        }
        return user;
    }

    private Store.User existing(String talkId) {
        Store.User user = store.user(talkId);
        if (user == null) {
            throw new ApiException(NO_ACCOUNT, "no such user");
        }
        return user;
    }

    /** The JSON encrypted as the app's RSAUtils.decryptAES reads it (AES with the user key). */
    private String encrypt(String text) {
        try {
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(Base64.getDecoder().decode(store.userKey()), "AES"));
            return Base64.getEncoder().encodeToString(cipher.doFinal(text.getBytes(StandardCharsets.UTF_8)));
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }
}
