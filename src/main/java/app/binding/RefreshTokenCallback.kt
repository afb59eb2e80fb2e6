/*
 * Carries a newly issued bearer token, which FullPageWebDialogFragment.handleAction passes into
 * the page.
 */
package app.binding

import app.core.NavigationAction

data class RefreshTokenCallback(
    val newBearerToken: String,
) : NavigationAction
