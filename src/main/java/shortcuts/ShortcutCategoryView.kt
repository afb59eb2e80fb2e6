/*
 * Renders one ShortcutSection as a title above a four-column vertical grid of its items.
 * inflateView creates and attaches the binding that setupViews and onBind rely on. Each bind
 * builds a new QueryOnSubscribe adapter, sized from the screen width, and submits the section's
 * items to it.
 */
package shortcuts

import android.content.Context
import android.content.res.Resources
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.base.BaseBindingView
import app.callback.DisplayUtils
import app.tabs.QueryOnSubscribe
import app.viewbinding.ConsultationDetailsAction
import shortcutmodels.ShortcutSection

class ShortcutCategoryView
    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : BaseBindingView(context, attrs, defStyle) {
        lateinit var binding: ConsultationDetailsAction

        override fun onBind(model: Any?) {
            // Any model that is not a ShortcutSection throws here. Otherwise the cast smart-casts
            // model for the lines below.
            model as ShortcutSection
            binding.title.text = model.title
            // The width comes from the whole display, not the parent view. For example, a 1080 px
            // screen at density 3 gives 1080 - 96 = 984.
            val width = Resources.getSystem().displayMetrics.widthPixels - DisplayUtils.dpToPx(32)
            val adapter = QueryOnSubscribe(width)
            binding.shortcutList.adapter = adapter
            adapter.submitList(model.items)
        }

        override fun inflateView(inflater: LayoutInflater) {
            binding = ConsultationDetailsAction.inflate(inflater, null, false)
            addView(binding.root)
        }

        override fun setupViews() {
            binding.shortcutList.layoutManager = GridLayoutManager(context, 4, RecyclerView.VERTICAL, false)
            // Nested scrolling is off, so the grid does not scroll independently inside a
            // scrolling parent.
            binding.shortcutList.isNestedScrollingEnabled = false
        }
    }
