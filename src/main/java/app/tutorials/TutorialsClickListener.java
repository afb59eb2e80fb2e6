/*
 * A shared click handler for the tutorials screen. The id fixed at construction picks the action,
 * and the clicked view is ignored.
 */
package app.tutorials;

import android.view.View;

import com.weldalia.elrotra.ui.profile.setting.tutorials.TutorialsActivity;

public final class TutorialsClickListener implements View.OnClickListener {
    public final int id;
    public final TutorialsActivity activity;

    /**
     * The id is read only by the switch in onClick.
     */
    public TutorialsClickListener(TutorialsActivity tutorialsActivity, int id) {
        this.id = id;
        this.activity = tutorialsActivity;
    }

    @Override
    public final void onClick(View view) {
        TutorialsActivity tutorialsActivity = this.activity;
        // Id 0 navigates back; any other id closes the screen.
        switch (id) {
            case 0:
                {
                    int index = TutorialsActivity.defaultIndex;
                    // onBackPressed goes through the activity's back handling, while the other
                    // branch calls finish to close the screen directly.
                    tutorialsActivity.onBackPressed();
                    return;
                }
            default:
                {
                    int index = TutorialsActivity.defaultIndex;
                    tutorialsActivity.finish();
                    return;
                }
        }
    }
}
