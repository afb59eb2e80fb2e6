/*
 * Wraps one of several edit-profile fragment actions as a no-argument function, and the integer
 * action picks the branch when invoke runs. Action 0 wraps the user profile taken from the
 * navigation arguments. Action 1 runs onPostCreate. Action 2 starts a profile update in the view
 * model's scope. Any other value navigates back to the main user profile screen.
 */
package app.auth2;

import androidx.lifecycle.ViewModelKt;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.fragment.FragmentKt;

import kotlin.Unit;
import arguments.CollectionUtils;
import auth.LoginMethod;
import com.galvara.core.model.auth.PersonalInfoUi;
import com.galvara.iam.R;
import com.galvara.iam.ui.EditUserProfileFragment;
import concurrency.CoroutineLauncher;
import kotlin.jvm.functions.Function0;
import reflection.DelegatedProperty;

public final class EditUserProfileCallback implements Function0 {
    /**
     * Selects the branch in invoke. Every value other than 0, 1 and 2, including negatives, takes
     * the navigate-back path.
     */
    public final int action;
    public final EditUserProfileFragment fragment;

    public EditUserProfileCallback(EditUserProfileFragment editUserProfileFragment, int i) {
        this.action = i;
        this.fragment = editUserProfileFragment;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        EditUserProfileFragment editUserProfileFragment = this.fragment;
        switch (this.action) {
            case 0:
                return CollectionUtils.wrapArguments(((EditUserProfileFragmentArgs) editUserProfileFragment.navArgs.getValue()).userProfile);
            case 1:
                DelegatedProperty[] kPropertyArr = EditUserProfileFragment.propertyDelegates;
                editUserProfileFragment.onPostCreate();
                return unit;
            case 2:
                DelegatedProperty[] kPropertyArr2 = EditUserProfileFragment.propertyDelegates;
                EditUserProfileViewModel viewModel = editUserProfileFragment.getViewModel();
                PersonalInfoUi personalInfoUi = editUserProfileFragment.collectPersonalInfo();
                viewModel.getClass();
                // The update starts only when errorEvent holds a LoginMethod. If it is null, no
                // coroutine is launched and Unit is returned.
                LoginMethod value = (LoginMethod) viewModel.errorEvent.getValue();
                if (value != null) {
                    // The coroutine receives the view model, the personal info just collected from
                    // the form, and the login method read above.
                    CoroutineLauncher.launchInScope(ViewModelKt.getViewModelScope(viewModel), null, null, new UpdateProfileDataCoroutine(viewModel, personalInfoUi, value, null), 3);
                }
                return unit;
            // Action 3 and the default branch navigate with the same action id, so they behave
            // identically.
            case 3:
                DelegatedProperty[] kPropertyArr3 = EditUserProfileFragment.propertyDelegates;
                FragmentKt.findNavController(editUserProfileFragment).navigate(new ActionOnlyNavDirections(R.id.action_edit_to_main_userprofile));
                return unit;
            default:
                DelegatedProperty[] kPropertyArr4 = EditUserProfileFragment.propertyDelegates;
                FragmentKt.findNavController(editUserProfileFragment).navigate(new ActionOnlyNavDirections(R.id.action_edit_to_main_userprofile));
                return unit;
        }
    }
}
