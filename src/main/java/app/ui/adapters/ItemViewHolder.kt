/*
 * Binds an order summary row: tvCanceled shows the formatted reference code, an image strip and
 * the amount are filled in, and the date is hidden. Row clicks go through ClickDispatcher type 0
 * back to onItemClicked with the order reference code.
 */
package app.ui.adapters

import com.weldalia.elrotra.R

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.order.OrderImageAdapter
import app.ui.layout.FragmentPasscodeBinding
import order.OrderBase
import order.OrderSummary

class ItemViewHolder(
    val binding: FragmentPasscodeBinding,
    val onItemClicked: (orderRef: String?) -> Unit
) : app.ui.widget.BaseViewHolder(root = binding.root as ConstraintLayout) {

    companion object {

        val viewType = 0

    }

    /**
     * Data that is not an OrderBase throws ClassCastException; OrderBase items other than
     * OrderSummary set nothing.
     */
    override fun bind(data: Any, position: Int) {
        (data as OrderBase)
            .let { item ->
                when (item) {
                    is OrderSummary -> {
                        binding.root.setOnClickListener(ClickDispatcher(0, this, item))
                        binding.tvCanceled.apply {
                            text = getContext().getString(
                                R.string.label_order_digit,
                                item.orderRefCode
                            )
                        }
                        binding.imgContainer.apply {
                            // A new image adapter is created on every bind.
                            adapter = OrderImageAdapter(item.orderItemImages)
                        }
                        binding.tvBalance.text = item.orderItemAmount.toString()
                        // INVISIBLE keeps the date's layout space, unlike GONE.
                        binding.tvDate.visibility = View.INVISIBLE
                    }
                    else -> {}
                }
            }
    }
}
