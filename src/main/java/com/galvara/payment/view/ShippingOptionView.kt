/*
 * Renders one shipping choice as a selectable chip. inflateLayout builds the layout and the
 * lateinit binding, which every other method here needs, and initAttributes reads label, icon and
 * highlight from XML into fields. onReady later copies those fields into the views and wires the
 * click. onDataBound fills name, description and fee from a ShippingOptionUIModel, and
 * resetSelection and setOnSelectableSectionViewListener adjust selection state on the bound views.
 */
package com.galvara.payment.view

import app.callback.DisplayUtils

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.viewbinding.ViewBindings
import com.galvara.core.model.payment.ShippingOptionUIModel
import com.galvara.payment.R
import app.core.BindableView
import app.binding.tutorial.ChipLayoutBinding

class ShippingOptionView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    BindableView(context, attrs, defStyleAttr) {


    enum class DeliveryStatus {
        DELIVERY_NOT_EXIST
    }

    /**
     * Assigned only after every required child is found; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: ChipLayoutBinding

    /**
     * Stays null when no XML attributes are given, which leaves the label text empty in onReady.
     */
    private var label: String? = null
    private var icon: Drawable? = null
    private var highlighted: Boolean = false
    /**
     * Read at each click by the listener onReady installs, so assigning it after onReady still
     * takes effect; null makes the click do nothing.
     */
    var selectorListener: (() -> Unit)? = null

    override fun inflateLayout(inflater: LayoutInflater) {
        // Inflated without a parent; the root is added to this view only once all required
        // children are found.
        val view = inflater.inflate(R.layout.view_shipping_option, null, false)
        // Id of the required child being looked up, reported if it is missing
        var missingId = R.id.fragment_container
        // Each lookup sets missingId first, so a failure reports exactly the first child that was
        // absent.
        val containerLayout: LinearLayout? = ViewBindings.findChildViewById(view, missingId)
        if (containerLayout != null) {
            missingId = R.id.profile_layout_linear_layout_compat
            // This child is only checked for presence and is not passed into the binding.
            if (ViewBindings.findChildViewById<LinearLayout>(view, missingId) != null) {
                missingId = R.id.image_03ba
                val firstImage: ImageView? = ViewBindings.findChildViewById(view, missingId)
                if (firstImage != null) {
                    missingId = R.id.core_image_view
                    val secondImage: ImageView? = ViewBindings.findChildViewById(view, missingId)
                    if (secondImage != null) {
                        missingId = R.id.text_two
                        val firstCompatText: AppCompatTextView? = ViewBindings.findChildViewById(view, missingId)
                        if (firstCompatText != null) {
                            missingId = R.id.card_layout_second_text_view
                            val firstText: TextView? = ViewBindings.findChildViewById(view, missingId)
                            if (firstText != null) {
                                missingId = R.id.view_0865
                                val secondCompatText: AppCompatTextView? =
                                    ViewBindings.findChildViewById(view, missingId)
                                if (secondCompatText != null) {
                                    missingId = R.id.text_0867
                                    val secondText: TextView? = ViewBindings.findChildViewById(view, missingId)
                                    if (secondText != null) {
                                        missingId = R.id.text_three
                                        val thirdText: TextView? = ViewBindings.findChildViewById(view, missingId)
                                        if (thirdText != null) {
                                            missingId = R.id.text_08c8
                                            val fourthText: TextView? = ViewBindings.findChildViewById(view, missingId)
                                            if (fourthText != null) {
                                                // Assumes the layout root is a LinearLayout; any
                                                // other root type throws ClassCastException here.
                                                val root = view as LinearLayout
                                                binding = ChipLayoutBinding(
                                                    root, containerLayout, firstImage, secondImage,
                                                    firstCompatText, firstText, secondCompatText, secondText,
                                                    thirdText, fourthText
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
        val resourceName = view.resources.getResourceName(missingId)
        // Reached only when a lookup returned null; getResourceName turns the numeric id into a
        // readable name for the message.
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun initAttributes(attrs: AttributeSet?, defStyleAttr: Int) {
        // Without attributes, label, icon and highlighted keep their defaults of null, null and
        // false.
        if (attrs != null) {
            val typedArray = context.theme.obtainStyledAttributes(attrs, R.styleable.ShippingOptionView, defStyleAttr, 0)
            try {
                // Attribute indices within R.styleable.ShippingOptionView
                label = typedArray.getString(2)
                icon = typedArray.getDrawable(0)
                highlighted = typedArray.getBoolean(1, false)
            } finally {
                // Recycled in finally so the TypedArray is released even if reading an attribute
                // throws.
                typedArray.recycle()
            }
        }
    }

    override fun onDataBound(data: Any?) {
        // Throws for null or any other type; afterwards data is treated as ShippingOptionUIModel
        // for the rest of the method.
        data as ShippingOptionUIModel
        (binding.fourthView as TextView).text = data.shippingName
        (binding.sixthView as TextView).text = data.description

        // Exact double equality: a price of 0.0 shows the free-delivery text, while 12.5 goes
        // through DisplayUtils.formatPrice into the currency string resource.
        val feeString = if (data.price == 0.0) {
            context.getString(R.string.total_free_delivery)
        } else {
            context.getString(
                R.string.payment_value_with_currency_string,
                DisplayUtils.formatPrice(data.price)
            )
        }
        (binding.ninthView as TextView).text = feeString
    }

    override fun onReady() {
        (binding.eighthView as TextView).text = label

        // A null icon hides the image with GONE, so it takes no space instead of leaving an empty
        // slot.
        icon?.let {
            (binding.thirdImageView as ImageView).setImageDrawable(it)
            binding.thirdImageView.visibility = View.VISIBLE
        } ?: run {
            binding.thirdImageView.visibility = View.GONE
        }

        binding.fifthView.visibility = if (highlighted) View.VISIBLE else View.GONE
        binding.secondView.setOnClickListener {
            selectorListener?.invoke()
        }
    }

    fun resetSelection() {
        // Restores the default chip background and blanks seventhView; INVISIBLE rather than GONE
        // keeps its space, so the chip keeps its size.
        binding.secondView.setBackgroundResource(R.drawable.selector_chip_option_bg)
        (binding.seventhView as TextView).text = ""
        binding.seventhView.visibility = View.INVISIBLE
    }

    fun setOnSelectableSectionViewListener(onSelectorClick: () -> Unit) {
        selectorListener = onSelectorClick
        // Replaces any earlier listener and also makes imageView visible.
        binding.imageView.visibility = View.VISIBLE
    }
}
