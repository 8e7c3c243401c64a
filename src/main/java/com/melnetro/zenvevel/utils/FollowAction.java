/*
 * Issues tickets that let an asynchronous follow or like result decide whether it may still be
 * applied. begin and beginLike record the newest ticket per target in separate maps and mark the
 * ticket they replace as superseded; changeSession bumps a counter and empties both maps. All
 * shared state is guarded by the class monitor, through static synchronized methods and
 * synchronized(FollowAction.class) blocks.
 */
package com.melnetro.zenvevel.utils;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.UUID;

/**
 * 关注/点赞操作的代际票据。
 *
 * <p>同一目标开始新操作时旧票据失效；切换会话后所有旧票据失效。
 */
public final class FollowAction {

    private static long session;
    /**
     * Weak values let a ticket nobody holds be collected, and begin prunes the cleared entries.
     * Follows and likes are keyed separately, so following target "5" never supersedes a like on
     * dynamic 5.
     */
    private static final Map<String, WeakReference<FollowAction>> LATEST = new HashMap<>();
    private static final Map<String, WeakReference<FollowAction>> LIKES = new HashMap<>();
    // 进程随机值，区分不同进程中相同的会话序号。
    private static final String PROCESS = UUID.randomUUID().toString();

    /**
     * Captures the session counter at creation; the current and consume checks compare it against
     * the live counter.
     */
    private final long ownerSession;
    private boolean superseded;
    // 每张票据只能消费一次。
    private boolean consumed;

    private FollowAction() {
        this.ownerSession = session;
    }

    /**
     * Combines the process value with the counter, so after two session changes the key is PROCESS
     * followed by ":2".
     */
    public static synchronized String sessionKey() {
        return PROCESS + ":" + session;
    }

    public static synchronized void changeSession() {
        // Incrementing makes every existing ticket fail the ownerSession == session test, and
        // clearing the maps means the next begin finds no predecessor to supersede.
        session++;
        LATEST.clear();
        LIKES.clear();
    }

    public static synchronized FollowAction begin(String targetId) {
        return begin(LATEST, targetId);
    }

    public static synchronized FollowAction beginLike(long dynamicId) {
        return begin(LIKES, String.valueOf(dynamicId));
    }

    private static FollowAction begin(Map<String, WeakReference<FollowAction>> latest, String targetId) {
        // 清理已被回收的票据。
        Iterator<WeakReference<FollowAction>> actions = latest.values().iterator();
        while (actions.hasNext()) {
            if (actions.next().get() == null) {
                actions.remove();
            }
        }
        // The replaced ticket is marked superseded even if it was already consumed.
        WeakReference<FollowAction> weak = latest.get(targetId);
        FollowAction previous = weak == null ? null : weak.get();
        if (previous != null) {
            previous.superseded = true;
        }
        FollowAction action = new FollowAction();
        latest.put(targetId, new WeakReference<>(action));
        return action;
    }

    /**
     * Checks only the session and ignores supersession, so a ticket replaced on the same target
     * still passes here.
     */
    public boolean isSessionCurrent() {
        synchronized (FollowAction.class) {
            return ownerSession == session;
        }
    }

    /**
     * The first call marks the ticket used and returns whether it is still current; later calls
     * return false. Example: begin("5") gives A, begin("5") again gives B, then A.consume() is
     * false, B.consume() is true, and a second B.consume() is false.
     */
    public boolean consume() {
        synchronized (FollowAction.class) {
            if (consumed) {
                return false;
            }
            consumed = true;
            return ownerSession == session && !superseded;
        }
    }

    public boolean isCurrent() {
        synchronized (FollowAction.class) {
            return ownerSession == session && !superseded;
        }
    }
}
