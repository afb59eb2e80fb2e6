/*
 * Implements three one-argument callbacks in one class, chosen by eventType. Type 0 turns a camera
 * flag into a SwitchedCamera participant event and logs it, type 1 posts the audio flag, and any
 * other type posts the video flag. Each case returns Unit.
 */
package app.conversation;

import ca.E_2;

import com.galvara.consultation.model.ParticipantEvent;

public final class ParticipantEventListener implements kotlin.jvm.functions.Function1 {
    /**
     * Fixed at construction. Only 0 and 1 are checked; every other value falls to the video case.
     */
    public final int eventType;
    public final RoomManager viewModel;

    public ParticipantEventListener(RoomManager roomViewModel, int eventType) {
        this.eventType = eventType;
        this.viewModel = roomViewModel;
    }

    @Override
    public final Object invoke(Object o) {
        switch (this.eventType) {
            case 0:
                // Unboxing means a null argument throws here. Cases 1 and 2 pass the Boolean on
                // unchanged.
                boolean isPrimaryEnabled = ((Boolean) o).booleanValue();
                RoomManager roomViewModel = this.viewModel;
                ParticipantEvent.SwitchedCamera switchedCamera = new ParticipantEvent.SwitchedCamera(isPrimaryEnabled);
                Tb.b_2 logTree = Tb.d.a;
                logTree.a("sendParticipantEvent: " + switchedCamera);
                // The event and the room manager go to CameraSwitchEmitCoroutine, and connectScope
                // is passed along with it.
                E_2.m(roomViewModel.connectScope, null, null, new CameraSwitchEmitCoroutine(roomViewModel, switchedCamera, null), 3);
                return kotlin.Unit.INSTANCE;
            case 1:
                this.viewModel.audioEnabled.postValue((Boolean) o);
                return kotlin.Unit.INSTANCE;
            // Example: eventType 2, or any other value such as 7, ends up here.
            default:
                this.viewModel.videoEnabled.postValue((Boolean) o);
                return kotlin.Unit.INSTANCE;
        }
    }
}
