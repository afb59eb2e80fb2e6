package app.url;

public final class UrlBuilder {

    /**
     * -1 marks no explicit port; toString then uses the scheme default.
     */
    public int port;
    // 0 formats the URL in toString(); any other value uses Object's toString()
    public final int mode;
    public String host;

    public String scheme;

    public UrlBuilder() { this.mode = 0; }

    public UrlBuilder(String scheme, int port) { this.mode = 1; this.scheme = scheme; this.port = port; }

    @Override // java.lang.Object
    public String toString() {
        int effectivePort;
        int defaultPort;
        switch (this.mode) {
            case 0:
                // In this mode host and scheme must be set first, since both are dereferenced
                // below.
                StringBuilder sb = new StringBuilder();
                sb.append(this.scheme);
                sb.append("://");
                // hosts containing ':' (IPv6) are wrapped in brackets
                if (this.host.indexOf(58) != -1) {
                    sb.append('[');
                    sb.append(this.host);
                    sb.append(']');
                } else {
                    sb.append(this.host);
                }
                int configuredPort = this.port;
                if (configuredPort == -1) {
                    String currentScheme = this.scheme;
                    if (currentScheme.equals("http")) {
                        effectivePort = 80;
                    } else if (currentScheme.equals("https")) {
                        effectivePort = 443;
                    } else {
                        effectivePort = -1;
                    }
                } else {
                    effectivePort = configuredPort;
                }
                String currentScheme = this.scheme;
                if (currentScheme.equals("http")) {
                    defaultPort = 80;
                } else if (currentScheme.equals("https")) {
                    defaultPort = 443;
                } else {
                    defaultPort = -1;
                }
                // the port is only written when it differs from the scheme's default
                if (effectivePort != defaultPort) {
                    sb.append(':');
                    sb.append(effectivePort);
                }
                return sb.toString();
            default:
                return super.toString();
        }
    }
}
