package com.galvara.payment.view

import image.ImageLoader
import app.core.BindableView
import app.binding.tutorial.ProfileLayoutBinding
import com.google.android.material.imageview.ShapeableImageView
import com.galvara.core.model.payment.DoctorAppointmentUIModel
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBindings

/**
 * Shows one doctor appointment, bound from a DoctorAppointmentUIModel.
 */
class DoctorAppointmentView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BindableView(context, attrs, defStyleAttr) {

    private lateinit  var binding: ProfileLayoutBinding

    /**
     * value must be a DoctorAppointmentUIModel or the cast throws. inflateLayout must already have
     * run, since binding is lateinit.
     */
    override fun onDataBound(value: Any?) {
        value as Any
        val data = value as DoctorAppointmentUIModel

        (binding.seventhView as TextView).text = data.calendarDate
        (binding.eighthView as TextView).text = data.calendarMonth
        (binding.sixthView as TextView).text = data.doctorName
        (binding.secondView as ImageView).setImageResource(data.consultationChannelIcon)
        (binding.fourthView as TextView).text = data.consultationTime
        (binding.fifthView as TextView).text = data.consultationChannelName
        // The photo is loaded through ImageLoader, while the other fields are set directly.
        ImageLoader.loadImage(binding.thirdView as ShapeableImageView, data.doctorPhoto)
        (binding.ninthView as TextView).text = data.doctorRating
    }

    override fun inflateLayout(inflater: LayoutInflater) {
        val view = inflater.inflate(2131558999, null, false)
        // Every child view is required; the first missing one is reported by its resource name
        var missingId = 2131362742
        run {
            // Checked only for presence; this view and the two other unassigned lookups are not
            // kept in the binding.
            ViewBindings.findChildViewById<ImageView>(view, missingId) ?: return@run
            missingId = 2131362751
            ViewBindings.findChildViewById<ImageView>(view, missingId) ?: return@run
            missingId = 2131362754
            val secondView = ViewBindings.findChildViewById<ImageView>(view, missingId) ?: return@run
            missingId = 2131362757
            val thirdView = ViewBindings.findChildViewById<ShapeableImageView>(view, missingId) ?: return@run
            missingId = 2131363699
            val seventhView = ViewBindings.findChildViewById<TextView>(view, missingId) ?: return@run
            missingId = 2131363700
            val eighthView = ViewBindings.findChildViewById<TextView>(view, missingId) ?: return@run
            missingId = 2131363729
            val fourthView = ViewBindings.findChildViewById<TextView>(view, missingId) ?: return@run
            missingId = 2131363730
            val fifthView = ViewBindings.findChildViewById<TextView>(view, missingId) ?: return@run
            missingId = 2131363771
            val sixthView = ViewBindings.findChildViewById<TextView>(view, missingId) ?: return@run
            missingId = 2131363774
            val ninthView = ViewBindings.findChildViewById<TextView>(view, missingId) ?: return@run
            missingId = 2131364011
            ViewBindings.findChildViewById<TextView>(view, missingId) ?: return@run
            // The layout root must be a LinearLayout, or this cast throws ClassCastException.
            val root = view as LinearLayout
            binding = ProfileLayoutBinding(
                root, secondView, thirdView, seventhView,
                eighthView, fourthView, fifthView, sixthView, ninthView
            )
            addView(root)
            // Returning here skips the throw, which is reached only after a failed lookup.
            return
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }


}
