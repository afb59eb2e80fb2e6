package common;

import java.util.HashMap;

/**
 * Holds a single static raw HashMap, shared by every piece of code that reads entries.
 */
public abstract class StateCache {
    public final static HashMap entries = new HashMap<>();
}
