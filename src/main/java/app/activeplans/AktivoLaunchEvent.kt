package app.activeplans

import activeplans.AuthEvent

/** Opens the Aktivo web app at [launchPayload] (a URL-encoded page code) once the user is signed in. */
data class AktivoLaunchEvent(val launchPayload: String) : AuthEvent
