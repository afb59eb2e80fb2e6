package com.galvara.core.model.consultation

/**
 * type is the wire string, and it is case-sensitive.
 */
enum class StartType(val type: String) {
    /** Start NOW */
    START_NOW("StartNow"),

    /** Start Later */
    START_LATER("StartLater")
}
