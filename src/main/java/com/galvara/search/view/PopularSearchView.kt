/*
 * Shows a list of strings as chips in a chip group and reports the text of the chip tapped.
 * inflateLayout requires both a chip group and a text view, throws naming the first one missing,
 * and keeps the root and chip group in binding. onDataBound rebuilds all chips from the bound
 * list. The click listener must be set before a chip is tapped.
 */
package com.galvara.search.view

import com.weldalia.elrotra.R
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBindings
import app.binding.generic.CircularImageItemBinding
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import app.core.BindableView

class PopularSearchView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BindableView(context, attrs, defStyleAttr) {

    /**
     * A tap before setOnKeywordClickListener runs throws UninitializedPropertyAccessException.
     */
    private lateinit var keywordClickListener: (String) -> Unit

    private lateinit var binding: CircularImageItemBinding

    override fun onDataBound(data: Any?) {
        // Each call replaces the chips already in the group with one chip per string. An empty
        // list adds nothing.
        data as List<String>
        (binding.content as ChipGroup).removeAllViews()
        data.forEach { item ->
            val chip = Chip(context)
            chip.text = item
            chip.setChipBackgroundColorResource(R.color.popular_search_chip_background)
            // On a TextView, applying a text appearance can also set the text color, so the color
            // on the next line is set afterwards so that it wins.
            chip.setTextAppearance(R.style.PopularSearchChipText)

            chip.setTextColor(ContextCompat.getColor(chip.context, R.color.core_tertiary_text_disabled))
            // The listener property is read at click time, so setting a new listener later also
            // applies to chips already shown; each chip passes its own string.
            chip.setOnClickListener {
                keywordClickListener(item)
            }

            (binding.content as ChipGroup).addView(chip)
        }
    }

    override fun inflateLayout(inflater: LayoutInflater) {
        val view = inflater.inflate(R.layout.search_popular_search_view, null, false)
        // missingId follows the lookup under way, so the error names the first view not found: the
        // chip group first, then the text view.
        var missingId = R.id.chipGroup_03fc
        val chipGroup = ViewBindings.findChildViewById<ChipGroup>(view, R.id.chipGroup_03fc)
        if (chipGroup != null) {
            // The text view is only checked for presence and is not kept in the binding.
            missingId = R.id.text_three
            if (ViewBindings.findChildViewById<TextView>(view, R.id.text_three) != null) {
                val root = view as FrameLayout
                binding = CircularImageItemBinding(root, 1, chipGroup)
                addView(root)
                return
            }
        }
        // Reached when either lookup returns null.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    fun setOnKeywordClickListener(onClickListener: (String) -> Unit) {
        keywordClickListener = onClickListener
    }
}
