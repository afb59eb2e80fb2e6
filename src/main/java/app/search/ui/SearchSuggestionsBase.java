/*
 * An abstract marker type that implements AuthEventMarker and declares no members of its own.
 */
package app.search.ui;

import app.event.AuthEventMarker;

public abstract class SearchSuggestionsBase implements AuthEventMarker { }
