/*
 * Pairs a Class with a name; an empty string becomes null, so hasName is false for both. The hash
 * is the class name's String hash, fixed at construction, and equality requires the exact
 * NamedType class.
 */
package typeinfo;

import java.io.Serializable;

/**
 * A class paired with an optional name; equality and hash code use the class only.
 */
public final class NamedType implements Serializable
{
    private static final long serialVersionUID = 1L;

    public final Class type;
    public final int hash;
    public final String name;

    public NamedType(Class c, String n) {
        type = c;
        hash = c.getName().hashCode();
        name = (n == null || n.length() == 0) ? null : n;
    }

    public final boolean hasName() { return name != null; }

    @Override
    public final boolean equals(Object o)
    {
        if (o == this) return true;
        if (o == null) return false;
        if (o.getClass() != NamedType.class) {
            return false;
        }
        return ((NamedType)o).type == type;
    }

    @Override
    public final int hashCode() { return hash; }

    @Override
    public final String toString()
    {
        // A String type named "x" prints as [NamedType, class java.lang.String, name: 'x'], and a
        // missing name prints null without quotes.
        return new StringBuilder("[NamedType, class ")
            .append(type.getName()).append(", name: ")
            .append(name == null ? "null" : ("'"+name+"'"))
            .append("]")
            .toString();
    }
}
