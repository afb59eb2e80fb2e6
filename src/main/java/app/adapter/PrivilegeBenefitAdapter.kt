package app.adapter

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
        holder as ItemViewHolder
        val item = getItem(position)
        holder.bind(position, item)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(2131559077, parent, false)
        var missingId = 2131362027
        val button = ViewBindings.findChildViewById<SmallPrimaryButtonView>(view, 2131362027)
        if (button != null) {
            missingId = 2131362773
            val image = ViewBindings.findChildViewById<ImageView>(view, 2131362773)
            if (image != null) {
                missingId = 2131363763
                val firstText = ViewBindings.findChildViewById<TextView>(view, 2131363763)
                if (firstText != null) {
                    missingId = 2131363851
                    val secondText = ViewBindings.findChildViewById<TextView>(view, 2131363851)
                    if (secondText != null) {
                        missingId = 2131363981
                        val thirdText = ViewBindings.findChildViewById<TextView>(view, 2131363981)
                        if (thirdText != null) {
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
