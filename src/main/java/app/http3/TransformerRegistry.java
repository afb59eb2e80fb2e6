/*
 * Two ordered handler lists, one for requests and one for responses, enabled by default.
 */
package app.http3;

import java.util.ArrayList;

public final class TransformerRegistry {
    public final ArrayList requestHandlers = new ArrayList<>();
    public final ArrayList responseHandlers = new ArrayList<>();
    public boolean enabled = true;
}
