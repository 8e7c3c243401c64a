/*
 * Plain holder for a stored sticker row plus two view flags. The eight-argument constructor sets
 * only the stored fields, so each object built by it or by the no-arg constructor starts with
 * selected and editing false.
 */
package com.melnetro.zenvevel.greendao.gen.data;

/**
 * A saved emotion (sticker) of a user. orderId is the local row key, so a newer row sorts first
 * with orderDesc; id is the server id. selected and editing are screen state only and not stored.
 */
public class EmotionInfo {

    /**
     * orderId and id are nullable Longs; the primitive fields read 0 when never set.
     */
    private Long orderId;
    private Long id;
    private String talkId;
    private String emojiUrl;
    private int type;
    private int width;
    private int height;
    /**
     * sort is kept exactly as given; the class does no ordering itself.
     */
    private int sort;
    /**
     * Neither flag is a constructor parameter, so a freshly built object carries no earlier
     * selection or editing state.
     */
    private boolean selected;
    private boolean editing;

    public EmotionInfo() {
    }

    /**
     * width and height are both int, so swapping them in a call compiles without error.
     */
    public EmotionInfo(Long orderId, Long id, String talkId, String emojiUrl, int type, int width,
            int height, int sort) {
        this.orderId = orderId;
        this.id = id;
        this.talkId = talkId;
        this.emojiUrl = emojiUrl;
        this.type = type;
        this.width = width;
        this.height = height;
        this.sort = sort;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public boolean isEditing() {
        return editing;
    }

    public void setEditing(boolean editing) {
        this.editing = editing;
    }

    public Long getOrderId() {
        return orderId;
    }

    public void setOrderId(Long orderId) {
        this.orderId = orderId;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getTalkId() {
        return talkId;
    }

    public void setTalkId(String talkId) {
        this.talkId = talkId;
    }

    public String getEmojiUrl() {
        return emojiUrl;
    }

    public void setEmojiUrl(String emojiUrl) {
        this.emojiUrl = emojiUrl;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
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

    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }
}
