/*
 * Shows a location section made of a title, an optional icon, an optional label, a SelectorView
 * and an extra EditText. initAttributes reads the title, text appearance, icon and label
 * visibility. onReady resets the border, binds a default choose_location model into the selector
 * and applies the stored attributes. onDataBound then replaces the selector contents with a
 * SelectableSectionUIModel and puts the second item's title in the EditText. The EditText is shown
 * only when isRequireSecondItem is true. setState switches the selector border between a normal
 * drawable and an error drawable.
 */
package com.galvara.payment.view

import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBindings
import app.core.BindableView
import com.galvara.core.model.Icon
import com.galvara.core.model.payment.SelectableSectionUIModel
import com.galvara.core.model.payment.SelectorUIModel
import com.galvara.payment.R
import extensions.hide
import extensions.show
import app.binding.CardLayoutBinding
import android.content.Context

class SelectableLocationSectionView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BindableView(
    context,
    attrs,
    defStyleAttr
) {

    /**
     * NORMAL_OR_SELECTED covers both the untouched and the chosen look with one plain border.
     * INVALID switches to the error border.
     */
    enum class SelectableLocationSectionState {
        NORMAL_OR_SELECTED,
        INVALID
    }

    /**
     * Starts with the Secondary_Title style, and initAttributes uses the same style as its
     * fallback, so the title always gets some style.
     */
    private var textAppearance: Int = R.style.PaymentSdk_TextAppearance_Secondary_Title
    /**
     * firstView is the extra input, secondView the icon, thirdView the title, fourthView the label
     * and fifthView the selector.
     */
    private lateinit var binding: CardLayoutBinding

    private var title: String? = null
    private var icon: Drawable? = null

    private var labelVisible: Boolean = false


    /**
     * When attrs is null the fields keep their initial values: the title is null, there is no icon
     * and the label is hidden.
     */
    override fun initAttributes(attrs: AttributeSet?, defStyleAttr: Int) {
        attrs?.let {
            val typedArray = context.theme.obtainStyledAttributes(
                it,
                R.styleable.SelectableLocationSection,
                defStyleAttr,
                0
            )

            try {
                title = typedArray.getString(R.styleable.SelectableLocationSection_sls_title)
                // getResourceId returns the fallback when the attribute is unset, so a view
                // without sls_textAppearance keeps Secondary_Title.
                textAppearance =
                    typedArray.getResourceId(
                        R.styleable.SelectableLocationSection_sls_textAppearance,
                        R.style.PaymentSdk_TextAppearance_Secondary_Title
                    )
                typedArray.getString(R.styleable.SelectableLocationSection_sls_hint_one)
                typedArray.getString(R.styleable.SelectableLocationSection_sls_hint_two)
                icon = typedArray.getDrawable(R.styleable.SelectableLocationSection_sls_icon)
                labelVisible =
                    typedArray.getBoolean(R.styleable.SelectableLocationSection_sls_labelVisible, false)
            } finally {
                typedArray.recycle() // Ensure resources are released
            }
        }
    }


    /**
     * The cast requires a non-null SelectableSectionUIModel. The state is reset first, so an error
     * border left from earlier validation is cleared whenever new data arrives.
     */
    override fun onDataBound(data: Any?) {
        data as SelectableSectionUIModel
        setState(SelectableLocationSectionState.NORMAL_OR_SELECTED)
        (binding.fifthView as SelectorView).bindData(data.selectorItemOne)
        (binding.firstView as EditText).setText(data.selectorItemTwo?.title)

        // The second item's title is written even when the input is then hidden. If
        // selectorItemTwo is null, setText receives null and the input shows empty text.
        if (data.isRequireSecondItem) {
            (binding.firstView as EditText).show()
        } else {
            (binding.firstView as EditText).hide()
        }
    }

    /**
     * Children are checked in the order input, icon, title, selector, label. missingId names the
     * first one that is absent in the thrown message.
     */
    override fun inflateLayout(inflater: LayoutInflater) {
        val view = inflater.inflate(R.layout.view_selectable_location_section, null, false)
        // Remembers which required child was looked up last, for the error message
        var missingId = R.id.edit_0080
        val locationInput = ViewBindings.findChildViewById<EditText>(view, R.id.edit_0080)
        if (locationInput != null) {
            missingId = R.id.core_image_view
            val iconView = ViewBindings.findChildViewById<ImageView>(view, R.id.core_image_view)
            if (iconView != null) {
                missingId = R.id.text_066e
                val titleView = ViewBindings.findChildViewById<TextView>(view, R.id.text_066e)
                if (titleView != null) {
                    missingId = R.id.view_06ca
                    val selectorView = ViewBindings.findChildViewById<SelectorView>(view, R.id.view_06ca)
                    if (selectorView != null) {
                        missingId = R.id.card_layout_second_text_view
                        val labelView = ViewBindings.findChildViewById<TextView>(view, R.id.card_layout_second_text_view)
                        if (labelView != null) {
                            val layout = view as LinearLayout
                            binding = CardLayoutBinding(layout, locationInput, iconView, titleView, selectorView, labelView)
                            addView(layout)
                            return
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }


    /**
     * Resets the border and fills the selector with a choose_location placeholder that uses the
     * location icon. The selector keeps this placeholder until onDataBound binds real data.
     */
    override fun onReady() {
        setState(SelectableLocationSectionState.NORMAL_OR_SELECTED)
        SelectorUIModel(
            title = context.getString(R.string.choose_location),
            icon = Icon.IconDrawableResId(R.drawable.location),
            false
        ).also { data ->
            (binding.fifthView as SelectorView).bindData(data = data)
        }
        binding.run {
            (thirdView as TextView).text = title
            (thirdView as TextView).setTextAppearance(textAppearance)
            // As in the address section, a missing icon drawable hides the icon with GONE instead
            // of leaving empty space.
            icon?.let {
                (secondView as ImageView).setImageDrawable(it)
                (secondView as ImageView).visibility = VISIBLE
            } ?: run {
                (secondView as ImageView).visibility = GONE
            }
            (fourthView as TextView).visibility = if (labelVisible) VISIBLE else GONE
        }
    }

    /**
     * The remove callback is an empty block, so remove taps on the selector are ignored and only
     * selector taps reach the caller.
     */
    fun setOnSelectableSectionViewListener(
        onPrimarySelectorClick: () -> Unit,
    ) {
        (binding.fifthView as SelectorView).setOnSelectSelectorListener(
            onSelectorClick = { onPrimarySelectorClick() },
            onRemoveButtonClick = { }
        )
    }

    /**
     * Only the selector's background changes. The title style and label stay as onReady set them.
     */
    fun setState(
        state: SelectableLocationSectionState,
    ) {
        when (state) {
            SelectableLocationSectionState.INVALID -> {
                (binding.fifthView as SelectorView).setRootBackground(R.drawable.selector_view_border_error)
            }

            SelectableLocationSectionState.NORMAL_OR_SELECTED -> {
                (binding.fifthView as SelectorView).setRootBackground(R.drawable.selector_view_border)
            }
        }
    }
}
