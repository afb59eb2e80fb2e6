/*
 * Singleton Function0<Unit> whose invoke returns without doing anything.
 */
package com.dravatro.aktivocore.managers

internal object SyncFitnessNoOpAction2 : Function0<Unit> {
    override fun invoke() {}
}
