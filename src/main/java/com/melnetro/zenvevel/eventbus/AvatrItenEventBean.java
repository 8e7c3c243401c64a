package com.melnetro.zenvevel.eventbus;

/**
 * The review state of the avatar shown on an avatar page.
 */
public class AvatrItenEventBean {
    public int auditStatus;

    public AvatrItenEventBean(int auditStatus) {
        this.auditStatus = auditStatus;
    }
}
