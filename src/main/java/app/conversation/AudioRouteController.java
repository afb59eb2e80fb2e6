package app.conversation;

import app.payment.checkout.SwitchFunction2;

import com.twilio.audioswitch.AudioDevice;
import com.twilio.audioswitch.AudioSwitch;

import flow.drop.b0_2;
import flow.drop.t0_2;

import java.util.List;

import v8.t_2;
import v8.u_2;

public final class AudioRouteController {

    /**
     * The list order is fixed here: Bluetooth, wired, speakerphone, then earpiece.
     */
    public static final List AUDIO_DEVICE_TYPES =
            u_2.s(new Class[]{
                    AudioDevice.BluetoothHeadset.class,
                    AudioDevice.WiredHeadset.class,
                    AudioDevice.Speakerphone.class,
                    AudioDevice.Earpiece.class});

    public final t0_2 deviceState;
    public final AudioSwitch audioSwitch;
    public final b0_2 deviceStateFlow;

    public AudioRouteController(AudioSwitch audioSwitch) {
        this.audioSwitch = audioSwitch;

        // The state starts as a default AudioOutputState until refreshDevices publishes a
        // snapshot.
        t0_2 state = fa.o.c(new AudioOutputState());
        this.deviceState = state;
        // The flow is built over the same state object that refreshDevices writes to.
        this.deviceStateFlow = new b0_2(state);
    }

    // Clears the selection, starts the switch and publishes the available and selected devices.
    public final void refreshDevices() {
        // The selection is cleared before start.
        audioSwitch.selectDevice(null);

        audioSwitch.start(new SwitchFunction2(this, 11));

        // This is read after start, so the snapshot holds what the switch reports once it has
        // started.
        AudioOutputState value = new AudioOutputState(
                t_2.L0(audioSwitch.getAvailableAudioDevices()),
                audioSwitch.getSelectedAudioDevice()
        );
        t0_2 mutableStateFlow = deviceState;
        mutableStateFlow.k(null, value);
    }
}
