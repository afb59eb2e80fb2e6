/*
 * Singleton Function0<Unit> whose invoke performs no work when called.
 */
package com.dravatro.aktivocore.managers

internal object SyncFitnessNoOpAction4 : Function0<Unit> {
    override fun invoke() {}
}
