package consent;

/**
 * Singleton event dispatched once the consent choices were sent; the consents screen then closes
 * with RESULT_OK.
 */
public final class ConsentCompleted extends ConsentEvent {
    public static final ConsentCompleted instance = new ConsentCompleted();
}
