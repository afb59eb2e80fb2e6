/*
 * Two meeting kinds, each pairing a numeric key with a lowercase string.
 */
package com.galvara.core.model.home

enum class MeetingType(val key: Int, val type: String) {
    INSTANT(0, "instant"),
    SCHEDULE(1, "scheduled")
}
