package serialization.annotations;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import serializers.DeserializerNone;

/**
 * Runtime annotation holding a single class, which defaults to DeserializerNone.class when
 * omitted.
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface UsingType {
    Class<?> value() default DeserializerNone.class;
}
