package com.galvara.search.view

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
            chip.setChipBackgroundColorResource(2131099763)
            chip.setTextAppearance(2132083124)

            chip.setTextColor(ContextCompat.getColor(chip.context, 2131099766))
            // The listener is read on tap, so setOnKeywordClickListener must run before the first
            // chip is tapped.
            chip.setOnClickListener {
                keywordClickListener(item)
            }

            (binding.content as ChipGroup).addView(chip)
        }
    }

    override fun inflateLayout(inflater: LayoutInflater) {
        val view = inflater.inflate(2131559033, null, false)
        // missingId always holds the ID being checked, so the exception names the first absent
        // child. The TextView is required but not kept in the binding.
        var missingId = 2131362812
        val chipGroup = ViewBindings.findChildViewById<ChipGroup>(view, 2131362812)
        if (chipGroup != null) {
            missingId = 2131363981
            if (ViewBindings.findChildViewById<TextView>(view, 2131363981) != null) {
                val root = view as FrameLayout
                binding = CircularImageItemBinding(root, 1, chipGroup)
                addView(root)
                return
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    fun setOnKeywordClickListener(onClickListener: (String) -> Unit) {
        keywordClickListener = onClickListener
    }
}
