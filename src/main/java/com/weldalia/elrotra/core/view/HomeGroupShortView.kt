/*
 * Shows a titled group of home items in a two-column grid. onReady sets up the grid. Each bind
 * sets the title and installs a new HomeAdapter with the group's items. Item clicks go to the
 * listener stored by setOnItemClickListener, and are dropped when no listener is set.
 */
package com.weldalia.elrotra.core.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.recyclerview.widget.GridLayoutManager
import com.galvara.core.model.home.HomeGroupUI
import app.core.BindableView
import app.tabs.HomeAdapter
import app.binding.generic.CategorySearchGroupBinding

class HomeGroupShortView @JvmOverloads constructor(
	context: Context,
	attrs: AttributeSet? = null,
	defStyleAttr: Int = 0
) : BindableView(context, attrs, defStyleAttr) {
	lateinit var binding: CategorySearchGroupBinding
	internal var onItemClickListener : ((Any) -> Unit)? = null

	override fun inflateLayout(inflater: LayoutInflater) {
		binding = CategorySearchGroupBinding.inflate(inflater, null, false)
		addView(binding.root)
	}

	override fun onReady() {
		binding.recyclerView.layoutManager =
			GridLayoutManager(context, 2, GridLayoutManager.VERTICAL, false)
		// Turning off nested scrolling lets the grid scroll with its parent instead of on its own.
		binding.recyclerView.isNestedScrollingEnabled = false
	}

	override fun onDataBound(data: Any?) {
		val item = data as HomeGroupUI

		binding.titleText.text = item.title

		// A click that passes a null item throws at the non-null assertion.
		HomeAdapter { clickedItem: Any? ->
			onItemClickListener?.invoke(clickedItem!!)
		}.also {
			binding.recyclerView.adapter = it
			// The adapter gets a copy of the items, not the model's own list.
			it.submitList(item.items.toMutableList())
		}
	}

	fun setOnItemClickListener(onClickListener: (Any) -> Unit) {
		onItemClickListener = onClickListener
	}
}
