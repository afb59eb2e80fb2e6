package consent;

/**
 * Singleton outcome dispatched when accept or reject fails: not-found, or a network or server error.
 */
public final class ConsentNotFound extends ConsentOutcome {
    public static final ConsentNotFound instance = new ConsentNotFound();
}
