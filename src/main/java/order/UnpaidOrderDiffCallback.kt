package order

import androidx.recyclerview.widget.DiffUtil

/**
 * Typed on OrderBase, so one callback can serve any list of OrderBase items.
 */
object UnpaidOrderDiffCallback : DiffUtil.ItemCallback<OrderBase>() {
	override fun areItemsTheSame(oldItem: OrderBase, newItem: OrderBase): Boolean {
		// Compare the entire object.
		return oldItem == newItem // For data classes, "==" checks for equality of all fields.
	}

	override fun areContentsTheSame(oldItem: OrderBase, newItem: OrderBase): Boolean {
		// Compare only the "orderRefCode" property.
		return oldItem.orderRefCode == newItem.orderRefCode
	}
}
