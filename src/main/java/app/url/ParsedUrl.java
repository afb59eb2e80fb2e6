/*
 * Copies a UrlBuilder's host, its port with -1 replaced by 80 for http or 443 for https, and its
 * toString text, which equals and hashCode alone compare.
 */
package app.url;

public final class ParsedUrl {

    public final String canonicalUrl;
    public final String host;
    public final int port;

    public ParsedUrl(UrlBuilder builder) {
        String scheme = builder.scheme;
        this.host = builder.host;
        int port = builder.port;
        if (port == -1) {
            if (scheme.equals("http")) {
                port = 80;
            } else if (scheme.equals("https")) {
                port = 443;
            } else {
                port = -1;
            }
        }
        this.port = port;
        // Taken from the builder's toString, so the builder's mode decides whether this is the
        // formatted URL.
        this.canonicalUrl = builder.toString();
    }

    // Value of a hexadecimal digit, or -1 if the character is not one.
    public static int hexDigitValue(char c) {
        if (c >= '0' && c <= '9') {
            return c - '0';
        }
        if (c < 'a' || c > 'f') {
            // '7' is 55, so 'C' (67) gives 12.
            return (c >= 'A' && c <= 'F') ? c - '7' : -1;
        }
        // 'W' is 87, so 'a' (97) gives 10 and 'f' gives 15.
        return c - 'W';
    }

    @Override // java.lang.Object
    public final boolean equals(Object other) {
        return (other instanceof ParsedUrl) && ((ParsedUrl) other).canonicalUrl.equals(this.canonicalUrl);
    }

    @Override // java.lang.Object
    public final int hashCode() {
        return this.canonicalUrl.hashCode();
    }

    @Override // java.lang.Object
    public final String toString() {
        return this.canonicalUrl;
    }
}
