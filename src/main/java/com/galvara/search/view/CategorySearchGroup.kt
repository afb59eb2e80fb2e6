/*
 * Shows a category search group as a two-column vertical grid of icon-and-keyword items and
 * reports the keyword of the item tapped. inflateLayout builds the layout and stores its root and
 * RecyclerView in binding. onReady and onDataBound both read that lateinit binding, so
 * inflateLayout must have run before either of them. onDataBound makes a new adapter on every bind
 * and submits the mapped items to it.
 */
package com.galvara.search.view

import com.weldalia.elrotra.R
import app.search.adapter.CategorySearchItemAdapter
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.binding.generic.CircularImageItemBinding
import com.galvara.search.model.CategorySearchGroupUI
import com.galvara.search.model.CategorySearchViewHolderUI
import app.core.BindableView

class CategorySearchGroup @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = DEFAULT_STATE
) : BindableView(context, attrs, defStyleAttr) {

    /**
     * Stays unset until setOnKeywordClickListener runs, so a tap before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var keywordClickListener: (String) -> Unit

    fun setOnKeywordClickListener(onClickListener: (String) -> Unit) {
        keywordClickListener = onClickListener
    }

    private lateinit var binding: CircularImageItemBinding

    override fun onDataBound(data: Any?) {
        // Any other type, including null, throws ClassCastException here; after the cast, data is
        // smart-cast for the rest of the method.
        data as CategorySearchGroupUI

        // A fresh adapter is attached on every bind, replacing the previous one; its callback
        // casts the tapped item back and forwards only its keyword.
        val adapter = CategorySearchItemAdapter { item ->
            keywordClickListener((item as CategorySearchViewHolderUI.CategorySearchItem).keyword)
        }

        (binding.content as RecyclerView).adapter = adapter

        // Each entry keeps only its icon and keyword; an empty list leaves the grid empty.
        adapter.submitList(data.items.map { item ->
            CategorySearchViewHolderUI.CategorySearchItem(item.icon, item.keyword)
        }.toList())
    }

    override fun inflateLayout(inflater: LayoutInflater) {
        val view = inflater.inflate(R.layout.search_category_search_group_view, null, false)
        // findChildViewById returns null when the id is absent, and the error then names that
        // resource.
        val recyclerView = ViewBindings.findChildViewById<RecyclerView>(view, R.id.recyclerView_0619)
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.recyclerView_0619)
            )
        // A root that is not a FrameLayout throws ClassCastException.
        val root = view as FrameLayout
        binding = CircularImageItemBinding(root, 0, recyclerView)
        addView(root)
    }

    /**
     * The grid has two columns and scrolls vertically; turning off nested scrolling keeps it out
     * of nested scrolling with an enclosing scrolling parent.
     */
    override fun onReady() {
        (binding.content as RecyclerView).layoutManager = GridLayoutManager(context, 2, RecyclerView.VERTICAL, false)
        (binding.content as RecyclerView).isNestedScrollingEnabled = false
    }

    companion object {

        const val DEFAULT_STATE = 0
    }

}
