/*
 * Tracks which request for one fixed session and target is current, and whether it settled on the
 * "cos" route. Every method synchronizes on the instance. begin starts a new generation and clears
 * the result. complete keeps only the first answer for the latest generation. capture is true only
 * for a recorded "cos" answer while session and target still match. For example, after begin()
 * returns 1 and then 2, complete(1, …) is ignored.
 */
package com.melnetro.zenvevel.utils;

/** Thread-safe route state for one session and target. */
public final class ChatImageRoute {
    private final String session;
    private final String target;
    private long generation;
    private boolean cos, settled;

    public ChatImageRoute(String session, String target) {
        this.session = session;
        this.target = target;
    }

    public synchronized long begin() {
        cos = settled = false;
        return ++generation;
    }

    public synchronized boolean current(long request, String currentSession, String currentTarget) {
        return request == generation && session != null && session.equals(currentSession)
                && target != null && target.equals(currentTarget);
    }

    public synchronized void complete(long request, String currentSession, String currentTarget, String route) {
        if (settled || !current(request, currentSession, currentTarget)) return;
        settled = true;
        cos = "cos".equals(route);
    }

    public synchronized boolean capture(String currentSession, String currentTarget) {
        return current(generation, currentSession, currentTarget) && cos;
    }
}
