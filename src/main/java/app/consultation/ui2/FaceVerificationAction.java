/*
 * Wraps one of four FaceVerificationActivity actions in a no-argument callback, chosen by an int
 * code given at construction. Code 0 finishes with result -2, code 1 finishes without setting a
 * result here, code 2 shows the no-faces error, and any other code starts a
 * PermissionRequestCoroutine. Every branch returns Unit.INSTANCE.
 */
package app.consultation.ui2;

import androidx.lifecycle.ViewModelKt;

import com.galvara.consultation.R;
import com.galvara.consultation.ui.FaceVerificationActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class FaceVerificationAction implements Function0 {
    /**
     * Read only inside invoke; any code below 0 or above 2 reaches the default branch.
     */
    public final int type;
    public final FaceVerificationActivity activity;

    public FaceVerificationAction(FaceVerificationActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        switch (type) {
            case 0: {
                int flags = FaceVerificationActivity.defaultFlags;
                // setResult runs before finish so the -2 code is already set when the activity
                // closes.
                activity.setResult(-2);
                activity.finish();
                return Unit.INSTANCE;
            }
            case 1: {
                int flags = FaceVerificationActivity.defaultFlags;
                activity.finish();
                return Unit.INSTANCE;
            }
            case 2: {
                int flags = FaceVerificationActivity.defaultFlags;
                // Type 2 leaves the activity open, shows the error text and dismisses the loading
                // dialog, so the user can try again.
                activity.getBinding().errorText.setText(activity.getString(R.string.f_v_no_faces_detected));
                activity.dismissLoadingDialog();
                return Unit.INSTANCE;
            }
            default: {
                int flags = FaceVerificationActivity.defaultFlags;
                // The same view model instance supplies both the coroutine scope and the
                // coroutine's argument.
                FaceVerificationViewModel viewModel = activity.getViewModel();
                ca.E_2.m(ViewModelKt.getViewModelScope(viewModel), null, null, new PermissionRequestCoroutine(activity, viewModel, null), 3);
                return Unit.INSTANCE;
            }
        }
    }
}
