package app.text2;

import app.shared.SharedState;

/**
 * Holds a single shared instance.
 */
public abstract class SharedConstants {
    /**
     * A single SharedState, created at class load and used by every caller.
     */
    public final static SharedState SHARED = new SharedState();
}
