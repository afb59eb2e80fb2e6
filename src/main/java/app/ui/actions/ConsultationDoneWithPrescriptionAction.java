/*
 * Zero-argument callback for the prescription screen, where the kind picks one of four behaviours.
 * Kind 0 supplies Koin parameters with the activity detail from the navigation arguments. Kind 1
 * retries. Kind 2 starts payment for the prescription. Any higher kind opens an external link.
 * Only kind 0 returns something other than Unit.
 */
package app.ui.actions;

import android.content.Intent;
import android.net.Uri;

import androidx.activity.result.ActivityResultLauncher;

import com.galvara.core.model.payment.CheckOutPayload;
import com.galvara.payment.ui.PaymentActivity;
import com.weldalia.elrotra.core.activity.ui.ConsultationDoneWithPrescriptionActivityFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.koin.core.parameter.ParametersHolderKt;

public final class ConsultationDoneWithPrescriptionAction implements Function0 {
    public final int kind;
    public final ConsultationDoneWithPrescriptionActivityFragment fragment;

    public ConsultationDoneWithPrescriptionAction(ConsultationDoneWithPrescriptionActivityFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        ConsultationDoneWithPrescriptionActivityFragment fragment = this.fragment;
        switch (this.kind) {
            case 0:
                return ParametersHolderKt.parametersOf(((ConsultationDoneWithPrescriptionFragmentArgs) fragment.navArgs.getValue()).activityDetail);
            case 1: {
                fragment.retry();
                return unit;
            }
            case 2: {
                // The checkout payload is built from the view model's current activity detail: the
                // booking id plus the doctor's name, image URL, id and specialty. The last
                // argument is always an empty string.
                String doctorImageUrl;
                CheckOutPayload.Prescription request = new CheckOutPayload.Prescription(
                        fragment.getViewModel().activityDetail.getBookingId(),
                        fragment.getViewModel().activityDetail.getDoctorInfo().getDoctorName(),
                        (doctorImageUrl = fragment.getViewModel().activityDetail.getDoctorInfo().getDoctorImageUrl()) == null
                                ? "" : doctorImageUrl,
                        fragment.getViewModel().activityDetail.getDoctorInfo().getDoctorId(),
                        fragment.getViewModel().activityDetail.getDoctorInfo().getDoctorSpecialty(),
                        ""
                );
                // Payment runs in its own activity, started through the fragment's result
                // launcher, so its outcome arrives at the launcher's registered callback rather
                // than here.
                Intent intent = new Intent(fragment.requireContext(), PaymentActivity.class);
                intent.putExtra("checkout-payload-extra", request);
                ActivityResultLauncher<Intent> launcher = fragment.resultLauncher;
                launcher.launch(intent);
                return unit;
            }
            default: {
                // A VIEW intent with an https URI lets the system choose the app that opens it.
                // startActivity throws if no installed app can handle it.
                fragment
                        .startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://lin.ee/example")));
                return unit;
            }
        }
    }
}
