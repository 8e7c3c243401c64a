/*
 * Describes one purchasable price option and formats its numbers for display. Prices go through
 * PriceUtils.removePointZero, and the discount is turned into a value out of ten.
 */
package com.melnetro.zenvevel.data;

import com.melnetro.zenvevel.utils.ArithmeticUtils;
import com.melnetro.zenvevel.widget.PriceUtils;

public class RechargeSortInfo {

    public int channelLocal;
    public String code;
    public int discounts;
    public int number;
    public int orderType;
    public int type;
    public String label;
    public float price;
    public float originPrice;
    public String unit;
    public int priceType;
    public String priceName;
    public float usPrice;

    /**
     * Client-side state flags, both false until set.
     */
    public boolean localBuyVip = false;
    public boolean selected = false;

    /**
     * Any code containing "VIP" counts as a VIP purchase; code must be set before this is called.
     */
    public boolean isBuyVip() {
        return code.contains("VIP");
    }

    public String getPrice() {
        return PriceUtils.removePointZero(price);
    }

    public String getPrePrice() {
        return PriceUtils.removePointZero(originPrice);
    }

    public String getUsPrice() {
        return PriceUtils.removePointZero(usPrice);
    }

    public String getVIPDiscounts() {
        return String.valueOf(discounts);
    }

    /**
     * A discount of 0 shows as "10". Other values go through ArithmeticUtils.div and are subtracted
     * from 10.0, then printed as a double.
     */
    public String getDiscounts() {
        if(discounts == 0){
            return "10";
        }
        // Example: discounts 20 gives div(20, 10.0, 1); if that returns 2.0, the result is "8.0".
        return String.valueOf(10.0 - ArithmeticUtils.div(discounts, 10.0, 1));
    }
}
