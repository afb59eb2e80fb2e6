/*
 * Puts two actions for a RejectedOrderActivityFragment behind one Function0, chosen by
 * $r8$classId. Id 0 passes the activityDetail from the navigation args to K8.a_2.s and returns
 * that. Any other id calls onPostCreate and returns Unit.
 */
package activity.detail.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.reflect.KProperty;
import com.weldalia.elrotra.core.activity.ui.RejectedOrderActivityFragment;

public final class RejectedOrderCallback implements Function0 {
    public final int $r8$classId;
    public final RejectedOrderActivityFragment this$0;

    public RejectedOrderCallback(RejectedOrderActivityFragment rejectedOrderActivityFragment, int i) {
        this.$r8$classId = i;
        this.this$0 = rejectedOrderActivityFragment;
    }

    @Override
    public final Object invoke() {
        int i = this.$r8$classId;
        RejectedOrderActivityFragment rejectedOrderActivityFragment = this.this$0;
        switch (i) {
            case 0:
                // navArgs must hold RejectedOrderFragmentArgs, or this cast throws
                // ClassCastException.
                return K8.a_2.s(((RejectedOrderFragmentArgs) rejectedOrderActivityFragment.navArgs.getValue()).activityDetail);
            default:
                KProperty[] kPropertyArr = RejectedOrderActivityFragment.propertyDelegates;
                rejectedOrderActivityFragment.onPostCreate();
                return Unit.INSTANCE;
        }
    }
}
