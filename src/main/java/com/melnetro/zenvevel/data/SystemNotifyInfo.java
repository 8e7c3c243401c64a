/*
 * Five private notification fields, each readable through a getter; nothing in the class assigns
 * them.
 */
package com.melnetro.zenvevel.data;

/**
 * A system notification pushed to the user.
 */
public class SystemNotifyInfo {

    /**
     * Boxed Long, so an unset id is null, and unboxing it to long would then throw.
     */
    private Long id;
    private String title;
    private String content;
    private String linkUrl;
    private int pushType;

    public Long getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public int getPushType() {
        return pushType;
    }
}
