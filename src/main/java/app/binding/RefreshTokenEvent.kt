package app.binding

data class RefreshTokenEvent(
    val newBearerToken: String,
) : ToastCompanion() {
    override fun toString(): String = "RefreshTokenCallback(newBearerToken=$newBearerToken)"
}
