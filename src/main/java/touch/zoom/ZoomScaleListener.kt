/*
 * Applies pinch-to-zoom from a ScaleGestureDetector, to a TouchImageView in mode 0 and to a
 * PinchZoomRecyclerView otherwise. For the image, onScaleBegin sets the touch state to ZOOM, and
 * onScale hands each step's factor and focus point to m. onScaleEnd resets the state to NONE and,
 * if the zoom ended above o or below l, animates it to that bound around the point z/2, A/2. For
 * the recycler view only onScale acts: it clamps the scale and shifts offsets k and l so the focus
 * point stays in place.
 */
package touch.zoom

import android.view.ScaleGestureDetector
import android.view.View
import com.ortiz.touchview.TouchImageView
import com.rajat.pdfviewer.PinchZoomRecyclerView

class ZoomScaleListener(
    val view: View,
    val mode: Int
) : ScaleGestureDetector.SimpleOnScaleGestureListener() {

    override fun onScaleBegin(detector: ScaleGestureDetector): Boolean {
        return when (mode) {
            0 -> {
                TouchImageView.c(view as TouchImageView, TouchState.ZOOM)
                true
            }
            else -> super.onScaleBegin(detector)
        }
    }

    override fun onScaleEnd(detector: ScaleGestureDetector) {
        when (mode) {
            0 -> {
                // The state is reset before the bounds check so that a zoom left in range simply
                // ends in NONE with no animation.
                super.onScaleEnd(detector)
                (view as TouchImageView).let { touchView ->
                    TouchImageView.c(touchView, TouchState.NONE)
                    var animateToZoomBoundary = false
                    var targetZoom = touchView.getCurrentZoom()
                    // A zoom exactly equal to o or l counts as in range and is left where it
                    // ended.
                    if (touchView.getCurrentZoom() > touchView.o) {
                        targetZoom = touchView.o
                        animateToZoomBoundary = true
                    } else if (touchView.getCurrentZoom() < touchView.l) {
                        targetZoom = (view as TouchImageView).l
                        animateToZoomBoundary = true
                    }
                    if (animateToZoomBoundary) {
                        touchView.postOnAnimation(
                            ZoomAnimation(
                                (view as TouchImageView), targetZoom, (view as TouchImageView).z / 2, (view as TouchImageView).A / 2,
                                 (view as TouchImageView).e)
                        )
                    }
                }
            }
            else -> super.onScaleEnd(detector)
        }
    }

    override fun onScale(detector: ScaleGestureDetector): Boolean {
        return when (mode) {
            0 -> {
                (view as TouchImageView).let { touchView ->
                    val deltaScale = detector.scaleFactor.toDouble()
                    val x = detector.focusX
                    val y = detector.focusY
                    touchView.m(deltaScale, x, y, touchView.e)
                    true
                }
            }
            else -> {
                (view as PinchZoomRecyclerView).let { pinchZoomRecyclerView ->
                    // Clamp the new scale between 1 and the maximum scale
                    val newScale = Math.max(1.0F, Math.min(detector.scaleFactor * pinchZoomRecyclerView.d, pinchZoomRecyclerView.f))
                    val oldScale = pinchZoomRecyclerView.d
                    // Skipping equal scales avoids shifting offsets and redrawing while the clamp
                    // holds the scale at 1 or at f.
                    if (newScale != oldScale) {
                        // Keep the focus point in place while scaling
                        val offsetX = detector.focusX - pinchZoomRecyclerView.k
                        val focusY = detector.focusY
                        // With the scale going from 1.5 to 2, focus x 300 and k = 0, factor is 1/3
                        // and k becomes -100. The content at 300 / 1.5 = 200 is then drawn at -100
                        // + 200 × 2 = 300, so it stays under the fingers.
                        val factor = newScale / oldScale - 1
                        pinchZoomRecyclerView.k -= offsetX * factor
                        pinchZoomRecyclerView.l -= (focusY - pinchZoomRecyclerView.l) * factor
                        pinchZoomRecyclerView.d = newScale
                        pinchZoomRecyclerView.a()
                        pinchZoomRecyclerView.invalidate()
                    }
                }
                // Returning true even when clamped marks each event as handled, so the detector
                // measures the next factor from this event.
                true
            }
        }
    }
}
