/*
 * Describes a single picture with its address, thumbnails, size, lock and pay flags and ordering
 * as plain fields with accessors. Being Serializable, the whole object can be written as one unit,
 * except for the transient grid position, which is left out of that form.
 */
package com.melnetro.zenvevel.data;

import java.io.Serializable;

/**
 * One picture of a moment or of the own media. type 2 is a locked (paid) picture; isPay 1
 * means it is unlocked.
 */
public class ImageInfo implements Serializable {

    /**
     * Fixed version number for Java serialization. Changing it makes bytes written under the old
     * value fail to read back with InvalidClassException.
     */
    private static final long serialVersionUID = 1L;

    private long id;
    private long dynamicId;
    private String talkId;
    private String url;
    private String thumbnail;
    private String localThumbnail;
    private int width;
    private int height;
    /**
     * Read together with isPay. By the class rules, a type 2 picture is unlocked only when isPay
     * is 1. Since isPay defaults to 0, a type 2 picture whose isPay was never set stays locked.
     */
    private int type;
    private int sort;
    private int browse;
    private int isPay;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getDynamicId() {
        return dynamicId;
    }

    public void setDynamicId(long dynamicId) {
        this.dynamicId = dynamicId;
    }

    public String getTalkId() {
        return talkId;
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

    public String getLocalThumbnail() {
        return localThumbnail;
    }

    public void setLocalThumbnail(String localThumbnail) {
        this.localThumbnail = localThumbnail;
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

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public int getBrowse() {
        return browse;
    }

    public void setBrowse(int browse) {
        this.browse = browse;
    }

    public int getIsPay() {
        return isPay;
    }

    public void setIsPay(int isPay) {
        this.isPay = isPay;
    }

    /**
     * Position of the picture in the grid of its moment; kept on the device only.
     */
    public transient int mLocalPosition;
}
