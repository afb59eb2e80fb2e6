package app.conversation;

import app.payment.checkout.SwitchFunction2;

import com.twilio.audioswitch.AudioDevice;
import com.twilio.audioswitch.AudioSwitch;

import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class AudioRouteController {

    /**
     * The list order is fixed here: Bluetooth, wired, speakerphone, then earpiece.
     */
    public static final List AUDIO_DEVICE_TYPES =
            CollectionsKt.listOf(new Class[]{
                    AudioDevice.BluetoothHeadset.class,
                    AudioDevice.WiredHeadset.class,
                    AudioDevice.Speakerphone.class,
                    AudioDevice.Earpiece.class});

    public final MutableStateFlow<AudioOutputState> deviceState;
    public final AudioSwitch audioSwitch;
    public final StateFlow<AudioOutputState> deviceStateFlow;

    public AudioRouteController(AudioSwitch audioSwitch) {
        this.audioSwitch = audioSwitch;

        // The state starts as a default AudioOutputState until refreshDevices publishes a
        // snapshot.
        MutableStateFlow<AudioOutputState> state = StateFlowKt.MutableStateFlow(new AudioOutputState());
        this.deviceState = state;
        // The flow is built over the same state object that refreshDevices writes to.
        this.deviceStateFlow = FlowKt.asStateFlow(state);
    }

    // Clears the selection, starts the switch and publishes the available and selected devices.
    public final void refreshDevices() {
        // The selection is cleared before start.
        audioSwitch.selectDevice(null);

        audioSwitch.start(new SwitchFunction2(this, 11));

        // This is read after start, so the snapshot holds what the switch reports once it has
        // started.
        AudioOutputState value = new AudioOutputState(
                CollectionsKt.toList(audioSwitch.getAvailableAudioDevices()),
                audioSwitch.getSelectedAudioDevice()
        );
        deviceState.setValue(value);
    }
}
