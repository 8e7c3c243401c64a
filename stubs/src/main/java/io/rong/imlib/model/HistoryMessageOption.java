// Stand-in for RongCloud IMLib (not served): which page of a conversation's messages to fetch by time.
package io.rong.imlib.model;

public class HistoryMessageOption {
    private long dataTime;
    private int count = 20;
    private PullOrder order = PullOrder.DESCEND;

    public HistoryMessageOption() {
    }

    /** 0 means "from now". */
    public long getDataTime() {
        return dataTime;
    }

    public void setDataTime(long dataTime) {
        this.dataTime = dataTime;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public PullOrder getOrder() {
        return order;
    }

    public void setOrder(PullOrder order) {
        this.order = order;
    }

    public enum PullOrder {
        DESCEND, ASCEND
    }
}
