/*
 * Zero-argument callback for the pending-approval order fragment, with its kinds ordered
 * differently from the sibling actions. Kind 0 retries. Kind 1 opens an external link through the
 * host activity. Every other kind returns Koin parameters with the activity detail from the
 * navigation arguments.
 */
package app.ui.actions;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.weldalia.elrotra.core.activity.ui.PendingApprovalOrderActivityFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.koin.core.parameter.ParametersHolderKt;

public final class PendingApprovalOrderAction implements Function0 {
    public final int kind;
    public final PendingApprovalOrderActivityFragment fragment;

    public PendingApprovalOrderAction(PendingApprovalOrderActivityFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        PendingApprovalOrderActivityFragment fragment = this.fragment;
        switch (this.kind) {
            case 0: {
                fragment.retry();
                return unit;
            }
            case 1: {
                // getActivity returns null while the fragment is not attached to an activity. In
                // that case nothing is opened and Unit is still returned. When attached, a VIEW
                // intent lets the system pick the app.
                Context context = fragment.getActivity();
                if (context != null) {
                    context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://lin.ee/example")));
                }
                return unit;
            }
            default:
                // Unlike the sibling actions, the Koin parameters come from the default branch, so
                // any kind above 1 yields them.
                return ParametersHolderKt.parametersOf(((PendingApprovalOrderNavArgs) fragment.navArgs.getValue()).activityDetail);
        }
    }
}
