/*
 * Lookup table from PrivilegeType ordinal to case number: INSURANCE gives 1, EMPLOYEE_BENEFIT
 * gives 2 and any other constant 0. Each slot is set under its own NoSuchFieldError guard.
 */
package app.privilege;

import com.galvara.core.model.privilege.bindable.PrivilegeType;

public abstract class PrivilegeTypeMapping {
    public static final int[] $SwitchMap$com$galvara$core$model$privilege$bindable$PrivilegeType;

    static {
        int[] values = new int[PrivilegeType.values().length];
        try {
            values[PrivilegeType.INSURANCE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            values[PrivilegeType.EMPLOYEE_BENEFIT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$galvara$core$model$privilege$bindable$PrivilegeType = values;
    }
}
