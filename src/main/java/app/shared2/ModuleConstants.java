/*
 * Builds one ModuleScope through ModuleDsl.module when the class first loads.
 */
package app.shared2;

import app.init.InitLambda;

import dsl.ModuleDsl;

import scope.ModuleScope;

public abstract class ModuleConstants {

    public static final ModuleScope sharedValue = ModuleDsl.module(new InitLambda(20));
}
