package common;

import android.content.Context;

/**
 * Contract for supplying a Context, a Priority, an identifier and a mapping from one key string to
 * another.
 */
public interface ContextProvider {

    Priority getPriority();

    String resolveKey(String key);


    Context getContext();

    String getIdentifier();
}
