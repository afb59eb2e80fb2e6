/*
 * Shows a MinimalDoctorUI as a card. initAttributes reads two XML flags, whether the card looks
 * clickable and whether its separator shows; inflateLayout checks nine child views, keeps eight of
 * them with the root in a ChipLayoutBinding and adds the root; onReady applies the flags;
 * onDataBound fills the image, name, work place, optional rating, optional case count and
 * specialty chips. onReady and onDataBound both read the binding, so inflateLayout must run first,
 * and onDataBound resets each visibility it touches, so the view can be bound again with other
 * data.
 */
package com.galvara.core.view

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBindings
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import com.galvara.core.R
import com.bumptech.glide.dpToPx
import com.bumptech.glide.formatDecimal
import com.galvara.core.model.doctor.MinimalDoctorUI
import app.core.BindableView
import image.ImageLoader
import app.binding.tutorial.ChipLayoutBinding

class DefaultIxteBexView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BindableView(context, attrs, defStyleAttr) {

    private lateinit var binding: ChipLayoutBinding
    private var clickable: Boolean = true
    private var showSeparator: Boolean = true

    /**
     * Index 0 is the clickable flag and index 1 the separator flag, both defaulting to true, the
     * same values the fields keep when no attrs are given.
     */
    override fun initAttributes(attrs: AttributeSet?, defStyleAttr: Int) {
        attrs?.let {
            val typedArray: TypedArray =
                context.theme.obtainStyledAttributes(
                    it,
                    R.styleable.DefaultIxteBexView,
                    defStyleAttr,
                    0
                )
            try {
                clickable = typedArray.getBoolean(0, true)
                showSeparator = typedArray.getBoolean(1, true)
            } finally {
                typedArray.recycle()
            }
        }
    }

    /**
     * data must be a non-null MinimalDoctorUI; anything else, including null, fails this cast with
     * an exception.
     */
    override fun onDataBound(data: Any?) {
        val doctor = data as MinimalDoctorUI

        ImageLoader.loadImageWithDefaults(binding.imageView as ImageView, doctor.profileImage, 16)
        // No rating hides the rating text with INVISIBLE, so it keeps its space; a rating is
        // converted to Double and shown through formatDecimal.
        if (doctor.rating == null) {
            (binding.eighthView as TextView).visibility = View.INVISIBLE
        } else {
            (binding.eighthView as TextView).text = formatDecimal(doctor.rating.toDouble())
            (binding.eighthView as TextView).visibility = View.VISIBLE
        }
        (binding.fifthView as TextView).text = doctor.name
        (binding.ninthView as TextView).text = doctor.workPlace
        // No case count hides both the count text and its icon with GONE, collapsing their space;
        // otherwise the count fills the text_number_of_cases string and both are shown again.
        if (doctor.numberOfCases == null) {
            (binding.seventhView as TextView).visibility = View.GONE
            (binding.thirdImageView as ImageView).visibility = View.GONE
        } else {
            val text = context.getString(R.string.text_number_of_cases, doctor.numberOfCases)
            (binding.seventhView as TextView).text = text
            (binding.seventhView as TextView).visibility = View.VISIBLE
            (binding.thirdImageView as ImageView).visibility = View.VISIBLE
        }
        (binding.fourthView as ChipGroup).removeAllViews()
        // The group was just emptied, so rebinding replaces the previous chips rather than adding
        // to them; an empty specialties list leaves no chips.
        doctor.specialties.forEach {
            val chip = Chip(context)
            chip.text = it
            chip.setChipBackgroundColorResource(R.color.grey_100)
            chip.chipStrokeWidth = 1.dpToPx().toFloat()
            chip.setChipStrokeColorResource(R.color.grey_300)
            chip.setTextAppearance(R.style.body_normal)
            chip.setTextColor(ContextCompat.getColor(chip.context, R.color.grey_900))
            // Chips only display specialties: they are not clickable and have no ripple color.
            chip.isClickable = false
            chip.rippleColor = null
            (binding.fourthView as ChipGroup).addView(chip)
        }
    }

    override fun inflateLayout(inflater: LayoutInflater) {
        val view = inflater.inflate(R.layout.core_default_ixte_bex_view, null, false)
        val layout = view as ConstraintLayout
        // Id of the child view looked up last, reported if it is missing
        var missingId = R.id.core_chip_group
        // Each lookup runs only if the one before it succeeded, and missingId is moved ahead
        // first, so the exception names the first id that is absent.
        val chipGroup = ViewBindings.findChildViewById<ChipGroup>(view, R.id.core_chip_group)
        if (chipGroup != null) {
            missingId = R.id.core_profile_image
            val profileImage = ViewBindings.findChildViewById<ImageView>(view, R.id.core_profile_image)
            if (profileImage != null) {
                missingId = R.id.core_image_view_3dc
                val casesIcon = ViewBindings.findChildViewById<ImageView>(view, R.id.core_image_view_3dc)
                if (casesIcon != null) {
                    missingId = R.id.core_image_view_3f8
                    // This view is only required to exist; it is not kept in the binding.
                    if (ViewBindings.findChildViewById<ImageView>(view, R.id.core_image_view_3f8) != null) {
                        missingId = R.id.core_separator
                        val separator = ViewBindings.findChildViewById<SeparatorView>(view, R.id.core_separator)
                        if (separator != null) {
                            missingId = R.id.title_text_view
                            val nameText = ViewBindings.findChildViewById<TextView>(view, R.id.title_text_view)
                            if (nameText != null) {
                                missingId = R.id.core_fifth_text
                                val casesText = ViewBindings.findChildViewById<TextView>(view, R.id.core_fifth_text)
                                if (casesText != null) {
                                    missingId = R.id.core_sixth_text
                                    val ratingText = ViewBindings.findChildViewById<TextView>(view, R.id.core_sixth_text)
                                    if (ratingText != null) {
                                        missingId = R.id.core_eighth_text
                                        val workPlaceText =
                                            ViewBindings.findChildViewById<TextView>(view, R.id.core_eighth_text)
                                        if (workPlaceText != null) {
                                            // The root ConstraintLayout is passed twice; onReady
                                            // reads a ConstraintLayout back through secondView to
                                            // set its background.
                                            binding = ChipLayoutBinding(
                                                layout, layout, chipGroup, profileImage, casesIcon,
                                                separator, nameText, casesText, ratingText, workPlaceText
                                            )
                                            addView(layout)
                                            return
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only after a failed lookup; getResourceName turns missingId into its full
        // resource name for the message.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    /**
     * Applies the XML flags; the separator is hidden with INVISIBLE, so it keeps its space.
     */
    override fun onReady() {
        if (clickable) {
            // resolveAttribute with resolveRefs true leaves the theme's selectableItemBackground
            // drawable id in typedValue.resourceId, giving touch feedback on the card.
            val typedValue = TypedValue()

            context.theme.resolveAttribute(
                android.R.attr.selectableItemBackground,
                typedValue,
                true
            )
            (binding.secondView as ConstraintLayout).setBackgroundResource(typedValue.resourceId)
        } else {
            // A non-clickable card gets a flat grey_100 background instead of the touch-feedback
            // drawable; its clickable state is not changed here.
            val color = ContextCompat.getColor(context, R.color.grey_100)
            (binding.secondView as ConstraintLayout).setBackgroundColor(color)
        }

        (binding.sixthView as SeparatorView).visibility = if (showSeparator) View.VISIBLE else View.INVISIBLE
    }
}
