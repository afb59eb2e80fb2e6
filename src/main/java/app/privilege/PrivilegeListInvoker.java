package app.privilege;

import com.galvara.privilege.ui.BindablePrivilegeListFragment;

import kotlin.Unit;
import org.koin.core.parameter.ParametersHolderKt;

public final class PrivilegeListInvoker implements kotlin.jvm.functions.Function0 {
    public final int type;
    public final BindablePrivilegeListFragment fragment;

    public PrivilegeListInvoker(BindablePrivilegeListFragment bindablePrivilegeListFragment, int type) {
        this.type = type;
        this.fragment = bindablePrivilegeListFragment;
    }

    @Override
    public final Object invoke() {
        // Type 0 returns a value built from the fragment's privilegeType argument. Any other type
        // runs onPostCreate (the close button pops the list) and returns Unit.INSTANCE.
        switch (this.type) {
            case 0:
                return ParametersHolderKt.parametersOf(this.fragment.getArgs().privilegeType);
            default:
                this.fragment.onPostCreate();
                return Unit.INSTANCE;
        }
    }
}
