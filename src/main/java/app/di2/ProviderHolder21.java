/*
 * Keeps the K0.g.l result for a new AppModuleDefinition(21) in one static field.
 */
package app.di2;

import app.payment.checkout.AppModuleDefinition;

public abstract class ProviderHolder21 {
    public static final rb.a_2 provider = K0.g.l(new AppModuleDefinition(21));
}
