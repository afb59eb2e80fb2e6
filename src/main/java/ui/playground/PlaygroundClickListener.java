/*
 * One listener class serves several playground buttons, and the action index passed at
 * construction picks what onClick does. Actions 0, 2 and 3 open the face verification, search and
 * privilege screens. Action 1 starts both doctor loads on the activity's view model, 4 shows a
 * toast naming the SDK level and 5 tries the theme preview. Any other value opens
 * NSHOLandingActivity.
 */
package ui.playground;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.os.Build;
import android.view.View;
import android.widget.Toast;

import com.galvara.consultation.ui.FaceVerificationActivity;
import com.galvara.privilege.ui.PrivilegeActivity;
import com.galvara.search.ui.SearchActivity;
import com.weldalia.elrotra.core.activity.ui.NSHOLandingActivity;
import com.weldalia.elrotra.ui.playground.PlaygroundActivity;

public final class PlaygroundClickListener implements View.OnClickListener {
	public final int action;
	public final PlaygroundActivity activity;

	public PlaygroundClickListener(PlaygroundActivity playgroundActivity, int i10) {
		this.action = i10;
		this.activity = playgroundActivity;
	}

	@Override // android.view.View.OnClickListener
	public final void onClick(View view) {
		int i10 = this.action;
		PlaygroundActivity playgroundActivity = this.activity;
		switch (i10) {
			case 0:
				playgroundActivity.startActivity(new Intent(playgroundActivity, (Class<?>) FaceVerificationActivity.class));
				break;
			case 1:
				// Instant doctors are requested before schedule doctors, both on the same view
				// model instance.
				PlaygroundViewModel viewModel = playgroundActivity.getViewModel();
				viewModel.loadInstantDoctors();
				viewModel.loadScheduleDoctors();
				break;
			case 2:
				playgroundActivity.startActivity(new Intent(playgroundActivity, (Class<?>) SearchActivity.class));
				break;
			case 3:
				playgroundActivity.startActivity(new Intent(playgroundActivity, (Class<?>) PrivilegeActivity.class));
				break;
			case 4:
				// The toast names the running SDK level (the shared module's greeting job, which the
				// tree does not hold, is not started).
				Toast.makeText(playgroundActivity, "Hello, " + ("Android " + Build.VERSION.SDK_INT) + ". Greeting from KMM project!", 0).show();
				break;
			case 5:
				try {
					// The preview activity is named by string, so no class reference is needed. If
					// nothing resolves, startActivity throws ActivityNotFoundException and a short
					// toast appears instead.
					playgroundActivity.startActivity(new Intent().setClassName(playgroundActivity, "com.galvara.composeui.catalog.ThemePreviewActivity"));
				} catch (ActivityNotFoundException unused) {
					Toast.makeText(playgroundActivity, "Theme preview is debug-only", Toast.LENGTH_SHORT).show();
				}
				break;
			default:
				Intent intent = new Intent(playgroundActivity, (Class<?>) NSHOLandingActivity.class);
				playgroundActivity.startActivity(intent);
				break;
		}
	}
}
