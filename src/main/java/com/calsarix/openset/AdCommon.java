/*
 * Holds the mutable app ID and placement IDs that AdSDKInitUtil's lookups read;
 * AdSDKInitUtil.syncLegacyFields overwrites them with any non-empty override.
 */
package com.calsarix.openset;

public class AdCommon {

    public static String APP_ID = "YOUR_PANGLE_APP_ID";
    
    /**
     * The sync always writes the BANNER/PERSONAL and GC/PLAZA pairs together, but lookups read
     * only PERSONAL_POS_ID and PLAZA_POS_ID.
     */
    public static String BANNER_POS_ID = "104195819";
    
    public static String GC_POS_ID = "104195727";
    
    public static String SPLASH_POS_ID = "104178195";

    public static String HOME_POS_ID = "104195028";
    
    public static String PLAZA_POS_ID = "104195727";
    
    public static String FEED_POS_ID = "104194237";
    
    public static String PERSONAL_POS_ID = "104195819";
    
    public static String MATCH_POS_ID = "104195822";
    
    public static String EXPOSURE_POS_ID = "104194730";
    
    public static String NEWBIE_TASK_POS_ID = "104195821";

}
