/*
 * Purchasable product with id, code, type and unitPrice, plus code constants that
 * PayDrillProductInfoWrapInfo uses for lookups.
 */
package com.melnetro.zenvevel.data;

public class PayDrillProductInfo {

    /**
     * Constants without public are reachable only from inside this package.
     */
    final static String PRODUCT_CODE_EXPOSURE = "EXPOSUCE";
    public final static String PRODUCT_CODE_FREE_CHAT = "CHAT_FREELY";  //免费消息
    public final static String PRODUCT_CODE_SAY_HI = "CHAT_DIA";    //立即发送消息
    final static String PRODUCT_CODE_CHAT_EXPOSUCE = "CHAT_EXPOSUCE";
    final static String PRODUCT_CODE_TRANSLATE = "TRANSLATE";
    final static String PRODUCT_CODE_PHOTO = "PRIVATE_PHOTO";
    final static String PRODUCT_CODE_BINDING = "BINDING";

    public int id;
    public String code; //产品编号
    public int type;
    public int unitPrice;

}
