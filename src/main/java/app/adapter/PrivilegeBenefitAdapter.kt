/*
 * Shows PrivilegeBenefit entries in a RecyclerView, and PrivilegeBenefit.Diff handles the list
 * diffing. onCreateViewHolder inflates R.layout.item_privilege_benefit, confirms that five child
 * views exist, and builds a PrivilegeBenefitViewHolder that receives both callbacks.
 * onBindViewHolder passes each position and item to that holder.
 */
package app.adapter

import com.weldalia.elrotra.R
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.binding.CardLayoutBinding
import app.core.ItemViewHolder
import android.view.LayoutInflater
import com.galvara.core.model.privilege.promotion.PrivilegeBenefit
import com.galvara.core.view.SmallPrimaryButtonView

class PrivilegeBenefitAdapter(val bindButtonListener: (Int, String) -> Unit, val termClickListener: (PrivilegeBenefit) -> Unit) : ListAdapter<PrivilegeBenefit, RecyclerView.ViewHolder>(
    PrivilegeBenefit.Diff
) {

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Requires each holder to be an ItemViewHolder; any other type throws ClassCastException.
        holder as ItemViewHolder
        val item = getItem(position)
        holder.bind(position, item)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // attachToRoot is false because RecyclerView attaches item views itself; parent only
        // supplies layout parameters.
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_privilege_benefit, parent, false)
        // Each nested check moves missingId to the next id before looking it up. The exception
        // therefore reports the first absent view in the order btn_benefit_bind, iv_benefit_card,
        // text_two, tnc_program_title, text_three. For example, when only text_three is missing,
        // its name is reported.
        var missingId = R.id.btn_benefit_bind
        val button = ViewBindings.findChildViewById<SmallPrimaryButtonView>(view, R.id.btn_benefit_bind)
        if (button != null) {
            missingId = R.id.iv_benefit_card
            val image = ViewBindings.findChildViewById<ImageView>(view, R.id.iv_benefit_card)
            if (image != null) {
                missingId = R.id.text_two
                val firstText = ViewBindings.findChildViewById<TextView>(view, R.id.text_two)
                if (firstText != null) {
                    missingId = R.id.tnc_program_title
                    val secondText = ViewBindings.findChildViewById<TextView>(view, R.id.tnc_program_title)
                    if (secondText != null) {
                        missingId = R.id.text_three
                        val thirdText = ViewBindings.findChildViewById<TextView>(view, R.id.text_three)
                        if (thirdText != null) {
                            // This cast throws ClassCastException if the inflated root is not a
                            // LinearLayout.
                            val binding  = CardLayoutBinding(view as LinearLayout, button, image, firstText, secondText, thirdText, 2)
                            return PrivilegeBenefitViewHolder(binding, bindButtonListener, termClickListener)
                        }
                    }
                }
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

}
