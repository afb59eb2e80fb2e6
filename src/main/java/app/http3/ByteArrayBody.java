/*
 * Wraps a byte array as an outgoing body that reports its bytes, their length and a content type.
 */
package app.http3;

public final class ByteArrayBody extends d8.c_2 {
    public final Object body;
    public final a8.g contentType;
    public final long length;

    public ByteArrayBody(a8.g contentType, Object bytes) {
        this.body = bytes;
        if (contentType == null) {
            a8.g ignored = a8.d.a;
            // A null content type falls back to the value held in a8.d.b.
            contentType = a8.d.b;
        }
        this.contentType = contentType;
        // Length is fixed here, and the cast throws if bytes is not a byte array.
        this.length = ((byte[]) bytes).length;
    }

    @Override
    public final byte[] d() {
        return (byte[]) this.body;
    }

    @Override
    public final Long a() {
        return Long.valueOf(this.length);
    }

    @Override
    public final a8.g b() {
        return this.contentType;
    }
}
