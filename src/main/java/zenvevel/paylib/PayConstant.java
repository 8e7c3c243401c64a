/*
 * Holds payment identifiers; only WX_APP_ID is mutable, set by WeChat payment.
 */
package zenvevel.paylib;

public class PayConstant {
    public static String WX_APP_ID = "";

    public static final String GOOGLE_PAY_PUBLIC_KEY = "";
    public static final String PAY_PAL_CLIENT_ID = "";
}
