/*
 * Singleton outcome dispatched when accept or reject succeeds.
 */
package consent;

public final class ConsentSuccess extends ConsentOutcome {
    public static final ConsentSuccess instance = new ConsentSuccess();
}
