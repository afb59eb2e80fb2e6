/*
 * Bridges permission results to a coroutine by completing a CompletableDeferred, which must be
 * assigned before the request starts. Destruction cancels it if it is still pending.
 */
package app.permission

import kotlinx.coroutines.CompletableDeferred

class PermissionFragment : BasePermissionFragment() {

    lateinit var completableDeferred: CompletableDeferred<ResultState>

    public override fun onPermissionResult(result: ResultState) {
        if (::completableDeferred.isInitialized) {
            completableDeferred.complete(result)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        if (::completableDeferred.isInitialized && completableDeferred.isActive) {
            completableDeferred.cancel()
        }
    }

}
