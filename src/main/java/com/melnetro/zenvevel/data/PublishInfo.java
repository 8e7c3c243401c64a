package com.melnetro.zenvevel.data;

/**
 * Draft of a moment being published: text, address and who may see it.
 */
public class PublishInfo {

    private String content;
    private String address;
    private int permission;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public int getPermission() {
        return permission;
    }

    public void setPermission(int permission) {
        this.permission = permission;
    }
}
