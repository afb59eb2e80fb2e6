/*
 * Shows six PIN position indicators inside a container whose background marks focus. inflateLayout
 * binds the six ImageViews and the container, and onFinishInflate collects the ImageViews in order
 * into pinImageViews. setPIN copies the given digits and paints each indicator filled or empty by
 * its position. An optional background from the styled attributes is applied to the container in
 * onReady, while setFocus replaces it with a focused or unfocused drawable. Only the count of
 * stored digits affects the display; their values are never read here.
 */
package com.galvara.core.view

import com.galvara.core.R
import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBindings
import app.core.BindableView
import layouts.BindablePinInputLayoutBinding

class PinInputView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BindableView(context, attrs, defStyleAttr) {

    private lateinit var binding: BindablePinInputLayoutBinding
    /**
     * Copy of the last deque passed to setPIN; only its size is used, by setPIN and
     * getCurrentNumberOfPin.
     */
    private val pinDigits: ArrayDeque<Any> = ArrayDeque()
    /**
     * Indicators in display order, first to sixth; a view's index here is the PIN position it
     * represents.
     */
    private val pinImageViews: MutableList<ImageView> = mutableListOf()
    /**
     * Drawable at styleable index 0; it stays null when no attributes are given, and then onReady
     * leaves the container's inflated background alone.
     */
    private var background: Drawable? = null

    override fun initAttributes(attrs: AttributeSet?, defStyle: Int) {
        attrs?.run {
            val typedArray = context.theme.obtainStyledAttributes(
                this,
                R.styleable.PinInputViewAttrs,
                defStyle,
                0
            )
            // recycle sits in finally so the TypedArray is returned even if reading the drawable
            // throws.
            try {
                background = typedArray.getDrawable(0)
            } finally {
                typedArray.recycle()
            }
        }
    }

    override fun inflateLayout(inflater: LayoutInflater) {
        val view = inflater.inflate(R.layout.core_pin_input_view, null, false)
        // Each nested lookup first records the ID it is about to find, so a failure at any depth
        // reports that missing view.
        var missingId = R.id.core_first_view
        val firstView = ViewBindings.findChildViewById<ImageView>(view, R.id.core_first_view)
        if (firstView != null) {
            missingId = R.id.core_second_view
            val secondView = ViewBindings.findChildViewById<ImageView>(view, R.id.core_second_view)
            if (secondView != null) {
                missingId = R.id.core_third_view
                val thirdView = ViewBindings.findChildViewById<ImageView>(view, R.id.core_third_view)
                if (thirdView != null) {
                    missingId = R.id.core_fourth_view
                    val fourthView = ViewBindings.findChildViewById<ImageView>(view, R.id.core_fourth_view)
                    if (fourthView != null) {
                        missingId = R.id.core_fifth_view
                        val fifthView = ViewBindings.findChildViewById<ImageView>(view, R.id.core_fifth_view)
                        if (fifthView != null) {
                            missingId = R.id.core_sixth_view
                            val sixthView = ViewBindings.findChildViewById<ImageView>(view, R.id.core_sixth_view)
                            if (sixthView != null) {
                                missingId = R.id.core_view_state
                                val viewState = ViewBindings.findChildViewById<LinearLayout>(view, R.id.core_view_state)
                                if (viewState != null) {
                                    val layout = view as FrameLayout
                                    binding = BindablePinInputLayoutBinding(
                                        layout, firstView, secondView, thirdView, fourthView, fifthView,
                                        sixthView, viewState, 2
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
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onReady() {
        background?.let {
            (binding.viewState as LinearLayout).background = it
        }
    }

    fun getCurrentNumberOfPin(): Int {
        return pinDigits.size
    }

    public override fun onFinishInflate() {
        // The emptiness check keeps a repeated call from appending the six views again; duplicates
        // would let indices 6 to 11 repaint the same views with the wrong positions.
        if (pinImageViews.isEmpty()) {
            pinImageViews.add(binding.firstView as ImageView)
            pinImageViews.add(binding.secondView as ImageView)
            pinImageViews.add(binding.thirdView as ImageView)
            pinImageViews.add(binding.fourthView as ImageView)
            pinImageViews.add(binding.fifthView as ImageView)
            pinImageViews.add(binding.sixthView as ImageView)
        }
    }

    /**
     * Replaces the container background outright, so a drawable applied from attributes in onReady
     * is lost after the first call.
     */
    fun setFocus(isFocus: Boolean) {
        (binding.viewState as LinearLayout).background = if (isFocus) {
            ContextCompat.getDrawable(context, R.drawable.core_pin_input_background_focused)
        } else {
            ContextCompat.getDrawable(context, R.drawable.core_pin_input_background)
        }
    }

    /**
     * Example: 4 digits fill indicators 0 to 3 and empty 4 and 5. More than six digits are stored
     * and counted but fill only the six indicators, and an empty deque empties all of them.
     */
    fun setPIN(pin: ArrayDeque<Any>) {
        pinDigits.clear()
        pinDigits.addAll(pin)
        // Entered positions show the filled indicator, the rest the empty one
        pinImageViews.forEachIndexed { index, view ->
            if (index < pinDigits.size) {
                view.setImageDrawable(
                    ContextCompat.getDrawable(context, R.drawable.core_pin_dot_filled)
                )
            } else {
                view.setImageDrawable(
                    ContextCompat.getDrawable(context, R.drawable.core_pin_dot_empty)
                )
            }
        }
    }
}
