/*
 * Builds two lookup tables, indexed by enum ordinal, that turn status constants into case numbers
 * for switching. UserPrivilege.Status maps PENDING through EXPIRED to 1 through 6;
 * LegacyPrivilegeStatus maps PENDING_VERIFICATION, FAILED and EXPIRED to 1, 2 and 3. Any constant
 * not listed keeps 0.
 */
package app.privilege;

import com.galvara.core.model.privilege.user.LegacyPrivilegeStatus;
import com.galvara.core.model.privilege.user.UserPrivilege;

public abstract class PrivilegeStatusMapping {
    public static final int[] $SwitchMap$com$galvara$core$model$privilege$user$UserPrivilege$Status;
    public static final int[] $SwitchMap$com$galvara$core$model$privilege$user$LegacyPrivilegeStatus;

    static {
        // Sized from values() so every ordinal has a slot; for example ACTIVE's slot holds 2
        // whatever its ordinal is.
        int[] statusValues = new int[UserPrivilege.Status.values().length];
        // Each assignment is guarded on its own: if a constant is absent from the enum at run
        // time, NoSuchFieldError is swallowed, only that slot stays 0 and the rest of the table
        // still fills.
        try {
            statusValues[UserPrivilege.Status.PENDING.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            statusValues[UserPrivilege.Status.ACTIVE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            statusValues[UserPrivilege.Status.REJECTED.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            statusValues[UserPrivilege.Status.FAILED.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            statusValues[UserPrivilege.Status.DISABLED.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            statusValues[UserPrivilege.Status.EXPIRED.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$galvara$core$model$privilege$user$UserPrivilege$Status = statusValues;
        // Numbered independently of the first table, so FAILED and EXPIRED get 2 and 3 here but 4
        // and 6 there.
        int[] legacyValues = new int[LegacyPrivilegeStatus.values().length];
        try {
            legacyValues[LegacyPrivilegeStatus.PENDING_VERIFICATION.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            legacyValues[LegacyPrivilegeStatus.FAILED.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            legacyValues[LegacyPrivilegeStatus.EXPIRED.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$galvara$core$model$privilege$user$LegacyPrivilegeStatus = legacyValues;
    }
}
