/*
 * Shows a selector row with a hint in its empty state and, once a SelectorUIModel is bound, a
 * title, an optional icon and either secondView or sixthView. initAttributes reads the hint and a
 * text appearance from XML, and onReady applies them and wires the root click. Each non-null
 * onDataChanged call sets every view it touches from the new model, so switching models needs no
 * separate clearing step. Click callbacks come in through setOnSelectSelectorListener and are read
 * only when a click happens, so they may be set before or after the listeners are attached.
 */
package com.galvara.payment.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBindings
import com.galvara.core.model.Icon
import com.galvara.core.model.payment.SelectorUIModel
import com.galvara.payment.R
import app.core.BindableView
import app.binding.tutorial.ProfileLayoutBinding
import image.load

@StabilityInferred(parameters = 0)
class SelectorView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : BindableView(context, attrs, defStyleAttr) {

    /**
     * Style for eighthView. It is PaymentHeader by default here, but it becomes RegularSmall when
     * attributes are given without unselected_text_appearance.
     */
    private var textAppearance = R.style.PaymentHeader
    private var hint: String? = null

    private lateinit var binding: ProfileLayoutBinding

    /**
     * Both callbacks are read inside click lambdas at tap time. Until setOnSelectSelectorListener
     * runs they are null and taps do nothing.
     */
    private var onSelectorClick: (() -> Unit)? = null
    private var onRemoveClick: (() -> Unit)? = null

    init {
        hideOnNull = false
        // Starts with thirdView shown and fourthView hidden, the same visibilities onDataChanged
        // sets for a null model.
        binding.thirdView.visibility = VISIBLE
        binding.fourthView.visibility = GONE
    }

    override fun inflateLayout(inflater: LayoutInflater) {
        val view = inflater.inflate(R.layout.selector_view, null, false)
        // Looks up the seven children in order, updating missingId before each one. The first null
        // result ends the chain, and its id is named in the thrown exception.
        var missingId = R.id.selector_view_first_image_view
        val firstImageView = ViewBindings.findChildViewById<ImageView>(view, R.id.selector_view_first_image_view)
        if (firstImageView != null) {
            missingId = R.id.profile_layout_linear_layout
            val firstLayout = ViewBindings.findChildViewById<LinearLayout>(view, R.id.profile_layout_linear_layout)
            if (firstLayout != null) {
                missingId = R.id.profile_layout_linear_layout_compat
                val secondLayout = ViewBindings.findChildViewById<LinearLayout>(view, R.id.profile_layout_linear_layout_compat)
                if (secondLayout != null) {
                    missingId = R.id.selector_view_second_image_view
                    val secondImageView = ViewBindings.findChildViewById<ImageView>(view, R.id.selector_view_second_image_view)
                    if (secondImageView != null) {
                        missingId = R.id.selector_view_third_image_view
                        val thirdImageView = ViewBindings.findChildViewById<ImageView>(view, R.id.selector_view_third_image_view)
                        if (thirdImageView != null) {
                            missingId = R.id.selector_view_first_text_view
                            val firstTextView = ViewBindings.findChildViewById<TextView>(view, R.id.selector_view_first_text_view)
                            if (firstTextView != null) {
                                missingId = R.id.selector_view_second_text_view
                                val secondTextView = ViewBindings.findChildViewById<TextView>(view, R.id.selector_view_second_text_view)
                                if (secondTextView != null) {
                                    // The root must be a FrameLayout, and it is passed to the
                                    // binding both as its root and as its last child.
                                    val root = view as FrameLayout
                                    binding = ProfileLayoutBinding(
                                        root,
                                        firstImageView,
                                        firstLayout,
                                        secondLayout,
                                        secondImageView,
                                        thirdImageView,
                                        firstTextView,
                                        secondTextView,
                                        root,
                                    )
                                    // attachToRoot was false, so the root is attached here.
                                    addView(root)
                                    return
                                }
                            }
                        }
                    }
                }
            }
        }
        // A required child view is missing from the inflated layout
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    /**
     * onReady applies the style to eighthView while onDataChanged sets its text, so any later
     * title is drawn with this appearance.
     */
    override fun onReady() {
        (binding.seventhView as TextView).text = hint
        (binding.eighthView as TextView).setTextAppearance(textAppearance)
        binding.rootView.setOnClickListener { onSelectorClick?.invoke() }
    }

    override fun onDataChanged(model: Any?) {
        // Nullable cast: null selects the empty state, while a non-null model of another type
        // throws ClassCastException.
        model as SelectorUIModel?
        if (model != null) {
            binding.thirdView.visibility = GONE
            binding.fourthView.visibility = VISIBLE

            // Resource icons are loaded through ContextCompat and URL icons through image.load.
            // Any other Icon value hides fifthView, so a previous icon does not stay visible.
            when (model.icon) {
                is Icon.IconDrawableResId -> {
                    binding.fifthView.visibility = VISIBLE
                    (binding.fifthView as ImageView).setImageDrawable(
                        ContextCompat.getDrawable(context, model.icon.drawableResId)
                    )
                }

                is Icon.IconUrl -> {
                    binding.fifthView.visibility = VISIBLE
                    (binding.fifthView as ImageView).load(model.icon.url)
                }

                else -> {
                    binding.fifthView.visibility = GONE
                }
            }

            // isShowClear drives secondView and sixthView in opposite directions, so exactly one
            // of them is visible. For example, true shows secondView and hides sixthView.
            binding.secondView.visibility = if (model.isShowClear) VISIBLE else GONE
            binding.sixthView.visibility = if (model.isShowClear) GONE else VISIBLE
            (binding.eighthView as TextView).text = model.title

            // Reattached on every bind. The lambda reads onRemoveClick when tapped, so a callback
            // set later is still used.
            binding.secondView.setOnClickListener { onRemoveClick?.invoke() }
        } else {
            // Back to the empty state. The icon, title and clear-button visibility are left as
            // they were last set.
            binding.thirdView.visibility = VISIBLE
            binding.fourthView.visibility = GONE
        }
    }

    fun setHint(hint: String?) {
        // Stores the hint and writes it at once, so the new text appears whether this is called
        // before or after onReady.
        this.hint = hint
        (binding.seventhView as TextView).text = hint
    }

    fun setOnSelectSelectorListener(
        onSelectorClick: () -> Unit,
        onRemoveButtonClick: () -> Unit,
    ) {
        // Replaces any earlier callbacks, which the click lambdas read when tapped.
        this.onSelectorClick = onSelectorClick
        this.onRemoveClick = onRemoveButtonClick
    }

    override fun initAttributes(attrs: AttributeSet?, defStyleAttr: Int) {
        // With null attrs nothing is read, and hint and textAppearance keep their current values.
        attrs?.let {
            val typedArray = context.theme.obtainStyledAttributes(
                it, R.styleable.SelectorView, defStyleAttr, 0
            )
            try {
                // getString returns null when the hint attribute is absent.
                hint = typedArray.getString(R.styleable.SelectorView_hint)
                textAppearance =
                    typedArray.getResourceId(
                        R.styleable.SelectorView_unselected_text_appearance,
                        R.style.RegularSmall
                    )
            } finally {
                // Recycled in finally so the TypedArray is released even if a read throws.
                typedArray.recycle()
            }
        }
    }

    fun setRootBackground(@DrawableRes drawable: Int) {
        // Resolves the drawable through ContextCompat and replaces ninthView's background, as
        // setState in the section view relies on.
        binding.ninthView.background = ContextCompat.getDrawable(context, drawable)
    }

}
