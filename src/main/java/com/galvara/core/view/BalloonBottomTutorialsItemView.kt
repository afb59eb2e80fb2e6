/*
 * A tutorial balloon card that shows HTML text, a subtitle and a description, animates firstView
 * and sends taps to a handler. initAttributes copies XML attributes into fields, and inflateLayout
 * looks up seven children in order and stores five of them in binding. onReady then pushes the
 * fields onto those views, starts the motion and wires the tap area. Because binding is lateinit,
 * onReady needs inflateLayout to have finished without throwing.
 */
package com.galvara.core.view

import com.galvara.core.R
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.text.HtmlCompat
import androidx.viewbinding.ViewBindings
import animation.animateTranslationX
import app.hide
import app.show
import app.binding.CardLayoutBinding
import app.ui.components.DismissHandler
import app.core.BindableView

class BalloonBottomTutorialsItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    BindableView(context, attrs, defStyleAttr) {

    lateinit var binding: CardLayoutBinding

    var subtitle: String? = null
    var description: String? = null
    var htmlText: String? = null
    /**
     * This is set to a non-null value whenever attributes are given. It stays null only when attrs
     * is null.
     */
    var showImage: Boolean? = null
    /**
     * The tap lambda set in onReady reads this field when a tap happens, so a listener set later
     * still receives taps.
     */
    var clickListener: DismissHandler? = null

    override fun initAttributes(attrs: AttributeSet?, defStyle: Int) {
        // With no attributes, all three texts stay null and onReady shows those views with empty
        // text.
        if (attrs == null) return
        context.theme.obtainStyledAttributes(
            attrs,
            R.styleable.balloonTutorialsItem,
            defStyle,
            0
        ).apply {
            // The indices are positions in R.styleable.balloonTutorialsItem, the same array the
            // top balloon reads; only index 2 is skipped here. Because recycle sits in finally,
            // the TypedArray is freed even if a read throws.
            try {
                htmlText = getString(4)
                subtitle = getString(3)
                description = getString(1)
                // An absent flag gives false, so showImage is never null after a read.
                showImage = getBoolean(0, false)
            } finally {
                recycle()
            }
        }
    }

    // Inflates the layout and binds its children; a missing child view is reported by its resource name.
    override fun inflateLayout(inflater: LayoutInflater) {
        val view = inflater.inflate(R.layout.core_balloon_bottom_tutorials_item_view, null, false)
        // Each ID is stored before its lookup, so the first absent child is the one reported. For
        // example, with image, description and click area present but the subtitle absent, the
        // error names core_subtitle_view.
        var missingId = R.id.core_image_view_e4
        val imageView = ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.core_image_view_e4)
        if (imageView != null) {
            missingId = R.id.core_description_view
            val descriptionView = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.core_description_view)
            if (descriptionView != null) {
                missingId = R.id.core_click_area
                val clickArea = ViewBindings.findChildViewById<RelativeLayout>(view, R.id.core_click_area)
                if (clickArea != null) {
                    missingId = R.id.core_app_compat_text_view
                    // This child and core_app_compat_text_view_7d9 are only required to exist;
                    // neither is passed to CardLayoutBinding.
                    if (ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.core_app_compat_text_view) != null) {
                        missingId = R.id.core_subtitle_view
                        val subtitleView = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.core_subtitle_view)
                        if (subtitleView != null) {
                            missingId = R.id.core_app_compat_text_view_7d9
                            if (ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.core_app_compat_text_view_7d9) != null) {
                                missingId = R.id.text_three
                                val htmlTextView = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.text_three)
                                if (htmlTextView != null) {
                                    // The cast runs only after all seven lookups succeed. A root
                                    // of another type throws ClassCastException here instead of
                                    // the NullPointerException below.
                                    val root = view as ConstraintLayout
                                    binding = CardLayoutBinding(
                                        root, imageView, descriptionView, clickArea, subtitleView, htmlTextView, 3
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
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    /**
     * The HTML is parsed in compact mode, so a value such as <b>hi</b> shows a bold "hi" and a
     * null value gives empty text. onReady reads binding, so a failed inflateLayout makes it
     * throw.
     */
    override fun onReady() {
        (binding.fifthView as TextView).text = htmlText?.let { HtmlCompat.fromHtml(it, HtmlCompat.FROM_HTML_MODE_COMPACT) }
        (binding.fourthView as TextView).text = subtitle
        (binding.secondView as TextView).text = description
        // The returned animation is not stored here, so this class has no call that stops it.
        binding.firstView.animateTranslationX(10.0f, -10.0f, "translationX", 500L)
        // While clickListener is null, taps on thirdView are ignored.
        binding.thirdView.setOnClickListener { clickListener?.onDismiss() }

        // Only a value of true hides firstView; false and null both show it.
        if (showImage == true) binding.firstView.hide() else binding.firstView.show()
    }

    fun setOnClickListener(listener: () -> Unit) {
        // Wraps the lambda in a DismissHandler and replaces any earlier listener.
        clickListener = DismissHandler(listener, 1)
    }
}
