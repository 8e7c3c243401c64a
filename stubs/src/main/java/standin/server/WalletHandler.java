// Stand-in for the app's server (not served): wallet and purchases - price lists, the pay and
// trade gateways, recharge history, spending, income and withdrawals, gifts, VIP, packs, the
// lucky wheel (or the festival event), the lucky programme and the games list.
package standin.server;

import java.awt.Color;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.KeyFactory;
import java.security.MessageDigest;
import java.security.PrivateKey;
import java.security.Signature;
import java.security.spec.PKCS8EncodedKeySpec;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;
import java.util.UUID;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * The app sends pay orders (payGateway) and diamond trades (tradeGateway) RSA-encrypted with the
 * server's public key; they are opened here with its private key. A pay order creates an unpaid
 * order and answers what the chosen channel needs to start (Alipay's signed order string, WeChat's
 * pay request, the order number for Google, Huawei and PayPal). The channels' confirmations
 * (processGoogleRecharge, processHuaweiRecharge, processPayPalRecharge) succeed only for an order
 * a test has marked paid (Wallet.markPaid); the stand-in cannot check a provider's token.
 *
 * A trade spends pink diamonds on a gift (the receiver earns them), a private photo (its owner
 * earns them), an exposure, a say-hi or the like. Blue gifts (sendGiftBlue) spend blue diamonds.
 * A balance too small fails with 132.
 */
final class WalletHandler {

    static final int MISSING = 100;
    static final int NO_ACCOUNT = 102;
    static final int NOT_ALLOWED = 103;
    static final int NO_ORDER = 104;
    static final int BALANCE_NOT_ENOUGH = 132;
    static final int WITHDRAW_PENDING = 146;
    static final int NOT_PAID = 150;
    static final int SIGN_EXPIRED = 8051;

    /** Trade types (TradeGatewayInfo.type) that are handled beyond the charge. */
    private static final int TRADE_PRIVATE = 2;
    private static final int TRADE_PRESENT = 3;
    private static final int TRADE_EXPOSURE = 4;
    private static final int TRADE_CHAT_EXPOSURE = 8;
    private static final long EXPOSURE_MILLIS = 30 * 60 * 1000L;

    /** The booking channel of a plain diamond recharge (PayGateWayInfo.PAY_CHANNEL_NORMAL). */
    private static final int RECHARGE_CHANNEL = 9;
    private static final int PAY_ALIPAY = 1;
    private static final int PAY_WECHAT = 13;
    /** settlementType of the wallet: the user withdraws the income in the app (no agency settles it). */
    private static final int SETTLE_BY_WITHDRAWAL = 2;
    private static final String ALIPAY_APP_ID = "2021000000000001";
    private static final String WECHAT_APP_ID = "wx00standin00001";
    private static final String WECHAT_PARTNER_ID = "1900000001";

    /**
     * The server's RSA private key (PKCS#8, Base64), the pair of the public key in the app's
     * utils.RSAUtils. A test key made for this stand-in.
     */
    private static final String PRIVATE_KEY = "MIICdgIBADANBgkqhkiG9w0BAQEFAASCAmAwggJcAgEAAoGBAOEcEvgkzg2uIIJwXTQY8B3DLZ7c8b0h"
            + "DEhAtRQ67aO+FcESzz0PvT2t3tLBL2+/sbk6/7WGT8lqSDevoy96V9c0yurkFPs6zlemjarujTQgmWtBHtF9/wCZKjdyYqLQqt5v"
            + "K74rlf0xX1OhmHaiz3rS/ur+5ShJnZDeqyYJuY1fAgMBAAECgYBnLe4H7R7BKHngL86YrYGJssd7VHw9GyO9DmOxZR09e0gPWibB"
            + "LzCnT8WdRk0O5Id6hm9kba6ufFejpo6emW4e6vnHwZ227jRrSm3S5Pge5/lod/oqPlWuNv5i51eiAVZQUGQeICiQiigkjIfIh92a"
            + "JZEEHh3Fxi1TiP9FCam+wQJBAPd7j+AwQPDUQEtCMxilJZPSc2EfXYcb3QryyOZeBBDaxOq58YGS7tIleYG+UAtJqKHKcDdEunhv"
            + "8dncIlJxmb8CQQDo22U/PziJ0Gv1VWTOoNq+CH36V+DFtLsEDHJKYASxVuHRhCBeCebu8IDmMj6pZrtVhoR8SndG+NHZ7SPwbLRh"
            + "AkEApGq+x17Hhjg9DsLIV5NAR9kFNn00EdL9I4zw07uaT+hH8vnd7QvFBnBHLV9WpmklU3e+3bkXeXRF5UtOsh8u2QJAHOoxdlsZ"
            + "YDObVEmYTPg4cWSIkC+dX6+DkYsiHg4yRvss62Fmy4abQIxo1SzkDxEMriAYD38HtK5tEIyb69zzwQJASXwlwFaHyjkTV8H4NcS2"
            + "hRo45+MVdvT/4neR0Oc4ak50Qb8eMm8n1G56vXPt7MMa5pyf/+wcWjdcAf9Qf1oewA==";

    private final Store store;
    private final Wallet wallet;
    private final Packs packs;

    WalletHandler(Store store) {
        this.store = store;
        this.wallet = store.wallet;
        this.packs = new Packs();
    }

    void register(StandInServer server) {
        server.route("queryPayPrice", locked(this::priceList));
        server.route("queryPayPrice2", locked(this::priceList));
        server.route("queryPayPriceChannelVip", locked(this::priceList));
        server.route("queryProductPrice", locked(request -> productPrices()));
        server.route("queryGiftPrice", locked(request -> giftPrices(Wallet.PINK)));
        server.route("queryGiftPrice2", locked(request -> giftPrices(Wallet.BLUE)));

        server.route("payGateway", locked(this::payGateway));
        server.route("processGoogleRecharge", locked(request -> confirm(request, request.str("orderNo"))));
        server.route("processHuaweiRecharge", locked(request -> confirm(request, request.str("developerPayload"))));
        server.route("processPayPalRecharge", locked(request -> confirm(request, request.str("orderNo"))));
        server.route("queryRechargeRecord", locked(this::rechargeRecord));
        server.route("updatePayStatus", locked(this::hideRecord));
        server.route("insertPayPoint", locked(this::payPoint));

        server.route("tradeGateway", locked(this::tradeGateway));
        server.route("sendGiftBlue", locked(this::sendGiftBlue));
        server.route("checkGift", locked(this::checkGift));

        server.route("getWallet", locked(request -> walletData(auth(request))));
        server.route("getExchangeRate", locked(request -> Json.map("exchangeRate", wallet.exchangeRate().toPlainString())));
        server.route("queryConsumeDetails", locked(this::consumeDetails));
        server.route("queryIncomeDetails", locked(this::incomeDetails));
        server.route("queryDiamondIncomeDetail", locked(this::diamondIncome));
        server.route("queryAccumulateIncome", locked(request -> dailyIncome(auth(request), request.str("type"), request, false)));
        server.route("queryTodayIncome", locked(request -> dailyIncome(auth(request), null, request, true)));
        server.route("insertVideoWithdrawal", locked(this::withdraw));
        server.route("queryVideoWithdrawal", locked(this::withdrawals));

        server.route("getVipInfo", locked(request -> termAnswer("vip", wallet.vip(auth(request).talkId), true)));
        server.route("queryTranslation", locked(request -> termAnswer("translation", wallet.translation(auth(request).talkId), false)));

        packs.register(server);
    }

    private StandInServer.Route locked(StandInServer.Route route) {
        return request -> {
            synchronized (wallet) {
                return route.handle(request);
            }
        };
    }

    // ------------------------------------------------------------------ catalogs

    /**
     * {payPrices}: the products of the list asked for ("type"), priced for the user's country:
     * China in yuan (7 to the dollar), elsewhere in dollars.
     */
    private Object priceList(Request request) {
        auth(request);
        boolean china = "CN".equalsIgnoreCase(request.str("country"));
        List<Map<String, Object>> prices = new ArrayList<>();
        for (Wallet.Product product : wallet.products(request.integer("type", Wallet.GOODS_PINK))) {
            BigDecimal local = china ? product.usPrice.multiply(BigDecimal.valueOf(7)).setScale(2, RoundingMode.HALF_UP)
                    : product.usPrice;
            Map<String, Object> price = Json.map("code", product.code, "number", product.number,
                    "orderType", product.orderType, "type", product.listType,
                    "channelLocal", product.orderType == Wallet.GOODS_PINK || product.orderType == Wallet.GOODS_BLUE
                            ? RECHARGE_CHANNEL : product.orderType,
                    "price", local, "originPrice", local, "usPrice", product.usPrice, "unit", china ? "¥" : "$",
                    "priceName", product.name());
            if (product.label != null) {
                price.put("label", product.label);
            }
            prices.add(price);
        }
        return Json.map("payPrices", prices);
    }

    /** {prices}: what each diamond-paid product costs (PayDrillProductInfo). */
    private Object productPrices() {
        List<Map<String, Object>> prices = new ArrayList<>();
        int id = 1;
        for (Map.Entry<String, int[]> product : tradeProducts().entrySet()) {
            prices.add(Json.map("id", id++, "code", product.getKey(), "type", product.getValue()[0],
                    "unitPrice", product.getValue()[1]));
        }
        return Json.map("prices", prices);
    }

    /** Diamond-paid products: code to {trade type, price in pink diamonds}. */
    private static Map<String, int[]> tradeProducts() {
        Map<String, int[]> products = new LinkedHashMap<>();
        products.put("EXPOSUCE", new int[]{TRADE_EXPOSURE, 50});
        products.put("CHAT_FREELY", new int[]{6, 10});
        products.put("CHAT_DIA", new int[]{9, 5});
        products.put("CHAT_EXPOSUCE", new int[]{TRADE_CHAT_EXPOSURE, 20});
        products.put("TRANSLATE", new int[]{1, 30});
        products.put("PRIVATE_PHOTO", new int[]{TRADE_PRIVATE, 20});
        products.put("BINDING", new int[]{10, 10});
        return products;
    }

    private Object giftPrices(int dia) {
        List<Map<String, Object>> prices = new ArrayList<>();
        for (Wallet.Gift gift : wallet.gifts(dia)) {
            prices.add(Json.map("code", gift.code, "name", gift.name, "price", gift.price,
                    "usPrice", wallet.usd(gift.price)));
        }
        return Json.map("prices", prices);
    }

    // ------------------------------------------------------------------ pay orders

    /**
     * Body {payOrder}: the RSA-encrypted PayGateWayInfo. Makes an unpaid order for the product and
     * answers PayOrderInfo.
     */
    private Object payGateway(Request request) {
        Store.User me = auth(request);
        Map<String, Object> info = Json.parseObject(decrypt(request.required("payOrder")));
        Object talkId = info.get("talkId");
        if (talkId != null && !me.talkId.equals(String.valueOf(talkId))) {
            throw new ApiException(NOT_ALLOWED, "an order is made by its payer");
        }
        Wallet.Product product = wallet.product((String) info.get("productCode"));
        if (product == null) {
            throw new ApiException(MISSING, "no such product");
        }
        int payType = info.get("payType") instanceof Number ? ((Number) info.get("payType")).intValue() : 0;
        Wallet.Order order = wallet.newOrder(me.talkId, product, payType);
        Map<String, Object> answer = Json.map("orderNo", order.orderNo);
        if (payType == PAY_ALIPAY) {
            answer.put("payRequest", alipayOrder(order));
        } else if (payType == PAY_WECHAT) {
            answer.put("vx_pay_type", 1);
            answer.put("payRequest", Json.toJson(weChatRequest(order)));
        }
        return answer;
    }

    /** Alipay's app-pay order string, signed (RSA2) with the server key. */
    private String alipayOrder(Wallet.Order order) {
        Map<String, String> params = new TreeMap<>();
        params.put("app_id", ALIPAY_APP_ID);
        params.put("biz_content", Json.toJson(Json.map("out_trade_no", order.orderNo,
                "total_amount", order.product.usPrice.toPlainString(), "subject", order.product.code,
                "product_code", "QUICK_MSECURITY_PAY")));
        params.put("charset", "utf-8");
        params.put("method", "alipay.trade.app.pay");
        params.put("sign_type", "RSA2");
        params.put("timestamp", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date(order.createTime)));
        params.put("version", "1.0");
        StringBuilder content = new StringBuilder();
        StringBuilder encoded = new StringBuilder();
        for (Map.Entry<String, String> param : params.entrySet()) {
            String sep = content.length() == 0 ? "" : "&";
            content.append(sep).append(param.getKey()).append('=').append(param.getValue());
            encoded.append(sep).append(param.getKey()).append('=').append(URLEncoder.encode(param.getValue(), StandardCharsets.UTF_8));
        }
        try {
            Signature signer = Signature.getInstance("SHA256withRSA");
            signer.initSign(privateKey());
            signer.update(content.toString().getBytes(StandardCharsets.UTF_8));
            String sign = Base64.getEncoder().encodeToString(signer.sign());
            return encoded + "&sign=" + URLEncoder.encode(sign, StandardCharsets.UTF_8);
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    /** WeChat's app pay request (the app's WeChatPayRequestInfo), signed with MD5. */
    private Map<String, Object> weChatRequest(Wallet.Order order) {
        Map<String, String> params = new TreeMap<>();
        params.put("appid", WECHAT_APP_ID);
        params.put("noncestr", UUID.randomUUID().toString().replace("-", ""));
        params.put("package", "Sign=WXPay");
        params.put("partnerid", WECHAT_PARTNER_ID);
        params.put("prepayid", "wx" + order.orderNo);
        params.put("timestamp", String.valueOf(order.createTime / 1000));
        StringBuilder content = new StringBuilder();
        for (Map.Entry<String, String> param : params.entrySet()) {
            content.append(param.getKey()).append('=').append(param.getValue()).append('&');
        }
        content.append("key=").append(order.orderNo);
        Map<String, Object> request = new LinkedHashMap<>(params);
        request.put("sign", md5(content.toString()).toUpperCase(Locale.US));
        return request;
    }

    /**
     * A channel's confirmation: succeeds for the user's paid order only; an order not paid yet
     * fails with 150 (the stand-in cannot verify a provider's token).
     */
    private Object confirm(Request request, String orderNo) {
        Store.User me = auth(request);
        Wallet.Order order = wallet.order(orderNo);
        if (order == null || !order.talkId.equals(me.talkId)) {
            throw new ApiException(NO_ORDER, "no such order");
        }
        if (!order.paid) {
            throw new ApiException(NOT_PAID, "the payment is not confirmed");
        }
        return Json.map("orderNo", order.orderNo, "paid", 1);
    }

    /**
     * {total, nextPage, counts, orders}: the user's paid orders shown in the history, newest first,
     * of one month ("date" yyyy-MM) or all; counts hold each month's dollar total.
     */
    private Object rechargeRecord(Request request) {
        Store.User me = auth(request);
        String month = request.str("date");
        List<Map<String, Object>> rows = new ArrayList<>();
        Map<String, BigDecimal> totals = new LinkedHashMap<>();
        List<Wallet.Order> orders = wallet.orders(me.talkId);
        for (int i = orders.size() - 1; i >= 0; i--) {
            Wallet.Order order = orders.get(i);
            if (!order.paid || order.hidden) {
                continue;
            }
            String orderMonth = Wallet.day(order.paidTime).substring(0, 7);
            totals.merge(orderMonth, order.product.usPrice, BigDecimal::add);
            if (!Store.isEmpty(month) && !month.equals(orderMonth)) {
                continue;
            }
            rows.add(Json.map("id", order.orderNo, "totalAmountUsd", order.product.usPrice.toPlainString(),
                    "talkId", order.talkId, "createTime", order.paidTime, "orderType", order.product.orderType,
                    "payType", order.payType, "number", order.product.number));
        }
        List<Map<String, Object>> counts = new ArrayList<>();
        for (Map.Entry<String, BigDecimal> total : totals.entrySet()) {
            counts.add(Json.map("date", total.getKey(), "totalPrice", total.getValue()));
        }
        int pageNum = Math.max(1, request.integer("pageNum", 1));
        int pageSize = Math.max(1, request.integer("pageSize", 20));
        return Json.map("total", rows.size(), "nextPage", pageNum * pageSize < rows.size() ? pageNum + 1 : 0,
                "counts", counts, "orders", page(rows, pageNum, pageSize));
    }

    /** updatePayStatus: the user removes an order ("id") from the history. */
    private Object hideRecord(Request request) {
        Store.User me = auth(request);
        Wallet.Order order = wallet.order(request.required("id"));
        if (order == null || !order.talkId.equals(me.talkId)) {
            throw new ApiException(NO_ORDER, "no such order");
        }
        order.hidden = true;
        return null;
    }

    /** A pay-funnel point: the user opened a pay screen of a type. */
    private Object payPoint(Request request) {
        Store.User me = auth(request);
        wallet.payPoints.add(Json.map("talkId", me.talkId, "type", request.integer("type", 0),
                "createTime", System.currentTimeMillis()));
        return null;
    }

    // ------------------------------------------------------------------ trades and gifts

    /**
     * Body {tradeOrder}: the RSA-encrypted TradeGatewayInfo. Charges the product's (or gift's)
     * price in pink diamonds and answers {id, totalPrice} as a JSON text.
     */
    private Object tradeGateway(Request request) {
        Store.User me = auth(request);
        Map<String, Object> trade = Json.parseObject(decrypt(request.required("tradeOrder")));
        if (trade.get("talkId") != null && !me.talkId.equals(String.valueOf(trade.get("talkId")))) {
            throw new ApiException(NOT_ALLOWED, "a trade is made by its payer");
        }
        int type = number(trade.get("type"));
        int channel = number(trade.get("channel"));
        String code = (String) trade.get("productCode");
        String target = trade.get("tradeTalkId") == null ? null : String.valueOf(trade.get("tradeTalkId"));
        Wallet.Entry spent;
        if (type == TRADE_PRESENT) {
            Wallet.Gift gift = wallet.gift(code);
            Store.User receiver = store.user(target);
            if (gift == null) {
                throw new ApiException(MISSING, "no such gift");
            }
            if (receiver == null || receiver == me) {
                throw new ApiException(NO_ACCOUNT, "no such receiver");
            }
            wallet.debit(me, Wallet.PINK, gift.price);
            spent = giveGift(me, receiver, gift, 1, channel, null);
            Object dynamicId = trade.get("dynamicId");
            if (dynamicId != null) {
                store.moments.notice(receiver.talkId, Moments.NOTICE_REWARD, number(dynamicId), me.talkId, null,
                        (String) trade.get("imageUrl"), gift.code);
                store.moments.addUnread(receiver.talkId, Moments.UNREAD_REWARD);
            }
        } else {
            int[] product = tradeProducts().get(code);
            if (product == null) {
                throw new ApiException(MISSING, "no such product");
            }
            Object imageId = trade.get("imageId");
            if (type == TRADE_PRIVATE && imageId != null && store.moments.unlocked(me.talkId, number(imageId))) {
                return Json.toJson(Json.map("id", "0", "totalPrice", wallet.balance(me, Wallet.PINK)));
            }
            wallet.debit(me, Wallet.PINK, product[1]);
            spent = wallet.book(me.talkId, Wallet.PINK, product[1], false, channel, Wallet.CHAT_TEXT, type, target);
            spent.code = code;
            if (type == TRADE_PRIVATE && imageId != null) {
                store.moments.unlock(me.talkId, number(imageId));
                if (store.user(target) != null && !me.talkId.equals(target)) {
                    wallet.book(target, Wallet.PINK, product[1], true, channel, Wallet.CHAT_TEXT, type, me.talkId).code = code;
                }
            } else if (type == TRADE_EXPOSURE || type == TRADE_CHAT_EXPOSURE) {
                HomeHandler home = HomeHandler.of(store);
                if (home != null) {
                    home.startExposure(me.talkId, EXPOSURE_MILLIS);
                }
            }
        }
        return Json.toJson(Json.map("id", String.valueOf(spent.id), "totalPrice", wallet.balance(me, Wallet.PINK)));
    }

    /**
     * A gift in blue diamonds: giftNumber of giftCode from sendTalkId (the caller) to
     * receiveTalkId, in a call when orderNo is the call's order. Answers {id, blueDia}.
     */
    private Object sendGiftBlue(Request request) {
        Store.User me = auth(request);
        String sender = request.str("sendTalkId");
        if (sender != null && !sender.equals(me.talkId)) {
            throw new ApiException(NOT_ALLOWED, "a gift is sent by its payer");
        }
        Wallet.Gift gift = wallet.gift(request.required("giftCode"));
        Store.User receiver = store.user(request.required("receiveTalkId"));
        if (gift == null) {
            throw new ApiException(MISSING, "no such gift");
        }
        if (receiver == null || receiver == me) {
            throw new ApiException(NO_ACCOUNT, "no such receiver");
        }
        int count = Math.max(1, request.integer("giftNumber", 1));
        wallet.debit(me, Wallet.BLUE, (long) gift.price * count);
        String orderNo = request.str("orderNo");
        Wallet.Entry spent = giveGift(me, receiver, gift, count, request.integer("channel", 14), orderNo);
        if (!Store.isEmpty(orderNo) && CallHandler.of(store) != null) {
            CallHandler.of(store).addGift(orderNo, gift.price * count);
        }
        return Json.map("id", String.valueOf(spent.id), "blueDia", wallet.balance(me, Wallet.BLUE));
    }

    /** Books a gift already paid for: the sender's spending, the receiver's income, the gift wall. */
    private Wallet.Entry giveGift(Store.User from, Store.User to, Wallet.Gift gift, int count, int channel, String orderNo) {
        long total = (long) gift.price * count;
        int chatType = channel == 15 || channel == 21 ? Wallet.CHAT_VIDEO : Wallet.CHAT_TEXT;
        Wallet.Entry spent = wallet.book(from.talkId, gift.dia, total, false, channel, chatType, TRADE_PRESENT, to.talkId);
        Wallet.Entry earned = wallet.book(to.talkId, gift.dia, total, true, channel, chatType, TRADE_PRESENT, from.talkId);
        for (Wallet.Entry entry : new Wallet.Entry[]{spent, earned}) {
            entry.code = gift.code;
            entry.count = count;
            entry.orderNo = orderNo;
        }
        ProfileHandler profiles = ProfileHandler.of(store);
        if (profiles != null) {
            profiles.recordGift(from.talkId, to.talkId, gift.code, gift.name, null, count, (int) total, channel,
                    gift.dia == Wallet.BLUE);
        }
        return spent;
    }

    /** {result}: 1 when giftId is a gift of that kind (giftType 1 pink, 2 blue) from the sender to the receiver. */
    private Object checkGift(Request request) {
        auth(request);
        Wallet.Entry entry = wallet.entry(request.number("giftId", 0));
        boolean real = entry != null && !entry.income && entry.orderType == TRADE_PRESENT
                && entry.talkId.equals(request.str("sendTalkId")) && entry.peer.equals(request.str("receiveTalkId"))
                && entry.dia == request.integer("giftType", Wallet.PINK);
        return Json.map("result", real ? 1 : 0);
    }

    // ------------------------------------------------------------------ wallet, spending, income

    /** WalletData: the user's MineWalletInfo as JSON, AES-encrypted with the user key. */
    private Object walletData(Store.User me) {
        Map<String, Object> info = Json.map("talkId", me.talkId, "country", me.profile.get("country"),
                "createTime", me.createTime);
        long pink = wallet.balance(me, Wallet.PINK);
        info.put("totalPrice", pink);
        info.put("pinkDia", pink);
        info.put("blueDia", wallet.balance(me, Wallet.BLUE));
        info.put("exchangeRate", wallet.exchangeRate());
        long allIncome = wallet.incomeDiamonds(me.talkId, null);
        info.put("todayEarnings", wallet.incomeDiamonds(me.talkId, Wallet.today()));
        info.put("accumulativeEarnings", allIncome);
        BigDecimal stay = wallet.withdrawable(me.talkId);
        BigDecimal conduct = wallet.withdrawn(me.talkId, Wallet.SETTLE_WAITING);
        BigDecimal already = wallet.withdrawn(me.talkId, Wallet.SETTLE_PAID);
        info.put("videoUsPrice", wallet.usd(allIncome));
        info.put("stayVideoUsPrice", stay);
        info.put("conductVideoUsPrice", conduct);
        info.put("alreadyVideoUsPrice", already);
        info.put("stayDia", diamonds(stay));
        info.put("conductDia", diamonds(conduct));
        info.put("alreadyDia", diamonds(already));
        BigDecimal fee = stay.multiply(wallet.commissionRate()).setScale(2, RoundingMode.HALF_UP);
        info.put("commissionRate", wallet.commissionRate());
        info.put("commissionRateDisplay", wallet.commissionRate().movePointRight(2).stripTrailingZeros().toPlainString() + "%");
        info.put("commissionFee", fee);
        info.put("actualMoney", stay.subtract(fee));
        info.putAll(wallet.payee(me.talkId));
        info.put("settlementType", SETTLE_BY_WITHDRAWAL);
        List<Wallet.Withdrawal> done = wallet.withdrawals(me.talkId);
        if (!done.isEmpty()) {
            info.put("settleStatus", done.get(0).settleStatus);
        }
        return Json.map("wallet", aes(Json.toJson(info)), "walletEncryption", "AES-256-ECB-PKCS7",
                "exchangeRate", wallet.exchangeRate().toPlainString());
    }

    private long diamonds(BigDecimal usd) {
        return wallet.exchangeRate().signum() == 0 ? 0 : usd.divide(wallet.exchangeRate(), 0, RoundingMode.DOWN).longValue();
    }

    /**
     * {cunsumeTotals}: the user's spending in one kind of diamonds (diaType) between beginTime and
     * endTime, a page of rows newest first and the day headers of the days that start on it.
     */
    private Object consumeDetails(Request request) {
        Store.User me = auth(request);
        int dia = request.integer("diaType", Wallet.PINK);
        long begin = request.number("beginTime", 0);
        long end = request.number("endTime", Long.MAX_VALUE);
        List<Wallet.Entry> rows = new ArrayList<>();
        for (Wallet.Entry entry : wallet.entries(me.talkId, false)) {
            if (entry.dia == dia && entry.createTime >= begin && entry.createTime <= end) {
                rows.add(entry);
            }
        }
        return Json.map("cunsumeTotals", totals(rows, request, false));
    }

    /**
     * {inomeTotals}: the user's income in one kind of diamonds (diaType) between beginTime and endTime, with the dollars settled
     * and withdrawable. incomeType is the screen's show type (0 blue, 3 pink) and filters nothing.
     */
    private Object incomeDetails(Request request) {
        Store.User me = auth(request);
        int dia = request.integer("diaType", Wallet.PINK);
        long begin = request.number("beginTime", 0);
        long end = request.number("endTime", Long.MAX_VALUE);
        List<Wallet.Entry> rows = new ArrayList<>();
        for (Wallet.Entry entry : wallet.entries(me.talkId, true)) {
            if (entry.dia == dia && entry.createTime >= begin && entry.createTime <= end) {
                rows.add(entry);
            }
        }
        Map<String, Object> totals = totals(rows, request, true);
        totals.put("alreadyVideoUsPrice", wallet.withdrawn(me.talkId, Wallet.SETTLE_PAID));
        totals.put("stayVideoUsPrice", wallet.withdrawable(me.talkId));
        return Json.map("inomeTotals", totals);
    }

    /**
     * Totals of ledger rows (newest first) and one page of them with their day headers: a day's
     * header comes with the page holding its newest row, so pages joined give each day once.
     */
    private Map<String, Object> totals(List<Wallet.Entry> rows, Request request, boolean income) {
        long diaTotal = 0;
        long talkTotal = 0;
        Map<String, long[]> days = new LinkedHashMap<>();
        for (Wallet.Entry entry : rows) {
            diaTotal += entry.amount;
            talkTotal += entry.talkTime;
            long[] day = days.computeIfAbsent(Wallet.day(entry.createTime), k -> new long[3]);
            day[0] += entry.amount;
            day[1] += entry.talkTime;
            day[2] += entry.count;
        }
        int pageNum = Math.max(1, request.integer("pageNum", 1));
        int pageSize = Math.max(1, request.integer("pageSize", 20));
        List<Wallet.Entry> shown = page(rows, pageNum, pageSize);
        String before = (pageNum - 1) * pageSize > 0 && (pageNum - 1) * pageSize <= rows.size()
                ? Wallet.day(rows.get((pageNum - 1) * pageSize - 1).createTime) : null;
        List<Map<String, Object>> details = new ArrayList<>();
        List<Map<String, Object>> headers = new ArrayList<>();
        for (Wallet.Entry entry : shown) {
            String day = Wallet.day(entry.createTime);
            if (!day.equals(before)) {
                long[] sums = days.get(day);
                Map<String, Object> header = Json.map("everyday", day, "diaTotal", sums[0], "videoTimeTotal", sums[1],
                        "chatType", entry.chatType, "productNum", sums[2]);
                if (income) {
                    header.put("videoUsPrice", wallet.usd(sums[0]));
                    header.put("totalUsPrice", wallet.usd(sums[0]));
                    header.put("orderType", entry.orderType);
                }
                headers.add(header);
                before = day;
            }
            Map<String, Object> peer = store.publicUser(entry.peer);
            Map<String, Object> row = Json.map("talkId", entry.peer, "createTime", entry.createTime,
                    "time", new SimpleDateFormat("HH:mm", Locale.US).format(new Date(entry.createTime)),
                    "giftTotal", entry.amount, "productNum", entry.count, "orderType", entry.orderType,
                    "chatType", entry.chatType);
            if (peer != null) {
                row.put("name", peer.get("name"));
                row.put("headPortrait", peer.get("headPortrait"));
            }
            if (income) {
                row.put("usPrice", wallet.usd(entry.amount));
                row.put("giftUsPrice", entry.orderType == TRADE_PRESENT ? wallet.usd(entry.amount) : BigDecimal.ZERO);
            }
            details.add(row);
        }
        return Json.map("diaTotal", diaTotal, "productNum", rows.size(), "videoTimeTotal", talkTotal,
                "videoUsPrice", wallet.usd(diaTotal), "incomeDetails", details, "incomeToDays", headers);
    }

    /** {dias}: the user's income rows of one kind (type) older than the row "id", newest first. */
    private Object diamondIncome(Request request) {
        Store.User me = auth(request);
        int dia = request.integer("type", Wallet.PINK);
        long before = request.number("id", Long.MAX_VALUE);
        int pageSize = Math.max(1, request.integer("pageSize", 12));
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Wallet.Entry entry : wallet.entries(me.talkId, true)) {
            if (entry.dia == dia && entry.id < before && rows.size() < pageSize) {
                rows.add(Json.map("id", entry.id, "stateTime", entry.createTime, "talkTime", entry.talkTime,
                        "giftTotal", entry.amount));
            }
        }
        return Json.map("dias", rows);
    }

    /**
     * {dias}: the user's income per day and channel (HistoryIncomeInfo), newest day first, of one
     * month (yyyy-MM), all months, or today.
     */
    private Object dailyIncome(Store.User me, String month, Request request, boolean todayOnly) {
        Map<String, Map<String, Object>> groups = new LinkedHashMap<>();
        String today = Wallet.today();
        for (Wallet.Entry entry : wallet.entries(me.talkId, true)) {
            String day = Wallet.day(entry.createTime);
            if ((todayOnly && !day.equals(today)) || (!Store.isEmpty(month) && !day.startsWith(month))) {
                continue;
            }
            Map<String, Object> group = groups.computeIfAbsent(day + "/" + entry.channel, k -> Json.map("date", day,
                    "channel", entry.channel, "exchangeRate", wallet.exchangeRate(), "totalPrice", 0L));
            group.put("totalPrice", (Long) group.get("totalPrice") + entry.amount);
        }
        List<Map<String, Object>> rows = new ArrayList<>(groups.values());
        if (todayOnly) {
            return Json.map("dias", rows);
        }
        return Json.map("dias", page(rows, Math.max(1, request.integer("pageNum", 1)),
                Math.max(1, request.integer("pageSize", 20))));
    }

    /**
     * Body: the app's WitdraParams. Takes withdrawalMoney dollars of the withdrawable income; one
     * withdrawal waits at a time (146).
     */
    private Object withdraw(Request request) {
        Store.User me = auth(request);
        BigDecimal money;
        try {
            money = new BigDecimal(request.required("withdrawalMoney")).setScale(2, RoundingMode.DOWN);
        } catch (NumberFormatException e) {
            throw new ApiException(MISSING, "withdrawalMoney is not an amount");
        }
        String realName = request.required("realName");
        String account = request.required("withdrawalAccount");
        if (money.signum() <= 0 || money.compareTo(wallet.withdrawable(me.talkId)) > 0) {
            throw new ApiException(BALANCE_NOT_ENOUGH, "the amount is more than the income to withdraw");
        }
        if (wallet.withdrawn(me.talkId, Wallet.SETTLE_WAITING).signum() > 0) {
            throw new ApiException(WITHDRAW_PENDING, "a withdrawal is still waiting");
        }
        Wallet.Withdrawal withdrawal = wallet.newWithdrawal(me.talkId, money);
        BigDecimal fee = money.multiply(wallet.commissionRate()).setScale(2, RoundingMode.HALF_UP);
        Map<String, Object> payee = wallet.payee(me.talkId);
        payee.put("realName", realName);
        payee.put("withdrawalAccount", account);
        payee.put("withdrawalType", request.integer("withdrawalType", 0));
        payee.put("withdrawalTypeName", request.str("withdrawalTypeName"));
        withdrawal.fields.putAll(payee);
        withdrawal.fields.put("country", request.str("country"));
        withdrawal.fields.put("brokerId", request.number("brokerId", 0));
        withdrawal.fields.put("commissionRate", wallet.commissionRate());
        withdrawal.fields.put("commissionFee", fee);
        withdrawal.fields.put("createTime", System.currentTimeMillis());
        return Json.map("orderNo", withdrawal.orderNo, "withdrawalMoney", money, "actualMoney", money.subtract(fee));
    }

    /** {withdrawalRecord}: the user's withdrawals, newest first. */
    private Object withdrawals(Request request) {
        Store.User me = auth(request);
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Wallet.Withdrawal withdrawal : wallet.withdrawals(me.talkId)) {
            Map<String, Object> row = new LinkedHashMap<>(withdrawal.fields);
            row.put("orderNo", withdrawal.orderNo);
            row.put("talkId", withdrawal.talkId);
            row.put("withdrawalMoney", withdrawal.money);
            row.put("settleStatus", withdrawal.settleStatus);
            rows.add(row);
        }
        return Json.map("withdrawalRecord", page(rows, Math.max(1, request.integer("pageNum", 1)),
                Math.max(1, request.integer("pageSize", 20))));
    }

    /**
     * The VIP (getVipInfo) or translation package (queryTranslation) as the JSON text the app
     * parses: {name: {createTime, expirationTime, month or number}}, {} when none runs.
     */
    private Object termAnswer(String name, Wallet.Term term, boolean months) {
        if (term == null) {
            return "{}";
        }
        return Json.toJson(Json.map(name, Json.map("createTime", term.createTime, "expirationTime", term.expirationTime,
                months ? "month" : "number", term.number)));
    }

    // ------------------------------------------------------------------ packs, lucky wheel, games

    /**
     * The newbie pack (seven days of rewards, each claimed once the day's tasks are done), the
     * lucky programme (days of tasks, then a package of the user's choice), the lucky wheel (one
     * free draw a day; the prize is drawn here), the pay activities (packs sold once) and the games.
     */
    private final class Packs {

        /** Newbie pack day rewards: code and count (dia pink, blueDia blue, giftBags pink). */
        private final String[][] dayRewards = {{"dia", "10"}, {"dia", "10"}, {"blueDia", "5"}, {"dia", "20"},
                {"dia", "20"}, {"blueDia", "10"}, {"giftBags", "50"}};
        /** Newbie pack tasks of a day and how often each is to be done. */
        private final String[] tasks = {"comment", "dynamicState", "voice"};
        private final int[] taskNums = {2, 1, 1};
        private static final int POPUPS_A_DAY = 3;
        private static final long POPUP_SPACING = 10 * 60 * 1000L;

        /** Lucky programme length, its daily pink diamonds and the packages to choose at its end. */
        private static final int LUCKY_DAYS = 7;
        private static final int LUCKY_DAILY = 5;
        private static final int PACKAGE_DIAMONDS = 2;
        private static final int PACKAGE_TRANSLATION = 3;
        private static final int PACKAGE_DIAMONDS_NUMBER = 100;
        private static final int PACKAGE_TRANSLATION_DAYS = 7;

        /** Lucky wheel prizes: code, name, kind (pink, blue, translate, goods), amount. */
        private final String[][] prizes = {{"dia_10", "10 diamonds", "pink", "10"}, {"dia_50", "50 diamonds", "pink", "50"},
                {"blue_5", "5 blue diamonds", "blue", "5"}, {"blue_20", "20 blue diamonds", "blue", "20"},
                {"translate_7", "7 days of translation", "translate", "7"}, {"goods_cup", "A cup", "goods", "1"}};

        /** Per user: newbie pack, lucky programme and lucky wheel state. */
        private final class State {
            int continuousDay;
            String lastClaimDay;
            final Map<String, Integer> counters = new LinkedHashMap<>();
            final Map<String, Integer> popups = new LinkedHashMap<>();
            final List<Map<String, Object>> newbieRewards = new ArrayList<>();
            int luckyType = 1;
            int luckyDone;
            String luckyLastDay;
            final List<Integer> obtain = new ArrayList<>();
            final List<Map<String, Object>> luckyRewards = new ArrayList<>();
            String freeDrawDay;
            Map<String, Object> pendingPrize;
        }

        private final Map<String, State> states = new LinkedHashMap<>();
        private final List<Map<String, Object>> draws = new ArrayList<>();
        private int nextPrize = 1;

        void register(StandInServer server) {
            server.route("queryTaskGift", locked(request -> newbiePack(auth(request))));
            server.route("insertTaskGift", locked(this::claimNewbieReward));
            server.route("queryTaskReward", locked(request -> Json.map("rewards", page(reversed(state(auth(request)).newbieRewards),
                    Math.max(1, request.integer("pageNum", 1)), Math.max(1, request.integer("pageSize", 20))))));
            server.route("doneTaskGift", locked(this::taskDone));
            server.route("getTaskPopup", locked(request -> popup(auth(request), false)));
            server.route("updateTaskPopupNum", locked(request -> popup(auth(request), true)));

            server.route("queryGiftTaskList", locked(request -> packages()));
            server.route("queryUserGiftTask", locked(request -> programme(auth(request))));
            server.route("finishUserGiftTask", locked(this::finishDay));
            server.route("addUserGiftTask", locked(this::choosePackage));
            server.route("queryUserGiftTaskRewardList", locked(this::luckyRewards));

            server.route("queryLotteryActivity", locked(request -> lotteryActivity(auth(request), "http://" + request.header("host"))));
            server.route("getLottery", locked(request -> Json.map("prize", pendingPrize(auth(request)))));
            server.route("updateSendStatus", locked(this::draw));
            server.route("getLotteryRecord", locked(this::drawRecords));
            server.route("queryPayActivity", locked(this::payActivity));
            server.route("queryGameTaskLink", locked(request -> {
                auth(request);
                return Json.map("game", new ArrayList<>(wallet.games));
            }));
        }

        private State state(Store.User user) {
            return states.computeIfAbsent(user.talkId, k -> new State());
        }

        // ---------------- newbie pack

        /** How far the user got with a task today. */
        private int done(Store.User user, String task) {
            String today = Wallet.today();
            int count = state(user).counters.getOrDefault(today + "/" + task, 0);
            for (Moments.Moment moment : store.moments.all()) {
                if ("dynamicState".equals(task) && moment.talkId.equals(user.talkId) && Wallet.day(moment.createTime).equals(today)) {
                    count++;
                }
                if ("comment".equals(task)) {
                    for (Moments.Comment top : store.moments.comments(moment.id, null)) {
                        List<Moments.Comment> thread = new ArrayList<>(store.moments.comments(moment.id, top.id));
                        thread.add(top);
                        for (Moments.Comment comment : thread) {
                            if (comment.talkId.equals(user.talkId) && Wallet.day(comment.createTime).equals(today)) {
                                count++;
                            }
                        }
                    }
                }
            }
            return count;
        }

        /** 1 when today's reward may be claimed, 2 when it was claimed today, 0 otherwise. */
        private int claimStatus(Store.User user) {
            State state = state(user);
            if (Wallet.today().equals(state.lastClaimDay)) {
                return 2;
            }
            if (state.continuousDay >= dayRewards.length) {
                return 0;
            }
            for (int i = 0; i < tasks.length; i++) {
                if (done(user, tasks[i]) < taskNums[i]) {
                    return 0;
                }
            }
            return 1;
        }

        /** NewBiePackInfo: the seven day rewards, today's tasks, today's gift bag and the days claimed. */
        private Object newbiePack(Store.User user) {
            State state = state(user);
            List<Map<String, Object>> rewards = new ArrayList<>();
            for (int day = 1; day <= dayRewards.length; day++) {
                boolean claimed = day <= state.continuousDay;
                boolean next = day == state.continuousDay + 1;
                rewards.add(Json.map("dayNum", day, "showDay", String.valueOf(day), "rewardCode", dayRewards[day - 1][0],
                        "rewardName", rewardName(dayRewards[day - 1]), "number", Integer.parseInt(dayRewards[day - 1][1]),
                        "rewardNumber", dayRewards[day - 1][1], "showNum", "x" + dayRewards[day - 1][1],
                        "status", claimed ? 2 : 1, "isToDay", next ? 0 : 1));
            }
            List<Map<String, Object>> taskRows = new ArrayList<>();
            for (int i = 0; i < tasks.length; i++) {
                int done = Math.min(done(user, tasks[i]), taskNums[i]);
                taskRows.add(Json.map("day", Wallet.today(), "taskName", tasks[i], "taskNum", taskNums[i],
                        "completedNum", done, "talkId", user.talkId, "status", done >= taskNums[i] ? 2 : 1));
            }
            int nextDay = Math.min(state.continuousDay, dayRewards.length - 1);
            Map<String, Object> bag = Json.map("giftName", rewardName(dayRewards[nextDay]), "giftReward", dayRewards[nextDay][1],
                    "claimStatus", claimStatus(user));
            return Json.map("reward", rewards, "tasks", taskRows, "giftBags", bag, "continuousDay", state.continuousDay);
        }

        /** A day reward in words: "10 pink diamonds", "5 blue diamonds", "A gift bag of 50 pink diamonds". */
        private String rewardName(String[] reward) {
            switch (reward[0]) {
                case "blueDia":
                    return reward[1] + " blue diamonds";
                case "giftBags":
                    return "A gift bag of " + reward[1] + " pink diamonds";
                default:
                    return reward[1] + " pink diamonds";
            }
        }

        /** insertTaskGift: claims today's reward once the day's tasks are done (1 otherwise). */
        private Object claimNewbieReward(Request request) {
            Store.User user = auth(request);
            if (claimStatus(user) != 1) {
                throw new ApiException(1, "today's tasks are not done or the reward was claimed");
            }
            State state = state(user);
            String[] reward = dayRewards[state.continuousDay];
            int number = Integer.parseInt(reward[1]);
            wallet.credit(user, "blueDia".equals(reward[0]) ? Wallet.BLUE : Wallet.PINK, number);
            state.continuousDay++;
            state.lastClaimDay = Wallet.today();
            state.newbieRewards.add(Json.map("day", Wallet.today(), "dayNum", state.continuousDay, "rewardCode", reward[0],
                    "rewardName", rewardName(reward), "number", number, "showNum", "x" + number, "createTime", System.currentTimeMillis()));
            return Json.map("continuousDay", state.continuousDay, "number", number);
        }

        /** doneTaskGift: the caller reports a task done (taskName) with another user; it counts for today. */
        private Object taskDone(Request request) {
            Store.User user = auth(request);
            String task = request.required("taskName");
            String other = user.talkId.equals(request.str("sendTalkId")) ? request.str("receivedTalkId") : request.str("sendTalkId");
            if (store.user(other) == null || user.talkId.equals(other)) {
                throw new ApiException(NO_ACCOUNT, "no such user");
            }
            int count = state(user).counters.merge(Wallet.today() + "/" + task, 1, Integer::sum);
            return Json.map("taskName", task, "completedNum", count);
        }

        /** TaskPopupInfo: the pack's reminder shows a few times a day while the pack runs. */
        private Object popup(Store.User user, boolean shown) {
            State state = state(user);
            String today = Wallet.today();
            if (shown) {
                state.popups.merge(today, 1, Integer::sum);
            }
            boolean running = state.continuousDay < dayRewards.length;
            boolean more = running && state.popups.getOrDefault(today, 0) < POPUPS_A_DAY;
            return Json.map("taskPopup", Json.map("showStatus", running ? 1 : 0, "status", more ? 1 : 0,
                    "spacingTime", POPUP_SPACING));
        }

        // ---------------- lucky programme

        private Object packages() {
            return Json.map("taskList", List.of(
                    Json.map("taskType", PACKAGE_DIAMONDS, "taskDayNum", LUCKY_DAYS,
                            "rewardList", List.of(Json.map("number", PACKAGE_DIAMONDS_NUMBER))),
                    Json.map("taskType", PACKAGE_TRANSLATION, "taskDayNum", LUCKY_DAYS,
                            "rewardList", List.of(Json.map("number", PACKAGE_TRANSLATION_DAYS)))));
        }

        /** AllTaskInfo: the user's programme, its days and what it gave so far. */
        private Object programme(Store.User user) {
            State state = state(user);
            List<Map<String, Object>> days = new ArrayList<>();
            for (int day = 1; day <= LUCKY_DAYS; day++) {
                days.add(Json.map("dayNum", day, "status", day <= state.luckyDone ? 2 : 1,
                        "rewards", List.of(Json.map("number", LUCKY_DAILY))));
            }
            List<Map<String, Object>> obtain = new ArrayList<>();
            for (int number : state.obtain) {
                obtain.add(Json.map("number", number));
            }
            boolean doneToday = Wallet.today().equals(state.luckyLastDay);
            return Json.map("taskType", state.luckyType, "taskDayNum", LUCKY_DAYS, "dayNum", state.luckyDone,
                    "curDayNum", Math.min(LUCKY_DAYS, doneToday ? state.luckyDone : state.luckyDone + 1),
                    "giftTask", days, "obtain", obtain);
        }

        /** finishUserGiftTask: today's day of the programme is done (2 when it was, 3 when all are). */
        private Object finishDay(Request request) {
            Store.User user = auth(request);
            State state = state(user);
            if (state.luckyDone >= LUCKY_DAYS) {
                throw new ApiException(3, "every day of the programme is done");
            }
            if (Wallet.today().equals(state.luckyLastDay)) {
                throw new ApiException(2, "today's task is done");
            }
            state.luckyDone++;
            state.luckyLastDay = Wallet.today();
            state.obtain.add(LUCKY_DAILY);
            wallet.credit(user, Wallet.PINK, LUCKY_DAILY);
            state.luckyRewards.add(Json.map("rewardType", 1, "rewardNumber", LUCKY_DAILY, "rewardCode", "dia",
                    "createTime", System.currentTimeMillis()));
            return Json.map("dayNum", state.luckyDone, "taskCode", request.str("taskCode"));
        }

        /**
         * addUserGiftTask: at the end of a programme the user takes a package (2 diamonds, 3
         * translation days) and the next programme starts; 1 before the end, 4 for another type.
         */
        private Object choosePackage(Request request) {
            Store.User user = auth(request);
            State state = state(user);
            int type = request.integer("taskType", 0);
            if (state.luckyDone < LUCKY_DAYS) {
                throw new ApiException(1, "the programme is not finished");
            }
            if (type == PACKAGE_DIAMONDS) {
                wallet.credit(user, Wallet.PINK, PACKAGE_DIAMONDS_NUMBER);
                state.luckyRewards.add(Json.map("rewardType", 1, "rewardNumber", PACKAGE_DIAMONDS_NUMBER, "rewardCode", "dia",
                        "createTime", System.currentTimeMillis()));
            } else if (type == PACKAGE_TRANSLATION) {
                wallet.extendTranslation(user.talkId, PACKAGE_TRANSLATION_DAYS);
                state.luckyRewards.add(Json.map("rewardType", 3, "rewardNumber", PACKAGE_TRANSLATION_DAYS,
                        "rewardCode", "translate", "createTime", System.currentTimeMillis()));
            } else {
                throw new ApiException(4, "no such package");
            }
            state.luckyType = type;
            state.luckyDone = 0;
            state.luckyLastDay = null;
            state.obtain.clear();
            return Json.map("taskType", type);
        }

        /** UserGiftTaskRewardInfo: rewards of one month (date yyyy-MM) or all, newest first, with monthly diamond totals. */
        private Object luckyRewards(Request request) {
            Store.User user = auth(request);
            String month = request.str("date");
            Map<String, Integer> totals = new LinkedHashMap<>();
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> reward : reversed(state(user).luckyRewards)) {
                String rewardMonth = Wallet.day((Long) reward.get("createTime")).substring(0, 7);
                if ((Integer) reward.get("rewardType") == 1) {
                    totals.merge(rewardMonth, (Integer) reward.get("rewardNumber"), Integer::sum);
                }
                if (Store.isEmpty(month) || month.equals(rewardMonth)) {
                    rows.add(reward);
                }
            }
            List<Map<String, Object>> counts = new ArrayList<>();
            for (Map.Entry<String, Integer> total : totals.entrySet()) {
                counts.add(Json.map("date", total.getKey(), "totalPrice", total.getValue()));
            }
            return Json.map("rewardList", page(rows, Math.max(1, request.integer("pageNum", 1)),
                    Math.max(1, request.integer("pageSize", 20))), "counts", counts, "total", rows.size());
        }

        // ---------------- lucky wheel

        /**
         * {activitys}: the wheel with its slices (gifts, a JSON text), the user's draws (loActions)
         * and the picture of its popup, served under /cos/ of self; or, when the store's festivalEvent
         * is on, the festival event (type 2) with its popup and button pictures.
         */
        private Object lotteryActivity(Store.User user, String self) {
            if (store.festivalEvent()) {
                return Json.map("activitys", List.of(Json.map("type", 2, "begin_time", 0, "end_time", 0,
                        "popupImage", CosHandler.image(self, "festival-popup.png", 600, 800, new Color(220, 60, 60)),
                        "buttonImage", CosHandler.image(self, "festival-button.png", 128, 128, new Color(220, 60, 60)))));
            }
            List<Map<String, Object>> slices = new ArrayList<>();
            for (String[] prize : prizes) {
                slices.add(Json.map("giftCode", prize[0], "giftName", prize[1]));
            }
            int free = Wallet.today().equals(state(user).freeDrawDay) ? 2 : 1;
            return Json.map("activitys", List.of(Json.map("type", 1, "begin_time", 0, "end_time", 0,
                    "describe", "One free draw a day.", "gifts", Json.toJson(slices),
                    "loActions", List.of(Json.map("actionType", 1, "status", free)),
                    "popupImage", CosHandler.image(self, "wheel-popup.png", 600, 800, new Color(150, 90, 200)))));
        }

        /** The prize the user's next draw gives (PrizeInfo), drawn at random once and kept until drawn. */
        private Map<String, Object> pendingPrize(Store.User user) {
            State state = state(user);
            if (state.pendingPrize == null) {
                int index = wallet.random(prizes.length);
                state.pendingPrize = Json.map("id", nextPrize++, "index", index, "prizeCode", prizes[index][0],
                        "prizeName", prizes[index][1]);
            }
            return state.pendingPrize;
        }

        /**
         * updateSendStatus: the wheel stopped on the prize "id": the day's free draw is used and the
         * prize handed out (goods wait to be sent). 1 when no draw is left, 104 for another prize.
         */
        private Object draw(Request request) {
            Store.User user = auth(request);
            State state = state(user);
            Map<String, Object> prize = state.pendingPrize;
            if (prize == null || ((Number) prize.get("id")).intValue() != request.integer("id", -1)) {
                throw new ApiException(NO_ORDER, "no such prize");
            }
            if (Wallet.today().equals(state.freeDrawDay)) {
                throw new ApiException(1, "no draw left today");
            }
            state.freeDrawDay = Wallet.today();
            state.pendingPrize = null;
            String[] won = prizes[(Integer) prize.get("index")];
            int amount = Integer.parseInt(won[3]);
            int sendStatus = 1;
            switch (won[2]) {
                case "pink":
                    wallet.credit(user, Wallet.PINK, amount);
                    break;
                case "blue":
                    wallet.credit(user, Wallet.BLUE, amount);
                    break;
                case "translate":
                    wallet.extendTranslation(user.talkId, amount);
                    break;
                default:
                    sendStatus = 0;
                    break;
            }
            draws.add(Json.map("talkId", user.talkId, "name", user.profile.get("name"), "giftName", won[1],
                    "prizeCode", won[0], "sendStatus", sendStatus, "createTime", System.currentTimeMillis()));
            return Json.map("id", prize.get("id"), "sendStatus", sendStatus);
        }

        /** {records}: the draws of one user (talkId) or of everyone, newest first. */
        private Object drawRecords(Request request) {
            auth(request);
            String talkId = request.str("talkId");
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> draw : reversed(draws)) {
                if (Store.isEmpty(talkId) || talkId.equals(draw.get("talkId"))) {
                    rows.add(draw);
                }
            }
            return Json.map("records", page(rows, Math.max(1, request.integer("pageNum", 1)),
                    Math.max(1, request.integer("pageSize", 20))));
        }

        // ---------------- pay activities

        /** {activitys}: the pack on sale (type 1 the wheel's bag, 2 the new user pack) until the user bought it. */
        private Object payActivity(Request request) {
            Store.User user = auth(request);
            String code = request.integer("type", 1) == 2 ? "value_pack" : "activity_bag";
            Wallet.Product product = wallet.product(code);
            List<Map<String, Object>> activities = new ArrayList<>();
            if (product != null && !wallet.bought(user.talkId, code)) {
                boolean china = "CN".equalsIgnoreCase(request.str("country"));
                BigDecimal price = china ? product.usPrice.multiply(BigDecimal.valueOf(7)).setScale(2, RoundingMode.HALF_UP)
                        : product.usPrice;
                String self = "http://" + request.header("host");
                activities.add(Json.map("talkId", user.talkId, "productCode", code, "priceName", product.name(),
                        "usPrice", product.usPrice, "price", price,
                        "gifts", Json.toJson(List.of(Json.map("giftCode", "dia", "number", product.number))),
                        "popupImage", CosHandler.image(self, "pack-" + code + ".png", 600, 800, new Color(255, 140, 60)),
                        "closeImage", CosHandler.image(self, "pack-close.png", 96, 96, new Color(90, 90, 90))));
            }
            return Json.map("activitys", activities);
        }

        private <T> List<T> reversed(List<T> list) {
            List<T> copy = new ArrayList<>(list);
            java.util.Collections.reverse(copy);
            return copy;
        }
    }

    // ------------------------------------------------------------------ helpers

    Store.User auth(Request request) {
        Store.User user = store.userByToken(request.header("ut"));
        if (user == null) {
            throw new ApiException(SIGN_EXPIRED, "sign expired, log in again");
        }
        return user;
    }

    private static PrivateKey privateKey() throws GeneralSecurityException {
        return KeyFactory.getInstance("RSA").generatePrivate(new PKCS8EncodedKeySpec(Base64.getDecoder().decode(PRIVATE_KEY)));
    }

    /** Opens what the app encrypted with the public key (PKCS#1 v1.5, 128-byte blocks, Base64). */
    static String decrypt(String base64) {
        try {
            byte[] data = Base64.getMimeDecoder().decode(base64);
            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            cipher.init(Cipher.DECRYPT_MODE, privateKey());
            java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
            for (int offset = 0; offset < data.length; offset += 128) {
                out.write(cipher.doFinal(data, offset, Math.min(128, data.length - offset)));
            }
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        } catch (GeneralSecurityException | IllegalArgumentException | java.io.IOException e) {
            throw new ApiException(MISSING, "the order cannot be read");
        }
    }

    private String aes(String text) {
        try {
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(Base64.getDecoder().decode(store.userKey()), "AES"));
            return Base64.getEncoder().encodeToString(cipher.doFinal(text.getBytes(StandardCharsets.UTF_8)));
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String md5(String text) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    static <T> List<T> page(List<T> rows, int pageNum, int pageSize) {
        int from = Math.min(rows.size(), (pageNum - 1) * pageSize);
        return new ArrayList<>(rows.subList(from, Math.min(rows.size(), from + pageSize)));
    }

    static int number(Object value) {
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
