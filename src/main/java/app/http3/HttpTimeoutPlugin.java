/*
 * A static logger and a converter for timeout values. The static block calls K.a_2.h with
 * TimeoutPluginSpec at class load and discards the result.
 */
package app.http3;

import org.slf4j.Logger;

public abstract class HttpTimeoutPlugin {
    public static final Logger log = com.bumptech.glide.d.a("io.ktor.client.plugins.HttpTimeout");

    static {
        K.a_2.h(TimeoutPluginSpec.INSTANCE, new C4.p(24), "HttpTimeout");
    }

    // Long.MAX_VALUE maps to 0; other values are clamped to the int range.
    public static final int CastUtils(long value) {
        if (value == Long.MAX_VALUE) {
            return 0;
        }
        // For example, 3000000000 becomes Integer.MAX_VALUE, -3000000000 becomes
        // Integer.MIN_VALUE, and 5000 passes through.
        if (value < -2147483648L) {
            return Integer.MIN_VALUE;
        }
        return value > 2147483647L ? Integer.MAX_VALUE : (int) value;
    }
}
