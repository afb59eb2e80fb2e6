/*
 * Appointment card that inflates view_doctor_appointment, checks that eleven children exist, and
 * keeps eight of them plus the root in a binding. onDataBound copies a DoctorAppointmentUIModel
 * into those views: the date, month, doctor name, time, channel name and rating as text, the
 * channel icon as a drawable resource, and the doctor photo through ImageLoader. Because the
 * binding is lateinit, binding data before inflateLayout succeeds throws.
 */
package com.galvara.payment.view

import com.weldalia.elrotra.R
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

class DoctorAppointmentView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BindableView(context, attrs, defStyleAttr) {

    private lateinit  var binding: ProfileLayoutBinding

    override fun onDataBound(value: Any?) {
        // Throws on a null value before the model cast; a value that is not a
        // DoctorAppointmentUIModel fails the next cast with ClassCastException.
        value as Any
        val data = value as DoctorAppointmentUIModel

        (binding.seventhView as TextView).text = data.calendarDate
        (binding.eighthView as TextView).text = data.calendarMonth
        (binding.sixthView as TextView).text = data.doctorName
        (binding.secondView as ImageView).setImageResource(data.consultationChannelIcon)
        (binding.fourthView as TextView).text = data.consultationTime
        (binding.fifthView as TextView).text = data.consultationChannelName
        // thirdView holds the view_03c5 ShapeableImageView.
        ImageLoader.loadImage(binding.thirdView as ShapeableImageView, data.doctorPhoto)
        (binding.ninthView as TextView).text = data.doctorRating
    }

    override fun inflateLayout(inflater: LayoutInflater) {
        // Inflated with no parent, so the root's layout_ attributes are not applied before addView
        // attaches it.
        val view = inflater.inflate(R.layout.view_doctor_appointment, null, false)
        // Every child view is required; the first missing one is reported by its resource name
        var missingId = R.id.image_03b6
        // Lookups run in order, with missingId tracking the current id, and the first null exits
        // run so the throw below reports that id. For example, a missing text_0791 is reported
        // after six lookups succeed. The two leading images and text_08ab are checked but not
        // kept.
        run {
            ViewBindings.findChildViewById<ImageView>(view, missingId) ?: return@run
            missingId = R.id.image_03bf
            ViewBindings.findChildViewById<ImageView>(view, missingId) ?: return@run
            missingId = R.id.image_03c2
            val secondView = ViewBindings.findChildViewById<ImageView>(view, missingId) ?: return@run
            missingId = R.id.view_03c5
            val thirdView = ViewBindings.findChildViewById<ShapeableImageView>(view, missingId) ?: return@run
            missingId = R.id.text_0773
            val seventhView = ViewBindings.findChildViewById<TextView>(view, missingId) ?: return@run
            missingId = R.id.text_0774
            val eighthView = ViewBindings.findChildViewById<TextView>(view, missingId) ?: return@run
            missingId = R.id.text_0791
            val fourthView = ViewBindings.findChildViewById<TextView>(view, missingId) ?: return@run
            missingId = R.id.text_0792
            val fifthView = ViewBindings.findChildViewById<TextView>(view, missingId) ?: return@run
            missingId = R.id.title_text_view
            val sixthView = ViewBindings.findChildViewById<TextView>(view, missingId) ?: return@run
            missingId = R.id.text_07be
            val ninthView = ViewBindings.findChildViewById<TextView>(view, missingId) ?: return@run
            missingId = R.id.text_08ab
            ViewBindings.findChildViewById<TextView>(view, missingId) ?: return@run
            val root = view as LinearLayout
            // Arguments are matched by position, so their order here decides which view each
            // binding field holds.
            binding = ProfileLayoutBinding(
                root, secondView, thirdView, seventhView,
                eighthView, fourthView, fifthView, sixthView, ninthView
            )
            addView(root)
            // This non-local return leaves inflateLayout, so the throw below runs only after a
            // failed lookup.
            return
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }


}
