/*
 * Zero-argument callback for the paid order fragment. Kind 0 returns Koin parameters wrapping the
 * activity detail from the navigation arguments. Any other kind calls the fragment's retry and
 * returns Unit.
 */
package app.ui.actions;

import com.weldalia.elrotra.core.activity.ui.PaidOrderActivityFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.koin.core.parameter.ParametersHolderKt;

public final class PaidOrderAction implements Function0 {
    public final int kind;
    public final PaidOrderActivityFragment fragment;

    public PaidOrderAction(PaidOrderActivityFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        PaidOrderActivityFragment fragment = this.fragment;
        switch (kind) {
            case 0:
                return ParametersHolderKt.parametersOf(((PaidOrderFragmentArgs) fragment.navArgs.getValue()).activityDetail);
            // Kinds other than 0, including unexpected ones, all retry.
            default: {
                fragment.retry();
                return Unit.INSTANCE;
            }
        }
    }
}
