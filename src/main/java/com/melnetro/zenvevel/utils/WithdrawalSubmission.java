/*
 * Allows one withdrawal submission at a time for a fixed owner and session. begin hands out a
 * Ticket, finish accepts only that same Ticket, and every method locks on the instance.
 */
package com.melnetro.zenvevel.utils;

public final class WithdrawalSubmission {
    /**
     * The private constructor means tickets come only from begin and are compared by identity.
     */
    public static final class Ticket {
        private Ticket() {}
    }

    private final String owner;
    private final String session;
    private Ticket active;

    public WithdrawalSubmission(String owner, String session) {
        this.owner = owner;
        this.session = session;
    }

    public synchronized boolean matches(String owner, String session) {
        // A stored owner that is null or empty, or a stored session that is null, never matches.
        return this.owner != null && !this.owner.isEmpty() && this.session != null
                && this.owner.equals(owner) && this.session.equals(session);
    }

    public synchronized Ticket begin(String owner, String session) {
        if (active != null || !matches(owner, session)) return null;
        active = new Ticket();
        return active;
    }

    public synchronized boolean finish(Ticket ticket, String owner, String session) {
        // The active ticket is cleared even when the owner or session has changed; the return
        // value only says whether the result still belongs to this owner and session.
        if (ticket == null || active != ticket) return false;
        active = null;
        return matches(owner, session);
    }

    public synchronized boolean pending() {
        return active != null;
    }

    public synchronized void cancel() {
        active = null;
    }
}
