/*
 * Holds a zero default flag and, on class load, builds a Gson that handles only fields marked with
 * Expose.
 */
package app;

import com.google.gson.GsonBuilder;

public abstract class GsonConfig {
    public static final int defaultFlags;

    static {
        defaultFlags = 0;
        new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create();
    }
}
