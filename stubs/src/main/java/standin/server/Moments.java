// Stand-in for the app's server (not served): the moments ("circle") state, held in memory.
package standin.server;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Moments with their images or video, likes, shares and comments (replies hang below their root
 * comment), the circle notices each author receives (4 like, 5 reward, 6 comment), the unread
 * counters per message type, the private pictures each user unlocked and the reports made.
 * Handlers and tests share it through Store.moments.
 */
public final class Moments {

    /** Notice types as the app asks for them; 10 asks for every type. */
    public static final int NOTICE_LIKE = 4;
    public static final int NOTICE_REWARD = 5;
    public static final int NOTICE_COMMENT = 6;
    public static final int NOTICE_ALL = 10;

    /** Unread counter types: new fans, rewards, comments, likes. */
    public static final int UNREAD_FANS = 21;
    public static final int UNREAD_REWARD = 22;
    public static final int UNREAD_COMMENT = 23;
    public static final int UNREAD_LIKE = 24;

    /** Comment states: shown, reported, deleted. */
    public static final int COMMENT_SHOWN = 1;
    public static final int COMMENT_REPORTED = 2;
    public static final int COMMENT_DELETED = 3;

    /** One moment. */
    public static final class Moment {
        public final long id;
        public final String talkId;
        public final long createTime;
        /** 1 text, 2 images, 3 video. */
        public int type;
        /** 2 everyone, 1 friends only. */
        public int permission;
        /** 1 shown, 2 only the author sees it. */
        public int isShow = 1;
        public String content;
        public String address;
        public String md5;
        /** The pictures in ImageInfo field names (id, url, thumbnail, width, height, type, sort). */
        public final List<Map<String, Object>> images = new ArrayList<>();
        /** The video in VideoInfo field names, or null. */
        public Map<String, Object> video;
        /** Who liked it, in order. */
        public final Set<String> likers = new LinkedHashSet<>();
        public int shares;
        public boolean deleted;

        Moment(long id, String talkId, long createTime) {
            this.id = id;
            this.talkId = talkId;
            this.createTime = createTime;
        }
    }

    /** One comment or reply. */
    public static final class Comment {
        public final long id;
        public final long dynamicId;
        public final String talkId;
        public final long createTime;
        /** The top comment a reply belongs to; null for a top comment. */
        public final Long rootId;
        public String content;
        public String url;
        public Long receiveCommentId;
        public String receiveTalkId;
        public String receiveName;
        public String receiveHeadPortrait;
        public int status = COMMENT_SHOWN;
        public final Set<String> likers = new LinkedHashSet<>();
        public final Set<String> reporters = new LinkedHashSet<>();

        Comment(long id, long dynamicId, String talkId, Long rootId, long createTime) {
            this.id = id;
            this.dynamicId = dynamicId;
            this.talkId = talkId;
            this.rootId = rootId;
            this.createTime = createTime;
        }

        public boolean shown() {
            return status != COMMENT_DELETED;
        }
    }

    /**
     * A notice to the author of a moment: someone liked, commented or rewarded. A comment notice's id
     * is its comment's, which a reply from the notice answers; other notices take theirs from the
     * comments' sequence, so no two notices of a user share an id.
     */
    public static final class Notice {
        public final long id;
        public final String to;
        public final int type;
        public final long dynamicId;
        public final String from;
        public final String content;
        public final String url;
        public final String giftCode;
        public final long createTime;

        Notice(long id, String to, int type, long dynamicId, String from, String content, String url,
               String giftCode, long createTime) {
            this.id = id;
            this.to = to;
            this.type = type;
            this.dynamicId = dynamicId;
            this.from = from;
            this.content = content;
            this.url = url;
            this.giftCode = giftCode;
            this.createTime = createTime;
        }
    }

    private final Map<Long, Moment> moments = new LinkedHashMap<>();
    private final Map<Long, Comment> comments = new LinkedHashMap<>();
    private final List<Notice> notices = new ArrayList<>();
    private final Map<String, Map<Integer, Integer>> unread = new HashMap<>();
    private final Set<String> unlocked = new HashSet<>();
    private final List<Map<String, Object>> reports = new ArrayList<>();
    private long nextMomentId = 1;
    private long nextImageId = 1;
    private long nextCommentId = 1;

    // ------------------------------------------------------------------ moments

    public synchronized Moment add(String talkId) {
        Moment moment = new Moment(nextMomentId++, talkId, System.currentTimeMillis());
        moments.put(moment.id, moment);
        return moment;
    }

    /** A new picture id. */
    public synchronized long newImageId() {
        return nextImageId++;
    }

    /** The moment, or null when it never existed or was deleted. */
    public synchronized Moment get(long id) {
        Moment moment = moments.get(id);
        return moment == null || moment.deleted ? null : moment;
    }

    /** Every moment not deleted, newest first. */
    public synchronized List<Moment> all() {
        List<Moment> list = new ArrayList<>();
        for (Moment moment : moments.values()) {
            if (!moment.deleted) {
                list.add(0, moment);
            }
        }
        return list;
    }

    public synchronized boolean like(Moment moment, String talkId) {
        return moment.likers.add(talkId);
    }

    public synchronized int share(Moment moment) {
        return ++moment.shares;
    }

    // ------------------------------------------------------------------ comments

    public synchronized Comment comment(long dynamicId, String talkId, Long rootId) {
        Comment comment = new Comment(nextCommentId++, dynamicId, talkId, rootId, System.currentTimeMillis());
        comments.put(comment.id, comment);
        return comment;
    }

    public synchronized Comment commentById(long id) {
        return comments.get(id);
    }

    /** The shown top comments of a moment (rootId null) or the shown replies of a top comment, oldest first. */
    public synchronized List<Comment> comments(long dynamicId, Long rootId) {
        List<Comment> list = new ArrayList<>();
        for (Comment comment : comments.values()) {
            boolean sameRoot = rootId == null ? comment.rootId == null : rootId.equals(comment.rootId);
            if (comment.dynamicId == dynamicId && sameRoot && comment.shown()) {
                list.add(comment);
            }
        }
        return list;
    }

    /** Number of shown comments and replies of a moment. */
    public synchronized int commentCount(long dynamicId) {
        int count = 0;
        for (Comment comment : comments.values()) {
            if (comment.dynamicId == dynamicId && comment.shown()) {
                count++;
            }
        }
        return count;
    }

    /** Deletes a comment and, for a top comment, its replies; answers how many were deleted. */
    public synchronized int delete(Comment comment) {
        int count = 0;
        for (Comment each : comments.values()) {
            if (each.shown() && (each == comment || Long.valueOf(comment.id).equals(each.rootId))) {
                each.status = COMMENT_DELETED;
                count++;
            }
        }
        return count;
    }

    /** Deletes every comment one user wrote under a moment (with the replies below them). */
    public synchronized int deleteAllOf(long dynamicId, String talkId) {
        int count = 0;
        for (Comment comment : new ArrayList<>(comments.values())) {
            if (comment.dynamicId == dynamicId && comment.talkId.equals(talkId) && comment.shown()) {
                count += delete(comment);
            }
        }
        return count;
    }

    // ------------------------------------------------------------------ notices and unread counters

    public synchronized Notice notice(String to, int type, long dynamicId, String from, String content, String url,
                                      String giftCode) {
        Notice notice = new Notice(nextCommentId++, to, type, dynamicId, from, content, url, giftCode,
                System.currentTimeMillis());
        notices.add(notice);
        return notice;
    }

    /** The comment notice of a comment, under the comment's id. */
    public synchronized Notice notice(String to, Comment comment) {
        Notice notice = new Notice(comment.id, to, NOTICE_COMMENT, comment.dynamicId, comment.talkId, comment.content,
                comment.url, null, System.currentTimeMillis());
        notices.add(notice);
        return notice;
    }

    /** The notices of a user of one type (or NOTICE_ALL), newest first. */
    public synchronized List<Notice> notices(String to, int type) {
        List<Notice> list = new ArrayList<>();
        for (Notice notice : notices) {
            if (notice.to.equals(to) && (type == NOTICE_ALL || notice.type == type)) {
                list.add(0, notice);
            }
        }
        return list;
    }

    public synchronized int clearNotices(String to, int type) {
        int before = notices.size();
        notices.removeIf(notice -> notice.to.equals(to) && (type == NOTICE_ALL || notice.type == type));
        return before - notices.size();
    }

    public synchronized void addUnread(String talkId, int type) {
        unread.computeIfAbsent(talkId, k -> new HashMap<>()).merge(type, 1, Integer::sum);
    }

    public synchronized int unread(String talkId, int type) {
        Map<Integer, Integer> counts = unread.get(talkId);
        Integer count = counts == null ? null : counts.get(type);
        return count == null ? 0 : count;
    }

    public synchronized void clearUnread(String talkId, int type) {
        Map<Integer, Integer> counts = unread.get(talkId);
        if (counts != null) {
            counts.remove(type);
        }
    }

    // ------------------------------------------------------------------ unlocked pictures and reports

    public synchronized boolean unlock(String talkId, long imageId) {
        return unlocked.add(talkId + ":" + imageId);
    }

    public synchronized boolean unlocked(String talkId, long imageId) {
        return unlocked.contains(talkId + ":" + imageId);
    }

    public synchronized void report(Map<String, Object> report) {
        report.put("createTime", System.currentTimeMillis());
        reports.add(report);
    }

    /** Every report received, oldest first. */
    public synchronized List<Map<String, Object>> reports() {
        return new ArrayList<>(reports);
    }
}
