/*
 * Zero-argument callback for the consultation-finished fragment. Kind 0 returns Koin parameters
 * carrying the activity detail from the navigation arguments. Every other kind calls the
 * fragment's retry and returns Unit.
 */
package app.ui.actions;

import com.weldalia.elrotra.core.activity.ui.ConsultationFinishedActivityFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.koin.core.parameter.ParametersHolderKt;

public final class ConsultationFinishedAction implements Function0 {
    public final int kind;
    public final ConsultationFinishedActivityFragment fragment;

    public ConsultationFinishedAction(ConsultationFinishedActivityFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        ConsultationFinishedActivityFragment fragment = this.fragment;
        switch (this.kind) {
            case 0:
                return ParametersHolderKt.parametersOf(((ConsultationFinishedFragmentArgs) fragment.navArgs.getValue()).activityDetail);
            // Kind 1 and the default branch do exactly the same thing: each calls retry once and
            // returns the shared Unit value.
            case 1: {
                fragment.retry();
                return unit;
            }
            default: {
                fragment.retry();
                return unit;
            }
        }
    }
}
