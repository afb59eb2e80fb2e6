/*
 * Stateless PaymentEvent singleton; ResultStateCollector sends it on LimitReachedException.
 */
package activity.detail.ui;

public final class GenericErrorEvent implements PaymentEvent {
    public static final GenericErrorEvent INSTANCE = new GenericErrorEvent();
}
