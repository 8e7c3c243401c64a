/*
 * Extends the user profile with visitor-list state: a label, unlock and unread flags, a paging
 * edge and a red-dot count. It reports itemType through MultiItemEntity so that a multi-type list
 * adapter can pick a row layout for each entry.
 */
package com.melnetro.zenvevel.data;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class VisitorUserInfo extends UserInfo implements MultiItemEntity {
    /**
     * This field is public and has no setter, and getItemType returns it unchanged, so assign it
     * before the item reaches an adapter.
     */
    public int itemType;
    public String label;// 访问用户标签
    private boolean isUnLock;     // 是否解锁
    public String id;
    public long searchEdgeId; // 临界查询ID
    public int lastRedPointShowCount;  // 已显示红点次数(0:未显示)

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public boolean isUnLock() {
        return isUnLock;
    }

    /**
     * The setter drops the field's "is" prefix, following the bean convention for a boolean named
     * isUnLock.
     */
    public void setUnLock(boolean unLock) {
        isUnLock = unLock;
    }

    public boolean unread;

    public boolean isUnread() {
        return unread;
    }

    public void setUnread(boolean unread) {
        this.unread = unread;
    }

    public long getSearchEdgeId() {
        return searchEdgeId;
    }

    public void setSearchEdgeId(long searchEdgeId) {
        this.searchEdgeId = searchEdgeId;
    }

    public int getLastRedPointShowCount() {
        return lastRedPointShowCount;
    }

    public void setLastRedPointShowCount(int lastRedPointShowCount) {
        this.lastRedPointShowCount = lastRedPointShowCount;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

}
