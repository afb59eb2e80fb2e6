/*
 * Keeps the K0.g.l result for a new AgreementsDataSource(1) in one static field.
 */
package app.di2;

public abstract class ProviderHolder1 {
    public static final rb.a_2 provider = K0.g.l(new AgreementsDataSource(1));
}
