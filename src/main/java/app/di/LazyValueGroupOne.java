/*
 * Holds six static values, each made by passing an AppModuleDefinition with index 3 through 8 to
 * g.l. All six are built when the class initializes, and the sequence continues in
 * LazyValueGroupTwo.
 */
package app.di;

import app.payment.checkout.AppModuleDefinition;

import K0.g;

import rb.a_2;

public abstract class LazyValueGroupOne {
    /**
     * Each index differs, so each field gets its own definition.
     */
    public static final a_2 lazyValue3 = g.l(new AppModuleDefinition(3));
    public static final a_2 lazyValue4 = g.l(new AppModuleDefinition(4));
    public static final a_2 lazyValue5 = g.l(new AppModuleDefinition(5));
    public static final a_2 lazyValue6 = g.l(new AppModuleDefinition(6));
    public static final a_2 lazyValue7 = g.l(new AppModuleDefinition(7));
    public static final a_2 lazyValue8 = g.l(new AppModuleDefinition(8));
}
