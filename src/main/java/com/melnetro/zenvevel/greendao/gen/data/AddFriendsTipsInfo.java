package com.melnetro.zenvevel.greendao.gen.data;

/**
 * Marks that the add-friend tip was shown for one user pair; key is the own talkId followed by
 * the other talkId.
 */
public class AddFriendsTipsInfo {

    private Long id;
    private String key;

    public AddFriendsTipsInfo() {
    }

    public AddFriendsTipsInfo(Long id, String key) {
        this.id = id;
        this.key = key;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }
}
