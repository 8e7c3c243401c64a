/*
 * Plain holder of one built-in sticker row, with a full constructor and accessors but no logic. It
 * holds a nullable Long id, the emojiUrl string and five int fields: index, allTypeEmotions, type,
 * width and height.
 */
package com.melnetro.zenvevel.greendao.gen.data;

/**
 * A built-in emotion (sticker); index is the page (set) it belongs to.
 */
public class SysEmotionInfo {

    private Long id;
    /**
     * index and the other int fields read 0 on an object built with the no-arg constructor.
     */
    private int index;
    private int allTypeEmotions;
    private String emojiUrl;
    private int type;
    private int width;
    private int height;

    public SysEmotionInfo() {
    }

    /**
     * Five of the seven parameters are int, so an order mistake in a call compiles without error.
     */
    public SysEmotionInfo(Long id, int index, int allTypeEmotions, String emojiUrl, int type,
            int width, int height) {
        this.id = id;
        this.index = index;
        this.allTypeEmotions = allTypeEmotions;
        this.emojiUrl = emojiUrl;
        this.type = type;
        this.width = width;
        this.height = height;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public int getAllTypeEmotions() {
        return allTypeEmotions;
    }

    public void setAllTypeEmotions(int allTypeEmotions) {
        this.allTypeEmotions = allTypeEmotions;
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
}
