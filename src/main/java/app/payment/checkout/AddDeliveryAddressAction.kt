package app.payment.checkout

import app.core.NavigationAction

/** The address picker asks its screen to open the new-address form. */
object AddDeliveryAddressAction : NavigationAction
