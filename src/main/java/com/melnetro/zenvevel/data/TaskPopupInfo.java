/*
 * Wraps a nested Data object under taskPopup that holds two int flags and a long spacing value.
 */
package com.melnetro.zenvevel.data;

public class TaskPopupInfo {
    public Data taskPopup;

    public static class Data {
        public int showStatus;
        public long spacingTime;
        public int status;
    }
}
