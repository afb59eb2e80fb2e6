/*
 * View model with no state or behaviour of its own beyond BaseViewModel.
 */
package app.privilege;

import app.coroutines2.BaseViewModel;

public final class BindablePrivilegeListViewModel extends BaseViewModel {
    public BindablePrivilegeListViewModel() {
    }
}
