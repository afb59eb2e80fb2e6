/*
 * Shows one order line: the product image, title, cost, amount with unit, and per-unit price, all
 * filled from an OrderItemUI in bind. inflate creates the view binding and must run before bind,
 * because binding is lateinit and reading it unset throws. A click on the image is forwarded, with
 * the item and the clicked view, to the callback registered through
 * setOnPrescriptionImageClickListener.
 */
package app.payment.channel

import com.galvara.payment.R

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import app.callback.DisplayUtils
import app.ui.layout.ItemPrivilegeBenefitBinding
import base.BaseBindingView
import com.galvara.core.model.payment.OrderItemUI
import image.loadWithPlaceholder

class OrderItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseBindingView<Any?>(context, attrs, defStyleAttr) {

    private lateinit var binding: ItemPrivilegeBenefitBinding
    private var onPrescriptionImageClick: ((OrderItemUI, View) -> Unit)? = null
    /**
     * Casts item to OrderItemUI, so passing anything else, including null, throws.
     */
    override fun bind(item: Any?) {
        val data = item as OrderItemUI
        binding.imageView.loadWithPlaceholder(
            url = data.imageUrl,
            placeholder = R.drawable.placeholder_square_1_1_whitebg
        )
        binding.actionView.text = data.title
        binding.containerView.text = context.getString(
            R.string.prescription_order_list_cost,
            DisplayUtils.formatPrice(data.cost)
        )
        binding.iconView.text = context.getString(
            R.string.prescription_order_list_amount,
            data.amount.toString(),
            data.unit
        )
        binding.textView.text = context.getString(
            R.string.prescription_order_list_sub_price_format,
            DisplayUtils.formatPrice(data.pricePreUnit),
            data.amount.toString()
        )
        // The callback field is read when the click happens, so a listener set after bind still
        // receives clicks. With none set, the click is ignored.
        binding.imageView.setOnClickListener {
            onPrescriptionImageClick?.invoke(data, it)
        }
    }

    override fun inflate(inflater: LayoutInflater) {
        binding = ItemPrivilegeBenefitBinding.inflate(inflater)
        addView(binding.root)
    }

    fun setOnPrescriptionImageClickListener(onPrescriptionImageClick: (OrderItemUI, View) -> Unit) {
        this.onPrescriptionImageClick = onPrescriptionImageClick
    }
}
