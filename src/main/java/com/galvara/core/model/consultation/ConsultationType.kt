/*
 * Consultation kinds, each with a name string and a numeric id that separate adapters map.
 */
package com.galvara.core.model.consultation

enum class ConsultationType(val type: String, val id: Int) {
    CHAT("Chat", 1),
    VOICE("Voice", 2),
    VIDEO("Video", 3)
}
