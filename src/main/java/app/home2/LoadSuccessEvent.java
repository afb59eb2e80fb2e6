/*
 * Single shared AppEvent instance used to signal a successful load.
 */
package app.home2;

public final class LoadSuccessEvent extends AppEvent {
    public static final LoadSuccessEvent INSTANCE = new LoadSuccessEvent();
}
