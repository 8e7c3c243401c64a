package com.melnetro.zenvevel.eventbus;

/**
 * Progress of a chat-history migration. status is the step, type 0 the sending side and
 * 1 the receiving side; progress of progressSize bytes are done while status is 2.
 */
public class MigrateEvent {
    private int status;
    private int type;
    private long progress;
    private long progressSize;

    public MigrateEvent(int status, int type, long progress, long progressSize) {
        this.status = status;
        this.type = type;
        this.progress = progress;
        this.progressSize = progressSize;
    }

    public int getStatus() {
        return status;
    }

    public int getType() {
        return type;
    }

    public long getProgress() {
        return progress;
    }

    public long getProgressSize() {
        return progressSize;
    }

    public MigrateEvent(int status, int type) {
        this(status, type, 0, 0);
    }
}
