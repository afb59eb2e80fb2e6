/*
 * Single shared WebEvent, sent when the session view model reports it should close.
 */
package app.webapp;

public final class CloseEvent extends WebEvent {

    public static final CloseEvent INSTANCE = new CloseEvent();
}
