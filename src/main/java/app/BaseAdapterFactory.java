/*
 * Declares an abstract Moshi adapter factory base that adds no members of its own.
 */
package app;

import com.squareup.moshi.JsonAdapter;

public abstract class BaseAdapterFactory implements JsonAdapter.Factory {
}
