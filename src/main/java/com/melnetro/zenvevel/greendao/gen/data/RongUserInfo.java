/*
 * Holds only a nullable Long id, with a no-arg constructor, an id constructor, and its getter and
 * setter.
 */
package com.melnetro.zenvevel.greendao.gen.data;

/**
 * Row of the RONG_USER_INFO table.
 */
public class RongUserInfo {

    private Long id;

    public RongUserInfo() {
    }

    public RongUserInfo(Long id) {
        this.id = id;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }
}
