/*
 * Runs one of two splash steps, chosen by action. Action 0 ignores its argument. It makes the
 * launcher icon follow the configuration's xmas flag by enabling one activity alias and disabling
 * the other. It then compares a fixed version code with the Play Store minimum and latest versions
 * and posts the resulting availability to the view model. Any other action takes such an
 * availability value and either proceeds to the next screen or shows the update notice.
 */
package app.splash

import android.content.ComponentName
import android.content.pm.PackageManager
import com.galvara.core.configuration.model.AppVersionAvailability
import com.weldalia.elrotra.view.splashscreen.StarterScreenActivity

class StarterLauncherAction(val activity: StarterScreenActivity, val action: Int) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        when (action) {
            0 -> {
                val xmasEnabled = activity.configurationLazy.value.isEnableXmasIcon
                val packageManager = activity.packageManager
                // the launcher alias that should be shown and the one that should be hidden
                val activeLauncherAlias = ComponentName(
                    activity,
                    if (xmasEnabled) "com.weldalia.elrotra.LauncherXmas" else "com.weldalia.elrotra.LauncherDefault",
                )
                val inactiveLauncherAlias = ComponentName(
                    activity,
                    if (!xmasEnabled) "com.weldalia.elrotra.LauncherXmas" else "com.weldalia.elrotra.LauncherDefault",
                )

                // DEFAULT means there is no runtime override, so the manifest's enabled flag
                // decides. MATCH_DISABLED_COMPONENTS lets the lookup find the alias even while it
                // is disabled.
                val activeAliasEnabled = when (val state = packageManager.getComponentEnabledSetting(activeLauncherAlias)) {
                    PackageManager.COMPONENT_ENABLED_STATE_DEFAULT ->
                        packageManager.getActivityInfo(activeLauncherAlias, PackageManager.MATCH_DISABLED_COMPONENTS).enabled
                    else -> state == PackageManager.COMPONENT_ENABLED_STATE_ENABLED
                }
                // Aliases are rewritten only when the wanted one is off or the other is still on.
                // For example, active enabled and inactive disabled skips both writes, so a launch
                // with the right icon changes nothing.
                val switchLauncher = !activeAliasEnabled ||
                    when (val state = packageManager.getComponentEnabledSetting(inactiveLauncherAlias)) {
                        PackageManager.COMPONENT_ENABLED_STATE_DEFAULT ->
                            packageManager.getActivityInfo(inactiveLauncherAlias, PackageManager.MATCH_DISABLED_COMPONENTS).enabled
                        else -> state == PackageManager.COMPONENT_ENABLED_STATE_ENABLED
                    }
                if (switchLauncher) {
                    // Enabling before disabling keeps one alias enabled between the two calls, and
                    // DONT_KILL_APP keeps the process alive while states change.
                    packageManager.setComponentEnabledSetting(
                        activeLauncherAlias,
                        PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
                        PackageManager.DONT_KILL_APP,
                    )
                    packageManager.setComponentEnabledSetting(
                        inactiveLauncherAlias,
                        PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
                        PackageManager.DONT_KILL_APP,
                    )
                }

                val viewModel = activity.viewModel
                val configurationManager = viewModel.configurationManager
                val versionCode = 454
                val minimumVersion = configurationManager.appVersionConfiguration().playStore.minimumVersion
                val latestVersion = configurationManager.appVersionConfiguration().playStore.latestVersion
                // postValue hands the value to observers later, so this step need not run on the
                // main thread.
                viewModel.appVersionAvailability.postValue(
                    when {
                        // Branch order matters. With minimum 450 and latest 460, the code gives
                        // UPDATE_AVAILABLE. With latest 454 or lower, it gives UP_TO_DATE even if
                        // the minimum is higher. With minimum above 454 and latest above it, it
                        // gives UPDATE_REQUIRED.
                        versionCode >= latestVersion -> AppVersionAvailability.UP_TO_DATE
                        minimumVersion <= versionCode && versionCode < latestVersion -> AppVersionAvailability.UPDATE_AVAILABLE
                        else -> AppVersionAvailability.UPDATE_REQUIRED
                    },
                )
            }
            else -> {
                // null falls to else and proceeds, while a non-null value of another type makes
                // this cast throw.
                val availability = value as AppVersionAvailability?
                when (availability) {
                    AppVersionAvailability.UP_TO_DATE -> activity.proceedToNextScreen()
                    // The !! cannot fail here because this branch matched a non-null constant.
                    AppVersionAvailability.UPDATE_AVAILABLE -> activity.showUpdateNotice(availability!!)
                    AppVersionAvailability.UPDATE_REQUIRED -> activity.showUpdateNotice(availability!!)
                    else -> activity.proceedToNextScreen()
                }
            }
        }
    }
}
