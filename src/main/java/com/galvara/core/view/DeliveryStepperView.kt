/*
 * Shows a three-step delivery progress indicator, with one circle, icon and label per step, driven
 * by a DeliveryUIStatus. onDataBound depends on inflateLayout having run first, because
 * inflateLayout alone assigns binding. inflateLayout checks each required child, reports the first
 * absent one by resource name, and attaches the inflated root. onDataBound maps the status to a
 * background drawable, icon tint and label visibility for each step, and it writes the same
 * properties in every branch, so none of them keeps a value from a status bound earlier.
 */
package com.galvara.core.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat.getDrawable
import androidx.viewbinding.ViewBindings
import app.core.BindableView
import com.galvara.core.R
import com.galvara.core.model.delivery.DeliveryUIStatus
import util.setTintColor
import widgets.LayoutDeliveryStepperBinding

/**
 * Custom view for displaying the delivery stepper.
 *
 * @param context The context.
 * @param attrs The attribute set.
 * @param defStyleAttr The default style attribute.
 */
class DeliveryStepperView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : BindableView(context, attrs, defStyleAttr) {

    /**
     * Assigned only in inflateLayout. Reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: LayoutDeliveryStepperBinding

    /**
     * Binds the delivery status to the view.
     *
     * @param data The delivery status.
     */
    override fun onDataBound(data: Any?) {
        // The cast throws if data is null or not a DeliveryUIStatus; afterwards data is smart-cast
        // for the when below.
        data as DeliveryUIStatus

        // Each branch sets the same ten properties: three circle backgrounds, three icon tints,
        // the delivery icon's drawable and three label visibilities. Because the set is identical
        // across branches, a rebind from, say, FAILED to PACKING overwrites every trace of the
        // earlier state.
        when (data) {
            // In PACKING only the first circle uses the filled drawable with a white icon; the
            // other two use the surface-variant drawable tinted primary_main, and all three labels
            // show.
            DeliveryUIStatus.PACKING -> {
                binding.cvPacking.background =
                    getDrawable(context, R.drawable.shape_circle_primary_main_filled_bar)
                binding.imgToPack.setTintColor(R.color.white)
                binding.tvPacking.visibility = View.VISIBLE

                binding.cvShipping.background =
                    getDrawable(context, R.drawable.shape_circle_surface_container_low_surface_variant_filled)
                binding.imgShipping.setTintColor(R.color.primary_main)
                binding.tvShipping.visibility = View.VISIBLE

                binding.cvDelivery.background =
                    getDrawable(context, R.drawable.shape_circle_surface_container_low_surface_variant_filled)
                // The delivery icon is set in every branch, not only in FAILED, because FAILED
                // swaps in ic_failed; without this reset, a rebind from FAILED would keep that
                // icon.
                binding.imgDelivery.setImageDrawable(getDrawable(context, R.drawable.ic_delivery))
                binding.imgDelivery.setTintColor(R.color.primary_main)
                binding.tvDelivery.visibility = View.VISIBLE
            }

            // In SHIPPING the first step switches to the light drawable and hides its label, the
            // second takes the filled look, and the third stays as in PACKING.
            DeliveryUIStatus.SHIPPING -> {
                binding.cvPacking.background =
                    getDrawable(context, R.drawable.shape_circle_primary_background_light)
                binding.imgToPack.setTintColor(R.color.primary_active)
                // INVISIBLE keeps the label's space in the layout, so hiding it does not shift
                // neighbouring views the way GONE could.
                binding.tvPacking.visibility = View.INVISIBLE

                binding.cvShipping.background =
                    getDrawable(context, R.drawable.shape_circle_primary_main_filled_bar)
                binding.imgShipping.setTintColor(R.color.white)
                binding.tvShipping.visibility = View.VISIBLE

                binding.cvDelivery.background =
                    getDrawable(context, R.drawable.shape_circle_surface_container_low_surface_variant_filled)
                binding.imgDelivery.setImageDrawable(getDrawable(context, R.drawable.ic_delivery))
                binding.imgDelivery.setTintColor(R.color.primary_main)
                binding.tvDelivery.visibility = View.VISIBLE

            }

            // In DELIVERED all three circles use the light drawable with primary_active tints, and
            // only the third label stays visible.
            DeliveryUIStatus.DELIVERED -> {
                binding.cvPacking.background =
                    getDrawable(context, R.drawable.shape_circle_primary_background_light)
                binding.imgToPack.setTintColor(R.color.primary_active)
                binding.tvPacking.visibility = View.INVISIBLE

                binding.cvShipping.background =
                    getDrawable(context, R.drawable.shape_circle_primary_background_light)
                binding.imgShipping.setTintColor(R.color.primary_active)
                binding.tvShipping.visibility = View.INVISIBLE

                binding.cvDelivery.background =
                    getDrawable(context, R.drawable.shape_circle_primary_background_light)
                binding.imgDelivery.setImageDrawable(getDrawable(context, R.drawable.ic_delivery))
                binding.imgDelivery.setTintColor(R.color.primary_active)
                binding.tvDelivery.visibility = View.VISIBLE

            }

            // In FAILED the first two circles return to the filled drawable with white icons and
            // hidden labels, while the third uses the secondary_main drawable and the failure
            // icon, with its label visible.
            DeliveryUIStatus.FAILED -> {
                binding.cvPacking.background =
                    getDrawable(context, R.drawable.shape_circle_primary_main_filled_bar)
                binding.imgToPack.setTintColor(R.color.white)
                binding.tvPacking.visibility = View.INVISIBLE

                binding.cvShipping.background =
                    getDrawable(context, R.drawable.shape_circle_primary_main_filled_bar)
                binding.imgShipping.setTintColor(R.color.white)
                binding.tvShipping.visibility = View.INVISIBLE

                binding.cvDelivery.background =
                    getDrawable(context, R.drawable.shape_circle_secondary_main_filled)
                binding.imgDelivery.setImageDrawable(getDrawable(context, R.drawable.ic_failed))
                binding.imgDelivery.setTintColor(R.color.primary_active)
                binding.tvDelivery.visibility = View.VISIBLE

            }
        }
    }

    /**
     * Inflates the layout, looks up every required child view and attaches the root.
     * Throws if a required view is missing from the layout.
     */
    override fun inflateLayout(inflater: LayoutInflater) {
        // The layout is inflated with no parent and attachToRoot false; the root joins this view
        // through addView only after every lookup has passed.
        val view = inflater.inflate(R.layout.core_delivery_stepper_view, null, false)
        // Id of the view currently looked up, reported if it is missing
        var missingId = R.id.core_first_frame
        // Setting missingId before each lookup means a null result leaves the chain with missingId
        // naming that view. For example, if core_third_icon is absent, missingId was just set to
        // it, the remaining checks are skipped, and the exception names core_third_icon. Only the
        // first absent view in this order is reported.
        val firstFrame = ViewBindings.findChildViewById<FrameLayout>(view, R.id.core_first_frame)
        if (firstFrame != null) {
            missingId = R.id.core_second_frame
            val secondFrame = ViewBindings.findChildViewById<FrameLayout>(view, R.id.core_second_frame)
            if (secondFrame != null) {
                missingId = R.id.core_third_frame
                val thirdFrame = ViewBindings.findChildViewById<FrameLayout>(view, R.id.core_third_frame)
                if (thirdFrame != null) {
                    missingId = R.id.core_first_icon
                    val firstIcon = ViewBindings.findChildViewById<ImageView>(view, R.id.core_first_icon)
                    if (firstIcon != null) {
                        missingId = R.id.core_second_icon
                        val secondIcon = ViewBindings.findChildViewById<ImageView>(view, R.id.core_second_icon)
                        if (secondIcon != null) {
                            missingId = R.id.core_third_icon
                            val thirdIcon = ViewBindings.findChildViewById<ImageView>(view, R.id.core_third_icon)
                            if (thirdIcon != null) {
                                missingId = R.id.core_image_view_46c
                                // This ImageView and the next must exist for inflation to succeed,
                                // but only their presence is checked; they are not passed to the
                                // binding.
                                if (ViewBindings.findChildViewById<ImageView>(view, R.id.core_image_view_46c) != null) {
                                    missingId = R.id.core_image_view_476
                                    if (ViewBindings.findChildViewById<ImageView>(view, R.id.core_image_view_476) != null) {
                                        missingId = R.id.core_first_label
                                        val firstLabel = ViewBindings.findChildViewById<TextView>(view, R.id.core_first_label)
                                        if (firstLabel != null) {
                                            missingId = R.id.core_second_label
                                            val secondLabel =
                                                ViewBindings.findChildViewById<TextView>(view, R.id.core_second_label)
                                            if (secondLabel != null) {
                                                missingId = R.id.core_third_label
                                                val thirdLabel =
                                                    ViewBindings.findChildViewById<TextView>(view, R.id.core_third_label)
                                                if (thirdLabel != null) {
                                                    // Throws ClassCastException if the layout root is
                                                    // not a ConstraintLayout.
                                                    val root = view as ConstraintLayout
                                                    // The ten arguments are positional and must match
                                                    // the binding constructor: root, three frames, three
                                                    // icons, then three labels.
                                                    binding = LayoutDeliveryStepperBinding(
                                                        root, firstFrame, secondFrame, thirdFrame,
                                                        firstIcon, secondIcon, thirdIcon,
                                                        firstLabel, secondLabel, thirdLabel
                                                    )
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
        // This is reached only when a lookup failed; getResourceName turns the id into its full
        // package:type/entry name for the message.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

}
