/*
 * Migration connection details gathered through setters; ip, wifiName and version can only be set
 * here, while sdkVersion, talkId, path and md5 can also be read.
 */
package com.melnetro.zenvevel.data;

/**
 * Connection data of a chat-history migration, carried in a QR code.
 */
public class WifiData {

    /**
     * Each field is a String that stays null until its setter runs.
     */
    private String ip;
    private String wifiName;
    private String version;
    private String sdkVersion;
    private String talkId;
    /**
     * path and md5 are independent strings; nothing here checks that md5 matches the file at path.
     */
    private String path;
    private String md5;

    public void setIp(String ip) {
        this.ip = ip;
    }

    public void setWifiName(String wifiName) {
        this.wifiName = wifiName;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getSdkVersion() {
        return sdkVersion;
    }

    public void setSdkVersion(String sdkVersion) {
        this.sdkVersion = sdkVersion;
    }

    public String getTalkId() {
        return talkId;
    }

    public void setTalkId(String talkId) {
        this.talkId = talkId;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getMd5() {
        return md5;
    }

    public void setMd5(String md5) {
        this.md5 = md5;
    }
}
