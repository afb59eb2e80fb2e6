/*
 * TypeFactory that forwards the argument list unchanged to the k held in factory and casts the
 * result to b_2.
 */
package app.typefactory;

import I8.k;

import java.util.List;

import ta.b_2;

public final class FunctionTypeFactory extends TypeFactory {
    public final k factory;

    public FunctionTypeFactory(k factory) {
        this.factory = factory;
    }

    @Override // app.typefactory.TypeFactory
    public final b_2 createFromArgs(List list) {
        // A result that is not a b_2 throws ClassCastException here.
        return (b_2) this.factory.invoke(list);
    }
}
