/*
 * Zero-argument callback for the consultation-failed fragment. Kind 0 returns Koin parameters
 * wrapping the activity detail from the fragment's navigation arguments. Any other kind calls
 * retry and returns Unit.
 */
package app.ui.actions;

import com.weldalia.elrotra.core.activity.ui.ConsultationFailedActivityFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.koin.core.parameter.ParametersHolderKt;

public final class ConsultationFailedAction implements Function0 {
    public final int kind;
    public final ConsultationFailedActivityFragment fragment;

    public ConsultationFailedAction(ConsultationFailedActivityFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        ConsultationFailedActivityFragment fragment = this.fragment;
        switch (kind) {
            case 0:
                return ParametersHolderKt.parametersOf(((ConsultationFailedFragmentArgs) fragment.navArgs.getValue()).activityDetail);
            // Every kind other than 0 lands here, so an unexpected kind triggers a retry instead
            // of failing.
            default: {
                fragment.retry();
                return Unit.INSTANCE;
            }
        }
    }
}
