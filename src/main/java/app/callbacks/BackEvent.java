/*
 * Holds the one shared BackEvent instance, a NavigationEvent with no data.
 */
package app.callbacks;

public final class BackEvent extends NavigationEvent {
    public static final BackEvent INSTANCE;

    static {
        INSTANCE = new BackEvent();
    }
}
