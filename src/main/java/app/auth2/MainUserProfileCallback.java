/*
 * Runs a main-profile fragment action as a Unit-returning function. Action 0 runs onPostCreate.
 * Any other value opens the edit-profile screen with the profile the view model currently holds.
 */
package app.auth2;

import androidx.navigation.fragment.FragmentKt;

import com.galvara.core.model.auth.UserProfileUi;
import com.galvara.iam.ui.MainUserProfileFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class MainUserProfileCallback implements Function0<Unit> {
    public final int action;
    public final MainUserProfileFragment fragment;

    public MainUserProfileCallback(MainUserProfileFragment mainUserProfileFragment, int action) {
        this.action = action;
        this.fragment = mainUserProfileFragment;
    }

    @Override
    public final Unit invoke() {
        Unit unit = Unit.INSTANCE;
        MainUserProfileFragment mainUserProfileFragment = this.fragment;
        switch (this.action) {
            case 0:
                mainUserProfileFragment.onPostCreate();
                return unit;
            default:
                UserProfileUi userProfileUi = (UserProfileUi) ((UserProfileViewModel) mainUserProfileFragment.getViewModel()).getEvents().getValue();
                // When no profile has been loaded, the events value is null and no navigation
                // happens, so the edit screen never opens without data.
                if (userProfileUi != null) {
                    FragmentKt.findNavController(mainUserProfileFragment).navigate(new ActionMainUserProfileFragmentToEditUserProfileFragment(userProfileUi));
                }
                return unit;
        }
    }
}
