/*
 * Guards one ad slot so that each ad not kept is destroyed exactly once through the Destroyer. A
 * caller attaches, calls begin to get a request ID, then passes that ID to accept, render and
 * finish, and a call with an old ID is treated as stale. Both detach before render and cancel bump
 * the generation, which invalidates outstanding IDs and destroys the owned ad. Once rendered,
 * begin refuses further requests.
 */
package com.calsarix.openset;

import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.Set;

public final class HomeAdSession<T> {
    public interface Destroyer<T> { void destroy(T ad); }

    private final Destroyer<T> destroyer;
    private final Set<T> destroyed = Collections.newSetFromMap(new IdentityHashMap<>());
    private T owned;
    /**
     * Example: begin returns 0, then detach before render makes this 1, so a late accept(0, ad)
     * fails and destroys that ad.
     */
    private int generation;
    private boolean attached;
    private boolean requested;
    private boolean rendered;
    private boolean finished;

    public HomeAdSession(Destroyer<T> destroyer) { this.destroyer = destroyer; }

    public void attach() { if (!finished) attached = true; }
    public void detach() {
        attached = false;
        if (!rendered) {
            generation++;
            requested = false;
            releaseOwned();
        }
    }

    public int begin(int token) {
        if (finished || !attached || requested || rendered || token <= 0) return -1;
        requested = true;
        return generation;
    }

    public boolean isCurrent(int id) {
        return !finished && attached && requested && id == generation;
    }

    public boolean accept(int id, T ad) {
        if (ad == null || ad == owned) return false;
        if (!isCurrent(id) || owned != null || destroyed.contains(ad)) {
            discard(ad);
            return false;
        }
        owned = ad;
        return true;
    }

    public boolean render(int id, T ad) {
        if (!isCurrent(id) || owned != ad) {
            discard(ad);
            return false;
        }
        if (rendered) return false;
        rendered = true;
        return true;
    }

    public boolean finish(int id) {
        if (!isCurrent(id)) return false;
        cancel();
        return true;
    }

    public void cancel() {
        if (finished) return;
        finished = true;
        attached = false;
        generation++;
        releaseOwned();
    }

    public void discard(T ad) {
        if (ad != null && ad != owned && destroyed.add(ad)) destroyer.destroy(ad);
    }

    private void releaseOwned() {
        T current = owned;
        owned = null;
        discard(current);
    }
}
