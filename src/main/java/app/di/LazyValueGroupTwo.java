/*
 * Holds one static value made by g.l from AppModuleDefinition(9), continuing LazyValueGroupOne's
 * indices.
 */
package app.di;

import app.payment.checkout.AppModuleDefinition;

import K0.g;

import rb.a_2;

public abstract class LazyValueGroupTwo {
    public static final a_2 lazyValue9 = g.l(new AppModuleDefinition(9));
}
