package app.adapter

import android.widget.ImageView
import android.widget.TextView
import app.binding.CardLayoutBinding
import app.core.ItemViewHolder
import com.galvara.core.model.privilege.promotion.PrivilegeBenefit
import image.ImageLoader

/**
 * A privilege benefit card: image, name and its promotions as bullets. The button binds the
 * benefit's provider, and the terms link opens the benefit's terms.
 */
class PrivilegeBenefitViewHolder(
    private val binding: CardLayoutBinding,
    private val bindButtonListener: (Int, String) -> Unit,
    private val termClickListener: (PrivilegeBenefit) -> Unit,
) : ItemViewHolder(binding.root) {

    override fun onBind(item: Any?, position: Int) {
        val privilegeBenefit = item as PrivilegeBenefit
        (binding.fifthView as TextView).text = privilegeBenefit.name
        ImageLoader.loadImage(binding.secondView as ImageView, privilegeBenefit.imageUrl)
        // The bullets are joined with newlines and nothing follows the last one. For example,
        // ["A", "B"] gives "• A\n• B", and an empty list gives empty text.
        (binding.thirdView as TextView).text = privilegeBenefit.privilegePromotion.joinToString("\n") { "• $it" }
        binding.firstView.setOnClickListener { bindButtonListener(privilegeBenefit.providerId, privilegeBenefit.privilegeCode) }
        binding.fourthView.setOnClickListener { termClickListener(privilegeBenefit) }
    }
}
