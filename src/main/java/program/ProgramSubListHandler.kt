/*
 * Routes values from ProgramSubListActivity by kind. Kinds 0 and 1 open ActivePlansActivity with a
 * reference code, and kinds 2 and 3 fill the primary and secondary adapters. Kind 4 switches
 * between the loader and the content, and kinds 5 and above show or hide the primary or secondary
 * "more" views. Each branch casts value to the type it expects, so a mismatched value throws
 * ClassCastException.
 */
package program

import android.content.Intent
import android.view.View
import com.galvara.fit.ui.ActivePlansActivity
import com.galvara.fit.ui.program.ProgramSubListActivity

class ProgramSubListHandler(
    private val activity: ProgramSubListActivity,
    private val kind: Int,
) : Function1<Any?, Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                val refCode = value as String
                val intent = Intent(activity, ActivePlansActivity::class.java).apply {
                    putExtra("extra-ref-code", refCode)
                }
                activity.startActivity(intent)
            }
            // Kind 1 builds and starts the same intent as kind 0.
            1 -> {
                val refCode = value as String
                val intent = Intent(activity, ActivePlansActivity::class.java).apply {
                    putExtra("extra-ref-code", refCode)
                }
                activity.startActivity(intent)
            }
            2 -> {
                val programs = value as List<Nothing>
                // An empty list is skipped, so the adapter keeps whatever it last showed instead
                // of being cleared.
                if (programs.isNotEmpty()) {
                    activity.primaryAdapter.submitList(programs)
                }
            }
            3 -> {
                val subPrograms = value as List<Nothing>
                if (subPrograms.isNotEmpty()) {
                    activity.secondaryAdapter.submitList(subPrograms)
                }
            }
            4 -> {
                // A null value counts as false, so null shows the sections and hides the loader.
                val isLoading = (value as Boolean?) == true
                if (isLoading) {
                    activity.binding.loadingView.visibility = View.VISIBLE
                    activity.binding.primarySection.visibility = View.GONE
                    activity.binding.secondarySection.visibility = View.GONE
                    // Loading hides all three content containers at once, and the else branch
                    // restores all of them.
                    activity.binding.contentView.visibility = View.GONE
                } else {
                    activity.binding.loadingView.visibility = View.GONE
                    activity.binding.primarySection.visibility = View.VISIBLE
                    activity.binding.secondarySection.visibility = View.VISIBLE
                    activity.binding.contentView.visibility = View.VISIBLE
                }
            }
            5 -> {
                // As with loading, null or false hides the view; kind 6 and above control the
                // secondary view in the else branch below.
                val hasMore = (value as Boolean?) == true
                if (hasMore) {
                    activity.binding.primaryMoreView.visibility = View.VISIBLE
                } else {
                    activity.binding.primaryMoreView.visibility = View.GONE
                }
            }
            else -> {
                val hasMore = (value as Boolean?) == true
                if (hasMore) {
                    activity.binding.secondaryMoreView.visibility = View.VISIBLE
                } else {
                    activity.binding.secondaryMoreView.visibility = View.GONE
                }
            }
        }
    }
}
