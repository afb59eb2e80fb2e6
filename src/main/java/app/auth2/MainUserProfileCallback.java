package app.auth2;

import androidx.navigation.fragment.FragmentKt;

import com.galvara.core.model.auth.UserProfileUi;
import com.galvara.iam.ui.MainUserProfileFragment;

import app.common3.NoValue;
import functions.NoArgCallback;
import reflection.DelegatedProperty;

/**
 * An action of 0 runs onPostCreate. Any other value opens the profile editor.
 */
public final class MainUserProfileCallback implements NoArgCallback {
    public final int action;
    public final MainUserProfileFragment fragment;

    public MainUserProfileCallback(MainUserProfileFragment mainUserProfileFragment, int i) {
        this.action = i;
        this.fragment = mainUserProfileFragment;
    }

    @Override
    public final Object invoke() {
        NoValue unit = NoValue.INSTANCE;
        MainUserProfileFragment mainUserProfileFragment = this.fragment;
        switch (this.action) {
            case 0:
                DelegatedProperty[] kPropertyArr = MainUserProfileFragment.bindingProperties;
                mainUserProfileFragment.onPostCreate();
                return unit;
            default:
                DelegatedProperty[] kPropertyArr2 = MainUserProfileFragment.bindingProperties;
                // The editor gets whichever profile was last posted to events. Before any profile
                // has loaded the value is null, and nothing happens.
                UserProfileUi userProfileUi = (UserProfileUi) ((UserProfileViewModel) mainUserProfileFragment.viewModel.getValue()).events.getValue();
                if (userProfileUi != null) {
                    FragmentKt.findNavController(mainUserProfileFragment).navigate(new ActionMainUserProfileFragmentToEditUserProfileFragment(userProfileUi));
                }
                return unit;
        }
    }
}
