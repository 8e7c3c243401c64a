/*
 * Plain holder of a nullable Long id and a String identifier, with accessors only; the id stays
 * null until something sets it.
 */
package com.melnetro.zenvevel.greendao.gen.data;

/**
 * Cached profile row of one user, found by identifier (the talkId).
 */
public class UserProfileInfo {

    private Long id;
    private String identifier;

    public UserProfileInfo() {
    }

    public UserProfileInfo(Long id, String identifier) {
        this.id = id;
        this.identifier = identifier;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getIdentifier() {
        return identifier;
    }

    public void setIdentifier(String identifier) {
        this.identifier = identifier;
    }
}
