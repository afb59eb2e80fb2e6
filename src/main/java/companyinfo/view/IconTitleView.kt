/*
 * A custom view that inflates a shortcut layout with an icon and a title and forwards clicks on
 * it. Title, icon and click action are kept in fields and reapplied by onReady. The setters for
 * title and icon, and setOnItemClickListener, also write to the binding at once. They therefore
 * need inflateLayout to have run first; before that the lateinit binding throws
 * UninitializedPropertyAccessException.
 */
package companyinfo.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.core.content.ContextCompat
import app.R
import com.weldalia.elrotra.databinding.ShortcutBinding
import app.core.BindableView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import image.loadImage
import com.galvara.core.model.Icon

class IconTitleView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
) : BindableView(context, attrs, defStyle) {

    private lateinit var binding: ShortcutBinding

    override fun inflateLayout(inflater: LayoutInflater) {
        // The layout is inflated without a parent and then added as a child of this view.
        val itemView = inflater.inflate(R.layout.shortcut_view, null, false)
        // The !! throws if ivIcon or tvTitle is absent, and the cast throws if the inflated root
        // is not a LinearLayout.
        binding = ShortcutBinding(itemView as LinearLayout, itemView, itemView.findViewById<ImageView>(R.id.ivIcon)!!, itemView.findViewById<TextView>(R.id.tvTitle)!!, 0)
        addView(itemView)
    }

    override fun onReady() {
        // Reapplies any values that were set earlier; values that are null are skipped.
        icon?.let { bindIcon(it) }
        titleText?.let { binding.labelView.text = it }
        onClickListener?.let { action -> binding.clickTarget.setOnClickListener { action() } }
    }

    private var titleText: String? = null

    // Returns "null" while no title has been set.
    var title: String
        get() = titleText.toString()
        set(value) {
            titleText = value
            binding.labelView.text = value
        }

    /** Kept so onReady can reapply it; setting it binds it now. */
    var icon: Icon? = null
        set(value) {
            field = value
            value?.let { bindIcon(it) }
        }

    private var onClickListener: (() -> Unit)? = null

    fun setOnItemClickListener(onClickListener: () -> Unit) {
        this.onClickListener = onClickListener
        // The handler reads the field when clicked, so a later call replaces the action.
        binding.clickTarget.setOnClickListener { this.onClickListener?.invoke() }
    }

    fun bindIcon(icon: Icon) {
        // Only the two handled Icon subtypes change the image.
        when (icon) {
            is Icon.IconDrawableResId -> {
                binding.iconView.setImageDrawable(ContextCompat.getDrawable(context, icon.drawableResId))
            }

            is Icon.IconUrl -> {
                binding.iconView.loadImage(icon.url)
            }
        }
    }

    companion object {
        /** The style attribute the view is built with when none is given (the constructor's default). */
        @JvmField
        val defaultStyle: Int = 0
    }
}
