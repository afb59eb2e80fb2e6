/*
 * Renders the row that offers adding a new sub channel. bind shows the model's addTitle and wires
 * a click on the add area to the listener set by setOnAddButtonClickListener. inflate must run
 * first to create the lateinit binding.
 */
package app.payment.channel

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import base.BaseBindingView
import com.galvara.core.model.payment.PaymentChannelSubItemAddUIModel
import databinding.FilterGroupBinding

class PaymentChannelAddView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseBindingView<Any?>(context, attrs, defStyleAttr) {

    private lateinit var binding: FilterGroupBinding
    private var addButtonClickListener: ((PaymentChannelSubItemAddUIModel) -> Unit)? = null
    override fun bind(item: Any?) {
        val bindingData = item as PaymentChannelSubItemAddUIModel
        binding.addTitleView.text = bindingData.addTitle
        // The listener is looked up at click time and receives the same model that was passed to
        // bind.
        binding.addLayout.setOnClickListener {
            addButtonClickListener?.invoke(bindingData)
        }
    }

    override fun inflate(inflater: LayoutInflater) {
        binding = FilterGroupBinding.inflate(inflater)
        addView(binding.root)
    }

    fun setOnAddButtonClickListener(listener: (PaymentChannelSubItemAddUIModel) -> Unit) {
        this.addButtonClickListener = listener
    }
}
