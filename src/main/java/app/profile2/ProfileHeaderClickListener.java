/*
 * Routes clicks on a ProfileHeaderView by mode. Mode 0 runs the action of settingButtonListener
 * and any other mode runs the action of editProfileListener. A null handler makes the click do
 * nothing.
 */
package app.profile2;

import android.view.View;
import app.ui.components.DismissHandler;
import com.weldalia.elrotra.view.profile.ProfileHeaderView;

public final class ProfileHeaderClickListener implements View.OnClickListener {
    public final int mode;
    public final ProfileHeaderView target;
    public ProfileHeaderClickListener(ProfileHeaderView view, int arity) {
        this.mode = arity;
        this.target = view;
    }

    @Override
    public final void onClick(View v) {
        DismissHandler handler;
        // Any mode other than 0 is treated as the edit-profile click.
        switch (this.mode) {
            case 0: {
                handler = target.settingButtonListener;
                if (handler != null) {
                    handler.action.invoke();
                }
                break;
            }
            default: {
                handler = target.editProfileListener;
                if (handler != null) {
                    handler.action.invoke();
                }
                break;
            }
        }
    }
}
