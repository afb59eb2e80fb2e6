/*
 * Builds an int table indexed by ConversationsClient.ConnectionState ordinal that gives each of
 * the six listed states a number from 1 to 6. Any slot left unset stays 0.
 */
package app.conversation;

import com.twilio.conversations.ConversationsClient;

// Switch lookup table for ConversationsClient.ConnectionState.
public abstract class ConnectionStateMap {
    public static final int[] $SwitchMap$com$twilio$conversations$ConversationsClient$ConnectionState;

    static {
        // Sized from the runtime enum, so every ordinal the library defines has a slot.
        int[] map = new int[ConversationsClient.ConnectionState.values().length];
        try {
            // Each entry is wrapped on its own. If a constant is absent at runtime,
            // NoSuchFieldError leaves only that slot at 0 and the rest are still filled.
            map[ConversationsClient.ConnectionState.CONNECTING.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[ConversationsClient.ConnectionState.CONNECTED.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            map[ConversationsClient.ConnectionState.DISCONNECTED.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            map[ConversationsClient.ConnectionState.DENIED.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            map[ConversationsClient.ConnectionState.ERROR.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            map[ConversationsClient.ConnectionState.FATAL_ERROR.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        // Published only after all six entries are tried.
        $SwitchMap$com$twilio$conversations$ConversationsClient$ConnectionState = map;
    }
}
