/*
 * Singleton Function0<Unit>; invoke has an empty body and returns Unit.
 */
package com.dravatro.aktivocore.managers

internal object SyncFitnessNoOpAction3 : Function0<Unit> {
    override fun invoke() {}
}
