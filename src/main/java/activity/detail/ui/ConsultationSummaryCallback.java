/*
 * Puts two actions for a ConsultationSummarizingActivityFragment behind one Function0, picked by
 * $r8$classId. Id 0 runs onPostCreate and returns Unit. Every other id returns what K8.a_2.s gives
 * for the activityDetail in the fragment's navigation args.
 */
package activity.detail.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.reflect.KProperty;
import com.weldalia.elrotra.core.activity.ui.ConsultationSummarizingActivityFragment;

public final class ConsultationSummaryCallback implements Function0 {
    public final int $r8$classId;
    public final ConsultationSummarizingActivityFragment this$0;

    public ConsultationSummaryCallback(ConsultationSummarizingActivityFragment consultationSummarizingActivityFragment, int i) {
        this.$r8$classId = i;
        this.this$0 = consultationSummarizingActivityFragment;
    }

    @Override
    public final Object invoke() {
        int i = this.$r8$classId;
        ConsultationSummarizingActivityFragment consultationSummarizingActivityFragment = this.this$0;
        // Here id 0 is the onPostCreate action, the reverse of ConsultationDoneCallback, so a
        // caller that passes 0 gets Unit rather than the args result.
        switch (i) {
            case 0:
                KProperty[] kPropertyArr = ConsultationSummarizingActivityFragment.propertyDelegates;
                consultationSummarizingActivityFragment.onPostCreate();
                return Unit.INSTANCE;
            default:
                return K8.a_2.s(((ConsultationSummarizingFragmentArgs) consultationSummarizingActivityFragment.navArgs.getValue()).activityDetail);
        }
    }
}
