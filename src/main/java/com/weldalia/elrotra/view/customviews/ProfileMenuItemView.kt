/*
 * Builds a tappable profile menu row from a layout that holds a container, an image button and a
 * title. initAttributes reads the icon and text from XML and keeps them in fields. onReady then
 * pushes them into the bound views, along with a selectable background and a click handler.
 * setIcon and setText update both the field and the view, so inflateLayout must have set binding
 * first; calling them earlier makes the lateinit access throw. The click handler reads
 * menuClickListener only when tapped, so a listener set after onReady still fires.
 */
package com.weldalia.elrotra.view.customviews

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.TextView
import androidx.viewbinding.ViewBindings
import app.binding.ButtonBarBinding
import app.core.BindableView
import com.weldalia.elrotra.R

/**
 * A view for a profile menu item.
 *
 */
class ProfileMenuItemView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : BindableView(
    context, attrs, defStyleAttr
) {

    private lateinit var binding: ButtonBarBinding

    /**
     * Kept so onReady can apply the value read in initAttributes; it stays null when the attribute
     * is absent.
     */
    private var icon: Drawable? = null
    private var text: String? = null
    private var menuClickListener: (() -> Unit)? = null

    override fun initAttributes(attrs: AttributeSet?, defStyleAttr: Int) {
        // Without attributes, as when the view is built in code, icon and text stay null until the
        // setters run.
        attrs?.let {
            context.theme.obtainStyledAttributes(
                it,
                R.styleable.ProfileMenuItemView,
                defStyleAttr,
                0
            ).apply {
                try {
                    // index 1 holds the icon, index 0 the menu text
                    icon = getDrawable(1)
                    text = getString(0)
                } finally {
                    // Recycling in finally returns the TypedArray even if a read throws.
                    recycle()
                }
            }
        }
    }

    override fun inflateLayout(inflater: LayoutInflater) {
        val frameLayout =
            inflater.inflate(
                R.layout.item_profile_menu,
                null,
                false
            ) as FrameLayout
        // Each required child is looked up, and a missing one fails at once with its resource name
        // instead of leaving a null in the binding.
        val imageButton: ImageButton =
            ViewBindings.findChildViewById(
                frameLayout,
                R.id.imgBtnContainerLogoutButtonBarView
            )
                ?: throw NullPointerException(
                    "Missing required view with ID: ${frameLayout.resources.getResourceName(
                        R.id.imgBtnContainerLogoutButtonBarView
                    )}"
                )

        // This child is only checked for presence; its reference is not kept.
        ViewBindings.findChildViewById<View>(
            frameLayout,
            R.id.imgBtnIconLogoutButtonBarView
        )
            ?: throw NullPointerException(
                "Missing required view with ID: ${frameLayout.resources.getResourceName(
                    R.id.imgBtnIconLogoutButtonBarView
                )}"
            )

        val textView: TextView =
            ViewBindings.findChildViewById(
                frameLayout,
                R.id.txtTitleLogoutButtonBarView
            )
                ?: throw NullPointerException(
                    "Missing required view with ID: ${frameLayout.resources.getResourceName(
                        R.id.txtTitleLogoutButtonBarView
                    )}"
                )

        binding = ButtonBarBinding(frameLayout, frameLayout, imageButton, textView, 16)
        addView(frameLayout)
    }

    override fun onReady() {
        (binding.firstView as FrameLayout).let { firstView ->
            val outValue = TypedValue()
            // With resolveRefs true, theme references are followed, so resourceId names the
            // theme's selectable background drawable rather than an attribute reference.
            firstView.context.theme.resolveAttribute(
                android.R.attr.selectableItemBackground,
                outValue,
                true
            )
            firstView.setBackgroundResource(outValue.resourceId)
        }

        (binding.secondaryView as TextView).text = text
        (binding.thirdView as ImageButton).setImageDrawable(icon)

        (binding.firstView as FrameLayout).setOnClickListener(
            {
                menuClickListener?.invoke()
            }
        )
    }

    /**
     * fun to set icon
     */
    fun setIcon(drawable: Drawable?) {
        icon = drawable
        (binding.thirdView as ImageButton).setImageDrawable(drawable)
    }

    /**
     * fun to set click event
     */
    fun setOnProfileMenuClickListener(listener: () -> Unit) {
        menuClickListener = {
            listener()
        }
    }

    /**
     * fun to set text
     */
    fun setText(text: String) {
        this.text = text
        (binding.secondaryView as TextView).text = text
    }
}
