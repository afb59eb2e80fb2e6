/*
 * Prescription header that inflates view_doctor_prescription and requires a photo view and a name
 * text. onDataBound fills them from a DoctorPrescriptionUIModel, setting the name as text and
 * passing the photo to ImageLoader. Binding data before inflateLayout succeeds throws, because the
 * binding is lateinit.
 */
package com.galvara.payment.view

import com.weldalia.elrotra.R
import image.ImageLoader
import app.core.BindableView
import app.binding.generic.LayoutBinding
import com.google.android.material.imageview.ShapeableImageView
import com.galvara.core.model.payment.DoctorPrescriptionUIModel
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBindings

class DoctorPrescriptionView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BindableView(context, attrs, defStyleAttr) {

    private  lateinit var binding: LayoutBinding

    override fun onDataBound(value: Any?) {
        // Throws on a null value; any other type fails the following cast with ClassCastException.
        value as Any
        val data = value as DoctorPrescriptionUIModel

        (binding.second as TextView).text = data.doctorName
        ImageLoader.loadImage(binding.first as ShapeableImageView, data.doctorPhoto)
    }

    override fun inflateLayout(inflater: LayoutInflater) {
        val view = inflater.inflate(R.layout.view_doctor_prescription, null, false)
        // Every child view is required; the first missing one is reported by its resource name
        var missingId = R.id.view_03c5
        // If view_03c5 is missing, missingId still holds it and the throw names it; otherwise a
        // missing title_text_view is named.
        run {
            val first = ViewBindings.findChildViewById<ShapeableImageView>(view, missingId) ?: return@run
            missingId = R.id.title_text_view
            val second = ViewBindings.findChildViewById<TextView>(view, missingId) ?: return@run
            val root = view as LinearLayout
            binding = LayoutBinding(root, first, second, 19)
            addView(root)
            // This non-local return skips the throw once both views are found.
            return
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }


}
