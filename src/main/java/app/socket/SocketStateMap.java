/*
 * Table indexed by SocketState ordinal: CREATED maps to 1, OPEN to 2, and all other states stay 0.
 */
package app.socket;

// Switch lookup table for SocketState.
public abstract class SocketStateMap {
    public static final int[] $SwitchMap$app$socket$SocketState = new int[SocketState.values().length];

    static {
        // NoSuchFieldError for a missing constant leaves that slot at 0 and does not stop the next
        // entry.
        try {
            $SwitchMap$app$socket$SocketState[SocketState.CREATED.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$app$socket$SocketState[SocketState.OPEN.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
    }
}
