package app.permission

import androidx.fragment.app.FragmentManager
import kotlinx.coroutines.CompletableDeferred

private const val PERMISSION_FRAGMENT_TAG = "app.permission.PermissionFragment"

/**
 * Asks for [permissions] through a headless PermissionFragment added to [fragmentManager] (kept
 * for later requests) and suspends until its result arrives.
 */
internal suspend fun requestPermissionsWith(
    fragmentManager: FragmentManager,
    requestCode: Int,
    vararg permissions: String
): ResultState {
    val fragment = fragmentManager.findFragmentByTag(PERMISSION_FRAGMENT_TAG) as? PermissionFragment
        ?: PermissionFragment().also {
            fragmentManager.beginTransaction().add(it, PERMISSION_FRAGMENT_TAG).commitNow()
        }
    val result = CompletableDeferred<ResultState>()
    fragment.completableDeferred = result
    fragment.requestPermissionsSafely(requestCode, *permissions)
    return result.await()
}
