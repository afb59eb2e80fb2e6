/*
 * A zero-argument function whose kind picks the result: kind 0 looks up a ConfigurationManager
 * through ImageLoader.from(fragment).get, and any other kind returns the fragment itself.
 */
package activity.detail.ui

import com.galvara.core.configuration.ConfigurationManager
import com.weldalia.elrotra.core.activity.ui.PreConsultationActivityFragment
import kotlin.jvm.internal.Lambda
import image.ImageLoader

internal class ConfigurationManagerProvider2 (val fragment:
    PreConsultationActivityFragment, val kind: Int) : Lambda<Any>(0), Function0<Any>
    {
  public override fun invoke(): Any {
    when (kind) {
      0 -> return ImageLoader.from(fragment).get(null, ConfigurationManager::class, null)
      else -> return fragment
    }
  }
}
