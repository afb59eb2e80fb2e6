/*
 * Puts two actions for a PaidPharmaOrderActivityFragment behind one Function0, chosen by
 * $r8$classId. Id 0 gives the activityDetail from the fragment's navigation args to K8.a_2.s and
 * returns the outcome. Every other id runs onPostCreate and returns Unit.
 */
package activity.detail.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.reflect.KProperty;
import com.weldalia.elrotra.core.activity.ui.PaidPharmaOrderActivityFragment;

public final class PaidPharmaOrderCallback implements Function0 {
    public final int $r8$classId;
    public final PaidPharmaOrderActivityFragment this$0;

    public PaidPharmaOrderCallback(PaidPharmaOrderActivityFragment paidPharmaOrderActivityFragment, int i) {
        this.$r8$classId = i;
        this.this$0 = paidPharmaOrderActivityFragment;
    }

    @Override
    public final Object invoke() {
        int i = this.$r8$classId;
        PaidPharmaOrderActivityFragment paidPharmaOrderActivityFragment = this.this$0;
        switch (i) {
            case 0:
                // The cast requires PaidPharmaOrderFragmentArgs in navArgs; any other type throws
                // ClassCastException.
                return K8.a_2.s(((PaidPharmaOrderFragmentArgs) paidPharmaOrderActivityFragment.navArgs.getValue()).activityDetail);
            default:
                KProperty[] kPropertyArr = PaidPharmaOrderActivityFragment.bindingDelegates;
                paidPharmaOrderActivityFragment.onPostCreate();
                return Unit.INSTANCE;
        }
    }
}
