/*
 * Tracks one splash ad wait through start, display, pause and resume, then finish or cancel. A
 * single deadline task is posted on the supplied scheduler for the load limit, then reposted for
 * the display limit. When it fires, the wait finishes with the timeout action. Finishing stores a
 * completion that runs only once a resume has been seen and the wait is not cancelled. Until start
 * is called, shown and finish have no effect, and pause sets nothing.
 */
package com.melnetro.zenvevel.utils;

/**
 * Lifecycle state for one splash advertisement wait, bounded by a loading deadline and a
 * display deadline.
 */
final class SplashAdWait {

    static final long LOAD_TIMEOUT_MS = 6000L;
    static final long DISPLAY_TIMEOUT_MS = 15000L;

    interface Scheduler {
        void postDelayed(Runnable task, long delayMillis);

        void remove(Runnable task);
    }

    private final Scheduler scheduler;
    private final Runnable invalidate;
    private final Runnable timeout;
    private final Runnable returned;
    private final Runnable deadline;

    private Runnable completion;
    private boolean started;
    private boolean shown;
    private boolean paused;
    private boolean resumed;
    private boolean finished;
    private boolean cancelled;

    SplashAdWait(Scheduler scheduler, Runnable invalidate, Runnable timeout, Runnable returned) {
        this.scheduler = scheduler;
        this.invalidate = invalidate;
        this.timeout = timeout;
        this.returned = returned;
        // The same instance is posted and removed, so the remove calls in shown, finish and cancel
        // find it.
        this.deadline = () -> finish(this.timeout);
    }

    void start() {
        if (!started && !finished && !cancelled) {
            started = true;
            scheduler.postDelayed(deadline, LOAD_TIMEOUT_MS);
        }
    }

    boolean active() {
        return started && !finished && !cancelled;
    }

    /**
     * Replaces the loading deadline with the bounded display deadline.
     *
     * @return true only for the first display transition.
     */
    boolean shown() {
        if (!active() || shown) {
            return false;
        }
        shown = true;
        scheduler.remove(deadline);
        scheduler.postDelayed(deadline, DISPLAY_TIMEOUT_MS);
        return true;
    }

    void pause() {
        // Clearing this holds back any completion stored while paused until the next resume.
        resumed = false;
        if (active()) {
            paused = true;
        }
    }

    /**
     * A displayed advertisement that was paused finishes with the returned action once resumed.
     */
    void resume() {
        resumed = true;
        if (active() && shown && paused) {
            finish(returned);
        }
        paused = false;
        // Runs a completion that finish stored while not resumed, such as a timeout that fired
        // during a pause.
        deliver();
    }

    void finish(Runnable action) {
        if (!active()) {
            return;
        }
        finished = true;
        scheduler.remove(deadline);
        // The invalidate action runs once per wait: here, or in cancel only when the wait has not
        // finished.
        invalidate.run();
        completion = action;
        deliver();
    }

    void cancel() {
        if (cancelled) {
            return;
        }
        cancelled = true;
        scheduler.remove(deadline);
        // With the stored completion dropped, a later resume delivers nothing.
        completion = null;
        if (!finished) {
            invalidate.run();
        }
    }

    private void deliver() {
        if (!resumed || cancelled || completion == null) {
            return;
        }
        Runnable next = completion;
        // Clearing completion before running it stops a reentrant deliver from running it twice.
        completion = null;
        next.run();
    }
}
