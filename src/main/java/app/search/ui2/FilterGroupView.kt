/*
 * Displays one filter group as a title over a list of FilterMemberView check rows and reads back
 * which members are ticked. inflateLayout must run first to set the binding. bind then rebuilds
 * the rows from a StatefulFilterGroup. latestStateFilterGroup later turns the live checkbox states
 * into a new StatefulFilterGroup for the same group.
 */
package app.search.ui2

import android.content.Context
import android.text.SpannableString
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.forEach
import androidx.viewbinding.ViewBindings
import app.ui.base.BaseBindingView
import app.ui.filter.FilterGroupBinding
import com.galvara.search.model.FilterMember
import com.galvara.search.model.SelectedFilter
import com.galvara.search.model.StatefulFilterGroup
import com.galvara.search.model.isSelected
import com.galvara.search.model.toSelectedFilter

class FilterGroupView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : BaseBindingView(context, attrs, defStyleAttr) {

    private lateinit var binding: FilterGroupBinding

    override fun inflateLayout(inflater: LayoutInflater) {
        // Inflated without a parent and then attached to this view by the addView call below.
        val view = inflater.inflate(2131559013, null, false)
        // Tracks the id of the view being looked up, for the error message
        var id = 2131362369
        // As in the other bindings, id is moved ahead of each lookup so the error names the first
        // child that is missing.
        val containerSelectors = ViewBindings.findChildViewById<LinearLayout>(view, 2131362369)
        if (containerSelectors != null) {
            id = 2131364010
            val title = ViewBindings.findChildViewById<TextView>(view, 2131364010)
            if (title != null) {
                val root = view as LinearLayout
                binding = FilterGroupBinding(root, containerSelectors, title, 1)
                addView(root)
                return
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    /**
     * Built from the checkboxes on screen rather than from the bound selectedFilters, so ticks the
     * user made since bind are included. Children that are not FilterMemberView are skipped.
     */
    val latestStateFilterGroup: StatefulFilterGroup
        get() {
            // Throws NullPointerException if no data has been set on this view yet.
            val filterGroup = (data!! as StatefulFilterGroup).filterGroup
            val selectedFilters = ArrayList<SelectedFilter>()
            binding.containerSelectors.forEach {
                if (it is FilterMemberView && (it.binding.first as CheckBox).isChecked) {
                    // Each ticked member becomes a SelectedFilter tagged with the group's
                    // groupFilterRef. With three members and only the second ticked, the result
                    // holds one entry.
                    selectedFilters += (it.data!! as FilterMember).toSelectedFilter(
                        (data!! as StatefulFilterGroup).filterGroup.groupFilterRef,
                    )
                }
            }
            return StatefulFilterGroup(filterGroup, selectedFilters)
        }

    override fun bind(data: Any) {
        val item = data as StatefulFilterGroup
        binding.title.text = item.filterGroup.groupTitle
        // Clears earlier rows so rebinding does not append duplicates.
        binding.containerSelectors.removeAllViews()
        item.filterGroup.members.forEach {
            // Selection is decided for each member from the bound selectedFilters, then applied to
            // the new row's checkbox.
            val selected = it.isSelected(item.selectedFilters)
            binding.containerSelectors.addView(
                FilterMemberView(context).apply {
                    bindData(it)
                    setText(SpannableString(it.title))
                    setCheck(selected)
                },
            )
        }
    }
}
