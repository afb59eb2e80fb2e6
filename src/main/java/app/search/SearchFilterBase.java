/*
 * Abstract NavigationAction with no members of its own, extended by NoOpSearchFilterHandler.
 */
package app.search;

import app.core.NavigationAction;

public abstract class SearchFilterBase implements NavigationAction {
}
