/*
 * Tracks the phone's audio outputs through an AudioSwitch and publishes them as an
 * AudioOutputState flow. refreshDevices starts the switch with a listener that feeds each change
 * into onDevicesChanged, and it also publishes an immediate snapshot. On each change the method
 * compares the new device list with the last published one and moves output to a Bluetooth
 * headset, or else a wired headset, that has just appeared. The published state is the only state
 * shared between the start call and the callbacks.
 */
package app.conversation;

import com.twilio.audioswitch.AudioDevice;
import com.twilio.audioswitch.AudioSwitch;

import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;

public final class AudioRouteController {

    /**
     * The four device classes in a fixed order: Bluetooth headset, wired headset, speakerphone,
     * earpiece.
     */
    public static final List AUDIO_DEVICE_TYPES =
            CollectionsKt.listOf(new Class[]{
                    AudioDevice.BluetoothHeadset.class,
                    AudioDevice.WiredHeadset.class,
                    AudioDevice.Speakerphone.class,
                    AudioDevice.Earpiece.class});

    /**
     * Writable holder of the current devices and selection, written by refreshDevices and
     * onDevicesChanged.
     */
    public final MutableStateFlow<AudioOutputState> deviceState;
    public final AudioSwitch audioSwitch;
    /**
     * Read-only view over deviceState, so that collectors see every value written to it.
     */
    public final StateFlow<AudioOutputState> deviceStateFlow;

    public AudioRouteController(AudioSwitch audioSwitch) {
        this.audioSwitch = audioSwitch;

        // Starts from a default AudioOutputState, so readers such as onDevicesChanged have a
        // device list to read before the first refresh.
        MutableStateFlow<AudioOutputState> state = StateFlowKt.MutableStateFlow(new AudioOutputState());
        this.deviceState = state;
        this.deviceStateFlow = FlowKt.asStateFlow(state);
    }

    // Clears the selection, starts the switch and publishes the available and selected devices.
    public final void refreshDevices() {
        // Passing null drops any earlier explicit choice before the switch is started again.
        audioSwitch.selectDevice(null);

        // The listener returns Unit because the switch takes a function value; every report it
        // receives goes through onDevicesChanged.
        audioSwitch.start((devices, selected) -> {
            onDevicesChanged(devices, selected);
            return Unit.INSTANCE;
        });

        // Publishes what the switch holds right after start, without waiting for a change report.
        AudioOutputState value = new AudioOutputState(
                CollectionsKt.toList(audioSwitch.getAvailableAudioDevices()),
                audioSwitch.getSelectedAudioDevice()
        );
        deviceState.setValue(value);
    }

    /**
     * What the switch reports on each change: the new devices and selection are published, then
     * a newly connected Bluetooth headset (or else a newly connected wired one) is switched to.
     */
    private void onDevicesChanged(List<? extends AudioDevice> availableDevices, AudioDevice selectedDevice) {
        List<AudioDevice> previous = deviceState.getValue().getDevices();
        AudioDevice autoselectedDevice = null;
        // Example: previous [Speakerphone, Earpiece] and available [BluetoothHeadset,
        // Speakerphone, Earpiece] give the Bluetooth headset. A Bluetooth headset that was already
        // listed is skipped.
        if (noneOfType(previous, AudioDevice.BluetoothHeadset.class)) {
            autoselectedDevice = firstOfType(availableDevices, AudioDevice.BluetoothHeadset.class);
        }
        // A wired headset is tried only if no new Bluetooth headset was found and none was listed
        // before.
        if (autoselectedDevice == null && noneOfType(previous, AudioDevice.WiredHeadset.class)) {
            autoselectedDevice = firstOfType(availableDevices, AudioDevice.WiredHeadset.class);
        }
        deviceState.setValue(new AudioOutputState(CollectionsKt.toList(availableDevices), selectedDevice));
        // No switch is made when the chosen device is already the selected one.
        if (autoselectedDevice != null && !autoselectedDevice.equals(selectedDevice)) {
            audioSwitch.selectDevice(autoselectedDevice);
        }
    }

    private static boolean noneOfType(List<? extends AudioDevice> devices, Class<?> type) {
        // True for an empty list, because firstOfType then finds nothing.
        return firstOfType(devices, type) == null;
    }

    /**
     * Returns the first device that is an instance of type, or null. Null elements never match,
     * because isInstance is false for null.
     */
    private static AudioDevice firstOfType(List<? extends AudioDevice> devices, Class<?> type) {
        for (AudioDevice device : devices) {
            if (type.isInstance(device)) return device;
        }
        return null;
    }
}
