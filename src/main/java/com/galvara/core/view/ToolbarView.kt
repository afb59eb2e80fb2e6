/*
 * Toolbar with a start icon, title text and an extra view, each set from XML attributes.
 * initAttributes stores title, icon and two visibility flags; inflateLayout checks every required
 * child, including two guidelines used only by the layout, and binds the rest; onReady pushes the
 * stored values into the views. Setters write straight to the bound views, so they depend on
 * inflateLayout running first.
 */
package com.galvara.core.view

import com.galvara.core.R
import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.viewbinding.ViewBindings
import app.binding.ButtonBarBinding
import app.core.BindableView

class ToolbarView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
) : BindableView(context, attrs, defStyle) {

    private lateinit var binding: ButtonBarBinding

    private var title: String? = null
    private var icon: Drawable? = null
    private var iconVisible: Boolean = true
    private var extraVisible: Boolean = true

    override fun initAttributes(attrs: AttributeSet?, defStyle: Int) {
        attrs?.let {
            // The last argument is defaultValue, so no default style resource is applied.
            context.theme.obtainStyledAttributes(
                it, R.styleable.toolbar, defStyle, defaultValue
            ).apply {
                try {
                    title = getString(3)
                    icon = getDrawable(0)
                    iconVisible = getBoolean(1, true)
                    extraVisible = getBoolean(2, true)
                } finally {
                    recycle()
                }
            }
        }
    }

    override fun inflateLayout(inflater: LayoutInflater) {
        val view = inflater.inflate(
            R.layout.layout_toolbar,
            null, false
        )
        // Id reported when a required child view is missing
        var missingId = R.id.imageButtonStart
        // Each lookup sets missingId first, so the exception names the first absent child; for
        // example, a missing guidelineStart is reported even if viewExtra is also absent.
        val imageButtonStart = ViewBindings.findChildViewById<ImageView>(view, R.id.imageButtonStart)
        if (imageButtonStart != null) {
            missingId = R.id.guidelineEnd
            // Guidelines are checked only for presence and are not kept in the binding.
            if (ViewBindings.findChildViewById<Guideline>(view, R.id.guidelineEnd) != null) {
                missingId = R.id.guidelineStart
                if (ViewBindings.findChildViewById<Guideline>(view, R.id.guidelineStart) != null) {
                    missingId = R.id.viewExtra
                    val viewExtra = ViewBindings.findChildViewById<View>(view, R.id.viewExtra)
                    if (viewExtra != null) {
                        missingId = R.id.textTitle
                        val textTitle = ViewBindings.findChildViewById<TextView>(view, R.id.textTitle)
                        if (textTitle != null) {
                            val layout = view as ConstraintLayout
                            binding = ButtonBarBinding(layout, imageButtonStart, viewExtra, textTitle, 9)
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
     * The casts assume the binding slots hold the title TextView and icon ImageView; another view
     * type there throws ClassCastException.
     */
    override fun onReady() {
        (binding.secondaryView as TextView).text = title
        (binding.firstView as ImageView).setImageDrawable(icon)
        (binding.firstView as ImageView).visibility = if (iconVisible) View.VISIBLE else View.INVISIBLE
        // INVISIBLE keeps the hidden views' space so the title does not shift.
        binding.thirdView.visibility = if (extraVisible) View.VISIBLE else View.INVISIBLE
    }

    /**
     * Resolves the string resource at call time; neither setTitle overload updates the title
     * field, so a later onReady restores the attribute title.
     */
    fun setTitle(@StringRes title: Int) {
        (binding.secondaryView as TextView).text = context.getString(title)
    }

    fun setTitle(title: String) {
        (binding.secondaryView as TextView).text = title
    }

    /**
     * Unlike setTitle this also updates the stored field, so the icon survives another onReady.
     */
    fun setIcon(drawable: Drawable) {
        this.icon = drawable
        (binding.firstView as ImageView).setImageDrawable(drawable)
    }

    /**
     * Only the start icon is clickable; each call replaces the previous icon listener.
     */
    fun setOnClickListener(listener: () -> Unit) {
        (binding.firstView as ImageView).setOnClickListener { listener() }
    }

    companion object {
        const val defaultValue = 0
    }

}
