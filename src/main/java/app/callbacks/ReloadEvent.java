/*
 * Holds the one shared ReloadEvent instance, a NavigationEvent with no data.
 */
package app.callbacks;

public final class ReloadEvent extends NavigationEvent {
    public static final ReloadEvent INSTANCE;

    static {
        INSTANCE = new ReloadEvent();
    }
}
