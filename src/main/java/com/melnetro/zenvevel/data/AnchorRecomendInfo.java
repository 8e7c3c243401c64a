/*
 * Pairs a page index with the list of anchors for that page, plus a status int that stays 0 until
 * setAnchorShouwStatus is called, because the constructor does not set it.
 */
package com.melnetro.zenvevel.data;

import java.util.List;

public class AnchorRecomendInfo {
    private int pageIndex;
    private List<AnchorInfo> userInfos;
    private int anchorShouwStatus;

    /**
     * Stores the given list reference as it is, so a null list stays null and later changes to the
     * caller's list show through getUserInfos.
     */
    public AnchorRecomendInfo(int pageIndex, List<AnchorInfo> userInfos) {
        this.pageIndex = pageIndex;
        this.userInfos = userInfos;
    }

    public int getPageIndex() {
        return pageIndex;
    }

    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }

    public List<AnchorInfo> getUserInfos() {
        return userInfos;
    }

    public void setUserInfos(List<AnchorInfo> userInfos) {
        this.userInfos = userInfos;
    }

    public int getAnchorShouwStatus() {
        return anchorShouwStatus;
    }

    public void setAnchorShouwStatus(int anchorShouwStatus) {
        this.anchorShouwStatus = anchorShouwStatus;
    }


}
