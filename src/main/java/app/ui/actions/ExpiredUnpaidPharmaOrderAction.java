/*
 * Zero-argument callback for the expired unpaid pharmacy order fragment. Kind 0 returns Koin
 * parameters holding the activity detail read from the navigation arguments at call time. Any
 * other kind calls retry and returns Unit.
 */
package app.ui.actions;

import com.weldalia.elrotra.core.activity.ui.ExpiredUnpaidPharmaOrderActivityFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.koin.core.parameter.ParametersHolderKt;

public final class ExpiredUnpaidPharmaOrderAction implements Function0 {
    public final int kind;
    public final ExpiredUnpaidPharmaOrderActivityFragment fragment;

    public ExpiredUnpaidPharmaOrderAction(ExpiredUnpaidPharmaOrderActivityFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        ExpiredUnpaidPharmaOrderActivityFragment fragment = this.fragment;
        switch (kind) {
            case 0:
                return ParametersHolderKt.parametersOf(((ExpiredUnpaidPharmaOrderNavArgs) fragment.navArgs.getValue()).activityDetail);
            // Every kind other than 0 ends up here and returns Unit.
            default: {
                fragment.retry();
                return Unit.INSTANCE;
            }
        }
    }
}
