/*
 * A navigation action carrying the chosen delivery service. Its toString is overridden to label it
 * SelectDeliveryService.
 */
package app.payment.checkout

import app.core.NavigationAction
import com.galvara.core.model.payment.DeliveryService

data class SelectDeliveryServiceAction(val deliveryService: DeliveryService) : NavigationAction {
    override fun toString(): String = "SelectDeliveryService(deliveryService=" + deliveryService + ")"
}
