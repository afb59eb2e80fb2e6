/*
 * Tags chat messages as incoming or outgoing, each with an integer code.
 */
package com.galvara.core.model.consultation.chat

enum class Direction(val value: Int) {
    INCOMING_MESSAGE(0),
    OUTGOING_MESSAGE(1)
}
