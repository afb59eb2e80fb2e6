package serialization.annotations;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Runtime annotation holding arrays of attribute and property entries, both empty by default, and
 * a prepend flag that defaults to false.
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface PropertyLayout {
    AttributeLayoutEntry[] attrs() default {};
    boolean prepend() default false;
    PropertyLayoutEntry[] props() default {};
}
