/*
 * Holds the one shared ShowDialogEvent instance, a NavigationEvent with no data.
 */
package app.callbacks;

public final class ShowDialogEvent extends NavigationEvent {
    public static final ShowDialogEvent INSTANCE;

    static {
        INSTANCE = new ShowDialogEvent();
    }
}
