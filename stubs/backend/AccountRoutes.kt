// Part of the backend stand-in (stubs/backend), not of the app: the routes of sign-in and account: auth, OTP, PIN, profile, settings, eKYC (AuthApi, ...).
package backend

import backend.BackendServer.Route

internal fun BackendServer.accountRoutes(): List<Route> = listOf(
)
