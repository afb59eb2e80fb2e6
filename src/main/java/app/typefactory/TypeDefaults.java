/*
 * Holds one shared d instance built from five C.a arguments and false.
 */
package app.typefactory;

import Aa.d;

import v8.C;

public abstract class TypeDefaults {
    public static final d DEFAULT_SETTINGS = new d(C.a, C.a, C.a, C.a, C.a, false);
}
