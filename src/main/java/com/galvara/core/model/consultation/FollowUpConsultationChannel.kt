/*
 * Follow-up consultation channels, each holding a name string that matches ConsultationType's
 * names.
 */
package com.galvara.core.model.consultation

enum class FollowUpConsultationChannel(val type: String) {
    VOICE("Voice"),
    CHAT("Chat"),
    VIDEO("Video")
}
