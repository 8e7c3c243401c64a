/*
 * One moment notice shown in a multi-type list adapter. It is a plain bean with a getter and
 * setter per field, plus getItemType. The type field is separate from the adapter item type, so
 * comments, likes and rewards all share one row layout, and any difference between them has to be
 * handled when the row is bound.
 */
package com.melnetro.zenvevel.data;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * One message of the moment notices: a comment, like or reward on a moment.
 */
public class CircleMessageInfo implements MultiItemEntity {

    /**
     * A boxed Long, so it stays null when no id was set. dynamicId and createTime are primitives
     * and default to 0 instead.
     */
    private Long id;
    private int type;
    private long dynamicId;
    private String talkId;
    private String name;
    private String headPortrait;
    private String country;
    private String content;
    private String url;
    private String giftCode;
    private long createTime;
    /**
     * The translated text is kept apart from content, so the original is never overwritten by its
     * translation.
     */
    private String translation;
    /**
     * A flag only. Nothing here ties it to translation being set, so code that reads it should
     * also check translation for null.
     */
    private boolean showTrans;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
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

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getHeadPortrait() {
        return headPortrait;
    }

    public void setHeadPortrait(String headPortrait) {
        this.headPortrait = headPortrait;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getGiftCode() {
        return giftCode;
    }

    public void setGiftCode(String giftCode) {
        this.giftCode = giftCode;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public String getTranslation() {
        return translation;
    }

    public void setTranslation(String translation) {
        this.translation = translation;
    }

    public boolean isShowTrans() {
        return showTrans;
    }

    public void setShowTrans(boolean showTrans) {
        this.showTrans = showTrans;
    }

    @Override
    public int getItemType() {
        // Always 0, whatever the value of type.
        return 0;
    }
}
