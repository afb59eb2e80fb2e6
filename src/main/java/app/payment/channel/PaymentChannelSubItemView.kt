/*
 * Shows one sub channel of a payment group: its title, an icon from a URL or a drawable resource,
 * an optional description and a selected marker. bind hides the whole row when given null.
 * Otherwise it fills the row and routes container clicks to the callback set with
 * setOnSelectedSubChannelClick. The binding is public so owners can reach inner views after bind,
 * and inflate must run before bind.
 */
package app.payment.channel

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.core.content.ContextCompat
import base.BaseBindingView
import app.viewbinding.FlexibleLayoutBinding
import com.galvara.core.model.Icon
import com.galvara.core.model.payment.PaymentChannelSubItemUIModel
import image.loadUrl

class PaymentChannelSubItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseBindingView<Any?>(context, attrs, defStyleAttr) {

    lateinit var binding: FlexibleLayoutBinding
    private var onSelectedSubChannelClick: ((PaymentChannelSubItemUIModel?) -> Unit)? = null
    override fun bind(item: Any?) {
        val subItemUIModel = item as PaymentChannelSubItemUIModel?
        when (subItemUIModel) {
            // A null model collapses the row with GONE, so it takes no space in the parent.
            null -> {
                binding.container.visibility = View.GONE
            }
            else -> {
                binding.container.visibility = View.VISIBLE
                binding.titleTextView.text = subItemUIModel.title
                when (subItemUIModel.icon) {
                    is Icon.IconUrl -> {
                        binding.iconImageView.loadUrl((subItemUIModel.icon as Icon.IconUrl).url)
                    }
                    is Icon.IconDrawableResId -> {
                        binding.iconImageView.setImageDrawable(
                            ContextCompat.getDrawable(
                                context,
                                (subItemUIModel.icon as Icon.IconDrawableResId).drawableResId
                            )
                        )
                    }
                    else -> {
                        // An icon that is neither a URL nor a drawable resource removes the image
                        // view from the layout.
                        binding.iconImageView.visibility = View.GONE
                    }
                }
                // A present description is set and shown. A null one removes the text view with
                // GONE, so the row shrinks instead of leaving an empty line.
                subItemUIModel.description?.let {
                    binding.descriptionTextView.text = it
                    binding.descriptionTextView.visibility = View.VISIBLE
                } ?: kotlin.run {
                    binding.descriptionTextView.visibility = View.GONE
                }
                // INVISIBLE rather than GONE keeps the marker's space reserved, so the row layout
                // does not shift when the selection changes.
                binding.selectedIconImageView.visibility =
                    if (!subItemUIModel.isSelected) View.INVISIBLE else View.VISIBLE
                binding.container.setOnClickListener {
                    onSelectedSubChannelClick?.invoke(subItemUIModel)
                }
            }
        }
    }

    override fun inflate(inflater: LayoutInflater) {
        binding = FlexibleLayoutBinding.inflate(inflater)
        addView(binding.root)
    }

    fun setOnSelectedSubChannelClick(onSelectedSubChannelId: (PaymentChannelSubItemUIModel?) -> Unit) {
        this.onSelectedSubChannelClick = onSelectedSubChannelId
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
