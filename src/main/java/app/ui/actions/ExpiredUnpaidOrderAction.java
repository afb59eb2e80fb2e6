/*
 * Zero-argument callback for the expired unpaid order fragment. Kind 0 wraps the activity detail
 * from the navigation arguments into Koin parameters. Every other kind calls retry and returns
 * Unit.
 */
package app.ui.actions;

import com.weldalia.elrotra.core.activity.ui.ExpiredUnpaidOrderActivityFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.koin.core.parameter.ParametersHolderKt;

public final class ExpiredUnpaidOrderAction implements Function0 {
    public final int kind;
    public final ExpiredUnpaidOrderActivityFragment fragment;

    public ExpiredUnpaidOrderAction(ExpiredUnpaidOrderActivityFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        ExpiredUnpaidOrderActivityFragment fragment = this.fragment;
        switch (kind) {
            case 0:
                return ParametersHolderKt.parametersOf(((ExpiredUnpaidOrderNavArgs) fragment.navArgs.getValue()).activityDetail);
            // Any kind except 0 retries, so this branch also catches unexpected kinds.
            default: {
                fragment.retry();
                return Unit.INSTANCE;
            }
        }
    }
}
