/*
 * Zero-argument callback for the consultation-done fragment. Kind 0 builds Koin parameters holding
 * the activity detail taken from the fragment's navigation arguments. Every other kind calls the
 * fragment's retry and returns Unit.
 */
package app.ui.actions;

import com.weldalia.elrotra.core.activity.ui.ConsultationDoneActivityFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.koin.core.parameter.ParametersHolderKt;

public final class ConsultationDoneAction implements Function0 {
    public final int kind;
    public final ConsultationDoneActivityFragment fragment;

    public ConsultationDoneAction(ConsultationDoneActivityFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        ConsultationDoneActivityFragment fragment = this.fragment;
        switch (kind) {
            case 0:
                // The navigation arguments are read when invoke runs, not when the action is
                // built, so they must be available by then.
                return ParametersHolderKt.parametersOf(((ConsultationDoneFragmentArgs) fragment.navArgs.getValue()).activityDetail);
            default: {
                fragment.retry();
                return Unit.INSTANCE;
            }
        }
    }
}
