/*
 * Inflates view_available_coupon, binds an AvailableCoupon to it and sends action clicks with the
 * coupon's payload to useCouponListener. inflate sets the lateinit binding and must run before
 * bind. It looks up the action, icon, description and title views in that order and throws naming
 * the first one that is missing. The title slot shows displayName, the description slot shows
 * description, and the icon shows only when present.
 */
package app.ui.views

import app.ui.base.BaseBindingView
import app.ui.layout.FragmentPasscodeBinding
import com.galvara.core.model.loadTo
import com.galvara.fit.R
import com.galvara.fit.model.AvailableCoupon
import com.galvara.fit.model.CouponPayload
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.viewbinding.ViewBindings

class CouponView2 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseBindingView(context, attrs, defStyleAttr) {

    private lateinit var binding: FragmentPasscodeBinding
    @JvmField
    var useCouponListener: ((CouponPayload) -> Unit)? = null


    override fun bind(item: Any) {
        val coupon = item as AvailableCoupon
        (binding.secondaryTextView as TextView).text = coupon.displayName
        (binding.primaryTextView as TextView).text = coupon.description
        (binding.actionView as TextView).setOnClickListener { useCouponListener?.invoke(coupon.payload) }
        // The icon is loaded only when present, and a null icon hides the image with GONE so it
        // takes no layout space.
        coupon.icon?.loadTo(binding.accessoryView as ImageView)
        (binding.accessoryView as ImageView).visibility = if (coupon.icon == null) View.GONE else View.VISIBLE
    }

    override fun inflate(inflater: LayoutInflater) {
        val view = inflater.inflate(R.layout.view_available_coupon, null, false)
        // Id of the first required child that is missing
        var missingId = R.id.core_verify_button
        val actionView = ViewBindings.findChildViewById<TextView>(view, R.id.core_verify_button)
        if (actionView != null) {
            missingId = R.id.core_image_view
            val iconView = ViewBindings.findChildViewById<ImageView>(view, R.id.core_image_view)
            if (iconView != null) {
                missingId = R.id.tv_coupon_description
                val descriptionView = ViewBindings.findChildViewById<TextView>(view, R.id.tv_coupon_description)
                if (descriptionView != null) {
                    missingId = R.id.notificationTitle
                    val titleView = ViewBindings.findChildViewById<TextView>(view, R.id.notificationTitle)
                    if (titleView != null) {
                        // The inflated root must be a FrameLayout; any other root type makes this
                        // cast throw.
                        val layout = view as FrameLayout
                        binding = FragmentPasscodeBinding(layout, actionView, iconView, descriptionView, titleView, 0)
                        addView(layout)
                        return
                    }
                }
            }
        }
        // For example, with only the title view missing, missingId is notificationTitle and the
        // exception names that resource.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }
    /**
     * The click handler reads useCouponListener when clicked, so setting it after bind still
     * works, and each call replaces the previous listener.
     */
    fun setOnUseCouponClickListener(listener: (CouponPayload) -> Unit) {
        useCouponListener = listener

    }

}
