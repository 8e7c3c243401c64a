package com.melnetro.zenvevel.data;

/**
 * One way to earn a lottery draw; status 1 means the draw is still available (read with fastjson).
 */
public class loActionsInfo {

    private int actionType;
    private int status;

    public int getActionType() {
        return actionType;
    }

    public void setActionType(int actionType) {
        this.actionType = actionType;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
