/*
 * Exposes one shared INSTANCE whose three name-set methods, for classifiers, functions and
 * variables, each return the same D_2.a set.
 */
package app.scope;

import java.util.Set;

import v8.D_2;

public final class EmptyMemberScope extends OpenUrlMessage {

    public static final EmptyMemberScope INSTANCE = new EmptyMemberScope();

    @Override // app.scope.OpenUrlMessage
    public final Set classifierNames() {
        return D_2.a;
    }

    @Override // app.scope.OpenUrlMessage
    public final Set functionNames() {
        return D_2.a;
    }

    @Override // app.scope.OpenUrlMessage
    public final Set variableNames() {
        return D_2.a;
    }
}
