// Stand-in for the app's server (not served): moments ("circle"), likes, comments, notices, follows.
package standin.server;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

/**
 * The circle of moments: publishing (the pictures and video must already be uploaded, i.e. be
 * http URLs), the Friends, World, Popular, immersive and per-user lists, the detail of a moment,
 * likes, shares, comments and replies with their deletion and reports, the circle notices and
 * unread counters, and the relations the moment options set (follow, shield, black list, online
 * reminder) kept in the Store for every area.
 *
 * Who may see a moment: its author always; nobody who shielded or blacklisted the author, or whom
 * the author blacklisted; a moment shown to its author only (isShow 2) nobody else; a friends-only
 * moment (permission 1) the author's friends (made in chat, or following each other). The World
 * list holds the visible moments open to everyone, Friends those of the users one follows and
 * one's own, Popular the World moments ranked by likes, comments and shares.
 *
 * Lists answer {dynamicStates, total, nextPage}; nextPage 1 means no further page. Each moment
 * carries statisticalWeight, its place in the list; a later page may be asked for with the weight
 * of the last one shown (statisticalTime, or dynamicId for Friends).
 */
final class CircleHandler {

    static final int MISSING = 100;
    static final int NOT_ALLOWED = 103;
    static final int NOT_UPLOADED = 105;
    static final int BANNED = 99;
    static final int MOMENT_GONE = 122;
    static final int SIGN_EXPIRED = 8051;

    /** The cursor the app sends for "from the top". */
    private static final long FROM_TOP = 9999999999999L;
    private static final int COMMENTS_IN_LIST = 3;
    private static final int LIKER_PORTRAITS = 5;
    private static final long POPULAR_SCALE = 1_000_000_000L;

    private final Store store;
    private final Moments moments;

    CircleHandler(Store store) {
        this.store = store;
        this.moments = store.moments;
    }

    void register(StandInServer server) {
        server.route("publishMoment", locked(this::publish));
        server.route("getCircleDetail", locked(this::detail));
        server.route("deleteDynamicState", locked(this::deleteMoment));

        server.route("queryDynamicList", listOf(this::world, "statisticalTime", false));
        server.route("getWorldCircleList", listOf(this::world, "statisticalTime", false));
        server.route("getFriendCircleList", listOf(this::friends, "dynamicId", false));
        server.route("queryChoicenessDynamicStates", listOf(this::popular, "statisticalTime", true));
        server.route("getHotCircleList", listOf(this::popular, null, true));
        server.route("queryDynamicImmerseList", listOf(this::immersive, "statisticalTime", false));
        server.route("queryDynamicInfoListByUser", locked(this::userList));
        server.route("queryAnchorsRecommend", locked(this::anchors));

        server.route("addCircleLikeNum", locked(this::like));
        server.route("addCircleShareNum", locked(this::share));
        server.route("addCircleComment2", locked(this::comment));
        server.route("addCircleSecondLevleComment", locked(this::comment));
        server.route("addCircleCommentSub", locked(this::commentSub));
        server.route("addCircleCommentLikeNum", locked(this::likeComment));
        server.route("getCommentList", locked(this::commentList));
        server.route("getCommentSubList", locked(this::commentSubList));
        server.route("updateDynamicComment", locked(this::updateComment));
        server.route("deleteDynamicComment", locked(this::deleteCommentsOf));
        server.route("insertImpeachrecord", locked(this::impeach));

        server.route("queryCircleMessageList", locked(this::notices));
        server.route("emptyCircleMsgHistory", locked(this::clearNotices));
        server.route("queryCircleMsgNum", locked(this::noticeCounts));
        server.route("queryUserMessageNum", locked(request ->
                Json.map("number", moments.unread(auth(request).talkId, request.integer("type", 0)))));
        server.route("emptyUserMessageNum", locked(this::clearUnread));

        // Calls other areas make too; their state is the Store's relations, shared by every area.
        server.route("saveConcern", locked(this::follow));
        server.route("saveBlackList", locked(request -> block(request, true)));
        server.route("deleteBlackList", locked(request -> block(request, false)));
        server.route("getBlack", locked(this::blackEntry));
        server.route("addStartRemind", locked(request -> remind(request, true)));
        server.route("deleteStartRemind", locked(request -> remind(request, false)));
        server.route("report", locked(this::report));
    }

    /** A list call: the moments the viewer gets from source, paged as list() does. */
    private StandInServer.Route listOf(Function<Store.User, List<Moments.Moment>> source, String cursorParam,
                                       boolean popular) {
        return locked(request -> list(request, source.apply(auth(request)), cursorParam, popular));
    }

    /** Runs a call with the moments held, so a call sees and leaves them in one piece. */
    private StandInServer.Route locked(StandInServer.Route route) {
        return request -> {
            synchronized (moments) {
                return route.handle(request);
            }
        };
    }

    // ------------------------------------------------------------------ publish and delete

    /**
     * Stores a moment from the MomentInfo the app sends: text (type 1), uploaded pictures
     * (type 2) or an uploaded video (type 3). Answers the new id with status 1 (published).
     */
    @SuppressWarnings("unchecked")
    private Object publish(Request request) {
        Store.User author = auth(request);
        int type = request.integer("type", 1);
        String content = request.str("content");
        Object images = request.params().get("images");
        Object video = request.params().get("video");
        List<Map<String, Object>> pictures = new ArrayList<>();
        if (type == 2) {
            if (!(images instanceof List) || ((List<?>) images).isEmpty()) {
                throw new ApiException(MISSING, "a picture moment needs pictures");
            }
            for (Object each : (List<Object>) images) {
                Map<String, Object> picture = (Map<String, Object>) each;
                uploaded(picture.get("url"));
                pictures.add(picture);
            }
        } else if (type == 3) {
            if (!(video instanceof Map)) {
                throw new ApiException(MISSING, "a video moment needs a video");
            }
            uploaded(((Map<String, Object>) video).get("url"));
        } else if (Store.isEmpty(content) || content.trim().isEmpty()) {
            throw new ApiException(MISSING, "write something first");
        }
        Moments.Moment moment = moments.add(author.talkId);
        moment.type = type;
        moment.permission = request.integer("permission", 2) == 1 ? 1 : 2;
        moment.isShow = request.integer("isShow", 1) == 2 ? 2 : 1;
        moment.content = content;
        moment.address = request.str("address");
        moment.md5 = request.str("md5");
        for (int i = 0; i < pictures.size(); i++) {
            Map<String, Object> source = pictures.get(i);
            Map<String, Object> picture = new LinkedHashMap<>();
            picture.put("id", moments.newImageId());
            picture.put("dynamicId", moment.id);
            picture.put("talkId", author.talkId);
            picture.put("url", source.get("url"));
            picture.put("thumbnail", http(source.get("thumbnail")) ? source.get("thumbnail") : source.get("url"));
            picture.put("width", whole(source.get("width")));
            picture.put("height", whole(source.get("height")));
            picture.put("type", whole(source.get("type")) == 2 ? 2 : 1);
            picture.put("sort", i);
            moment.images.add(picture);
        }
        if (type == 3) {
            Map<String, Object> source = (Map<String, Object>) video;
            Map<String, Object> clip = new LinkedHashMap<>();
            clip.put("dynamicId", moment.id);
            clip.put("talkId", author.talkId);
            clip.put("url", source.get("url"));
            clip.put("thumbnail", http(source.get("thumbnail")) ? source.get("thumbnail") : null);
            clip.put("width", whole(source.get("width")));
            clip.put("height", whole(source.get("height")));
            clip.put("type", whole(source.get("type")));
            moment.video = clip;
        }
        return Json.map("id", moment.id, "status", 1);
    }

    private Object deleteMoment(Request request) {
        Store.User viewer = auth(request);
        Moments.Moment moment = moment(request.required("dynamicId"));
        if (!moment.talkId.equals(viewer.talkId)) {
            throw new ApiException(NOT_ALLOWED, "only the author may delete a moment");
        }
        moment.deleted = true;
        return null;
    }

    // ------------------------------------------------------------------ lists and detail

    private List<Moments.Moment> world(Store.User viewer) {
        List<Moments.Moment> list = new ArrayList<>();
        for (Moments.Moment moment : moments.all()) {
            if (visible(moment, viewer.talkId) && (moment.permission == 2 || own(moment, viewer))) {
                list.add(moment);
            }
        }
        return list;
    }

    private List<Moments.Moment> friends(Store.User viewer) {
        List<Moments.Moment> list = new ArrayList<>();
        for (Moments.Moment moment : moments.all()) {
            boolean followed = store.related(Store.FOLLOW, viewer.talkId, moment.talkId);
            if ((followed || own(moment, viewer)) && visible(moment, viewer.talkId)) {
                list.add(moment);
            }
        }
        return list;
    }

    /** The World moments, most liked, commented and shared first (newest first among equals). */
    private List<Moments.Moment> popular(Store.User viewer) {
        List<Moments.Moment> list = world(viewer);
        list.sort(Comparator.comparingLong(this::popularWeight).reversed());
        return list;
    }

    private List<Moments.Moment> immersive(Store.User viewer) {
        List<Moments.Moment> list = new ArrayList<>();
        for (Moments.Moment moment : world(viewer)) {
            if (moment.type == 2 || moment.type == 3) {
                list.add(moment);
            }
        }
        return list;
    }

    private Object userList(Request request) {
        Store.User viewer = auth(request);
        String owner = request.has("userTalkId") ? request.str("userTalkId") : viewer.talkId;
        List<Moments.Moment> list = new ArrayList<>();
        for (Moments.Moment moment : moments.all()) {
            if (moment.talkId.equals(owner) && visible(moment, viewer.talkId)) {
                list.add(moment);
            }
        }
        return list(request, list, null, false);
    }

    /**
     * One page of a list: after the moment whose weight the cursor parameter names when the app
     * sends one, else page pageNum.
     */
    private Object list(Request request, List<Moments.Moment> list, String cursorParam, boolean popular) {
        Store.User viewer = auth(request);
        int pageSize = Math.max(1, request.integer("pageSize", 10));
        int pageNum = Math.max(1, request.integer("pageNum", 1));
        long cursor = cursorParam == null ? FROM_TOP : request.number(cursorParam, FROM_TOP);
        int from;
        if (cursor > 0 && cursor < FROM_TOP) {
            from = 0;
            while (from < list.size() && weight(list.get(from), popular) >= cursor) {
                from++;
            }
        } else {
            from = (pageNum - 1) * pageSize;
        }
        List<Map<String, Object>> page = new ArrayList<>();
        for (int i = from; i < list.size() && page.size() < pageSize; i++) {
            Map<String, Object> shown = momentJson(list.get(i), viewer);
            shown.put("statisticalWeight", weight(list.get(i), popular));
            page.add(shown);
        }
        boolean more = from + page.size() < list.size();
        return Json.map("dynamicStates", page, "total", list.size(), "nextPage", more ? pageNum + 1 : 1);
    }

    private long weight(Moments.Moment moment, boolean popular) {
        return popular ? popularWeight(moment) : moment.id;
    }

    private long popularWeight(Moments.Moment moment) {
        long score = moment.likers.size() + moments.commentCount(moment.id) + moment.shares;
        return score * POPULAR_SCALE + moment.id;
    }

    /** Anchors (userType 2) to show among the World moments, in one group after the third row. */
    private Object anchors(Request request) {
        Store.User viewer = auth(request);
        List<Map<String, Object>> anchors = new ArrayList<>();
        long weight = 0;
        for (Store.User user : store.users()) {
            Object userType = user.profile.get("userType");
            boolean isAnchor = userType != null && whole(userType) == ProfileHandler.USER_CHATTER;
            if (user != viewer && isAnchor && !hidden(user.talkId, viewer.talkId)) {
                Map<String, Object> anchor = new LinkedHashMap<>(store.publicUser(user.talkId));
                anchor.put("statisticalWeight", ++weight);
                anchors.add(anchor);
            }
        }
        // 2 (set as config "anchorShowStatus") adds the speed-dating card to each group.
        Object status = store.config().get("anchorShowStatus");
        int showStatus = status == null ? 1 : whole(status);
        if (anchors.isEmpty()) {
            return Json.map("keys", new ArrayList<>(), "users", new ArrayList<>(), "anchorShowStatus", showStatus);
        }
        return Json.map("keys", Collections.singletonList(3), "users", Collections.singletonList(anchors),
                "anchorShowStatus", showStatus);
    }

    private Object detail(Request request) {
        Store.User viewer = auth(request);
        Moments.Moment moment = moment(request.required("dynamicId"));
        Store.User author = store.user(moment.talkId);
        if (author == null) {
            throw new ApiException(MOMENT_GONE, "this moment no longer exists");
        }
        if (author.banStatus == Store.BAN || author.banStatus == Store.BAN_PERMANENT) {
            throw new ApiException(BANNED, "the author of this moment is banned");
        }
        if (!visible(moment, viewer.talkId)) {
            throw new ApiException(MOMENT_GONE, "this moment is not shown to you");
        }
        return Json.map("dynamic", momentJson(moment, viewer));
    }

    /** A moment in MomentInfo field names, as the viewer sees it. */
    private Map<String, Object> momentJson(Moments.Moment moment, Store.User viewer) {
        Map<String, Object> shown = new LinkedHashMap<>();
        Map<String, Object> author = person(moment.talkId);
        shown.put("id", moment.id);
        shown.put("talkId", moment.talkId);
        for (String key : new String[]{"name", "headPortrait", "country", "language", "sex", "vip"}) {
            if (author.get(key) != null) {
                shown.put(key, author.get(key));
            }
        }
        shown.put("type", moment.type);
        shown.put("permission", moment.permission);
        shown.put("isShow", moment.isShow);
        shown.put("content", moment.content);
        shown.put("address", moment.address);
        List<Map<String, Object>> images = new ArrayList<>();
        for (Map<String, Object> image : moment.images) {
            Map<String, Object> picture = new LinkedHashMap<>(image);
            boolean locked = ((Number) image.get("type")).intValue() == 2;
            long imageId = ((Number) image.get("id")).longValue();
            boolean open = !locked || own(moment, viewer) || moments.unlocked(viewer.talkId, imageId);
            picture.put("isPay", open ? 1 : 2);
            images.add(picture);
        }
        shown.put("images", images);
        shown.put("video", moment.video);
        shown.put("createTime", moment.createTime);
        shown.put("commentNum", moments.commentCount(moment.id));
        List<Map<String, Object>> latest = new ArrayList<>();
        List<Moments.Comment> tops = moments.comments(moment.id, null);
        for (int i = tops.size() - 1; i >= 0 && latest.size() < COMMENTS_IN_LIST; i--) {
            latest.add(commentJson(tops.get(i), true));
        }
        shown.put("dynamicComments", latest);
        shown.put("laudNum", moment.likers.size());
        shown.put("laudRealNum", moment.likers.size());
        boolean liked = moment.likers.contains(viewer.talkId);
        shown.put("isLaud", liked ? 0 : 1);
        List<String> portraits = new ArrayList<>();
        List<String> likers = new ArrayList<>(moment.likers);
        for (int i = likers.size() - 1; i >= 0 && portraits.size() < LIKER_PORTRAITS; i--) {
            Object portrait = person(likers.get(i)).get("headPortrait");
            if (portrait != null) {
                portraits.add(portrait.toString());
            }
        }
        shown.put("laudHeadPortrait", portraits);
        boolean follows = store.related(Store.FOLLOW, viewer.talkId, moment.talkId);
        shown.put("isConcern", follows ? 0 : 1);
        shown.put("isFriend", friends(viewer.talkId, moment.talkId) ? 1 : 0);
        shown.put("forwardNum", moment.shares);
        shown.put("hotDynamic", 1);
        shown.put("auditStatus", 1);
        shown.put("md5", moment.md5);
        return shown;
    }

    // ------------------------------------------------------------------ likes and shares

    /** Likes a moment once per user; the author gets a like notice for another's like. */
    private Object like(Request request) {
        Store.User viewer = auth(request);
        Moments.Moment moment = moment(request.required("dynamicId"));
        if (!visible(moment, viewer.talkId)) {
            throw new ApiException(MOMENT_GONE, "this moment is not shown to you");
        }
        if (moments.like(moment, viewer.talkId) && !own(moment, viewer)) {
            moments.notice(moment.talkId, Moments.NOTICE_LIKE, moment.id, viewer.talkId, null, request.str("url"),
                    null);
            moments.addUnread(moment.talkId, Moments.UNREAD_LIKE);
        }
        return Json.map("laudNum", moment.likers.size());
    }

    private Object share(Request request) {
        auth(request);
        Moments.Moment moment = moment(request.required("dynamicId"));
        return Json.map("forwardNum", moments.share(moment));
    }

    /** type 2 takes a comment like back; any other type likes the comment. */
    private Object likeComment(Request request) {
        Store.User viewer = auth(request);
        Moments.Comment comment = comment(request.required("commentId"));
        if ("2".equals(request.str("type"))) {
            comment.likers.remove(viewer.talkId);
        } else {
            comment.likers.add(viewer.talkId);
        }
        return Json.map("likeNum", comment.likers.size());
    }

    // ------------------------------------------------------------------ comments

    /**
     * A comment (CommentInfo fields) on a moment, or a reply when it names the comment it answers
     * (receiveCommentId). The moment's author, and the author of the comment answered, get a
     * comment notice.
     */
    private Object comment(Request request) {
        Store.User viewer = auth(request);
        Moments.Moment moment = moment(request.required("dynamicId"));
        String content = request.required("content");
        Moments.Comment answered = request.has("receiveCommentId")
                ? comment(request.str("receiveCommentId")) : null;
        Moments.Comment comment = addComment(viewer, moment, content, request.str("url"), answered);
        return commentJson(comment, false);
    }

    /** A reply to a top comment (dynamicCommentId), or to one of its replies (receiveCommentId). */
    private Object commentSub(Request request) {
        Store.User viewer = auth(request);
        Moments.Comment root = comment(request.required("dynamicCommentId"));
        Moments.Moment moment = moment(String.valueOf(root.dynamicId));
        Moments.Comment answered = request.has("receiveCommentId")
                ? comment(request.str("receiveCommentId")) : root;
        Moments.Comment comment = addComment(viewer, moment, request.required("content"), null, answered);
        return commentJson(comment, false);
    }

    private Moments.Comment addComment(Store.User viewer, Moments.Moment moment, String content, String url,
                                       Moments.Comment answered) {
        if (!visible(moment, viewer.talkId)) {
            throw new ApiException(MOMENT_GONE, "this moment is not shown to you");
        }
        if (answered != null && answered.dynamicId != moment.id) {
            throw new ApiException(MISSING, "the comment answered is not under this moment");
        }
        Long root = answered == null ? null : answered.rootId != null ? answered.rootId : answered.id;
        Moments.Comment comment = moments.comment(moment.id, viewer.talkId, root);
        comment.content = content;
        comment.url = url;
        if (answered != null) {
            Map<String, Object> receiver = person(answered.talkId);
            comment.receiveCommentId = answered.id;
            comment.receiveTalkId = answered.talkId;
            comment.receiveName = (String) receiver.get("name");
            comment.receiveHeadPortrait = (String) receiver.get("headPortrait");
        }
        List<String> told = new ArrayList<>();
        told.add(viewer.talkId);
        for (String to : new String[]{moment.talkId, answered == null ? null : answered.talkId}) {
            if (to != null && !told.contains(to)) {
                told.add(to);
                moments.notice(to, comment);
                moments.addUnread(to, Moments.UNREAD_COMMENT);
            }
        }
        return comment;
    }

    /** The top comments of a moment, or the replies of the comment named by commentId. */
    private Object commentList(Request request) {
        auth(request);
        Moments.Moment moment = moment(request.required("dynamicId"));
        Long root = request.has("commentId") ? request.number("commentId", 0) : null;
        return commentPage(request, moments.comments(moment.id, root), root == null);
    }

    private Object commentSubList(Request request) {
        auth(request);
        Moments.Comment root = comment(request.required("dynamicCommentId"));
        return commentPage(request, moments.comments(root.dynamicId, root.id), false);
    }

    private Object commentPage(Request request, List<Moments.Comment> list, boolean topComments) {
        int pageSize = Math.max(1, request.integer("pageSize", 10));
        int pageNum = Math.max(1, request.integer("pageNum", 1));
        List<Map<String, Object>> page = new ArrayList<>();
        int from = (pageNum - 1) * pageSize;
        for (int i = from; i < list.size() && page.size() < pageSize; i++) {
            page.add(commentJson(list.get(i), topComments));
        }
        boolean more = from + page.size() < list.size();
        return Json.map("comments", page, "total", list.size(), "nextPage", more ? pageNum + 1 : 1);
    }

    /** A comment in CommentInfo field names; a top comment carries its replies in receiveContent. */
    private Map<String, Object> commentJson(Moments.Comment comment, boolean withReplies) {
        Map<String, Object> shown = new LinkedHashMap<>();
        Map<String, Object> writer = person(comment.talkId);
        Moments.Moment moment = moments.get(comment.dynamicId);
        shown.put("id", comment.id);
        shown.put("dynamicId", comment.dynamicId);
        shown.put("dynamicTalkId", moment == null ? null : moment.talkId);
        shown.put("talkId", comment.talkId);
        shown.put("name", writer.get("name"));
        shown.put("headPortrait", writer.get("headPortrait"));
        shown.put("country", writer.get("country"));
        shown.put("content", comment.content);
        shown.put("url", comment.url);
        shown.put("level", comment.rootId == null ? 1 : 2);
        shown.put("status", comment.status);
        shown.put("createTime", comment.createTime);
        shown.put("receiveCommentId", comment.receiveCommentId);
        shown.put("receiveTalkId", comment.receiveTalkId);
        shown.put("receiveName", comment.receiveName);
        shown.put("receiveHeadPortrait", comment.receiveHeadPortrait);
        if (withReplies) {
            List<Map<String, Object>> replies = new ArrayList<>();
            for (Moments.Comment reply : moments.comments(comment.dynamicId, comment.id)) {
                replies.add(commentJson(reply, false));
            }
            if (!replies.isEmpty()) {
                shown.put("receiveContent", Json.toJson(replies));
            }
        }
        return shown;
    }

    /** status 3 deletes (the writer or the moment's author may), status 2 reports a comment. */
    private Object updateComment(Request request) {
        Store.User viewer = auth(request);
        Moments.Comment comment = comment(request.required("commentId"));
        Moments.Moment moment = moment(String.valueOf(comment.dynamicId));
        int status = request.integer("status", 0);
        if (status == Moments.COMMENT_DELETED) {
            if (!comment.talkId.equals(viewer.talkId) && !own(moment, viewer)) {
                throw new ApiException(NOT_ALLOWED, "only the writer or the moment's author may delete a comment");
            }
            moments.delete(comment);
        } else if (status == Moments.COMMENT_REPORTED) {
            comment.reporters.add(viewer.talkId);
            if (comment.status == Moments.COMMENT_SHOWN) {
                comment.status = Moments.COMMENT_REPORTED;
            }
            moments.report(Json.map("talkId", viewer.talkId, "reportTalkId", comment.talkId,
                    "dynamicId", comment.dynamicId, "commentId", comment.id, "source", "comment"));
        } else {
            throw new ApiException(MISSING, "status must be 2 (report) or 3 (delete)");
        }
        return null;
    }

    /** The moment's author deletes every comment one user (talkId) wrote under it. */
    private Object deleteCommentsOf(Request request) {
        Store.User viewer = auth(request);
        Moments.Moment moment = moment(request.required("id"));
        String writer = request.required("talkId");
        if (!own(moment, viewer) && !writer.equals(viewer.talkId)) {
            throw new ApiException(NOT_ALLOWED, "only the moment's author may delete others' comments");
        }
        return Json.map("count", moments.deleteAllOf(moment.id, writer));
    }

    // ------------------------------------------------------------------ notices and counters

    private Object notices(Request request) {
        Store.User viewer = auth(request);
        int pageSize = Math.max(1, request.integer("pageSize", 20));
        int pageNum = Math.max(1, request.integer("pageNum", 1));
        List<Moments.Notice> list = moments.notices(viewer.talkId, request.integer("type", Moments.NOTICE_ALL));
        List<Map<String, Object>> page = new ArrayList<>();
        int from = (pageNum - 1) * pageSize;
        for (int i = from; i < list.size() && page.size() < pageSize; i++) {
            Moments.Notice notice = list.get(i);
            Map<String, Object> sender = person(notice.from);
            page.add(Json.map("id", notice.id, "type", notice.type, "dynamicId", notice.dynamicId,
                    "talkId", notice.from, "name", sender.get("name"), "headPortrait", sender.get("headPortrait"),
                    "country", sender.get("country"), "content", notice.content, "url", notice.url,
                    "giftCode", notice.giftCode, "createTime", notice.createTime));
        }
        boolean more = from + page.size() < list.size();
        return Json.map("infos", page, "total", list.size(), "nextPage", more ? pageNum + 1 : 1);
    }

    private Object clearNotices(Request request) {
        Store.User viewer = auth(request);
        int type = request.integer("type", Moments.NOTICE_ALL);
        moments.clearNotices(viewer.talkId, type);
        return null;
    }

    /** The unread counters of the circle notices and new fans, in CircleMsgNumInfo names. */
    private Object noticeCounts(Request request) {
        String talkId = auth(request).talkId;
        return Json.map("fansNum", moments.unread(talkId, Moments.UNREAD_FANS),
                "rewardNum", moments.unread(talkId, Moments.UNREAD_REWARD),
                "commentNum", moments.unread(talkId, Moments.UNREAD_COMMENT),
                "laudNum", moments.unread(talkId, Moments.UNREAD_LIKE));
    }

    private Object clearUnread(Request request) {
        moments.clearUnread(auth(request).talkId, request.integer("type", 0));
        return null;
    }

    // ------------------------------------------------------------------ relations and reports

    /** type 1 follows, type 2 stops following; a new follower counts as a new fan. */
    private Object follow(Request request) {
        Store.User viewer = auth(request);
        String target = existing(request.required("concernTalkId")).talkId;
        if (target.equals(viewer.talkId)) {
            throw new ApiException(NOT_ALLOWED, "you cannot follow yourself");
        }
        boolean on = request.integer("type", 1) != 2;
        if (store.relate(Store.FOLLOW, viewer.talkId, target, on) && on) {
            moments.addUnread(target, Moments.UNREAD_FANS);
        }
        return null;
    }

    /** type 1 shields the user's moments, type 2 puts the user on the black list. */
    private Object block(Request request, boolean on) {
        Store.User viewer = auth(request);
        String target = existing(request.required("blackTalkId")).talkId;
        if (target.equals(viewer.talkId)) {
            throw new ApiException(NOT_ALLOWED, "you cannot block yourself");
        }
        store.relate(request.integer("type", 2) == 1 ? Store.SHIELD : Store.BLACK, viewer.talkId, target, on);
        return null;
    }

    /** {blackList: [the entry]} when the user is shielded (type 1) or blacklisted (type 2), else empty. */
    private Object blackEntry(Request request) {
        Store.User viewer = auth(request);
        String target = request.required("blackTalkId");
        String kind = request.integer("type", 2) == 1 ? Store.SHIELD : Store.BLACK;
        List<Map<String, Object>> entries = new ArrayList<>();
        Long since = store.relatedTo(kind, viewer.talkId).get(target);
        if (since != null) {
            Map<String, Object> entry = person(target);
            entries.add(Json.map("blackTalkId", target, "name", entry.get("name"),
                    "headPortrait", entry.get("headPortrait"), "country", entry.get("country"),
                    "sex", entry.get("sex"), "create_time", since));
        }
        return Json.map("blackList", entries);
    }

    private Object remind(Request request, boolean on) {
        Store.User viewer = auth(request);
        String target = existing(request.required("remindTalkId")).talkId;
        store.relate(Store.REMIND, viewer.talkId, target, on);
        return Json.map("remindTalkId", target, "isRemind", on ? 2 : 1);
    }

    /** A report of a moment with the reason and the picture the reporter attached. */
    private Object impeach(Request request) {
        Store.User viewer = auth(request);
        Moments.Moment moment = moment(request.required("dynamicId"));
        moments.report(Json.map("talkId", viewer.talkId, "reportTalkId", moment.talkId, "dynamicId", moment.id,
                "type", request.integer("type", 0), "reason", request.str("reason"),
                "imageUrl", request.str("imageUrl"), "source", "moment"));
        return Json.map("status", 1);
    }

    private Object report(Request request) {
        Store.User viewer = auth(request);
        Map<String, Object> report = new LinkedHashMap<>(request.params());
        report.put("talkId", viewer.talkId);
        existing(request.required("reportTalkId"));
        moments.report(report);
        return Json.map("status", 1);
    }

    // ------------------------------------------------------------------ helpers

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
            throw new ApiException(MISSING, "no such user");
        }
        return user;
    }

    private Moments.Moment moment(String id) {
        Moments.Moment moment;
        try {
            moment = moments.get((long) Double.parseDouble(id));
        } catch (NumberFormatException e) {
            moment = null;
        }
        if (moment == null) {
            throw new ApiException(MOMENT_GONE, "this moment no longer exists");
        }
        return moment;
    }

    private Moments.Comment comment(String id) {
        Moments.Comment comment;
        try {
            comment = moments.commentById((long) Double.parseDouble(id));
        } catch (NumberFormatException e) {
            comment = null;
        }
        if (comment == null || !comment.shown()) {
            throw new ApiException(MISSING, "this comment no longer exists");
        }
        return comment;
    }

    private static boolean own(Moments.Moment moment, Store.User viewer) {
        return moment.talkId.equals(viewer.talkId);
    }

    /** Whether the viewer may see the moment (see the class comment). */
    private boolean visible(Moments.Moment moment, String viewer) {
        if (moment.talkId.equals(viewer)) {
            return true;
        }
        if (moment.isShow == 2 || hidden(moment.talkId, viewer) || store.user(moment.talkId) == null) {
            return false;
        }
        return moment.permission != 1 || friends(viewer, moment.talkId);
    }

    /** The viewer shielded or blacklisted the author, or the author blacklisted the viewer. */
    private boolean hidden(String author, String viewer) {
        return store.related(Store.SHIELD, viewer, author) || store.related(Store.BLACK, viewer, author)
                || store.related(Store.BLACK, author, viewer);
    }

    /** Friends made in chat, or users who follow each other. */
    private boolean friends(String a, String b) {
        return store.related(ChatHandler.FRIEND, a, b)
                || store.related(Store.FOLLOW, a, b) && store.related(Store.FOLLOW, b, a);
    }

    /** What others see of a user; empty for an account that is gone. */
    private Map<String, Object> person(String talkId) {
        Map<String, Object> shown = store.publicUser(talkId);
        return shown == null ? new LinkedHashMap<>() : shown;
    }

    /** An uploaded file is an http(s) URL; a local path means the upload did not happen. */
    private static void uploaded(Object url) {
        if (!http(url)) {
            throw new ApiException(NOT_UPLOADED, "the media was not uploaded: " + url);
        }
    }

    private static boolean http(Object url) {
        return url != null && (url.toString().startsWith("http://") || url.toString().startsWith("https://"));
    }

    private static int whole(Object value) {
        if (value instanceof Number) {
            return ((Number) value).intValue();
        }
        try {
            return value == null ? 0 : (int) Double.parseDouble(value.toString());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
