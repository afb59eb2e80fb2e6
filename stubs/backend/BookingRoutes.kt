// Part of the backend stand-in (stubs/backend), not of the app: the routes of search, doctors, time slots, booking, follow-up.
package backend

import backend.BackendServer.Route

internal fun BackendServer.bookingRoutes(): List<Route> = listOf(
)
