package app.di3;

import app.di2.ChevronDrawer;

import scoping.ScopeFactory;

import modules.ModuleScope;

/*
 * Holds a shared module scope created when the class is loaded.
 */
public abstract class SchedulerHolder
{
    /**
     * Created once when the class is loaded and shared by every user of this field.
     */
    public static final ModuleScope DEFAULT_INSTANCE = ScopeFactory.createScope(new ChevronDrawer(28));
}
