/*
 * Routes results from three launchers to static HealthConnectPermissionsLauncher handlers, passing
 * the launcher along with each result; the mode set at construction picks both the handler and the
 * expected result type.
 */
package com.dravatro.aktivocore.ui.permissions;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import java.util.Set;

/**
 * Forwards activity results to one of the {@link HealthConnectPermissionsLauncher} handlers,
 * selected by {@code mode}.
 */
public final class PermissionResultCallback implements ActivityResultCallback {

    public final int mode;
    public final HealthConnectPermissionsLauncher launcher;

    public PermissionResultCallback(final HealthConnectPermissionsLauncher launcher, final int mode) {
        this.mode = mode;
        this.launcher = launcher;
    }

    @Override
    public void onActivityResult(final Object result) {
        // Modes 0 and 1 expect a Set of permission strings, and the unchecked element type is only
        // checked when elements are read; any other mode expects an ActivityResult.
        switch (mode) {
            case 0:
                HealthConnectPermissionsLauncher.onMultiplePermissionsResult(launcher, (Set<String>) result);
                break;
            case 1:
                HealthConnectPermissionsLauncher.onSinglePermissionResult(launcher, (Set<String>) result);
                break;
            default:
                HealthConnectPermissionsLauncher.onHealthConnectAppResult(launcher, (ActivityResult) result);
                break;
        }
    }
}
