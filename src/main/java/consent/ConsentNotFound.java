package consent;

/**
 * Singleton outcome dispatched when accept or reject reports not-found.
 */
public final class ConsentNotFound extends ConsentOutcome {
    public static final ConsentNotFound instance = new ConsentNotFound();
}
