package app.search.ui

import app.core.NavigationAction

/** Events the search view model sends to the search screens. */
sealed class SearchEvent : NavigationAction
