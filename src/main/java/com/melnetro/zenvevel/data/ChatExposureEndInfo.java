/*
 * Holds a single exposure time, stored as one long value.
 */
package com.melnetro.zenvevel.data;

public class ChatExposureEndInfo {
    public long exposureTime;
}
