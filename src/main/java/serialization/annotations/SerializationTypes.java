package serialization.annotations;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import conversion.NoConverter;
import serializers.GetInstantDoctorPageUseCase;
import serializers.SerializerNone;

/**
 * Runtime annotation of class-valued serialization settings, each with a non-null default. Unlike
 * PropertyConfig, using and contentUsing default to SerializerNone and keyUsing to
 * GetInstantDoctorPageUseCase, and it adds a builder element.
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface SerializationTypes {
    Class<?> keyUsing() default GetInstantDoctorPageUseCase.class;
    Class<?> keyAs() default Void.class;
    Class<?> using() default SerializerNone.class;
    Class<?> contentAs() default Void.class;
    Class<?> contentUsing() default SerializerNone.class;
    Class<?> converter() default NoConverter.class;
    Class<?> contentConverter() default NoConverter.class;
    Class<?> as() default Void.class;
    Class<?> builder() default Void.class;
}
