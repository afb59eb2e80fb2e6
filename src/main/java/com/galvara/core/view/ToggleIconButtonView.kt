/*
 * Single round image button that switches between two icons for an active and inactive state.
 * Icons, a tint and an enabled flag come from XML attributes; inflateLayout makes the inflated
 * ImageButton the whole layout, and onReady sets background, tint, current icon and click routing.
 * A click only calls iconButtonListener; the icon changes only when setActive is called, so
 * callers must update the state themselves.
 */
package com.galvara.core.view

import com.galvara.core.R
import android.content.Context
import android.graphics.BlendMode
import android.graphics.BlendModeColorFilter
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.os.Build
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageButton
import androidx.core.content.ContextCompat
import app.binding3.ButtonPairBinding
import app.core.BindableView
import app.ui.components.DismissHandler
import app.ui.components.FetchResultUseCase

class ToggleIconButtonView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
) : BindableView(context, attrs, defStyle) {

    internal var iconButtonListener: FetchResultUseCase? = null

    fun setOnIconButtonListener(listener: FetchResultUseCase) {
        this.iconButtonListener = listener
    }

    fun setOnIconButtonListener(listener: () -> Unit) {
        // The lambda is wrapped in a DismissHandler so it fits the listener field.
        this.iconButtonListener = DismissHandler(listener, 13)
    }

    private var active = false
    private var inactiveIcon: Drawable? = null
    private var activeIcon: Drawable? = null
    private var enabled = true
    private var tint: Int? = null

    private lateinit var binding: ButtonPairBinding

    override fun initAttributes(attrs: AttributeSet?, defStyle: Int) {
        attrs?.let {
            context.theme.obtainStyledAttributes(
                it, R.styleable.toggleIconButton, defStyle, 0
            ).apply {
                try {
                    activeIcon = getDrawable(1)
                    inactiveIcon = getDrawable(2)
                    enabled = getBoolean(3, true)
                    // Resolved to a color value here, falling back to the library tint color, so
                    // with attributes present tint is never null.
                    tint = getColor(
                        0,
                        ContextCompat.getColor(context, R.color.toggle_icon_tint)
                    )
                } finally {
                    recycle()
                }
            }
        }
    }

    override fun inflateLayout(inflater: LayoutInflater) {
        val view = inflater.inflate(
            R.layout.layout_favorite_button,
            null, false
        )
        // Guard kept for the platform-typed inflate result; any non-null root must be an
        // ImageButton or the cast below throws.
        if (view == null) {
            throw NullPointerException("rootView")
        }
        val button = view as ImageButton
        // The root is the button itself, so the binding receives the same view for both of its
        // slots.
        binding = ButtonPairBinding(button, button, 1)
        addView(button)
    }

    override fun onReady() {
        binding.secondButton.setOnClickListener {
            iconButtonListener?.onDismiss()
        }

        // The enabled flag only chooses between a circle and a transparent background; it does not
        // disable clicks.
        binding.secondButton.background =
            ContextCompat.getDrawable(context, if (enabled) R.drawable.bg_circle else R.drawable.bg_transparent)
        tint?.let {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                // Unlike other buttons here, the filter goes on the image, so it recolors the icon
                // rather than the background.
                binding.secondButton.colorFilter = BlendModeColorFilter(it, BlendMode.SRC_ATOP)
            } else {
                binding.secondButton.setColorFilter(it, PorterDuff.Mode.SRC_ATOP)
            }
        }

        // active starts false, so the inactive icon shows until setActive(true) is called.
        binding.secondButton.setImageDrawable(if (active) activeIcon else inactiveIcon)
    }

    /**
     * Needs inflateLayout to have run, since it writes straight to the binding.
     */
    fun setActive(active: Boolean) {
        this.active = active
        binding.secondButton.setImageDrawable(if (active) activeIcon else inactiveIcon)
    }


}
