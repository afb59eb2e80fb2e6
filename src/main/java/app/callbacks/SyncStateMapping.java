/*
 * Builds a lookup table from each SyncProgressStateEnum ordinal to a case number: 1 for start, 2
 * for processing, 3 for error and 4 for complete.
 */
package app.callbacks;

import com.dravatro.aktivocore.controllers.syncdata.SyncProgressStateEnum;

public abstract class SyncStateMapping {
    public static final int[] $SwitchMap$com$dravatro$aktivocore$controllers$syncdata$SyncProgressStateEnum;

    static {
        // The table is sized from the enum at run time, so any constant not listed keeps 0. If a
        // listed constant is missing at run time, the NoSuchFieldError is caught and only that
        // entry is skipped.
        int[] iArr = new int[SyncProgressStateEnum.values().length];
        try {
            iArr[SyncProgressStateEnum.SYNC_DATA_STATE_START.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[SyncProgressStateEnum.SYNC_DATA_STATE_PROCESSING.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[SyncProgressStateEnum.SYNC_DATA_STATE_ERROR.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[SyncProgressStateEnum.SYNC_DATA_STATE_COMPLETE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$dravatro$aktivocore$controllers$syncdata$SyncProgressStateEnum = iArr;
    }
}
