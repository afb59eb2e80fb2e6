/*
 * Shows one filter group as a title above a vertical list of FilterMemberView checkboxes and reads
 * the user's choices back. inflateLayout must run first to create the binding. onDataBound then
 * takes a StatefulFilterGroup and rebuilds one member view per filter member with its checked
 * state. getLatestStateFilterGroup walks those children to build a new StatefulFilterGroup holding
 * the current selections.
 */
package app.legal

import com.weldalia.elrotra.R
import android.content.Context
import android.text.SpannableString
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBindings
import app.binding.generic.AddButtonBinding
import app.core.BindableView
import com.galvara.search.model.FilterMember
import com.galvara.search.model.SelectedFilter
import com.galvara.search.model.StatefulFilterGroup
import com.galvara.search.model.isSelected
import com.galvara.search.model.toSelectedFilter

class FilterGroupView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BindableView(context, attrs, defStyleAttr) {

    /**
     * Set only in inflateLayout; any use before that throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: AddButtonBinding

    override fun inflateLayout(inflater: LayoutInflater) {
        val view = inflater.inflate(R.layout.search_filter_group, null, false)
        // missingId follows each lookup in turn, so the exception names the first required view
        // that is absent.
        var missingId = R.id.filter_group_selectors_0240
        val containerSelectors = ViewBindings.findChildViewById<LinearLayout>(view, R.id.filter_group_selectors_0240)
        if (containerSelectors != null) {
            missingId = R.id.text_three
            val title = ViewBindings.findChildViewById<TextView>(view, R.id.text_three)
            if (title != null) {
                val root = view as LinearLayout
                binding = AddButtonBinding(root, containerSelectors, title, 0)
                // The root was inflated without a parent, so it is attached here by hand.
                addView(root)
                return
            }
        }
        throw NullPointerException(
            "Missing required view with ID: " + view.resources.getResourceName(missingId)
        )
    }

    override fun onDataBound(data: Any?) {
        data as StatefulFilterGroup

        binding.title.text = data.filterGroup.groupTitle

        // Clearing first stops a rebind from stacking new member rows on top of earlier ones.
        binding.containerSelectors.removeAllViews()

        data.filterGroup.members.forEach {
            val checked = it.isSelected(data.selectedFilters)

            addNewFilterMember(it, checked)
        }
    }

    private fun addNewFilterMember(filterMember: FilterMember, checked: Boolean) {
        val memberView = FilterMemberView(context)
        memberView.bindData(filterMember)
        memberView.setText(SpannableString(filterMember.title))
        memberView.setCheck(checked)
        binding.containerSelectors.addView(memberView)
    }


    fun getLatestStateFilterGroup(): StatefulFilterGroup {
        val selectedFilters = mutableListOf<SelectedFilter>()
        // Only FilterMemberView children with a checked box count, and each one becomes a
        // SelectedFilter tagged with the group's groupFilterRef. For example, three members with
        // only the second checked give a one-element list.
        for (i in 0 until binding.containerSelectors.childCount) {
            val child = binding.containerSelectors.getChildAt(i)
            if (child is FilterMemberView) {
                if ((child.binding.first as CheckBox).isChecked) {
                    selectedFilters.add(
                        (child.data as FilterMember).toSelectedFilter(
                            (data as StatefulFilterGroup).filterGroup.groupFilterRef
                        )
                    )
                }
            }
        }

        // The bound group definition is reused; only the selection list is new.
        return StatefulFilterGroup((data as StatefulFilterGroup).filterGroup, selectedFilters)
    }
}
