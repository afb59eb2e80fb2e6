/*
 * Shows one prescription item. inflate looks up the image, description and name views, wraps them
 * with the root in a binding and adds the root under this view. bind then sets name, description
 * and image from a PrescriptionItemUIModel, and it depends on the binding that inflate assigns.
 */
package app.order.item

import com.weldalia.elrotra.R
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBindings
import image.ImageLoader
import app.ui.binding.TypedRootBinding
import base.BaseBindingView
import com.galvara.core.model.prescription.PrescriptionItemUIModel

class PrescriptionItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    private val callback: (PrescriptionItemUIModel) -> Unit = {},
) : BaseBindingView<Any>(context, attrs, defStyleAttr) {

    private lateinit var binding: TypedRootBinding

    // Looks up the child views by id; a missing required view fails with its resource name.
    override fun inflate(inflater: LayoutInflater) {
        val view = inflater.inflate(R.layout.core_follow_up_confirm_appointment_reminder_view, null, false)
        // Set to each id before its lookup, so the throw names the first view not found.
        var missingId = R.id.image_03d4
        val imageView = ViewBindings.findChildViewById<ImageView>(view, R.id.image_03d4)
        if (imageView != null) {
            missingId = R.id.tv_coupon_description
            val descriptionView = ViewBindings.findChildViewById<TextView>(view, R.id.tv_coupon_description)
            if (descriptionView != null) {
                missingId = R.id.notificationTitle
                val nameView = ViewBindings.findChildViewById<TextView>(view, R.id.notificationTitle)
                if (nameView != null) {
                    // Fails with ClassCastException if the layout root is not a LinearLayout.
                    val root = view as LinearLayout
                    binding = TypedRootBinding(root, imageView, descriptionView, nameView, 5)
                    addView(root)
                    return
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun bind(data: Any) {
        // Any other type throws ClassCastException; after this line data is smart-cast to
        // PrescriptionItemUIModel.
        data as PrescriptionItemUIModel
        (binding.view2 as TextView).text = data.itemName
        (binding.view as TextView).text = data.itemDescription
        ImageLoader.loadUrl(binding.view3 as ImageView, data.itemImage)
        // Each bind replaces the previous listener, so a tap reports the model from the latest
        // bind.
        binding.view3.setOnClickListener { callback.invoke(data) }
    }
}
