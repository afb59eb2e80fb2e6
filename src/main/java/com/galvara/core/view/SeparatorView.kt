/*
 * Inflates a fixed list-separator layout and adds its root, which must be a FrameLayout, to this
 * view; it has no attributes, binding or state.
 */
package com.galvara.core.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

import app.core.BindableView
import com.galvara.core.R

class SeparatorView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BindableView(context, attrs, defStyleAttr) {
    public override fun inflateLayout(inflater: LayoutInflater) {
        val view =
            inflater.inflate(R.layout.view_place_list_separator, null, false)
        if (view == null) {
            throw NullPointerException("rootView")
        }
        // The cast throws ClassCastException if the layout root is not a FrameLayout.
        this.addView(view as FrameLayout)
    }
}
