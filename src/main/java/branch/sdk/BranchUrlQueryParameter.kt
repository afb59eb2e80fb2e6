/*
 * Holds one query parameter's name, value, timestamp, deep-link flag and validity window, all
 * mutable.
 */
package branch.sdk

import java.util.Date

data class BranchUrlQueryParameter(
    var name: String? = null,
    var value: String? = null,
    var timestamp: Date? = null,
    var isDeepLink: Boolean = false,
    var validityWindow: Long = 0L,
)
