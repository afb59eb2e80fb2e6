/*
 * Collects the adapter's load states, dropping repeats judged by ModuleFactory(2), and feeds each
 * to LoadStateEmitter mode 0 until the flow ends or is cancelled.
 */
package app.ui.actions

import app.di.ModuleFactory
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.distinctUntilChanged

class LoadStateCollector(val doctorLoadCoroutine: DoctorLoadCoroutine) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val fragment = doctorLoadCoroutine

        val h = fragment.adapter.loadStateFlow
            .distinctUntilChanged(ModuleFactory(2))
        h.collect(LoadStateEmitter(fragment, 0))
    }
}
