/*
 * Single shared AppEvent instance used to signal a failed load.
 */
package app.home2;

public final class LoadFailureEvent extends AppEvent {
    public static final LoadFailureEvent INSTANCE = new LoadFailureEvent();
}
