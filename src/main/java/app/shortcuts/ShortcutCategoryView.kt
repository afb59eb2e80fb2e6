/*
 * Renders one shortcut section as a title above a four-column grid of items. inflateLayout builds
 * the binding and attaches the root, onReady sets the grid layout manager, and onDataBound fills
 * the title and list. Both of the latter read the lateinit binding, so they only work after
 * inflateLayout has run.
 */
package app.shortcuts

import com.weldalia.elrotra.R

import android.content.Context
import android.content.res.Resources
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.binding3.RecyclerTextBinding
import app.core.BindableView
import app.tabs.ListItemAdapter
import app.callback.DisplayUtils
import shortcutmodels.ShortcutSection

class ShortcutCategoryView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BindableView(context, attrs, defStyleAttr) {

    private lateinit var binding: RecyclerTextBinding
    override fun onDataBound(data: Any?) {
        val item = data as ShortcutSection
        binding.textView.text = item.title
        // The adapter gets the full device screen width less dpToPx(32), not this view's measured
        // width, so every section receives the same value.
        val size = Resources.getSystem().displayMetrics.widthPixels -
            DisplayUtils.dpToPx(32)
        // A new adapter is created on each bind, replacing the grid's previous one instead of
        // reusing it.
        val adapter = ListItemAdapter(size)
        binding.recyclerView.adapter = adapter
        adapter.submitList(item.items)
    }

    override fun inflateLayout(layoutInflater: LayoutInflater) {
        val inflatedLayout = layoutInflater.inflate(R.layout.shortcut_section, null, false)
        // Id reported when a required child view is missing
        var missingId = R.id.recyclerView_061e
        val recyclerView = ViewBindings.findChildViewById<RecyclerView>(inflatedLayout, R.id.recyclerView_061e)
        if (recyclerView != null) {
            missingId = R.id.text_three
            val textView = ViewBindings.findChildViewById<TextView>(inflatedLayout, R.id.text_three)
            if (textView != null) {
                val root = inflatedLayout as LinearLayout
                binding = RecyclerTextBinding(root, recyclerView, textView)
                addView(root)
                return
            }
        }
        val resourceName = inflatedLayout.resources.getResourceName(missingId)
        // Fails fast when the layout lacks either child. The recycler is checked first, so a
        // layout missing both reports the recycler id.
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onReady() {
        binding.recyclerView.layoutManager = GridLayoutManager(
            context,
            4, GridLayoutManager.VERTICAL, false
        )
        binding.recyclerView.isNestedScrollingEnabled = false
    }
}
