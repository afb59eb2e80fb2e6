/*
 * Abstract callback that receives an h node; each subclass decides what a visit does.
 */
package app.typefactory;

import Aa.h;

public abstract class TypeVisitor {
    public abstract void visitNode(h target);
}
