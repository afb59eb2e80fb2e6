package app.consultation.ui2

import org.koin.android.ext.android.get
import com.galvara.consultation.ui.PostRatingFragment
import com.galvara.core.configuration.ConfigurationManager

/**
 * Providers for [PostRatingFragment], chosen by [index]: 0 the configuration manager,
 * 1 the fragment arguments, any other value the fragment itself.
 */
class PostRatingFragmentProvider(
  private val fragment: PostRatingFragment,
  private val index: Int,
) : () -> Any {
  override fun invoke(): Any {
    return when (index) {
      // The configuration manager is resolved from the fragment's dependency scope.
      0 -> fragment.get<ConfigurationManager>()
      1 -> {
        val arguments = fragment.arguments
        when {
          // Arguments are required here, so a fragment created without them fails at once with its
          // own name in the message.
          arguments == null -> {
            throw IllegalStateException("Fragment " + fragment + " has null arguments")
          }
          else -> {
            arguments
          }
        }
      }
      else -> fragment
    }
  }
}
