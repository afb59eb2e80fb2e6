/*
 * Serves as a no-argument callback for BindablePrivilegeListFragment, with its behavior fixed by
 * the mode given at construction.
 */
package privilege;

import kotlin.Unit;

import common.AppointmentIntentUtils;

import com.galvara.privilege.ui.BindablePrivilegeListFragment;

public final class PrivilegeFragmentAction implements Xa.a_2 {
    public final int mode;
    public final BindablePrivilegeListFragment fragment;

    public PrivilegeFragmentAction(BindablePrivilegeListFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        BindablePrivilegeListFragment fragment = this.fragment;
        // Mode 0 returns parameters built from the privilegeType nav argument; every other mode
        // shows an error, finishes and returns Unit.INSTANCE.
        switch(this.mode) {
            case 0: {
                // Reads the fragment's navArgs value on every call and casts it to
                // BindablePrivilegeListFragmentArgs; a value of another type throws
                // ClassCastException.
                return AppointmentIntentUtils.toParameters(((BindablePrivilegeListFragmentArgs)fragment.navArgs.getValue()).privilegeType);
            }
            default: {
                eb.v[] properties = BindablePrivilegeListFragment.delegatedProperties;
                fragment.showErrorAndFinish();
                return Unit.INSTANCE;
            }
        }
    }
}
