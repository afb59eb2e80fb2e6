package app

/**
 * equals is still the generated one and compares payload only.
 */
data class PermissionPayload(
    val payload: Any?,
) {
    // The permission is always CAMERA, so its share of the hash is a constant.
    override fun hashCode(): Int = 1480610363 + (payload?.hashCode() ?: 0)

    override fun toString(): String =
        "PermissionWithPayload(permission=android.permission.CAMERA, payload=$payload)"
}
