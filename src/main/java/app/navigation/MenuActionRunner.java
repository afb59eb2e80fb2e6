/*
 * Runs one of several fragment menu actions chosen by index, and returns Unit so it can serve as a
 * no-argument Kotlin function. Index 0 logs a sign-in click and opens authentication. Index 1
 * shows a debug dialog whose buttons are new runners for indexes 2 to 5. Index 2 opens face
 * verification, 3 an in-app web page, 4 restarts the app, and any other index shows a toast.
 */
package app.navigation;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import app.analytics.AnalyticsTracker;
import app.dialog2.DebugToolsDialog;

import com.galvara.consultation.ui.FaceVerificationActivity;
import com.galvara.iam.ui.AuthActivity;
import com.galvara.webapp.ui.InAppWebActivity;

import java.util.HashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class MenuActionRunner implements Function0 {
    public final int index;
    public final AuthenticationRequiredFragment fragment;

    public MenuActionRunner(AuthenticationRequiredFragment authenticationRequiredFragment, int n) {
        this.index = n;
        this.fragment = authenticationRequiredFragment;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        AuthenticationRequiredFragment fragment = this.fragment;
        switch (this.index) {
            case 0: {
                // The tracker comes from the fragment's delegated view model, and the event
                // carries a single platform entry.
                AnalyticsTracker analytics =
                        ((AuthenticationRequiredViewModel) fragment.viewModel$delegate.getValue()).analytics;
                HashMap map = new HashMap();
                map.put("platform", "android");
                analytics.logEvent("sign-in_sign-up_clicked", map);
                Intent intent = new Intent(fragment.getContext(), AuthActivity.class);
                fragment.authLauncher.launch(intent);
                return unit;
            }
            case 1: {
                // Debug dialog actions map to the cases below.
                MenuActionRunner faceAction = new MenuActionRunner(fragment, 2);
                MenuActionRunner webAction = new MenuActionRunner(fragment, 3);
                MenuActionRunner restartAction = new MenuActionRunner(fragment, 4);
                MenuActionRunner authRequiredAction = new MenuActionRunner(fragment, 5);
                // The dialog is shown inside a new transaction on the parent fragment manager,
                // tagged "DebugToolsDialog".
                new DebugToolsDialog(faceAction, webAction, restartAction, authRequiredAction)
                        .show(fragment.getParentFragmentManager().beginTransaction(), "DebugToolsDialog");
                return unit;
            }
            case 2: {
                fragment.startActivity(new Intent(fragment.getContext(), FaceVerificationActivity.class));
                return unit;
            }
            case 3: {
                Intent intent = new Intent(fragment.getContext(), InAppWebActivity.class);
                // These extras give the page address, its title and a flag that turns on the
                // toolbar; the intent is launched through webLauncher.
                intent.putExtra("url-extra", "https://waitlist.example/");
                intent.putExtra("title-extra", "Portalia");
                intent.putExtra("is-enable-toolbar-extra", true);
                fragment.webLauncher.launch(intent);
                return unit;
            }
            case 4: {
                // Restart the app in a fresh task.
                Context context = fragment.requireContext();
                Intent launchIntentForPackage = fragment.requireContext().getPackageManager()
                        .getLaunchIntentForPackage(fragment.requireContext().getPackageName());
                // If the package has no launch intent, a null component is passed on.
                Intent intent = Intent.makeRestartActivityTask(launchIntentForPackage != null
                        ? launchIntentForPackage.getComponent() : null);
                // Restricting the intent to this package keeps it from resolving to another app.
                intent.setPackage(fragment.requireContext().getPackageName());
                context.startActivity(intent);
                // The current task is finished and removed only when the fragment is still
                // attached to an activity.
                Activity activity = fragment.getActivity();
                if (activity != null) {
                    activity.finishAndRemoveTask();
                }
                return unit;
            }
            default: {
                // Index 5, the debug dialog's last action, ends up here along with any unknown
                // index.
                Toast.makeText(fragment.getContext(), "This action require authorization first", Toast.LENGTH_SHORT).show();
                return unit;
            }
        }
    }
}
