/*
 * Joins ca.B_2 with Closeable; BaseHttpEngine implements both, supplying close and
 * getCoroutineContext together.
 */
package client.engine;

import ca.B_2;

import java.io.Closeable;

public interface HttpClientEngine extends B_2, Closeable {
}
