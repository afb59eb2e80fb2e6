/*
 * Maps one ML Kit face box from image coordinates onto the overlay's view and judges its position
 * against two outline views. checkFacePosition picks a scale that makes the image cover the
 * overlay and centres the image. It writes the scale and offsets back onto the overlay, mirrors
 * the box when lensFacing is 0, and reports one FaceAlignmentState through the callback.
 */
package camera.face

import android.content.res.Configuration
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import app.chat.holders.BoundedOutlineView
import com.google.mlkit.vision.face.Face
import com.galvara.consultation.service.verifcation.camera.GraphicOverlay
import kotlin.math.ceil

class FaceGraphic(
    val overlay: GraphicOverlay,
    val face: Face,
    val boundingRect: Rect,
    val innerBoundaryView: BoundedOutlineView,
    val outerBoundaryView: BoundedOutlineView,
    val callback: (FaceAlignmentState) -> Unit
) {

    private val paintTop = Paint().apply { color = Color.GREEN }
    private val paintRight = Paint().apply { color = Color.GREEN }
    private val paintPerfect = Paint().apply {
        color = Color.GREEN
        style = Paint.Style.STROKE
        strokeWidth = 2.5f
    }

    fun checkFacePosition(canvas: Canvas) {
        // In portrait the overlay width is paired with the image height.
        val imageHeight = boundingRect.height().toFloat()
        val imageWidth = boundingRect.width().toFloat()

        val oval = face.boundingBox
        var scale = overlay.width.toFloat() / when (overlay.context.resources.configuration.orientation) {
            Configuration.ORIENTATION_LANDSCAPE -> imageWidth
            else -> imageHeight
        }

        //Also make sure that the image fills the screen
        val scaleMin = overlay.height.toFloat() / when (overlay.context.resources.configuration.orientation) {
            Configuration.ORIENTATION_LANDSCAPE -> imageHeight
            else -> imageWidth
        }

        // Taking the larger ratio makes the image cover the whole overlay, cropping one axis
        // instead of leaving bars. Portrait example: with an overlay of 1080x1920 and a crop 480
        // wide and 640 high, 1080/640 = 1.6875 and 1920/480 = 4.0, so the scale becomes 4.0.
        if (scale < scaleMin) {
            scale = scaleMin
        }
        overlay.mScale = scale

        // Calculate offset (we need to center the overlay on the target)
        val offsetX = (overlay.width.toFloat() - ceil(
            when (overlay.context.resources.configuration.orientation) {
                Configuration.ORIENTATION_LANDSCAPE -> (scale * imageWidth).toDouble()
                else -> (scale * imageHeight).toDouble()
            }
        ).toFloat()) / 2.0f

        // In the same example, offsetX = (1080 - 2560) / 2 = -740 and offsetY = (1920 - 1920) / 2
        // = 0, so a negative offset means the image overflows both sides equally.
        val offsetY = (overlay.height.toFloat() - ceil(
            when (overlay.context.resources.configuration.orientation) {
                Configuration.ORIENTATION_LANDSCAPE -> (scale * imageHeight).toDouble()
                else -> (scale * imageWidth).toDouble()
            }
        ).toFloat()) / 2.0f

        overlay.mOffsetX = offsetX
        overlay.mOffsetY = offsetY

        val rect = RectF()
        // The box's right edge feeds rect.left and its left edge feeds rect.right, so x is flipped
        // before the lensFacing check.
        rect.left = offsetX + oval.right * scale
        rect.top = offsetY + oval.top * scale
        rect.right = offsetX + oval.left * scale
        rect.bottom = offsetY + oval.bottom * scale

        // Mirror the box horizontally when the overlay's lens facing is 0.
        if (overlay.lensFacing == 0) {
            // Each x becomes 2 * centerX - x. With a width of 1080, a value of 300 becomes 780.
            val centerX = (overlay.width.toFloat() / 2)
            // Mirror the left coordinate
            rect.left = centerX - rect.left + centerX
            // Mirror the right coordinate
            rect.right = centerX - (rect.right - centerX)
        }

        when {
            // The first matching branch wins. A box spanning the whole outer boundary is
            // TOO_CLOSE, one wholly inside the inner boundary is TOO_FAR, and one inside the outer
            // boundary but not the inner is PERFECT. Because the comparisons are strict, an edge
            // lying exactly on a boundary fails every containment test.
            rect.left < outerBoundaryView.boundaries.left && rect.right > outerBoundaryView.boundaries.right
                    && rect.top < outerBoundaryView.boundaries.top &&
                    rect.bottom > outerBoundaryView.boundaries.bottom -> {
                callback(FaceAlignmentState.TOO_CLOSE)
            }

            rect.left > innerBoundaryView.boundaries.left && rect.right < innerBoundaryView.boundaries.right
                    && rect.top > innerBoundaryView.boundaries.top &&
                    rect.bottom < innerBoundaryView.boundaries.bottom -> {
                callback(FaceAlignmentState.TOO_FAR)
            }

            rect.left > outerBoundaryView.boundaries.left && rect.right < outerBoundaryView.boundaries.right
                    && rect.top > outerBoundaryView.boundaries.top &&
                    rect.bottom < outerBoundaryView.boundaries.bottom -> {
                callback(FaceAlignmentState.PERFECT)
            }

            // These checks run only when no containment case matched. A box that is off on two
            // sides reports only the first of left, right, top and bottom. If nothing matches, no
            // callback is made.
            rect.left < outerBoundaryView.boundaries.left -> {
                callback(FaceAlignmentState.TOO_LEFT)
            }

            rect.right > outerBoundaryView.boundaries.right -> {
                callback(FaceAlignmentState.TOO_RIGHT)

            }

            rect.top < outerBoundaryView.boundaries.top -> {
                callback(FaceAlignmentState.TOO_TOP)
            }

            rect.bottom > outerBoundaryView.boundaries.bottom -> {
                callback(FaceAlignmentState.TOO_BOTTOM)
            }
        }
    }

}
