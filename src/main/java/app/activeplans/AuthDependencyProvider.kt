/*
 * Zero-argument provider chosen by code. Code 0 returns the AktivoManager resolved through Koin,
 * and any other code returns the activity's ViewModelStore.
 */
package app.activeplans

import com.dravatro.aktivocore.managers.AktivoManager
import com.galvara.fit.ui.FitLandingActivity
import org.koin.android.ext.android.get

internal class AuthDependencyProvider(private val dependency: Int, private val activity: FitLandingActivity) : () -> Any? {
    override fun invoke(): Any? {
        when (dependency) {
            0 -> return activity.get<AktivoManager>()
            else -> return activity.viewModelStore
        }
    }
}
