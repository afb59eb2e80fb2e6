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
     * Holds a copy of the last PIN given to setPIN. Its size is what getCurrentNumberOfPin
     * reports.
     */
    private val pinDigits: ArrayDeque<Any> = ArrayDeque()
    private val pinImageViews: MutableList<ImageView> = mutableListOf()
    private var background: Drawable? = null

    override fun initAttributes(attrs: AttributeSet?, defStyle: Int) {
        // With null attrs no attribute is read, background stays null, and onReady keeps the
        // layout's own background.
        attrs?.run {
            val typedArray = context.theme.obtainStyledAttributes(
                this,
                R.styleable.PinInputViewAttrs,
                defStyle,
                0
            )
            // The finally block recycles the TypedArray even when reading the drawable throws.
            try {
                background = typedArray.getDrawable(0)
            } finally {
                typedArray.recycle()
            }
        }
    }

    override fun inflateLayout(inflater: LayoutInflater) {
        val view = inflater.inflate(2131559032, null, false)
        // missingId is set before each lookup so the exception names the first missing child.
        var missingId = 2131362786
        val firstView = ViewBindings.findChildViewById<ImageView>(view, 2131362786)
        if (firstView != null) {
            missingId = 2131362787
            val secondView = ViewBindings.findChildViewById<ImageView>(view, 2131362787)
            if (secondView != null) {
                missingId = 2131362788
                val thirdView = ViewBindings.findChildViewById<ImageView>(view, 2131362788)
                if (thirdView != null) {
                    missingId = 2131362789
                    val fourthView = ViewBindings.findChildViewById<ImageView>(view, 2131362789)
                    if (fourthView != null) {
                        missingId = 2131362790
                        val fifthView = ViewBindings.findChildViewById<ImageView>(view, 2131362790)
                        if (fifthView != null) {
                            missingId = 2131362791
                            val sixthView = ViewBindings.findChildViewById<ImageView>(view, 2131362791)
                            if (sixthView != null) {
                                missingId = 2131363209
                                val viewState = ViewBindings.findChildViewById<LinearLayout>(view, 2131363209)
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

    /**
     * Needs binding from inflateLayout, or the lateinit access throws. The isEmpty check keeps a
     * repeat call from adding the six views twice, and list order sets the index that setPIN
     * compares.
     */
    public override fun onFinishInflate() {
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
     * Replaces the background, including any drawable applied from attributes in onReady.
     */
    fun setFocus(isFocus: Boolean) {
        (binding.viewState as LinearLayout).background = if (isFocus) {
            ContextCompat.getDrawable(context, 2131231002)
        } else {
            ContextCompat.getDrawable(context, 2131231001)
        }
    }

    /**
     * Replaces the digits rather than appending. Example: four digits fill indicators 0–3 and
     * leave 4–5 empty. Digits beyond six are counted but shown by no indicator, and an empty deque
     * clears all six.
     */
    fun setPIN(pin: ArrayDeque<Any>) {
        pinDigits.clear()
        pinDigits.addAll(pin)
        // Entered positions show the filled indicator, the rest the empty one
        pinImageViews.forEachIndexed { index, view ->
            if (index < pinDigits.size) {
                view.setImageDrawable(
                    ContextCompat.getDrawable(context, 2131231760)
                )
            } else {
                view.setImageDrawable(
                    ContextCompat.getDrawable(context, 2131231761)
                )
            }
        }
    }
}
