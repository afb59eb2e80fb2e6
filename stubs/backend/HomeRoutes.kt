// Part of the backend stand-in (stubs/backend), not of the app: the routes of home, my activities, activity detail, notifications, reminders, push, links.
package backend

import backend.BackendServer.Route

internal fun BackendServer.homeRoutes(): List<Route> = listOf(
)
