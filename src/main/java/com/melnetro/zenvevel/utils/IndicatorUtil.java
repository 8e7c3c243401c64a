/*
 * Holds a nested callback interface that reports an actual item count.
 */
package com.melnetro.zenvevel.utils;

public class IndicatorUtil {

    public interface RequestItemCountActual {
        int getItemCountActual();
    }

}
