/*
 * Handles tap, long-press, fling and double-tap gestures for one of two view kinds, chosen by
 * mode. In mode 0 the view is cast to TouchImageView and its fields are used. Any other mode
 * defers to the SimpleOnGestureListener defaults, except double tap, which casts the view to
 * PinchZoomRecyclerView and toggles its scale. The casts happen inside each callback, so a view of
 * the wrong type for its mode throws ClassCastException at the first gesture, not at construction.
 * Fling and double tap on the image post FlingAnimation or ZoomAnimation runnables to the view's
 * animation loop.
 */
package touch.zoom

import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.widget.OverScroller
import com.ortiz.touchview.TouchImageView
import com.rajat.pdfviewer.PinchZoomRecyclerView

class GestureZoomListener(
    val view: View,
    val mode: Int
) : GestureDetector.SimpleOnGestureListener() {

    /**
     * In mode 0 the tap goes to K when K is non-null; otherwise performClick runs, so the view's
     * click listener still fires.
     */
    override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
        return when (mode) {
            0 -> {
                (view as TouchImageView).let { touchView ->
                    touchView.K?.onSingleTapConfirmed(e) ?: touchView.performClick()
                }
            }
            else -> super.onSingleTapConfirmed(e)
        }
    }

    override fun onLongPress(e: MotionEvent) {
        when (mode) {
            0 -> {
                (view as TouchImageView).let { touchView ->
                    touchView.performLongClick()
                }
            }
            else -> super.onLongPress(e)
        }
    }

    override fun onFling(
        e1: MotionEvent?,
        e2: MotionEvent,
        velocityX: Float,
        velocityY: Float
    ): Boolean {
        return when (mode) {
            0 -> {
                (view as TouchImageView).let { touchView ->
                    // Stop a running fling before starting a new one
                    touchView.t?.let { fling ->
                        TouchImageView.c(fling.imageView, TouchState.NONE)
                        (fling.scroller.overScroller as OverScroller).forceFinished(true)
                    }
                    val newFling = FlingAnimation(touchView, velocityX.toInt(), velocityY.toInt())
                    touchView.postOnAnimation(newFling)
                    // Storing newFling in t lets the next fling, or an ACTION_DOWN in
                    // ZoomTouchListener, find it and stop it.
                    touchView.t = newFling
                }
                // The superclass returns false, so the fling is reported as not consumed even
                // though an animation started.
                super.onFling(e1, e2, velocityX, velocityY)
            }
            else -> super.onFling(e1, e2, velocityX, velocityY)
        }
    }

    override fun onDoubleTap(e: MotionEvent): Boolean {
        return when (mode) {
            0 -> {
                var consumed = false
                (view as TouchImageView).let { touchView ->
                    if (touchView.d) {
                        touchView.K?.let { listener ->
                            consumed = listener.onDoubleTap(e)
                        }
                        // The zoom animation starts only when j is NONE; otherwise only K's result
                        // decides consumed.
                        if (touchView.j == TouchState.NONE) {
                            // At a zoom exactly equal to l, the target is getDoubleTapScale(), or
                            // o when that is 0; at any other zoom it is l. With l = 1, o = 3 and a
                            // double-tap scale of 0, one double tap goes from 1 to 3 and the next
                            // returns to 1.
                            val targetZoom = when (touchView.getCurrentZoom()) {
                                (view as TouchImageView).l -> if (touchView.getDoubleTapScale() == 0F) touchView.o else touchView.getDoubleTapScale()
                                else -> (view as TouchImageView).l
                            }
                            touchView.postOnAnimation(ZoomAnimation((view as TouchImageView), targetZoom, e.x, e.y, false))
                            consumed = true
                        }

                    }
                }
                return consumed
            }
            else -> {
                val pinchZoomRecyclerView = view as PinchZoomRecyclerView
                // While e is false, double taps on the recycler view are ignored and reported as
                // unconsumed.
                if (!pinchZoomRecyclerView.e) {
                    false
                } else {
                    val scale = pinchZoomRecyclerView.d
                    if (scale > 1.0F) {
                        // Zoomed in: reset to the default scale
                        pinchZoomRecyclerView.d = 1.0F
                        pinchZoomRecyclerView.k = 0.0F
                        pinchZoomRecyclerView.l = 0.0F
                        pinchZoomRecyclerView.invalidate()
                    } else {
                        // Zoom in to the maximum scale around the tapped point
                        val maxScale = pinchZoomRecyclerView.f
                        pinchZoomRecyclerView.d = maxScale
                        // With scale 1 and f = 3, factor is 2, so a tap at x = 100 with k = 0
                        // moves k to -200. The content point that was at 100 is then drawn at -200
                        // + 100 × 3 = 100, still under the finger.
                        val factor = maxScale / scale - 1
                        pinchZoomRecyclerView.k -= (e.x - pinchZoomRecyclerView.k) * factor
                        pinchZoomRecyclerView.l -= (e.y - pinchZoomRecyclerView.l) * factor
                        pinchZoomRecyclerView.a()
                    }
                    pinchZoomRecyclerView.invalidate()
                    true
                }
            }
        }
    }

    /**
     * Mode 0 returns false when K is null.
     */
    override fun onDoubleTapEvent(e: MotionEvent): Boolean {
        return when (mode) {
            0 -> {
                (view as TouchImageView).let { touchView ->
                    touchView.K?.onDoubleTapEvent(e)
                } ?: false
            }
            else -> super.onDoubleTapEvent(e)
        }
    }
}
