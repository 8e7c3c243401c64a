/*
 * Tracks one eligibility check under synchronized methods: begin succeeds once, complete succeeds
 * once and only after begin, and cancel is permanent. Every step requires the same non-empty owner
 * and non-null session captured at construction.
 */
package com.melnetro.zenvevel.utils;

public final class AdEligibilityState {

    private final String owner;
    private final String session;
    private boolean started;
    private boolean finished;
    private boolean allowed;
    private boolean cancelled;

    public AdEligibilityState(String owner, String session) {
        this.owner = owner;
        this.session = session;
    }

    public synchronized boolean current(String ownerNow, String sessionNow) {
        return !cancelled
                && owner != null
                && !owner.isEmpty()
                && owner.equals(ownerNow)
                && session != null
                && session.equals(sessionNow);
    }

    public synchronized boolean begin(String ownerNow, String sessionNow) {
        if (started || !current(ownerNow, sessionNow)) {
            return false;
        }
        started = true;
        return true;
    }

    public synchronized boolean complete(Object isAd, String ownerNow, String sessionNow) {
        if (!started || finished || !current(ownerNow, sessionNow)) {
            return false;
        }
        finished = true;
        // Only Boolean.TRUE allows the ad; null, false or the string "true" leave allowed false.
        allowed = Boolean.TRUE.equals(isAd);
        return true;
    }

    public synchronized boolean canShow(String ownerNow, String sessionNow) {
        return finished && allowed && current(ownerNow, sessionNow);
    }

    /**
     * Cancel clears allowed and makes current false for good, so begin, complete and canShow all
     * fail afterwards.
     */
    public synchronized void cancel() {
        cancelled = true;
        allowed = false;
    }
}
