// Stand-in for RongCloud IMLib (not served): which conversations a batch delete removes, and whether
// their messages go with them.
package io.rong.imlib.params;

import java.util.ArrayList;
import java.util.List;

import io.rong.imlib.model.ConversationIdentifier;

public class ConversationBatchDeletionParams {
    private final List<ConversationIdentifier> identifiers;
    private final boolean deleteMessages;
    private final boolean deleteRemoteMessages;

    public ConversationBatchDeletionParams(List<ConversationIdentifier> identifiers, boolean deleteMessages, boolean deleteRemoteMessages) {
        this.identifiers = identifiers == null ? new ArrayList<>() : identifiers;
        this.deleteMessages = deleteMessages;
        this.deleteRemoteMessages = deleteRemoteMessages;
    }

    public List<ConversationIdentifier> getIdentifiers() {
        return identifiers;
    }

    public boolean isDeleteMessages() {
        return deleteMessages;
    }

    public boolean isDeleteRemoteMessages() {
        return deleteRemoteMessages;
    }
}
