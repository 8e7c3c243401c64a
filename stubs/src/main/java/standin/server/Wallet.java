// Stand-in for the app's server (not served): the wallet's state - products, pay orders, the
// diamond ledger, income and withdrawals, VIP and translation packages, packs and the lucky wheel.
package standin.server;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

/**
 * Balances live with the user (Store.User.pinkDiamonds, blueDiamonds). Orders made through the pay
 * gateway stay unpaid: nothing here marks one paid but {@link #markPaid(String)}, which a test
 * calls in place of a payment provider; it then hands out what was bought (diamonds, VIP months,
 * translation days, the entry ticket, a pack, chatter status for the application's fee). Spending
 * and income are kept in one ledger: a gift takes diamonds from the sender's balance and books the
 * same diamonds as the receiver's income; income is worth exchangeRate US dollars a diamond and is
 * withdrawn in dollars.
 *
 * The handler (WalletHandler) reads and changes this state under the Wallet's lock.
 */
public final class Wallet {

    /** Diamond kinds, as the app's diaType. */
    public static final int PINK = 1;
    public static final int BLUE = 2;

    /** What an order buys (RechargeSortInfo.orderType). */
    public static final int GOODS_PINK = 1;
    public static final int GOODS_VIP = 2;
    public static final int GOODS_TRANSLATION = 5;
    public static final int GOODS_ACTIVITY_BAG = 6;
    public static final int GOODS_BLUE = 10;
    public static final int GOODS_CHATTER = 28;
    public static final int GOODS_TICKET = 31;
    public static final int GOODS_VALUE_PACK = 35;

    /** Chat types of ledger entries, as the app's detail screens read chatType. */
    public static final int CHAT_VIDEO = 1;
    public static final int CHAT_VOICE = 2;
    public static final int CHAT_TEXT = 4;

    /** Withdrawal states (settleStatus): waiting, paid out, rejected. */
    public static final int SETTLE_WAITING = 1;
    public static final int SETTLE_PAID = 2;
    public static final int SETTLE_REJECTED = 4;

    private static final int REVIEW_TICKET = 31;
    private static final int REVIEW_PASSED = 1;

    /** A product of the price lists: listType is the "type" the app asks a list for. */
    public static final class Product {
        public final String code;
        public final int listType;
        public final int orderType;
        /** Diamonds, VIP months or translation days (0 = for ever) it gives. */
        public final int number;
        public final BigDecimal usPrice;
        public final String label;

        Product(String code, int listType, int orderType, int number, String usPrice, String label) {
            this.code = code;
            this.listType = listType;
            this.orderType = orderType;
            this.number = number;
            this.usPrice = new BigDecimal(usPrice);
            this.label = label;
        }

        /** The name the app shows for it, e.g. "980 blue diamonds" or "3 months VIP". */
        public String name() {
            switch (orderType) {
                case GOODS_PINK:
                    return number + " pink diamonds";
                case GOODS_BLUE:
                    return number + " blue diamonds";
                case GOODS_VIP:
                    return number == 1 ? "1 month VIP" : number + " months VIP";
                case GOODS_TRANSLATION:
                    return number == 0 ? "Translation for ever" : number + " days of translation";
                case GOODS_CHATTER:
                    return "Chatter application fee";
                case GOODS_TICKET:
                    return "Entry ticket";
                case GOODS_VALUE_PACK:
                    return "New user value pack";
                default:
                    return "Gift bag of " + number + " pink diamonds";
            }
        }
    }

    /** A pay order made by the pay gateway. */
    public static final class Order {
        public final String orderNo;
        public final String talkId;
        public final Product product;
        public final int payType;
        public final long createTime;
        public boolean paid;
        public long paidTime;
        /** Removed from the recharge history by the user. */
        public boolean hidden;

        Order(String orderNo, String talkId, Product product, int payType) {
            this.orderNo = orderNo;
            this.talkId = talkId;
            this.product = product;
            this.payType = payType;
            this.createTime = System.currentTimeMillis();
        }
    }

    /** A gift of a catalog: price in pink (catalog 1) or blue (catalog 2) diamonds. */
    public static final class Gift {
        public final String code;
        public final String name;
        public final int price;
        public final int dia;

        Gift(String code, String name, int price, int dia) {
            this.code = code;
            this.name = name;
            this.price = price;
            this.dia = dia;
        }
    }

    /**
     * One line of the ledger: diamonds spent (income false) or earned (income true) by talkId.
     */
    public static final class Entry {
        public final long id;
        public final String talkId;
        public final int dia;
        public final long amount;
        public final boolean income;
        public final int channel;
        public final int chatType;
        public final int orderType;
        public final String peer;
        public final long createTime;
        public long talkTime;
        public int count = 1;
        public String code;
        public String orderNo;

        Entry(long id, String talkId, int dia, long amount, boolean income, int channel, int chatType,
              int orderType, String peer) {
            this.id = id;
            this.talkId = talkId;
            this.dia = dia;
            this.amount = amount;
            this.income = income;
            this.channel = channel;
            this.chatType = chatType;
            this.orderType = orderType;
            this.peer = peer;
            this.createTime = System.currentTimeMillis();
        }
    }

    /** A withdrawal asked for, in VideoWithdrawInfo field names. */
    public static final class Withdrawal {
        public final String orderNo;
        public final String talkId;
        public final BigDecimal money;
        public final Map<String, Object> fields = new LinkedHashMap<>();
        public int settleStatus = SETTLE_WAITING;

        Withdrawal(String orderNo, String talkId, BigDecimal money) {
            this.orderNo = orderNo;
            this.talkId = talkId;
            this.money = money;
        }
    }

    /** A time-limited package (VIP or translation): start, end (0 = for ever) and size bought. */
    public static final class Term {
        public long createTime;
        public long expirationTime;
        public int number;
    }

    private final Store store;
    private final Random random = new Random();
    private final Map<String, Product> products = new LinkedHashMap<>();
    private final List<Gift> gifts = new ArrayList<>();
    private final Map<String, Order> orders = new LinkedHashMap<>();
    private final List<Entry> ledger = new ArrayList<>();
    private final List<Withdrawal> withdrawals = new ArrayList<>();
    private final Map<String, Term> vips = new HashMap<>();
    private final Map<String, Term> translations = new HashMap<>();
    /** The account last withdrawn to: realName, withdrawalAccount, withdrawalType, withdrawalTypeName. */
    private final Map<String, Map<String, Object>> payees = new HashMap<>();
    /** Call orders already booked from the call handler. */
    private final List<String> bookedCalls = new ArrayList<>();
    private BigDecimal exchangeRate = new BigDecimal("0.01");
    private BigDecimal commissionRate = BigDecimal.ZERO;
    private long nextEntry = 1;
    private long nextOrder = 1;

    /** The H5 games offered (GameInfo field names) and the pay-funnel points the app sent. */
    final List<Map<String, Object>> games = new ArrayList<>();
    final List<Map<String, Object>> payPoints = new ArrayList<>();

    Wallet(Store store) {
        this.store = store;
        String[][] diamonds = {{"60", "0.99"}, {"300", "4.99"}, {"980", "14.99"}, {"1980", "29.99"},
                {"3280", "49.99"}, {"6480", "99.99"}};
        for (String[] d : diamonds) {
            addProduct(new Product("pink_" + d[0], GOODS_PINK, GOODS_PINK, Integer.parseInt(d[0]), d[1], null));
            addProduct(new Product("blue_" + d[0], GOODS_BLUE, GOODS_BLUE, Integer.parseInt(d[0]), d[1], null));
        }
        addProduct(new Product("vip_1m", GOODS_VIP, GOODS_VIP, 1, "9.99", null));
        addProduct(new Product("vip_3m", GOODS_VIP, GOODS_VIP, 3, "24.99", "hot"));
        addProduct(new Product("vip_12m", GOODS_VIP, GOODS_VIP, 12, "79.99", null));
        addProduct(new Product("translate_7d", GOODS_TRANSLATION, GOODS_TRANSLATION, 7, "1.99", null));
        addProduct(new Product("translate_90d", GOODS_TRANSLATION, GOODS_TRANSLATION, 90, "9.99", null));
        addProduct(new Product("translate_ever", GOODS_TRANSLATION, GOODS_TRANSLATION, 0, "29.99", null));
        addProduct(new Product("chatter_apply", 11, GOODS_CHATTER, 1, "9.99", null));
        addProduct(new Product("entry_ticket", GOODS_TICKET, GOODS_TICKET, 1, "4.99", null));
        addProduct(new Product("value_pack", GOODS_VALUE_PACK, GOODS_VALUE_PACK, 600, "4.99", null));
        addProduct(new Product("activity_bag", GOODS_ACTIVITY_BAG, GOODS_ACTIVITY_BAG, 300, "1.99", null));

        String[] pinkNames = {"Rose", "Heart", "Kiss", "Teddy", "Perfume", "Ring", "Car", "Castle"};
        int[] pinkPrices = {10, 20, 50, 99, 199, 520, 1314, 3344};
        for (int i = 0; i < pinkNames.length; i++) {
            gifts.add(new Gift(String.format("gift%02d", i + 1), pinkNames[i], pinkPrices[i], PINK));
        }
        gifts.add(new Gift("gift11", "Kiss", 10, BLUE));
        gifts.add(new Gift("gift12", "Hug", 50, BLUE));
        gifts.add(new Gift("gift13", "Diamond", 200, BLUE));
    }

    // ------------------------------------------------------------------ catalog

    public synchronized void addProduct(Product product) {
        products.put(product.code, product);
    }

    public synchronized Product product(String code) {
        return code == null ? null : products.get(code);
    }

    synchronized List<Product> products(int listType) {
        List<Product> list = new ArrayList<>();
        for (Product product : products.values()) {
            if (product.listType == listType) {
                list.add(product);
            }
        }
        return list;
    }

    synchronized List<Gift> gifts(int dia) {
        List<Gift> list = new ArrayList<>();
        for (Gift gift : gifts) {
            if (gift.dia == dia) {
                list.add(gift);
            }
        }
        return list;
    }

    synchronized Gift gift(String code) {
        for (Gift gift : gifts) {
            if (gift.code.equals(code)) {
                return gift;
            }
        }
        return null;
    }

    /** US dollars a diamond of income is worth. */
    public synchronized BigDecimal exchangeRate() {
        return exchangeRate;
    }

    public synchronized void setExchangeRate(String usdPerDiamond) {
        exchangeRate = new BigDecimal(usdPerDiamond);
    }

    /** Share of a withdrawal kept as commission (0.3 = 30%). */
    public synchronized BigDecimal commissionRate() {
        return commissionRate;
    }

    public synchronized void setCommissionRate(String rate) {
        commissionRate = new BigDecimal(rate);
    }

    /** Offers an H5 game: name, image, introduce, label, downloadUrl (its page), showType. */
    public synchronized void addGame(Map<String, Object> game) {
        games.add(new LinkedHashMap<>(game));
    }

    // ------------------------------------------------------------------ pay orders

    /** A new unpaid order (the pay gateway's, or a test's that then pays it with markPaid). */
    public synchronized Order newOrder(String talkId, Product product, int payType) {
        String orderNo = "P" + System.currentTimeMillis() + (nextOrder++);
        Order order = new Order(orderNo, talkId, product, payType);
        orders.put(orderNo, order);
        return order;
    }

    public synchronized Order order(String orderNo) {
        return orderNo == null ? null : orders.get(orderNo);
    }

    /** The user's orders, oldest first. */
    public synchronized List<Order> orders(String talkId) {
        List<Order> list = new ArrayList<>();
        for (Order order : orders.values()) {
            if (order.talkId.equals(talkId)) {
                list.add(order);
            }
        }
        return list;
    }

    /** Whether the user has paid for this product. */
    synchronized boolean bought(String talkId, String code) {
        for (Order order : orders.values()) {
            if (order.paid && order.talkId.equals(talkId) && order.product.code.equals(code)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Marks an order paid, as a payment provider's confirmation would, and hands out what it
     * bought. Only tests call this; paying twice changes nothing. Answers false for an unknown
     * order or one already paid.
     */
    public synchronized boolean markPaid(String orderNo) {
        Order order = orders.get(orderNo);
        Store.User user = order == null ? null : store.user(order.talkId);
        if (order == null || order.paid || user == null) {
            return false;
        }
        order.paid = true;
        order.paidTime = System.currentTimeMillis();
        Product product = order.product;
        switch (product.orderType) {
            case GOODS_PINK:
            case GOODS_VALUE_PACK:
            case GOODS_ACTIVITY_BAG:
                credit(user, PINK, product.number);
                break;
            case GOODS_BLUE:
                credit(user, BLUE, product.number);
                break;
            case GOODS_VIP:
                extend(vips, user.talkId, product.number, 0);
                synchronized (store) {
                    user.profile.put("vip", 1);
                }
                break;
            case GOODS_TRANSLATION:
                extend(translations, user.talkId, 0, product.number);
                break;
            case GOODS_TICKET:
                synchronized (store) {
                    if (user.reviewStatus == REVIEW_TICKET) {
                        user.reviewStatus = REVIEW_PASSED;
                    }
                }
                break;
            case GOODS_CHATTER:
                ProfileHandler profiles = ProfileHandler.of(store);
                if (profiles != null) {
                    profiles.chatterFeePaid(user.talkId);
                }
                break;
            default:
                break;
        }
        return true;
    }

    /** The newest unpaid order of a user, or null (so a test need not read the order number). */
    public synchronized String lastUnpaidOrder(String talkId) {
        String last = null;
        for (Order order : orders.values()) {
            if (!order.paid && order.talkId.equals(talkId)) {
                last = order.orderNo;
            }
        }
        return last;
    }

    // ------------------------------------------------------------------ balances and ledger

    public long balance(Store.User user, int dia) {
        synchronized (store) {
            return dia == BLUE ? user.blueDiamonds : user.pinkDiamonds;
        }
    }

    /** Adds diamonds to a balance (a purchase, a reward). */
    public void credit(Store.User user, int dia, long amount) {
        synchronized (store) {
            if (dia == BLUE) {
                user.blueDiamonds += amount;
            } else {
                user.pinkDiamonds += amount;
            }
        }
    }

    /** Takes diamonds from a balance; fails with 132 when it does not hold them. */
    void debit(Store.User user, int dia, long amount) {
        synchronized (store) {
            long held = dia == BLUE ? user.blueDiamonds : user.pinkDiamonds;
            if (amount > held) {
                throw new ApiException(WalletHandler.BALANCE_NOT_ENOUGH, "not enough diamonds");
            }
            if (dia == BLUE) {
                user.blueDiamonds -= amount;
            } else {
                user.pinkDiamonds -= amount;
            }
        }
    }

    synchronized Entry book(String talkId, int dia, long amount, boolean income, int channel, int chatType,
                            int orderType, String peer) {
        Entry entry = new Entry(nextEntry++, talkId, dia, amount, income, channel, chatType, orderType, peer);
        ledger.add(entry);
        return entry;
    }

    synchronized Entry entry(long id) {
        for (Entry entry : ledger) {
            if (entry.id == id) {
                return entry;
            }
        }
        return null;
    }

    /**
     * Books the paid calls the call handler has settled since the last look: the payer's blue
     * diamonds (already taken by the call handler) as spending, the same as the anchor's income.
     */
    synchronized void bookCalls() {
        CallHandler calls = CallHandler.of(store);
        if (calls == null) {
            return;
        }
        for (String orderNo : calls.orderNos()) {
            if (bookedCalls.contains(orderNo)) {
                continue;
            }
            Map<String, Object> view = calls.orderView(orderNo);
            if (view == null || ((Number) view.get("orderStatus")).intValue() != CallHandler.ENDED) {
                continue;
            }
            bookedCalls.add(orderNo);
            long charged = ((Number) view.get("blueDia")).longValue();
            if (charged <= 0) {
                continue;
            }
            int chatType = CallHandler.VOICE.equals(view.get("kind")) ? CHAT_VOICE : CHAT_VIDEO;
            int channel = chatType == CHAT_VIDEO ? 15 : 14;
            String payer = (String) view.get("payer");
            String anchor = (String) view.get("anchor");
            long talkTime = ((Number) view.get("talkTime")).longValue();
            Entry spent = book(payer, BLUE, charged, false, channel, chatType, 0, anchor);
            spent.talkTime = talkTime;
            spent.orderNo = orderNo;
            Entry earned = book(anchor, BLUE, charged, true, channel, chatType, 0, payer);
            earned.talkTime = talkTime;
            earned.orderNo = orderNo;
        }
    }

    /** The user's spending (income false) or income (true), newest first. */
    synchronized List<Entry> entries(String talkId, boolean income) {
        bookCalls();
        List<Entry> list = new ArrayList<>();
        for (int i = ledger.size() - 1; i >= 0; i--) {
            Entry entry = ledger.get(i);
            if (entry.talkId.equals(talkId) && entry.income == income) {
                list.add(entry);
            }
        }
        return list;
    }

    // ------------------------------------------------------------------ income and withdrawals

    /** Dollars the diamonds of income are worth, to the cent. */
    synchronized BigDecimal usd(long diamonds) {
        return exchangeRate.multiply(BigDecimal.valueOf(diamonds)).setScale(2, RoundingMode.HALF_UP);
    }

    synchronized long incomeDiamonds(String talkId, String day) {
        long total = 0;
        for (Entry entry : entries(talkId, true)) {
            if (day == null || day.equals(day(entry.createTime))) {
                total += entry.amount;
            }
        }
        return total;
    }

    /** Dollars withdrawn and waiting (settle false) or paid out (true). */
    synchronized BigDecimal withdrawn(String talkId, int settleStatus) {
        BigDecimal total = BigDecimal.ZERO;
        for (Withdrawal withdrawal : withdrawals) {
            if (withdrawal.talkId.equals(talkId) && withdrawal.settleStatus == settleStatus) {
                total = total.add(withdrawal.money);
            }
        }
        return total;
    }

    /** Dollars of income not withdrawn yet (a rejected withdrawal gives its money back). */
    public synchronized BigDecimal withdrawable(String talkId) {
        return usd(incomeDiamonds(talkId, null)).subtract(withdrawn(talkId, SETTLE_WAITING))
                .subtract(withdrawn(talkId, SETTLE_PAID)).max(BigDecimal.ZERO);
    }

    synchronized Withdrawal newWithdrawal(String talkId, BigDecimal money) {
        Withdrawal withdrawal = new Withdrawal("W" + System.currentTimeMillis() + (nextOrder++), talkId, money);
        withdrawals.add(withdrawal);
        return withdrawal;
    }

    /** The user's withdrawals, newest first. */
    synchronized List<Withdrawal> withdrawals(String talkId) {
        List<Withdrawal> list = new ArrayList<>();
        for (int i = withdrawals.size() - 1; i >= 0; i--) {
            if (withdrawals.get(i).talkId.equals(talkId)) {
                list.add(withdrawals.get(i));
            }
        }
        return list;
    }

    /**
     * Settles a withdrawal as the finance staff would: paid out, or rejected with a reason (its
     * money becomes withdrawable again). Answers false for an unknown or settled one.
     */
    public synchronized boolean settleWithdrawal(String orderNo, boolean paid, String rejectedReason) {
        for (Withdrawal withdrawal : withdrawals) {
            if (withdrawal.orderNo.equals(orderNo) && withdrawal.settleStatus == SETTLE_WAITING) {
                withdrawal.settleStatus = paid ? SETTLE_PAID : SETTLE_REJECTED;
                withdrawal.fields.put("endTime", System.currentTimeMillis());
                if (!paid) {
                    withdrawal.fields.put("rejectedReason", rejectedReason);
                }
                return true;
            }
        }
        return false;
    }

    synchronized Map<String, Object> payee(String talkId) {
        return payees.computeIfAbsent(talkId, k -> new LinkedHashMap<>());
    }

    // ------------------------------------------------------------------ VIP and translation

    /** The user's running VIP, or null. */
    public synchronized Term vip(String talkId) {
        return running(vips, talkId);
    }

    /** The user's running translation package, or null. */
    public synchronized Term translation(String talkId) {
        return running(translations, talkId);
    }

    private Term running(Map<String, Term> terms, String talkId) {
        Term term = terms.get(talkId);
        if (term == null || (term.expirationTime != 0 && term.expirationTime <= System.currentTimeMillis())) {
            return null;
        }
        return term;
    }

    /** Lengthens (or starts) a package by months or days; 0 months and 0 days is for ever. */
    private void extend(Map<String, Term> terms, String talkId, int months, int days) {
        long now = System.currentTimeMillis();
        Term term = running(terms, talkId);
        if (term == null) {
            term = new Term();
            term.createTime = now;
            term.expirationTime = now;
            terms.put(talkId, term);
        }
        if (months == 0 && days == 0) {
            term.expirationTime = 0;
        } else if (term.expirationTime != 0) {
            java.time.Instant from = java.time.Instant.ofEpochMilli(term.expirationTime);
            java.time.ZonedDateTime end = from.atZone(ZoneId.systemDefault()).plusMonths(months).plusDays(days);
            term.expirationTime = end.toInstant().toEpochMilli();
        }
        term.number += months > 0 ? months : days;
    }

    void extendTranslation(String talkId, int days) {
        synchronized (this) {
            extend(translations, talkId, 0, days);
        }
    }

    // ------------------------------------------------------------------ helpers

    synchronized int random(int bound) {
        return random.nextInt(bound);
    }

    /** The day of a time, yyyy-MM-dd in this machine's zone (as the app formats it). */
    static String day(long millis) {
        return java.time.Instant.ofEpochMilli(millis).atZone(ZoneId.systemDefault()).toLocalDate().toString();
    }

    static String today() {
        return LocalDate.now(ZoneId.systemDefault()).toString();
    }
}
