/*
 * Lists the term-and-condition sources, each with the string that its Moshi adapter reads and
 * writes.
 */
package com.galvara.core.configuration.model

enum class TermAndConditionSource(val src: String) {
        LEGACY("legacy"),
        TCC_MAN("tccMan"),
        TCC_MAN_MTL("tccManMTL")
    }
