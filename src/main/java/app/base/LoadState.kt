package app.base

import app.core.NavigationAction

/** Loading state a view model sends through its action flow; the base screens show or hide the loading dialog for it. */
sealed class LoadState : NavigationAction {
    data class Loading(val isLoading: Boolean, val message: String? = null) : LoadState()
}
