/*
 * Displays a clickable shortcut row with an icon and a title read from XML attributes.
 * initAttributes stores the title and icon, inflateLayout binds the icon view, the row root and
 * the title view, and onReady sets the title, the icon and a click handler on the root. A function
 * passed to setOnClickListener is wrapped in a DismissHandler. The click handler reads
 * clickListener at click time, so setting it before or after onReady both work.
 */
package com.galvara.core.view

import android.content.Context
import android.content.res.TypedArray
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.viewbinding.ViewBindings

import app.core.BindableView
import app.binding.ButtonBarBinding
import app.ui.components.DismissHandler
import com.galvara.core.R

class ShortcutItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BindableView(context, attrs, defStyleAttr) {
    lateinit var binding: ButtonBarBinding
    var title: String? = null
    var icon: Drawable? = null
    /**
     * Null until setOnClickListener is called; clicks do nothing until then.
     */
    var clickListener: DismissHandler? = null

    public override fun initAttributes(attrs: AttributeSet?, defStyleAttr: Int) {
        

            if (attrs != null) {
                val typedArray:TypedArray = context.getTheme().obtainStyledAttributes(attrs, R.styleable.ShortcutItemView, defStyleAttr, 0)
                try {
                    this.title = typedArray.getString(0)
                    this.icon = typedArray.getDrawable(1)
                } finally {
                    typedArray.recycle()
                }

            }
    }

    public override fun inflateLayout(inflater: LayoutInflater) {
        val view = inflater.inflate(R.layout.view_place_shortcut_list_item,null, false)
        // Tracks the id of the child currently looked up, for the error message
        var id = R.id.shortcut_icon
        val iconView: AppCompatImageView? =
            ViewBindings.findChildViewById(view, id)
        if (iconView != null) {
            // The root is cast before the title lookup, so a root of the wrong type throws
            // ClassCastException rather than the missing-view error.
            val root = view as LinearLayoutCompat
            id = R.id.textView
            val titleView = ViewBindings.findChildViewById<TextView>(view, id)

            if (titleView != null) {
                // The root is passed twice, as the layout root and again as a child view; onReady
                // casts thirdView to LinearLayoutCompat to make the whole row clickable.
                binding= ButtonBarBinding(root, iconView, root, titleView, 8)
                this.addView(root)
                return
            }
        }

        // The message names the first missing child, because id is updated before each lookup.
        val msg: String = "Missing required view with ID: ".plus(view.resources.getResourceName(id))
        throw NullPointerException(msg)

    }

    /**
     * The icon is set as the image view's background rather than its image, so it stretches to the
     * view's bounds.
     */
    public override fun onReady() {
        (binding.secondaryView as TextView).setText(this.title)
        (binding.thirdView as LinearLayoutCompat).setOnClickListener { clickListener?.onDismiss() }
        (binding.firstView as AppCompatImageView).setBackground(this.icon)
    }

    fun setOnClickListener(listener: () -> Unit) {
        this.clickListener = DismissHandler(listener, 10)
    }

}
