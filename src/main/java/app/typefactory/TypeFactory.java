/*
 * Abstract factory that builds a b_2 from a list of arguments; FunctionTypeFactory implements it.
 */
package app.typefactory;

import java.util.List;

import ta.b_2;

public abstract class TypeFactory {
    public abstract b_2 createFromArgs(List list);
}
