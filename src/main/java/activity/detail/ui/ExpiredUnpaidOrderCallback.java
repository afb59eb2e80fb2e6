/*
 * Puts two actions for an ExpiredUnpaidOrderActivityFragment behind one Function0, chosen by
 * $r8$classId. Id 0 hands the activityDetail from the navigation args to K8.a_2.s and returns its
 * result. Any other id calls onPostCreate and returns Unit.
 */
package activity.detail.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.reflect.KProperty;
import com.weldalia.elrotra.core.activity.ui.ExpiredUnpaidOrderActivityFragment;

public final class ExpiredUnpaidOrderCallback implements Function0 {
    public final int $r8$classId;
    public final ExpiredUnpaidOrderActivityFragment this$0;

    public ExpiredUnpaidOrderCallback(ExpiredUnpaidOrderActivityFragment expiredUnpaidOrderActivityFragment, int i) {
        this.$r8$classId = i;
        this.this$0 = expiredUnpaidOrderActivityFragment;
    }

    @Override
    public final Object invoke() {
        int i = this.$r8$classId;
        ExpiredUnpaidOrderActivityFragment expiredUnpaidOrderActivityFragment = this.this$0;
        switch (i) {
            case 0:
                // The cast requires navArgs to hold ExpiredUnpaidOrderFragmentArgs, or it throws
                // ClassCastException.
                return K8.a_2.s(((ExpiredUnpaidOrderFragmentArgs) expiredUnpaidOrderActivityFragment.navArgs.getValue()).activityDetail);
            default:
                KProperty[] kPropertyArr = ExpiredUnpaidOrderActivityFragment.propertyDelegates;
                expiredUnpaidOrderActivityFragment.onPostCreate();
                return Unit.INSTANCE;
        }
    }
}
