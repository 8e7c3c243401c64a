/*
 * Plain mutable holder with no checks or derived values. A sender fills it through the setters,
 * and the viewer reads the same values back through the getters.
 */
package com.melnetro.zenvevel.eventbus;

import com.melnetro.zenvevel.data.MediaInfo;
import java.util.List;

/**
 * Sticky event that hands the media list, the page it came from and the picked position to
 * the media viewer.
 */
public class MediaScanEvent {

    /**
     * The setter stores the list reference it is given, so later changes to that list by the
     * sender show through here.
     */
    private List<MediaInfo> currentDatas;
    private int currentPage;
    private int position;
    private int total;
    private String talkIDOther;

    public List<MediaInfo> getCurrentDatas() {
        return currentDatas;
    }

    public void setCurrentDatas(List<MediaInfo> currentDatas) {
        this.currentDatas = currentDatas;
    }

    public int getCurrentPage() {
        return currentPage;
    }

    public void setCurrentPage(int currentPage) {
        this.currentPage = currentPage;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public String getTalkIDOther() {
        return talkIDOther;
    }

    public void setTalkIDOther(String talkIDOther) {
        this.talkIDOther = talkIDOther;
    }
}
