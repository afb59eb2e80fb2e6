/*
 * Pairs a permission grant flag with an optional payload of any type.
 */
package app

data class PermissionResultWithPayload(
    val isGranted: Boolean,
    val payload: Any?,
)
