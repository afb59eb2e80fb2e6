/*
 * Holds the one shared DismissEvent instance, a NavigationEvent with no data.
 */
package app.callbacks;

public final class DismissEvent extends NavigationEvent {
    public static final DismissEvent INSTANCE;

    static {
        INSTANCE = new DismissEvent();
    }
}
