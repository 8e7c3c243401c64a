package com.melnetro.zenvevel.data;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * One message of the moment notices: a comment, like or reward on a moment.
 */
public class CircleMessageInfo implements MultiItemEntity {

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
    private String translation;
    private boolean showTrans;

    public Long getId() {
        return id;
    }

    public int getType() {
        return type;
    }

    public long getDynamicId() {
        return dynamicId;
    }

    public String getTalkId() {
        return talkId;
    }

    public String getName() {
        return name;
    }

    public String getHeadPortrait() {
        return headPortrait;
    }

    public String getCountry() {
        return country;
    }

    public String getContent() {
        return content;
    }

    public String getUrl() {
        return url;
    }

    public String getGiftCode() {
        return giftCode;
    }

    public long getCreateTime() {
        return createTime;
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
        return 0;
    }
}
