// Stand-in for RongCloud IMLib core (not served): listeners of the core client.
package io.rong.imlib;

public interface IRongCoreListener {

    interface ConnectionStatusListener {
        void onChanged(ConnectionStatus status);

        enum ConnectionStatus {
            CONNECTED, CONNECTING, UNCONNECTED, KICKED_OFFLINE_BY_OTHER_CLIENT
        }
    }

    /** Told when the conversation list has been fetched from the server. */
    interface ConversationListener {
        void onConversationSync();

        void onConversationPulled(int count);
    }
}
