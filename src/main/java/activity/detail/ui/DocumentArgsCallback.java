/*
 * Puts two actions for a SendEmailFragment behind one Function0, chosen by $r8$classId. Id 0 asks
 * the fragment's view model to send the email. Any other id reads the booking id and document type
 * from the fragment arguments and builds an sb.a_2 from them.
 */
package activity.detail.ui;

import androidx.fragment.app.Fragment;

import com.galvara.core.model.activities.ActivityDocumentType;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DocumentArgsCallback implements Function0 {
    public final int $r8$classId;
    public final SendEmailFragment $host;

    public DocumentArgsCallback(SendEmailFragment sendEmailFragment, int i) {
        this.$r8$classId = i;
        this.$host = sendEmailFragment;
    }

    @Override
    public final Object invoke() {
        int i = this.$r8$classId;
        switch (i) {
            case 0:
                this.$host.getViewModel().sendEmail();
                return Unit.INSTANCE;
            default:
                Fragment fragment = this.$host;
                // requireArguments throws IllegalStateException when the fragment has no
                // arguments, and a missing booking id falls back to an empty string.
                String string = fragment.requireArguments().getString("arg_booking_id");
                String bookingId = string == null ? "" : string;
                String string2 = fragment.requireArguments().getString("arg_document_type");
                // A missing document type reaches valueOf as an empty string, and valueOf throws
                // IllegalArgumentException for any name that matches no constant.
                Object[] parameters = {bookingId, ActivityDocumentType.valueOf(string2 != null ? string2 : "")};
                return new sb.a_2(v8.q_2.n0(parameters));
        }
    }
}
