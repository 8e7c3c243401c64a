/*
 * Order result with five amount fields whose validity is tracked for each read. invalidAmounts
 * holds the keys the adapter dropped, and fallbackAmounts holds keys later filled from another
 * order by keepLocalAmounts. Both sets are transient, so Gson skips them and only the adapter and
 * these methods change them.
 */
package com.melnetro.zenvevel.data;

import com.alibaba.fastjson.annotation.JSONType;
import com.google.gson.annotations.JsonAdapter;

import java.util.HashSet;
import java.util.Set;

@JSONType(serializer = EndVideoAmountsAdapter.class, deserializer = EndVideoAmountsAdapter.class)
@JsonAdapter(value = EndVideoAmountsAdapter.class)
public class EndVideoOrderInfo {
    public String   orderNo;
    public int      orderStatus;
    public long     talkTime;
    public int      giftDia;
    public int      blueDia;
    public float    usPrice;
    public float    usGift;
    public String   incomePrice;
    public int      type;
    public boolean  killApp;
    public String   walletBlueDia;
    public String   time;

    /**
     * Keys whose incoming values failed validation; hasAmount reports false for exactly these.
     */
    transient Set<String> invalidAmounts = new HashSet<>();
    transient Set<String> fallbackAmounts = new HashSet<>();

    public boolean hasAmount(String s) {
        return !invalidAmounts.contains(s);
    }

    /**
     * Returns true only when the page and the session are both alive, apiOrderNo is non-empty and
     * equals currentOrderNo, and responseOrderNo is null, empty or equal to apiOrderNo. For
     * example ("", "A1", "A1", true, true) gives true, while ("B2", "A1", "A1", true, true) gives
     * false.
     */
    public static boolean ownsEndAmounts(String responseOrderNo, String apiOrderNo, String currentOrderNo,
            boolean pageAlive, boolean sessionActive) {
        if (!pageAlive || !sessionActive) {
            return false;
        }
        if (apiOrderNo == null || apiOrderNo.isEmpty() || !apiOrderNo.equals(currentOrderNo)) {
            return false;
        }
        if (responseOrderNo != null && !responseOrderNo.isEmpty() && !apiOrderNo.equals(responseOrderNo)) {
            return false;
        }
        return true;
    }

    /**
     * For each amount this object lacks and orderInfo has, copies orderInfo's value and records
     * the key in fallbackAmounts, so the adapter leaves it out when writing. Null input does
     * nothing.
     */
    public void keepLocalAmounts(EndVideoOrderInfo orderInfo) {
        if (orderInfo == null) return;

        // Runs before the copies below, because they remove keys from invalidAmounts. incomePrice
        // is skipped when the other order's value is null, which matches the condition on its
        // copy.
        for (String key: invalidAmounts) {
            if (orderInfo.hasAmount(key)) {
                if (key.equals("incomePrice") && orderInfo.incomePrice == null) {
                    continue;
                } else {
                    fallbackAmounts.add(key);
                }
            }
        }

        // If this giftDia was dropped and orderInfo's is 5, giftDia becomes 5 and is no longer
        // invalid, but the key stays in fallbackAmounts.
        if (!hasAmount("giftDia") && orderInfo.hasAmount("giftDia")) {
            giftDia = orderInfo.giftDia;
            invalidAmounts.remove("giftDia");
        }

        if (!hasAmount("blueDia") && orderInfo.hasAmount("blueDia")) {
            blueDia = orderInfo.blueDia;
            invalidAmounts.remove("blueDia");
        }

        if (!hasAmount("usPrice") && orderInfo.hasAmount("usPrice")) {
            usPrice = orderInfo.usPrice;
            invalidAmounts.remove("usPrice");
        }

        if (!hasAmount("usGift") && orderInfo.hasAmount("usGift")) {
            usGift = orderInfo.usGift;
            invalidAmounts.remove("usGift");
        }

        if (!hasAmount("incomePrice") && orderInfo.hasAmount("incomePrice") && orderInfo.incomePrice != null) {
            incomePrice = orderInfo.incomePrice;
            invalidAmounts.remove("incomePrice");
        }
    }
}
