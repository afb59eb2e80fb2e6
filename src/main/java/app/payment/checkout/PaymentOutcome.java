/*
 * Two-value outcome enum whose entries list is built once from values() and returned by
 * getEntries.
 */
package app.payment.checkout;

public enum PaymentOutcome {
    SUCCESS,
    FAILED;

    private static final B8.a_2 ENTRIES = K.a_2.i(values());

    public static B8.a_2 getEntries() {
        return ENTRIES;
    }
}
