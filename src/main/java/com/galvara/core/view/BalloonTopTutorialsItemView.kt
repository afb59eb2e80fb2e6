/*
 * A tutorial balloon that shows HTML text, a subtitle and a description, shows one of two
 * alternative views (firstView or secondView), and animates thirdView while keeping the animator
 * so it can be stopped. initAttributes copies XML attributes into fields, and inflateLayout finds
 * ten children and binds seven of them. onReady sets the texts, picks firstView or secondView by
 * reversed, starts thirdView's motion and routes taps on binding.viewState to clickListener.
 * stopAnimationView and showArrowOnLeft also act on binding, so, like onReady, they need
 * inflateLayout to have completed.
 */
package com.galvara.core.view

import com.galvara.core.R
import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.text.HtmlCompat
import androidx.viewbinding.ViewBindings
import animation.animateTranslationX
import app.hide
import app.show
import app.binding3.PdfViewerLayoutBinding
import app.ui.components.DismissHandler
import app.core.BindableView

class BalloonTopTutorialsItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    BindableView(context, attrs, defStyleAttr) {

    lateinit var binding: PdfViewerLayoutBinding

    /**
     * onReady uses this to choose between firstView and secondView. false shows firstView, the
     * same arrangement that showArrowOnLeft sets.
     */
    var reversed: Boolean = false
    var subtitle: String? = null
    var description: String? = null
    var htmlText: String? = null
    /**
     * This is non-null whenever attributes are given. In onReady, only true hides thirdView.
     */
    var showImage: Boolean? = null
    /**
     * Tap handlers read this field when a tap happens, not when onReady runs, so a listener set
     * later still works.
     */
    var clickListener: DismissHandler? = null
    /**
     * This is null before onReady and after stopAnimationView. onReady sets it so that the motion
     * can be cancelled.
     */
    private var pointerAnimator: ObjectAnimator? = null

    override fun initAttributes(attrs: AttributeSet?, defStyle: Int) {
        // With no attributes, reversed stays false and all texts stay null, which onReady shows as
        // empty text.
        if (attrs == null) return
        context.theme.obtainStyledAttributes(
            attrs,
            R.styleable.balloonTutorialsItem,
            defStyle,
            0
        ).apply {
            // The indices are positions in R.styleable.balloonTutorialsItem; index 2, read only by
            // this variant, holds the reversed flag. Because recycle sits in finally, the
            // TypedArray is freed even if a read throws.
            try {
                htmlText = getString(4)
                subtitle = getString(3)
                description = getString(1)
                // An absent flag leaves reversed false, which shows firstView.
                reversed = getBoolean(2, false)
                showImage = getBoolean(0, false)
            } finally {
                recycle()
            }
        }
    }

    // Inflates the layout and binds its children; a missing child view is reported by its resource name.
    override fun inflateLayout(inflater: LayoutInflater) {
        val view = inflater.inflate(R.layout.core_balloon_top_tutorials_item_view, null, false)
        // Each ID is stored before its lookup, so the first absent child is the one named. For
        // example, with both first image views present but core_image_view_e4 absent, the error
        // names core_image_view_e4.
        var missingId = R.id.core_first_image_view
        val firstImageView = ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.core_first_image_view)
        if (firstImageView != null) {
            missingId = R.id.core_second_image_view
            val secondImageView = ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.core_second_image_view)
            if (secondImageView != null) {
                missingId = R.id.core_image_view_e4
                val imageView = ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.core_image_view_e4)
                if (imageView != null) {
                    missingId = R.id.core_description_view
                    val descriptionView = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.core_description_view)
                    if (descriptionView != null) {
                        missingId = R.id.core_linear_layout_compat
                        // core_linear_layout_compat, core_app_compat_text_view and
                        // core_app_compat_text_view_7d9 must exist but are not passed to the
                        // binding.
                        if (ViewBindings.findChildViewById<LinearLayoutCompat>(view, R.id.core_linear_layout_compat) != null) {
                            missingId = R.id.core_click_area
                            val clickArea = ViewBindings.findChildViewById<RelativeLayout>(view, R.id.core_click_area)
                            if (clickArea != null) {
                                missingId = R.id.core_app_compat_text_view
                                if (ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.core_app_compat_text_view) != null) {
                                    missingId = R.id.core_subtitle_view
                                    val subtitleView =
                                        ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.core_subtitle_view)
                                    if (subtitleView != null) {
                                        missingId = R.id.core_app_compat_text_view_7d9
                                        if (ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.core_app_compat_text_view_7d9) != null) {
                                            missingId = R.id.text_three
                                            val htmlTextView =
                                                ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.text_three)
                                            if (htmlTextView != null) {
                                                // The cast runs only once all ten lookups succeed. A
                                                // root of another type throws ClassCastException
                                                // rather than the NullPointerException below.
                                                val root = view as ConstraintLayout
                                                binding = PdfViewerLayoutBinding(
                                                    root, firstImageView, secondImageView, imageView,
                                                    descriptionView, clickArea, subtitleView, htmlTextView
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
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    /**
     * htmlText is parsed in compact mode, so <b>hi</b> shows a bold "hi" and null gives empty
     * text. This needs binding, so it must follow a successful inflateLayout.
     */
    override fun onReady() {
        (binding.sixthView as TextView).text = htmlText?.let { HtmlCompat.fromHtml(it, HtmlCompat.FROM_HTML_MODE_COMPACT) }
        (binding.fifthView as TextView).text = subtitle
        (binding.fourthView as TextView).text = description

        // Exactly one of the two views ends up shown. For example, reversed true from XML shows
        // secondView and hides firstView.
        if (reversed) {
            binding.firstView.hide()
            binding.secondView.show()
        } else {
            binding.firstView.show()
            binding.secondView.hide()
        }

        // The animator is stored so that stopAnimationView can cancel it. Each onReady call
        // overwrites the stored reference.
        pointerAnimator = binding.thirdView.animateTranslationX(10.0f, -10.0f, "translationX", 500L)
        (binding.viewState as View).setOnClickListener { clickListener?.onDismiss() }

        // thirdView, the view being animated, is hidden only when showImage is true; false and
        // null show it.
        if (showImage == true) binding.thirdView.hide() else binding.thirdView.show()
    }

    /**
     * Stops the pointer's bounce and leaves thirdView at rest.
     */
    fun stopAnimationView() {
        // The ?. operator skips the cancel before onReady or after an earlier stop, so a repeated
        // call only resets the offset.
        pointerAnimator?.cancel()
        pointerAnimator = null
        // Cancelling leaves thirdView wherever the motion had reached, so its offset is reset to 0
        // here. This reads binding, so calling it before inflateLayout throws.
        binding.thirdView.translationX = 0f
    }

    /**
     * Puts the balloon's arrow on the left: the not-reversed arrangement of onReady.
     */
    fun showArrowOnLeft() {
        // This sets the same visibility as reversed false but leaves reversed unchanged, so a
        // later onReady applies the XML choice again.
        binding.firstView.show()
        binding.secondView.hide()
    }

    fun setOnClickListener(listener: () -> Unit) {
        // Wraps the lambda in a DismissHandler, replacing any earlier listener.
        clickListener = DismissHandler(listener, 2)
    }
}
