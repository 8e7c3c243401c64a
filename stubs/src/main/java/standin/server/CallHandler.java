// Stand-in for the app's server (not served): audio and video call orders, channel tokens for the
// RTC stand-in, and the charging of call minutes.
package standin.server;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.WeakHashMap;

/**
 * Calls with an anchor are paid by the minute. An order is made for the payer (the body's
 * talkId) and the anchor (anchorTalkId) at the anchor's orderPrice (audio: the config's
 * voice_price when set); the payer needs at least one minute's price in blue diamonds. Answering
 * starts the order's clock; ending it charges every begun minute (the first five seconds of a
 * minute are free, at least one minute) from the payer's blue diamonds, never more than the
 * payer holds, and answers the summary. Ending twice answers the same summary; an order ended
 * before it was answered charges nothing. Free calls between users get a common order with the
 * caller's channel token, and their length is recorded when they end. Tokens are issued per
 * channel and user; the RTC stand-in does not check them.
 *
 * Tests and other handlers reach the orders through CallHandler.of(store).
 */
public final class CallHandler {

    static final int MISSING = 100;
    static final int NO_ACCOUNT = 102;
    static final int NOT_ALLOWED = 103;
    static final int NO_ORDER = 104;
    static final int ORDER_CLOSED = 105;
    static final int BALANCE_NOT_ENOUGH = 132;
    static final int SIGN_EXPIRED = 8051;

    /** Order states as the app reads orderStatus. */
    static final int DIALING = 1;
    static final int TALKING = 2;
    static final int ENDED = 3;
    static final int REFUSED = 4;
    static final int CANCELLED = 5;

    static final String VIDEO = "video";
    static final String VOICE = "voice";
    static final String COMMON = "common";

    private static final long MINUTE = 60_000L;
    private static final long GRACE = 5_000L;
    private static final int USER_CHATTER = 2;

    /**
     * One call order.
     */
    static final class Order {
        final String orderNo;
        final String kind;
        final String payer;
        final String anchor;
        final String channelName;
        final int price;
        final int entrance;
        final long createTime;
        int status = DIALING;
        long acceptTime;
        long talkTime;
        int blueDia;
        int giftDia;
        Map<String, Object> summary;

        Order(String orderNo, String kind, String payer, String anchor, String channelName, int price, int entrance) {
            this.orderNo = orderNo;
            this.kind = kind;
            this.payer = payer;
            this.anchor = anchor;
            this.channelName = channelName;
            this.price = price;
            this.entrance = entrance;
            this.createTime = System.currentTimeMillis();
        }

        boolean hasParty(String talkId) {
            return talkId != null && (talkId.equals(payer) || talkId.equals(anchor));
        }
    }

    private static final Map<Store, CallHandler> HANDLERS = new WeakHashMap<>();

    private final Store store;
    private final Map<String, Order> orders = new LinkedHashMap<>();
    /** channel + "/" + talkId to the token issued for it. */
    private final Map<String, String> tokens = new LinkedHashMap<>();
    private long nextOrder = 1;

    CallHandler(Store store) {
        this.store = store;
        synchronized (HANDLERS) {
            HANDLERS.put(store, this);
        }
    }

    /** The call handler serving this Store, or null before one was made. */
    public static CallHandler of(Store store) {
        synchronized (HANDLERS) {
            return HANDLERS.get(store);
        }
    }

    void register(StandInServer server) {
        server.route("createVideoOrder", locked(request -> createOrder(request, VIDEO)));
        server.route("createAudioOrder", locked(request -> createOrder(request, VOICE)));
        server.route("createVideoCommonOo", locked(this::createCommonOrder));
        server.route("createVideoCommon", locked(this::recordCommonCall));
        server.route("callVideoOrder", locked(this::answer));
        server.route("callVoiceOrder", locked(this::answer));
        server.route("refuseVideoOrder", locked(this::refuse));
        server.route("refuseVoiceOrder", locked(this::refuse));
        server.route("endVideoOrder", locked(this::end));
        server.route("endErrorVideoOrder", locked(this::end));
        server.route("endVoiceOrder", locked(this::end));
        server.route("endErrorVoiceOrder", locked(this::end));
        server.route("videoCallToken", locked(this::token));
    }

    private StandInServer.Route locked(StandInServer.Route route) {
        return request -> {
            synchronized (this) {
                return route.handle(request);
            }
        };
    }

    // ------------------------------------------------------------------ orders

    /**
     * Body: the app's VideoOrderInfo (talkId pays, anchorTalkId is called for).
     */
    private Object createOrder(Request request, String kind) {
        Store.User me = auth(request);
        String payerId = request.required("talkId");
        String anchorId = request.required("anchorTalkId");
        if (!me.talkId.equals(payerId) && !me.talkId.equals(anchorId)) {
            throw new ApiException(NOT_ALLOWED, "an order is made by one of its parties");
        }
        if (payerId.equals(anchorId)) {
            throw new ApiException(NOT_ALLOWED, "no call with oneself");
        }
        Store.User payer = existing(payerId);
        Store.User anchor = existing(anchorId);
        int price = price(kind, anchor);
        if (payer.blueDiamonds < price) {
            throw new ApiException(BALANCE_NOT_ENOUGH, "not enough blue diamonds for one minute");
        }
        String orderNo = newOrderNo(kind);
        Order order = new Order(orderNo, kind, payerId, anchorId, "ch" + orderNo, price, request.integer("createEntrance", 0));
        orders.put(orderNo, order);
        Store.User other = me.talkId.equals(payerId) ? anchor : payer;
        return orderAnswer(order, me, other);
    }

    /**
     * A free call between two users: the callee is anchorTalkId, or talkId when that is not the
     * caller. The caller's token for the order's channel comes with it.
     */
    private Object createCommonOrder(Request request) {
        Store.User me = auth(request);
        String peerId = request.str("anchorTalkId");
        if (Store.isEmpty(peerId) || me.talkId.equals(peerId)) {
            peerId = request.str("talkId");
        }
        if (Store.isEmpty(peerId) || me.talkId.equals(peerId)) {
            throw new ApiException(MISSING, "the user to call is missing");
        }
        Store.User peer = existing(peerId);
        String orderNo = newOrderNo(COMMON);
        Order order = new Order(orderNo, COMMON, me.talkId, peer.talkId, orderNo, 0, request.integer("createEntrance", 0));
        orders.put(orderNo, order);
        return orderAnswer(order, me, peer);
    }

    private Map<String, Object> orderAnswer(Order order, Store.User me, Store.User other) {
        Map<String, Object> userInfo = store.publicUser(other.talkId);
        userInfo.put("orderPrice", order.price);
        return Json.map(
                "orderNo", order.orderNo,
                "channelName", order.channelName,
                "accessToken", accessToken(order.channelName, me.talkId),
                "userInfo", userInfo);
    }

    /** callVideoOrder / callVoiceOrder: a party answers; the order's clock starts. */
    private Object answer(Request request) {
        Store.User me = auth(request);
        Order order = order(me, request.required("orderNo"));
        if (order.status == TALKING) {
            return null;
        }
        if (order.status != DIALING) {
            throw new ApiException(ORDER_CLOSED, "the call has ended");
        }
        order.status = TALKING;
        order.acceptTime = System.currentTimeMillis();
        return null;
    }

    private Object refuse(Request request) {
        Store.User me = auth(request);
        Order order = order(me, request.required("orderNo"));
        if (order.status == DIALING) {
            order.status = REFUSED;
            order.summary = summary(order);
        }
        return Json.map("orderStatus", order.status);
    }

    /**
     * endVideoOrder, endErrorVideoOrder (with the app's videoTime in ms), endVoiceOrder and
     * endErrorVoiceOrder (timed here). The first end settles the order, later ones answer the
     * same summary.
     */
    private Object end(Request request) {
        Store.User me = auth(request);
        Order order = order(me, request.required("orderNo"));
        if (order.summary != null) {
            return order.summary;
        }
        if (order.status == TALKING) {
            long elapsed = System.currentTimeMillis() - order.acceptTime;
            long videoTime = request.number("videoTime", 0);
            order.talkTime = videoTime > 0 ? Math.min(videoTime, elapsed + 1000) : elapsed;
            charge(order);
            order.status = ENDED;
        } else {
            order.status = CANCELLED;
        }
        order.summary = summary(order);
        return order.summary;
    }

    /** Every begun minute beyond the free seconds is charged, at least one. */
    static int minutes(long talkTime) {
        if (talkTime <= MINUTE) {
            return 1;
        }
        long whole = talkTime / MINUTE;
        return (int) (talkTime % MINUTE <= GRACE ? whole : whole + 1);
    }

    private void charge(Order order) {
        if (order.price <= 0) {
            return;
        }
        Store.User payer = store.user(order.payer);
        if (payer == null) {
            return;
        }
        synchronized (store) {
            long due = (long) minutes(order.talkTime) * order.price;
            int charged = (int) Math.min(due, Math.max(0, payer.blueDiamonds));
            payer.blueDiamonds -= charged;
            order.blueDia = charged;
        }
    }

    private Map<String, Object> summary(Order order) {
        Store.User payer = store.user(order.payer);
        long seconds = order.talkTime / 1000;
        return Json.map(
                "orderNo", order.orderNo,
                "orderStatus", order.status,
                "talkTime", order.talkTime,
                "blueDia", order.blueDia,
                "giftDia", order.giftDia,
                "time", String.format("%02d:%02d", seconds / 60, seconds % 60),
                "walletBlueDia", payer == null ? "0" : String.valueOf(payer.blueDiamonds));
    }

    /**
     * createVideoCommon: the caller records a finished free call (talkTime in ms, channelName
     * the common order's channel).
     */
    private Object recordCommonCall(Request request) {
        Store.User me = auth(request);
        String channel = request.str("channelName");
        Order order = null;
        for (Order candidate : orders.values()) {
            if (COMMON.equals(candidate.kind) && candidate.channelName.equals(channel) && candidate.hasParty(me.talkId)) {
                order = candidate;
            }
        }
        if (order == null) {
            String peerId = request.required("receiveTalkId");
            existing(peerId);
            String orderNo = newOrderNo(COMMON);
            order = new Order(orderNo, COMMON, me.talkId, peerId, Store.isEmpty(channel) ? orderNo : channel, 0, 0);
            orders.put(orderNo, order);
        }
        if (order.summary == null) {
            order.talkTime = Math.max(0, request.number("talkTime", 0));
            order.status = order.talkTime > 0 ? ENDED : CANCELLED;
            order.summary = summary(order);
        }
        return order.summary;
    }

    // ------------------------------------------------------------------ tokens

    private Object token(Request request) {
        Store.User me = auth(request);
        return Json.map("accessToken", accessToken(request.required("channelName"), me.talkId));
    }

    private Map<String, Object> accessToken(String channel, String talkId) {
        String token = tokens.computeIfAbsent(channel + "/" + talkId,
                key -> "rtc-" + UUID.randomUUID().toString().replace("-", ""));
        return Json.map("token", token, "channelName", channel, "uid", talkId);
    }

    // ------------------------------------------------------------------ for other areas and tests

    /**
     * A gift sent during a call (e.g. by the gift handler for sendGiftBlue with this orderNo):
     * its value is part of the order's summary.
     */
    synchronized void addGift(String orderNo, int diamonds) {
        Order order = orders.get(orderNo);
        if (order != null && diamonds > 0) {
            order.giftDia += diamonds;
        }
    }

    /** An order's summary with its parties, kind, channel and price, or null. */
    public synchronized Map<String, Object> orderView(String orderNo) {
        Order order = orders.get(orderNo);
        if (order == null) {
            return null;
        }
        Map<String, Object> view = new LinkedHashMap<>(summary(order));
        view.put("kind", order.kind);
        view.put("payer", order.payer);
        view.put("anchor", order.anchor);
        view.put("channelName", order.channelName);
        view.put("price", order.price);
        return view;
    }

    public synchronized List<String> orderNos() {
        return new ArrayList<>(orders.keySet());
    }

    // ------------------------------------------------------------------ helpers

    private int price(String kind, Store.User anchor) {
        if (VOICE.equals(kind)) {
            Object voicePrice = store.config().get("voice_price");
            if (voicePrice instanceof Number) {
                return ((Number) voicePrice).intValue();
            }
        }
        if (number(anchor.profile.get("userType")) != USER_CHATTER) {
            throw new ApiException(NOT_ALLOWED, "only chatters take paid calls");
        }
        return number(anchor.profile.get("orderPrice"));
    }

    private String newOrderNo(String kind) {
        return kind.charAt(0) + String.valueOf(System.currentTimeMillis()) + (nextOrder++);
    }

    private Order order(Store.User me, String orderNo) {
        Order order = orders.get(orderNo);
        if (order == null) {
            throw new ApiException(NO_ORDER, "no such order");
        }
        if (!order.hasParty(me.talkId)) {
            throw new ApiException(NOT_ALLOWED, "not a party of this order");
        }
        return order;
    }

    private Store.User existing(String talkId) {
        Store.User user = store.user(talkId);
        if (user == null) {
            throw new ApiException(NO_ACCOUNT, "no such user");
        }
        return user;
    }

    private Store.User auth(Request request) {
        Store.User user = store.userByToken(request.header("ut"));
        if (user == null) {
            throw new ApiException(SIGN_EXPIRED, "sign expired, log in again");
        }
        return user;
    }

    private static int number(Object value) {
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
