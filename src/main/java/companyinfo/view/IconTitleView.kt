package companyinfo.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.core.content.ContextCompat
import app.R
import app.binding.generic.ShortcutBinding
import app.core.BindableView
import app.ui.components.ActionClickListener
import app.ui.listeners.ViewClickListener
import app.util.loadImage
import com.galvara.core.model.Icon

class IconTitleView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
) : BindableView(context, attrs, defStyle) {

    /**
     * The setters below touch binding, so calling them before inflateLayout throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: ShortcutBinding

    override fun inflateLayout(inflater: LayoutInflater) {
        val itemView = inflater.inflate(R.layout.shortcut_view, null, false)
        binding = ShortcutBinding.bind(itemView)
        addView(itemView)
    }

    /**
     * Reapplies the stored icon, title and click listener to the bound views.
     */
    override fun onReady() {
        icon?.let { bindIcon(it) }
        titleText?.let { binding.tvTitle.text = it }
        onClickListener?.let { binding.container.setOnClickListener(ActionClickListener(it, 7)) }
    }

    private var titleText: String? = null

    // Returns "null" while no title has been set.
    var title: String
        get() = titleText.toString()
        set(value) {
            // Kept so onReady can reapply it.
            titleText = value
            binding.tvTitle.text = value
        }

    private var icon: Icon? = null

    private var onClickListener: (() -> Unit)? = null

    /**
     * The icon is stored for onReady as well as bound now.
     */
    fun setIcon(icon: Icon) {
        this.icon = icon
        bindIcon(icon)
    }

    fun setOnItemClickListener(onClickListener: () -> Unit) {
        // Stored so onReady can rebind it; the container listener is replaced immediately.
        this.onClickListener = onClickListener
        binding.container.setOnClickListener(ViewClickListener(this, 5))
    }

    fun bindIcon(icon: Icon) {
        when (icon) {
            is Icon.IconDrawableResId -> {
                binding.ivIcon.setImageDrawable(ContextCompat.getDrawable(context, icon.drawableResId))
            }

            is Icon.IconUrl -> {
                binding.ivIcon.loadImage(icon.url)
            }
        }
    }
}
