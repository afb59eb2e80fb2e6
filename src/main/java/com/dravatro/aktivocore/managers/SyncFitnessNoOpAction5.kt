/*
 * Singleton Function0<Unit>; calling invoke has no effect and returns Unit.
 */
package com.dravatro.aktivocore.managers

internal object SyncFitnessNoOpAction5 : Function0<Unit> {
    override fun invoke() {}
}
