/*
 * Price list whose named getters each look up one product by a code constant through
 * getProductWithCode. That method returns the first entry in prices whose code matches, or null.
 */
package com.melnetro.zenvevel.data;

import java.util.List;

public class PayDrillProductInfoWrapInfo {
    public List<PayDrillProductInfo> prices;

    public PayDrillProductInfo getTranslateProduct() {
        return getProductWithCode(PayDrillProductInfo.PRODUCT_CODE_TRANSLATE);
    }

    public PayDrillProductInfo getPhotoProduct() {
        return getProductWithCode(PayDrillProductInfo.PRODUCT_CODE_PHOTO);
    }

    public PayDrillProductInfo getExposureProduct() {
        return getProductWithCode(PayDrillProductInfo.PRODUCT_CODE_EXPOSURE);
    }

    public PayDrillProductInfo getFreeChatProduct() {
        return getProductWithCode(PayDrillProductInfo.PRODUCT_CODE_FREE_CHAT);
    }

    public PayDrillProductInfo getSayHiProduct() {
        return getProductWithCode(PayDrillProductInfo.PRODUCT_CODE_SAY_HI);
    }

    public PayDrillProductInfo getChatExposureProduct() {
        return getProductWithCode(PayDrillProductInfo.PRODUCT_CODE_CHAT_EXPOSUCE);
    }


    public PayDrillProductInfo getProductWithCode(String code) {
        // A null list gives null. A null code throws NullPointerException at code.equals once the
        // list is non-null.
        if (prices == null) return null;
        for (PayDrillProductInfo productInfo : prices) {
                // Exact, case-sensitive match. An entry with a null code never matches, and with
                // duplicate codes the first one wins.
                if (code.equals(productInfo.code)) {
                    return productInfo;
                }
        }
        return null;
    }


}
