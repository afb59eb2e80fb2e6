/*
 * Shows a keypad laid out in a GridLayout of text keys plus a frame and an icon, and routes key
 * clicks through per-key listeners. inflateLayout checks each required child and builds the
 * NumPadBinding, and onReady then makes the keys clickable in the hint appearance. setKeyListeners
 * switches between NumPadKeyListener instances, each given this view and a key number, and plain
 * NumPadClickListener instances. setKeyAppearance switches text style and backspace icon together,
 * and the listener set through setOnNumPadListener or the public field is held here.
 */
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

class NumPadView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : BindableView(context, attrs, defStyleAttr) {

    companion object {
        /**
         * A const val in a companion compiles to a static constant on NumPadView.
         */
        const val DEFAULT_VALUE = 0
    }

    lateinit var binding: NumPadBinding

    /**
     * JvmField exposes listener to Java as a plain public field with no getter or setter, so Java
     * callers can assign it directly.
     */
    @JvmField
    var listener: NumPadListener? = null

    /**
     * Looks up ten TextView keys, a FrameLayout and an ImageView by ID, then passes them in that
     * order, after the root, to NumPadBinding.
     */
    override fun inflateLayout(inflater: LayoutInflater) {
        // With no parent passed, the root's layout_ attributes from XML are dropped, and addView
        // below gives it this view's default layout params.
        val view = inflater.inflate(R.layout.core_num_pad_view, null, false)
        // missingId is set to each ID just before its lookup, so the exception names the first
        // absent child. For example, if core_fifth_key is missing, getResourceName returns a name
        // of the form package:id/core_fifth_key.
        var missingId = R.id.core_first_key
        val firstKey = ViewBindings.findChildViewById<TextView>(view, R.id.core_first_key)
        if (firstKey != null) {
            missingId = R.id.core_second_key
            val secondKey = ViewBindings.findChildViewById<TextView>(view, R.id.core_second_key)
            if (secondKey != null) {
                missingId = R.id.core_third_key
                val thirdKey = ViewBindings.findChildViewById<TextView>(view, R.id.core_third_key)
                if (thirdKey != null) {
                    missingId = R.id.core_fourth_key
                    val fourthKey = ViewBindings.findChildViewById<TextView>(view, R.id.core_fourth_key)
                    if (fourthKey != null) {
                        missingId = R.id.core_fifth_key
                        val fifthKey = ViewBindings.findChildViewById<TextView>(view, R.id.core_fifth_key)
                        if (fifthKey != null) {
                            missingId = R.id.core_sixth_key
                            val sixthKey = ViewBindings.findChildViewById<TextView>(view, R.id.core_sixth_key)
                            if (sixthKey != null) {
                                missingId = R.id.core_seventh_key
                                val seventhKey = ViewBindings.findChildViewById<TextView>(view, R.id.core_seventh_key)
                                if (seventhKey != null) {
                                    missingId = R.id.core_eighth_key
                                    val eighthKey = ViewBindings.findChildViewById<TextView>(view, R.id.core_eighth_key)
                                    if (eighthKey != null) {
                                        missingId = R.id.core_ninth_key
                                        val ninthKey = ViewBindings.findChildViewById<TextView>(view, R.id.core_ninth_key)
                                        if (ninthKey != null) {
                                            missingId = R.id.core_tenth_key
                                            val tenthKey =
                                                ViewBindings.findChildViewById<TextView>(view, R.id.core_tenth_key)
                                            if (tenthKey != null) {
                                                missingId = R.id.core_frame
                                                val frame =
                                                    ViewBindings.findChildViewById<FrameLayout>(view, R.id.core_frame)
                                                if (frame != null) {
                                                    missingId = R.id.core_icon
                                                    val icon =
                                                        ViewBindings.findChildViewById<ImageView>(view, R.id.core_icon)
                                                    if (icon != null) {
                                                        // The layout root must be a GridLayout or this cast
                                                        // throws.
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
        // Any missing child ends here, so the method only returns normally once binding is
        // initialised.
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onReady() {
        // Keys start clickable but styled as hints, with the dark backspace icon; binding must
        // already have been set by inflateLayout, or the lateinit access throws.
        setKeyListeners(true)
        setKeyAppearance(false)
    }

    /**
     * convenience function to make keys selectable or not
     */
    fun setKeyListeners(selectable: Boolean) {
        // Each key listener receives this view and the number in the name of the key property it
        // is attached to, so key10 gets 10 and key0 gets 0.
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
            // A new NumPadClickListener is created for each key, and none of them receives this
            // view or a key number.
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

    fun setKeyAppearance(emphasize: Boolean) {
        // The single-argument setTextAppearance needs API level 23 or later. Each branch pairs one
        // text style with one backspace drawable: the dark text style goes with ic_backspace, and
        // the hint style goes with ic_backspace_dark.
        if (emphasize) {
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
     * Has the same effect as assigning the public listener field directly; a later call replaces
     * the earlier listener.
     */
    fun setOnNumPadListener(listener: NumPadListener) {
        this.listener = listener
    }
}
