// Stand-in for RongCloud IMLib (not served): the client engine behind RongIMClient, RongCoreClient,
// ChannelClient and IMCenter. It talks to the stand-in server's /im/ routes over HTTP: connect checks
// the token, sent messages are stored there and queued for the receiver, a background thread polls
// for incoming messages while connected and hands them to the receive listeners on the main thread,
// and every query is answered from the server's state for the current user.
package io.rong.imlib;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.ConversationIdentifier;
import io.rong.imlib.model.HistoryMessageOption;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.message.CommandMessage;
import io.rong.message.CommandNotificationMessage;
import io.rong.message.FileMessage;
import io.rong.message.GIFMessage;
import io.rong.message.ImageMessage;
import io.rong.message.MediaMessageContent;
import io.rong.message.ReadReceiptMessage;
import io.rong.message.RecallNotificationMessage;
import io.rong.message.TextMessage;
import io.rong.message.VoiceMessage;

/**
 * Serves the RongCloud client API without the SDK's local message database. Each query, change and
 * send is an HTTP call run in turn on one daemon worker thread, and its outcome is posted to the
 * main thread through a Done adapter that matches the caller's callback style. A generation
 * counter ties each connect thread and poll thread to one connection, so a disconnect, a logout, a
 * kick or a connect with a new token stops the older threads at their next check. Queries fail
 * with NOT_CONNECTED until connect has recorded a token.
 */
public final class ImEngine {
    public static final int UNKNOWN = -1;
    public static final int REJECTED_BY_BLACKLIST = 405;
    public static final int NOT_CONNECTED = 30001;
    public static final int NET_UNAVAILABLE = 30002;
    public static final int TOKEN_INCORRECT = 31004;
    public static final int KICKED_OFFLINE = 31010;
    public static final int PARAMETER_ERROR = 33003;
    public static final int CONNECTION_EXIST = 34001;
    public static final int CONNECT_TIMEOUT = 34006;
    public static final int MEDIA_EXCEPTION = 34011;
    public static final int FILE_UPLOAD_FAILED = 34012;

    private static final String DEFAULT_SERVER = "http://127.0.0.1:8099/";
    private static final long POLL_INTERVAL_MS = 400;
    private static final long CONNECT_RETRY_MS = 1000;

    private static final Map<String, Class<? extends MessageContent>> TYPES = new ConcurrentHashMap<>();
    private static final ImEngine INSTANCE = new ImEngine();

    static {
        registerType(TextMessage.class);
        registerType(ImageMessage.class);
        registerType(GIFMessage.class);
        registerType(VoiceMessage.class);
        registerType(FileMessage.class);
        registerType(CommandMessage.class);
        registerType(CommandNotificationMessage.class);
        registerType(ReadReceiptMessage.class);
        registerType(RecallNotificationMessage.class);
    }

    /**
     * There are four states only, where the SDK's ConnectionStatus has more, such as network loss,
     * token errors and sign-out, so none of those is ever reported here.
     */
    public enum State {
        CONNECTED, CONNECTING, UNCONNECTED, KICKED_OFFLINE_BY_OTHER_CLIENT
    }

    public interface Call<T> {
        T run() throws ImException;
    }

    public interface Done<T> {
        void ok(T value);

        void fail(int code);
    }

    public static final class ImException extends Exception {
        final int code;

        ImException(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    /** One page of messages by time. */
    public static final class MessagePage {
        public final List<Message> messages;
        public final boolean hasMore;
        public final long syncTimestamp;

        MessagePage(List<Message> messages, boolean hasMore, long syncTimestamp) {
            this.messages = messages;
            this.hasMore = hasMore;
            this.syncTimestamp = syncTimestamp;
        }
    }

    /** Where the steps of one send are reported. */
    private interface Sink {
        void attached(Message message);

        void progress(Message message, int progress);

        void success(Message message);

        void error(Message message, int code);
    }

    private final ExecutorService worker = Executors.newSingleThreadExecutor(r -> {
        Thread thread = new Thread(r, "im-standin-worker");
        thread.setDaemon(true);
        return thread;
    });
    private final List<RongIMClient.OnReceiveMessageWrapperListener> receiveListeners = new CopyOnWriteArrayList<>();
    private final List<RongIMClient.ConnectCallback> pendingConnects = new CopyOnWriteArrayList<>();
    private volatile Handler mainHandler;
    private volatile Context context;
    private volatile String token;
    private volatile String userId;
    private volatile String session;
    private volatile State state = State.UNCONNECTED;
    private volatile long deltaTime;
    private volatile long connectedAt;
    private volatile long since;
    private volatile int generation;
    private volatile RongIMClient.OnReceiveMessageWrapperListener receiveListener;
    private volatile RongIMClient.ConnectionStatusListener statusListener;
    private volatile IRongCoreListener.ConversationListener conversationListener;

    ImEngine() {
    }

    public static ImEngine get() {
        return INSTANCE;
    }

    // ---------------------------------------------------------------- setup

    /** The app key names the app to the real service; the stand-in server needs only the token. */
    void init(Context context, String appKey) {
        this.context = context == null ? null : context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static void registerType(Class<? extends MessageContent> type) {
        MessageTag tag = type.getAnnotation(MessageTag.class);
        if (tag == null) {
            throw new IllegalArgumentException(type.getName() + " has no @MessageTag");
        }
        TYPES.put(tag.value(), type);
    }

    /** Where received voice clips are written. */
    public File cacheDir() {
        Context c = context;
        File dir = c != null ? c.getCacheDir() : new File(System.getProperty("java.io.tmpdir"));
        dir.mkdirs();
        return dir;
    }

    void setReceiveListener(RongIMClient.OnReceiveMessageWrapperListener listener) {
        receiveListener = listener;
    }

    public void addReceiveListener(RongIMClient.OnReceiveMessageWrapperListener listener) {
        if (listener != null && !receiveListeners.contains(listener)) {
            receiveListeners.add(listener);
        }
    }

    public void removeReceiveListener(RongIMClient.OnReceiveMessageWrapperListener listener) {
        receiveListeners.remove(listener);
    }

    void setStatusListener(RongIMClient.ConnectionStatusListener listener) {
        statusListener = listener;
    }

    void setConversationListener(IRongCoreListener.ConversationListener listener) {
        conversationListener = listener;
    }

    IRongCoreListener.ConversationListener getConversationListener() {
        return conversationListener;
    }

    public State getState() {
        return state;
    }

    String getUserId() {
        return userId;
    }

    long getDeltaTime() {
        return deltaTime;
    }

    private long serverNow() {
        return System.currentTimeMillis() - deltaTime;
    }

    // ---------------------------------------------------------------- threads and callbacks

    private void post(Runnable runnable) {
        if (mainHandler == null) {
            mainHandler = new Handler(Looper.getMainLooper());
        }
        mainHandler.post(runnable);
    }

    /** Runs call on the worker thread and reports to done on the main thread. */
    public <T> void async(Call<T> call, Done<T> done) {
        worker.execute(() -> {
            try {
                T value = call.run();
                if (done != null) {
                    post(() -> done.ok(value));
                }
            } catch (ImException e) {
                if (done != null) {
                    post(() -> done.fail(e.code));
                }
            } catch (RuntimeException e) {
                if (done != null) {
                    post(() -> done.fail(UNKNOWN));
                }
            }
        });
    }

    public static <T> Done<T> imResult(RongIMClient.ResultCallback<T> callback) {
        return callback == null ? null : new Done<T>() {
            @Override
            public void ok(T value) {
                callback.onSuccess(value);
            }

            @Override
            public void fail(int code) {
                callback.onError(RongIMClient.ErrorCode.valueOf(code));
            }
        };
    }

    public static <T> Done<T> imOperation(RongIMClient.OperationCallback callback) {
        return callback == null ? null : new Done<T>() {
            @Override
            public void ok(T value) {
                callback.onSuccess();
            }

            @Override
            public void fail(int code) {
                callback.onError(RongIMClient.ErrorCode.valueOf(code));
            }
        };
    }

    public static <T> Done<T> coreResult(IRongCoreCallback.ResultCallback<T> callback) {
        return callback == null ? null : new Done<T>() {
            @Override
            public void ok(T value) {
                callback.onSuccess(value);
            }

            @Override
            public void fail(int code) {
                callback.onError(IRongCoreEnum.CoreErrorCode.valueOf(code));
            }
        };
    }

    public static <T> Done<T> coreOperation(IRongCoreCallback.OperationCallback callback) {
        return callback == null ? null : new Done<T>() {
            @Override
            public void ok(T value) {
                callback.onSuccess();
            }

            @Override
            public void fail(int code) {
                callback.onError(IRongCoreEnum.CoreErrorCode.valueOf(code));
            }
        };
    }

    // ---------------------------------------------------------------- connection

    /**
     * A second connect with the token of the live connection answers RC_CONNECTION_EXIST; one made
     * while the same token is still connecting waits for that attempt's outcome.
     */
    public void connect(String token, int timeLimitSeconds, RongIMClient.ConnectCallback callback) {
        if (TextUtils.isEmpty(token)) {
            if (callback != null) {
                post(() -> callback.onError(RongIMClient.ConnectionErrorCode.RC_CONN_TOKEN_INCORRECT));
            }
            return;
        }
        synchronized (this) {
            if (token.equals(this.token) && state == State.CONNECTED) {
                if (callback != null) {
                    post(() -> callback.onError(RongIMClient.ConnectionErrorCode.RC_CONNECTION_EXIST));
                }
                return;
            }
            boolean sameAttempt = token.equals(this.token) && state == State.CONNECTING;
            if (!sameAttempt) {
                // an attempt with another token is abandoned, and so are its callbacks
                pendingConnects.clear();
            }
            if (callback != null) {
                pendingConnects.add(callback);
            }
            if (sameAttempt) {
                return;
            }
            generation++;
            this.token = token;
            this.session = null;
            setState(State.CONNECTING);
        }
        final int gen = generation;
        Thread thread = new Thread(() -> runConnect(gen, token, timeLimitSeconds), "im-standin-connect");
        thread.setDaemon(true);
        thread.start();
    }

    private void runConnect(int gen, String token, int timeLimitSeconds) {
        // A limit of zero or less retries without end, as the SDK does. Here only an unreachable
        // server is retried, once a second, and any reply with a nonzero code ends the attempt at
        // once, reported as TOKEN_INCORRECT or otherwise UNKNOWN instead of the SDK's specific
        // connection errors.
        long deadline = timeLimitSeconds > 0 ? System.currentTimeMillis() + timeLimitSeconds * 1000L : Long.MAX_VALUE;
        while (gen == generation) {
            JSONObject reply;
            try {
                reply = request("GET", "connect", query("token", token), null);
            } catch (ImException e) {
                if (System.currentTimeMillis() >= deadline) {
                    finishConnect(gen, CONNECT_TIMEOUT, null);
                    return;
                }
                sleep(CONNECT_RETRY_MS);
                continue;
            }
            int code = reply.optInt("code", UNKNOWN);
            if (code != 0) {
                finishConnect(gen, code == TOKEN_INCORRECT ? TOKEN_INCORRECT : UNKNOWN, null);
                return;
            }
            long serverTime = reply.optLong("time", System.currentTimeMillis());
            deltaTime = System.currentTimeMillis() - serverTime;
            connectedAt = serverTime;
            finishConnect(gen, 0, reply);
            return;
        }
    }

    private void finishConnect(int gen, int code, JSONObject reply) {
        final List<RongIMClient.ConnectCallback> callbacks;
        final String connectedUser;
        synchronized (this) {
            if (gen != generation) {
                return;
            }
            callbacks = new ArrayList<>(pendingConnects);
            pendingConnects.clear();
            if (code == 0) {
                userId = reply.optString("userId");
                session = reply.optString("session");
                since = 0;
                setState(State.CONNECTED);
                Thread poller = new Thread(() -> poll(gen), "im-standin-poll");
                poller.setDaemon(true);
                poller.start();
            } else {
                if (code == TOKEN_INCORRECT) {
                    token = null;
                }
                setState(State.UNCONNECTED);
            }
            connectedUser = userId;
        }
        post(() -> {
            for (RongIMClient.ConnectCallback callback : callbacks) {
                if (code == 0) {
                    // onDatabaseOpened always reports success just before onSuccess, since no
                    // local database is opened here.
                    callback.onDatabaseOpened(RongIMClient.DatabaseOpenStatus.DATABASE_OPEN_SUCCESS);
                    callback.onSuccess(connectedUser);
                } else {
                    callback.onError(RongIMClient.ConnectionErrorCode.valueOf(code));
                }
            }
        });
    }

    private void setState(State newState) {
        if (state == newState) {
            return;
        }
        state = newState;
        RongIMClient.ConnectionStatusListener listener = statusListener;
        if (listener != null) {
            RongIMClient.ConnectionStatusListener.ConnectionStatus status =
                    RongIMClient.ConnectionStatusListener.ConnectionStatus.valueOf(newState.name());
            post(() -> listener.onChanged(status));
        }
    }

    /** Ends the connection; the server learns which delivered messages to drop from the queue. */
    public void disconnect() {
        final String oldToken;
        final String oldSession;
        final long acked;
        synchronized (this) {
            generation++;
            oldToken = token;
            oldSession = session;
            acked = since;
            session = null;
            pendingConnects.clear();
            setState(State.UNCONNECTED);
        }
        if (oldToken != null && oldSession != null) {
            worker.execute(() -> {
                try {
                    request("GET", "disconnect", query("token", oldToken, "session", oldSession, "since", String.valueOf(acked)), null);
                } catch (ImException ignored) {
                    // the server forgets the session on the next connect anyway
                }
            });
        }
    }

    /** Disconnects and forgets the token, so nothing more is asked for this user. */
    public void logout() {
        disconnect();
        token = null;
    }

    /**
     * Messages arrive by polling every POLL_INTERVAL_MS, where the SDK keeps a long-lived
     * connection that the server pushes to. A failed or unreachable poll is just retried with the
     * state left as CONNECTED, so a lost network never appears as a status change, unlike in the
     * SDK.
     */
    private void poll(int gen) {
        while (gen == generation) {
            try {
                JSONObject reply = request("GET", "poll",
                        query("token", token, "session", session, "since", String.valueOf(since)), null);
                int code = reply.optInt("code", UNKNOWN);
                if (code == KICKED_OFFLINE) {
                    synchronized (this) {
                        if (gen == generation) {
                            generation++;
                            session = null;
                            setState(State.KICKED_OFFLINE_BY_OTHER_CLIENT);
                        }
                    }
                    return;
                }
                JSONArray items = reply.optJSONArray("messages");
                if (code == 0 && items != null && items.length() > 0 && gen == generation) {
                    List<Message> batch = new ArrayList<>();
                    for (int i = 0; i < items.length(); i++) {
                        batch.add(toMessage(items.getJSONObject(i)));
                    }
                    since = reply.optLong("seq", since);
                    post(() -> deliver(batch));
                }
            } catch (ImException | JSONException e) {
                // server not reachable for now: keep polling while connected
            }
            sleep(POLL_INTERVAL_MS);
        }
    }

    private void deliver(List<Message> batch) {
        for (int i = 0; i < batch.size(); i++) {
            Message message = batch.get(i);
            int left = batch.size() - 1 - i;
            boolean offline = message.getSentTime() < connectedAt;
            RongIMClient.OnReceiveMessageWrapperListener primary = receiveListener;
            if (primary != null) {
                // The SDK's hasPackage flag is always false here. offline only compares the send
                // time with the server time taken at connect: a message sent at 1000 and delivered
                // after a connect at 1500 counts as offline.
                primary.onReceived(message, left, false, offline);
            }
            for (RongIMClient.OnReceiveMessageWrapperListener listener : receiveListeners) {
                listener.onReceived(message, left, false, offline);
            }
        }
    }

    // ---------------------------------------------------------------- sending

    public void sendMessage(Message message, String pushContent, String pushData, IRongCallback.ISendMessageCallback callback) {
        worker.execute(() -> send(message, pushContent, pushData, sink(callback), false));
    }

    /** The media file is uploaded to the server first; onProgress follows the upload. */
    public void sendMediaMessage(Message message, String pushContent, String pushData, IRongCallback.ISendMediaMessageCallback callback) {
        worker.execute(() -> send(message, pushContent, pushData, sink(callback), true));
    }

    /** The app uploads the file itself and hands the URL back through the uploader. */
    public void sendMediaMessage(Message message, String pushContent, String pushData,
                                 IRongCallback.ISendMediaMessageCallbackWithUploader callback) {
        worker.execute(() -> {
            Sink sink = sink(callback);
            if (!prepare(message, sink)) {
                return;
            }
            if (state != State.CONNECTED) {
                fail(message, NOT_CONNECTED, sink);
                return;
            }
            IRongCallback.MediaMessageUploader uploader = new IRongCallback.MediaMessageUploader() {
                @Override
                public void update(int progress) {
                    sink.progress(message, progress);
                }

                @Override
                public void success(Uri url) {
                    if (message.getContent() instanceof MediaMessageContent) {
                        ((MediaMessageContent) message.getContent()).setMediaUrl(url);
                    }
                    worker.execute(() -> deliverToServer(message, pushContent, pushData, sink));
                }

                @Override
                public void error() {
                    worker.execute(() -> fail(message, FILE_UPLOAD_FAILED, sink));
                }
            };
            if (callback != null) {
                post(() -> callback.onAttached(message, uploader));
            }
        });
    }

    private Sink sink(IRongCallback.ISendMessageCallback callback) {
        return new Sink() {
            @Override
            public void attached(Message message) {
                if (callback != null) {
                    post(() -> callback.onAttached(message));
                }
            }

            @Override
            public void progress(Message message, int progress) {
                if (callback instanceof IRongCallback.ISendMediaMessageCallback) {
                    post(() -> ((IRongCallback.ISendMediaMessageCallback) callback).onProgress(message, progress));
                }
            }

            @Override
            public void success(Message message) {
                if (callback != null) {
                    post(() -> callback.onSuccess(message));
                }
            }

            @Override
            public void error(Message message, int code) {
                if (callback != null) {
                    post(() -> callback.onError(message, RongIMClient.ErrorCode.valueOf(code)));
                }
            }
        };
    }

    private Sink sink(IRongCallback.ISendMediaMessageCallbackWithUploader callback) {
        return new Sink() {
            @Override
            public void attached(Message message) {
                // reported with the uploader
            }

            @Override
            public void progress(Message message, int progress) {
                if (callback != null) {
                    post(() -> callback.onProgress(message, progress));
                }
            }

            @Override
            public void success(Message message) {
                if (callback != null) {
                    post(() -> callback.onSuccess(message));
                }
            }

            @Override
            public void error(Message message, int code) {
                if (callback != null) {
                    post(() -> callback.onError(message, RongIMClient.ErrorCode.valueOf(code)));
                }
            }
        };
    }

    private void send(Message message, String pushContent, String pushData, Sink sink, boolean upload) {
        if (!prepare(message, sink)) {
            return;
        }
        sink.attached(message);
        if (state != State.CONNECTED) {
            fail(message, NOT_CONNECTED, sink);
            return;
        }
        if (upload && message.getContent() instanceof MediaMessageContent) {
            MediaMessageContent media = (MediaMessageContent) message.getContent();
            if (media.getMediaUrl() == null) {
                Uri local = media.getLocalPath();
                String scheme = local == null ? null : local.getScheme();
                if (local != null && ("http".equals(scheme) || "https".equals(scheme))) {
                    media.setMediaUrl(local);
                } else {
                    File file = local == null || local.getPath() == null ? null : new File(local.getPath());
                    if (file == null || !file.isFile()) {
                        fail(message, MEDIA_EXCEPTION, sink);
                        return;
                    }
                    try {
                        media.setMediaUrl(Uri.parse(upload(file, progress -> sink.progress(message, progress))));
                    } catch (ImException e) {
                        fail(message, FILE_UPLOAD_FAILED, sink);
                        return;
                    }
                }
            }
        }
        deliverToServer(message, pushContent, pushData, sink);
    }

    /**
     * Fills in the sender's side and stores the message (a message inserted earlier keeps its id).
     * A message of a type that is not kept is only delivered, so it gets no id.
     */
    private boolean prepare(Message message, Sink sink) {
        MessageContent content = message.getContent();
        if (content == null || message.getTargetId() == null || message.getConversationType() == null) {
            message.setSentStatus(Message.SentStatus.FAILED);
            sink.error(message, PARAMETER_ERROR);
            return false;
        }
        registerType(content.getClass());
        message.setContent(content);
        message.setMessageDirection(Message.MessageDirection.SEND);
        message.setSenderUserId(userId);
        message.setSentStatus(Message.SentStatus.SENDING);
        message.setSentTime(serverNow());
        if (token == null) {
            message.setSentStatus(Message.SentStatus.FAILED);
            sink.error(message, NOT_CONNECTED);
            return false;
        }
        try {
            if (message.getMessageId() > 0) {
                updateMessage(message.getMessageId(), Message.SentStatus.SENDING, null, null, false);
            } else if ((flagOf(content) & MessageTag.ISPERSISTED) != 0) {
                Message stored = insert(message.getConversationType(), message.getTargetId(), Message.MessageDirection.SEND,
                        userId, content, Message.SentStatus.SENDING, null, message.getSentTime(), message.getExtra());
                message.setMessageId(stored.getMessageId());
                message.setSentTime(stored.getSentTime());
            }
        } catch (ImException e) {
            message.setSentStatus(Message.SentStatus.FAILED);
            sink.error(message, e.code);
            return false;
        }
        return true;
    }

    private void deliverToServer(Message message, String pushContent, String pushData, Sink sink) {
        try {
            JSONObject body = new JSONObject();
            body.put("messageId", message.getMessageId());
            body.put("conversationType", message.getConversationType().name());
            body.put("targetId", message.getTargetId());
            body.put("objectName", tagOf(message.getContent()));
            body.put("content", encodeContent(message.getContent()));
            body.put("flag", flagOf(message.getContent()));
            body.put("pushContent", pushContent);
            body.put("pushData", pushData);
            JSONObject reply = request("POST", "send", query("token", token), body);
            int code = reply.optInt("code", UNKNOWN);
            JSONObject stored = reply.optJSONObject("message");
            if (stored != null) {
                message.setSentTime(stored.optLong("sentTime", message.getSentTime()));
                message.setUId(stored.optString("uid", null));
            }
            if (code != 0) {
                message.setSentStatus(Message.SentStatus.FAILED);
                sink.error(message, code);
                return;
            }
            message.setSentStatus(Message.SentStatus.SENT);
            sink.success(message);
        } catch (ImException e) {
            fail(message, e.code, sink);
        } catch (JSONException e) {
            fail(message, PARAMETER_ERROR, sink);
        }
    }

    private void fail(Message message, int code, Sink sink) {
        message.setSentStatus(Message.SentStatus.FAILED);
        if (message.getMessageId() > 0) {
            try {
                updateMessage(message.getMessageId(), Message.SentStatus.FAILED, null, null, false);
            } catch (ImException ignored) {
                // the caller learns of the failure below either way
            }
        }
        sink.error(message, code);
    }

    private interface Progress {
        void update(int percent);
    }

    /** Streams the file to the server and answers the URL it is served from. */
    private String upload(File file, Progress progress) throws ImException {
        HttpURLConnection connection = null;
        try {
            URL url = new URL(origin() + "/im/upload" + toQuery(query("token", token, "name", file.getName())));
            connection = (HttpURLConnection) url.openConnection();
            connection.setConnectTimeout(5000);
            connection.setReadTimeout(30000);
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/octet-stream");
            long total = file.length();
            connection.setFixedLengthStreamingMode(total);
            int reported = -1;
            try (InputStream in = new FileInputStream(file); OutputStream out = connection.getOutputStream()) {
                byte[] buffer = new byte[16 * 1024];
                long written = 0;
                int read;
                while ((read = in.read(buffer)) > 0) {
                    out.write(buffer, 0, read);
                    written += read;
                    int percent = total == 0 ? 100 : (int) (written * 100 / total);
                    if (percent != reported) {
                        reported = percent;
                        progress.update(percent);
                    }
                }
            }
            JSONObject reply = readJson(connection);
            if (reply.optInt("code", UNKNOWN) != 0 || TextUtils.isEmpty(reply.optString("url"))) {
                throw new ImException(FILE_UPLOAD_FAILED, "upload refused");
            }
            return reply.optString("url");
        } catch (IOException e) {
            throw new ImException(FILE_UPLOAD_FAILED, String.valueOf(e.getMessage()));
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    // ---------------------------------------------------------------- queries and changes

    List<Conversation> conversations(Conversation.ConversationType[] types, long startTime, int count,
                                     boolean topFirst, boolean unreadOnly) throws ImException {
        JSONObject reply = ok(request("GET", "conversations", query("token", requireToken(), "types", typeList(types),
                "startTime", String.valueOf(startTime), "count", String.valueOf(count),
                "topFirst", String.valueOf(topFirst), "unreadOnly", String.valueOf(unreadOnly)), null));
        List<Conversation> result = new ArrayList<>();
        JSONArray items = reply.optJSONArray("conversations");
        for (int i = 0; items != null && i < items.length(); i++) {
            result.add(toConversation(items.optJSONObject(i)));
        }
        return result;
    }

    /** Null when the user has no such conversation. */
    Conversation conversation(Conversation.ConversationType type, String targetId) throws ImException {
        JSONObject reply = ok(request("GET", "conversation", query("token", requireToken(), "type", name(type),
                "targetId", targetId), null));
        JSONObject item = reply.optJSONObject("conversation");
        return item == null ? null : toConversation(item);
    }

    List<Message> history(Conversation.ConversationType type, String targetId, int beforeId, int count) throws ImException {
        JSONObject reply = ok(request("GET", "history", query("token", requireToken(), "type", name(type),
                "targetId", targetId, "before", String.valueOf(beforeId), "count", String.valueOf(count)), null));
        return toMessages(reply.optJSONArray("messages"));
    }

    MessagePage messagesByTime(Conversation.ConversationType type, String targetId, HistoryMessageOption option) throws ImException {
        boolean descend = option == null || option.getOrder() != HistoryMessageOption.PullOrder.ASCEND;
        long dataTime = option == null ? 0 : option.getDataTime();
        int count = option == null ? 20 : option.getCount();
        JSONObject reply = ok(request("GET", "messages", query("token", requireToken(), "type", name(type),
                "targetId", targetId, "dataTime", String.valueOf(dataTime), "count", String.valueOf(count),
                "order", descend ? "DESCEND" : "ASCEND"), null));
        List<Message> messages = toMessages(reply.optJSONArray("messages"));
        long syncTimestamp = messages.isEmpty() ? 0 : messages.get(messages.size() - 1).getSentTime();
        return new MessagePage(messages, reply.optBoolean("hasMore"), syncTimestamp);
    }

    int unreadCount(Conversation.ConversationType[] types, String targetId) throws ImException {
        JSONObject reply = ok(request("GET", "unread", query("token", requireToken(), "types", typeList(types),
                "targetId", targetId), null));
        return reply.optInt("count");
    }

    boolean clearUnread(Conversation.ConversationType type, String targetId) throws ImException {
        return ok(request("POST", "clearUnread", query("token", requireToken(), "type", name(type), "targetId", targetId),
                null)).optBoolean("result");
    }

    boolean saveDraft(Conversation.ConversationType type, String targetId, String draft) throws ImException {
        return ok(request("POST", "draft", query("token", requireToken(), "type", name(type), "targetId", targetId,
                "draft", draft), null)).optBoolean("result");
    }

    boolean removeConversation(Conversation.ConversationType type, String targetId) throws ImException {
        return ok(request("POST", "removeConversation", query("token", requireToken(), "type", name(type),
                "targetId", targetId), null)).optBoolean("result");
    }

    public boolean setTop(Conversation.ConversationType type, String targetId, boolean top, boolean create) throws ImException {
        return ok(request("POST", "top", query("token", requireToken(), "type", name(type), "targetId", targetId,
                "top", String.valueOf(top), "create", String.valueOf(create)), null)).optBoolean("result");
    }

    boolean deleteConversations(List<ConversationIdentifier> identifiers, boolean deleteMessages) throws ImException {
        try {
            JSONArray targets = new JSONArray();
            for (ConversationIdentifier identifier : identifiers) {
                targets.put(new JSONObject().put("conversationType", name(identifier.getType()))
                        .put("targetId", identifier.getTargetId()));
            }
            JSONObject body = new JSONObject().put("targets", targets).put("deleteMessages", deleteMessages);
            return ok(request("POST", "deleteConversations", query("token", requireToken()), body)).optBoolean("result");
        } catch (JSONException e) {
            throw new ImException(PARAMETER_ERROR, e.getMessage());
        }
    }

    public boolean deleteMessages(Message[] messages) throws ImException {
        JSONArray ids = new JSONArray();
        for (Message message : messages == null ? new Message[0] : messages) {
            if (message != null) {
                ids.put(message.getMessageId());
            }
        }
        try {
            return ok(request("POST", "deleteMessages", query("token", requireToken()), new JSONObject().put("ids", ids)))
                    .optBoolean("result");
        } catch (JSONException e) {
            throw new ImException(PARAMETER_ERROR, e.getMessage());
        }
    }

    /** before 0 clears the whole conversation. */
    boolean clearMessages(Conversation.ConversationType type, String targetId, long before) throws ImException {
        return ok(request("POST", "clearMessages", query("token", requireToken(), "type", name(type),
                "targetId", targetId, "before", String.valueOf(before)), null)).optBoolean("result");
    }

    /** Turns the message into a recall notice on both sides. */
    public RecallNotificationMessage recall(Message message) throws ImException {
        try {
            JSONObject reply = ok(request("POST", "recall", query("token", requireToken()),
                    new JSONObject().put("messageId", message.getMessageId())));
            Message recalled = toMessage(reply.getJSONObject("message"));
            if (!(recalled.getContent() instanceof RecallNotificationMessage)) {
                throw new ImException(UNKNOWN, "not recalled");
            }
            return (RecallNotificationMessage) recalled.getContent();
        } catch (JSONException e) {
            throw new ImException(PARAMETER_ERROR, e.getMessage());
        }
    }

    /** Only the given parts change; a missing message answers false. */
    public boolean updateMessage(int messageId, Message.SentStatus sentStatus, Message.ReceivedStatus receivedStatus,
                                 String extra, boolean setExtra) throws ImException {
        try {
            JSONObject body = new JSONObject().put("messageId", messageId);
            if (sentStatus != null) {
                body.put("sentStatus", sentStatus.name());
            }
            if (receivedStatus != null) {
                body.put("receivedStatus", receivedStatus.getFlag());
            }
            if (setExtra) {
                body.put("extra", extra == null ? "" : extra);
            }
            return ok(request("POST", "update", query("token", requireToken()), body)).optBoolean("result");
        } catch (JSONException e) {
            throw new ImException(PARAMETER_ERROR, e.getMessage());
        }
    }

    /** Stores a message for the current user only; nothing is delivered. sentTime 0 means now. */
    public Message insert(Conversation.ConversationType type, String targetId, Message.MessageDirection direction,
                          String senderUserId, MessageContent content, Message.SentStatus sentStatus,
                          Message.ReceivedStatus receivedStatus, long sentTime) throws ImException {
        return insert(type, targetId, direction, senderUserId, content, sentStatus, receivedStatus, sentTime, null);
    }

    private Message insert(Conversation.ConversationType type, String targetId, Message.MessageDirection direction,
                           String senderUserId, MessageContent content, Message.SentStatus sentStatus,
                           Message.ReceivedStatus receivedStatus, long sentTime, String extra) throws ImException {
        if (content == null || type == null || targetId == null) {
            throw new ImException(PARAMETER_ERROR, "missing content or target");
        }
        registerType(content.getClass());
        try {
            JSONObject body = new JSONObject()
                    .put("conversationType", type.name())
                    .put("targetId", targetId)
                    .put("direction", direction.name())
                    .put("senderUserId", senderUserId == null ? userId : senderUserId)
                    .put("objectName", tagOf(content))
                    .put("content", encodeContent(content))
                    .put("flag", flagOf(content))
                    .put("sentStatus", (sentStatus == null ? Message.SentStatus.SENT : sentStatus).name())
                    .put("receivedStatus", receivedStatus == null ? 0 : receivedStatus.getFlag())
                    .put("sentTime", sentTime > 0 ? sentTime : serverNow());
            if (extra != null) {
                body.put("extra", extra);
            }
            JSONObject reply = ok(request("POST", "insert", query("token", requireToken()), body));
            Message stored = toMessage(reply.getJSONObject("message"));
            // The caller's own content object stays attached, as the app keeps working with it.
            stored.setContent(content);
            return stored;
        } catch (JSONException e) {
            throw new ImException(PARAMETER_ERROR, e.getMessage());
        }
    }

    boolean inBlacklist(String otherUserId) throws ImException {
        return ok(request("GET", "blacklist/status", query("token", requireToken(), "userId", otherUserId), null))
                .optBoolean("inBlacklist");
    }

    // ---------------------------------------------------------------- wire format

    private static String tagOf(MessageContent content) {
        MessageTag tag = content.getClass().getAnnotation(MessageTag.class);
        return tag == null ? content.getClass().getName() : tag.value();
    }

    private static int flagOf(MessageContent content) {
        MessageTag tag = content.getClass().getAnnotation(MessageTag.class);
        return tag == null ? MessageTag.ISCOUNTED : tag.flag();
    }

    private static String encodeContent(MessageContent content) {
        byte[] bytes = content.encode();
        return bytes == null ? "" : new String(bytes, StandardCharsets.UTF_8);
    }

    /** Builds the registered class for the object name; an unknown name keeps its raw bytes. */
    static MessageContent decodeContent(String objectName, String content) {
        byte[] bytes = (content == null ? "" : content).getBytes(StandardCharsets.UTF_8);
        Class<? extends MessageContent> type = objectName == null ? null : TYPES.get(objectName);
        if (type != null) {
            try {
                Constructor<? extends MessageContent> constructor = type.getDeclaredConstructor(byte[].class);
                constructor.setAccessible(true);
                return constructor.newInstance((Object) bytes);
            } catch (ReflectiveOperationException | RuntimeException e) {
                // falls through to the raw content
            }
        }
        // The SDK gives its UnknownMessage class here; this gives a private class instead, so a
        // check for UnknownMessage never matches it. A registered class whose byte-array
        // constructor fails also ends up here.
        return new UnknownContent(bytes);
    }

    /** A message whose type this client has not registered. */
    private static final class UnknownContent extends MessageContent {
        private final byte[] raw;

        UnknownContent(byte[] raw) {
            this.raw = raw;
        }

        @Override
        public byte[] encode() {
            return raw;
        }
    }

    private static Message toMessage(JSONObject json) {
        Message message = new Message();
        message.setMessageId(json.optInt("messageId"));
        message.setUId(json.optString("uid", null));
        message.setConversationType(Conversation.ConversationType.valueOf(json.optString("conversationType", "PRIVATE")));
        message.setTargetId(json.optString("targetId"));
        message.setSenderUserId(json.optString("senderUserId"));
        message.setMessageDirection(Message.MessageDirection.valueOf(json.optString("direction", "RECEIVE")));
        String objectName = json.optString("objectName");
        message.setContent(decodeContent(objectName, json.optString("content")));
        message.setObjectName(objectName);
        String extra = json.optString("extra", "");
        message.setExtra(extra.isEmpty() ? null : extra);
        message.setSentTime(json.optLong("sentTime"));
        message.setReceivedTime(json.optLong("receivedTime"));
        message.setSentStatus(Message.SentStatus.valueOf(json.optString("sentStatus", "SENT")));
        message.setReceivedStatus(new Message.ReceivedStatus(json.optInt("receivedStatus")));
        return message;
    }

    private static List<Message> toMessages(JSONArray items) {
        List<Message> result = new ArrayList<>();
        for (int i = 0; items != null && i < items.length(); i++) {
            result.add(toMessage(items.optJSONObject(i)));
        }
        return result;
    }

    private static Conversation toConversation(JSONObject json) {
        Conversation conversation = new Conversation();
        conversation.setConversationType(Conversation.ConversationType.valueOf(json.optString("conversationType", "PRIVATE")));
        conversation.setTargetId(json.optString("targetId"));
        conversation.setConversationTitle(json.optString("conversationTitle", null));
        conversation.setPortraitUrl(json.optString("portraitUrl", null));
        conversation.setTop(json.optBoolean("isTop"));
        conversation.setUnreadMessageCount(json.optInt("unreadMessageCount"));
        conversation.setMentionedCount(json.optInt("mentionedCount"));
        conversation.setLatestMessageId(json.optInt("latestMessageId"));
        conversation.setSenderUserId(json.optString("senderUserId", null));
        conversation.setSentTime(json.optLong("sentTime"));
        conversation.setReceivedTime(json.optLong("receivedTime"));
        conversation.setOperationTime(json.optLong("operationTime"));
        conversation.setDraft(json.optString("draft", null));
        String objectName = json.optString("objectName", "");
        if (!objectName.isEmpty()) {
            conversation.setObjectName(objectName);
            conversation.setLatestMessage(decodeContent(objectName, json.optString("latestContent")));
        }
        return conversation;
    }

    private static String typeList(Conversation.ConversationType[] types) {
        StringBuilder builder = new StringBuilder();
        for (Conversation.ConversationType type : types == null ? new Conversation.ConversationType[0] : types) {
            if (type != null) {
                builder.append(builder.length() == 0 ? "" : ",").append(type.name());
            }
        }
        return builder.toString();
    }

    private static String name(Conversation.ConversationType type) {
        return type == null ? Conversation.ConversationType.PRIVATE.name() : type.name();
    }

    // ---------------------------------------------------------------- HTTP

    private String requireToken() throws ImException {
        String current = token;
        if (current == null) {
            throw new ImException(NOT_CONNECTED, "not connected");
        }
        return current;
    }

    private static JSONObject ok(JSONObject reply) throws ImException {
        int code = reply.optInt("code", UNKNOWN);
        if (code != 0) {
            throw new ImException(code, reply.optString("message"));
        }
        return reply;
    }

    private static Map<String, String> query(String... pairs) {
        Map<String, String> map = new LinkedHashMap<>();
        for (int i = 0; i + 1 < pairs.length; i += 2) {
            if (pairs[i + 1] != null) {
                map.put(pairs[i], pairs[i + 1]);
            }
        }
        return map;
    }

    private static String toQuery(Map<String, String> query) throws IOException {
        StringBuilder builder = new StringBuilder();
        for (Map.Entry<String, String> entry : query.entrySet()) {
            builder.append(builder.length() == 0 ? '?' : '&')
                    .append(URLEncoder.encode(entry.getKey(), "UTF-8"))
                    .append('=')
                    .append(URLEncoder.encode(entry.getValue(), "UTF-8"));
        }
        return builder.toString();
    }

    private JSONObject request(String method, String route, Map<String, String> query, JSONObject body) throws ImException {
        HttpURLConnection connection = null;
        try {
            URL url = new URL(origin() + "/im/" + route + toQuery(query));
            connection = (HttpURLConnection) url.openConnection();
            connection.setConnectTimeout(5000);
            connection.setReadTimeout(15000);
            connection.setRequestMethod(method);
            if ("POST".equals(method)) {
                byte[] bytes = (body == null ? "{}" : body.toString()).getBytes(StandardCharsets.UTF_8);
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
                connection.setFixedLengthStreamingMode(bytes.length);
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(bytes);
                }
            }
            return readJson(connection);
        } catch (IOException e) {
            throw new ImException(NET_UNAVAILABLE, String.valueOf(e.getMessage()));
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    private static JSONObject readJson(HttpURLConnection connection) throws IOException {
        int status = connection.getResponseCode();
        InputStream in = status >= 400 ? connection.getErrorStream() : connection.getInputStream();
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        if (in != null) {
            try (InputStream stream = in) {
                byte[] chunk = new byte[8192];
                int read;
                while ((read = stream.read(chunk)) > 0) {
                    buffer.write(chunk, 0, read);
                }
            }
        }
        try {
            return new JSONObject(new String(buffer.toByteArray(), StandardCharsets.UTF_8));
        } catch (JSONException e) {
            throw new IOException("HTTP " + status + ": not a JSON reply");
        }
    }

    /**
     * scheme://host:port of the app's server setting (ApolloConfig.BASE_URL, read by reflection so
     * this library needs no app code), else the system property app.server, else loopback.
     */
    private static String origin() {
        String base = null;
        try {
            ClassLoader loader = ImEngine.class.getClassLoader();
            Class<?> config = Class.forName("com.melnetro.zenvevel.apollo.ApolloConfig", true, loader);
            Field field = config.getDeclaredField("BASE_URL");
            field.setAccessible(true);
            Object value = field.get(null);
            base = value == null ? null : value.toString();
        } catch (ReflectiveOperationException | RuntimeException | LinkageError ignored) {
            // no app setting: use the fallbacks
        }
        if (TextUtils.isEmpty(base)) {
            base = System.getProperty("app.server");
        }
        if (TextUtils.isEmpty(base)) {
            base = DEFAULT_SERVER;
        }
        try {
            URL url = new URL(base.trim());
            return url.getProtocol() + "://" + url.getHost() + (url.getPort() >= 0 ? ":" + url.getPort() : "");
        } catch (IOException e) {
            return DEFAULT_SERVER.substring(0, DEFAULT_SERVER.length() - 1);
        }
    }

    private static void sleep(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}
