package serialization.annotations;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Runtime annotation carrying one required Class value that can be read by reflection.
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface ClassValue {
    Class<?> value();
}
