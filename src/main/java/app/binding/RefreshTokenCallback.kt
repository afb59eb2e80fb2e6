package app.binding

import app.arch.AuthEventMarker

data class RefreshTokenCallback(
    val newBearerToken: String,
) : AuthEventMarker
