package app.checkout

import app.core.NavigationAction

/** Error dialogs the checkout view model asks its screen to show. */
sealed class ErrorDialogAction : NavigationAction {
    /** A coupon was applied and a coverage channel chosen: the two can't be combined. */
    object CanNotUseCouponWithCoverageError : ErrorDialogAction()
}
