/*
 * Puts two actions for a ConsultationDoneActivityFragment behind one Function0, chosen by the
 * $r8$classId given at construction. Id 0 passes the activityDetail from the fragment's navigation
 * args to K8.a_2.s and returns that result. Any other id calls onPostCreate and returns Unit.
 */
package activity.detail.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.reflect.KProperty;
import com.weldalia.elrotra.core.activity.ui.ConsultationDoneActivityFragment;

public final class ConsultationDoneCallback implements Function0 {
    public final int $r8$classId;
    public final ConsultationDoneActivityFragment this$0;

    public ConsultationDoneCallback(ConsultationDoneActivityFragment consultationDoneActivityFragment, int i) {
        this.$r8$classId = i;
        this.this$0 = consultationDoneActivityFragment;
    }

    @Override
    public final Object invoke() {
        int i = this.$r8$classId;
        ConsultationDoneActivityFragment consultationDoneActivityFragment = this.this$0;
        switch (i) {
            case 0:
                // navArgs.getValue() must yield ConsultationDoneFragmentArgs, or the cast throws
                // ClassCastException.
                return K8.a_2.s(((ConsultationDoneFragmentArgs) consultationDoneActivityFragment.navArgs.getValue()).activityDetail);
            default:
                KProperty[] kPropertyArr = ConsultationDoneActivityFragment.bindingProperties;
                consultationDoneActivityFragment.onPostCreate();
                return Unit.INSTANCE;
        }
    }
}
