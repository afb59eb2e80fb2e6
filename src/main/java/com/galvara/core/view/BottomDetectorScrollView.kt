/*
 * Scroll view that calls its listener's onDismiss whenever a scroll change leaves the bottom of
 * its last child at or above the viewport's bottom edge; the lambda setter wraps a plain function
 * in such a listener.
 */
package com.galvara.core.view

import android.content.Context
import android.util.AttributeSet
import android.widget.ScrollView
import app.ui.components.BottomReachedListener

class BottomDetectorScrollView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ScrollView(context, attrs, defStyleAttr) {

    private var onBottomReachedListener: BottomReachedListener? = null

    fun setOnBottomReachedListener(listener: BottomReachedListener) {
        this.onBottomReachedListener = listener
    }

    fun setOnBottomReachedListener(listener: () -> Unit) {
        onBottomReachedListener = object : BottomReachedListener {
            override fun onDismiss() {
                listener()
            }
        }
    }

    override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
        super.onScrollChanged(l, t, oldl, oldt)
        val view = getChildAt(childCount - 1)
        // Example: child bottom 2000, height 800 and scrollY 1200 give 0 and fire; it fires again
        // on each further scroll change that stays at the bottom.
        val diff = view.bottom - (height + scrollY)
        if (diff <= 0) {
            onBottomReachedListener?.onDismiss()
        }
    }
}
