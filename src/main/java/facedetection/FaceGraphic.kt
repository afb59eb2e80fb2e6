/*
 * Draws one detected face on the camera overlay and checks whether it sits inside a target frame.
 * draw scales the image crop rect so it fills the overlay, centres it, and writes the scale and
 * offsets back onto the overlay. It then maps the face box into view coordinates, mirrors it for
 * the front camera and optionally strokes it. When the box lies strictly inside leftView,
 * rightView turns green and the callback fires; otherwise rightView gets the plain circle
 * background.
 */
package facedetection

import com.weldalia.elrotra.R
import android.content.res.Configuration
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.widget.FrameLayout
import androidx.camera.core.CameraSelector
import com.google.mlkit.vision.face.Face
import com.galvara.consultation.service.camerax.GraphicOverlay
import kotlin.math.ceil

class FaceGraphic(
    private val overlay: GraphicOverlay,
    private val face: Face,
    private val bounds: Rect,
    private val leftView: FrameLayout,
    private val rightView: FrameLayout,
    private val isDrawingBox: Boolean,
    private val onFaceInside: () -> Any?
) {
    private val paint: Paint
    init {
        val selectedColor = Color.WHITE
        Paint().apply {
            color = selectedColor
        }
        Paint().apply {
            color = Color.WHITE
        }
        // White 2.5-pixel stroke, used only when isDrawingBox is set.
        paint = Paint().apply {
            color = Color.WHITE
            style = Paint.Style.STROKE
            strokeWidth = 2.5f

        }
    }

    fun draw(canvas: Canvas) {
        val rect: Rect = bounds
        // In landscape the image width is paired with the overlay width; in portrait the image
        // height is.
        var imgHeight = rect.height().toFloat()
        var imgWidth = rect.width().toFloat()
        val faceRectF = RectF(face.boundingBox)

        // Calculate offset (we need to center the overlay on the target)
        var scaleFactor: Float = (
            overlay.width.toFloat() / when (overlay.context.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                true -> {
                    imgWidth
                }
                false -> {
                    imgHeight
                }
            }).coerceAtLeast(
            overlay.height.toFloat() / when (overlay.context.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                true -> {
                    imgHeight
                }
                false -> {
                    imgWidth
                }
            }
        )
        // Every graphic of a frame writes these same values, because they share one crop rect.
        overlay.mScale = scaleFactor

        // Centres the scaled image. Continuing the example, offsetX = (1080 - 1440) / 2 = -180 and
        // offsetY = (1920 - 1920) / 2 = 0.
        val offsetX: Float = (overlay.width.toFloat() - ceil(
            when (overlay.context.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                true -> {
                    imgWidth
                }
                false -> {
                    imgHeight
                }
            } * scaleFactor
        ).toFloat()) / 2.0f
        val offsetY: Float = (overlay.height.toFloat() - ceil(
            when (overlay.context.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                true -> {
                    imgHeight
                }
                false -> {
                    imgWidth
                }
            } * scaleFactor
        ).toFloat()) / 2.0f
        overlay.mOffsetX = offsetX
        overlay.mOffsetY = offsetY

        // Draw the bounding box.
        val left = faceRectF.right * scaleFactor + offsetX
        val top = faceRectF.top * scaleFactor + offsetY
        val right = faceRectF.left * scaleFactor + offsetX
        val bottom = faceRectF.bottom * scaleFactor + offsetY
        faceRectF.left = left
        faceRectF.top = top
        faceRectF.right = right
        faceRectF.bottom = bottom
        // Mirror horizontally around the overlay's center for the front camera
        when(overlay.cameraSelector) {
            // Reflects both edges about the overlay's centre. With width 1080 (centre 540), left
            // 420 becomes 660 and right 120 becomes 960; any other selector value leaves the box
            // as computed above.
            CameraSelector.LENS_FACING_FRONT -> {
                val reverseDimen: Float = overlay.width / 2f
                faceRectF.left = reverseDimen + (reverseDimen - left)
                faceRectF.right = reverseDimen + (reverseDimen - right)
            }
        }
        if(isDrawingBox) canvas.drawRect(faceRectF, paint)
        // Compares the mapped box with leftView's left, top, right and bottom, which a View
        // reports relative to its parent; all four inequalities are strict.
        if(faceRectF.left > leftView.left
            && faceRectF.right < leftView.right
            && faceRectF.top > leftView.top
            && faceRectF.bottom < leftView.bottom
        ) {
            rightView.setBackgroundResource(R.drawable.current_circle_green)
            // Called on every draw while the face stays inside, not only when it first enters.
            onFaceInside()
        } else {
            rightView.setBackgroundResource(R.drawable.current_circle)
        }
    }


}
