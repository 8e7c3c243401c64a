/*
 * Six private fields with getter and setter pairs, so a bean-style mapper can both read and write
 * every property.
 */
package com.melnetro.zenvevel.data;

/**
 * Extra of a chat video message (JSON, read back with fastjson): cover, size, length and checksum.
 */
public class VideoMessageExtra {

    private String fileType;
    private String thumbUrl;
    /**
     * md5 is kept as given; the class never computes it or compares it with the file.
     */
    private String md5;
    private int width;
    private int height;
    /**
     * A long defaulting to 0; the class fixes no unit, so writers and readers must agree on one.
     */
    private long duration;

    public String getFileType() {
        return fileType;
    }

    public void setFileType(String fileType) {
        this.fileType = fileType;
    }

    public String getThumbUrl() {
        return thumbUrl;
    }

    public void setThumbUrl(String thumbUrl) {
        this.thumbUrl = thumbUrl;
    }

    public String getMd5() {
        return md5;
    }

    public void setMd5(String md5) {
        this.md5 = md5;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }
}
