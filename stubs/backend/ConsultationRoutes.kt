// Part of the backend stand-in (stubs/backend), not of the app: the routes of the consultation: session info, cancel, face upload, call, chat, rating.
package backend

import backend.BackendServer.Route

internal fun BackendServer.consultationRoutes(): List<Route> = listOf(
)
