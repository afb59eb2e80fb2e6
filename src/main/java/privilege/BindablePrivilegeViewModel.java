/*
 * View model that adds nothing to BaseViewModel; all its behavior is inherited.
 */
package privilege;

import app.base.BaseViewModel;

public final class BindablePrivilegeViewModel extends BaseViewModel {
}
