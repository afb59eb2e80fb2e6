/*
 * Callback for UserPrivilegeListFragment that launches a PrivilegeActionRequest for one privilege
 * on the fragment's view model. Modes 0, 1 and 2 and every other value run the same steps, so the
 * mode does not change the outcome. The view model is fetched from the fragment on each call
 * rather than stored.
 */
package privilege;

import kotlin.Unit;

import app.base.BaseViewModel;

import com.galvara.core.model.privilege.user.UserPrivilegeUIModel;
import com.galvara.privilege.ui.UserPrivilegeListFragment;

public final class UserPrivilegeActionHandler implements Xa.a_2 {
    public final int mode;
    public final UserPrivilegeListFragment fragment;
    public final UserPrivilegeUIModel model;

    public UserPrivilegeActionHandler(UserPrivilegeListFragment fragment, UserPrivilegeUIModel model, int mode) {
        this.mode = mode;
        this.fragment = fragment;
        this.model = model;
    }

    @Override
    public final Object invoke() {
        // Every branch returns this same Unit value.
        Unit unit = Unit.INSTANCE;
        UserPrivilegeUIModel model = this.model;
        UserPrivilegeListFragment fragment = this.fragment;
        switch(this.mode) {
            case 0: {
                eb.v[] properties = UserPrivilegeListFragment.delegatedProperties;
                UserPrivilegeViewModel viewModel = fragment.getViewModel();
                // The model must be a UserPrivilegeUIModel.UserPrivilegeUI; any other subtype
                // makes the cast throw ClassCastException before anything is launched.
                int id = ((UserPrivilegeUIModel.UserPrivilegeUI)model).getId();
                // The request receives the view model, the privilege id and a null third argument,
                // and it is started through BaseViewModel.launch.
                BaseViewModel.launch(viewModel, new PrivilegeActionRequest(viewModel, id, null));
                return unit;
            }
            case 1: {
                eb.v[] properties = UserPrivilegeListFragment.delegatedProperties;
                UserPrivilegeViewModel viewModel = fragment.getViewModel();
                int id = ((UserPrivilegeUIModel.UserPrivilegeUI)model).getId();
                BaseViewModel.launch(viewModel, new PrivilegeActionRequest(viewModel, id, null));
                return unit;
            }
            case 2: {
                eb.v[] properties = UserPrivilegeListFragment.delegatedProperties;
                UserPrivilegeViewModel viewModel = fragment.getViewModel();
                int id = ((UserPrivilegeUIModel.UserPrivilegeUI)model).getId();
                BaseViewModel.launch(viewModel, new PrivilegeActionRequest(viewModel, id, null));
                return unit;
            }
            default: {
                eb.v[] properties = UserPrivilegeListFragment.delegatedProperties;
                UserPrivilegeViewModel viewModel = fragment.getViewModel();
                int id = ((UserPrivilegeUIModel.UserPrivilegeUI)model).getId();
                BaseViewModel.launch(viewModel, new PrivilegeActionRequest(viewModel, id, null));
                return unit;
            }
        }
    }
}
