/*
 * Resolves a view model through Koin for a GarraNorActivity within the stored scope. Kind 0 yields
 * HealthDataViewModel, and any other kind yields AppointmentListViewModel.
 */
package app.garranor.ui

import app.login.pin.AppointmentListViewModel
import app.login.pin.HealthDataViewModel
import app.tls.KoinResolver
import com.weldalia.elrotra.view.ehr.garranor.GarraNorActivity
import kotlin.jvm.internal.Lambda
import scope.KoinScope

class GarraNorViewModelProvider(
    private val activity: GarraNorActivity,
    private val scope: KoinScope,
    private val kind: Int
) : Lambda<Any?>(0), () -> Any? {

    override fun invoke(): Any? {
        // The kind is fixed at construction, so each provider instance returns the same type on
        // every call.
        return when(this.kind) {
            0 -> KoinResolver.resolve(activity, HealthDataViewModel::class, null, null, this.scope)
            else -> KoinResolver.resolve(activity, AppointmentListViewModel::class, null, null, this.scope)
        }
    }
}
