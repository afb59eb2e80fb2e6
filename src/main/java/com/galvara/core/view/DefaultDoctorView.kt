/*
 * Shows one doctor as a card built from an inflated layout. Both methods override BindableView,
 * and onDataBound depends on inflateLayout having run first, because inflateLayout is the only
 * place binding is assigned. inflateLayout checks that every required child exists, reports the
 * first absent one by resource name, and attaches the inflated root to this view. onDataBound
 * fills the card from a DefaultDoctorViewItem and rebuilds the specialty chips from scratch on
 * each call, so binding the same instance again leaves no chips from an earlier item.
 */
package com.galvara.core.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.HorizontalScrollView
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBindings
import app.core.BindableView
import bindings.LayoutDefaultDoctorBinding
import com.bumptech.glide.dpToPx
import com.bumptech.glide.formatDecimal
import com.bumptech.glide.formatFloat
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import com.galvara.core.R
import com.galvara.core.model.doctor.DefaultDoctorViewItem
import image.loadUrl

/**
 * Doctor card. inflateLayout builds the view tree and binding, and onDataBound fills it from a
 * DefaultDoctorViewItem.
 */
class DefaultDoctorView  @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : BindableView(context, attrs, defStyleAttr) {

    /**
     * Assigned only in inflateLayout. Reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: LayoutDefaultDoctorBinding

    override fun onDataBound(data: Any?) {
        // The cast throws if data is null or not a DefaultDoctorViewItem; after it, data is
        // smart-cast so the fields below can be read directly.
        data as DefaultDoctorViewItem

        // profileImage is handed unchanged to the loadUrl extension; nothing here checks it first.
        binding.ivdoctor.loadUrl(data.profileImage)

        // Rating text comes from formatDecimal and, further down, price text from formatFloat;
        // both receive the raw model values.
        binding.tvRating.text = formatDecimal(data.rating)
        binding.tvName.text = data.name
        binding.tvLangs.text = data.availableLanguages


        // Clearing first keeps rebinds from stacking chips: binding an item with specialties A and
        // B, then one with C, leaves only C. An empty specialties list leaves the group empty.
        binding.chipGroup.removeAllViews()
        for (specialty in data.specialties) {
            val chip = Chip(context).apply {
                text = specialty
                // Chips are display-only: they are not clickable, and clearing rippleColor below
                // removes touch feedback as well.
                isClickable = false

                setChipBackgroundColorResource(R.color.primary_active)
                // The stroke width comes from dpToPx of 1 and is converted to Float because
                // chipStrokeWidth takes a Float.
                chipStrokeWidth = 1.dpToPx().toFloat()
                setChipStrokeColorResource(R.color.stroke_color)

                // The text appearance is applied before setTextColor because a text appearance can
                // carry its own color; reversing the two calls could replace R.color.textColor
                // with the style's color.
                setTextAppearance(
                    com.google.android.material.R.style.TextAppearance_MaterialComponents_Chip
                )
                setTextColor(ContextCompat.getColor(context, R.color.textColor))

                rippleColor = null
            }
            binding.chipGroup.addView(chip)
        }


        binding.txtdegree.text = data.primarySpecialty
        binding.hospitalName.text = data.workPlace
        // numberOfCases is passed to its format string as is, while consultationDuration is turned
        // into a String first, so its placeholder receives text.
        binding.patients.text =
            context.getString(R.string.number_of_cases_during_last_2_years, data.numberOfCases)
        binding.time.text =
            context.getString(R.string.consultation_duration_mins, data.consultationDuration.toString())
        binding.price.text = formatFloat(data.consultationFee)
    }

    /**
     * Inflates the layout, looks up every required child view and attaches the root.
     * Throws if a required view is missing from the layout.
     */
    override fun inflateLayout(inflater: LayoutInflater) {
        // The layout is inflated with no parent and is not attached, so the root stands alone
        // until addView below.
        val view = inflater.inflate(R.layout.core_default_doctor_view, null, false)
        // Id of the view currently looked up, reported if it is missing
        var missingId = R.id.core_chip_group
        // Each level sets missingId to the id it is about to look up, so a null result falls
        // through to the throw with that id. For example, if core_first_text is absent, missingId
        // was just set to it, the deeper checks never run, and the message names core_first_text.
        // When several views are absent, only the first in this order is reported.
        val chipGroup = ViewBindings.findChildViewById<ChipGroup>(view, R.id.core_chip_group)
        if (chipGroup != null) {
            missingId = R.id.core_horizontal_scroll_view
            // The scroll view here and the three ImageViews below must be present, but only their
            // presence is checked; they are not handed to the binding.
            if (ViewBindings.findChildViewById<HorizontalScrollView>(view, R.id.core_horizontal_scroll_view) != null) {
                missingId = R.id.core_profile_image
                val profileImage = ViewBindings.findChildViewById<ImageView>(view, R.id.core_profile_image)
                if (profileImage != null) {
                    missingId = R.id.core_image_view_3dc
                    if (ViewBindings.findChildViewById<ImageView>(view, R.id.core_image_view_3dc) != null) {
                        missingId = R.id.core_image_view_3f3
                        if (ViewBindings.findChildViewById<ImageView>(view, R.id.core_image_view_3f3) != null) {
                            missingId = R.id.core_image_view_3f8
                            if (ViewBindings.findChildViewById<ImageView>(view, R.id.core_image_view_3f8) != null) {
                                missingId = R.id.core_first_text
                                val firstText = ViewBindings.findChildViewById<TextView>(view, R.id.core_first_text)
                                if (firstText != null) {
                                    missingId = R.id.core_second_text
                                    val secondText = ViewBindings.findChildViewById<TextView>(view, R.id.core_second_text)
                                    if (secondText != null) {
                                        missingId = R.id.core_third_text
                                        val thirdText = ViewBindings.findChildViewById<TextView>(view, R.id.core_third_text)
                                        if (thirdText != null) {
                                            missingId = R.id.core_text_view
                                            if (ViewBindings.findChildViewById<TextView>(view, R.id.core_text_view) != null) {
                                                missingId = R.id.title_text_view
                                                val fourthText =
                                                    ViewBindings.findChildViewById<TextView>(view, R.id.title_text_view)
                                                if (fourthText != null) {
                                                    missingId = R.id.core_fifth_text
                                                    val fifthText =
                                                        ViewBindings.findChildViewById<TextView>(view, R.id.core_fifth_text)
                                                    if (fifthText != null) {
                                                        missingId = R.id.core_sixth_text
                                                        val sixthText =
                                                            ViewBindings.findChildViewById<TextView>(view, R.id.core_sixth_text)
                                                        if (sixthText != null) {
                                                            missingId = R.id.core_seventh_text
                                                            val seventhText =
                                                                ViewBindings.findChildViewById<TextView>(view, R.id.core_seventh_text)
                                                            if (seventhText != null) {
                                                                missingId = R.id.core_eighth_text
                                                                val eighthText =
                                                                    ViewBindings.findChildViewById<TextView>(view, R.id.core_eighth_text)
                                                                if (eighthText != null) {
                                                                    // The cast throws ClassCastException unless the
                                                                    // layout's root is a ConstraintLayout.
                                                                    val root = view as ConstraintLayout
                                                                    // Arguments are positional and must follow the
                                                                    // binding constructor's order; swapping two
                                                                    // TextViews would still compile but put text in the
                                                                    // wrong place.
                                                                    binding = LayoutDefaultDoctorBinding(
                                                                        root, chipGroup, profileImage, firstText,
                                                                        secondText, thirdText, fourthText, fifthText,
                                                                        sixthText, seventhText, eighthText, 0
                                                                    )
                                                                    // Returning here skips the throw, which is reserved
                                                                    // for a missing view.
                                                                    addView(root)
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
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the missing id into its full package:type/entry name for the
        // exception message.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }
}
