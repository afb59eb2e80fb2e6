/*
 * Runs one of several actions for the update notice screen, chosen by the kind given at
 * construction. Kind 0 checks for a stored user identity and either goes home or launches the
 * starter view model's proceed coroutine. Kinds 1 and 3 open the store, kind 2 closes the task's
 * activity stack, and any other kind finishes only this screen. Each branch returns Unit, so the
 * object can serve as a no-argument Kotlin function.
 */
package app.splash;

import com.galvara.core.model.Result;
import com.galvara.core.model.auth.exception.UserIdentityException;
import com.weldalia.elrotra.view.splashscreen.UpdateNoticeActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.coroutines2.BaseViewModel;

public final class UpdateNoticeAction implements Function0 {
    public final int kind;
    public final UpdateNoticeActivity activity;

    public UpdateNoticeAction(UpdateNoticeActivity updateNoticeActivity, int i) {
        this.kind = i;
        this.activity = updateNoticeActivity;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        UpdateNoticeActivity updateNoticeActivity = this.activity;
        switch (this.kind) {
            case 0:
                int i = UpdateNoticeActivity.initialIndex;
            StarterViewModel viewModel = updateNoticeActivity.getViewModel();
            checkIdentity: {
                try {
                    Result.Progress progress = Result.Progress.INSTANCE;
                    // An identity counts as present only when its data string is non-empty. A
                    // thrown IdentityNotFoundException is swallowed and handled the same way as an
                    // empty string.
                    if (((String) viewModel.identityRepository.getIdentity().getData()).length() != 0) {
                        break checkIdentity;
                    }
                } catch (UserIdentityException.IdentityNotFoundException e) {
                }
                // No stored identity: leave without starting the view model's work.
                updateNoticeActivity.navigateToHome();
                return unit;
            }
            // This is reached only when a non-empty identity was found, and the proceed coroutine
            // then runs through the view model's own launch.
            StarterViewModel loggedInViewModel = updateNoticeActivity.getViewModel();
            BaseViewModel.launch(loggedInViewModel, new StarterProceedCoroutine(loggedInViewModel, null));
            return unit;
            case 1:
                int i2 = UpdateNoticeActivity.initialIndex;
                updateNoticeActivity.openStore();
                return unit;
            case 2:
                int i3 = UpdateNoticeActivity.initialIndex;
                // finishAffinity closes this activity and the same-affinity activities below it in
                // its task, while the default branch's finish closes only this one.
                updateNoticeActivity.finishAffinity();
                return unit;
            case 3:
                int i4 = UpdateNoticeActivity.initialIndex;
                updateNoticeActivity.openStore();
                return unit;
            default:
                int i5 = UpdateNoticeActivity.initialIndex;
                updateNoticeActivity.finish();
                return unit;
        }
    }
}
