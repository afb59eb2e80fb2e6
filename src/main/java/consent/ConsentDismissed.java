/*
 * Singleton consent event used when the user leaves without finishing.
 */
package consent;

public final class ConsentDismissed extends ConsentEvent {
    public static final ConsentDismissed instance = new ConsentDismissed();
}
