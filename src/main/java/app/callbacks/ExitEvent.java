/*
 * Holds the one shared ExitEvent instance, a NavigationEvent with no data.
 */
package app.callbacks;

public final class ExitEvent extends NavigationEvent {
    public static final ExitEvent INSTANCE;

    static {
        INSTANCE = new ExitEvent();
    }
}
