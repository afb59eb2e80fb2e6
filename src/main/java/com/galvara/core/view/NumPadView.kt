package com.galvara.core.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.GridLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBindings
import app.core.BindableView
import com.galvara.core.R
import app.ui.components.NumPadClickListener
import app.ui.components.NumPadKeyListener
import app.ui.components.NumPadListener
import app.binding.generic.NumPadBinding

/**
 * Keypad of text keys plus a backspace frame and icon. Each key press goes through a
 * NumPadKeyListener that holds this view and the key's number.
 */
class NumPadView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : BindableView(context, attrs, defStyleAttr) {

    companion object {
        const val DEFAULT_VALUE = 0
    }

    lateinit var binding: NumPadBinding

    @JvmField
    var listener: NumPadListener? = null

    /**
     * missingId is set before each lookup, so the exception names the first absent child. All
     * twelve children are required, and the root must be a GridLayout or the cast throws.
     */
    override fun inflateLayout(inflater: LayoutInflater) {
        val view = inflater.inflate(2131559024, null, false)
        var missingId = 2131362113
        val firstKey = ViewBindings.findChildViewById<TextView>(view, 2131362113)
        if (firstKey != null) {
            missingId = 2131362114
            val secondKey = ViewBindings.findChildViewById<TextView>(view, 2131362114)
            if (secondKey != null) {
                missingId = 2131362115
                val thirdKey = ViewBindings.findChildViewById<TextView>(view, 2131362115)
                if (thirdKey != null) {
                    missingId = 2131362116
                    val fourthKey = ViewBindings.findChildViewById<TextView>(view, 2131362116)
                    if (fourthKey != null) {
                        missingId = 2131362117
                        val fifthKey = ViewBindings.findChildViewById<TextView>(view, 2131362117)
                        if (fifthKey != null) {
                            missingId = 2131362118
                            val sixthKey = ViewBindings.findChildViewById<TextView>(view, 2131362118)
                            if (sixthKey != null) {
                                missingId = 2131362119
                                val seventhKey = ViewBindings.findChildViewById<TextView>(view, 2131362119)
                                if (seventhKey != null) {
                                    missingId = 2131362120
                                    val eighthKey = ViewBindings.findChildViewById<TextView>(view, 2131362120)
                                    if (eighthKey != null) {
                                        missingId = 2131362121
                                        val ninthKey = ViewBindings.findChildViewById<TextView>(view, 2131362121)
                                        if (ninthKey != null) {
                                            missingId = 2131362122
                                            val tenthKey =
                                                ViewBindings.findChildViewById<TextView>(view, 2131362122)
                                            if (tenthKey != null) {
                                                missingId = 2131362123
                                                val frame =
                                                    ViewBindings.findChildViewById<FrameLayout>(view, 2131362123)
                                                if (frame != null) {
                                                    missingId = 2131362779
                                                    val icon =
                                                        ViewBindings.findChildViewById<ImageView>(view, 2131362779)
                                                    if (icon != null) {
                                                        val layout = view as GridLayout
                                                        binding = NumPadBinding(
                                                            layout, firstKey, secondKey, thirdKey,
                                                            fourthKey, fifthKey, sixthKey, seventhKey, eighthKey,
                                                            ninthKey, tenthKey, frame, icon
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
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    /**
     * Keys start out clickable, but in the hint style with the dark backspace icon.
     */
    override fun onReady() {
        setKeyListeners(true)
        setKeyAppearance(false)
    }

    /**
     * convenience function to make keys selectable or not
     */
    fun setKeyListeners(selectable: Boolean) {
        // setOnClickListener replaces the previous listener, so switching modes never stacks
        // handlers. key10 reports 10.
        if (selectable) {
            binding.key0.setOnClickListener(NumPadKeyListener(this, 0))
            binding.key4.setOnClickListener(NumPadKeyListener(this, 4))
            binding.key5.setOnClickListener(NumPadKeyListener(this, 5))
            binding.key6.setOnClickListener(NumPadKeyListener(this, 6))
            binding.key7.setOnClickListener(NumPadKeyListener(this, 7))
            binding.key8.setOnClickListener(NumPadKeyListener(this, 8))
            binding.key9.setOnClickListener(NumPadKeyListener(this, 9))
            binding.key10.setOnClickListener(NumPadKeyListener(this, 10))
            binding.key1.setOnClickListener(NumPadKeyListener(this, 1))
            binding.key2.setOnClickListener(NumPadKeyListener(this, 2))
            binding.key3.setOnClickListener(NumPadKeyListener(this, 3))
        } else {
            // Each key gets a new NumPadClickListener with no key number attached.
            binding.key0.setOnClickListener(NumPadClickListener())
            binding.key4.setOnClickListener(NumPadClickListener())
            binding.key5.setOnClickListener(NumPadClickListener())
            binding.key6.setOnClickListener(NumPadClickListener())
            binding.key7.setOnClickListener(NumPadClickListener())
            binding.key8.setOnClickListener(NumPadClickListener())
            binding.key9.setOnClickListener(NumPadClickListener())
            binding.key10.setOnClickListener(NumPadClickListener())
            binding.key1.setOnClickListener(NumPadClickListener())
            binding.key2.setOnClickListener(NumPadClickListener())
            binding.key3.setOnClickListener(NumPadClickListener())
        }
    }

    /**
     * Text style and backspace icon always change together. Calling this or setKeyListeners before
     * inflateLayout fails on the uninitialized binding.
     */
    fun setKeyAppearance(emphasize: Boolean) {
        if (emphasize) {
            // The single-argument setTextAppearance exists only from API level 23.
            binding.key0.setTextAppearance(R.style.secondary_h4_dark_text_style)
            binding.key4.setTextAppearance(R.style.secondary_h4_dark_text_style)
            binding.key5.setTextAppearance(R.style.secondary_h4_dark_text_style)
            binding.key6.setTextAppearance(R.style.secondary_h4_dark_text_style)
            binding.key7.setTextAppearance(R.style.secondary_h4_dark_text_style)
            binding.key8.setTextAppearance(R.style.secondary_h4_dark_text_style)
            binding.key9.setTextAppearance(R.style.secondary_h4_dark_text_style)
            binding.key10.setTextAppearance(R.style.secondary_h4_dark_text_style)
            binding.key1.setTextAppearance(R.style.secondary_h4_dark_text_style)
            binding.key2.setTextAppearance(R.style.secondary_h4_dark_text_style)
            val backspaceIcon = ContextCompat.getDrawable(context, R.drawable.ic_backspace)
            binding.backspace.setImageDrawable(backspaceIcon)
        } else {
            binding.key0.setTextAppearance(R.style.secondary_h4_hint_text_style)
            binding.key4.setTextAppearance(R.style.secondary_h4_hint_text_style)
            binding.key5.setTextAppearance(R.style.secondary_h4_hint_text_style)
            binding.key6.setTextAppearance(R.style.secondary_h4_hint_text_style)
            binding.key7.setTextAppearance(R.style.secondary_h4_hint_text_style)
            binding.key8.setTextAppearance(R.style.secondary_h4_hint_text_style)
            binding.key9.setTextAppearance(R.style.secondary_h4_hint_text_style)
            binding.key10.setTextAppearance(R.style.secondary_h4_hint_text_style)
            binding.key1.setTextAppearance(R.style.secondary_h4_hint_text_style)
            binding.key2.setTextAppearance(R.style.secondary_h4_hint_text_style)
            val backspaceIcon = ContextCompat.getDrawable(context, R.drawable.ic_backspace_dark)
            binding.backspace.setImageDrawable(backspaceIcon)
        }
    }

    /**
     * Same field as the public listener property, so whichever assignment runs last wins.
     */
    fun setOnNumPadListener(listener: NumPadListener) {
        this.listener = listener
    }
}
