/*
 * Describes a video with owner ids, URL, thumbnail, size and type; as a Serializable it can be
 * written whole with Java serialization, for example into an Android Bundle.
 */
package com.melnetro.zenvevel.data;

import java.io.Serializable;

/**
 * The video of a moment, with its cover and size.
 */
public class VideoInfo implements Serializable {

    /**
     * Fixed version id; changing it makes previously serialized instances fail to load with
     * InvalidClassException.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Primitive long, so an unset dynamicId is 0, while the String talkId reads null.
     */
    private long dynamicId;
    private String talkId;
    private String url;
    private String thumbnail;
    /**
     * width and height default to 0, so any aspect ratio computed from them needs a zero check
     * before dividing.
     */
    private int width;
    private int height;
    private int type;

    public long getDynamicId() {
        return dynamicId;
    }

    public void setDynamicId(long dynamicId) {
        this.dynamicId = dynamicId;
    }

    public void setTalkId(String talkId) {
        this.talkId = talkId;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public void setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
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

    public void setType(int type) {
        this.type = type;
    }
}
