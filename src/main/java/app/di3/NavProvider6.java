/*
 * Creates one shared module at class load, passing 6 to c_2.
 */
package app.di3;

import androidx.navigation3.ui.c_2;

import di.KoinModuleDsl;

import dsl.LazyUtils;

public abstract class NavProvider6 {
    public static final KoinModuleDsl provider = LazyUtils.createModule(new c_2(6));
}
