/*
 * Returns, on each call, the post-consultation fragment's arguments bundle for kind 0 or the
 * fragment itself for any other kind.
 */
package app.consultation.ui2

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.galvara.consultation.ui.PostConsultationFragment

/**
 * Kind 0 supplies the fragment's navigation arguments; any other kind supplies the fragment itself.
 */
class PostConsultationArgsProvider(
    private val postConsultationFragment: PostConsultationFragment,
    private val kind: Int
) : () -> Any {
    override operator fun invoke(): Any {
        when (kind) {
            0 -> {
                val fragment: Fragment = postConsultationFragment
                // A fragment that has no arguments bundle makes the call throw
                // IllegalStateException instead of returning null.
                val arguments: Bundle = fragment.arguments
                    ?: throw IllegalStateException("Fragment $fragment has null arguments")
                return arguments
            }

            else -> return postConsultationFragment
        }
    }
}
