/*
 * Open implementation of QueryOnSubscribe whose two activity callbacks do nothing.
 */
package app.lifecycle

import android.app.Activity

open class ActivityLifecycleAdapter : QueryOnSubscribe {
    override fun onActivityAvailable(activity: Activity) {}

    override fun onActivityStopped(activity: Activity) {}
}
