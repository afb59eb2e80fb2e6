/*
 * Question identifiers for chat, voice, video and doctor, each carrying a fixed integer code.
 */
package com.galvara.core.model.consultation

enum class QuestionId(val type: Int) {
    CHAT(1),
    VOICE(2),
    VIDEO(3),
    DOCTOR(4)
}
