/*
 * Single shared SearchFilterBase instance that adds no members of its own.
 */
package app.search;

public final class NoOpSearchFilterHandler extends SearchFilterBase {
    public static final NoOpSearchFilterHandler INSTANCE = new NoOpSearchFilterHandler();
}
