/*
 * Puts two actions for an ExpiredUnpaidPharmaOrderActivityFragment behind one Function0, picked by
 * $r8$classId. Id 0 returns what K8.a_2.s yields for the activityDetail in the fragment's
 * navigation args. Every other id runs onPostCreate and returns Unit.
 */
package activity.detail.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.reflect.KProperty;
import com.weldalia.elrotra.core.activity.ui.ExpiredUnpaidPharmaOrderActivityFragment;

public final class ExpiredUnpaidPharmaOrderCallback implements Function0 {
    public final int $r8$classId;
    public final ExpiredUnpaidPharmaOrderActivityFragment this$0;

    public ExpiredUnpaidPharmaOrderCallback(ExpiredUnpaidPharmaOrderActivityFragment expiredUnpaidPharmaOrderActivityFragment, int i) {
        this.$r8$classId = i;
        this.this$0 = expiredUnpaidPharmaOrderActivityFragment;
    }

    @Override
    public final Object invoke() {
        int i = this.$r8$classId;
        ExpiredUnpaidPharmaOrderActivityFragment expiredUnpaidPharmaOrderActivityFragment = this.this$0;
        switch (i) {
            case 0:
                // navArgs must hold ExpiredUnpaidPharmaFragmentArgs for this cast, or a
                // ClassCastException is thrown.
                return K8.a_2.s(((ExpiredUnpaidPharmaFragmentArgs) expiredUnpaidPharmaOrderActivityFragment.navArgs.getValue()).activityDetail);
            default:
                KProperty[] kPropertyArr = ExpiredUnpaidPharmaOrderActivityFragment.propertyDelegates;
                expiredUnpaidPharmaOrderActivityFragment.onPostCreate();
                return Unit.INSTANCE;
        }
    }
}
