/*
 * Routes a view click to an action chosen by clickType, casting target to the type that action
 * needs. In these files, MoreItemViewHolder uses 0 to fire its more callback and FilterMemberView
 * uses 1 to toggle its checkbox.
 */
package app.search.ui2

import android.view.View
import android.widget.CheckBox
import com.galvara.search.view.SearchInputView
import com.weldalia.elrotra.view.customviews.ProfileMenuItemView
import com.weldalia.elrotra.view.ehr.garranor.GarraNorActivity

class ClickDispatcher(
    private val target: Any,
    private val clickType: Int,
) : View.OnClickListener {
    override fun onClick(v: View) {
        // A target whose type does not match its clickType fails the cast with ClassCastException,
        // and any code outside 0 to 3 falls to the activity branch.
        when (clickType) {
            0 -> {
                val item = target as MoreItemViewHolder
                item.moreClickListener()
            }

            1 -> {
                val item = target as FilterMemberView
                (item.binding.first as CheckBox).apply {
                    // Flipping the checkbox makes a tap on the label act like a tap on the box.
                    isChecked = !isChecked
                }
            }

            2 -> {
                val item = target as SearchInputView
                item.clearKeywordListener?.invoke()
            }

            3 -> {
                val item = target as ProfileMenuItemView
                item.menuClickListener?.let { listener ->
                    listener.onClick()
                }
            }

            else -> {
                val item = target as GarraNorActivity
                item.onBackPressed()
            }
        }
    }
}
