/*
 * Maps an audioswitch output device to the icon and text a view shows for it. Each device type
 * gets a fixed drawable and label. Bluetooth headsets are the exception: they show the device's
 * own name when it has one.
 */
package app.view

import com.weldalia.elrotra.R

import com.twilio.audioswitch.AudioDevice

object AudioOutputMapper {
    fun toOutputModel(device: AudioDevice): AudioOutputUiModel {
        // This when has no else branch, so it must cover every AudioDevice subtype as an
        // exhaustive expression; a subtype left uncovered would stop this from compiling.
        return when (device) {
            is AudioDevice.Speakerphone -> {
                AudioOutputUiModel(
                    iconRes = R.drawable.playing_device_speaker_1,
                    labelRes = R.string.play_device_speaker
                )
            }

            is AudioDevice.Earpiece -> {
                AudioOutputUiModel(
                    iconRes = R.drawable.playing_device_speaker_normal,
                    labelRes = R.string.play_device_normal
                )
            }

            is AudioDevice.WiredHeadset -> {
                AudioOutputUiModel(
                    iconRes = R.drawable.playing_device_speaker_2,
                    labelRes = R.string.play_device_earphone
                )
            }

            is AudioDevice.BluetoothHeadset -> {
                // Fall back to the generic label when the headset reports no usable name
                if (device.name.isBlank()) {
                    AudioOutputUiModel(
                        iconRes = R.drawable.playing_device_bluetooth,
                        labelRes = R.string.play_device_bluetooth
                    )
                } else {
                    // labelRes stays null on this path, so whatever renders the model must fall
                    // back to name instead of a string resource.
                    AudioOutputUiModel(
                        iconRes = R.drawable.playing_device_bluetooth,
                        name = device.name
                    )
                }
            }
        }
    }
}
