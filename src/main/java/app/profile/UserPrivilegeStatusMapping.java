/*
 * Static tables that map UserPrivilege.Status and LegacyPrivilegeStatus constants to small case
 * numbers. Each array is indexed by a constant's ordinal and filled once, when the class is
 * initialized. A lookup reads table[constant.ordinal()], so the numbers stay fixed even if the
 * enum order changes.
 */
package app.profile;

import com.galvara.core.model.privilege.user.LegacyPrivilegeStatus;
import com.galvara.core.model.privilege.user.UserPrivilege;

public abstract class UserPrivilegeStatusMapping {
    public static final int[] $SwitchMap$com$galvara$core$model$privilege$user$UserPrivilege$Status;
    public static final int[] $SwitchMap$com$galvara$core$model$privilege$user$LegacyPrivilegeStatus;

    static {
        // The table is sized to the enum's constant count so every ordinal has a slot. Slots not
        // filled below stay 0. FAILED, for example, reads 4 whatever its ordinal is.
        int[] statuses = new int[UserPrivilege.Status.values().length];
        // Each assignment has its own try. A constant missing from the enum at run time raises
        // NoSuchFieldError for that slot only, which stays 0 while the rest are still filled.
        try {
            statuses[UserPrivilege.Status.PENDING.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            statuses[UserPrivilege.Status.ACTIVE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            statuses[UserPrivilege.Status.REJECTED.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            statuses[UserPrivilege.Status.FAILED.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            statuses[UserPrivilege.Status.DISABLED.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            statuses[UserPrivilege.Status.EXPIRED.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$galvara$core$model$privilege$user$UserPrivilege$Status = statuses;
        // Legacy numbering restarts at 1, so the same number in the two tables means different
        // constants.
        int[] legacyStatuses = new int[LegacyPrivilegeStatus.values().length];
        try {
            legacyStatuses[LegacyPrivilegeStatus.PENDING_VERIFICATION.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            legacyStatuses[LegacyPrivilegeStatus.FAILED.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            legacyStatuses[LegacyPrivilegeStatus.EXPIRED.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$galvara$core$model$privilege$user$LegacyPrivilegeStatus = legacyStatuses;
    }
}
