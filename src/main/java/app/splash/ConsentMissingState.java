/*
 * Singleton navigation action dispatched when every listed consent already has an answer.
 */
package app.splash;

public final class ConsentMissingState extends ConsentState {
    public static final ConsentMissingState instance = new ConsentMissingState();
}
