/*
 * Puts three actions for a PendingApprovalOrderActivityFragment behind one Function0, chosen by
 * $r8$classId. Id 0 calls onPostCreate. Id 1 opens a fixed web address through a VIEW intent. Any
 * other id returns what K8.a_2.s yields for the activityDetail in the navigation args.
 */
package activity.detail.ui;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.reflect.KProperty;
import com.weldalia.elrotra.core.activity.ui.PendingApprovalOrderActivityFragment;

public final class PendingApprovalCallback implements Function0 {
    public final int $r8$classId;
    public final PendingApprovalOrderActivityFragment this$0;

    public PendingApprovalCallback(PendingApprovalOrderActivityFragment pendingApprovalOrderActivityFragment, int i) {
        this.$r8$classId = i;
        this.this$0 = pendingApprovalOrderActivityFragment;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        PendingApprovalOrderActivityFragment pendingApprovalOrderActivityFragment = this.this$0;
        switch (this.$r8$classId) {
            case 0:
                KProperty[] kPropertyArr = PendingApprovalOrderActivityFragment.propertyDelegates;
                pendingApprovalOrderActivityFragment.onPostCreate();
                return unit;
            case 1:
                KProperty[] kPropertyArr2 = PendingApprovalOrderActivityFragment.propertyDelegates;
                // getActivity returns null while the fragment is not attached; then nothing is
                // started and Unit is still returned.
                Context activity = pendingApprovalOrderActivityFragment.getActivity();
                if (activity != null) {
                    // A VIEW intent with a URI lets the system pick the handling app; if no app
                    // handles it, startActivity throws ActivityNotFoundException.
                    activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://contact.example/line")));
                }
                return unit;
            default:
                return K8.a_2.s(((PendingApprovalOrderFragmentArgs) pendingApprovalOrderActivityFragment.navArgs.getValue()).activityDetail);
        }
    }
}
