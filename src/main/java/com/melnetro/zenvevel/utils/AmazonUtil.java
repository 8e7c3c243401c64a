/*
 * Reports whether ReleaseUtils.getChannel() equals the fixed channel used for Amazon tracking.
 */
package com.melnetro.zenvevel.utils;

/**
 * amazon
 */

public class AmazonUtil {

    /**
     * amazon 打点使用channel
     */
    private static final String AMZ_BURIED_POINT_CHANNEL = "535426115657793536";

    public static boolean forAmzUse(){
        if (AMZ_BURIED_POINT_CHANNEL.equals(ReleaseUtils.getChannel())){
            return true;
        }else {
            return false;
        }
    }

}
