// Part of the backend stand-in (stubs/backend), not of the app: the routes of privileges, the health record.
package backend

import backend.BackendServer.Route

internal fun BackendServer.healthRecordRoutes(): List<Route> = listOf(
)
