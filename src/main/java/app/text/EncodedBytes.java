/*
 * Holds a byte array and a shared UTF-8 Charset, looked up once when the class loads.
 */
package app.text;

import java.nio.charset.Charset;

public final class EncodedBytes {
    public byte[] bytes;

    public static final Charset utf8Charset;

    static {
        Charset.forName("UTF-16");
        utf8Charset = Charset.forName("UTF-8");
    }
}
