/*
 * Holds one end timestamp as a long, 0 until assigned.
 */
package com.melnetro.zenvevel.data;

public class ExposureEndInfo {
    public long endTime;
}
