/*
 * A mutable settings holder with an insertion-ordered set and map, plus a charset taken from
 * Y9.a_2.a.
 */
package app.http3;

import java.nio.charset.Charset;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;

public final class TransformerConfig {
    public final LinkedHashSet entries = new LinkedHashSet<>();
    public final LinkedHashMap transformers = new LinkedHashMap<>();
    public final Charset charset = Y9.a_2.a;
}
