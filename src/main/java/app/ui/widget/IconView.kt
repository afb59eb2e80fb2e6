/*
 * Shows an icon and a title in a layout that is bound by hand; the icon is either a drawable
 * resource or a URL handed to ImageLoader. inflateLayout must run first, because every setter
 * reads the lateinit binding. setIcon, title and setOnItemClickListener store their values so
 * setupViews can apply them to the views again. setIcon and setupViews both go through updateIcon
 * to draw the icon.
 */
package app.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBindings
import base.BaseBindingView
import app.viewbinding.ItemTextBinding
import com.galvara.R
import com.galvara.core.model.Icon
import image.ImageLoader

class IconView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = DEFAULT_VALUE
) : BaseBindingView(context, attrs, defStyleAttr) {
    private lateinit var binding: ItemTextBinding
    private var onItemClickListener: (() -> Unit)? = null
    private var titleText: String? = null
    /**
     * Kept so that setupViews can redraw the last icon passed to setIcon.
     */
    private var currentIcon: Icon? = null

    override fun inflateLayout(inflater: LayoutInflater) {
        val view = inflater.inflate(R.layout.item_text, null, false)
        val layout = view as LinearLayout
        // Id of the child being looked up, reported by name when it is missing
        var missingId = R.id.ivIcon
        val ivIcon = ViewBindings.findChildViewById<ImageView>(view, missingId)
        if (ivIcon != null) {
            // missingId is moved on only after ivIcon is found, so the error names whichever child
            // was missing first.
            missingId = R.id.tvTitle
            val titleView = ViewBindings.findChildViewById<TextView>(view, missingId)
            if (titleView != null) {
                binding = ItemTextBinding(layout, layout, ivIcon, titleView, 0)
                // The layout was inflated without a parent and becomes this view's child only
                // here.
                addView(layout)
                return
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun setupViews() {
        currentIcon?.let {
            updateIcon(it)
        }
        titleText?.let {
            binding.title.text = it
        }
        onItemClickListener?.let { onClickListener ->
            binding.button.setOnClickListener {
                onClickListener.invoke()
            }
        }
    }

    var title: String
        get() = titleText.toString()
        set(title) {
            titleText = title
            binding.title.text = title
        }

    fun setIcon(icon: Icon) {
        currentIcon = icon
        updateIcon(icon)
    }

    /**
     * Shared by setIcon and setupViews, so both draw resource and URL icons the same way.
     */
    private fun updateIcon(icon: Icon) {
        when (icon) {
            is Icon.IconDrawableResId -> {
                binding.ivIcon.setImageDrawable(
                    ContextCompat.getDrawable(
                        context,
                        icon.drawableResId
                    )
                )
            }

            is Icon.IconUrl -> {
                ImageLoader.load(binding.ivIcon, icon.url)
            }
        }
    }

    fun setOnItemClickListener(onClickListener: () -> Unit) {
        onItemClickListener = onClickListener
        // The click lambda reads the field when it is clicked, so it always calls the latest
        // callback.
        binding.button.setOnClickListener {
            onItemClickListener?.invoke()
        }
    }

    companion object {
        private const val DEFAULT_VALUE = 0
    }
}
