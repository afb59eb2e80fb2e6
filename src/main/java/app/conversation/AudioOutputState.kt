/*
 * Holds the available audio output devices and the selected one; both start empty.
 */
package app.conversation

import com.twilio.audioswitch.AudioDevice

data class  AudioOutputState( val devices: List<AudioDevice> = emptyList(), val selected: AudioDevice? = null)
