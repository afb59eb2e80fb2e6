/*
 * Drives single-finger panning of a TouchImageView and passes every touch to its detectors and to
 * an optional outer listener. Each event goes to H when d is true and always to I. Then, if j is
 * NONE, DRAG or FLING, ACTION_DOWN stops any fling held in t and enters DRAG, ACTION_MOVE
 * translates matrix b by the finger's movement, and an up event returns to NONE. lastTouch carries
 * the previous finger position from one event to the next.
 */
package touch.zoom

import android.graphics.PointF
import android.view.MotionEvent
import android.view.View
import android.widget.OverScroller
import com.ortiz.touchview.TouchImageView

class ZoomTouchListener(val imageView: TouchImageView) : View.OnTouchListener {
    val lastTouch = PointF()

    override fun onTouch(view: View, event: MotionEvent): Boolean {
        // Nothing to move without an image
        when (imageView.drawable) {
            null -> {
                // Without a drawable the state is forced to NONE and the event is reported as
                // unhandled, so the detectors and the outer listener never see it.
                TouchImageView.c(imageView, TouchState.NONE)
                return false
            }
        }

        // The detectors run before the pan logic, so any change they make to j is already seen by
        // the state check below.
        if (imageView.d) imageView.H.onTouchEvent(event)
        imageView.I.onTouchEvent(event)

        PointF(event.x, event.y).also { touch ->
            if (imageView.j == TouchState.NONE ||
                    imageView.j == TouchState.DRAG ||
                    imageView.j == TouchState.FLING
            ) {
                when (event.action) {
                    MotionEvent.ACTION_DOWN -> {
                        lastTouch.set(touch)
                        imageView.t?.let { fling ->
                            TouchImageView.c(fling.imageView, TouchState.NONE)
                            (fling.scroller.overScroller as OverScroller).forceFinished(true)
                        }
                        TouchImageView.c(imageView, TouchState.DRAG)

                    }
                    MotionEvent.ACTION_MOVE -> {
                        if (imageView.j == TouchState.DRAG) {
                            val deltaX = touch.x - lastTouch.x
                            val deltaY = touch.y - lastTouch.y

                            // An axis is frozen when z is at least TouchImageView.b(imageView), or
                            // A is at least TouchImageView.a(imageView). A 20-pixel move on a
                            // frozen axis then translates by 0.
                            val fixTransX = if (imageView.z >= TouchImageView.b(imageView)) 0f else deltaX
                            val fixTransY = if (imageView.A >= TouchImageView.a(imageView)) 0f else deltaY

                            imageView.b.postTranslate(fixTransX, fixTransY)
                            imageView.f()

                            // lastTouch is updated only while dragging, so each delta is measured
                            // from the last applied move.
                            lastTouch[touch.x] = touch.y
                        }
                    }
                    MotionEvent.ACTION_UP -> TouchImageView.c(imageView, TouchState.NONE)
                    MotionEvent.ACTION_POINTER_UP -> TouchImageView.c(imageView, TouchState.NONE)
                }
            }
        }

        // Apply the touch matrix and forward the event to the user's touch listener
        imageView.imageMatrix = imageView.b
        // The outer listener L gets the event after the matrix is applied, and its return value
        // does not change the true returned below.
        imageView.L?.onTouch(view, event)

        return true // indicate event was handled
    }
}
