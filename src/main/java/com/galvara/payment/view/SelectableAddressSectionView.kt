/*
 * Wraps a SelectorAddressView with a title, an optional icon and an optional label, all configured
 * from sas_ XML attributes. initAttributes stores those values, and onReady applies them to the
 * children and passes the hint to the selector. onDataChanged forwards a possibly null
 * AddressModel to the selector. setOnSelectableSectionViewListener and setState forward click
 * callbacks and the invalid look to the same selector. The init block clears the base-class flag
 * hideOnNull for this view.
 */
package com.galvara.payment.view

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBindings
import app.core.BindableView
import app.binding.generic.AddressItemBinding
import com.galvara.core.model.payment.AddressModel
import com.galvara.payment.R

class SelectableAddressSectionView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BindableView(
    context,
    attrs,
    defStyleAttr
) {

    enum class SelectableAddressSectionState {
        INVALID
    }

    init {
        hideOnNull = false
    }

    /**
     * first is the icon, second the address selector, third the label and fourth the title. Every
     * method below reads it, so inflateLayout must run before them.
     */
    private lateinit var binding: AddressItemBinding

    private var title: String? = null
    private var icon: Drawable? = null

    private var labelVisible: Boolean = false

    private var hint: String? = null


    /**
     * When attrs is null every field keeps its default. A missing sas_labelVisible also reads as
     * false, so the label starts hidden.
     */
    override fun initAttributes(attrs: AttributeSet?, defStyleAttr: Int) {
        attrs?.let {
            val typedArray = context.theme.obtainStyledAttributes(
                it,
                R.styleable.SelectableAddressSection,
                defStyleAttr,
                0
            )

            try {
                title = typedArray.getString(R.styleable.SelectableAddressSection_sas_label)
                hint = typedArray.getString(R.styleable.SelectableAddressSection_sas_hint)
                icon = typedArray.getDrawable(R.styleable.SelectableAddressSection_sas_icon)
                labelVisible =
                    typedArray.getBoolean(R.styleable.SelectableAddressSection_sas_labelVisible, false)
            } finally {
                typedArray.recycle() // Ensure resources are released
            }
        }
    }


    /**
     * Casting to the nullable type lets null through to the selector, while a value of any other
     * type throws ClassCastException.
     */
    override fun onDataChanged(data: Any?) {
        data as AddressModel?
        (binding.second as SelectorAddressView).bindData(data)
    }

    /**
     * Children are looked up in the order icon, selector, label, title. missingId tracks the
     * current lookup, so the exception names the first child that is absent.
     */
    override fun inflateLayout(inflater: LayoutInflater) {
        val view = inflater.inflate(R.layout.view_selectable_address_section, null, false)
        // Remembers which required child was looked up last, for the error message
        var missingId = R.id.core_image_view
        val iconView = ViewBindings.findChildViewById<ImageView>(view, R.id.core_image_view)
        if (iconView != null) {
            missingId = R.id.view_06c9
            val selectorView = ViewBindings.findChildViewById<SelectorAddressView>(view, R.id.view_06c9)
            if (selectorView != null) {
                missingId = R.id.card_layout_second_text_view
                val labelView = ViewBindings.findChildViewById<TextView>(view, R.id.card_layout_second_text_view)
                if (labelView != null) {
                    missingId = R.id.text_three
                    val titleView = ViewBindings.findChildViewById<TextView>(view, R.id.text_three)
                    if (titleView != null) {
                        val layout = view as LinearLayout
                        binding = AddressItemBinding(layout, iconView, selectorView, labelView, titleView, 9)
                        addView(layout)
                        return
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }


    /**
     * The icon is shown only when the attribute supplied a drawable. Otherwise it is set to GONE,
     * so it takes no space. Label visibility follows labelVisible in the same way.
     */
    override fun onReady() {
        binding.run {
            (fourth as TextView).text = title
            icon?.let {
                (first as ImageView).setImageDrawable(it)
                (first as ImageView).visibility = VISIBLE
            } ?: run {
                (first as ImageView).visibility = GONE
            }
            (second as SelectorAddressView).setHint(hint)
            (third as TextView).visibility = if (labelVisible) VISIBLE else GONE
        }
    }

    /**
     * Each lambda is wrapped in a no-argument block before it is handed to the selector, so the
     * caller's functions are invoked only through these wrappers.
     */
    fun setOnSelectableSectionViewListener(
        onPrimarySelectorClick: () -> Unit,
        onPrimaryRemoveButtonClick: () -> Unit
    ) {
        (binding.second as SelectorAddressView).setOnSelectSelectorListener(
            onSelectorClick = { onPrimarySelectorClick() },
            onRemoveButtonClick = { onPrimaryRemoveButtonClick() }
        )
    }

    /**
     * INVALID is the only state, so every call applies the selector's error background and
     * switches the title to the Label text appearance. Nothing here restores the earlier look.
     */
    fun setState(
        state: SelectableAddressSectionState,
    ) {
        when (state) {
            SelectableAddressSectionState.INVALID -> {
                binding.apply {
                    (second as SelectorAddressView).setRootBackground(2131231006)
                    (fourth as TextView).setTextAppearance(R.style.PaymentSdk_TextAppearance_Label)
                }
            }
        }
    }
}
