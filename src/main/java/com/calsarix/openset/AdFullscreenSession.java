package com.calsarix.openset;

import java.lang.ref.WeakReference;

/**
 * Tracks the single active fullscreen ad ticket. A new ticket can only begin once the previous one
 * is closed or its owner has been garbage collected.
 */
final class AdFullscreenSession {
    private Ticket active;

    /**
     * Returns null for a null owner, or while an unclosed ticket's owner is still reachable;
     * otherwise the new ticket replaces the active one.
     */
    synchronized Ticket begin(Object owner) {
        if (owner == null) return null;
        if (active != null && active.owner.get() != null && !active.closed) return null;
        active = new Ticket(owner);
        return active;
    }

    synchronized boolean current(Ticket ticket) {
        // A ticket stops being current once it is closed, replaced, or its owner is garbage
        // collected.
        return ticket != null && active == ticket && !ticket.closed && ticket.owner.get() != null;
    }

    /**
     * True only on the first load call for the current ticket.
     */
    synchronized boolean loaded(Ticket ticket) {
        if (!current(ticket) || ticket.loaded) return false;
        ticket.loaded = true;
        return true;
    }

    /** Claims the one allowed show for this loaded ticket. */
    synchronized boolean shown(Ticket ticket) {
        if (!current(ticket) || !ticket.loaded || ticket.shown) return false;
        ticket.shown = true;
        return true;
    }

    /**
     * Needs a load but not a show, and can be claimed once per ticket.
     */
    synchronized boolean reward(Ticket ticket) {
        if (!current(ticket) || !ticket.loaded || ticket.rewarded) return false;
        ticket.rewarded = true;
        return true;
    }

    /** Closes the current ticket so that a newer one may begin. */
    synchronized boolean finish(Ticket ticket) {
        if (!current(ticket)) return false;
        ticket.closed = true;
        active = null;
        return true;
    }

    /** Closes the active ticket when its owner is destroyed. */
    synchronized void destroyed(Object owner) {
        // Matches the owner by identity, not equals.
        if (active == null || active.owner.get() != owner) return;
        active.closed = true;
        active = null;
    }

    static final class Ticket {
        final WeakReference<Object> owner;
        boolean loaded;
        boolean shown;
        boolean rewarded;
        boolean closed;

        Ticket(Object activity) {
            owner = new WeakReference<>(activity);
        }
    }
}
