/*
 * One listener class serves the playground buttons: each instance carries an action id, and
 * onClick switches on it. Ids 0, 2, 3 and 5 open fixed activities, and id 1 starts two fetch jobs
 * on the screen's view model. Id 4 shows a greeting toast and launches a coroutine, and any other
 * id opens the landing activity. Every branch returns right after its action, so exactly one
 * action runs per click.
 */
package app.playground;

import app.auth.flow.ActionDispatcher;
import app.base.BaseViewModel;
import app.dialog.PdfDelegate;

import android.content.Intent;
import android.os.Build;
import android.view.View;
import android.widget.Toast;

import com.galvara.consultation.ui.FaceVerificationActivity;
import com.galvara.privilege.ui.PrivilegeActivity;
import com.galvara.search.ui.SearchActivity;
import com.galvara.theme.ui.preview.ThemePreviewActivity;
import com.weldalia.elrotra.core.activity.ui.NSHOLandingActivity;
import com.weldalia.elrotra.ui.playground.PlaygroundActivity;

import greeting.GreetingJob;

import launcher.CoroutineLauncher;
import launcher.Dispatchers;

import util.AppUtils;

public final class PlaygroundClickListener implements View.OnClickListener {
    public final int actionId;
    public final PlaygroundActivity activity;

    /**
     * The activity comes first and the id second; instances differ only by the id they hold.
     */
    public PlaygroundClickListener(PlaygroundActivity playgroundActivity, int i) {
        this.actionId = i;
        this.activity = playgroundActivity;
    }

    @Override
    public final void onClick(View v) {
        int i = this.actionId;
        PlaygroundActivity activity = this.activity;
        switch (i) {
            case 0: {
                int flag = PlaygroundActivity.DEFAULT_FLAG;
                activity.startActivity(new Intent(activity, FaceVerificationActivity.class));
                return;
            }
            case 1: {
                int flag = PlaygroundActivity.DEFAULT_FLAG;
                // The cast requires the activity's viewModel holder to return a
                // ProfileSettingsViewModel; anything else throws ClassCastException. Both jobs go
                // to BaseViewModel.launch on that same view model, one right after the other, each
                // built with a null second argument.
                ProfileSettingsViewModel viewModel = (ProfileSettingsViewModel) activity.viewModel.getValue();
                BaseViewModel.launch(viewModel, new FetchInstantDoctorJob(viewModel, null));
                BaseViewModel.launch(viewModel, new FetchScheduleDoctorJob(viewModel, null));
                return;
            }
            case 2: {
                int flag = PlaygroundActivity.DEFAULT_FLAG;
                activity.startActivity(new Intent(activity, SearchActivity.class));
                return;
            }
            case 3: {
                int flag = PlaygroundActivity.DEFAULT_FLAG;
                activity.startActivity(new Intent(activity, PrivilegeActivity.class));
                return;
            }
            case 4: {
                int flag = PlaygroundActivity.DEFAULT_FLAG;
                // The text joins "Hello, " with the SDK level combined with "Android " and the
                // closing sentence, so on SDK 34 it includes 34. Duration 0 is Toast.LENGTH_SHORT.
                Toast.makeText(activity,
                        AppUtils.concat("Hello, ", AppUtils.concatIntAndString(Build.VERSION.SDK_INT, "Android "),
                        ". Greeting from KMM project!"), 0).show();
                // Both helpers are built anew on every click and passed into the greeting job.
                PdfDelegate pdfDelegate = new PdfDelegate(19);
                ActionDispatcher actionDispatcher = new ActionDispatcher(activity, 24);
                // The job runs in a scope created here over the default dispatcher, not in the
                // view model, and the remaining arguments are passed as given.
                CoroutineLauncher.launch(CoroutineLauncher.createScope(Dispatchers.defaultDispatcher), null, null,
                        new GreetingJob(actionDispatcher, pdfDelegate, null), 3);
                return;
            }
            case 5: {
                int flag = PlaygroundActivity.DEFAULT_FLAG;
                activity.startActivity(new Intent(activity, ThemePreviewActivity.class));
                return;
            }
            // Any id not matched above, including negative values or values over 5, opens the
            // landing activity.
            default: {
                int flag = PlaygroundActivity.DEFAULT_FLAG;
                activity.startActivity(new Intent(activity, NSHOLandingActivity.class));
                return;
            }
        }
    }
}
