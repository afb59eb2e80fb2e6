// Part of the backend stand-in (stubs/backend), not of the app: the routes of fitness programs, the Aktivo endpoints, the in-app web pages.
package backend

import backend.BackendServer.Route

internal fun BackendServer.fitnessRoutes(): List<Route> = listOf(
)
