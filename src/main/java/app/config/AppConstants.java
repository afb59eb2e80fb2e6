/*
 * Holds one shared ModuleScope, created a single time when this class is first initialized.
 */
package app.config;

import app.init.InitLambda;
import factory.ScopeFactory;
import scope.ModuleScope;

public abstract class AppConstants {

    public static final ModuleScope lazyValue = ScopeFactory.create(new InitLambda(26));

}
