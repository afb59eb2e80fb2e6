/*
 * Function0 that refreshes one privilege entry. On invoke it takes the id from the stored model
 * and launches a PrivilegeCollector for that id through the fragment's ProfileViewModel.
 */
package app.profile;

import com.galvara.core.model.privilege.user.UserPrivilegeUIModel;

import app.coroutines2.BaseViewModel;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

public final class UserPrivilegeRefreshAction implements Function0 {
    public final int index;
    public final ProfileFragment fragment;
    public final UserPrivilegeUIModel model;

    public UserPrivilegeRefreshAction(ProfileFragment fragment, UserPrivilegeUIModel model, int index) {
        this.index = index;
        this.fragment = fragment;
        this.model = model;
    }

    @Override
    public final Object invoke() {
        ProfileViewModel viewModel = this.fragment.getViewModel();
        // The model must be a UserPrivilegeUI; any other UserPrivilegeUIModel makes this cast
        // throw ClassCastException.
        int id2 = ((UserPrivilegeUIModel.UserPrivilegeUI) this.model).getId();
        BaseViewModel.launchWithMessage(viewModel, new PrivilegeCollector(viewModel, id2, null));
        return Unit.INSTANCE;
    }
}
