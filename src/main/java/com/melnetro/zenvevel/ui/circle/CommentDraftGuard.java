/*
 * Detects whether a comment draft changed between capturing a token and using it. A TextWatcher on
 * the input counts text changes, and capture records that count with the reply target and an
 * optional context. consume accepts a given token only once and returns true only when the count,
 * the reply target (compared by identity) and the context (compared with equals) are all
 * unchanged. A token must be captured before it is consumed.
 */
package com.melnetro.zenvevel.ui.circle;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.TextView;

import java.util.Objects;

public final class CommentDraftGuard {

    /**
     * Number of text changes seen on the input. A token is stale as soon as this differs from the
     * value it captured.
     */
    private long revision;

    public CommentDraftGuard(TextView input) {
        input.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Any edit counts, even one that is later undone. If a token was captured at 4 and
                // the user types a letter and deletes it, the count is 6 and consume returns
                // false.
                revision++;
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    /**
     * The Object return type keeps Snapshot opaque; callers can only hand the token back to
     * consume.
     */
    public Object capture(Object replyToComment, Object context) {
        return new Snapshot(replyToComment, context);
    }

    /**
     * Captures a null context, which matches the two-argument consume or any null currentContext.
     */
    public Object capture(Object replyToComment) {
        return new Snapshot(replyToComment, null);
    }

    public boolean consume(Object token, Object currentReplyToComment, Object currentContext) {
        // Null tokens and tokens of any other type are rejected.
        if (!(token instanceof Snapshot)) {
            return false;
        }
        Snapshot snapshot = (Snapshot) token;
        // Rejects tokens from a different guard, and rejects any second use of the same token.
        if (snapshot.owner() != this || snapshot.consumed) {
            return false;
        }
        // The token is marked spent before the comparison, so a stale token cannot be retried
        // either.
        snapshot.consumed = true;
        // The reply is compared with ==, so an equal but different object fails. The context uses
        // Objects.equals, so two nulls match.
        return snapshot.capturedRevision == revision
                && snapshot.reply == currentReplyToComment
                && Objects.equals(snapshot.context, currentContext);
    }

    public boolean consume(Object token, Object currentReplyToComment) {
        return consume(token, currentReplyToComment, null);
    }

    /**
     * An inner, non-static class, so it can read revision when created and can report its owning
     * guard.
     */
    private final class Snapshot {
        final Object reply;
        final Object context;
        /**
         * The field initializer runs when the snapshot is constructed, freezing the revision count
         * at capture time.
         */
        final long capturedRevision = revision;
        boolean consumed;

        Snapshot(Object reply, Object context) {
            this.reply = reply;
            this.context = context;
        }

        CommentDraftGuard owner() {
            return CommentDraftGuard.this;
        }
    }
}
