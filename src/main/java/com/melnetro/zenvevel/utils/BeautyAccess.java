/*
 * Tracks whether the current user may use beauty features, as one in-process state guarded by the
 * class lock. begin or beginPurchase issues a Ticket that becomes current and resets the state to
 * LOADING. complete then applies one result to that ticket and posts Changed on EventBus. A ticket
 * stops counting once another replaces it, the FollowAction session key changes, or the app's talk
 * id no longer equals its owner; after that, allowed() is false and state() reports UNKNOWN.
 * require reads this state to either let an action through or open the VIP dialog.
 */
package com.melnetro.zenvevel.utils;

import android.app.Activity;
import android.content.Intent;

import com.melnetro.zenvevel.app.MyApp;
import com.melnetro.zenvevel.ui.mine.wallet.recharge.vip.OpenVipDialogActivity;

import java.util.HashSet;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;

public final class BeautyAccess {

    public enum State {
        UNKNOWN,
        LOADING,
        ALLOWED,
        DENIED,
        ERROR
    }

    public static final class Changed {
    }

    /**
     * A ticket stays valid only while owner equals the talk id and session equals the session key.
     * completed is changed only under the class lock.
     */
    public static final class Ticket {

        private final String owner;
        private final String session;
        private boolean completed;

        private Ticket(String owner) {
            this(owner, FollowAction.sessionKey());
        }

        private Ticket(String owner, String session) {
            this.owner = owner;
            this.session = session;
        }
    }

    private static final Set<String> purchases = new HashSet<>();

    private static Ticket current;
    private static boolean allowed;
    private static State state = State.UNKNOWN;
    private static String purchaseSession;

    private BeautyAccess() {
    }

    /**
     * Issues a ticket only when anchorId is non-empty and equals both fragmentAnchorId and the
     * app's talk id. Otherwise it returns null and leaves the state untouched.
     */
    public static Ticket begin(String anchorId, String fragmentAnchorId) {
        if (anchorId == null || anchorId.isEmpty() || !anchorId.equals(fragmentAnchorId)
                || !anchorId.equals(MyApp.getInstance().getTalkId())) {
            return null;
        }
        Ticket ticket = new Ticket(anchorId);
        synchronized (BeautyAccess.class) {
            current = ticket;
            allowed = false;
            state = State.LOADING;
        }
        return ticket;
    }

    /**
     * Applies only the first result for each ticket and returns false for a stale or already-used
     * one. Status 1 from the owner gives ALLOWED and 0 gives DENIED. Any other status, or any
     * other owner id, gives ERROR; for example, owner "a" receiving status 1 from "b" ends in
     * ERROR.
     */
    public static boolean complete(Ticket ticket, String statusOwnerId, Object status) {
        synchronized (BeautyAccess.class) {
            if (!valid(ticket) || ticket.completed) {
                return false;
            }
            ticket.completed = true;
            boolean ownerMatch = ticket.owner.equals(statusOwnerId)
                    && status instanceof Integer
                    && (((Integer) status) == 0 || ((Integer) status) == 1);
            boolean result = ownerMatch && ((Integer) status) == 1;
            allowed = result;
            state = ownerMatch ? (result ? State.ALLOWED : State.DENIED) : State.ERROR;
        }
        // Posted outside the lock. Changed carries no data, so subscribers query allowed() or
        // state().
        EventBus.getDefault().post(new Changed());
        return true;
    }

    private static boolean valid(Ticket ticket) {
        return ticket != null
                && ticket == current
                && ticket.session.equals(FollowAction.sessionKey())
                && ticket.owner.equals(MyApp.getInstance().getTalkId());
    }

    public static synchronized boolean allowed() {
        return valid(current) && allowed;
    }

    public static synchronized State state() {
        return valid(current) ? state : State.UNKNOWN;
    }

    public static synchronized boolean isCurrent(Ticket ticket) {
        return valid(ticket);
    }

    public static boolean require(Activity activity) {
        return require(activity, 0);
    }

    /**
     * Returns true only when access is allowed. The VIP dialog opens only for DENIED, so LOADING,
     * ERROR and UNKNOWN return false with no UI.
     */
    public static boolean require(Activity activity, int paymentSource) {
        if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
            return false;
        }
        if (allowed()) {
            return true;
        }
        if (state() != State.DENIED) {
            return false;
        }
        Intent intent = OpenVipDialogActivity.getIntent(activity, 0);
        intent.putExtra("beauty_vip_payment_source", BeautyVipSource.resolve(paymentSource, 0));
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        activity.startActivity(intent);
        return false;
    }

    /**
     * Issues a viewer-owned ticket at most once per anchor per session. The purchased-anchor set
     * is cleared when the session differs from the previous one, and a repeated anchor returns
     * null.
     */
    public static Ticket beginPurchase(String viewerId, String session, String anchorId) {
        synchronized (BeautyAccess.class) {
            if (viewerId == null || viewerId.isEmpty()
                    || !viewerId.equals(MyApp.getInstance().getTalkId())
                    || session == null || !session.equals(FollowAction.sessionKey())
                    || anchorId == null || anchorId.isEmpty()) {
                return null;
            }
            if (!session.equals(purchaseSession)) {
                purchases.clear();
                purchaseSession = session;
            }
            if (!purchases.add(anchorId)) {
                return null;
            }
            Ticket ticket = new Ticket(viewerId, session);
            current = ticket;
            allowed = false;
            state = State.LOADING;
            return ticket;
        }
    }
}
