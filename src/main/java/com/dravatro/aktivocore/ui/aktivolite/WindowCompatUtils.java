/*
 * Holds thin static wrappers, each calling one platform API added in Android 11 (API 30), so
 * callers must check the SDK level before using any of them.
 */
package com.dravatro.aktivocore.ui.aktivolite;

import android.content.res.loader.ResourcesLoader;
import android.content.res.loader.ResourcesProvider;
import android.os.Build;
import android.os.ParcelFileDescriptor;
import android.os.ext.SdkExtensions;
import android.system.ErrnoException;
import android.system.Os;
import android.view.Window;
import android.view.WindowInsetsController;

import java.io.FileDescriptor;
import java.io.IOException;

public abstract class WindowCompatUtils {

    public static int getExtensionVersion() {
        // Reports the SDK extension level for the R platform.
        return SdkExtensions.getExtensionVersion(Build.VERSION_CODES.R);
    }

    public static ResourcesLoader createResourcesLoader() {
        return new ResourcesLoader();
    }

    public static ResourcesProvider loadResourcesProvider(final ParcelFileDescriptor parcelFileDescriptor) throws IOException {
        // Loads a compiled resource table from the descriptor; the null argument means no
        // AssetsProvider backs file lookups.
        return ResourcesProvider.loadFromTable(parcelFileDescriptor, null);
    }

    public static FileDescriptor createMemoryFileDescriptor() throws ErrnoException {
        // Creates an anonymous in-memory file; the name is only a label, and flags 0 leave the
        // descriptor open across exec.
        return Os.memfd_create("temp.arsc", 0);
    }

    public static void noop() {
    }

    public static void disableDecorFitsSystemWindows(final Window window) {
        window.setDecorFitsSystemWindows(false);
    }

    public static void setLightStatusBars(final WindowInsetsController controller, final int appearance) {
        // Only the light-status-bar bit is masked, so passing APPEARANCE_LIGHT_STATUS_BARS gives
        // dark status icons and passing 0 gives light ones, while navigation bar appearance is
        // left unchanged.
        controller.setSystemBarsAppearance(appearance, WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS);
    }
}
