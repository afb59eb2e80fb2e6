/*
 * Singleton Function0<Unit> whose invoke does nothing when called.
 */
package com.dravatro.aktivocore.managers

internal object SyncFitnessNoOpAction1 : Function0<Unit> {
    override fun invoke() {}
}
