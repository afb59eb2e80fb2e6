/*
 * Keeps one ModuleScope, built from a ChevronDrawer during class initialization, in a static
 * field.
 */
package app.shared;

import app.di2.ChevronDrawer;

import dsl.ModuleDsl;

import scope.ModuleScope;

public abstract class AppSharedHolder {
    public static final ModuleScope lazyInstance = ModuleDsl.module(new ChevronDrawer(15));
}
