/*
 * An index plus three urls: share, broker and download.
 */
package com.melnetro.zenvevel.data;

public class ShareEntranceBean {
    public int index;
    public String shareUrl;
    public String brokerUrl;
    public String downloadUrl;
}
