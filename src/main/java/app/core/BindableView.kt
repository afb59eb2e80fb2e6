/*
 * Frame view that configures itself while it is being constructed, then shows, hides or updates
 * its content as data is bound to it; subclasses supply the hooks.
 */
package app.core

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

import androidx.appcompat.app.AppCompatDelegate

import java.util.Locale

abstract class BindableView(
	context: Context,
	attrs: AttributeSet?,
	defStyleAttr: Int
) : FrameLayout(context, attrs, defStyleAttr) {

	var data: Any? = null
	open var hideOnNull = true

	init {
		// These hooks run inside the superclass constructor, before a subclass's own property
		// initializers, so overrides must not depend on those properties.
		initAttributes(attrs, defStyleAttr)
		val inflater = LayoutInflater.from(context)
		inflateLayout(inflater)
		onReady()
	}

	/**
	 * Hook for reading attributes
	 */
	open fun initAttributes( attrs: AttributeSet?, defStyleAttr: Int ) {
	}

	/**
	 * Hook for inflating layout
	 */
	abstract fun inflateLayout( inflater:LayoutInflater )

	open fun onDataChanged(data: Any?) {}

	open fun onDataBound(data: Any?) {}

	open fun onReady() {

	}

	/**
	 * onDataChanged sees every value including null, onDataBound sees only non-null ones, and an
	 * exception from either hook hides the view.
	 */
	fun bindData(data: Any?) {
		try {
			this.data = data
			onDataChanged(data)
			if (data != null) {
				visibility = View.VISIBLE
				onDataBound(data)
			} else if (hideOnNull) {
				visibility = View.GONE
				return
			}
		} catch (error: Exception) {
			error.printStackTrace()
			visibility = View.GONE
		}
	}

	val language: Locale
		get() = AppCompatDelegate.getApplicationLocales().get(0) ?: Locale("en")
}
