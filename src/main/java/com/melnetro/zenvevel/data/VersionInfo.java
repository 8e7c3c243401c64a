package com.melnetro.zenvevel.data;

/**
 * Version check result; currentVersionType says how the update is offered.
 */
public class VersionInfo {

    private String currentVersionType;

    public String getCurrentVersionType() {
        return currentVersionType;
    }
}
