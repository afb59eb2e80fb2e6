/*
 * Supplies a value on demand: for activeSessions 0, the result of the call chain on
 * com.bumptech.glide.d.e with ConfigurationManager's class; otherwise, the activity's
 * viewModelStore.
 */
package app.ui.actions

import com.galvara.core.configuration.ConfigurationManager
import com.weldalia.elrotra.core.activity.ui.NSHOLandingActivity

class NshoLandingProvider(val fragment: NSHOLandingActivity, val activeSessions: Int) :
  () -> Any? {
  override operator fun invoke(): Any? = when (activeSessions) {
    0 -> com.bumptech.glide.d.e(fragment).a(null, null, ConfigurationManager::class)
    else -> fragment.viewModelStore
  }
}
