/*
 * Holds one static module scope built from an initializer lambda.
 */
package app.common2;

import app.init.InitLambda;

import di.ModuleScope;

import dsl.ModuleDsl;

public abstract class SharedValues {

    public static final ModuleScope shared = ModuleDsl.module(new InitLambda(14));
}
