/*
 * Wraps a single scrollable child placed inside a ViewPager2 so that drags along the pager's axis
 * stay with the child while it can still scroll that way. On each intercepted event it finds the
 * nearest ViewPager2 ancestor, records the touch-down point in lastX and lastY, and on later moves
 * decides whether ancestors may intercept by calling requestDisallowInterceptTouchEvent on its
 * parent. The value it returns is always the default FrameLayout interception result.
 */
package com.galvara.core.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.FrameLayout
import androidx.viewpager2.widget.ViewPager2
import kotlin.math.abs
import kotlin.math.sign

class NestedScrollableHost : FrameLayout {

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    private var lastX = 0f
    private var lastY = 0f
    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop

    private val child: View? get() = if (childCount > 0) getChildAt(0) else null

    /**
     * Walks up the parents on every access; when there is no ViewPager2 ancestor it is null and
     * touch handling is left unchanged.
     */
    private val parentViewPager: ViewPager2?
        get() {
            var view: View? = parent as? View
            while (view != null && view !is ViewPager2) {
                view = view.parent as? View
            }
            return view as? ViewPager2
        }

    fun canChildScroll(delta: Float, orientation: Int): Boolean {
        // Scroll direction is the opposite sign of the finger delta: delta 12 gives direction -1,
        // and delta 0 gives 0.
        val direction = -sign(delta).toInt()
        return when (orientation) {
            // 0 and 1 are ViewPager2's horizontal and vertical orientation values.
            0 -> child?.canScrollHorizontally(direction) ?: false
            1 -> child?.canScrollVertically(direction) ?: false
            else -> throw IllegalArgumentException()
        }
    }

    override fun onInterceptTouchEvent(e: MotionEvent): Boolean {
        parentViewPager?.let { parentPager ->
            val orientation = parentPager.orientation
            // When the child cannot scroll either way along the pager axis, the pager is left to
            // handle the gesture normally.
            if (!canChildScroll(-1f, orientation) && !canChildScroll(1f, orientation)) {
                return super.onInterceptTouchEvent(e)
            }
            if (e.action == MotionEvent.ACTION_DOWN) {
                lastX = e.x
                lastY = e.y
                // Blocks ancestors at once so the pager cannot claim the gesture before its
                // direction is known.
                parent.requestDisallowInterceptTouchEvent(true)
            } else if (e.action == MotionEvent.ACTION_MOVE) {
                val dx = e.x - lastX
                val dy = e.y - lastY
                val isVpHorizontal = orientation == 0
                // Movement along the pager axis counts half. With a horizontal pager and touchSlop
                // 8, dx 20 and dy 15 give scaledDx 10 and scaledDy 15, so the drag counts as
                // across the pager and the parents may intercept.
                val scaledDx = abs(dx) * if (isVpHorizontal) .5f else 1f
                val scaledDy = abs(dy) * if (isVpHorizontal) 1f else .5f
                if (scaledDx > touchSlop || scaledDy > touchSlop) {
                    if (isVpHorizontal == (scaledDy > scaledDx)) {
                        // Gesture runs across the pager: let the parents intercept it
                        parent.requestDisallowInterceptTouchEvent(false)
                    } else {
                        // Passes the signed delta along the pager axis; if the child cannot move
                        // further that way, the pager gets the drag.
                        if (canChildScroll(
                                if (isVpHorizontal) dx else dy,
                                orientation
                            )
                        ) {
                            parent.requestDisallowInterceptTouchEvent(true)
                        } else {
                            parent.requestDisallowInterceptTouchEvent(false)
                        }
                    }
                }
            }
        }
        return super.onInterceptTouchEvent(e)
    }
}
