/*
 * Conscrypt hostname verifier with one shared, eagerly created instance in the static instance
 * field.
 */
package app.tls;

import org.conscrypt.ConscryptHostnameVerifier;

public final class ConscryptHostnameChecker implements ConscryptHostnameVerifier {
    public static final ConscryptHostnameChecker instance = new ConscryptHostnameChecker();
}
