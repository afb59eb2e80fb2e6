/*
 * Singleton navigation action dispatched when the consent scan finds an unanswered entry.
 */
package app.splash;

public final class ConsentGivenState extends ConsentState {
    public static final ConsentGivenState instance = new ConsentGivenState();
}
