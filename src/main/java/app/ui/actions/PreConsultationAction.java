/*
 * Zero-argument callback for the pre-consultation fragment. Kind 0 returns Koin parameters
 * carrying the activity detail from the navigation arguments. Kind 1 retries. Any other kind
 * starts the consultation screen with a model built from the view model's current detail. Only
 * kind 0 returns a value other than Unit.
 */
package app.ui.actions;

import android.content.Intent;

import com.galvara.consultation.ui.ConsultationActivity;
import com.galvara.core.model.consultation.DoctorProfile;
import com.galvara.core.model.consultation.PreConsultationModel;
import com.weldalia.elrotra.core.activity.ui.PreConsultationActivityFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.koin.core.parameter.ParametersHolderKt;

public final class PreConsultationAction implements Function0 {
    public final int kind;
    public final PreConsultationActivityFragment fragment;

    public PreConsultationAction(PreConsultationActivityFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        PreConsultationActivityFragment fragment = this.fragment;
        switch (this.kind) {
            case 0:
                return ParametersHolderKt.parametersOf(((PreConsultationNavArgs) fragment.navArgs.getValue()).activityDetail);
            case 1: {
                fragment.retry();
                return unit;
            }
            default: {
                // The model takes the booking id, the start and end times (each passed through the
                // same helper), the consultation channel, and a doctor profile of image URL and
                // name, all from the view model's detail.
                Intent intent = new Intent(fragment.requireContext(), ConsultationActivity.class);
                String doctorImageUrl;
                PreConsultationModel extra = new PreConsultationModel(
                        fragment.getViewModel().activityDetail.getBookingId(),
                        com.bumptech.glide.c_2.n(fragment.getViewModel().activityDetail.getConsultationStartTime()),
                        com.bumptech.glide.c_2.n(fragment.getViewModel().activityDetail.getConsultationEndTime()),
                        fragment.getViewModel().activityDetail.getConsultationChannel(),
                        new DoctorProfile(
                                (doctorImageUrl = fragment.getViewModel().activityDetail.getDoctorInfo().getDoctorImageUrl()) == null
                                        ? "" : doctorImageUrl,
                                fragment.getViewModel().activityDetail.getDoctorInfo().getDoctorName()
                        )
                );
                intent.putExtra("pre-consultation-model-extra", extra);
                // The consultation screen is started through the fragment's launcher, so its
                // result comes back to that launcher's callback.
                fragment.launcher.launch(intent);
                return unit;
            }
        }
    }
}
