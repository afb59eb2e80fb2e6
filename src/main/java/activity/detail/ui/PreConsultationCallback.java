/*
 * Puts three actions for a PreConsultationActivityFragment behind one Function0, chosen by
 * $r8$classId. Id 0 returns K8.a_2.s applied to the activityDetail from the navigation args. Id 1
 * calls onPostCreate. Any other id builds a PreConsultationModel from the view model's
 * activityDetail and starts ConsultationActivity with it through the fragment's activityLauncher.
 */
package activity.detail.ui;

import android.content.Intent;

import app.privacy.DateFormatter;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.reflect.KProperty;
import com.galvara.consultation.ui.ConsultationActivity;
import com.galvara.core.model.consultation.DoctorProfile;
import com.galvara.core.model.consultation.PreConsultationModel;
import com.weldalia.elrotra.core.activity.ui.PreConsultationActivityFragment;

public final class PreConsultationCallback implements Function0 {
    public final int $r8$classId;
    public final PreConsultationActivityFragment this$0;

    public PreConsultationCallback(PreConsultationActivityFragment preConsultationActivityFragment, int i) {
        this.$r8$classId = i;
        this.this$0 = preConsultationActivityFragment;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        PreConsultationActivityFragment preConsultationActivityFragment = this.this$0;
        switch (this.$r8$classId) {
            case 0:
                return K8.a_2.s(((PreConsultationFragmentArgs) preConsultationActivityFragment.navArgs.getValue()).activityDetail);
            case 1:
                KProperty[] kPropertyArr = PreConsultationActivityFragment.propertyDelegates;
                preConsultationActivityFragment.onPostCreate();
                return unit;
            default:
                KProperty[] kPropertyArr2 = PreConsultationActivityFragment.propertyDelegates;
                // requireContext throws IllegalStateException when the fragment is not attached to
                // a context.
                Intent intent = new Intent(preConsultationActivityFragment.requireContext(), ConsultationActivity.class);
                String doctorImageUrl;
                // The model takes the booking id, the start and end times formatted by
                // DateFormatter, the consultation channel and a DoctorProfile of image URL and
                // name. getDoctorInfo must not return null here, and a null image URL becomes an
                // empty string.
                PreConsultationModel preConsultationModel = new PreConsultationModel(preConsultationActivityFragment.getViewModel().activityDetail.getBookingId(),
                        DateFormatter.format(preConsultationActivityFragment.getViewModel().activityDetail.getConsultationStartTime()),
                        DateFormatter.format(preConsultationActivityFragment.getViewModel().activityDetail.getConsultationEndTime()),
                        preConsultationActivityFragment.getViewModel().activityDetail.getConsultationChannel(),
                        new DoctorProfile((doctorImageUrl = preConsultationActivityFragment.getViewModel().activityDetail.getDoctorInfo().getDoctorImageUrl()) == null
                                ? "" : doctorImageUrl, preConsultationActivityFragment.getViewModel().activityDetail.getDoctorInfo().getDoctorName()));
                // The launched activity reads the model under the "pre-consultation-model-extra"
                // key, so both sides must use the same string.
                intent.putExtra("pre-consultation-model-extra", preConsultationModel);
                preConsultationActivityFragment.activityLauncher.launch(intent);
                return unit;
        }
    }
}
