/*
 * Holds one static logger, created once when the class loads.
 */
package app.http3;

import org.slf4j.Logger;

public abstract class DefaultTransformers {
    public static final Logger log = com.bumptech.glide.d.a("io.ktor.client.plugins.defaultTransformers");
}
