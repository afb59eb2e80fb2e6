/*
 * A singleton subtype of SearchSuggestionsBase, exposed through its shared INSTANCE field.
 */
package app.search.ui;

public final class SearchSuggestionsPlaceholder extends SearchSuggestionsBase {
    public static final SearchSuggestionsPlaceholder INSTANCE = new SearchSuggestionsPlaceholder();
}
