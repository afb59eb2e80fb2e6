/*
 * WebView that keeps its ancestors from taking over any touch gesture it receives.
 */
package com.galvara.core.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.webkit.WebView

class TouchableWebView : WebView {

    /**
     * A null context throws a NullPointerException here instead of reaching the WebView
     * constructor.
     */
    constructor(context: Context?) : super(context!!)

    constructor(context: Context?, attrs: AttributeSet?) : super(context!!, attrs)

    constructor(context: Context?, attrs: AttributeSet?, defStyle: Int) : super(context!!, attrs, defStyle)

    // Keeps parent views from intercepting touches handled by the web view
    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Sent on every event, so a parent cannot reclaim a gesture partway through.
        this.requestDisallowInterceptTouchEvent(true)
        return super.onTouchEvent(event)
    }

}
