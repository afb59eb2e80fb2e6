/*
 * Zero-argument callback for the landing activity. Kinds 0 and 2 open the core activity. Kind 1
 * either checks the session or sends the user to sign in. Any other kind opens a localized web
 * page inside the app. Kind 1 builds a kind 3 action as its success callback, so a valid session
 * ends in the default branch.
 */
package app.ui.actions;

import android.content.Intent;

import androidx.activity.result.ActivityResultLauncher;

import com.galvara.iam.ui.AuthActivity;
import com.galvara.webapp.ui.InAppWebActivity;
import com.weldalia.elrotra.core.activity.ui.NSHOLandingActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import scopes.ViewModelLaunch;

public final class NsholandingAction implements Function0 {
    public final int kind;
    public final NSHOLandingActivity activity;

    public NsholandingAction(NSHOLandingActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        NSHOLandingActivity activity = this.activity;
        switch (this.kind) {
            case 0: {
                activity.openCoreActivity();
                return unit;
            }
            case 1: {
                // With a stored user identity, a session check is launched in the view model's
                // scope. The new action with kind 3 runs on success and falls through to the
                // default branch. Without an identity, the auth screen is started for a result
                // instead.
                if (activity.getViewModel().hasUserIdentity()) {
                    NSHOLandingViewModel viewModel = activity.getViewModel();
                    NsholandingAction onSuccess = new NsholandingAction(activity, 3);
                    ViewModelLaunch.launch(viewModel, new SessionCheckBlock(viewModel, onSuccess, null));
                } else {
                    Intent intent = new Intent(activity, AuthActivity.class);
                    activity.authLauncher.launch(intent);
                }
                return unit;
            }
            case 2: {
                activity.openCoreActivity();
                return unit;
            }
            default: {
                // The page path ends with the language code of the activity's current locale, for
                // example "en" for an English locale, followed by a fixed platform query
                // parameter.
                String builtConfig = "https://landing.example/" + activity.getCurrentLocale().getLanguage() + "?platform=Android-mobile";
                Intent intent2 = new Intent(activity, InAppWebActivity.class);
                intent2.putExtra("url-extra", builtConfig);
                // The toolbar flag is false, so the in-app web screen opens without a toolbar. The
                // screen's result returns through the activity's fourthLauncher.
                intent2.putExtra("is-enable-toolbar-extra", false);
                ActivityResultLauncher<Intent> launcher = activity.fourthLauncher;
                launcher.launch(intent2);
                return unit;
            }
        }
    }
}
