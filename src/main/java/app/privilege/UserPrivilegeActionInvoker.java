/*
 * Deferred action bound to a UserPrivilegeListFragment and one UserPrivilegeUIModel, run when
 * invoke is called. The type chosen at construction picks a branch, yet every branch does the
 * same: take the fragment's current view model, read the item's id and launch a
 * UserPrivilegeActionCollector for that id through launchWithMessage.
 */
package app.privilege;

import com.galvara.core.model.privilege.user.UserPrivilegeUIModel;
import com.galvara.privilege.ui.UserPrivilegeListFragment;

import app.coroutines2.BaseViewModel;

import kotlin.Unit;

public final class UserPrivilegeActionInvoker implements kotlin.jvm.functions.Function0 {
    public final int type;
    public final UserPrivilegeListFragment fragment;
    public final UserPrivilegeUIModel model;

    public UserPrivilegeActionInvoker(UserPrivilegeListFragment userPrivilegeListFragment, UserPrivilegeUIModel userPrivilegeUIModel, int i) {
        this.type = i;
        this.fragment = userPrivilegeListFragment;
        this.model = userPrivilegeUIModel;
    }

    @Override
    public final Object invoke() {
        // The view model is looked up at invoke time, not at construction, so the fragment must
        // still be able to supply it when the action runs.
        switch (this.type) {
            case 0: {
                UserPrivilegeViewModel viewModel = this.fragment.getViewModel();
                // The model must be the UserPrivilegeUI subtype; any other UserPrivilegeUIModel
                // throws ClassCastException here, in every branch.
                int id = ((UserPrivilegeUIModel.UserPrivilegeUI) this.model).getId();
                BaseViewModel.launchWithMessage(viewModel, new UserPrivilegeActionCollector(viewModel, id, null));
                return Unit.INSTANCE;
            }
            case 1: {
                UserPrivilegeViewModel viewModel = this.fragment.getViewModel();
                int id = ((UserPrivilegeUIModel.UserPrivilegeUI) this.model).getId();
                BaseViewModel.launchWithMessage(viewModel, new UserPrivilegeActionCollector(viewModel, id, null));
                return Unit.INSTANCE;
            }
            case 2: {
                UserPrivilegeViewModel viewModel = this.fragment.getViewModel();
                int id = ((UserPrivilegeUIModel.UserPrivilegeUI) this.model).getId();
                BaseViewModel.launchWithMessage(viewModel, new UserPrivilegeActionCollector(viewModel, id, null));
                return Unit.INSTANCE;
            }
            // Any type other than 0, 1 and 2, negatives included, lands here with the same result.
            default: {
                UserPrivilegeViewModel viewModel = this.fragment.getViewModel();
                int id = ((UserPrivilegeUIModel.UserPrivilegeUI) this.model).getId();
                BaseViewModel.launchWithMessage(viewModel, new UserPrivilegeActionCollector(viewModel, id, null));
                return Unit.INSTANCE;
            }
        }
    }
}
