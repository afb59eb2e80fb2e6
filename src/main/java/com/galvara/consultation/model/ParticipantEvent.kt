/*
 * Participant events; a camera switch carries an isMirror flag.
 */
package com.galvara.consultation.model

sealed class ParticipantEvent {
    data class SwitchedCamera(val isMirror: Boolean) : ParticipantEvent()
}
