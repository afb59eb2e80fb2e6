// Part of the backend stand-in (stubs/backend), not of the app: the routes of checkout, payment gateway, delivery, addresses, orders.
package backend

import backend.BackendServer.Route

internal fun BackendServer.paymentRoutes(): List<Route> = listOf(
)
