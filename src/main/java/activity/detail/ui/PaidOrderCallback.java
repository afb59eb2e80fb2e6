/*
 * Puts two actions for a PaidOrderActivityFragment behind one Function0, selected by $r8$classId.
 * Id 0 returns K8.a_2.s applied to the activityDetail in the navigation args. Any other id calls
 * onPostCreate and returns Unit.
 */
package activity.detail.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.reflect.KProperty;
import com.weldalia.elrotra.core.activity.ui.PaidOrderActivityFragment;

public final class PaidOrderCallback implements Function0 {
    public final int $r8$classId;
    public final PaidOrderActivityFragment this$0;

    public PaidOrderCallback(PaidOrderActivityFragment paidOrderActivityFragment, int i) {
        this.$r8$classId = i;
        this.this$0 = paidOrderActivityFragment;
    }

    @Override
    public final Object invoke() {
        int i = this.$r8$classId;
        PaidOrderActivityFragment paidOrderActivityFragment = this.this$0;
        switch (i) {
            case 0:
                // navArgs must yield PaidOrderActivityFragmentArgs, or the cast throws
                // ClassCastException.
                return K8.a_2.s(((PaidOrderActivityFragmentArgs) paidOrderActivityFragment.navArgs.getValue()).activityDetail);
            default:
                KProperty[] kPropertyArr = PaidOrderActivityFragment.bindingDelegates;
                paidOrderActivityFragment.onPostCreate();
                return Unit.INSTANCE;
        }
    }
}
