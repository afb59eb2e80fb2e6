/*
 * Runtime annotation for serialization settings on a single property. An annotation element cannot
 * default to null, so each class-valued element defaults instead to Void.class, NoConverter.class
 * or SerializerDefault.class. include and typing default to DEFAULT_INCLUSION and DEFAULT_TYPING.
 */
package serialization.annotations;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import conversion.NoConverter;
import serializers.SerializerDefault;

@Retention(RetentionPolicy.RUNTIME)
public @interface PropertyConfig {
    Class<?> as() default Void.class;
    Class<?> contentAs() default Void.class;
    Class<?> contentConverter() default NoConverter.class;
    Class<?> contentUsing() default SerializerDefault.class;
    Class<?> converter() default NoConverter.class;
    Class<?> nullsUsing() default SerializerDefault.class;
    Class<?> keyAs() default Void.class;
    Class<?> keyUsing() default SerializerDefault.class;
    InclusionMode include() default InclusionMode.DEFAULT_INCLUSION;
    TypingMode typing() default TypingMode.DEFAULT_TYPING;
    Class<?> using() default SerializerDefault.class;
}
