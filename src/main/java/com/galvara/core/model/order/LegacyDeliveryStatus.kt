/*
 * Older delivery states, each pairing a key with an identical status string.
 */
package com.galvara.core.model.order

enum class LegacyDeliveryStatus(val key: String, val status: String) {
    INITIAL("Initial", "Initial"),
    CREATED("Created", "Created"),
    FAIL("Fail", "Fail"),
    PROCESSING("Processing", "Processing"),
    SUCCESS("Success", "Success")
}
