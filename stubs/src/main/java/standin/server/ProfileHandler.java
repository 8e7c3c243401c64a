// Stand-in for the app's server (not served): profiles as others see them, fans and follows,
// likes, visitors, footprints, photo album and media, black list and online reminder lists, gift
// history, identity check, chatter application and invited friends.
package standin.server;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * The profile area. Follows, the black list, shielding and online reminders are the Store's
 * relations (the circle's options set them too); likes are the Store relations "like" and
 * "superLike" (from the liker to the liked), so a swipe handler may add to them. What only this
 * area keeps (visits, albums, media, gifts, identity and chatter applications) is held here and
 * reached by other handlers and tests through ProfileHandler.of(store).
 *
 * A profile seen by another user is the public part of the stored profile (no phone, email,
 * password or device) with the viewer's relations to it: isConcern 0 when the viewer follows the
 * user (1 when not), as the app reads it, isFans 1 when the user follows the viewer, isRemind 2 when the viewer set an online
 * reminder (else 1). The own profile (getUserDetailInfo) carries the counts of fans
 * (concernCount) and followed users (attentionCount).
 *
 * Lists are paged by pageNum (from 1) and pageSize; nextPage is the following page, 1 when there
 * is none (SwipeLoadLayout ends loading on 1).
 */
final class ProfileHandler {

    static final int MISSING = 100;
    static final int NO_ACCOUNT = 102;
    static final int NOT_ALLOWED = 103;
    static final int NOT_FOUND = 104;
    static final int NO_SUPER_LIKES = 130;
    static final int ACCOUNT_DELETED = 11;
    static final int BANNED_TEMPORARY = 9;
    static final int BANNED = 99;
    static final int SIGN_EXPIRED = 8051;

    /** Store relation kinds of this area: a like (swipe right or like back) and a super-like. */
    static final String LIKE = "like";
    static final String SUPER_LIKE = "superLike";

    /** Unread counter of new visitors (the fans counter, 21, is the circle's follow). */
    static final int UNREAD_VISITORS = 31;
    static final int UNREAD_LIKES = 14;

    /** Super-likes a user may give a day, without and with VIP. */
    static final int SUPER_LIKES_A_DAY = 1;
    static final int SUPER_LIKES_A_DAY_VIP = 5;

    /** Media type of a video; pictures are any other type. */
    static final int MEDIA_VIDEO = 3;

    /** identStatus of the profile: none, under review, passed, failed. */
    static final int IDENT_NONE = 0;
    static final int IDENT_REVIEW = 1;
    static final int IDENT_PASSED = 2;
    static final int IDENT_FAILED = 5;

    /**
     * Chatter application states: none, under review, accepted (the entry fee is due), chatter.
     */
    static final int ANCHOR_NONE = 0;
    static final int ANCHOR_REVIEW = 1;
    static final int ANCHOR_ACCEPTED = 2;
    static final int ANCHOR_ACTIVE = 4;

    /** userType of an ordinary user and of a chatter. */
    static final int USER_NORMAL = 1;
    static final int USER_CHATTER = 2;

    private static final long DAY_MILLIS = 24 * 60 * 60 * 1000L;

    /** Profile fields nobody else may read. */
    private static final Set<String> PRIVATE = new HashSet<>(Arrays.asList(
            "phone", "email", "password", "nationCode", "platform", "platformUid", "imei", "phoneModel",
            "phoneSystemVersion", "resolution", "inviterTalkId", "shareTalkId", "isPassword", "hasWithdrawPassword",
            "remark", "identPhoto"));

    private static final Map<Store, ProfileHandler> HANDLERS = new WeakHashMap<>();

    /** One visit of a profile. */
    static final class Visit {
        final long id;
        final String visitor;
        final String host;
        final long time;

        Visit(long id, String visitor, String host, long time) {
            this.id = id;
            this.visitor = visitor;
            this.host = host;
            this.time = time;
        }
    }

    private final Store store;
    private long nextId = 1;
    private final List<Visit> visits = new ArrayList<>();
    /** When each user last looked at who liked them. */
    private final Map<String, Long> likesSeen = new HashMap<>();
    /** Super-likes given: talkId -> the times. */
    private final Map<String, List<Long>> superLikesGiven = new HashMap<>();
    /** Countries of the users each user talked to, in the order met. */
    private final Map<String, LinkedHashSet<String>> footprints = new HashMap<>();
    /** The avatar album of each user, in AvatarInfo field names, in display order. */
    private final Map<String, List<Map<String, Object>>> albums = new HashMap<>();
    /** Pictures and videos of each user, in MediaInfo field names, newest first. */
    private final Map<String, List<Map<String, Object>>> media = new HashMap<>();
    /** Gifts given, in GiftTradeInfo field names plus "blue" (paid in blue diamonds). */
    private final List<Map<String, Object>> gifts = new ArrayList<>();
    /** The identity check sent by each user (video, thumbnail, gesture and front pictures). */
    private final Map<String, Map<String, Object>> identChecks = new HashMap<>();
    /** Chatter applications: status, identReason and what was sent. */
    private final Map<String, Map<String, Object>> anchorIdents = new HashMap<>();
    /** The chatter rules shown per language. */
    private final Map<String, String> anchorRules = new HashMap<>();
    /** Interest labels users choose from, in PersonalInformationExtraFlagInfo field names. */
    private final List<Map<String, Object>> labels = new ArrayList<>();

    ProfileHandler(Store store) {
        this.store = store;
        for (String name : new String[]{"Music", "Travel", "Movies", "Sports", "Reading", "Cooking", "Games",
                "Photography", "Dancing", "Pets", "Fashion", "Art"}) {
            addLabel(name);
        }
        synchronized (HANDLERS) {
            HANDLERS.put(store, this);
        }
    }

    /** The profile handler serving this Store, or null before one was made. */
    static ProfileHandler of(Store store) {
        synchronized (HANDLERS) {
            return HANDLERS.get(store);
        }
    }

    void register(StandInServer server) {
        server.route("getUserInfoThreeToOn", locked(this::profile));
        server.route("queryUserPhotoAlbumByTalkID", locked(this::album));
        server.route("saveUserPhotoAlbum", locked(this::saveAlbum));
        server.route("deleteUserIntroduce", locked(this::deleteIntroduce));
        server.route("getUserDetailInfo", ownProfileWithCounts());

        server.route("getFollowIds", locked(this::followIds));
        server.route("queryFansList", locked(this::fans));
        server.route("queryConcernList", locked(this::follows));
        server.route("deleteFans", locked(this::removeFan));

        server.route("getLikeMeList", locked(request -> likes(request, false)));
        server.route("getLikeMeListWithReadState", locked(request -> likes(request, false)));
        server.route("getILikeList", locked(request -> likes(request, true)));
        server.route("updateSearchEdgeUser", locked(this::likesRead));
        server.route("superLove", locked(this::superLike));
        server.route("getSuperLoveNum", locked(request -> Json.map("superLoveNum", superLikesLeft(auth(request)))));

        server.route("saveVisitant", locked(this::visit));
        server.route("queryVisitantList", locked(this::visitors));
        server.route("deleteVisitantRecord", locked(this::deleteVisit));
        server.route("addUserFootprint", locked(this::addFootprint));
        server.route("queryUserFootprintList", locked(this::footprintList));

        server.route("queryBlackList", locked(this::blackList));
        server.route("queryStartRemindList", locked(this::remindList));

        server.route("getUserMedia", locked(this::mediaList));
        server.route("insertUserPhotos", locked(this::insertMedia));
        server.route("deleteUserMedia", locked(request -> deleteMedia(request, "ids", false)));
        server.route("deleteUserVideo", locked(request -> deleteMedia(request, "ids", true)));
        server.route("deleteUserMediaWithoutIDs", locked(request -> deleteMedia(request, "urls", false)));
        server.route("deleteUserVideoWithoutIDs", locked(request -> deleteMedia(request, "urls", true)));

        server.route("queryGiftTrade", locked(this::giftTrades));
        server.route("queryGiftTradeAll", locked(this::giftTotals));
        server.route("queryGiftTradeBlue", locked(this::blueGiftTrades));

        server.route("setIdentImage", locked(this::identCheck));
        server.route("setNewIdentImage", locked(this::identCheck));
        server.route("insertAnchorIdent", locked(this::applyChatter));
        server.route("queryAnchorIdent", locked(this::chatterApplication));
        server.route("deleteAnchorIdent", locked(this::quitChatter));
        server.route("updateAnchorStatus", locked(this::chatterStatus));
        server.route("queryAnchorRule", locked(request -> Json.map("anchorRule", anchorRule(request.str("language")))));

        server.route("queryInviterFriendList", locked(this::invited));
        server.route("queryLabelListSynchronized", locked(request -> Json.map("interests", copies(labels))));
    }

    private StandInServer.Route locked(StandInServer.Route route) {
        return request -> {
            synchronized (this) {
                return route.handle(request);
            }
        };
    }

    // ------------------------------------------------------------------ profiles

    /**
     * Another user's profile (or one's own) as encrypted JSON in "user", with the first page of
     * the user's media. A banned user answers 9 or 99 and a deleted one 11, each with an empty
     * data object so the app can cover the profile.
     */
    private Object profile(Request request) {
        Store.User viewer = auth(request);
        String talkId = request.has("userTalkId") ? request.str("userTalkId") : viewer.talkId;
        Store.User user = anyUser(talkId);
        if (user.deleted) {
            throw new ApiException(ACCOUNT_DELETED, "this account no longer exists", new LinkedHashMap<>());
        }
        if (user.banStatus == Store.BAN_TEMPORARY) {
            throw new ApiException(BANNED_TEMPORARY, "this account is banned for now", new LinkedHashMap<>());
        }
        if (user.banStatus == Store.BAN || user.banStatus == Store.BAN_PERMANENT) {
            throw new ApiException(BANNED, "this account is banned", new LinkedHashMap<>());
        }
        Map<String, Object> shown = user == viewer ? own(user) : seenBy(viewer.talkId, user);
        int pageNum = Math.max(1, request.integer("pageNum", 1));
        int pageSize = pageSize(request, 10);
        List<Map<String, Object>> all = visibleMedia(viewer.talkId, user.talkId);
        Map<String, Object> answer = Json.map("user", encrypt(Json.toJson(shown)));
        answer.put("photos", page(all, pageNum, pageSize));
        answer.put("nextPage", nextPage(all, pageNum, pageSize));
        return answer;
    }

    /** getUserDetailInfo of the account area, with the follow counts put in the stored profile. */
    private StandInServer.Route ownProfileWithCounts() {
        Map<String, StandInServer.Route> account = new HashMap<>();
        new AccountHandler(store).register(account);
        StandInServer.Route detail = account.get("getUserDetailInfo");
        return request -> {
            synchronized (this) {
                Store.User viewer = store.userByToken(request.header("ut"));
                if (viewer != null) {
                    putCounts(viewer);
                    String other = request.str("userTalkId");
                    Store.User user = other == null ? null : store.user(other);
                    if (user != null) {
                        putCounts(user);
                    }
                }
            }
            return detail.handle(request);
        };
    }

    private void putCounts(Store.User user) {
        user.profile.put("concernCount", store.relatedFrom(Store.FOLLOW, user.talkId).size());
        user.profile.put("attentionCount", store.relatedTo(Store.FOLLOW, user.talkId).size());
    }

    /** {photoAlbums}: the album saved, or the head portrait alone when none was saved. */
    private Object album(Request request) {
        auth(request);
        Store.User user = anyUser(request.required("talkId"));
        List<Map<String, Object>> album = albums.get(user.talkId);
        if (album == null || album.isEmpty()) {
            album = new ArrayList<>();
            Object portrait = user.profile.get("headPortrait");
            if (!Store.isEmpty(portrait)) {
                album.add(Json.map("id", 0L, "photoUrl", portrait, "thumbnail", user.profile.get("headPortraitThumb"),
                        "headPortraitThumb", user.profile.get("headPortraitThumb"), "position", 0, "photoType", 1,
                        "auditStatus", 1));
            }
            return Json.map("photoAlbums", album);
        }
        return Json.map("photoAlbums", copies(album));
    }

    /**
     * Replaces the own album with the photos sent ({talkId, photoAlbums}); a photo with id 0 gets
     * a new id, the order sent is the order shown, and the first photo is the head portrait.
     */
    private Object saveAlbum(Request request) {
        Store.User user = auth(request);
        Object sent = request.params().get("photoAlbums");
        if (!(sent instanceof List)) {
            throw new ApiException(MISSING, "missing parameter photoAlbums");
        }
        List<Map<String, Object>> album = new ArrayList<>();
        for (Object item : (List<?>) sent) {
            if (!(item instanceof Map)) {
                continue;
            }
            Map<String, Object> photo = wholeNumbers((Map<?, ?>) item);
            if (Store.isEmpty(photo.get("photoUrl"))) {
                throw new ApiException(MISSING, "a photo without photoUrl");
            }
            long id = number(photo.get("id"));
            photo.put("id", id == 0 ? nextId++ : id);
            photo.put("position", album.size());
            photo.remove("photoSort");
            album.add(photo);
        }
        albums.put(user.talkId, album);
        if (!album.isEmpty()) {
            user.profile.put("headPortrait", album.get(0).get("photoUrl"));
            if (!Store.isEmpty(album.get(0).get("headPortraitThumb"))) {
                user.profile.put("headPortraitThumb", album.get(0).get("headPortraitThumb"));
            }
        }
        return null;
    }

    private Object deleteIntroduce(Request request) {
        Store.User user = auth(request);
        user.profile.remove("introduce");
        return null;
    }

    // ------------------------------------------------------------------ fans and follows

    /** {concerns}: the users one follows, comma separated. */
    private Object followIds(Request request) {
        Store.User user = auth(request);
        return Json.map("concerns", String.join(",", store.relatedTo(Store.FOLLOW, user.talkId).keySet()));
    }

    /**
     * {infos, total, nextPage}: one's fans, newest first. isConcern 0 marks a fan followed back;
     * viewStatus 1 the fans not seen yet (as many of the newest as the unread fans counter holds).
     */
    private Object fans(Request request) {
        Store.User user = auth(request);
        List<Map<String, Object>> rows = new ArrayList<>();
        Map<String, Long> following = store.relatedTo(Store.FOLLOW, user.talkId);
        for (String fan : store.relatedFrom(Store.FOLLOW, user.talkId)) {
            Long since = store.relatedTo(Store.FOLLOW, fan).get(user.talkId);
            Map<String, Object> row = fansRow(fan, since == null ? 0 : since);
            if (row != null) {
                row.put("isConcern", following.containsKey(fan) ? 0 : 1);
                rows.add(row);
            }
        }
        newestFirst(rows, "createTime");
        int unseen = store.moments.unread(user.talkId, Moments.UNREAD_FANS);
        for (int i = 0; i < rows.size(); i++) {
            rows.get(i).put("viewStatus", i < unseen ? 1 : 2);
        }
        return listAnswer("infos", rows, request);
    }

    /** {infos, total, nextPage}: the users one follows, newest first (isConcern 0: followed). */
    private Object follows(Request request) {
        Store.User user = auth(request);
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map.Entry<String, Long> followed : store.relatedTo(Store.FOLLOW, user.talkId).entrySet()) {
            Map<String, Object> row = fansRow(followed.getKey(), followed.getValue());
            if (row != null) {
                row.put("isConcern", 0);
                row.put("viewStatus", 2);
                rows.add(row);
            }
        }
        newestFirst(rows, "createTime");
        return listAnswer("infos", rows, request);
    }

    /** Removes a fan: concernTalkId no longer follows the caller. */
    private Object removeFan(Request request) {
        Store.User user = auth(request);
        String fan = request.required("concernTalkId");
        if (!store.relate(Store.FOLLOW, fan, user.talkId, false)) {
            throw new ApiException(NOT_FOUND, "this user is not a fan");
        }
        return null;
    }

    private Map<String, Object> fansRow(String talkId, long since) {
        Map<String, Object> person = store.publicUser(talkId);
        if (person == null) {
            return null;
        }
        return Json.map("talkId", talkId, "name", person.get("name"), "headPortrait", person.get("headPortrait"),
                "country", person.get("country"), "sex", person.get("sex"), "birthday", person.get("birthday"),
                "createTime", since);
    }

    // ------------------------------------------------------------------ likes

    /**
     * {users, total, nextPage}: whom one likes (iLike) or who likes one, newest first. status 3
     * marks a mutual like, 1 a one-sided one.
     */
    private Object likes(Request request, boolean iLike) {
        Store.User user = auth(request);
        Map<String, Long> times = new LinkedHashMap<>();
        if (iLike) {
            times.putAll(store.relatedTo(LIKE, user.talkId));
        } else {
            for (String liker : store.relatedFrom(LIKE, user.talkId)) {
                times.put(liker, store.relatedTo(LIKE, liker).get(user.talkId));
            }
        }
        long seen = likesSeen.getOrDefault(user.talkId, 0L);
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map.Entry<String, Long> like : times.entrySet()) {
            Store.User other = store.user(like.getKey());
            if (other == null || store.related(Store.BLACK, user.talkId, other.talkId)) {
                continue;
            }
            Map<String, Object> row = seenBy(user.talkId, other);
            boolean mutual = store.related(LIKE, other.talkId, user.talkId) && store.related(LIKE, user.talkId, other.talkId);
            row.put("status", mutual ? HomeHandler.STATUS_MUTUAL : HomeHandler.STATUS_LIKE);
            row.put("createTime", like.getValue());
            row.put("superLike", store.related(SUPER_LIKE, iLike ? user.talkId : other.talkId, iLike ? other.talkId : user.talkId) ? 1 : 0);
            if (!iLike) {
                row.put("readState", like.getValue() <= seen ? 1 : 0);
            }
            rows.add(row);
        }
        newestFirst(rows, "createTime");
        return listAnswer("users", rows, request);
    }

    /** Marks every like received so far as seen. */
    private Object likesRead(Request request) {
        Store.User user = auth(request);
        likesSeen.put(user.talkId, System.currentTimeMillis());
        store.moments.clearUnread(user.talkId, UNREAD_LIKES);
        return null;
    }

    /** A super-like: a like that counts against the daily super-likes. */
    private Object superLike(Request request) {
        Store.User user = auth(request);
        Store.User target = existing(request.required("matchingTalkId"));
        if (target == user) {
            throw new ApiException(NOT_ALLOWED, "you cannot like yourself");
        }
        if (superLikesLeft(user) <= 0) {
            throw new ApiException(NO_SUPER_LIKES, "no super-likes left today");
        }
        superLikesGiven.computeIfAbsent(user.talkId, k -> new ArrayList<>()).add(System.currentTimeMillis());
        store.relate(SUPER_LIKE, user.talkId, target.talkId, true);
        like(user.talkId, target.talkId);
        boolean mutual = store.related(LIKE, target.talkId, user.talkId);
        return Json.map("status", mutual ? HomeHandler.STATUS_MUTUAL : HomeHandler.STATUS_LIKE, "superLoveNum", superLikesLeft(user));
    }

    private int superLikesLeft(Store.User user) {
        long dayAgo = System.currentTimeMillis() - DAY_MILLIS;
        int used = 0;
        for (long time : superLikesGiven.getOrDefault(user.talkId, Collections.emptyList())) {
            if (time > dayAgo) {
                used++;
            }
        }
        int perDay = number(user.profile.get("vip")) > 0 ? SUPER_LIKES_A_DAY_VIP : SUPER_LIKES_A_DAY;
        return Math.max(0, perDay - used);
    }

    /** Records that one user likes another; a new like counts as unread for the liked user. */
    synchronized boolean like(String from, String to) {
        boolean added = store.relate(LIKE, from, to, true);
        if (added) {
            store.moments.addUnread(to, UNREAD_LIKES);
        }
        return added;
    }

    // ------------------------------------------------------------------ visitors and footprints

    /** The caller visited userTalkId's profile; a repeated visit replaces the earlier one. */
    private Object visit(Request request) {
        Store.User visitor = auth(request);
        Store.User host = existing(request.required("userTalkId"));
        if (host == visitor) {
            return null;
        }
        visits.removeIf(v -> v.visitor.equals(visitor.talkId) && v.host.equals(host.talkId));
        visits.add(new Visit(nextId++, visitor.talkId, host.talkId, System.currentTimeMillis()));
        store.moments.addUnread(host.talkId, UNREAD_VISITORS);
        return null;
    }

    /**
     * {visitants, nextPage}: the visitors of the caller, newest first, that came before
     * createTime (the time of the last one shown). unread marks the visits not counted as read.
     */
    private Object visitors(Request request) {
        Store.User user = auth(request);
        long before = request.number("createTime", Long.MAX_VALUE);
        int pageSize = pageSize(request, 10);
        List<Visit> mine = new ArrayList<>();
        for (Visit v : visits) {
            if (v.host.equals(user.talkId) && v.time < before && store.user(v.visitor) != null) {
                mine.add(v);
            }
        }
        mine.sort((a, b) -> Long.compare(b.time, a.time));
        int unread = store.moments.unread(user.talkId, UNREAD_VISITORS);
        int newer = 0;
        for (Visit v : visits) {
            if (v.host.equals(user.talkId) && v.time >= before) {
                newer++;
            }
        }
        List<Map<String, Object>> rows = new ArrayList<>();
        for (int i = 0; i < mine.size() && rows.size() < pageSize; i++) {
            Visit v = mine.get(i);
            Map<String, Object> row = seenBy(user.talkId, store.user(v.visitor));
            row.put("id", String.valueOf(v.id));
            row.put("createTime", v.time);
            row.put("unread", newer + i < unread);
            rows.add(row);
        }
        int pageNum = Math.max(1, request.integer("pageNum", 1));
        return Json.map("visitants", rows, "nextPage", mine.size() > pageSize ? pageNum + 1 : 1);
    }

    private Object deleteVisit(Request request) {
        Store.User user = auth(request);
        long id = request.number("id", -1);
        if (!visits.removeIf(v -> v.id == id && v.host.equals(user.talkId))) {
            throw new ApiException(NOT_FOUND, "no such visit");
        }
        return Json.map("visitants", new ArrayList<>(), "nextPage", 1);
    }

    /** The caller talked to someone from a country: the app sends that country as userTalkId. */
    private Object addFootprint(Request request) {
        Store.User user = auth(request);
        footprints.computeIfAbsent(user.talkId, k -> new LinkedHashSet<>()).add(request.required("userTalkId"));
        return null;
    }

    /** {countryGroup: [{countryGroup, type}]}: one entry per country, in the order met. */
    private Object footprintList(Request request) {
        auth(request);
        Store.User user = anyUser(request.required("talkId"));
        List<Map<String, Object>> group = new ArrayList<>();
        for (String country : footprints.getOrDefault(user.talkId, new LinkedHashSet<>())) {
            group.add(Json.map("countryGroup", country, "type", 1));
        }
        return Json.map("countryGroup", group);
    }

    // ------------------------------------------------------------------ black list and reminders

    /**
     * {blackLists, total, nextPage}: the users one blacklisted (type 2) or shielded (type 1),
     * newest first; with blackTalkId only that user's entry.
     */
    private Object blackList(Request request) {
        Store.User user = auth(request);
        String kind = request.integer("type", 2) == 1 ? Store.SHIELD : Store.BLACK;
        String only = request.str("blackTalkId");
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map.Entry<String, Long> entry : store.relatedTo(kind, user.talkId).entrySet()) {
            if (!Store.isEmpty(only) && !only.equals(entry.getKey())) {
                continue;
            }
            Map<String, Object> person = store.publicUser(entry.getKey());
            if (person != null) {
                rows.add(Json.map("blackTalkId", entry.getKey(), "name", person.get("name"),
                        "headPortrait", person.get("headPortrait"), "country", person.get("country"),
                        "sex", person.get("sex"), "create_time", entry.getValue()));
            }
        }
        newestFirst(rows, "create_time");
        if (!request.has("pageSize")) {
            return Json.map("blackLists", rows, "total", rows.size(), "nextPage", 1);
        }
        return listAnswer("blackLists", rows, request);
    }

    /** {reminds}: the users one set an online reminder for, newest first. */
    private Object remindList(Request request) {
        Store.User user = auth(request);
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map.Entry<String, Long> entry : store.relatedTo(Store.REMIND, user.talkId).entrySet()) {
            Map<String, Object> person = store.publicUser(entry.getKey());
            if (person != null) {
                rows.add(Json.map("remindTalkId", entry.getKey(), "name", person.get("name"),
                        "headPortrait", person.get("headPortrait"), "country", person.get("country"),
                        "sex", person.get("sex"), "create_time", entry.getValue()));
            }
        }
        newestFirst(rows, "create_time");
        int pageNum = Math.max(1, request.integer("pageNum", 1));
        int pageSize = pageSize(request, 20);
        return Json.map("reminds", page(rows, pageNum, pageSize));
    }

    // ------------------------------------------------------------------ media

    /** {photos, total, nextPage}: the pictures and videos of userTalkId, newest first. */
    private Object mediaList(Request request) {
        Store.User viewer = auth(request);
        String talkId = request.has("userTalkId") ? request.str("userTalkId") : viewer.talkId;
        List<Map<String, Object>> all = visibleMedia(viewer.talkId, anyUser(talkId).talkId);
        int pageNum = Math.max(1, request.integer("pageNum", 1));
        int pageSize = pageSize(request, 20);
        return Json.map("photos", page(all, pageNum, pageSize), "total", all.size(),
                "nextPage", nextPage(all, pageNum, pageSize));
    }

    /**
     * Adds uploaded media: "images" holds a list of pictures or one video (ImageInfo / VideoInfo
     * field names). Each needs an uploaded url. Answers the new ids, comma separated.
     */
    private Object insertMedia(Request request) {
        Store.User user = auth(request);
        Object sent = request.params().get("images");
        List<Object> items = new ArrayList<>();
        boolean video = sent instanceof Map;
        if (video) {
            items.add(sent);
        } else if (sent instanceof List) {
            items.addAll((List<?>) sent);
        }
        if (items.isEmpty()) {
            throw new ApiException(MISSING, "missing parameter images");
        }
        List<Map<String, Object>> added = new ArrayList<>();
        for (Object item : items) {
            if (!(item instanceof Map)) {
                continue;
            }
            Map<String, Object> info = wholeNumbers((Map<?, ?>) item);
            Object url = info.get("url");
            if (Store.isEmpty(url) || !url.toString().startsWith("http")) {
                throw new ApiException(MISSING, "media must be uploaded first");
            }
            Map<String, Object> row = Json.map("id", nextId++, "talkId", user.talkId, "url", url,
                    "thumbnail", info.get("thumbnail"), "width", number(info.get("width")),
                    "height", number(info.get("height")),
                    "type", video ? MEDIA_VIDEO : pictureType(number(info.get("type"))),
                    "sort", number(info.get("sort")), "status", 1, "reviewState", 1, "isPay", number(info.get("isPay")),
                    "browse", 0, "dynamicId", number(info.get("dynamicId")), "createTime", System.currentTimeMillis());
            added.add(row);
        }
        List<Map<String, Object>> mine = media.computeIfAbsent(user.talkId, k -> new ArrayList<>());
        List<String> ids = new ArrayList<>();
        for (int i = added.size() - 1; i >= 0; i--) {
            mine.add(0, added.get(i));
        }
        for (Map<String, Object> row : added) {
            ids.add(String.valueOf(row.get("id")));
        }
        return String.join(",", ids);
    }

    /** A picture keeps the type it was sent with; none (0) or the video type makes it 1. */
    private static long pictureType(long sent) {
        return sent == 0 || sent == MEDIA_VIDEO ? 1 : sent;
    }

    /** Deletes own pictures (or videos) by id, or by url for the WithoutIDs calls. */
    private Object deleteMedia(Request request, String key, boolean videos) {
        Store.User user = auth(request);
        Set<String> wanted = new HashSet<>();
        for (String part : request.required(key).split(",")) {
            if (!part.trim().isEmpty()) {
                wanted.add(part.trim());
            }
        }
        List<Map<String, Object>> mine = media.getOrDefault(user.talkId, new ArrayList<>());
        int before = mine.size();
        mine.removeIf(row -> (number(row.get("type")) == MEDIA_VIDEO) == videos
                && (wanted.contains(String.valueOf(row.get("id"))) || wanted.contains(String.valueOf(row.get("url")))));
        if (mine.size() == before) {
            throw new ApiException(NOT_FOUND, "nothing to delete");
        }
        return null;
    }

    /** A user's media others may see: none when either blacklisted the other. */
    private List<Map<String, Object>> visibleMedia(String viewer, String owner) {
        if (!viewer.equals(owner) && (store.related(Store.BLACK, owner, viewer) || store.related(Store.BLACK, viewer, owner))) {
            return new ArrayList<>();
        }
        return copies(media.getOrDefault(owner, new ArrayList<>()));
    }

    // ------------------------------------------------------------------ gifts

    /**
     * Records a gift given (by the area that moves the diamonds): sender, receiver, gift code,
     * name and picture, how many, their price in diamonds, the channel it was given in (12
     * moments, 14 and 15 chat) and whether it was paid in blue diamonds.
     */
    synchronized Map<String, Object> recordGift(String from, String to, String giftCode, String giftName,
                                                String giftImageUrl, int giftNumber, int diaNumber, int channel,
                                                boolean blue) {
        Map<String, Object> sender = store.publicUser(from);
        Map<String, Object> receiver = store.publicUser(to);
        if (sender == null || receiver == null) {
            throw new ApiException(NO_ACCOUNT, "no such account");
        }
        Map<String, Object> trade = Json.map("orderNo", "G" + (nextId++), "sendTalkId", from, "receiveTalkId", to,
                "receiveName", receiver.get("name"), "receiveHeadPortrait", receiver.get("headPortrait"),
                "giftCode", giftCode, "giftName", giftName, "giftImageUrl", giftImageUrl, "channel", channel,
                "giftNumber", giftNumber, "diaNumber", diaNumber, "createTime", System.currentTimeMillis(),
                "blue", blue);
        trade.put("senderName", sender.get("name"));
        trade.put("senderHeadPortrait", sender.get("headPortrait"));
        gifts.add(trade);
        return new LinkedHashMap<>(trade);
    }

    /** {gifts, nextPage}: gifts received (giftType 1) or given (2) in the channels asked, newest first. */
    private Object giftTrades(Request request) {
        Store.User user = auth(request);
        Set<Integer> channels = new HashSet<>();
        if (request.has("channel")) {
            for (String part : request.str("channel").split(",")) {
                channels.add((int) number(part.trim()));
            }
        }
        boolean received = request.integer("giftType", 1) == 1;
        List<Map<String, Object>> rows = trades(user.talkId, received, trade ->
                !Boolean.TRUE.equals(trade.get("blue"))
                        && (channels.isEmpty() || channels.contains((int) number(trade.get("channel")))));
        int pageNum = Math.max(1, request.integer("pageNum", 1));
        int pageSize = pageSize(request, 20);
        return Json.map("gifts", page(rows, pageNum, pageSize), "nextPage", nextPage(rows, pageNum, pageSize));
    }

    /** {gifts, nextPage}: gifts paid in blue diamonds, received (status 1) or given (2). */
    private Object blueGiftTrades(Request request) {
        Store.User user = auth(request);
        boolean received = request.integer("status", 1) == 1;
        List<Map<String, Object>> rows = trades(user.talkId, received, trade -> Boolean.TRUE.equals(trade.get("blue")));
        int pageNum = Math.max(1, request.integer("pageNum", 1));
        int pageSize = pageSize(request, 20);
        return Json.map("gifts", page(rows, pageNum, pageSize), "nextPage", nextPage(rows, pageNum, pageSize));
    }

    /**
     * {dias}: the diamonds of gifts received (type 1) or given (2) per channel, as queryGiftTrade
     * lists them (gifts paid in blue diamonds are listed by queryGiftTradeBlue alone).
     */
    private Object giftTotals(Request request) {
        Store.User user = auth(request);
        boolean received = request.integer("type", 1) == 1;
        Map<Integer, Integer> totals = new LinkedHashMap<>();
        for (Map<String, Object> trade : trades(user.talkId, received, trade -> !Boolean.TRUE.equals(trade.get("blue")))) {
            totals.merge((int) number(trade.get("channel")), (int) number(trade.get("diaNumber")), Integer::sum);
        }
        List<Map<String, Object>> dias = new ArrayList<>();
        for (Map.Entry<Integer, Integer> total : totals.entrySet()) {
            dias.add(Json.map("date", request.str("date"), "channel", total.getKey(), "totalPrice", total.getValue()));
        }
        return Json.map("dias", dias);
    }

    private interface TradeFilter {
        boolean accept(Map<String, Object> trade);
    }

    /**
     * The gifts a user received or gave, newest first, as the list rows show them: talkId, name
     * and headPortrait are the other side's.
     */
    private List<Map<String, Object>> trades(String talkId, boolean received, TradeFilter filter) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> trade : gifts) {
            String side = received ? (String) trade.get("receiveTalkId") : (String) trade.get("sendTalkId");
            if (!talkId.equals(side) || !filter.accept(trade)) {
                continue;
            }
            Map<String, Object> row = new LinkedHashMap<>(trade);
            String other = received ? (String) trade.get("sendTalkId") : (String) trade.get("receiveTalkId");
            Map<String, Object> person = store.publicUser(other);
            row.put("talkId", other);
            row.put("name", person == null ? null : person.get("name"));
            row.put("headPortrait", person == null ? null : person.get("headPortrait"));
            row.remove("senderName");
            row.remove("senderHeadPortrait");
            row.remove("blue");
            rows.add(row);
        }
        newestFirst(rows, "createTime");
        return rows;
    }

    // ------------------------------------------------------------------ identity check and chatter

    /** Stores the selfie video (and pictures) sent for the identity check; it waits for review. */
    private Object identCheck(Request request) {
        Store.User user = auth(request);
        if (Store.isEmpty(request.str("videoUrl")) && Store.isEmpty(request.str("frontUrl"))) {
            throw new ApiException(MISSING, "missing parameter videoUrl");
        }
        Map<String, Object> check = Json.map("videoUrl", request.str("videoUrl"), "videoThumb", request.str("videoThumb"),
                "gestureUrl", request.str("gestureUrl"), "frontUrl", request.str("frontUrl"),
                "type", request.integer("type", 0), "time", System.currentTimeMillis());
        identChecks.put(user.talkId, check);
        user.profile.put("identStatus", IDENT_REVIEW);
        return null;
    }

    /** The review of a user's identity check: passed (2) or failed (5). */
    synchronized void reviewIdent(String talkId, boolean passed) {
        Store.User user = existing(talkId);
        if (!identChecks.containsKey(talkId)) {
            throw new ApiException(NOT_FOUND, "no identity check sent");
        }
        user.profile.put("identStatus", passed ? IDENT_PASSED : IDENT_FAILED);
    }

    synchronized Map<String, Object> identCheckOf(String talkId) {
        Map<String, Object> check = identChecks.get(talkId);
        return check == null ? null : new LinkedHashMap<>(check);
    }

    /** An application to become a chatter; it waits for review. Answers {status}. */
    private Object applyChatter(Request request) {
        Store.User user = auth(request);
        Map<String, Object> current = anchorIdents.get(user.talkId);
        int status = current == null ? ANCHOR_NONE : (int) number(current.get("status"));
        if (status == ANCHOR_ACCEPTED || status == ANCHOR_ACTIVE) {
            return Json.map("status", status);
        }
        if (Store.isEmpty(request.str("forward")) && Store.isEmpty(request.str("forwardAndPerson"))) {
            throw new ApiException(MISSING, "missing parameter forward");
        }
        Map<String, Object> application = Json.map("status", ANCHOR_REVIEW, "name", request.str("name"),
                "headPortrait", request.str("headPortrait"), "sex", request.integer("sex", 0),
                "forward", request.str("forward"), "forwardAndPerson", request.str("forwardAndPerson"),
                "country", request.str("country"), "createTime", System.currentTimeMillis());
        anchorIdents.put(user.talkId, application);
        return Json.map("status", ANCHOR_REVIEW);
    }

    /** {anchorIdent: {status, identReason}}; status 0 when no application is held. */
    private Object chatterApplication(Request request) {
        Store.User user = auth(request);
        Map<String, Object> application = anchorIdents.get(user.talkId);
        if (application == null) {
            return Json.map("anchorIdent", Json.map("status", ANCHOR_NONE));
        }
        Map<String, Object> answer = Json.map("status", application.get("status"));
        if (application.containsKey("identReason")) {
            answer.put("identReason", application.get("identReason"));
        }
        return Json.map("anchorIdent", answer);
    }

    /**
     * The review of a chatter application: accepted (the entry fee is then due) or refused with a
     * reason code, which leaves no application.
     */
    synchronized void reviewChatter(String talkId, boolean accepted, int reason) {
        Map<String, Object> application = anchorIdents.get(talkId);
        if (application == null || number(application.get("status")) != ANCHOR_REVIEW) {
            throw new ApiException(NOT_FOUND, "no application under review");
        }
        application.put("status", accepted ? ANCHOR_ACCEPTED : ANCHOR_NONE);
        if (!accepted) {
            application.put("identReason", reason);
        }
    }

    /** The entry fee of an accepted application was paid: the user becomes a chatter. */
    synchronized void chatterFeePaid(String talkId) {
        Map<String, Object> application = anchorIdents.get(talkId);
        if (application == null || number(application.get("status")) != ANCHOR_ACCEPTED) {
            throw new ApiException(NOT_FOUND, "no accepted application");
        }
        application.put("status", ANCHOR_ACTIVE);
        existing(talkId).profile.put("userType", USER_CHATTER);
    }

    /** Gives up being a chatter (or the application). */
    private Object quitChatter(Request request) {
        Store.User user = auth(request);
        if (anchorIdents.remove(user.talkId) == null && number(user.profile.get("userType")) != USER_CHATTER) {
            throw new ApiException(NOT_FOUND, "no chatter application");
        }
        user.profile.put("userType", USER_NORMAL);
        return null;
    }

    /** A chatter switches between taking chats (userType 2) and being an ordinary user (1). */
    private Object chatterStatus(Request request) {
        Store.User user = auth(request);
        int userType = request.integer("userType", USER_NORMAL);
        if (userType != USER_NORMAL && userType != USER_CHATTER) {
            throw new ApiException(MISSING, "userType is 1 or 2");
        }
        Map<String, Object> application = anchorIdents.get(user.talkId);
        if (userType == USER_CHATTER && (application == null || number(application.get("status")) != ANCHOR_ACTIVE)) {
            throw new ApiException(NOT_ALLOWED, "only an accepted chatter can take chats");
        }
        user.profile.put("userType", userType);
        return Json.map("userType", userType);
    }

    /** Sets the chatter rules shown for a language. */
    synchronized void setAnchorRule(String language, String text) {
        anchorRules.put(language, text);
    }

    private String anchorRule(String language) {
        String rule = language == null ? null : anchorRules.get(language);
        if (rule == null) {
            Object configured = store.config().get("anchorRule");
            rule = configured == null ? anchorRules.get("en") : configured.toString();
        }
        return rule;
    }

    // ------------------------------------------------------------------ invited friends and labels

    /** {users, total}: the users who gave this user as their inviter, newest first. */
    private Object invited(Request request) {
        Store.User user = auth(request);
        String talkId = request.has("talkId") ? request.str("talkId") : user.talkId;
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Store.User other : store.users()) {
            if (!other.deleted && talkId.equals(String.valueOf(other.profile.get("inviterTalkId")))) {
                Map<String, Object> row = seenBy(user.talkId, other);
                row.put("createTime", other.createTime);
                rows.add(row);
            }
        }
        newestFirst(rows, "createTime");
        int pageNum = Math.max(1, request.integer("pageNum", 1));
        int pageSize = pageSize(request, 20);
        return Json.map("users", page(rows, pageNum, pageSize), "total", rows.size());
    }

    /** Adds an interest label users may choose. */
    synchronized void addLabel(String name) {
        labels.add(Json.map("id", (long) labels.size() + 1, "code", "L" + (labels.size() + 1), "name", name,
                "status", "1", "create_time", System.currentTimeMillis()));
    }

    // ------------------------------------------------------------------ helpers

    private Store.User auth(Request request) {
        Store.User user = store.userByToken(request.header("ut"));
        if (user == null) {
            throw new ApiException(SIGN_EXPIRED, "sign expired, log in again");
        }
        return user;
    }

    /** A user, deleted ones included; fails for an unknown talkId. */
    private Store.User anyUser(String talkId) {
        for (Store.User user : store.users()) {
            if (user.talkId.equals(talkId)) {
                return user;
            }
        }
        throw new ApiException(NO_ACCOUNT, "no such account");
    }

    private Store.User existing(String talkId) {
        Store.User user = store.user(talkId);
        if (user == null) {
            throw new ApiException(NO_ACCOUNT, "no such account");
        }
        return user;
    }

    /** The profile as the viewer may see it, with the viewer's relations to it and its counts. */
    private Map<String, Object> seenBy(String viewer, Store.User user) {
        Map<String, Object> shown = new LinkedHashMap<>();
        for (Map.Entry<String, Object> field : user.profile.entrySet()) {
            if (!PRIVATE.contains(field.getKey())) {
                shown.put(field.getKey(), field.getValue());
            }
        }
        shown.put("talkId", user.talkId);
        shown.put("isConcern", store.related(Store.FOLLOW, viewer, user.talkId) ? 0 : 1);
        shown.put("isFans", store.related(Store.FOLLOW, user.talkId, viewer) ? 1 : 0);
        shown.put("isRemind", store.related(Store.REMIND, viewer, user.talkId) ? 2 : 1);
        shown.put("concernCount", store.relatedFrom(Store.FOLLOW, user.talkId).size());
        shown.put("attentionCount", store.relatedTo(Store.FOLLOW, user.talkId).size());
        return shown;
    }

    private Map<String, Object> own(Store.User user) {
        putCounts(user);
        Map<String, Object> profile = new LinkedHashMap<>(user.profile);
        profile.put("createTime", user.createTime);
        return profile;
    }

    private static int pageSize(Request request, int defaultSize) {
        int size = request.integer("pageSize", defaultSize);
        return size > 0 ? size : defaultSize;
    }

    private static Map<String, Object> listAnswer(String key, List<Map<String, Object>> rows, Request request) {
        int pageNum = Math.max(1, request.integer("pageNum", 1));
        int pageSize = pageSize(request, 20);
        return Json.map(key, page(rows, pageNum, pageSize), "total", rows.size(),
                "nextPage", nextPage(rows, pageNum, pageSize));
    }

    private static <T> List<T> page(List<T> rows, int pageNum, int pageSize) {
        int from = Math.min(rows.size(), (pageNum - 1) * pageSize);
        int to = Math.min(rows.size(), from + pageSize);
        return new ArrayList<>(rows.subList(from, to));
    }

    private static int nextPage(List<?> rows, int pageNum, int pageSize) {
        return (long) pageNum * pageSize < rows.size() ? pageNum + 1 : 1;
    }

    private static void newestFirst(List<Map<String, Object>> rows, String timeKey) {
        rows.sort((a, b) -> Long.compare(number(b.get(timeKey)), number(a.get(timeKey))));
    }

    private static List<Map<String, Object>> copies(List<Map<String, Object>> rows) {
        List<Map<String, Object>> copy = new ArrayList<>();
        for (Map<String, Object> row : rows) {
            copy.add(new LinkedHashMap<>(row));
        }
        return copy;
    }

    /** A JSON object as sent, with whole numbers (Gson reads every number as Double) as Long. */
    private static Map<String, Object> wholeNumbers(Map<?, ?> sent) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (Map.Entry<?, ?> entry : sent.entrySet()) {
            Object value = entry.getValue();
            if (value instanceof Double && ((Double) value) == Math.rint((Double) value)) {
                value = ((Double) value).longValue();
            }
            map.put(String.valueOf(entry.getKey()), value);
        }
        return map;
    }

    private static long number(Object value) {
        if (value instanceof Number) {
            return ((Number) value).longValue();
        }
        if (value == null || value.toString().isEmpty()) {
            return 0;
        }
        try {
            return (long) Double.parseDouble(value.toString());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** The profile JSON encrypted as the app's RSAUtils.decryptAES reads it (AES with the user key). */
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
