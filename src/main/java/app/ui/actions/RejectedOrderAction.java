/*
 * Zero-argument callback for the rejected order fragment. Kind 0 gives Koin parameters holding the
 * activity detail from the navigation arguments. Every other kind calls retry and returns Unit.
 */
package app.ui.actions;

import com.weldalia.elrotra.core.activity.ui.RejectedOrderActivityFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.koin.core.parameter.ParametersHolderKt;

public final class RejectedOrderAction implements Function0 {
    public final int kind;
    public final RejectedOrderActivityFragment fragment;

    public RejectedOrderAction(RejectedOrderActivityFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        RejectedOrderActivityFragment fragment = this.fragment;
        switch (kind) {
            case 0:
                return ParametersHolderKt.parametersOf(((RejectedOrderNavArgs) fragment.navArgs.getValue()).activityDetail);
            // Any kind other than 0 retries and returns Unit.
            default: {
                fragment.retry();
                return Unit.INSTANCE;
            }
        }
    }
}
