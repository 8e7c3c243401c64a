// Stand-in for the RongCloud IM service (not served): the server side of the io.rong.* client
// stand-in, mounted at /im/ on the stand-in server. It checks IM tokens against the app's store,
// keeps every user's messages and conversations (unread counts, top flags, drafts), queues each message for
// its receiver until the receiver's client has polled it, applies the black list the app server keeps and serves media
// files uploaded with messages. All answers come from what it was sent and what it holds.
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonSyntaxException;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.WeakHashMap;

/**
 * Routes (all answer JSON {"code":0,...}; a token the store does not know answers code 31004):
 * GET connect?token, GET poll?token&session&since, GET disconnect?token&session&since,
 * POST send?token, POST insert?token, POST update?token, POST recall?token,
 * GET conversations?token&types&startTime&count&topFirst&unreadOnly, GET conversation?token&type&targetId,
 * GET history?token&type&targetId&before&count, GET messages?token&type&targetId&dataTime&count&order,
 * GET unread?token&types&targetId, POST clearUnread|removeConversation|top|draft|clearMessages?token&type&targetId...,
 * POST deleteMessages?token, POST deleteConversations?token,
 * GET blacklist/status?token&userId, POST blacklist/add|remove?token&userId, GET blacklist/list?token,
 * POST upload?token&name (raw bytes), GET file/{id}/{name}.
 */
public class ImHandler implements HttpHandler {
    private static final int OK = 0;
    private static final int UNKNOWN = -1;
    private static final int REJECTED_BY_BLACKLIST = 405;
    private static final int TOKEN_INCORRECT = 31004;
    private static final int KICKED_OFFLINE = 31010;
    private static final int PARAMETER_ERROR = 33003;
    private static final int ISPERSISTED = 1;
    private static final int ISCOUNTED = 2;
    private static final int READ = 1;
    private static final String RECALL_OBJECT_NAME = "RC:RcNtf";

    private static final Map<Store, ImHandler> HANDLERS = Collections.synchronizedMap(new WeakHashMap<>());

    private final Store store;
    private final Map<String, List<Msg>> messages = new HashMap<>();
    private final Map<String, Map<String, Conv>> conversations = new HashMap<>();
    private final Map<String, List<Pending>> queues = new HashMap<>();
    private final Map<String, String> sessions = new HashMap<>();
    private final Map<String, StoredFile> files = new HashMap<>();
    private int nextMessageId = 1;
    private long nextSeq = 1;

    /** One user's copy of a message. */
    private static final class Msg {
        int id;
        String uid;
        String owner;
        String type;
        String peer;
        String sender;
        String direction;
        String objectName;
        String content;
        String extra;
        int flag;
        long sentTime;
        long receivedTime;
        String sentStatus;
        int receivedStatus;
    }

    /** One user's conversation with a peer; hidden once removed, until a new message comes. */
    private static final class Conv {
        String type;
        String peer;
        boolean top;
        boolean hidden;
        long operationTime;
        String draft;
    }

    private static final class Pending {
        final long seq;
        final Msg msg;

        Pending(long seq, Msg msg) {
            this.seq = seq;
            this.msg = msg;
        }
    }

    private static final class StoredFile {
        final String name;
        final byte[] bytes;

        StoredFile(String name, byte[] bytes) {
            this.name = name;
            this.bytes = bytes;
        }
    }

    public ImHandler(Store store) {
        this.store = store;
        HANDLERS.put(store, this);
    }

    /** The IM handler of this store, or null when none was made. */
    static ImHandler of(Store store) {
        return HANDLERS.get(store);
    }

    /**
     * The days in a row (UTC days), up to today or yesterday, on which owner and peer each sent the
     * other a private message; 0 once a whole day passed without.
     */
    public synchronized int daysInARow(String owner, String peer) {
        Set<Long> sent = new HashSet<>();
        Set<Long> received = new HashSet<>();
        for (Msg msg : messagesOf(owner, "PRIVATE", peer)) {
            if (msg.uid != null) {
                Set<Long> days = "SEND".equals(msg.direction) ? sent : received;
                days.add(msg.sentTime / 86_400_000L);
            }
        }
        sent.retainAll(received);
        long last = System.currentTimeMillis() / 86_400_000L;
        if (!sent.contains(last)) {
            last--;
        }
        int days = 0;
        while (sent.contains(last - days)) {
            days++;
        }
        return days;
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            String route = path.startsWith("/im/") ? path.substring(4) : path;
            Map<String, String> query = parseQuery(exchange.getRequestURI().getRawQuery());
            byte[] body = readAll(exchange.getRequestBody());
            if (route.startsWith("file/")) {
                serveFile(exchange, route.substring(5));
                return;
            }
            JsonObject reply;
            if ("upload".equals(route)) {
                String host = exchange.getRequestHeaders().getFirst("Host");
                reply = upload(query, body, "http://" + (host == null ? "127.0.0.1" : host));
            } else {
                reply = dispatch(route, query, body);
            }
            sendJson(exchange, reply == null ? 404 : 200, reply == null ? error(UNKNOWN, "no route " + route) : reply);
        } catch (JsonSyntaxException | IllegalStateException | ClassCastException | NumberFormatException e) {
            sendJson(exchange, 400, error(PARAMETER_ERROR, String.valueOf(e.getMessage())));
        } catch (RuntimeException e) {
            sendJson(exchange, 500, error(UNKNOWN, e.toString()));
        } finally {
            exchange.close();
        }
    }

    private synchronized JsonObject dispatch(String route, Map<String, String> q, byte[] rawBody) {
        String owner = store.talkIdForImToken(q.get("token"));
        if (owner == null) {
            return error(TOKEN_INCORRECT, "unknown token");
        }
        JsonObject body = rawBody.length == 0 ? new JsonObject() : JsonParser.parseString(new String(rawBody, StandardCharsets.UTF_8)).getAsJsonObject();
        switch (route) {
            case "connect":
                return connect(owner);
            case "disconnect":
                return disconnect(owner, q);
            case "poll":
                return poll(owner, q);
            case "send":
                return send(owner, body);
            case "insert":
                return insert(owner, body);
            case "update":
                return update(owner, body);
            case "recall":
                return recall(owner, body);
            case "conversations":
                return conversationList(owner, q);
            case "conversation":
                return conversation(owner, q);
            case "history":
                return history(owner, q);
            case "messages":
                return messagesByTime(owner, q);
            case "unread":
                return unread(owner, q);
            case "clearUnread":
                return clearUnread(owner, q);
            case "removeConversation":
                return removeConversation(owner, q);
            case "deleteConversations":
                return deleteConversations(owner, body);
            case "top":
                return top(owner, q);
            case "draft":
                return draft(owner, q);
            case "deleteMessages":
                return deleteMessages(owner, body);
            case "clearMessages":
                return clearMessages(owner, q);
            case "blacklist/status":
                return result("inBlacklist", blacklist(owner).contains(require(q, "userId")));
            case "blacklist/add":
                addToBlacklist(owner, require(q, "userId"));
                return result("result", true);
            case "blacklist/remove":
                removeFromBlacklist(owner, require(q, "userId"));
                return result("result", true);
            case "blacklist/list": {
                JsonObject reply = ok();
                JsonArray users = new JsonArray();
                blacklist(owner).forEach(users::add);
                reply.add("users", users);
                return reply;
            }
            default:
                return null;
        }
    }

    // ---------------------------------------------------------------- blacklist (also for other handlers)

    /** owner no longer receives messages from target (target's sends answer 405). */
    public synchronized void addToBlacklist(String owner, String target) {
        store.relate(Store.BLACK, owner, target, true);
    }

    public synchronized void removeFromBlacklist(String owner, String target) {
        store.relate(Store.BLACK, owner, target, false);
    }

    public synchronized boolean isInBlacklist(String owner, String target) {
        return store.related(Store.BLACK, owner, target);
    }

    /** The black list is the app server's (saveBlackList / deleteBlackList with type 2). */
    private Set<String> blacklist(String owner) {
        return store.relatedTo(Store.BLACK, owner).keySet();
    }

    // ---------------------------------------------------------------- connection and delivery

    /** A new connection replaces the user's earlier one, whose next poll learns it was kicked. */
    private JsonObject connect(String owner) {
        String session = UUID.randomUUID().toString();
        sessions.put(owner, session);
        JsonObject reply = ok();
        reply.addProperty("userId", owner);
        reply.addProperty("session", session);
        reply.addProperty("time", System.currentTimeMillis());
        return reply;
    }

    private JsonObject disconnect(String owner, Map<String, String> q) {
        String session = q.get("session");
        if (session != null && session.equals(sessions.get(owner))) {
            acknowledge(owner, parseLong(q.get("since"), 0));
            sessions.remove(owner);
        }
        return ok();
    }

    /** Drops what the client has acknowledged (seq up to since) and answers the rest of the queue. */
    private JsonObject poll(String owner, Map<String, String> q) {
        String session = q.get("session");
        if (session == null || !session.equals(sessions.get(owner))) {
            return error(KICKED_OFFLINE, "connected elsewhere");
        }
        long since = parseLong(q.get("since"), 0);
        acknowledge(owner, since);
        JsonArray items = new JsonArray();
        long seq = since;
        for (Pending pending : queues.getOrDefault(owner, new ArrayList<>())) {
            items.add(toJson(pending.msg));
            seq = Math.max(seq, pending.seq);
        }
        JsonObject reply = ok();
        reply.addProperty("seq", seq);
        reply.add("messages", items);
        return reply;
    }

    private void acknowledge(String owner, long since) {
        List<Pending> queue = queues.get(owner);
        if (queue != null) {
            queue.removeIf(pending -> pending.seq <= since);
        }
    }

    /**
     * Stores (or takes over an earlier stored) sender's copy, then, unless the receiver has the
     * sender on its blacklist, stores the receiver's copy and queues it for the receiver. Types
     * that are not kept (flag without bit 1) are only queued.
     */
    private JsonObject send(String owner, JsonObject body) {
        String type = string(body, "conversationType", "PRIVATE");
        String target = requireString(body, "targetId");
        int flag = intValue(body, "flag", ISPERSISTED | ISCOUNTED);
        long now = System.currentTimeMillis();
        Msg mine = find(owner, intValue(body, "messageId", 0));
        if (mine == null) {
            mine = new Msg();
            mine.owner = owner;
            mine.type = type;
            mine.peer = target;
            mine.sender = owner;
            mine.direction = "SEND";
            if ((flag & ISPERSISTED) != 0) {
                mine.id = nextMessageId++;
                messages.computeIfAbsent(owner, k -> new ArrayList<>()).add(mine);
            }
        }
        mine.objectName = requireString(body, "objectName");
        mine.content = string(body, "content", "");
        mine.flag = flag;
        mine.sentTime = now;
        if (blacklist(target).contains(owner)) {
            mine.sentStatus = "FAILED";
            JsonObject reply = error(REJECTED_BY_BLACKLIST, "rejected by blacklist");
            reply.add("message", toJson(mine));
            return reply;
        }
        mine.sentStatus = "SENT";
        mine.uid = UUID.randomUUID().toString();
        if (mine.id > 0) {
            touch(owner, type, target, now);
        }

        Msg theirs = new Msg();
        theirs.uid = mine.uid;
        theirs.owner = target;
        theirs.type = type;
        theirs.peer = owner;
        theirs.sender = owner;
        theirs.direction = "RECEIVE";
        theirs.objectName = mine.objectName;
        theirs.content = mine.content;
        theirs.flag = flag;
        theirs.sentTime = now;
        theirs.receivedTime = now;
        theirs.sentStatus = "SENT";
        if ((flag & ISPERSISTED) != 0) {
            theirs.id = nextMessageId++;
            messages.computeIfAbsent(target, k -> new ArrayList<>()).add(theirs);
            touch(target, type, owner, now);
        }
        queues.computeIfAbsent(target, k -> new ArrayList<>()).add(new Pending(nextSeq++, theirs));

        JsonObject reply = ok();
        reply.add("message", toJson(mine));
        return reply;
    }

    /** A message kept for the current user only (nothing is delivered). */
    private JsonObject insert(String owner, JsonObject body) {
        Msg msg = new Msg();
        msg.id = nextMessageId++;
        msg.owner = owner;
        msg.type = string(body, "conversationType", "PRIVATE");
        msg.peer = requireString(body, "targetId");
        msg.direction = "RECEIVE".equals(string(body, "direction", "SEND")) ? "RECEIVE" : "SEND";
        msg.sender = string(body, "senderUserId", "SEND".equals(msg.direction) ? owner : msg.peer);
        msg.objectName = requireString(body, "objectName");
        msg.content = string(body, "content", "");
        msg.extra = string(body, "extra", null);
        msg.flag = intValue(body, "flag", ISPERSISTED | ISCOUNTED);
        msg.sentTime = longValue(body, "sentTime", System.currentTimeMillis());
        msg.receivedTime = "RECEIVE".equals(msg.direction) ? System.currentTimeMillis() : 0;
        msg.sentStatus = string(body, "sentStatus", "SENT");
        msg.receivedStatus = intValue(body, "receivedStatus", 0);
        messages.computeIfAbsent(owner, k -> new ArrayList<>()).add(msg);
        touch(owner, msg.type, msg.peer, msg.sentTime);
        JsonObject reply = ok();
        reply.add("message", toJson(msg));
        return reply;
    }

    private JsonObject update(String owner, JsonObject body) {
        Msg msg = find(owner, intValue(body, "messageId", 0));
        if (msg == null) {
            return result("result", false);
        }
        if (body.has("sentStatus")) {
            msg.sentStatus = body.get("sentStatus").getAsString();
        }
        if (body.has("receivedStatus")) {
            msg.receivedStatus = body.get("receivedStatus").getAsInt();
        }
        if (body.has("extra")) {
            String extra = body.get("extra").getAsString();
            msg.extra = extra.isEmpty() ? null : extra;
        }
        return result("result", true);
    }

    /** The sender's message becomes a recall notice in both users' copies. */
    private JsonObject recall(String owner, JsonObject body) {
        Msg mine = find(owner, intValue(body, "messageId", 0));
        if (mine == null || !"SEND".equals(mine.direction)) {
            return error(PARAMETER_ERROR, "no message of yours with that id");
        }
        JsonObject notice = new JsonObject();
        notice.addProperty("operatorId", owner);
        notice.addProperty("recallTime", System.currentTimeMillis());
        notice.addProperty("originalObjectName", mine.objectName);
        List<Msg> copies = new ArrayList<>();
        copies.add(mine);
        if (mine.uid != null) {
            for (Msg other : messages.getOrDefault(mine.peer, new ArrayList<>())) {
                if (mine.uid.equals(other.uid)) {
                    copies.add(other);
                }
            }
        }
        for (Msg copy : copies) {
            copy.objectName = RECALL_OBJECT_NAME;
            copy.content = notice.toString();
            copy.flag = ISPERSISTED;
        }
        JsonObject reply = ok();
        reply.add("message", toJson(mine));
        return reply;
    }

    // ---------------------------------------------------------------- conversations

    private Conv conv(String owner, String type, String peer, boolean create) {
        Map<String, Conv> mine = conversations.computeIfAbsent(owner, k -> new LinkedHashMap<>());
        String key = type + "\n" + peer;
        Conv conv = mine.get(key);
        if (conv == null && create) {
            conv = new Conv();
            conv.type = type;
            conv.peer = peer;
            mine.put(key, conv);
        }
        return conv;
    }

    /** A new message shows the conversation again and moves it up. */
    private void touch(String owner, String type, String peer, long time) {
        Conv conv = conv(owner, type, peer, true);
        conv.hidden = false;
        conv.operationTime = Math.max(conv.operationTime, time);
    }

    private List<Msg> messagesOf(String owner, String type, String peer) {
        List<Msg> result = new ArrayList<>();
        for (Msg msg : messages.getOrDefault(owner, new ArrayList<>())) {
            if (msg.type.equals(type) && msg.peer.equals(peer)) {
                result.add(msg);
            }
        }
        result.sort(Comparator.comparingLong((Msg m) -> m.sentTime).thenComparingInt(m -> m.id));
        return result;
    }

    private static boolean unread(Msg msg) {
        return "RECEIVE".equals(msg.direction) && (msg.flag & ISCOUNTED) != 0 && (msg.receivedStatus & READ) == 0;
    }

    private JsonObject toJson(String owner, Conv conv) {
        List<Msg> list = messagesOf(owner, conv.type, conv.peer);
        int unread = 0;
        for (Msg msg : list) {
            if (unread(msg)) {
                unread++;
            }
        }
        JsonObject json = new JsonObject();
        json.addProperty("conversationType", conv.type);
        json.addProperty("targetId", conv.peer);
        json.addProperty("isTop", conv.top);
        json.addProperty("unreadMessageCount", unread);
        json.addProperty("mentionedCount", 0);
        json.addProperty("operationTime", conv.operationTime);
        if (conv.draft != null) {
            json.addProperty("draft", conv.draft);
        }
        Map<String, Object> user = store.publicUser(conv.peer);
        if (user != null) {
            json.addProperty("conversationTitle", firstString(user, "name", "nickName", "nickname"));
            json.addProperty("portraitUrl", firstString(user, "headPortrait", "headPortraitThumb", "avatar", "portraitUri"));
        }
        if (!list.isEmpty()) {
            Msg latest = list.get(list.size() - 1);
            json.addProperty("latestMessageId", latest.id);
            json.addProperty("objectName", latest.objectName);
            json.addProperty("latestContent", latest.content);
            json.addProperty("senderUserId", latest.sender);
            json.addProperty("sentTime", latest.sentTime);
            json.addProperty("receivedTime", latest.receivedTime);
        }
        return json;
    }

    private JsonObject conversationList(String owner, Map<String, String> q) {
        Set<String> types = typeSet(q.get("types"));
        long startTime = parseLong(q.get("startTime"), 0);
        int count = (int) parseLong(q.get("count"), 0);
        boolean topFirst = Boolean.parseBoolean(q.get("topFirst"));
        boolean unreadOnly = Boolean.parseBoolean(q.get("unreadOnly"));
        List<Conv> list = new ArrayList<>();
        for (Conv conv : conversations.getOrDefault(owner, new HashMap<>()).values()) {
            if (conv.hidden || (!types.isEmpty() && !types.contains(conv.type))
                    || (startTime > 0 && conv.operationTime >= startTime)) {
                continue;
            }
            list.add(conv);
        }
        Comparator<Conv> order = Comparator.comparingLong((Conv c) -> c.operationTime).reversed();
        if (topFirst) {
            order = Comparator.comparing((Conv c) -> !c.top).thenComparing(order);
        }
        list.sort(order);
        JsonArray items = new JsonArray();
        for (Conv conv : list) {
            JsonObject json = toJson(owner, conv);
            if (unreadOnly && json.get("unreadMessageCount").getAsInt() == 0) {
                continue;
            }
            if (count > 0 && items.size() >= count) {
                break;
            }
            items.add(json);
        }
        JsonObject reply = ok();
        reply.add("conversations", items);
        return reply;
    }

    private JsonObject conversation(String owner, Map<String, String> q) {
        Conv conv = conv(owner, q.getOrDefault("type", "PRIVATE"), require(q, "targetId"), false);
        JsonObject reply = ok();
        if (conv != null && !conv.hidden) {
            reply.add("conversation", toJson(owner, conv));
        }
        return reply;
    }

    private JsonObject unread(String owner, Map<String, String> q) {
        Set<String> types = typeSet(q.get("types"));
        String target = q.get("targetId");
        int count = 0;
        for (Msg msg : messages.getOrDefault(owner, new ArrayList<>())) {
            Conv conv = conv(owner, msg.type, msg.peer, false);
            if (unread(msg) && (types.isEmpty() || types.contains(msg.type)) && (target == null || target.equals(msg.peer))
                    && conv != null && !conv.hidden) {
                count++;
            }
        }
        return result("count", count);
    }

    private JsonObject clearUnread(String owner, Map<String, String> q) {
        for (Msg msg : messagesOf(owner, q.getOrDefault("type", "PRIVATE"), require(q, "targetId"))) {
            if ("RECEIVE".equals(msg.direction)) {
                msg.receivedStatus |= READ;
            }
        }
        return result("result", true);
    }

    /** Hides the conversation; its messages stay. false when there was none to remove. */
    private JsonObject removeConversation(String owner, Map<String, String> q) {
        Conv conv = conv(owner, q.getOrDefault("type", "PRIVATE"), require(q, "targetId"), false);
        if (conv == null || conv.hidden) {
            return result("result", false);
        }
        conv.hidden = true;
        conv.top = false;
        return result("result", true);
    }

    private JsonObject deleteConversations(String owner, JsonObject body) {
        boolean deleteMessages = body.has("deleteMessages") && body.get("deleteMessages").getAsBoolean();
        JsonArray targets = body.has("targets") ? body.getAsJsonArray("targets") : new JsonArray();
        for (JsonElement element : targets) {
            JsonObject target = element.getAsJsonObject();
            String type = string(target, "conversationType", "PRIVATE");
            String peer = requireString(target, "targetId");
            Conv conv = conv(owner, type, peer, false);
            if (conv != null) {
                conv.hidden = true;
                conv.top = false;
            }
            if (deleteMessages) {
                messages.getOrDefault(owner, new ArrayList<>()).removeIf(m -> m.type.equals(type) && m.peer.equals(peer));
            }
        }
        return result("result", true);
    }

    /** Without create, a conversation the user does not have is left alone (false). */
    private JsonObject top(String owner, Map<String, String> q) {
        boolean create = Boolean.parseBoolean(q.get("create"));
        Conv conv = conv(owner, q.getOrDefault("type", "PRIVATE"), require(q, "targetId"), create);
        if (conv == null) {
            return result("result", false);
        }
        conv.top = Boolean.parseBoolean(q.get("top"));
        conv.hidden = false;
        conv.operationTime = Math.max(conv.operationTime, System.currentTimeMillis());
        return result("result", true);
    }

    /** A draft lists a conversation not listed yet; an empty one clears it and lists none. */
    private JsonObject draft(String owner, Map<String, String> q) {
        String draft = q.get("draft");
        boolean empty = draft == null || draft.isEmpty();
        Conv conv = conv(owner, q.getOrDefault("type", "PRIVATE"), require(q, "targetId"), !empty);
        if (conv == null) {
            return result("result", false);
        }
        conv.draft = empty ? null : draft;
        conv.hidden &= empty;
        return result("result", true);
    }

    // ---------------------------------------------------------------- messages

    private Msg find(String owner, int id) {
        if (id <= 0) {
            return null;
        }
        for (Msg msg : messages.getOrDefault(owner, new ArrayList<>())) {
            if (msg.id == id) {
                return msg;
            }
        }
        return null;
    }

    /** Newest first, starting after the message before (-1 or 0: from the newest). */
    private JsonObject history(String owner, Map<String, String> q) {
        List<Msg> list = messagesOf(owner, q.getOrDefault("type", "PRIVATE"), require(q, "targetId"));
        int before = (int) parseLong(q.get("before"), -1);
        int count = (int) parseLong(q.get("count"), 20);
        int end = list.size();
        if (before > 0) {
            end = 0;
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).id == before) {
                    end = i;
                    break;
                }
                if (list.get(i).id < before) {
                    end = i + 1;
                }
            }
        }
        JsonArray items = new JsonArray();
        for (int i = end - 1; i >= 0 && items.size() < count; i--) {
            items.add(toJson(list.get(i)));
        }
        JsonObject reply = ok();
        reply.add("messages", items);
        return reply;
    }

    /** DESCEND: sent before dataTime (0: now), newest first; ASCEND: sent after dataTime, oldest first. */
    private JsonObject messagesByTime(String owner, Map<String, String> q) {
        List<Msg> list = messagesOf(owner, q.getOrDefault("type", "PRIVATE"), require(q, "targetId"));
        long dataTime = parseLong(q.get("dataTime"), 0);
        int count = (int) parseLong(q.get("count"), 20);
        boolean descend = !"ASCEND".equals(q.get("order"));
        List<Msg> matching = new ArrayList<>();
        if (descend) {
            for (int i = list.size() - 1; i >= 0; i--) {
                if (dataTime <= 0 || list.get(i).sentTime < dataTime) {
                    matching.add(list.get(i));
                }
            }
        } else {
            for (Msg msg : list) {
                if (msg.sentTime > dataTime) {
                    matching.add(msg);
                }
            }
        }
        JsonArray items = new JsonArray();
        for (int i = 0; i < matching.size() && i < count; i++) {
            items.add(toJson(matching.get(i)));
        }
        JsonObject reply = ok();
        reply.add("messages", items);
        reply.addProperty("hasMore", matching.size() > count);
        return reply;
    }

    private JsonObject deleteMessages(String owner, JsonObject body) {
        Set<Integer> ids = new HashSet<>();
        if (body.has("ids")) {
            for (JsonElement id : body.getAsJsonArray("ids")) {
                ids.add(id.getAsInt());
            }
        }
        messages.getOrDefault(owner, new ArrayList<>()).removeIf(m -> ids.contains(m.id));
        return result("result", true);
    }

    /** Deletes the conversation's messages sent up to before (0: all); the conversation stays. */
    private JsonObject clearMessages(String owner, Map<String, String> q) {
        String type = q.getOrDefault("type", "PRIVATE");
        String peer = require(q, "targetId");
        long before = parseLong(q.get("before"), 0);
        Iterator<Msg> it = messages.getOrDefault(owner, new ArrayList<>()).iterator();
        while (it.hasNext()) {
            Msg msg = it.next();
            if (msg.type.equals(type) && msg.peer.equals(peer) && (before <= 0 || msg.sentTime <= before)) {
                it.remove();
            }
        }
        return result("result", true);
    }

    private static JsonObject toJson(Msg msg) {
        JsonObject json = new JsonObject();
        json.addProperty("messageId", msg.id);
        json.addProperty("uid", msg.uid);
        json.addProperty("conversationType", msg.type);
        json.addProperty("targetId", msg.peer);
        json.addProperty("senderUserId", msg.sender);
        json.addProperty("direction", msg.direction);
        json.addProperty("objectName", msg.objectName);
        json.addProperty("content", msg.content);
        json.addProperty("extra", msg.extra);
        json.addProperty("flag", msg.flag);
        json.addProperty("sentTime", msg.sentTime);
        json.addProperty("receivedTime", msg.receivedTime);
        json.addProperty("sentStatus", msg.sentStatus);
        json.addProperty("receivedStatus", msg.receivedStatus);
        return json;
    }

    // ---------------------------------------------------------------- files

    private synchronized JsonObject upload(Map<String, String> q, byte[] body, String origin) {
        if (store.talkIdForImToken(q.get("token")) == null) {
            return error(TOKEN_INCORRECT, "unknown token");
        }
        String name = q.getOrDefault("name", "file");
        String id = UUID.randomUUID().toString().replace("-", "");
        files.put(id, new StoredFile(name, body));
        JsonObject reply = ok();
        reply.addProperty("url", origin + "/im/file/" + id + "/" + encode(name));
        return reply;
    }

    private void serveFile(HttpExchange exchange, String rest) throws IOException {
        int slash = rest.indexOf('/');
        StoredFile file;
        synchronized (this) {
            file = files.get(slash >= 0 ? rest.substring(0, slash) : rest);
        }
        if (file == null) {
            sendJson(exchange, 404, error(PARAMETER_ERROR, "no such file"));
            return;
        }
        String type = URLConnection.guessContentTypeFromName(file.name);
        exchange.getResponseHeaders().set("Content-Type", type == null ? "application/octet-stream" : type);
        exchange.sendResponseHeaders(200, file.bytes.length == 0 ? -1 : file.bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(file.bytes);
        }
    }

    // ---------------------------------------------------------------- helpers

    private static JsonObject ok() {
        JsonObject json = new JsonObject();
        json.addProperty("code", OK);
        return json;
    }

    private static JsonObject error(int code, String message) {
        JsonObject json = new JsonObject();
        json.addProperty("code", code);
        json.addProperty("message", message);
        return json;
    }

    private static JsonObject result(String key, Object value) {
        JsonObject json = ok();
        if (value instanceof Boolean) {
            json.addProperty(key, (Boolean) value);
        } else {
            json.addProperty(key, (Number) value);
        }
        return json;
    }

    private static String firstString(Map<String, Object> map, String... keys) {
        for (String key : keys) {
            Object value = map.get(key);
            if (value != null && !value.toString().isEmpty()) {
                return value.toString();
            }
        }
        return null;
    }

    private static Set<String> typeSet(String types) {
        Set<String> set = new HashSet<>();
        if (types != null && !types.isEmpty()) {
            set.addAll(Arrays.asList(types.split(",")));
        }
        return set;
    }

    private static String require(Map<String, String> q, String key) {
        String value = q.get(key);
        if (value == null) {
            throw new IllegalStateException("missing " + key);
        }
        return value;
    }

    private static String requireString(JsonObject body, String key) {
        String value = string(body, key, null);
        if (value == null) {
            throw new IllegalStateException("missing " + key);
        }
        return value;
    }

    private static String string(JsonObject body, String key, String fallback) {
        JsonElement value = body.get(key);
        return value == null || value.isJsonNull() ? fallback : value.getAsString();
    }

    private static int intValue(JsonObject body, String key, int fallback) {
        JsonElement value = body.get(key);
        return value == null || value.isJsonNull() ? fallback : value.getAsInt();
    }

    private static long longValue(JsonObject body, String key, long fallback) {
        JsonElement value = body.get(key);
        return value == null || value.isJsonNull() ? fallback : value.getAsLong();
    }

    private static long parseLong(String value, long fallback) {
        return value == null || value.isEmpty() ? fallback : Long.parseLong(value);
    }

    private static Map<String, String> parseQuery(String raw) {
        Map<String, String> map = new HashMap<>();
        if (raw == null || raw.isEmpty()) {
            return map;
        }
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq >= 0 ? pair.substring(0, eq) : pair;
            String value = eq >= 0 ? pair.substring(eq + 1) : "";
            map.put(decode(key), decode(value));
        }
        return map;
    }

    private static String decode(String value) {
        try {
            return URLDecoder.decode(value, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String encode(String value) {
        try {
            return URLEncoder.encode(value, "UTF-8").replace("+", "%20");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        byte[] chunk = new byte[8192];
        int read;
        while ((read = in.read(chunk)) > 0) {
            buffer.write(chunk, 0, read);
        }
        return buffer.toByteArray();
    }

    private static void sendJson(HttpExchange exchange, int status, JsonObject json) throws IOException {
        byte[] bytes = json.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
